/*
 * Adapts the SDK's UI hooks for approving pending requests. Whenever a policy needs user input,
 * the SDK calls the matching override. That override returns an authenticator or session bound to
 * one of the five callbacks passed in, so approvals, passwords, password change forms, one-time
 * codes and fingerprints each reach their own callback. Cancellation and authenticator choice go
 * to shared factory helpers with no callback. The callbacks are final fields set once at
 * construction, and the activity indicator and cancelled-flow hooks are left empty.
 */
package com.ixlerex.apps.pwm.wealth.transmit.handlers;

import com.ixlerex.apps.pwm.wealth.dialog.DialogDisplayer;
import com.ixlerex.apps.pwm.wealth.transmit.authenticators.ApprovalAuthenticator;
import com.ixlerex.apps.pwm.wealth.transmit.authenticators.CancellationRequest;
import com.ixlerex.apps.pwm.wealth.transmit.authenticators.ChangePasswordAuthenticator;
import com.ixlerex.apps.pwm.wealth.transmit.authenticators.FingerprintAuthenticator;
import com.ixlerex.apps.pwm.wealth.transmit.authenticators.PasswordAuthenticator;
import com.ixlerex.apps.pwm.wealth.transmit.authenticators.SelectAuthenticator;
import com.ixlerex.apps.pwm.wealth.transmit.authenticators.TokenAuthenticator;
import com.ts.mobile.sdk.AuthenticationOption;
import com.ts.mobile.sdk.AuthenticatorSelectionResult;
import com.ts.mobile.sdk.ControlRequest;
import com.ts.mobile.sdk.ControlRequestType;
import com.ts.mobile.sdk.FingerprintInput;
import com.ts.mobile.sdk.FingerprintPromptController;
import com.ts.mobile.sdk.InputResponseType;
import com.ts.mobile.sdk.OtpTarget;
import com.ts.mobile.sdk.PasswordInput;
import com.ts.mobile.sdk.PolicyAction;
import com.ts.mobile.sdk.UIApprovalsSession;
import com.ts.mobile.sdk.UIAuthenticatorSession;
import com.ts.mobile.sdk.UIAuthenticatorSessionOtp;
import com.ts.mobile.sdk.UIFormSession;
import com.ts.mobile.sdk.util.PromiseFuture;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Handler for Transmit SDK UI hooks, customised for the Approvals use case.
 */
public class ApprovalUIHandler extends BaseUIHandler {

    /**
     * Only used by createApprovalsSession to build the session for pending approvals.
     */
    private final BaseUIHandler.ApprovalUIHandlerCallback approvalCallback;

    private final BaseUIHandler.PasswordUIHandlerCallback passwordCallback;

    /**
     * Used for form sessions, so every form the SDK requests is handled as a password change.
     */
    private final BaseUIHandler.ChangePasswordUIHandlerCallback changePasswordCallback;

    private final BaseUIHandler.TokenUIHandlerCallback tokenCallback;

    private final BaseUIHandler.FingerprintUIHandlerCallback fingerprintCallback;

    /**
     * Arguments are stored as given, without null checks; the dialog displayer is kept by the base
     * class.
     */
    public ApprovalUIHandler(final DialogDisplayer dialogDisplayer,
                             final ApprovalUIHandlerCallback approvalCallback,
                             final PasswordUIHandlerCallback passwordCallback,
                             final ChangePasswordUIHandlerCallback changePasswordCallback,
                             final TokenUIHandlerCallback tokenCallback,
                             final FingerprintUIHandlerCallback fingerprintCallback) {
        super(dialogDisplayer);
        this.approvalCallback = approvalCallback;
        this.passwordCallback = passwordCallback;
        this.changePasswordCallback = changePasswordCallback;
        this.tokenCallback = tokenCallback;
        this.fingerprintCallback = fingerprintCallback;
    }

    /**
     * Handle a cancellation request received during an authenticator session.
     */
    @Override
    public PromiseFuture<ControlRequest, Void> controlOptionForCancellationRequestInSession(
            final List<ControlRequestType> options,
            final UIAuthenticatorSession<InputResponseType> session) {
        // Options and session are ignored, so every cancellation in this flow gets the same
        // request.
        return CancellationRequest.create();
    }

    /**
     * Let the user select which authenticator he/she wants to use.
     */
    @Override
    public PromiseFuture<AuthenticatorSelectionResult, Void> selectAuthenticator(
            final List<AuthenticationOption> options,
            final PolicyAction action,
            final Map<String, Object> context) {
        // Only the option list is forwarded; the policy action and context play no part in the
        // choice.
        return SelectAuthenticator.create(options);
    }

    /**
     * When a password is requested, return an instance of a PasswordAuthenticator
     */
    @Override
    public UIAuthenticatorSession<PasswordInput> createPasswordAuthSession(final String title, final String message) {
        // Each call builds a new PasswordAuthenticator, so no instance is shared between prompts;
        // title and message are dropped.
        return new PasswordAuthenticator(passwordCallback);
    }

    /**
     * When a form session is requested, return an instance of a ChangePasswordAuthenticator
     */
    @Override
    public UIFormSession createFormSession(final String title, final JSONObject formData) {
        // Title and formData are ignored, so whatever form the server sends, the change password
        // authenticator handles it.
        return new ChangePasswordAuthenticator(changePasswordCallback);
    }

    /**
     * When an OTP is requested, return an object that implements UIAuthenticatorSessionOtp
     */
    @Override
    public UIAuthenticatorSessionOtp createOtpAuthSession(final String title, final String deliveryInfo,
                                                          List<OtpTarget> possibleTargetInfo,
                                                          OtpTarget currentTarget) {
        // Delivery info, possible targets and the current target are not passed on; the session
        // gets only the token callback and the flag true.
        return new TokenAuthenticator(tokenCallback, true);
    }

    @Override
    public UIApprovalsSession createApprovalsSession(final String title) {
        // The title from the SDK is not used; each call returns a new session bound to the
        // approval callback.
        return new ApprovalAuthenticator(approvalCallback);
    }

    /**
     * Creating Fingerprint Prompt Controller which will be responsible for displaying the fingerprint prompt
     * dialog and triggering Android system to check the finger scan.
     */
    @Override
    public FingerprintPromptController createFingerprintPromptController(final UIAuthenticatorSession<FingerprintInput> session) {
        // The session argument is unused; the controller is built from the fingerprint callback
        // alone.
        return FingerprintAuthenticator.promptController(fingerprintCallback);
    }

    /**
     * Create a UIAuthenticatorSession object whose input will be received from FingerprintAuthenticator.
     */
    @Override
    public UIAuthenticatorSession<FingerprintInput> createFingerprintAuthSession(final String title, final String message) {
        // Title and message are not used, and no callback from this handler is passed in.
        return FingerprintAuthenticator.createSession();
    }

    /**
     * Empty, so no busy indicator is shown between steps.
     */
    @Override
    public void startActivityIndicator(final PolicyAction action, final Map<String, Object> context) {
    }

    @Override
    public void endActivityIndicator(final PolicyAction action, final Map<String, Object> context) {
    }

    /**
     * No cleanup runs here when the SDK cancels the flow.
     */
    @Override
    public void controlFlowCancelled(final Map<String, Object> context) {
    }


}
