package com.ixlerex.apps.pwm.wealth.fragments.messaging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.calvetro.androidutils.FragmentBuilder;
import com.ixlerex.apps.pwm.wealth.activities.messaging.ConversationActivity;
import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.api.messaging.MessagingApi;
import com.ixlerex.apps.pwm.wealth.base.BaseFragment;
import com.ixlerex.apps.pwm.wealth.base.BaseParameters;
import com.ixlerex.apps.pwm.wealth.dialog.ClearConversationDialog;
import com.ixlerex.apps.pwm.wealth.events.AllMessagesReadEvent;
import com.ixlerex.apps.pwm.wealth.helpers.NotificationHelper;
import com.ixlerex.apps.pwm.wealth.model.messaging.Contact;
import com.ixlerex.apps.pwm.wealth.model.messaging.Message;
import com.ixlerex.apps.pwm.wealth.model.messaging.Thread;
import com.ixlerex.apps.pwm.wealth.ui.views.messaging.ConversationListView;
import com.ixlerex.apps.pwm.wealth.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class ConversationListFragment extends BaseFragment<ConversationListView, ConversationListFragment.Parameters> implements ConversationListView.ConversationListViewObserver
{
    private BroadcastReceiver newMessageReceiver;
    private boolean loadingContacts = false;
    private boolean conversationFromNotificationOpened = false;

    public static ConversationListFragment instance()
    {
        return new ConversationListFragment();
    }

    public static ConversationListFragment instance(String contactId)
    {
        FragmentBuilder<ConversationListFragment> builder = new FragmentBuilder<>(ConversationListFragment.class);
        builder.add(Parameters.EXTRA_CONTACT_ID, contactId);

        return builder.build();
    }

    @Override
    protected void initialize()
    {
        setupNewMessageReceiver();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onAllMessagesReadEvent(AllMessagesReadEvent event)
    {
        view.updatePendingMessages(event.contactId, null, 0);
    }

    private void setupNewMessageReceiver()
    {
        newMessageReceiver = new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context context, Intent intent)
            {
                String contactId = intent.getStringExtra(Parameters.EXTRA_CONTACT_ID);
                String threadId = intent.getStringExtra("EXTRA_THREAD_ID");

                refreshPendingMessages(contactId, threadId);
            }
        };

        try
        {
            IntentFilter intentFilter = new IntentFilter("com.ixlerex.apps.pwm.wealth.messaging.MESSAGE_RECEIVED");

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            {
                getContext().registerReceiver(newMessageReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            }
            else
            {
                getContext().registerReceiver(newMessageReceiver, intentFilter);
            }
        }
        catch (Exception e)
        {
            Logger.error(e);
        }
    }

    private synchronized void reloadContacts(boolean closeRows)
    {
        if (!loadingContacts)
        {
            loadingContacts = true;

            MessagingApi.getInstance().getContacts(false, new ApiRequest.ClientCallback<>()
            {
                @Override
                public void success(List<Contact> contacts)
                {
                    loadThreads(contacts, closeRows);
                    loadingContacts = false;

                    // after the list of chats has been loaded, open the chat from the notification (if it was opened)
                    if (parameters.hasContactId() && !conversationFromNotificationOpened)
                    {
                        conversationFromNotificationOpened = true;

                        new Handler(Looper.getMainLooper()).postDelayed(() -> openConversation(parameters.contactId), 100);
                    }
                }

                @Override
                public void error(RequestError requestError)
                {
                    view.hideLoadingScreen();

                    if (requestError.loginRequired())
                    {
                        requestLogin(requestError.scope(), () ->
                        {
                            loadingContacts = false;
                            reloadContacts(closeRows);
                        });
                    }
                    else
                    {
                        showErrorDialog(requestError);
                        loadingContacts = false;
                    }
                }
            });
        }
    }

    private void loadThreads(List<Contact> contacts, boolean closeRows)
    {
        MessagingApi.getInstance().getThreads(new ApiRequest.ClientCallback<>()
        {
            @Override
            public void success(List<Thread> threads)
            {
                List<Contact> disabledContacts = new ArrayList<>();
                List<Contact> activeContacts = new ArrayList<>();

                for (Contact contact : contacts)
                {
                    updateContact(contact, threads);

                    if (contact.isActive())
                    {
                        activeContacts.add(contact);
                    }
                    else
                    {
                        disabledContacts.add(contact);
                    }
                }

                view.hideLoadingScreen();
                view.displayContacts(activeContacts, disabledContacts, closeRows);
            }

            @Override
            public void error(RequestError requestError)
            {
                if (requestError.loginRequired())
                {
                    requestLogin(requestError.scope(), () -> loadThreads(contacts, closeRows));
                }
                else
                {
                    view.hideLoadingScreen();
                    showErrorDialog(requestError);
                }
            }
        });
    }

    private void updateContact(Contact contact, List<Thread> threads)
    {
        for (Thread thread : threads)
        {
            if (thread.isFromContact(contact.getId()))
            {
                contact.setUnreadMessages(thread.getUnreadMessages());
                contact.setLastMessage(thread.getLastMessage());
            }
        }
    }

    private void refreshPendingMessages(final String contactId, final String threadId)
    {
        MessagingApi.getInstance().getThread(threadId, new ApiRequest.ClientCallback<>()
        {
            @Override
            public void success(Thread thread)
            {
                Message lastMessage = thread.getLastMessage();

                if (lastMessage != null)
                {
                    view.updatePendingMessages(contactId, lastMessage, thread.getUnreadMessages());
                }
            }

            @Override
            public void error(RequestError requestError)
            {
            }
        });
    }

    @Override
    public void onContactSelected(Contact contact)
    {
        openConversation(contact.getId());
    }

    @Override
    public void onClearConversation(final Contact contact)
    {
        ClearConversationDialog.instance(() -> MessagingApi.getInstance().getThreads(new ApiRequest.ClientCallback<>()
        {
            @Override
            public void success(List<Thread> threads)
            {
                for (Thread thread : threads)
                {
                    if (thread.isFromContact(contact.getId()))
                    {
                        clearConversation(thread);
                        return;
                    }
                }

                showErrorDialog(new RequestError());
            }

            @Override
            public void error(RequestError requestError)
            {
                if (requestError.loginRequired())
                {
                    requestLogin(requestError.scope(), () -> onClearConversation(contact));
                }
                else
                {
                    showErrorDialog(requestError);
                }
            }
        })).display(this);
    }

    private void clearConversation(final Thread thread)
    {
        Message lastMessage = thread.getLastMessage();

        if (lastMessage != null)
        {
            MessagingApi.getInstance().clearThread(thread.getId(), lastMessage.getSentAtAsString(), new ApiRequest.ClientCallbackEmpty<>()
            {
                @Override
                public void success()
                {
                    reloadContacts(true);
                    new NotificationHelper(getContext()).remove(NotificationHelper.Type.MESSAGE, thread.getId());
                }

                @Override
                public void error(RequestError requestError)
                {
                    if (requestError.loginRequired())
                    {
                        requestLogin(requestError.scope(), () -> clearConversation(thread));
                    }
                    else
                    {
                        showErrorDialog(requestError);
                    }
                }
            });
        }
    }

    private void openConversation(String contactId)
    {
        if (isAdded())
        {
            Intent intent = ConversationActivity.intent(getContext(), contactId, null);
            startActivity(intent);
        }
        // As in requestLogin, a fragment that was attached and then removed is not retried.
        else if (!isDetached() && (getContext() == null))
        {
            new Handler(Looper.getMainLooper()).postDelayed(() -> openConversation(contactId), 100);
        }
    }

    @Override
    protected ConversationListView viewInstance()
    {
        return new ConversationListView(this);
    }

    @Override
    protected Parameters parametersContainer()
    {
        return new Parameters();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        reloadContacts(false);
    }

    @Override
    public void onDetach()
    {
        super.onDetach();

        try
        {
            getContext().unregisterReceiver(newMessageReceiver);
        }
        catch (Exception e)
        {
            Logger.error(e);
        }
    }

    public static class Parameters extends BaseParameters
    {
        private static final String EXTRA_CONTACT_ID = "EXTRA_CONTACT_ID";

        @BaseParameters.Parameter(EXTRA_CONTACT_ID)
        public String contactId;

        public boolean hasContactId()
        {
            return !TextUtils.isEmpty(contactId);
        }
    }
}
