// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.sdk;

import java.util.List;
import java.util.Map;

/**
 * Lists the user's mobile approvals; the list is set before the session starts.
 */
public interface UIApprovalsSession {

    void setSessionApprovalsList(List<ManagedMobileApproval> approvals);

    void startSession(ApprovalManagementSessionServices services, PolicyAction policyAction, Map<String, Object> clientContext);

    void endSession();
}
