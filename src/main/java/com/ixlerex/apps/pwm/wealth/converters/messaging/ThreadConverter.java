/*
 * Builds Thread summaries from JSON threads: the id, the contact's id and display name, the unread
 * count and a last-message preview. The preview comes from running the thread's JSON messages
 * through MessageConverter with no contacts map, so its sender and recipient are placeholder
 * contacts holding only ids. fromJsonList converts whole lists and logs and skips threads that
 * fail.
 */
package com.ixlerex.apps.pwm.wealth.converters.messaging;

import com.ixlerex.apps.pwm.wealth.api.messaging.json.JsonContact;
import com.ixlerex.apps.pwm.wealth.api.messaging.json.JsonMessage;
import com.ixlerex.apps.pwm.wealth.api.messaging.json.JsonThread;
import com.ixlerex.apps.pwm.wealth.converters.base.BaseConverter;
import com.ixlerex.apps.pwm.wealth.converters.base.InvalidJsonObjectException;
import com.ixlerex.apps.pwm.wealth.model.messaging.Message;
import com.ixlerex.apps.pwm.wealth.model.messaging.Thread;
import com.ixlerex.apps.pwm.wealth.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class ThreadConverter extends BaseConverter {
    /**
     * The id and unread count go through BaseConverter helpers. A missing contact leaves the
     * contact id and name null instead of failing.
     */
    public Thread convert(JsonThread jsonThread)
            throws InvalidJsonObjectException {
        if (jsonThread == null) {
            throw new InvalidJsonObjectException(null, "Empty JSON");
        }

        String id = getStringNotEmpty(jsonThread, jsonThread.id, "Invalid id");
        String contactId = getContactId(jsonThread.contact);
        String contactName = getContactName(jsonThread.contact);
        Integer unreadCount = getInt(jsonThread, jsonThread.unreadTotalCount, "Invalid unread total count");
        Message lastMessage = getLastMessage(jsonThread.messages);

        return new Thread(id, contactId, contactName, unreadCount, lastMessage);
    }

    private String getContactId(JsonContact jsonContact) {
        return jsonContact != null ? jsonContact.id : null;
    }

    /**
     * Joins the first and last name with a single space between them.
     */
    private String getContactName(JsonContact jsonContact) {
        return jsonContact != null ? String.format("%s %s", jsonContact.firstName, jsonContact.lastName) : null;
    }

    /**
     * Takes the first entry of the expanded list: the first image, PDF or text entry of the first
     * JSON message that converts. For a first message with an image and text, that is the image
     * entry. Null messages, or messages that all fail, give null.
     */
    private Message getLastMessage(List<JsonMessage> jsonMessages) {
        MessageConverter converter = new MessageConverter();
        List<Message> messages = converter.fromJsonList(jsonMessages, null);

        return !messages.isEmpty() ? messages.get(0) : null;
    }

    /**
     * A null input yields an empty list; threads that throw are logged and dropped.
     */
    public List<Thread> fromJsonList(List<JsonThread> jsonThreads) {
        List<Thread> threads = new ArrayList<>();
        if (jsonThreads == null) {
            return threads;
        }

        for (JsonThread jsonThread : jsonThreads) {
            try {
                Thread thread = convert(jsonThread);
                threads.add(thread);
            } catch (Exception e) {
                Logger.error(e);
            }
        }

        return threads;
    }
}
