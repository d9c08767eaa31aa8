// Stand-in for Firebase Cloud Messaging's RemoteMessage: a received push message with its data map.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Read from the extras of the message intent, as the service receives it: "from",
 * "google.message_id", "message_type", "gcm.notification.title" and "gcm.notification.body" are
 * the message's own fields, and every other string extra is an entry of the data map.
 */
public class RemoteMessage
{
    private final String messageId;
    private final String from;
    private final String messageType;
    private final Notification notification;
    private final Map<String, String> data = new HashMap<>();

    public RemoteMessage(Bundle bundle)
    {
        this.messageId = bundle.getString("google.message_id");
        this.from = bundle.getString("from");
        this.messageType = bundle.getString("message_type");

        String title = bundle.getString("gcm.notification.title");
        String body = bundle.getString("gcm.notification.body");
        this.notification = ((title != null) || (body != null)) ? new Notification(title, body) : null;

        for (String key : bundle.keySet())
        {
            Object value = bundle.get(key);

            if ((value instanceof String) && !key.equals("from") && !key.equals("message_type") && !key.startsWith("google.") && !key.startsWith("gcm."))
            {
                data.put(key, (String) value);
            }
        }
    }

    public String getMessageId()
    {
        return messageId;
    }

    public String getFrom()
    {
        return from;
    }

    public String getMessageType()
    {
        return messageType;
    }

    /**
     * null when the message has no notification part
     */
    public Notification getNotification()
    {
        return notification;
    }

    /**
     * Empty when the message carries no data
     */
    public Map<String, String> getData()
    {
        return data;
    }

    public static class Notification
    {
        private final String title;
        private final String body;

        Notification(String title, String body)
        {
            this.title = title;
            this.body = body;
        }

        public String getTitle()
        {
            return title;
        }

        public String getBody()
        {
            return body;
        }
    }
}
