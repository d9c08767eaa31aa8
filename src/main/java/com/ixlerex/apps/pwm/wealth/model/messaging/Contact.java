/*
 * Represents a messaging contact. Identity, name, phone, picture and location fields are fixed at
 * construction, while the last message and unread count change later and are accessed under the
 * contact's monitor. Boolean-style getters turn missing values into false. getLocalTime builds a
 * localized location line from the current time in the contact's timezone and the location name.
 */
package com.ixlerex.apps.pwm.wealth.model.messaging;

import android.content.Context;
import android.text.TextUtils;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.formatters.DateFormat;

public class Contact {

    private final String id;
    private final String firstName;
    private final String lastName;
    private final Boolean active;
    private final String phone;
    private final String pictureUrl;
    private final String locationTimezone;
    private final String locationName;
    private final boolean isSupport;

    /**
     * Set after construction through setLastMessage; it stays null until then, which
     * hasLastMessage() reports.
     */
    private Message lastMessage;
    /**
     * Boxed so that an unknown count (null) is distinct from zero; hasUnreadMessages() treats both
     * as having no unread messages.
     */
    private Integer unreadMessages;

    public Contact(final String id,
                   final String firstName,
                   final String lastName,
                   Boolean active,
                   final String phone,
                   final String pictureUrl,
                   final String locationTimezone,
                   final String locationName,
                   boolean isSupport) {

        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
        this.active = active;
        this.phone = phone;
        this.pictureUrl = pictureUrl;
        this.locationTimezone = locationTimezone;
        this.locationName = locationName;
        this.isSupport = isSupport;
    }

    public String getId() {
        return id;
    }

    public boolean isSupport() {
        return isSupport;
    }

    public synchronized Message getLastMessage() {
        return lastMessage;
    }

    public synchronized boolean hasLastMessage() {
        return lastMessage != null;
    }

    public String getPhoneNumber() {
        return phone;
    }

    public boolean hasPictureUrl() {
        return !TextUtils.isEmpty(getPictureUrl());
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getFullName() {
        return String.format("%s %s", firstName, lastName);
    }

    /**
     * A null active flag counts as inactive, so the result is never null even though the return
     * type is boxed.
     */
    public Boolean isActive() {
        return active != null && active;
    }

    public synchronized Boolean hasUnreadMessages() {
        return unreadMessages != null && unreadMessages > 0;
    }

    public synchronized Integer getUnreadMessages() {
        return unreadMessages;
    }

    public synchronized void setUnreadMessages(final int unreadMessages) {
        this.unreadMessages = unreadMessages;
    }

    public synchronized void setLastMessage(final Message lastMessage) {
        this.lastMessage = lastMessage;
    }


    public String getLocalTime(final Context context) {

        // Both timezone and location name must be non-empty; if either is null or empty the method
        // returns an empty string instead of a partial line.
        if (!TextUtils.isEmpty(this.locationTimezone) && !TextUtils.isEmpty(this.locationName)) {
            String time = DateFormat.getLocalTimeByTimezone(this.locationTimezone);
            return context.getString(R.string.secureMessaging_contactLocation, time, this.locationName);
        }
        return "";
    }

}
