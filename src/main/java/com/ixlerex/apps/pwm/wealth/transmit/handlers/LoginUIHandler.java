/*
 * Supplies the Transmit SDK with a UI session for each login step, and wires each session to one
 * of four callbacks fixed at construction. The form ids, errors and OTP targets the SDK passes in
 * are ignored, so the session returned depends only on which method the SDK calls. Cancellation
 * and authenticator choice are handed to static factories. Activity indicator and flow
 * cancellation notifications are ignored.
 */
package com.ixlerex.apps.pwm.wealth.transmit.handlers;

import com.ixlerex.apps.pwm.wealth.dialog.DialogDisplayer;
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
import com.ts.mobile.sdk.UIAuthenticatorSession;
import com.ts.mobile.sdk.UIAuthenticatorSessionOtp;
import com.ts.mobile.sdk.UIFormSession;
import com.ts.mobile.sdk.util.PromiseFuture;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class LoginUIHandler extends BaseUIHandler {

    /**
     * The four callbacks are final and shared by every session this handler creates, so sessions
     * from repeated calls all report to the same listener.
     */
    private final TokenUIHandlerCallback tokenCallback;
    private final PasswordUIHandlerCallback passwordCallback;
    private final ChangePasswordUIHandlerCallback changePasswordCallback;
    private final FingerprintUIHandlerCallback fingerprintCallback;

    /**
     * Creates an instance of {@link LoginUIHandler}.
     *
     * @param dialogDisplayer     the dialog displayer
     * @param tokenCallback       the token callback
     * @param passwordCallback    the password callback
     * @param changePwdCallback   the change password callback
     * @param fingerprintCallback the fingerprint callback
     */
    public LoginUIHandler(final DialogDisplayer dialogDisplayer,
                          final TokenUIHandlerCallback tokenCallback,
                          final PasswordUIHandlerCallback passwordCallback,
                          final ChangePasswordUIHandlerCallback changePwdCallback,
                          final FingerprintUIHandlerCallback fingerprintCallback) {
        super(dialogDisplayer);
        this.tokenCallback = tokenCallback;
        this.passwordCallback = passwordCallback;
        this.changePasswordCallback = changePwdCallback;
        this.fingerprintCallback = fingerprintCallback;
    }

    /**
     * Dialog-only constructor: all four callbacks are null, so every token, password,
     * change-password and fingerprint session created later receives a null callback.
     */
    public LoginUIHandler(final DialogDisplayer dialogDisplayer) {
        this(dialogDisplayer, null, null, null, null);
    }

    @Override
    public PromiseFuture<ControlRequest, Void> controlOptionForCancellationRequestInSession(final List<ControlRequestType> controlRequestTypeList,
                                                                                            final UIAuthenticatorSession<InputResponseType> uiAuthenticatorSession) {
        // The allowed request types and the session are both ignored, and the answer comes
        // entirely from CancellationRequest.
        return CancellationRequest.create();
    }

    @Override
    public PromiseFuture<AuthenticatorSelectionResult, Void> selectAuthenticator(final List<AuthenticationOption> authenticationOptions,
                                                                                 final PolicyAction policyAction,
                                                                                 final Map<String, Object> parameters) {
        // Only the option list is passed on; the policy action and parameters play no part in the
        // choice.
        return SelectAuthenticator.create(authenticationOptions);
    }

    @Override
    public UIAuthenticatorSessionOtp createOtpAuthSession(final String formId,
                                                           final String error,
                                                           final List<OtpTarget> availableOtpTargets,
                                                           final OtpTarget defaultOtpTarget) {
        // Each call builds a new TokenAuthenticator with false as its second argument. The OTP
        // targets, the default target and any error text are not passed on.
        return new TokenAuthenticator(tokenCallback, false);
    }

    @Override
    public UIAuthenticatorSession<PasswordInput> createPasswordAuthSession(final String formId,
                                                                           final String error) {
        // The error from a previous attempt is dropped, so a retry gets a fresh session built only
        // from the password callback.
        return new PasswordAuthenticator(passwordCallback);
    }

    @Override
    public UIFormSession createFormSession(final String formId, final JSONObject formDescriptor) {
        // Every form id gets a change-password session, unlike the registration handler, which
        // dispatches on the id. The form descriptor is not used.
        return new ChangePasswordAuthenticator(changePasswordCallback);
    }

    @Override
    public FingerprintPromptController createFingerprintPromptController(final UIAuthenticatorSession<FingerprintInput> uiAuthenticatorSession) {
        // The fingerprint callback goes to the prompt controller, while
        // createFingerprintAuthSession builds its session without any callback.
        return FingerprintAuthenticator.promptController(fingerprintCallback);
    }

    @Override
    public UIAuthenticatorSession<FingerprintInput> createFingerprintAuthSession(final String formId,
                                                                                 final String error) {
        // The form id and error are ignored here as well.
        return FingerprintAuthenticator.createSession();
    }

    /**
     * These three overrides are no-ops, so spinners and flow cancellation produce no UI from this
     * handler.
     */
    @Override
    public void startActivityIndicator(PolicyAction policyAction, Map<String, Object> parameters) {}

    @Override
    public void endActivityIndicator(PolicyAction policyAction, Map<String, Object> parameters) {}

    @Override
    public void controlFlowCancelled(Map<String, Object> parameters) {}
}
