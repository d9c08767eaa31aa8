/*
 * Turns an unconsumed new-message broadcast into a notification. A silent push is dropped
 * entirely. Otherwise the extras supply the contact, thread and message text, and a tap intent is
 * built towards the contact's conversation. The title is the app name, or the sender's name
 * fetched from MessagingApi when full content may be shown.
 */
package com.ixlerex.apps.pwm.wealth.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.activities.splash.SplashActivity;
import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.api.messaging.MessagingApi;
import com.ixlerex.apps.pwm.wealth.helpers.NotificationHelper;
import com.ixlerex.apps.pwm.wealth.model.messaging.Contact;

/**
 * Last receiver of the ordered new-message broadcast (MessagingApi.sendBroadcastMessageReceived):
 * it gets the message only when no open conversation of its thread consumed it. Unless the push
 * is silent, it shows a message notification tagged with the thread; its tap opens the app on the
 * sender's conversation. With the app in the foreground the title is the sender's name.
 */
public class MessageNotificationReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        if (!intent.getBooleanExtra(MessagingApi.EXTRA_IS_SILENT, false))
        {
            // A missing extra arrives as null and is passed on unchanged.
            String contactId = intent.getStringExtra(MessagingApi.EXTRA_CONTACT_ID);
            String threadId = intent.getStringExtra(MessagingApi.EXTRA_THREAD_ID);
            String message = intent.getStringExtra(MessagingApi.EXTRA_MESSAGE_TITLE);
            Intent resultIntent = SplashActivity.messagingIntent(context, contactId);
            // Created before the branch, so the direct path and the asynchronous callbacks use the
            // same helper.
            NotificationHelper notificationHelper = new NotificationHelper(context);

            if (intent.getBooleanExtra(MessagingApi.EXTRA_DISPLAY_FULL_CONTENT, false))
            {
                // The contact lookup is asynchronous, so this notification appears only after
                // onReceive has returned. The captured locals are effectively final, which lets
                // the callbacks use them.
                MessagingApi.getInstance().getContact(contactId, new ApiRequest.ClientCallback<Contact, RequestError>()
                {
                    @Override
                    public void success(Contact contact)
                    {
                        // threadId is passed as the notification tag, so the notifications of one
                        // thread share it.
                        notificationHelper.create(NotificationHelper.Type.MESSAGE, threadId, contact.getFullName(), message, resultIntent);
                    }

                    @Override
                    public void error(RequestError error)
                    {
                        // A failed lookup still notifies, using the app name as title, so a lookup
                        // error does not drop the message.
                        notificationHelper.create(NotificationHelper.Type.MESSAGE, threadId, context.getString(R.string.application_name), message, resultIntent);
                    }
                });
            }
            else
            {
                notificationHelper.create(NotificationHelper.Type.MESSAGE, threadId, context.getString(R.string.application_name), message, resultIntent);
            }
        }
    }
}
