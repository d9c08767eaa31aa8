/*
 * Upgrades an existing registration by binding the user on the Transmit SDK with the stored device
 * token, then exchanging the bind token with the backend and logging the user in. The username
 * comes from secured preferences when one is remembered, otherwise from the username screen, and
 * both routes meet in invokePolicy. A successful bind clears the stored device token, saves the
 * device id read from the token and calls exchangeToken. tokenExchanged then saves the username
 * and user id, logs the session in, reloads features and opens fingerprint setup or the main
 * screen. On failure the activity finishes, showing the generic error first unless the error is a
 * policy error or a user cancel.
 */
package com.ixlerex.apps.pwm.wealth.activities.registration;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixlerex.apps.pwm.wealth.activities.main.MainActivity;
import com.ixlerex.apps.pwm.wealth.activities.policy.BasePolicyActivity;
import com.ixlerex.apps.pwm.wealth.api.authentication.AuthenticationApi;
import com.ixlerex.apps.pwm.wealth.api.authentication.endpoints.ExchangeToken;
import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.app.Wealth;
import com.ixlerex.apps.pwm.wealth.base.BaseParameters;
import com.ixlerex.apps.pwm.wealth.transmit.handlers.RegistrationUpgradeUIHandler;
import com.ixlerex.apps.pwm.wealth.utils.Features;
import com.ixlerex.apps.pwm.wealth.utils.Fingerprint;
import com.ixlerex.apps.pwm.wealth.utils.JWT;
import com.ixlerex.apps.pwm.wealth.utils.Logger;
import com.ixlerex.apps.pwm.wealth.utils.SecuredPreferences;
import com.ixlerex.apps.pwm.wealth.utils.TransmitUtils;
import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.AuthenticationErrorCode;
import com.ts.mobile.sdk.AuthenticationResult;
import com.ts.mobile.sdk.TransmitSDK;
import com.ts.mobile.sdk.TransmitSDKXm;
import com.ts.mobile.sdk.util.ObservableFuture;

import java.util.HashMap;

public class RegistrationUpgradeActivity extends BasePolicyActivity<BaseParameters> {

    public static Intent intent(Context context) {
        return new Intent(context, RegistrationUpgradeActivity.class);
    }

    @Override
    protected void initialize() {
        openUpgradeScreen();
    }

    @Override
    public void onRegister() {
        // TextUtils.isEmpty is true for both null and "", so a missing remembered name and a blank
        // one both lead to the username screen.
        String rememberedUsername = new SecuredPreferences().getRememberUsername();
        if (TextUtils.isEmpty(rememberedUsername)) {
            openUsernameScreen();
        } else {
            invokePolicy(rememberedUsername);
        }
    }

    @Override
    public void onUsernameSubmitted(String username) {
        invokePolicy(username);
    }

    private void invokePolicy(final String username) {
        showLoading();
        // Kept in the inherited field before the bind starts, so it is already set while the flow
        // runs.
        this.inputUsername = username;

        Logger.debug("Start policy 'BIND WITH DAUTH' - Locking/Unlocking");
        TransmitSDKXm sdk = TransmitSDK.getInstance();
        // The handler is set on the shared SDK instance before bind, so the prompts of this flow
        // reach this activity, which fills all three callback roles.
        sdk.setUiHandler(new RegistrationUpgradeUIHandler(this, this, this));
        SecuredPreferences prefs = new SecuredPreferences();

        // Binds with method DAUTH, passing the stored device token as "dauth" plus the user
        // language, and an empty map as the last argument.
        sdk.bind(username,
                new TransmitUtils.Parameters()
                        .put("method", TransmitUtils.MethodType.DAUTH.toString())
                        .put("dauth", prefs.deviceToken())
                        .userLanguage()
                        .build(),
                new HashMap<>())
                .addListener(new ObservableFuture.Listener<AuthenticationResult, AuthenticationError>() {
                    @Override
                    public void onComplete(AuthenticationResult result) {
                        hideLoading();
                        SecuredPreferences prefs = new SecuredPreferences();
                        // The device token is cleared after a successful bind, so the next bind
                        // does not send it again.
                        prefs.clearDeviceToken();
                        String deviceId = JWT.deviceId(result.getToken());
                        // The id is saved only when the token yields a non-empty one.
                        if (!TextUtils.isEmpty(deviceId)) {
                            prefs.saveDeviceId(deviceId);
                        }
                        // The backend gets the device id reported by the SDK result, not the one
                        // decoded from the JWT above.
                        exchangeToken(result.getDeviceId(), result.getToken(), username);
                    }

                    @Override
                    public void onReject(AuthenticationError authenticationError) {
                        hideLoading();
                        Logger.error("onReject", authenticationError.getErrorCode() + ": " + authenticationError.getMessage());
                        // Policy errors close the screen without a dialog. A user cancel leaves
                        // the screen open with no message. Any other error shows the generic error
                        // with finishActivity as its callback.
                        if (TransmitUtils.isPolicyError(authenticationError.getErrorCode())) {
                            finishActivity();
                        } else if (authenticationError.getErrorCode() != AuthenticationErrorCode.UserCanceled) {
                            showUnknownError(() -> finishActivity());
                        }
                    }
                });
    }

    private void exchangeToken(String devideId, String token, final String username) {
        AuthenticationApi.getInstance()
                .exchangeToken(devideId, token, username, new ApiRequest.ClientCallback<ExchangeToken.Result, RequestError>() {

                    @Override
                    public void success(ExchangeToken.Result result) {
                        // The backend's userPicUniqueId is what gets stored as the user id.
                        tokenExchanged(result.userPicUniqueId, username, result.authenticationLevel);
                    }

                    @Override
                    public void error(RequestError requestError) {
                        // Every API error ends the flow through the generic error, with no retry.
                        showUnknownError(() -> finishActivity());
                    }
                });
    }

    /**
     * The session is logged in only after the username and user id are persisted, and features are
     * reloaded before the next screen opens.
     */
    private void tokenExchanged(String userId, String username, int authenticationLevel) {

        SecuredPreferences prefs = new SecuredPreferences();
        prefs.saveRegisteredUsername(username);

        // USER ID
        prefs.saveUserId(userId);

        // UPDATE USER SESSION
        Wealth.sessionManager().login(authenticationLevel);

        // RELOAD FEATURES
        Features.reload();

        // OPEN NEXT SCREEN
        if (Fingerprint.isAvailable(this)) {
            startActivity(RegistrationFingerprintActivity.intent(this, true, false, true, true));
        } else {
            startActivity(MainActivity.normalIntent(this));
        }

        // Finishing after startActivity takes the upgrade screen off the back stack.
        finishActivity();
    }

    @Override
    public void onCancelPolicy() {
        // The running SDK flow is cancelled before the screen closes, so no SDK prompt outlives
        // the activity.
        TransmitUtils.cancelFlow();
        finishActivity();
    }
}
