package com.ts.mobile.sdk;

import com.ts.mobile.sdk.util.PromiseFuture;

import java.util.Map;

/**
 * Approval management session services
 */
public interface ApprovalManagementSessionServices
{
    /**
     * Do no use/implement directly - for future use only
     * @hide
     */
    public final static String __tarsusInterfaceName = "ApprovalManagementSessionServices";
    /**
     * Returns a UIContext of the Management Session
     * @see com.ts.mobile.sdk.UIContext
     * @see com.ts.mobile.sdk.SessionServices
     */
    UIContext getUiContext();

    /**
     * Performs approval operation
     * @param approval  Approval to perform the operation on
     * @param params  Operation parameters
     */
    PromiseFuture<AuthenticationResult, AuthenticationError> approve(ManagedMobileApproval approval, Map<String, Object> params);

    /**
     * Deny the approval
     * @param approval  approval to deny
     */
    PromiseFuture<Boolean, AuthenticationError> deny(ManagedMobileApproval approval);

    /**
     * Finishes the Approval Management session cleanly and closes the associated UI.
     * @see com.ts.mobile.sdk.ApprovalManagementSession
     */
    void finishSession();

    /**
     * Re-load the list of managed approvals.
     * @see com.ts.mobile.sdk.ApprovalManagementSession
     */
    PromiseFuture<Boolean, AuthenticationError> requestRefreshApprovals();
};
