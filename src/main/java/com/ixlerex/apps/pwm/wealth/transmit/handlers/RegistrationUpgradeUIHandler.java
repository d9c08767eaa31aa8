/*
 * Supplies the Transmit SDK with two kinds of session during a registration upgrade: password
 * entry and change-password forms. Each is built fresh around a callback fixed at construction. No
 * other session factory is overridden here. Activity indicator and flow cancellation notifications
 * are ignored.
 */
package com.ixlerex.apps.pwm.wealth.transmit.handlers;

import com.ixlerex.apps.pwm.wealth.dialog.DialogDisplayer;
import com.ixlerex.apps.pwm.wealth.transmit.authenticators.ChangePasswordAuthenticator;
import com.ixlerex.apps.pwm.wealth.transmit.authenticators.PasswordAuthenticator;
import com.ts.mobile.sdk.PasswordInput;
import com.ts.mobile.sdk.PolicyAction;
import com.ts.mobile.sdk.UIAuthenticatorSession;
import com.ts.mobile.sdk.UIFormSession;

import java.util.Map;

import org.json.JSONObject;

public class RegistrationUpgradeUIHandler extends BaseUIHandler {

    private final PasswordUIHandlerCallback passwordCallback;
    private final ChangePasswordUIHandlerCallback changePasswordCallback;

    /**
     * Creates an instance of {@link RegistrationUpgradeUIHandler}.
     *
     * @param dialogDisplayer   the dialog displayer
     * @param passwordCallback  the password callback
     * @param changePwdCallback the change password callback
     */
    public RegistrationUpgradeUIHandler(DialogDisplayer dialogDisplayer,
                                        final PasswordUIHandlerCallback passwordCallback,
                                        final ChangePasswordUIHandlerCallback changePwdCallback) {
        super(dialogDisplayer);
        this.passwordCallback = passwordCallback;
        this.changePasswordCallback = changePwdCallback;
    }

    @Override
    public UIAuthenticatorSession<PasswordInput> createPasswordAuthSession(final String pId,
                                                                           final String pError) {
        // The id and error are ignored, and each call gets a new session bound to the same
        // password callback.
        return new PasswordAuthenticator(passwordCallback);
    }

    @Override
    public UIFormSession createFormSession(final String pFormId, final JSONObject pFormData) {
        // The form id and data are ignored, so every form in this flow becomes a change-password
        // session, including a form id the registration handler would route to its bind-method
        // session.
        return new ChangePasswordAuthenticator(changePasswordCallback);
    }

    /**
     * No-ops: no activity or cancellation UI comes from this handler.
     */
    @Override
    public void startActivityIndicator(final PolicyAction action, final Map<String, Object> parameters) {}

    @Override
    public void endActivityIndicator(final PolicyAction action, final Map<String, Object> parameters) {}

    @Override
    public void controlFlowCancelled(final Map<String, Object> parameters) {}
}
