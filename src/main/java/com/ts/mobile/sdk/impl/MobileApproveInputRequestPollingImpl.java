/*
 * Builds mobile approve polling input: either a plain poll request with no timeout set, or a
 * long-poll request that also records the given polling timeout.
 */
package com.ts.mobile.sdk.impl;

import com.ts.mobile.sdk.MobileApproveInputRequestPolling;

public class MobileApproveInputRequestPollingImpl extends MobileApproveInputRequestPolling {

    public static MobileApproveInputRequestPolling createRequestPollingInputImpl() {
        return new MobileApproveInputRequestPollingImpl();
    }

    /**
     * No bounds are checked here; the timeout goes straight to setPollingTimeout.
     */
    public static MobileApproveInputRequestPolling createRequestLongPollingInputImpl(Integer pollingTimeout) {
        final MobileApproveInputRequestPollingImpl mobileApproveInputRequestPolling =
                new MobileApproveInputRequestPollingImpl();
        mobileApproveInputRequestPolling.setPollingTimeout(pollingTimeout);
        return mobileApproveInputRequestPolling;
    }

}
