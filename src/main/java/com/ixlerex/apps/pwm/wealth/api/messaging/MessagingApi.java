/*
 * Single entry point to the messaging endpoints: contacts, threads and messages. One lazily
 * created instance builds a Retrofit adapter once and creates a service for each endpoint class
 * from it. Each public method then passes its arguments and the caller's callback straight to that
 * endpoint, which reports success or failure through the callback. Two static helpers don't touch
 * the network: one sends an in-app ordered broadcast about a received message, and the other opens
 * the conversation with the stored manager if one is saved.
 */
package com.ixlerex.apps.pwm.wealth.api.messaging;

import android.content.Context;
import android.content.Intent;

import com.ixlerex.apps.pwm.wealth.activities.main.MainActivity;
import com.ixlerex.apps.pwm.wealth.api.base.ApiBase;
import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.api.messaging.endpoints.ClearThread;
import com.ixlerex.apps.pwm.wealth.api.messaging.endpoints.GetContact;
import com.ixlerex.apps.pwm.wealth.api.messaging.endpoints.GetContacts;
import com.ixlerex.apps.pwm.wealth.api.messaging.endpoints.GetMessages;
import com.ixlerex.apps.pwm.wealth.api.messaging.endpoints.GetThread;
import com.ixlerex.apps.pwm.wealth.api.messaging.endpoints.GetThreads;
import com.ixlerex.apps.pwm.wealth.api.messaging.endpoints.MarkAllMessages;
import com.ixlerex.apps.pwm.wealth.api.messaging.endpoints.RefreshUnreadMessages;
import com.ixlerex.apps.pwm.wealth.api.messaging.endpoints.SendMessage;
import com.ixlerex.apps.pwm.wealth.model.messaging.Contact;
import com.ixlerex.apps.pwm.wealth.model.messaging.Message;
import com.ixlerex.apps.pwm.wealth.model.messaging.Thread;
import com.ixlerex.apps.pwm.wealth.statistics.Stats;
import com.ixlerex.apps.pwm.wealth.utils.SecuredPreferences;

import java.io.File;
import java.util.List;

import org.joda.time.DateTime;

import retrofit2.Retrofit;

public class MessagingApi extends ApiBase {

    /**
     * Extra keys written by sendBroadcastMessageReceived; receivers must read the extras with
     * these same keys.
     */
    public static final String EXTRA_CONTACT_ID = "EXTRA_CONTACT_ID";
    public static final String EXTRA_THREAD_ID = "EXTRA_THREAD_ID";
    public static final String EXTRA_MESSAGE_TITLE = "EXTRA_MESSAGE_TITLE";
    public static final String EXTRA_IS_SILENT = "EXTRA_IS_SILENT";
    public static final String EXTRA_DISPLAY_FULL_CONTENT = "EXTRA_DISPLAY_FULL_CONTENT";

    private final GetContacts getContacts;
    private final GetContact getContact;
    private final GetThreads getThreads;
    private final GetThread getThread;
    private final ClearThread clearThread;
    private final GetMessages getMessages;
    private final SendMessage sendMessage;
    private final MarkAllMessages markAllMessages;
    private final RefreshUnreadMessages refreshUnreadMessages;

    /**
     * Created on the first getInstance call and shared by every caller after that.
     */
    private static MessagingApi instance;

    /**
     * Synchronized on the class, so two threads calling at once can't both see null and create two
     * instances.
     */
    public static synchronized MessagingApi getInstance() {
        if (instance == null) instance = new MessagingApi();
        return instance;
    }


    /**
     * Private so that getInstance is the only way to get an instance, and the endpoints are built
     * once for the whole app.
     */
    private MessagingApi() {
        // Every endpoint below is created from this single adapter, so all of them share its base
        // address and configuration.
        Retrofit adapter = staticAdapter("https://api.wealth-portal.example");

        getContacts = new GetContacts(adapter.create(GetContacts.Service.class));
        getContact = new GetContact(adapter.create(GetContact.Service.class));
        getThreads = new GetThreads(adapter.create(GetThreads.Service.class));
        getThread = new GetThread(adapter.create(GetThread.Service.class));
        clearThread = new ClearThread(adapter.create(ClearThread.Service.class));
        getMessages = new GetMessages(adapter.create(GetMessages.Service.class));
        sendMessage = new SendMessage(adapter.create(SendMessage.Service.class));
        markAllMessages = new MarkAllMessages(adapter.create(MarkAllMessages.Service.class));
        refreshUnreadMessages = new RefreshUnreadMessages(adapter.create(RefreshUnreadMessages.Service.class));
    }

