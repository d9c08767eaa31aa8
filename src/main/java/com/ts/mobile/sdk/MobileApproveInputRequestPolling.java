/*
 * Mobile approve input that requests polling. It is made either as a plain polling request or as a
 * long polling request with a timeout, and both factories delegate to the impl class.
 */
package com.ts.mobile.sdk;

import com.ts.mobile.sdk.impl.MobileApproveInputRequestPollingImpl;

public abstract class MobileApproveInputRequestPolling extends MobileApproveInput {

    public static String __tarsusInterfaceName = "MobileApproveInputRequestPolling";

    /**
     * A boxed Integer, so it may be null. Only createRequestLongPollingInput accepts a timeout
     * argument.
     */
    private Integer mPollingTimeout;

    public Integer getPollingTimeout() {
        return mPollingTimeout;
    }

    public void setPollingTimeout(Integer mPollingTimeout) {
        this.mPollingTimeout = mPollingTimeout;
    }

    public static MobileApproveInputRequestPolling createRequestPollingInput() {
        return MobileApproveInputRequestPollingImpl.createRequestPollingInputImpl();
    }

    public static MobileApproveInputRequestPolling createRequestLongPollingInput(Integer pollingTimeout) {
        return MobileApproveInputRequestPollingImpl.createRequestLongPollingInputImpl(pollingTimeout);
    }


}
