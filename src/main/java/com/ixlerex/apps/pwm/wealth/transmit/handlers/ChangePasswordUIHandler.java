/*
 * Routes a change-password flow to app screens. Password prompts go to a PasswordAuthenticator and
 * form requests to a ChangePasswordAuthenticator, each built with a callback given at
 * construction. It silences the inherited activity-indicator and cancellation hooks, while policy
 * rejections still get BaseUIHandler's dialogs.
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

public class ChangePasswordUIHandler extends BaseUIHandler {
    private final PasswordUIHandlerCallback passwordCallback;
    private final ChangePasswordUIHandlerCallback changePasswordCallback;

    public ChangePasswordUIHandler(DialogDisplayer dialogDisplayer,
                                   PasswordUIHandlerCallback passwordCallback,
                                   ChangePasswordUIHandlerCallback changePasswordCallback) {
        super(dialogDisplayer);
        this.passwordCallback = passwordCallback;
        this.changePasswordCallback = changePasswordCallback;
    }

    /**
     * The empty bodies skip both BaseUIHandler's logging and the default indicator, so the screen
     * shows its own progress.
     */
    @Override
    public void endActivityIndicator(PolicyAction action, Map<String, Object> info) {
    }

    @Override
    public void startActivityIndicator(PolicyAction action, Map<String, Object> info) {
    }

    /**
     * Cancelling the flow therefore triggers no default handling here.
     */
    @Override
    public void controlFlowCancelled(Map<String, Object> info) {
    }

    /**
     * A new authenticator is built on every call, and each one reports to the same password
     * callback.
     */
    @Override
    public UIAuthenticatorSession<PasswordInput> createPasswordAuthSession(String authenticatorId, String selector) {
        return new PasswordAuthenticator(passwordCallback);
    }

    /**
     * The title and form JSON are ignored; the callback screen alone renders the form.
     */
    @Override
    public UIFormSession createFormSession(String title, JSONObject jsonObject) {
        return new ChangePasswordAuthenticator(changePasswordCallback);
    }
}
