/*
 * Captures a received Firebase message's id, sender, type, optional notification block and data
 * map at construction, and offers the data map either raw or converted into a typed payload
 * object.
 */
package com.ixlerex.apps.pwm.wealth.notifications;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Map;

public class PushNotification {

    private final String id;
    private final String from;
    private final String type;
    private final RemoteMessage.Notification notification;
    private final Map<String, String> data;

    public PushNotification(RemoteMessage remoteMessage) {
        this.id = remoteMessage.getMessageId();
        this.from = remoteMessage.getFrom();
        this.type = remoteMessage.getMessageType();
        this.notification = remoteMessage.getNotification();
        this.data = remoteMessage.getData();
    }

    public String id() {
        return id;
    }

    public String from() {
        return from;
    }

    public String type() {
        return type;
    }

    public boolean hasNotification() {
        return notification != null;
    }

    public String title() {
        // Without a notification block both title and body fall back to an empty string.
        return (hasNotification() ? notification.getTitle() : "");
    }

    public String body() {
        return (hasNotification() ? notification.getBody() : "");
    }

    public boolean hasPayload() {
        return !data.isEmpty();
    }

    public Map<String, String> payload() {
        return data;
    }

    public <T> T payload(Class<T> classOfT) {
        // Converts by serialising the string map to JSON with Gson and parsing it back as the
        // target class, so map keys must match that class's field names; a data key threadId fills
        // a field named threadId.
        Gson gson = new GsonBuilder().create();
        String json = gson.toJson(data);
        return gson.fromJson(json, classOfT);
    }
}
