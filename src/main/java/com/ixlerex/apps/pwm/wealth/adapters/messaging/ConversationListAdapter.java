/*
 * Shows the messaging contacts as swipeable conversation rows. setContacts sorts current and
 * archived contacts, places a null entry between them as the archives header, and reloads the
 * list. A null item selects the header view type and layout, and header rows skip both filling and
 * swipe setup. Non-header rows show name, last message, time, unread count and avatar; swiping one
 * reveals a clear button that passes the row's Contact to ContactListAdapterListener. Open and
 * closed swipe state is kept by a SwipeItemAdapterMangerImpl, and every swipe interface method
 * delegates to it.
 */
package com.ixlerex.apps.pwm.wealth.adapters.messaging;

import android.content.Context;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.implments.SwipeItemAdapterMangerImpl;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface;
import com.daimajia.swipe.util.Attributes;
import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.app.Wealth;
import com.ixlerex.apps.pwm.wealth.base.BaseListAdapter;
import com.ixlerex.apps.pwm.wealth.model.messaging.Contact;
import com.ixlerex.apps.pwm.wealth.model.messaging.Message;
import com.ixlerex.apps.pwm.wealth.utils.ContactComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ConversationListAdapter extends BaseListAdapter<Contact, ConversationListAdapter.ViewHolder> implements SwipeAdapterInterface, SwipeItemMangerInterface {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ROW = 1;

    private final ContactListAdapterListener listener;
    /**
     * Tracks which row positions are open; it is built with this adapter and told about each row
     * view in generatedRowView and updatedRowView.
     */
    private final SwipeItemAdapterMangerImpl itemManger = new SwipeItemAdapterMangerImpl(this);

    public ConversationListAdapter(Context context, ContactListAdapterListener listener) {
        super(context, R.layout.row_messaging_conversation, new ArrayList<>());
        this.listener = listener;
    }

    public void setContacts(List<Contact> currentContacts, List<Contact> archivedContacts, boolean closePendingCleared) {
        if (closePendingCleared) {
            // Open state is kept by position, so closing everything first keeps a swipe from
            // staying open on a row that the new sort has moved.
            closeAllItems();
        }
        ContactComparator comparator = new ContactComparator();
        // Both lists are sorted in place, so the caller's lists are reordered too.
        Collections.sort(currentContacts, comparator);
        Collections.sort(archivedContacts, comparator);
        clear();
        addAll(currentContacts);
        // A null item marks the archives header row
        if (!archivedContacts.isEmpty()) {
            // Example: three current and two archived contacts give rows 0 to 2, the header at 3
            // and archived rows 4 to 5; with no archived contacts there is no header.
            add(null);
        }
        addAll(archivedContacts);
        notifyDataSetChanged();
    }

    @Override
    protected void fillView(final ViewHolder holder, Contact contact, int position, View rowView) {
        // Only textContactName is checked; the other holder views are used unchecked, so any row
        // layout with a name view needs all of them.
        if (holder != null && contact != null && holder.textContactName != null) {
            holder.textContactName.setText(contact.getFullName());
            // Three states: an active contact with a last message shows preview and time and can
            // swipe; an active contact without one prompts to start a conversation and cannot
            // swipe; an inactive contact is dimmed to half opacity, says the contact is
            // unavailable, and can swipe.
            if (contact.isActive()) {
                if (contact.hasLastMessage()) {
                    // Alpha is set in every branch because a reused row may still carry 0.5 from
                    // an inactive contact.
                    rowView.setAlpha(1f);
                    Message lastMessage = contact.getLastMessage();
                    holder.textContactMessage.setText(lastMessage.getPreview(getContext()));
                    holder.textContactTime.setText(lastMessage.getSentAsTodayOrElse());
                    holder.textContactTime.setVisibility(View.VISIBLE);
                    holder.swipeLayout.setSwipeEnabled(true);
                } else {
                    rowView.setAlpha(1f);
                    holder.textContactMessage.setText(R.string.secureMessaging_startConversation);
                    holder.textContactTime.setText("");
                    holder.textContactTime.setVisibility(View.GONE);
                    holder.swipeLayout.setSwipeEnabled(false);
                }
            } else {
                rowView.setAlpha(0.5f);
                holder.textContactMessage.setText(R.string.secureMessaging_contactNotAvailable);
                holder.textContactTime.setText("");
                holder.textContactTime.setVisibility(View.GONE);
                holder.swipeLayout.setSwipeEnabled(true);
            }
            if (contact.hasUnreadMessages()) {
                holder.textContactUnread.setVisibility(View.VISIBLE);
                holder.textContactUnread.setText(String.valueOf(contact.getUnreadMessages()));
            } else {
                holder.textContactUnread.setVisibility(View.GONE);
            }
            // The click listener is attached once per created view, so the current contact travels
            // in the button's tag and is read at click time.
            holder.buttonClear.setTag(contact);
            Wealth.imageHelper().loadImage(contact.getPictureUrl(), holder.imageContact, R.drawable.image_avatar_default, true);
        }
    }

    @Override
    protected View generatedRowView(int position, View covertView, ViewGroup parent) {
        View view = super.generatedRowView(position, covertView, parent);
        // Header rows (null items) have no swipe parts and are returned as built.
        if (getItem(position) == null) {
            return view;
        }
        ViewHolder holder = (ViewHolder) view.getTag();
        // A layout lacking any swipe part is returned without swipe setup or item-manager
        // registration.
        if (holder.swipeLayout == null || holder.bottomWrapper == null || holder.buttonClear == null) {
            return view;
        }
        holder.swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
        holder.swipeLayout.addDrag(SwipeLayout.DragEdge.Right, holder.bottomWrapper);
        holder.buttonClear.setOnClickListener(clickedView -> {
            if (listener != null) {
                Contact contact = (Contact) clickedView.getTag();
                listener.onClearConversation(contact);
            }
        });
        // Registers this view with the item manager at its position; reused views are re-pointed
        // in updatedRowView through updateConvertView.
        itemManger.initialize(view, position);
        return view;
    }

    @Override
    protected void updatedRowView(int position, View rowView, ViewGroup parent) {
        super.updatedRowView(position, rowView, parent);
        if (getItem(position) == null) {
            return;
        }
        itemManger.updateConvertView(rowView, position);
    }

    @Override
    protected int getRowViewResource(int position) {
        if (getItemViewType(position) == TYPE_HEADER) {
            return R.layout.row_header_archives;
        }
        return R.layout.row_messaging_conversation;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        Contact contact = getItem(position);
        // Any non-null contact is a normal row; values stay within 0 and 1 to match
        // getViewTypeCount.
        return contact != null ? TYPE_ROW : TYPE_HEADER;
    }

    /**
     * Updates a contact already in the list: the unread count is always replaced, the last message
     * only when it is non-null, and the list is not re-sorted, so the row keeps its position. An
     * unknown id changes nothing and triggers no refresh.
     */
    public void updatePendingMessages(String contactId, Message lastMessage, int unreadMessages) {
        Contact contact = getContactById(contactId);
        if (contact != null) {
            contact.setUnreadMessages(unreadMessages);
            if (lastMessage != null) {
                contact.setLastMessage(lastMessage);
            }
            notifyDataSetChanged();
        }
    }

    private Contact getContactById(String id) {
        int count = getCount();
        for (int i = 0; i < count; i++) {
            Contact contact = getItem(i);
            // Skips the header's null entry; TextUtils.equals matches a null id to a contact whose
            // id is null, and the first match wins.
            if (contact != null && TextUtils.equals(contact.getId(), id)) {
                return contact;
            }
        }
        return null;
    }

    @Override
    protected ViewHolder getViewHolder() {
        return new ViewHolder();
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every row uses the same swipe_layout id regardless of position.
        return R.id.swipe_layout;
    }

    /**
     * These interface methods pass straight through to itemManger, which holds the open state.
     */
    @Override
    public void openItem(int position) {
        itemManger.openItem(position);
    }

    @Override
    public void closeItem(int position) {
        itemManger.closeItem(position);
    }

    @Override
    public void closeAllExcept(SwipeLayout layout) {
        itemManger.closeAllExcept(layout);
    }

    @Override
    public void closeAllItems() {
        itemManger.closeAllItems();
    }

    @Override
    public List<Integer> getOpenItems() {
        return itemManger.getOpenItems();
    }

    @Override
    public List<SwipeLayout> getOpenLayouts() {
        return itemManger.getOpenLayouts();
    }

    @Override
    public void removeShownLayouts(SwipeLayout layout) {
        itemManger.removeShownLayouts(layout);
    }

    @Override
    public boolean isOpen(int position) {
        return itemManger.isOpen(position);
    }

    @Override
    public Attributes.Mode getMode() {
        return itemManger.getMode();
    }

    @Override
    public void setMode(Attributes.Mode mode) {
        itemManger.setMode(mode);
    }

    public static class ViewHolder {
        @Nullable
        @BindView(R.id.text_contact_name)
        public TextView textContactName;
        @Nullable
        @BindView(R.id.text_contact_message)
        public TextView textContactMessage;
        @Nullable
        @BindView(R.id.text_contact_time)
        public TextView textContactTime;
        @Nullable
        @BindView(R.id.text_contact_unread)
        public TextView textContactUnread;
        @Nullable
        @BindView(R.id.image_contact)
        public ImageView imageContact;

        @Nullable
        @BindView(R.id.bottom_wrapper)
        public LinearLayout bottomWrapper;
        @Nullable
        @BindView(R.id.swipe_layout)
        public SwipeLayout swipeLayout;
        @Nullable
        @BindView(R.id.button_clear)
        public TextView buttonClear;
    }

    /**
     * Notified when a row's clear button is tapped, with the Contact taken from the button's tag.
     */
    public interface ContactListAdapterListener {
        void onClearConversation(Contact contact);
    }
}