    /**
     * When isSilent is true, a failed request never reaches the callback at all; see GetContacts.
     */
    public void getContacts(boolean isSilent, final ApiRequest.ClientCallback<List<Contact>, RequestError> callback) {
        getContacts.execute(isSilent, callback);
    }

    public void getContact(String contactId, final ApiRequest.ClientCallback<Contact, RequestError> callback) {
        getContact.execute(contactId, callback);
    }

    public void getThreads(final ApiRequest.ClientCallback<List<Thread>, RequestError> callback) {
        getThreads.execute(callback);
    }

    public void getThread(String threadId, final ApiRequest.ClientCallback<Thread, RequestError> callback) {
        getThread.execute(threadId, callback);
    }

    /**
     * endDate is sent as given, with no formatting, unlike the dates passed to getMessages.
     */
    public void clearThread(String threadId, String endDate, final ApiRequest.ClientCallbackEmpty<RequestError> callback) {
        clearThread.execute(threadId, endDate, callback);
    }

    /**
     * Either date may be null, and a null date is then left out of the request.
     */
    public void getMessages(String threadId, DateTime fromDate, DateTime toDate, final ApiRequest.ClientCallback<GetMessages.ResultMessages, RequestError> callback) {
        getMessages.execute(threadId, fromDate, toDate, callback);
    }

    public void markAllMessagesAsRead(String threadId, final ApiRequest.ClientCallbackEmpty<RequestError> callback) {
        markAllMessages.execute(threadId, callback);
    }

    public void sendMessage(String threadId, String text, final ApiRequest.ClientCallback<Message, RequestError> callback) {
        sendMessage.execute(threadId, text, callback);
    }

    /**
     * Overload of the text version that sends a file to the same thread instead of a text.
     */
    public void sendMessage(String threadId, File file, final ApiRequest.ClientCallback<Message, RequestError> callback) {
        sendMessage.execute(threadId, file, callback);
    }

    public void refreshUnreadMessages(ApiRequest.ClientCallbackEmpty<RequestError> callback) {
        refreshUnreadMessages.execute(callback);
    }

    /**
     * Announces a received message inside this app only. Receivers get the ids, the title and two
     * flags through the EXTRA_ keys.
     */
    public static void sendBroadcastMessageReceived(Context context, String contactId, String threadId, String messageTitle, boolean isSilent, boolean displayContactContent) {
        Intent message = new Intent("com.ixlerex.apps.pwm.wealth.messaging.MESSAGE_RECEIVED");
        // Limits delivery to receivers in this app's own package.
        message.setPackage("com.ixlerex.apps.pwm.wealth");
        message.putExtra(EXTRA_CONTACT_ID, contactId);
        message.putExtra(EXTRA_THREAD_ID, threadId);
        message.putExtra(EXTRA_MESSAGE_TITLE, messageTitle);
        message.putExtra(EXTRA_IS_SILENT, isSilent);
        message.putExtra(EXTRA_DISPLAY_FULL_CONTENT, displayContactContent);

        // An ordered broadcast is delivered to one receiver at a time by priority, and any
        // receiver may stop it before the rest get it. The null permission means receivers need no
        // permission to get it.
        context.sendOrderedBroadcast(message, null);
    }

    /**
     * @return true if the default manager conversation has been opened
     */
    public static boolean openConversationDefaultManager(Context context, String threadId) {
        // The statistic is recorded on every call, even when no manager is stored and the method
        // returns false.
        Stats.messagingContactRelationshipManager();

        SecuredPreferences prefs = new SecuredPreferences();
        // Without a stored manager id nothing is opened, and the false result tells the caller to
        // handle that case.
        if (prefs.hasManagerId()) {
            MainActivity.openConversation(context, prefs.getManagerId(), threadId);
            return true;
        }
        else {
            return false;
        }
    }

}
