// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.sdk.impl;

import com.ts.mobile.sdk.TicketWaitInput;

/**
 * A poll for the ticket; with a timeout, the server may hold the poll that long (long poll).
 */
public class TicketWaitInputPollRequestImpl extends TicketWaitInput {

    private Integer mPollingTimeout;

    public Integer getPollingTimeout() {
        return mPollingTimeout;
    }

    public void setPollingTimeout(Integer pollingTimeout) {
        mPollingTimeout = pollingTimeout;
    }
}
