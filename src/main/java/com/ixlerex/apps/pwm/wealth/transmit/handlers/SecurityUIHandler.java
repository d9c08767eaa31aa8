/*
 * Answers the SDK's device-management request with a new SecurityAuthenticator tied to the one
 * callback given at construction. Activity indicator and flow cancellation notifications are
 * ignored.
 */
package com.ixlerex.apps.pwm.wealth.transmit.handlers;

import com.ixlerex.apps.pwm.wealth.dialog.DialogDisplayer;
import com.ixlerex.apps.pwm.wealth.transmit.authenticators.SecurityAuthenticator;
import com.ts.mobile.sdk.PolicyAction;
import com.ts.mobile.sdk.UIDeviceManagementSession;

import java.util.Map;

public class SecurityUIHandler extends BaseUIHandler {

    /**
     * Callback object to follow the lifecycle of the required user interaction.
     */
    private final SecurityUIHandlerCallback securityCallback;


    public SecurityUIHandler(DialogDisplayer dialogDisplayer,
                      final SecurityUIHandlerCallback securityCallback) {
        super(dialogDisplayer);
        this.securityCallback = securityCallback;
    }

    @Override
    public UIDeviceManagementSession createDeviceManagementSession(String name) {
        // The session name is ignored, so every call yields an authenticator that reports to the
        // same callback.
        return new SecurityAuthenticator(securityCallback);
    }

    /**
     * No-ops: this handler shows no spinner.
     */
    @Override
    public void startActivityIndicator(PolicyAction policyAction, Map<String, Object> parameters) {}

    @Override
    public void endActivityIndicator(PolicyAction policyAction, Map<String, Object> parameters) {}

    @Override
    public void controlFlowCancelled(Map<String, Object> parameters) {}
}
