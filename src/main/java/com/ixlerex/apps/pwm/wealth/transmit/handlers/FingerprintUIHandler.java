/*
 * Routes fingerprint authentication to app code. The SDK gets a FingerprintAuthenticator session,
 * a prompt controller that reports to the given callback, and a cancellation answer from
 * CancellationRequest. Activity-indicator and cancellation hooks are silenced. Everything else,
 * including policy-rejection dialogs, comes from BaseUIHandler.
 */
package com.ixlerex.apps.pwm.wealth.transmit.handlers;

import com.ixlerex.apps.pwm.wealth.dialog.DialogDisplayer;
import com.ixlerex.apps.pwm.wealth.transmit.authenticators.CancellationRequest;
import com.ixlerex.apps.pwm.wealth.transmit.authenticators.FingerprintAuthenticator;
import com.ts.mobile.sdk.ControlRequest;
import com.ts.mobile.sdk.ControlRequestType;
import com.ts.mobile.sdk.FingerprintInput;
import com.ts.mobile.sdk.FingerprintPromptController;
import com.ts.mobile.sdk.InputResponseType;
import com.ts.mobile.sdk.PolicyAction;
import com.ts.mobile.sdk.UIAuthenticatorSession;
import com.ts.mobile.sdk.util.PromiseFuture;

import java.util.List;
import java.util.Map;

public class FingerprintUIHandler extends BaseUIHandler {
    /**
     * This is the only link from the SDK's fingerprint prompt to the screen; it is used solely by
     * createFingerprintPromptController.
     */
    private final FingerprintUIHandlerCallback fingerprintCallback;

    public FingerprintUIHandler(DialogDisplayer dialogDisplayer,
                                FingerprintUIHandlerCallback fingerprintCallback) {
        super(dialogDisplayer);
        this.fingerprintCallback = fingerprintCallback;
    }

    /**
     * The empty indicator and cancel hooks skip both the logging and the default behaviour
     * inherited from BaseUIHandler.
     */
    @Override
    public void endActivityIndicator(PolicyAction action, Map<String, Object> info) {
    }

    @Override
    public void startActivityIndicator(PolicyAction action, Map<String, Object> info) {
    }

    @Override
    public void controlFlowCancelled(Map<String, Object> info) {
    }

    @Override
    public UIAuthenticatorSession<FingerprintInput> createFingerprintAuthSession(String authenticatorId, String selector) {
        // The session comes from a static factory, so no callback is attached to the session
        // itself; prompting goes through the controller below.
        return FingerprintAuthenticator.createSession();
    }

    @Override
    public PromiseFuture<ControlRequest, Void> controlOptionForCancellationRequestInSession(List<ControlRequestType> options, UIAuthenticatorSession<InputResponseType> authenticatorSession) {
        // The offered options and the session are ignored, and the answer comes from
        // CancellationRequest.create() on every cancellation.
        return CancellationRequest.create();
    }

    @Override
    public FingerprintPromptController createFingerprintPromptController(UIAuthenticatorSession<FingerprintInput> uiAuthenticatorSession) {
        // The SDK asks for a controller per fingerprint session, and each one gets the callback
        // passed at construction.
        return FingerprintAuthenticator.promptController(fingerprintCallback);
    }

}
