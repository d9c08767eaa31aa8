/*
 * Adapts the SDK's approvals session to the app's approval UI callback. The SDK first hands over
 * the full approval list through setSessionApprovalsList. That method keeps the newest approval
 * per source, drops any that are not pending, and sorts the rest oldest first into the approvals
 * field. startSession then passes that same list object to the callback along with the session
 * services. Because startSession reads the field rather than rebuilding it, the list must be set
 * before the session starts, or the callback receives an empty list.
 */
package com.ixlerex.apps.pwm.wealth.transmit.authenticators;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.ixlerex.apps.pwm.wealth.transmit.handlers.BaseUIHandler;
import com.ts.mobile.sdk.ApprovalManagementSessionServices;
import com.ts.mobile.sdk.ManagedMobileApproval;
import com.ts.mobile.sdk.MobileApprovalStatus;
import com.ts.mobile.sdk.PolicyAction;
import com.ts.mobile.sdk.UIApprovalsSession;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApprovalAuthenticator implements UIApprovalsSession {
    
    private final BaseUIHandler.ApprovalUIHandlerCallback approvalCallback;
    /**
     * The list is refilled in place on each update, so the instance already handed to the callback
     * reflects later updates too.
     */
    private final List<ManagedMobileApproval> approvals;
    
    public ApprovalAuthenticator(BaseUIHandler.ApprovalUIHandlerCallback approvalCallback){
        this.approvalCallback = approvalCallback;
        this.approvals = new ArrayList<>();
    }
    
    @Override
    public void setSessionApprovalsList(List<ManagedMobileApproval> approvalList) {
        // Keep only the most recent approval per source
        Map<String,ManagedMobileApproval> modifiedMobileApprovals = new HashMap<>();
        
        for(ManagedMobileApproval approval : approvalList){
            String reference = approval.getApproval().getSource();
            
            // When two approvals have the same creation time, the one seen first is kept, because
            // after is strict.
            if(modifiedMobileApprovals.containsKey(reference)){
                ManagedMobileApproval intermediaryManagedMobileApprovals = modifiedMobileApprovals.get(reference);
                if(approval.getApproval().getCreationTime().after(intermediaryManagedMobileApprovals.getApproval().getCreationTime())){
                    modifiedMobileApprovals.put(reference,approval);
                }
            }
            else{
                modifiedMobileApprovals.put(reference,approval);
            }
            
        }
        // Status is checked only after deduplication: if a source's newest approval is not
        // pending, the source is dropped even when an older pending one exists.
        approvals.clear();
        approvals.addAll(Stream.of(modifiedMobileApprovals.values())
                            .filter(point -> point.getApproval().getStatus() == MobileApprovalStatus.Pending)
                            .collect(Collectors.toList()));
    
        Collections.sort(approvals, (one, other) ->
                one.getApproval().getCreationTime().compareTo(other.getApproval().getCreationTime()));
    }
    
    @Override
    public void startSession(ApprovalManagementSessionServices sessionServices, PolicyAction triggeringPolicy, Map<String, Object> info) {
        approvalCallback.onNewApprovals(sessionServices, approvals);
    }
    
    @Override
    public void endSession() {
        
    }
}
