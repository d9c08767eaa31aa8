/*
 * Builds ticket wait input as poll requests: either a plain poll with no timeout, or a long poll
 * whose timeout is the maximum wait in milliseconds. Both factories return
 * TicketWaitInputPollRequestImpl instances.
 */
package com.ts.mobile.sdk.impl;

import com.ts.mobile.sdk.TicketWaitInput;

public class TicketWaitInputImpl extends TicketWaitInput {

    public static TicketWaitInput createPollRequestImpl (){
        return new TicketWaitInputPollRequestImpl();
   }

    public static TicketWaitInput createLongPollRequestImpl (final Integer maxTimeToWaitMilliseconds){
        final TicketWaitInputPollRequestImpl ticketWaitInputPollRequestImpl = new TicketWaitInputPollRequestImpl();
        ticketWaitInputPollRequestImpl.setPollingTimeout(maxTimeToWaitMilliseconds);
        return ticketWaitInputPollRequestImpl;
    }

}
