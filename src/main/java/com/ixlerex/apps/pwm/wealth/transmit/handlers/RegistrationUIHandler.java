/*
 * Supplies UI sessions to the Transmit SDK during registration and wires each one to one of five
 * callbacks fixed at construction. OTP, QR scan and password requests each get a fresh
 * authenticator. Form requests are routed by form id to a change-password session, a bind-method
 * session or a fallback session. Form ids other than the two it knows are completed without any
 * user interaction. Activity indicator and flow cancellation notifications are ignored.
 */
package com.ixlerex.apps.pwm.wealth.transmit.handlers;

import android.text.TextUtils;

import com.ixlerex.apps.pwm.wealth.dialog.DialogDisplayer;
import com.ixlerex.apps.pwm.wealth.transmit.authenticators.BindMethodAuthenticator;
import com.ixlerex.apps.pwm.wealth.transmit.authenticators.ChangePasswordAuthenticator;
import com.ixlerex.apps.pwm.wealth.transmit.authenticators.PasswordAuthenticator;
import com.ixlerex.apps.pwm.wealth.transmit.authenticators.QrCodeAuthenticator;
import com.ixlerex.apps.pwm.wealth.transmit.authenticators.TokenAuthenticator;
import com.ts.mobile.sdk.FormInput;
import com.ts.mobile.sdk.OtpTarget;
import com.ts.mobile.sdk.PasswordInput;
import com.ts.mobile.sdk.PolicyAction;
import com.ts.mobile.sdk.ScanQrSession;
import com.ts.mobile.sdk.UIAuthenticatorSession;
import com.ts.mobile.sdk.UIAuthenticatorSessionOtp;
import com.ts.mobile.sdk.UIFormSession;
import com.ts.mobile.sdk.util.PromiseFuture;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class RegistrationUIHandler extends BaseUIHandler {

    /**
     * The callbacks are shared by every session this handler builds, so repeated requests report
     * to the same listeners.
     */
    private final TokenUIHandlerCallback tokenCallback;
    private final PasswordUIHandlerCallback passwordCallback;
    private final ChangePasswordUIHandlerCallback changePasswordCallback;
    private final BindMethodUIHandlerCallback bindMethodCallback;
    private final QrCodeUIHandlerCallBack qrCodeUIHandlerCallBack;

    /**
     * Creates an instance of {@link RegistrationUIHandler}.
     *
     * @param dialogDisplayer   the dialog displayer
     * @param tokenCallback     the token callback
     * @param passwordCallback  the password callback
     * @param changePwdCallback the change password callback
     * @param bindCallback      the bind callback
     * @param qrCodeUIHandlerCallBack the qr code callback
     */
    public RegistrationUIHandler(final DialogDisplayer dialogDisplayer,
                                 final TokenUIHandlerCallback tokenCallback,
                                 final PasswordUIHandlerCallback passwordCallback,
                                 final ChangePasswordUIHandlerCallback changePwdCallback,
                                 final BindMethodUIHandlerCallback bindCallback,
                                 final QrCodeUIHandlerCallBack qrCodeUIHandlerCallBack) {
        super(dialogDisplayer);
        this.tokenCallback = tokenCallback;
        this.passwordCallback = passwordCallback;
        this.changePasswordCallback = changePwdCallback;
        this.bindMethodCallback = bindCallback;
        this.qrCodeUIHandlerCallBack = qrCodeUIHandlerCallBack;
    }

    @Override
    public UIAuthenticatorSessionOtp createOtpAuthSession(final String pId,
                                                           final String pError,
                                                           final List<OtpTarget> pOtpTargets,
                                                           final OtpTarget pDefaultOtpTarget) {
        // As in login, the OTP targets and error are not passed on; only the token callback and
        // false reach the authenticator.
        return new TokenAuthenticator(tokenCallback, false);
    }

    @Override
    public ScanQrSession createScanQrSession(PolicyAction action, Map<String, Object> parameters) {
        // The action and parameters are ignored, and each scan request gets a new QR session bound
        // to the same callback.
        return new QrCodeAuthenticator(qrCodeUIHandlerCallBack);
    }

    @Override
    public UIAuthenticatorSession<PasswordInput> createPasswordAuthSession(final String pId,
                                                                           final String pError) {
        // The error from a previous attempt is dropped; each call builds a new session from the
        // password callback alone.
        return new PasswordAuthenticator(passwordCallback);
    }

    @Override
    public UIFormSession createFormSession(final String pFormId, final JSONObject pFormData) {
        // TextUtils.equals is null-safe, so a null form id matches neither branch and falls
        // through to the fallback session.
        if (TextUtils.equals(pFormId, "change_password")) {
            return new ChangePasswordAuthenticator(changePasswordCallback);
        } else if (TextUtils.equals(pFormId, "choose_authentication_method_form")) {
            // Only the bind-method session receives the form data; the change-password session is
            // built from its callback alone.
            return new BindMethodAuthenticator(bindMethodCallback, pFormData);
        }
        // Fallback for any other form id: its lifecycle calls do nothing and the form is answered
        // at once.
        return new UIFormSession() {
            @Override
            public void startSession(final Map<String, Object> map, final PolicyAction policyAction) {}

            @Override
            public void endSession() {}

            @Override
            public void onContinue(final JSONObject plainChanges) {}

            @Override
            public void onError(final JSONObject plainChanges) {}

            @Override
            public PromiseFuture<FormInput, Void> promiseFormInput() {
                final PromiseFuture<FormInput, Void> promiseFuture = new PromiseFuture<>();
                // Completes immediately with a submission request that carries an empty JSON
                // object. An unknown form is therefore submitted with no fields, and the flow
                // continues without showing anything.
                promiseFuture.complete(FormInput.createFormInputSubmissionRequest(new JSONObject()));
                return promiseFuture;
            }
        };
    }

    /**
     * No-ops: no spinner and no reaction to flow cancellation.
     */
    @Override
    public void startActivityIndicator(final PolicyAction action, final Map<String, Object> parameters) {}

    @Override
    public void endActivityIndicator(final PolicyAction action, final Map<String, Object> parameters) {}

    @Override
    public void controlFlowCancelled(final Map<String, Object> parameters) {}
}
