/*
 * Push payload for mobile approve that exposes a user id, ticket, source and body through abstract
 * accessors, which the concrete class must implement. The three factories build a payload from a
 * user id, a ticket or a whole JSON payload, and each delegates to the impl class.
 */
package com.ts.mobile.sdk;

import com.ts.mobile.sdk.impl.MobileApprovePushRequestPayloadImpl;

import org.json.JSONObject;

public abstract class MobileApprovePushRequestPayload extends PushRequestPayload {

    public static String __tarsusInterfaceName = "MobileApprovePushRequestPayload";

    /**
     * Abstract, so the concrete class decides what this returns for a payload built from a ticket
     * or from JSON.
     */
    public abstract String userId();

    public abstract String ticket();

    public abstract String source();

    public abstract String body();

    public static MobileApprovePushRequestPayload createWithUserId(String userId) {
        return MobileApprovePushRequestPayloadImpl.createWithUserIdImpl(userId);
    }

    public static MobileApprovePushRequestPayload createWithUserTicket(String ticket) {
        return MobileApprovePushRequestPayloadImpl.createWithUserTicketImpl(ticket);
    }

    public static MobileApprovePushRequestPayload createWithJsonPayload(JSONObject jsonPayload) {
        return MobileApprovePushRequestPayloadImpl.createWithJsonPayloadImpl(jsonPayload);
    }


}
