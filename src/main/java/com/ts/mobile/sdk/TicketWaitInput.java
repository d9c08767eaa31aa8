/*
 * Input response for waiting on a ticket, asking for either a plain poll or a long poll with a
 * timeout. Both factories delegate to the impl class.
 */
package com.ts.mobile.sdk;

import com.ts.mobile.sdk.impl.TicketWaitInputImpl;

public abstract class TicketWaitInput extends InputResponseType {

    public static String __tarsusInterfaceName = "TicketWaitInput";

    public static TicketWaitInput createPollRequest() {
        return TicketWaitInputImpl.createPollRequestImpl();
    }

    /**
     * The timeout is a boxed Integer, so a null value is accepted by the signature and passed on
     * to the impl class.
     */
    public static TicketWaitInput createLongPollRequest(Integer timeout) {
        return TicketWaitInputImpl.createLongPollRequestImpl(timeout);
    }


}
