/*
 * Runs the "qrCodeDeviceOnboarding" policy on the Transmit SDK, with an AddDeviceUIHandler driving
 * the screens of the flow. The result listener only hides loading when the flow completes. On
 * rejection, a user cancel is ignored, an error that needs a session triggers a logout, and any
 * other error shows the generic error. Cancelling or pressing back stops the fingerprint listener
 * and the SDK flow, then finishes the activity.
 */
package com.ixlerex.apps.pwm.wealth.activities.security;

import android.content.Context;
import android.content.Intent;

import com.ixlerex.apps.pwm.wealth.activities.approval.ApprovalsActivity;
import com.ixlerex.apps.pwm.wealth.activities.policy.BasePolicyActivity;
import com.ixlerex.apps.pwm.wealth.transmit.handlers.AddDeviceUIHandler;
import com.ixlerex.apps.pwm.wealth.utils.Logger;
import com.ixlerex.apps.pwm.wealth.utils.TransmitUtils;
import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.AuthenticationErrorCode;
import com.ts.mobile.sdk.AuthenticationResult;
import com.ts.mobile.sdk.TransmitSDK;
import com.ts.mobile.sdk.TransmitSDKXm;
import com.ts.mobile.sdk.util.ObservableFuture;

import java.util.HashMap;

public class AddDevicePolicyActivity extends BasePolicyActivity<ApprovalsActivity.Parameters> {


    public static Intent intent(Context context) {
        return new Intent(context, AddDevicePolicyActivity.class);
    }

    @Override
    protected void initialize() {
        launchPolicy();
    }

    private void launchPolicy() {
        // The activity fills all four callback roles of the handler.
        AddDeviceUIHandler handler = new AddDeviceUIHandler(this, this, this, this);
        TransmitSDKXm sdk = TransmitSDK.getInstance();
        // The handler must be on the shared SDK instance before invokePolicy, or the prompts of
        // this policy would go to whatever handler was set last.
        sdk.setUiHandler(handler);
        sdk.invokePolicy("qrCodeDeviceOnboarding",
                new TransmitUtils.Parameters().userLanguage().build(),
                new HashMap<>())
                .addListener(new ObservableFuture.Listener<AuthenticationResult, AuthenticationError>() {
                    @Override
                    public void onComplete(AuthenticationResult authenticationOutput) {
                        // Completion does not finish the activity here.
                        hideLoading();
                    }

                    @Override
                    public void onReject(AuthenticationError authenticationError) {
                        Logger.error("onReject", authenticationError.getErrorCode() + ": " + authenticationError.getMessage());
                        hideLoading();
                        if (authenticationError.getErrorCode() == AuthenticationErrorCode.UserCanceled) {
                            // DO NOTHING, USER CANCELED
                        } else {
                            if (TransmitUtils.requiresSession(authenticationError)) {
                                // The logout callback is empty, so nothing else happens on this
                                // screen after logging out.
                                TransmitUtils.logout(() -> {
                                });
                            } else {
                                showUnknownError();
                            }
                        }
                    }
                });
    }

    @Override
    public void onCancelPolicy() {
        // The fingerprint listener is cancelled first so it cannot fire while the SDK flow is
        // being torn down.
        cancelFingerprintListener();
        TransmitUtils.cancelFlow();
        finishActivity();
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same cancel path, so the SDK flow is never left running after the
        // screen closes.
        onCancelPolicy();
    }
}
