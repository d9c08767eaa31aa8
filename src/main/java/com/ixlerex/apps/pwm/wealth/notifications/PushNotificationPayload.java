/*
 * Typed view of a push notification's data map, whose public fields are filled from same-named
 * keys. The is* checks choose a category by the prefix of the type field, and the isValid* checks
 * confirm that the fields that category's handling needs are non-empty.
 */
package com.ixlerex.apps.pwm.wealth.notifications;

import android.text.TextUtils;

public class PushNotificationPayload {

    private final static String TYPE_MESSAGE = "SECUREMESSAGE";
    private final static String TYPE_TRANSACTION = "TRANSACTION";
    private final static String TYPE_PUBLICATION = "PUBLICATION";
    private final static String TYPE_DOCUMENT = "DOCUMENT";

    public Boolean silent;
    public String type;
    public String message; // Can also be used in Publications!
    public String approval_id;
    public String push_type;

    // Messages
    public String threadId;
    public String senderId;

    // Transactions
    public String transactionId;

    // Publications
    public String url;
    public String publicationCategory;

    public PushNotificationPayload() {
    }

    public boolean isApproval() {
        // Prefixing both sides with ";" makes a null push_type compare as ";null" instead of
        // throwing, so this only matches when push_type is exactly "approval" and an approval id
        // is present.
        return ";approval".equals(";" + push_type) && !TextUtils.isEmpty(approval_id);
    }

    public boolean isPublication() {
        // Prefix matching means a type of "PUBLICATION" followed by any suffix also qualifies.
        return !TextUtils.isEmpty(type) && type.startsWith(TYPE_PUBLICATION);
    }

    public boolean isMessage() {
        return !TextUtils.isEmpty(type) && type.startsWith(TYPE_MESSAGE);
    }

    public boolean isTransaction() {
        return !TextUtils.isEmpty(type) && type.startsWith(TYPE_TRANSACTION);
    }

    public boolean isDocument() {
        return !TextUtils.isEmpty(type) && type.startsWith(TYPE_DOCUMENT);
    }

    public boolean isValidPublication() {
        return !TextUtils.isEmpty(url)
                && !TextUtils.isEmpty(message)
                && !TextUtils.isEmpty(publicationCategory);
    }

    public boolean isValidMessage() {
        return !TextUtils.isEmpty(senderId)
                && !TextUtils.isEmpty(threadId)
                && !TextUtils.isEmpty(message);
    }

    public boolean isValidTransaction() {
        return !TextUtils.isEmpty(transactionId)
                && !TextUtils.isEmpty(message);
    }

    public boolean isValidDocument() {
        return !TextUtils.isEmpty(type)
                && !TextUtils.isEmpty(message);
    }

    public boolean isSilent() {
        // A missing silent value counts as not silent, which avoids an unboxing
        // NullPointerException.
        return (silent != null) && silent;
    }
}
