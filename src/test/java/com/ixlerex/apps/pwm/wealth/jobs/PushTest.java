/*
 * Drives push handling end to end under Robolectric. Each test signs in first, then builds an
 * Intent shaped like a messaging-service event with push and hands it to PushNotificationService
 * through deliver. Afterwards it inspects one of three things: the shadow NotificationManager, the
 * activities the notification's tap starts, or the user record the server keeps, read through
 * serverData. Token tests read the token back from that record and, by reflection, from the
 * TransmitSDK singleton's private field.
 */
package com.ixlerex.apps.pwm.wealth.jobs;

import static org.hamcrest.CoreMatchers.hasItems;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.ixlerex.apps.pwm.wealth.AppTestCase;
import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.activities.messaging.ConversationActivity;
import com.ixlerex.apps.pwm.wealth.notifications.PushNotificationService;
import com.ts.mobile.sdk.TransmitSDK;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Push notifications: the token's registration, messages shown as notifications and
 * their taps, delivered through the push stand-in's service entry point.
 */
public class PushTest extends AppTestCase
{
    @Test
    public void pushTokenReachesTheSignInSdkAndTheServer() throws Exception
    {
        signIn();
        String[] token = new String[1];
        // The listener writes into a one-slot array because a lambda may capture only effectively
        // final locals; the next line reads token[0] at once, so it counts on the listener having
        // run by then, or null is compared with the stored token.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(result -> token[0] = result.getToken());
        assertEquals(token[0], pushToken());

        // A token refresh arrives as ACTION_NEW_TOKEN with the new value in the token extra; after
        // delivery the renewed value must show up both in the server's user record and inside the
        // SDK.
        Intent renewed = new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN);
        renewed.putExtra("token", "renewed-token");
        deliver(renewed);
        assertEquals("renewed-token", pushToken());
        // getDeclaredField looks only at the class itself, so renaming mPushToken or moving it to
        // a superclass makes this throw NoSuchFieldException rather than fail the assertion.
        java.lang.reflect.Field sdkToken = TransmitSDK.getInstance().getClass().getDeclaredField("mPushToken");
        sdkToken.setAccessible(true);
        assertEquals("renewed-token", sdkToken.get(TransmitSDK.getInstance()));
    }

    @Test
    public void documentPushNotifiesAndItsTapOpensTheDocuments() throws Exception
    {
        signIn();
        // A DOCUMENT.LETTER push with a message must post a notification; get(0) fails with
        // IndexOutOfBoundsException if nothing was posted.
        deliver(push("type", "DOCUMENT.LETTER", "message", "A new letter is waiting"));

        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        // The notification's RemoteViews layout is inflated against the app context so its title
        // and message TextViews can be read like ordinary views.
        View shown = notification.contentView.apply(app, null);
        assertEquals("Wealth", ((TextView) shown.findViewById(R.id.title)).getText().toString());
        assertEquals("A new letter is waiting", ((TextView) shown.findViewById(R.id.message)).getText().toString());

        // Sending the content PendingIntent acts as the tap; the first activity it starts is
        // passed over with next(), and the second must list the documents section, the letters
        // group and the letter's title.
        notification.contentIntent.send();
        next();
        assertThat(texts(next()), hasItems("Documents", "Letters", "New fee schedule"));
    }

    @Test
    public void messagePushNotifiesAndItsTapOpensTheConversation() throws Exception
    {
        signIn();
        // Besides the text, a SECUREMESSAGE push carries sender and thread ids, which the tap's
        // routing needs; the notification itself shows only the message text.
        deliver(push("type", "SECUREMESSAGE", "senderId", "C1", "threadId", "T1", "message", "Shall we meet on Thursday?"));

        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        View shown = notification.contentView.apply(app, null);
        assertEquals("Shall we meet on Thursday?", ((TextView) shown.findViewById(R.id.message)).getText().toString());

        // After the tap, two intermediate activities are skipped and 200 ms of virtual time run
        // before the conversation is expected, so any change to that routing chain or its delays
        // shifts which next() call returns ConversationActivity.
        notification.contentIntent.send();
        next();
        next();
        idle(200);
        Activity conversation = next();
        assertEquals(ConversationActivity.class, conversation.getClass());
        // The sender id C1 must resolve to a contact whose name is shown in the conversation.
        assertThat(texts(conversation), hasItems("Anna Keller"));
    }

    @Test
    public void incompleteOrSilentPushesShowNothing() throws Exception
    {
        signIn();
        // None of these four may post a notification: a TRANSACTION push without a message, a
        // PUBLICATION push that does carry one, and two with silent set to true, one of them keyed
        // by push_type rather than type.
        deliver(push("type", "TRANSACTION", "transactionId", "TX-1"));
        deliver(push("type", "PUBLICATION", "url", "http://127.0.0.1/v2/publications/P1", "message", "New research"));
        deliver(push("push_type", "approval", "approval_id", "AP-1", "silent", "true"));
        deliver(push("type", "SECUREMESSAGE", "senderId", "C1", "threadId", "T1", "message", "Hello", "silent", "true"));
        assertTrue(shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().isEmpty());
    }

    /**
     * A message as the push service hands it over: its data as extras.
     */
    private static Intent push(String... data)
    {
        // The arguments are read as alternating key and value, so push("type", "X", "message",
        // "Hi") gives two string extras, while an odd count throws ArrayIndexOutOfBoundsException
        // on the last key.
        Intent intent = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT);
        for (int i = 0; i < data.length; i += 2)
        {
            intent.putExtra(data[i], data[i + 1]);
        }
        return intent;
    }

    private static void deliver(Intent intent)
    {
        // A fresh service instance is built, created and started with start id 1 for every
        // delivery, so only what the app persists carries over between deliveries; settle() then
        // runs the work the service posted.
        Robolectric.buildService(PushNotificationService.class, intent).create().startCommand(0, 1);
        settle();
    }

    private String pushToken() throws ReflectiveOperationException
    {
        // Reads user.pushToken from the server-side JSON; with Gson, a missing user object or
        // field ends in a NullPointerException rather than a failed assertion.
        return serverData().getAsJsonObject("user").get("pushToken").getAsString();
    }
}
