/*
 * Holds the strings of a mobile approve push request: title, body, source, user id and ticket,
 * each read back through an overriding accessor. Instances come from the factories, which fill
 * just the user id, just the ticket, or the four display fields parsed from a JSON payload. Fields
 * a factory does not fill stay null.
 */
package com.ts.mobile.sdk.impl;

import com.ts.mobile.sdk.MobileApprovePushRequestPayload;

import org.json.JSONObject;

/**
 * Mobile Approve push request payload.
 */
public class MobileApprovePushRequestPayloadImpl extends MobileApprovePushRequestPayload {

    private String mTitle;
    private String mBody;
    private String mSource;
    private String mUserId;
    /**
     * Set only by createWithUserTicketImpl; no constructor takes a ticket.
     */
    private String mTicket;

    public MobileApprovePushRequestPayloadImpl() {
    }

    public MobileApprovePushRequestPayloadImpl(String userId, String title, String body, String source) {
        this.mUserId = userId;
        this.mTitle = title;
        this.mBody = body;
        this.mSource = source;
    }

    /**
     * Title string.
     *
     * @return Title string of push notification
     */
    @Override
    public String title() {
        return mTitle;
    }

    /**
     * Body string
     *
     * @return Body string of push notification
     */
    @Override
    public String body() {
        return mBody;
    }

    /**
     * Source string.
     *
     * @return The source string of push notification
     */
    @Override
    public String source() {
        return mSource;
    }

    /**
     * User id.
     *
     * @return User id string (nullable).
     */
    @Override
    public String userId() {
        return mUserId;
    }

    /**
     * Ticket.
     *
     * @return Ticket string (nullable).
     */
    @Override
    public String ticket() {
        return mTicket;
    }

    public static MobileApprovePushRequestPayload createWithUserIdImpl(String userId) {
        final MobileApprovePushRequestPayloadImpl payload = new MobileApprovePushRequestPayloadImpl();
        payload.mUserId = userId;
        return payload;
    }

    public static MobileApprovePushRequestPayload createWithUserTicketImpl(String ticket) {
        final MobileApprovePushRequestPayloadImpl payload = new MobileApprovePushRequestPayloadImpl();
        payload.mTicket = ticket;
        return payload;
    }

    /**
     * Each key is read with optString and a null fallback, so a missing key leaves that field
     * null. The JSON key body feeds the title and the key details feeds the body, while user_id
     * and source map to the fields of the same name.
     */
    public static MobileApprovePushRequestPayload createWithJsonPayloadImpl(JSONObject pushRequestPayload) {
        final String userId = pushRequestPayload.optString("user_id", null);
        final String title = pushRequestPayload.optString("body", null);
        final String body = pushRequestPayload.optString("details", null);
        final String source = pushRequestPayload.optString("source", null);
        return new MobileApprovePushRequestPayloadImpl(userId, title, body, source);
    }
}
