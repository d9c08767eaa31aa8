/*
 * Chat screen for one conversation. initialize builds a ConversationAdapter for the message list
 * and wires taps, long presses, the camera and send buttons, the input's enter action, text
 * changes and pull-to-refresh to the observer. The presenter then adds new messages with
 * appendMessagesBottom and older pages with appendMessagesTop, switches between the empty
 * placeholders and the list, and toggles or fills the input. messagesLock serialises the adapter
 * changes made by the append and clear methods. The adapter reports finished image loads through
 * onImageLoaded, which keeps a newly arrived last message in view.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.messaging;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.calvetro.androidutils.Keyboard;
import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.adapters.messaging.ConversationAdapter;
import com.ixlerex.apps.pwm.wealth.app.Wealth;
import com.ixlerex.apps.pwm.wealth.base.BaseView;
import com.ixlerex.apps.pwm.wealth.helpers.ImageHelper;
import com.ixlerex.apps.pwm.wealth.model.messaging.Message;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomEditText;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomSwipeRefresh;

import java.util.List;

public class ConversationView extends BaseView<ConversationView.ConversationViewObserver, ConversationView.ViewContainer> implements ConversationAdapter.ConversationImageLoadedListener
{
    // Guards changes to the adapter's messages
    private final Object messagesLock = new Object();

    /**
     * Created in initialize. Every method that uses it, apart from setContactPictureUrl, assumes
     * initialize has already run.
     */
    private ConversationAdapter adapter;

    /**
     * setInputMessageText sets this flag just before it changes the text, so the next
     * afterTextChanged skips the observer once and then clears the flag.
     */
    private boolean isSetDefaultMessage = false;

    public ConversationView(ConversationViewObserver observer)
    {
        super(R.layout.screen_messaging_conversation, observer, new ViewContainer());
    }

    @Override
    public void initialize()
    {
        adapter = new ConversationAdapter(context(), this);

        ImageHelper.setHighlightState(ui.buttonCamera, 100);
        ui.listView.setAdapter(adapter);
        // The list starts hidden; only appendMessagesBottom makes it visible again.
        ui.listView.setVisibility(View.GONE);
        ui.listView.setOnItemClickListener(((parent, view, position, id) ->
        {
            Message message = (Message) parent.getItemAtPosition(position);

            observer.onMessageSelected(message);
        }));
        ui.listView.setOnItemLongClickListener((parent, view, position, id) ->
        {
            Message message = (Message) parent.getItemAtPosition(position);

            // A long press on the message text passes the view three parents up and returns false,
            // which leaves the event unconsumed. Any other view is passed as is, and the event is
            // consumed.
            if (view.getId() == R.id.text_conversation_content)
            {
                observer.onMessageSelectedLong(message, (View) (view.getParent().getParent().getParent()), ui.listView);

                return false;
            }
            else
            {
                observer.onMessageSelectedLong(message, view, ui.listView);

                return true;
            }
        });

        ui.buttonCamera.setOnClickListener(view -> this.observer.onCameraClick());

        ui.buttonSend.setOnClickListener(view -> sendMessage());

        // The send button and the input's intro callback both go through sendMessage.
        ui.inputMessage.setOnIntro(text -> sendMessage());

        ui.inputMessage.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
                // DO NOTHING
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // DO NOTHING
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Text set by setInputMessageText is not reported, while user edits and clearInput
                // are.
                if (!isSetDefaultMessage)
                {
                    observer.onInputMessageChange(s.toString());
                }
                else
                {
                    isSetDefaultMessage = false;
                }
            }
        });

        // The refresh spinner keeps turning until clearLoadingPagination is called.
        ui.swipeRefresh.setOnRefreshListener(observer::onPaginate);
    }

    private void sendMessage()
    {
        String message = ui.inputMessage.text();

        // Empty or null text is not sent, but the keyboard is shown on the input either way.
        if (!TextUtils.isEmpty(message))
        {
            observer.onSendMessage(message);
        }

        Keyboard keyboard = new Keyboard(Wealth.context());
        keyboard.show(ui.inputMessage);
    }

    public void appendMessagesBottom(List<Message> messageList)
    {
        // Hides both empty placeholders and shows the refresh layout before adding the messages,
        // then jumps to the last row without animation.
        synchronized (messagesLock)
        {
            // FORCE THE VISIBILITY OF CONVERSATION
            gone(ui.startConversation);
            gone(ui.startConversationSupport);
            visible(ui.swipeRefresh);

            adapter.addAll(messageList);

            ui.listView.setVisibility(View.VISIBLE);
            scrollToBottom(false);
        }
    }

    public void appendMessagesTop(List<Message> messageList)
    {
        synchronized (messagesLock)
        {
            // FORCE THE VISIBILITY OF CONVERSATION
            gone(ui.startConversation);
            gone(ui.startConversationSupport);
            visible(ui.swipeRefresh);

            // Each message is inserted at index 0, so the new rows appear in reverse order: for
            // [a, b, c] the top three rows become c, b, a.
            for (Message message : messageList)
            {
                adapter.insert(message, 0);
            }

            // The selection is posted to the main looper so it runs after the list has taken the
            // inserts. With 20 older messages it selects index 19, the lowest new row, just above
            // the row that was on top before.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> ui.listView.setSelection(messageList.size() - 1));
        }
    }

    /**
     * Shows exactly one of the two placeholders and hides the refresh layout; the next append
     * reverses this.
     */
    public void displayEmptyMessage(boolean isSupport)
    {
        if (isSupport)
        {
            visible(ui.startConversationSupport);
            gone(ui.startConversation);
        }
        else
        {
            visible(ui.startConversation);
            gone(ui.startConversationSupport);
        }

        gone(ui.swipeRefresh);
    }

    public void clearMessages()
    {
        synchronized (messagesLock)
        {
            adapter.clear();
        }
    }

    public void clearLoadingPagination()
    {
        ui.swipeRefresh.setRefreshing(false);
    }

    /**
     * Only disables the send button and the input while loading; disableInput hides the whole
     * input block instead.
     */
    public void blockInput(boolean isLoading)
    {
        ui.buttonSend.setEnabled(!isLoading);
        ui.inputMessage.setEnabled(!isLoading);
    }

    public void disableInput(boolean disabled)
    {
        if (disabled)
        {
            gone(ui.messageBlock);
        }
        else
        {
            visible(ui.messageBlock);
            // Enabling hides the disabled label, but disabling leaves that label's visibility
            // unchanged.
            gone(ui.labelContactDisabled);
        }
    }

    public void setContactPictureUrl(String pictureUrl)
    {
        // Before initialize the adapter is null, so a URL given then is dropped.
        if (adapter != null)
        {
            adapter.setContactPictureUrl(pictureUrl);
        }
    }

    public void clearInput()
    {
        ui.inputMessage.setText("");
    }

    public void setInputMessageText(CharSequence defaultMessage)
    {
        isSetDefaultMessage = true;

        ui.inputMessage.setText(defaultMessage);
    }

    /**
     * Synchronised on this view, which is a different lock from messagesLock. The smooth path
     * counts adapter rows, and the jump path uses the list's own count. Both paths do nothing when
     * the list is empty.
     */
    private synchronized void scrollToBottom(boolean smooth)
    {
        if (smooth)
        {
            if (adapter.getCount() > 0)
            {
                ui.listView.smoothScrollToPosition(adapter.getCount() - 1);
            }
        }
        else
        {
            if (ui.listView.getCount() > 0)
            {
                ui.listView.setSelection(ui.listView.getCount() - 1);
            }
        }
    }

    @Override
    public void onImageLoaded(int position)
    {
        // Reacts only when the loaded image belongs to the last row; for 10 rows only position 9
        // qualifies. The message must also still be flagged new, and clearing that flag stops
        // later loads on the same row from scrolling again.
        if ((adapter.getCount() > 0) && (position == adapter.getCount() - 1))
        {
            Message message = adapter.getItem(position);

            if (message.isNew())
            {
                message.setIsNew(false);
                scrollToBottom(false);
            }
        }
    }

    public interface ConversationViewObserver
    {
        void onMessageSelected(Message message);

        void onMessageSelectedLong(Message message, View view, View baseView);

        void onSendMessage(String message);

        void onPaginate();

        void onInputMessageChange(CharSequence input);

        void onCameraClick();
    }

    public static class ViewContainer
    {
        @BindView(R.id.swipe_refresh_layout)
        public CustomSwipeRefresh swipeRefresh;

        @BindView(R.id.start_conversation)
        public View startConversation;

        @BindView(R.id.start_conversationSupport)
        public View startConversationSupport;

        @BindView(R.id.list_conversation)
        public ListView listView;

        @BindView(R.id.conversation_message)
        public View messageBlock;

        @BindView(R.id.button_camera)
        public ImageView buttonCamera;

        @BindView(R.id.button_send_message)
        public View buttonSend;

        @BindView(R.id.edit_conversation_message)
        public CustomEditText inputMessage;

        @BindView(R.id.message_contact_disabled)
        public TextView labelContactDisabled;
    }
}
