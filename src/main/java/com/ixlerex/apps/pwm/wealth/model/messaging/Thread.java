/*
 * Summary of one messaging thread for a list: its id, owning contact, unread count and last
 * message, all fixed at construction. Within this package the simple name Thread refers to this
 * class, not java.lang.Thread.
 */
package com.ixlerex.apps.pwm.wealth.model.messaging;

import android.content.Context;
import android.text.TextUtils;

public class Thread {

    private final String id;
    private final String contactId;
    private final String contactName;
    private final Integer unreadMessages;
    private final Message lastMessages;

    public Thread(String id,
                  String contactId,
                  String contactName,
                  Integer unreadMessages,
                  Message lastMessages) {
        this.id = id;
        this.contactId = contactId;
        this.contactName = contactName;
        this.unreadMessages = unreadMessages;
        this.lastMessages = lastMessages;
    }

    public String getId() {
        return this.id;
    }

    public Integer getUnreadMessages() {
        return this.unreadMessages;
    }

    public String getContactName() {
        return this.contactName == null ? "" : this.contactName;
    }

    public String getLastMessagePreview(final Context context) {
        return lastMessages != null ? lastMessages.getPreview(context) : "";
    }

    public Message getLastMessage() {
        return this.lastMessages;
    }

    /**
     * Compared with TextUtils.equals, so a thread with no contact id matches a null argument.
     */
    public boolean isFromContact(String contactId) {
        return TextUtils.equals(this.contactId, contactId);
    }
}
