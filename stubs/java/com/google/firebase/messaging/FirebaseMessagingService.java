// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (no push server can be had here).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

/**
 * Messages and new tokens arrive as intents started on the service: action MESSAGING_EVENT with the message as
 * extras, or NEW_TOKEN with a "token" extra. They reach the entry points the app overrides.
 */
public class FirebaseMessagingService extends Service
{
    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    /**
     * Called on the main thread for each message received
     */
    public void onMessageReceived(RemoteMessage remoteMessage)
    {
    }

    /**
     * Called on the main thread when the device gets a new push token
     */
    public void onNewToken(String token)
    {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        String action = (intent != null) ? intent.getAction() : null;

        // Both callbacks run here on the main thread, inside onStartCommand, whereas the real
        // service hands each intent to a background thread.
        if (ACTION_MESSAGING_EVENT.equals(action))
        {
            Bundle extras = intent.getExtras();
            onMessageReceived(new RemoteMessage((extras != null) ? extras : new Bundle()));
        }
        else if (ACTION_NEW_TOKEN.equals(action))
        {
            onNewToken(intent.getStringExtra("token"));
        }

        stopSelfResult(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }
}
