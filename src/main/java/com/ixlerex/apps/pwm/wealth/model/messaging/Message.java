/*
 * Models one secure message: thread id, sender and recipient contacts, send time, text and an
 * optional Asset, all fixed at construction, plus an isNew flag guarded by the instance monitor.
 * The asset accessors return empty strings or zero when there is no asset. getPreview picks what a
 * thread list shows: a localized image label, the PDF file name or the text. The time helpers pass
 * sentAt to DateFormat and use shorter forms for today and for the current year.
 */
package com.ixlerex.apps.pwm.wealth.model.messaging;

import android.content.Context;
import android.text.TextUtils;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.formatters.DateFormat;

import org.joda.time.DateTime;

public class Message {

    private final String threadId;
    private final String content;
    private final Contact sender;
    private final Contact recipient;
    private final Asset asset;
    private final DateTime sentAt;

    private transient boolean isNew = false;

    public Message(final String threadId, final Contact sender, final Contact recipient,
            final DateTime sentAt, final String content, final Asset asset) {

        this.threadId = threadId;
        this.sender = sender;
        this.recipient = recipient;
        this.sentAt = sentAt;
        this.content = content;
        this.asset = asset;
    }

    public String getThreadId() {
        return threadId;
    }

    public String getContent() {
        return !TextUtils.isEmpty(content) ? content : "";
    }

    public String getPreview(final Context context) {
        String preview = "";
        // An asset counts here only if its type is IMAGE or PDF; an asset with neither type falls
        // through to the text content.
        if (hasAsset()) {
            if (isImage()) {
                preview = context.getString(R.string.secureMessaging_image);
            } else if (isPdf()) {
                preview = getAssetName();
            }
        } else {
            preview = getContent();
        }
        return preview;
    }

    public Contact getSender() {
        return sender;
    }

    public boolean isText() {
        return !TextUtils.isEmpty(this.content);
    }

    public boolean isImage() {
        return asset != null && asset.isImage();
    }

    public boolean isPdf() {
        return asset != null && asset.isPdf();
    }

    public boolean hasAsset() {
        return this.isImage() || this.isPdf();
    }

    public String getAssetName() {
        return asset != null ? asset.getName() : "";
    }

    public int getAssetSize() {
        return asset != null ? asset.getSize() : 0;
    }

    public String getUrl() {
        return asset != null ? asset.getUrl() : "";
    }

    public String getThumbnailUrl() {
        return asset != null ? asset.getThumbnailUrl() : "";
    }

    /**
     * Null-safe: a message with no sender never matches any contact id, and the id comparison uses
     * TextUtils.equals.
     */
    public boolean isSender(final String contactId) {
        return sender != null && TextUtils.equals(sender.getId(), contactId);
    }

    public boolean isRecipient(final String contactId) {
        return recipient != null && TextUtils.equals(recipient.getId(), contactId);
    }

    public DateTime getSentAt() {
        return sentAt;
    }

    public String getSentAtAsString() {
        return DateFormat.formatServerTimestamp(sentAt);
    }

    /**
     * Requires sentAt to be non-null, unlike the null-checked asset accessors.
     */
    public long getSentAtAsMilliseconds() {
        return sentAt.getMillis();
    }

    public String getSentAsTodayOrElse() {
        return DateFormat.formatDateTodayOrElse(sentAt);
    }

    public String getSentAsTodayOrComplete() {
        if (DateFormat.isToday(sentAt)) return DateFormat.formatTimeHoursMinutes(sentAt);

        // A message from an earlier day of the current year shows day, month and time, and one
        // from a previous year also shows the year; the comparison uses the current year in the
        // default zone.
        return sentAt.getYear() == new DateTime().getYear() ?
                DateFormat.formatDateDayMonthHoursMinutes(sentAt) : DateFormat.formatDateDayMonthYearHoursMinutes(sentAt);
    }

    public synchronized boolean isNew() {
        return isNew;
    }

    public synchronized void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }
}
