/*
 * Runs the SDK login policy for a requested scope, then exchanges the SDK result for an app
 * session. launchPolicy installs a LoginUIHandler before starting the login promise, so the
 * password and location callbacks reach this activity and fill the input fields read later. On
 * completion, loginComplete updates the remembered username and exchangeToken calls the backend.
 * Then either setLocation or closeScreen ends with RESULT_LOGIN_SUCCESSFUL. Rejections lead to an
 * app reset, a relaunch, a silent stop or error handling.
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
import com.ixlerex.apps.pwm.wealth.api.settings.SettingsApi;
import com.ixlerex.apps.pwm.wealth.app.Wealth;
import com.ixlerex.apps.pwm.wealth.base.BaseParameters;
import com.ixlerex.apps.pwm.wealth.dialog.ErrorDialog;
import com.ixlerex.apps.pwm.wealth.dialog.SuccessDialog;
import com.ixlerex.apps.pwm.wealth.helpers.ActivityHelper;
import com.ixlerex.apps.pwm.wealth.model.settings.SettingsGlobal;
import com.ixlerex.apps.pwm.wealth.statistics.Stats;
import com.ixlerex.apps.pwm.wealth.transmit.handlers.BaseUIHandler;
import com.ixlerex.apps.pwm.wealth.transmit.handlers.LoginUIHandler;
import com.ixlerex.apps.pwm.wealth.utils.Features;
import com.ixlerex.apps.pwm.wealth.utils.Logger;
import com.ixlerex.apps.pwm.wealth.utils.NormalPreferences;
import com.ixlerex.apps.pwm.wealth.utils.SecuredPreferences;
import com.ixlerex.apps.pwm.wealth.utils.TransmitUtils;
import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.AuthenticationErrorCode;
import com.ts.mobile.sdk.AuthenticationResult;
import com.ts.mobile.sdk.InputOrControlResponse;
import com.ts.mobile.sdk.PasswordInput;
import com.ts.mobile.sdk.TransmitSDK;
import com.ts.mobile.sdk.TransmitSDKXm;
import com.ts.mobile.sdk.util.ObservableFuture;
import com.ts.mobile.sdk.util.PromiseFuture;

@SuppressWarnings("ConstantConditions")
public class RegistrationLoginActivity extends BasePolicyActivity<RegistrationLoginActivity.Parameters> {

    // region - Parameters

    public static class Parameters extends BaseParameters {

        private static final String EXTRA_SCOPE = "EXTRA_SCOPE";
        private static final String EXTRA_MANUAL = "EXTRA_MANUAL";

        @Parameter(EXTRA_SCOPE)
        public Scope scope;

        /**
         * manual picks the branch in onCancelPolicy and is unboxed there, so callers must always
         * supply a value.
         */
        @Parameter(EXTRA_MANUAL)
        public Boolean manual;
    }

    // endregion

    // region - Callbacks

    public static final int RESULT_LOGIN_SUCCESSFUL = 2;

    // endregion

    // region - Data

    private String inputLocationCode;
    /**
     * Together with inputLocationCode, this is filled by onLocationChanged during the policy and
     * read after the token exchange. The location is saved and sent to the settings API only when
     * both values are non-empty.
     */
    private String inputLocationName;

    // endregion

    // region - Intents

    public static Intent intent(Context context, Scope scope, Boolean manual) {
        Intent intent = new Intent(context, RegistrationLoginActivity.class);
        // SINGLE_TOP reuses an instance already at the top of the task instead of stacking a
        // second login screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(Parameters.EXTRA_SCOPE, scope);
        intent.putExtra(Parameters.EXTRA_MANUAL, manual);
        return intent;
    }

    // endregion

    // region - Initialization

    @Override
    protected Parameters parametersContainer() {
        return new Parameters();
    }

    @Override
    protected void initialize() {
        launchPolicy(parameters.scope, true);
    }

    private void launchPolicy(Scope scope, boolean invoke) {
        Logger.debug("Start policy 'LOGIN: invoke=" + invoke + "' - Locking/Unlocking");
        BaseUIHandler uiHandler = new LoginUIHandler(this, this, this, this, this);
        TransmitSDKXm sdk = TransmitSDK.getInstance();
        // The handler must be set before the login promise starts, because the SDK drives the
        // password and location prompts through it.
        sdk.setUiHandler(uiHandler);

        TransmitUtils.loginPromise(scope, invoke).addListener(new ObservableFuture.Listener<AuthenticationResult, AuthenticationError>() {
            @Override
            public void onComplete(AuthenticationResult result) {
                loginComplete(result.getDeviceId(), result.getToken(), TransmitUtils.boundedUser());
            }

            @Override
            public void onReject(AuthenticationError error) {
                AuthenticationErrorCode code = error.getErrorCode();
                Logger.error("onReject", code + ": " + error.getMessage());

                // The order matters. A broken device binding resets the app. SessionRequired
                // relaunches only once, because the retry passes invoke=false and a second
                // SessionRequired then falls through. A retry flagged by the UI handler repeats
                // the same call. A user cancel ends silently. Anything else goes to onPolicyError.
                if (code == AuthenticationErrorCode.InvalidDeviceBinding) {
                    ActivityHelper.resetApp(RegistrationLoginActivity.this);
                } else if (code == AuthenticationErrorCode.SessionRequired && invoke) {
                    launchPolicy(scope, false);
                } else if (uiHandler.isRejectionRetry()) {
                    launchPolicy(scope, invoke);
                } else if (code != AuthenticationErrorCode.UserCanceled) {
                    onPolicyError(code);
                }
            }
        });
    }

    private void onPolicyError(AuthenticationErrorCode code) {
        // Policy errors close the screen without logging out. Any other code logs out first and
        // counts a login failure before the cancel path runs.
        if (TransmitUtils.isPolicyError(code)) {
            hideLoading();
            cancelFingerprintListener();
            TransmitUtils.cancelFlow();
            finishActivity();
        } else {
            TransmitUtils.logout(() -> {
                hideLoading();
                Stats.loginFailure();
                onCancelPolicy();
            });
        }
    }

    @Override
    public void onCancelPolicy() {
        cancelFingerprintListener();
        TransmitUtils.cancelFlow();
        // For an automatic login, cancelling clears the session and returns to MainActivity. A
        // manual login just closes this screen.
        if (!parameters.manual) {
            Wealth.sessionManager().clearSession();
            startActivity(MainActivity.normalIntent(this));
        } else {
            finishActivity();
        }
    }

    @Override
    public void onLocationChanged(String locationCode, String locationName) {
        inputLocationCode = locationCode;
        inputLocationName = locationName;
    }

    @Override
    public void onPasswordRequested(PromiseFuture<InputOrControlResponse<PasswordInput>, Void> promise) {
        // Keeps the SDK's password promise in the inherited field, so it stays available once the
        // login screen is open.
        passwordPromise = promise;
        openLoginScreen();
    }

    // endregion

    // region - Login

    private void loginComplete(String deviceId, String authId, String boundedUser) {
        SecuredPreferences prefs = new SecuredPreferences();
        // A null inputRememberMe leaves any stored username untouched. True stores the typed
        // username, and false removes it.
        if (inputRememberMe != null) {
            if (inputRememberMe) {
                prefs.saveRememberUsername(inputUsername);
            } else {
                prefs.clearRememberUsername();
            }
        }
        exchangeToken(deviceId, authId, boundedUser);
    }

    private void exchangeToken(String deviceId, String authId, String boundedUser) {
        AuthenticationApi.getInstance().exchangeToken(deviceId, authId, boundedUser, new ApiRequest.ClientCallback<ExchangeToken.Result, RequestError>() {
            @Override
            public void success(ExchangeToken.Result result) {
                SecuredPreferences prefs = new SecuredPreferences();
                // Stores the user id, starts the session at the returned authentication level and
                // reloads features before any screen closes, so later screens see the logged-in
                // state.
                prefs.saveUserId(result.userPicUniqueId);

                Wealth.sessionManager().login(result.authenticationLevel);
                Features.reload();

                if (!TextUtils.isEmpty(inputLocationCode) && !TextUtils.isEmpty(inputLocationName)) {
                    setLocation(inputLocationCode, inputLocationName);
                } else {
                    closeScreen();
                }
            }

            @Override
            public void error(RequestError error) {
                hideLoading();
                // Retrying from the no-internet dialog calls initialize, which reruns the whole
                // login policy and not only the exchange. Other errors end the screen with
                // RESULT_CANCELED.
                if (error.type() == RequestError.Type.NO_INTERNET) {
                    ErrorDialog.showNetworkNoConnectionError(RegistrationLoginActivity.this, () -> {
                        initialize();
                    });
                } else {
                    showUnknownError(() -> {
                        setResult(RESULT_CANCELED);
                        finishActivity();
                    });
                }
            }
        });
    }

    private void closeScreen() {
        hideLoading();
        // The value 2 differs from RESULT_CANCELED (0) and RESULT_OK (-1), so callers can tell a
        // completed login from other outcomes.
        setResult(RESULT_LOGIN_SUCCESSFUL);
        // Only LEVEL_2 logins show the success dialog and record a success statistic, which is
        // counted at once rather than on dismissal. LEVEL_1 finishes immediately.
        if (parameters.scope == Scope.LEVEL_2) {
            SuccessDialog.showLoginSuccessDialog(this, () -> {
                finishActivity();
                NormalPreferences prefs = new NormalPreferences();
                // Fingerprint registration opens only when the user made a choice that differs
                // from the stored setting. For example, true against a stored false starts
                // RegistrationFingerprintActivity with true.
                if (inputRegisterFingerprint != null && prefs.isFingerprintEnabled() != inputRegisterFingerprint) {
                    startActivity(RegistrationFingerprintActivity.intent(this, inputRegisterFingerprint, false, false, false));
                }
            });
            Stats.loginSuccess();
        } else {
            finishActivity();
        }
    }

    private void setLocation(String locationCode, String location) {
        SecuredPreferences prefs = new SecuredPreferences();
        // The location is stored locally before the server call, so it stays saved even if
        // setSettingsGlobal fails.
        prefs.saveLocation(locationCode, location);

        SettingsGlobal global = SettingsGlobal.forLocation(locationCode);
        SettingsApi.getInstance().setSettingsGlobal(global, new ApiRequest.ClientCallback<SettingsGlobal, RequestError>() {
            @Override
            public void success(SettingsGlobal result) {
                closeScreen();
            }

            @Override
            public void error(RequestError error) {
                hideLoading();
                // Same handling as the token exchange: no internet offers a full policy restart,
                // and anything else cancels the screen.
                if (error.type() == RequestError.Type.NO_INTERNET) {
                    ErrorDialog.showNetworkNoConnectionError(RegistrationLoginActivity.this, () -> {
                        initialize();
                    });
                } else {
                    showUnknownError(() -> {
                        setResult(RESULT_CANCELED);
                        finishActivity();
                    });
                }
            }
        });
    }

    // endregion

    // region - Subclasses

    public enum Scope {
        LEVEL_1("level1"),
        LEVEL_2("level2");

        private final String code;

        Scope(String code) {
            this.code = code;
        }

        public String code() {
            return this.code;
        }

        /**
         * Matches with TextUtils.equals, which accepts null. Unknown or null codes fall back to
         * LEVEL_2. For example, "level1" gives LEVEL_1, while "x" gives LEVEL_2.
         */
        public static Scope fromCode(String code) {
            for (Scope scope : values()) {
                if (TextUtils.equals(scope.code, code)) {
                    return scope;
                }
            }
            return LEVEL_2;
        }
    }

    // endregion
}
