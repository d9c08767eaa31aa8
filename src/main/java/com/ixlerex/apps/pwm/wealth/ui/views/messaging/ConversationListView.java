/*
 * Conversation list screen. initialize shows the loading layout, builds a ConversationListAdapter
 * whose clear action is sent to the observer, and routes taps on a contact to the observer. The
 * presenter then hands contacts to displayContacts, hides the loading layout with
 * hideLoadingScreen, and pushes status updates through updatePendingMessages. All three use the
 * adapter built in initialize, so they must be called after it.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.messaging;

import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.adapters.messaging.ConversationListAdapter;
import com.ixlerex.apps.pwm.wealth.base.BaseView;
import com.ixlerex.apps.pwm.wealth.model.messaging.Contact;
import com.ixlerex.apps.pwm.wealth.model.messaging.Message;

import java.util.List;

public class ConversationListView extends BaseView<ConversationListView.ConversationListViewObserver, ConversationListView.ViewContainer>
{
    /**
     * Stays null until initialize runs.
     */
    private ConversationListAdapter adapter;

    public ConversationListView(ConversationListViewObserver observer)
    {
        super(R.layout.screen_messaging_conversation_list, observer, new ViewContainer());
    }

    @Override
    public void initialize()
    {
        visible(ui.layoutLoading);

        // observer::onClearConversation reads observer at this point, so a null observer fails
        // during initialize rather than on the first clear.
        adapter = new ConversationListAdapter(context(), observer::onClearConversation);

        ui.list.setAdapter(adapter);
        ui.list.setOnItemClickListener(((parent, view, position, id) ->
        {
            Contact contact = (Contact) parent.getItemAtPosition(position);

            // Rows whose item is null are ignored, so the observer only ever receives a real
            // contact.
            if (contact != null)
            {
                observer.onContactSelected(contact);
            }
        }));
    }

    /**
     * Display the contacts.
     */
    public void displayContacts(List<Contact> contacts, List<Contact> memoContacts, boolean allContacts)
    {
        // Shows the list but leaves the loading layout as it is; hideLoadingScreen hides that
        // layout separately.
        ui.list.setVisibility(View.VISIBLE);
        adapter.setContacts(contacts, memoContacts, allContacts);
    }

    public void hideLoadingScreen()
    {
        gone(ui.layoutLoading);
    }

    public void updatePendingMessages(String contactId, Message message, int codeStatus)
    {
        adapter.updatePendingMessages(contactId, message, codeStatus);
    }

    public interface ConversationListViewObserver
    {
        void onContactSelected(Contact contact);

        void onClearConversation(Contact contact);
    }

    public static class ViewContainer
    {
        @BindView(R.id.list_contact)
        public ListView list;

        @BindView(R.id.layout_loading)
        public View layoutLoading;
    }
}
