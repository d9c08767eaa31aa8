/*
 * Runs first-time device registration. It resets any SDK session and stored data, asks for a
 * username, binds the device through the Transmit SDK, exchanges the resulting token with the
 * server, and then moves on to fingerprint setup or terms acceptance. The SDK drives its screens
 * through a RegistrationUIHandler that calls back into this activity. Policy rejections either
 * return to the username screen or show an error that restarts the whole activity. A missing
 * connection during the exchange restarts from initialize().
 */
package com.ixlerex.apps.pwm.wealth.activities.registration;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.ixlerex.apps.pwm.wealth.activities.policy.BasePolicyActivity;
import com.ixlerex.apps.pwm.wealth.activities.terms.AcceptTermsAndConditionsActivity;
import com.ixlerex.apps.pwm.wealth.api.authentication.AuthenticationApi;
import com.ixlerex.apps.pwm.wealth.api.authentication.endpoints.ExchangeToken;
import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.app.Wealth;
import com.ixlerex.apps.pwm.wealth.base.BaseParameters;
import com.ixlerex.apps.pwm.wealth.dialog.ErrorDialog;
import com.ixlerex.apps.pwm.wealth.statistics.Stats;
import com.ixlerex.apps.pwm.wealth.transmit.handlers.RegistrationUIHandler;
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

public class RegistrationActivity extends BasePolicyActivity<BaseParameters>
{
    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Constructor
    ////////////////////////////////////////////////////////////////////////////////////////////////

    public static Intent intent(Context context)
    {
        return new Intent(context, RegistrationActivity.class);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // BaseActivity
    ////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    protected void initialize()
    {
        // Each registration starts from a logged-out SDK with cleared data; the no-internet retry
        // re-enters here for the same reset.
        TransmitUtils.logout(null);
        TransmitUtils.clearData();

        openUsernameScreen();
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // RegistrationUsernameView
    ////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onUsernameSubmitted(String username)
    {
        showLoading();
        inputUsername = username;

        Logger.debug("Start policy 'BIND' - Locking/Unlocking");
        TransmitSDKXm transmitSDK        = TransmitSDK.getInstance();
        // This activity fills all six handler roles, so every screen the SDK asks for during
        // binding is served by this activity and the classes it extends.
        RegistrationUIHandler uiHandler  = new RegistrationUIHandler(this, this, this, this, this, this);
        HashMap<String, Object> userData = new HashMap<>();

        transmitSDK.setUiHandler(uiHandler);
        transmitSDK.bind(username, new TransmitUtils.Parameters().userLanguage().build(), userData).addListener(new ObservableFuture.Listener<AuthenticationResult, AuthenticationError>()
        {
            @Override
            public void onComplete(AuthenticationResult result)
            {
                // Save the device id
                String token    = result.getToken();
                // The device id saved locally is read from the JWT token, while the exchange below
                // uses the id reported by the result object. An empty JWT id is simply not saved.
                String deviceId = JWT.deviceId(token);
                if (!TextUtils.isEmpty(deviceId))
                {
                    new SecuredPreferences().saveDeviceId(deviceId);
                }

                // Exchange the token for an access token
                exchangeToken(result.getDeviceId(), result.getToken(), username);
            }

            @Override
            public void onReject(AuthenticationError error)
            {
                hideLoading();

                AuthenticationErrorCode errorCode = error.getErrorCode();
                Logger.error("onReject", errorCode + ": " + error.getMessage());
                // A user cancel only hides loading and leaves the current screen as it is; every
                // other code goes to onPolicyError.
                if (errorCode != AuthenticationErrorCode.UserCanceled)
                {
                    onPolicyError(errorCode);
                }
            }
        });
    }

    private void onPolicyError(AuthenticationErrorCode errorCode)
    {
        TransmitUtils.clearData();

        // Communication errors and unrecognised codes end the same way: an error dialog whose
        // action restarts the activity through onCancelPolicy. Only codes that TransmitUtils
        // treats as policy errors return to the username screen.
        if (errorCode == AuthenticationErrorCode.Communication)
        {
            // Show 'Unknown error'
            showUnknownError(this::onCancelPolicy);
        }
        else if (TransmitUtils.isPolicyError(errorCode))
        {
            // Go back to username screen
            openUsernameScreen();
        }
        else
        {
            // Show 'Unknown error'
            showUnknownError(this::onCancelPolicy);
        }

        Stats.registrationFailure();
    }

    @Override
    public void onCancelPolicy()
    {
        // Cancels the SDK flow, then replaces this activity with a fresh instance whose
        // initialize() clears data again.
        TransmitUtils.cancelFlow();

        finishActivity();
        startActivity(intent(this));

        Stats.registrationFailure();
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Exchange token
    ////////////////////////////////////////////////////////////////////////////////////////////////

    private void exchangeToken(String deviceId, String token, String uid)
    {
        AuthenticationApi.getInstance().exchangeToken(deviceId, token, uid, new ApiRequest.ClientCallback<ExchangeToken.Result, RequestError>()
        {
            @Override
            public void success(ExchangeToken.Result result)
            {
                hideLoading();

                SecuredPreferences preferences = new SecuredPreferences();
                // The uid passed in is the username that was submitted to bind, so that username
                // is stored as the registered one.
                preferences.saveRegisteredUsername(uid);
                preferences.saveUserId(result.userPicUniqueId);

                tokenExchanged(result.authenticationLevel);
            }

            @Override
            public void error(RequestError error)
            {
                hideLoading();

                if (error.type() == RequestError.Type.NO_INTERNET)
                {
                    // Without a connection, the dialog's action reruns initialize(), which logs
                    // out and clears data before showing the username screen again. Other errors
                    // close the activity through the dialog.
                    ErrorDialog.showNetworkNoConnectionError(RegistrationActivity.this, () ->
                    {
                        // Restart the registration
                        initialize();
                    });
                }
                else
                {
                    // Show 'Unknown error'
                    showUnknownError(RegistrationActivity.this::finishActivity);
                }
            }
        });
    }

    /**
     * Marks the session as logged in at the server-reported level and reloads features before the
     * next screen is chosen and started.
     */
    private void tokenExchanged(int level)
    {
        // 1 - Define that the login already occurred
        Wealth.sessionManager().login(level);
        // 1 - Reload features enabled
        Features.reload();

        // 2 - Fingerprint or AcceptTerms?
        if (Fingerprint.isAvailable(this))
        {
            // The arguments are register, inRegistration, inUpgrade and prompt. The fingerprint
            // screen therefore enables biometrics and then continues to terms acceptance itself.
            startActivity(RegistrationFingerprintActivity.intent(this, true, true, false, true));
        }
        else
        {
            startActivity(AcceptTermsAndConditionsActivity.intent(this, true));
        }

        // Called after the next screen is started; it finishes this activity and those below it
        // with the same affinity, so Back cannot lead into registration again.
        ActivityCompat.finishAffinity(this);

        Stats.registrationSuccess();
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // BaseActivity
    ////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        finishActivity();
    }
}
