/*
 * Runs the SDK's changePassword policy with a ChangePasswordUIHandler installed, so the SDK drives
 * its prompts through this activity. Success shows a confirmation dialog and finishes when it is
 * dismissed. A rejection that needs a session logs out, asks for a LEVEL_1 login and then starts
 * the policy again. Other failures, except a user cancel, show a generic error and cancel the
 * flow.
 */
package com.ixlerex.apps.pwm.wealth.activities.registration;

import android.content.Context;
import android.content.Intent;

import com.ixlerex.apps.pwm.wealth.activities.policy.BasePolicyActivity;
import com.ixlerex.apps.pwm.wealth.base.BaseParameters;
import com.ixlerex.apps.pwm.wealth.dialog.SuccessDialog;
import com.ixlerex.apps.pwm.wealth.transmit.handlers.ChangePasswordUIHandler;
import com.ixlerex.apps.pwm.wealth.utils.Logger;
import com.ixlerex.apps.pwm.wealth.utils.TransmitUtils;
import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.AuthenticationErrorCode;
import com.ts.mobile.sdk.AuthenticationResult;
import com.ts.mobile.sdk.TransmitSDK;
import com.ts.mobile.sdk.TransmitSDKXm;
import com.ts.mobile.sdk.util.ObservableFuture;

import java.util.HashMap;

public class RegistrationUpdatePasswordActivity extends BasePolicyActivity<BaseParameters> {

    public static Intent intent(Context context) {
        return new Intent(context, RegistrationUpdatePasswordActivity.class);
    }

    @Override
    protected void initialize() {
        launchPolicy();
    }

    private void launchPolicy() {
        Logger.debug("Start policy 'CHANGE PASSWORD' - Locking/Unlocking");
        TransmitSDKXm sdk = TransmitSDK.getInstance();
        sdk.setUiHandler(new ChangePasswordUIHandler(this, this, this));

        // The policy receives only the user language as parameters, plus an empty additional map.
        sdk.invokePolicy("changePassword", new TransmitUtils.Parameters().userLanguage().build(), new HashMap<>()).addListener(new ObservableFuture.Listener<AuthenticationResult, AuthenticationError>() {
            @Override
            public void onComplete(AuthenticationResult result) {
                hideLoading();
                SuccessDialog.showChangePassSuccessDialog(dialogDisplayer(), () -> {
                    finish();
                });
            }

            @Override
            public void onReject(AuthenticationError error) {
                hideLoading();
                Logger.error("onReject", error.getErrorCode() + ": " + error.getMessage());
                // A user cancel stops here with no dialog, and the loading indicator is already
                // hidden above.
                if (error.getErrorCode() != AuthenticationErrorCode.UserCanceled) {
                    if (TransmitUtils.requiresSession(error)) {
                        TransmitUtils.logout(() -> {
                            // launchPolicy is passed as the follow-up to the login request, so the
                            // policy restarts from the beginning with a new handler.
                            requestLogin(RegistrationLoginActivity.Scope.LEVEL_1, () -> launchPolicy());
                        });
                    } else {
                        showUnknownError(() -> {
                            onCancelPolicy();
                        });
                    }
                }
            }
        });
    }

    @Override
    public void onCancelPolicy() {
        // Cancels the SDK flow before finishing, so the flow ends together with the screen.
        TransmitUtils.cancelFlow();
        finish();
    }
}
