/*
 * Registers or removes biometric login by running the Transmit SDK "biometricRegistration" policy,
 * then saves the outcome and leaves the screen. initialize() prepares the view and calls
 * launchPolicy(). The SDK reaches back through FingerprintUIHandler, which hands this activity the
 * prompt listener and any error text. The boolean extras decide the policy input and where
 * closeScreen() goes: terms acceptance during registration, the main screen during an upgrade, or
 * a result code to the caller. A rejection that needs a session logs out, asks for a level-1 login
 * and runs the policy again.
 */
package com.ixlerex.apps.pwm.wealth.activities.registration;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.ixlerex.apps.pwm.wealth.activities.main.MainActivity;
import com.ixlerex.apps.pwm.wealth.activities.terms.AcceptTermsAndConditionsActivity;
import com.ixlerex.apps.pwm.wealth.base.BaseActionbarView;
import com.ixlerex.apps.pwm.wealth.base.BaseActivity;
import com.ixlerex.apps.pwm.wealth.base.BaseParameters;
import com.ixlerex.apps.pwm.wealth.dialog.LoadingDialog;
import com.ixlerex.apps.pwm.wealth.transmit.handlers.BaseUIHandler;
import com.ixlerex.apps.pwm.wealth.transmit.handlers.FingerprintUIHandler;
import com.ixlerex.apps.pwm.wealth.ui.views.registration.RegistrationFingerprintView;
import com.ixlerex.apps.pwm.wealth.utils.Logger;
import com.ixlerex.apps.pwm.wealth.utils.NormalPreferences;
import com.ixlerex.apps.pwm.wealth.utils.TransmitUtils;
import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.AuthenticationErrorCode;
import com.ts.mobile.sdk.AuthenticationResult;
import com.ts.mobile.sdk.FingerprintPromptControllerListener;
import com.ts.mobile.sdk.TransmitSDK;
import com.ts.mobile.sdk.TransmitSDKXm;
import com.ts.mobile.sdk.util.ObservableFuture;

import java.util.HashMap;

public class RegistrationFingerprintActivity extends BaseActivity<RegistrationFingerprintView, BaseActionbarView, RegistrationFingerprintActivity.Parameters> implements RegistrationFingerprintView.RegistrationFingerprintViewObserver, BaseUIHandler.FingerprintUIHandlerCallback
{
    // Parameters
    public static class Parameters extends BaseParameters
    {
        /**
         * All four extras are written by intent() and unboxed directly below, so the screen relies
         * on being launched through intent().
         */
        private static final String EXTRA_REGISTER        = "EXTRA_REGISTER";
        private static final String EXTRA_IN_REGISTRATION = "EXTRA_IN_REGISTRATION";
        private static final String EXTRA_IN_UPGRADE      = "EXTRA_IN_UPGRADE";
        private static final String EXTRA_PROMPT          = "EXTRA_PROMPT";

        @Parameter(EXTRA_REGISTER)        public Boolean register;
        @Parameter(EXTRA_IN_REGISTRATION) public Boolean inRegistration;
        @Parameter(EXTRA_IN_UPGRADE)      public Boolean inUpgrade;
        @Parameter(EXTRA_PROMPT)          public Boolean prompt;
    }

    // Result
    public static final int   RESULT_FINGERPRINT_ENABLED  = 2;
    /**
     * These custom result codes differ from RESULT_OK (-1) and RESULT_CANCELED (0). They reach a
     * caller only when neither inRegistration nor inUpgrade is set.
     */
    public static final int   RESULT_FINGERPRINT_DISABLED = 3;

    // Field
    private FingerprintPromptControllerListener  fingerprintListener;

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Constructor
    ////////////////////////////////////////////////////////////////////////////////////////////////

    public static Intent intent(Context context, boolean register, boolean inRegistration, boolean inUpgrade, boolean prompt)
    {
        Intent intent = new Intent(context, RegistrationFingerprintActivity.class);
        intent.putExtra(Parameters.EXTRA_IN_REGISTRATION, inRegistration);
        intent.putExtra(Parameters.EXTRA_IN_UPGRADE, inUpgrade);
        intent.putExtra(Parameters.EXTRA_REGISTER, register);
        intent.putExtra(Parameters.EXTRA_PROMPT, prompt);
        return intent;
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // BaseActivity
    ////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    protected void initialize()
    {
        // The view gets one flag meaning the screen is part of a larger flow, either registration
        // or upgrade.
        view.init(parameters.inRegistration || parameters.inUpgrade);

        // Launch the policy
        launchPolicy();
    }

    private void launchPolicy()
    {
        // 1 - Show loading
        LoadingDialog loading = LoadingDialog.newEmptyDialog();

        // The empty loading dialog is shown only when the policy runs without a prompt.
        if (!parameters.prompt)
        {
            loading.display(this);
        }

        // 2 - Launch policy
        Logger.debug("Start policy 'BIOMETRICS: register=" + parameters.register + "' - Locking/Unlocking");
        TransmitSDKXm transmitSDK         = TransmitSDK.getInstance();
        FingerprintUIHandler uiHandler    = new FingerprintUIHandler(this, this);
        HashMap<String, Object> userData  = new HashMap<>();

        // The handler is set on the shared SDK instance before the policy starts, so the prompt
        // callbacks of this run reach this activity.
        transmitSDK.setUiHandler(uiHandler);
        // The policy type is "fingerprint" below SDK level Q and "devicebiometrics" at or
        // above it.
        transmitSDK.invokePolicy("biometricRegistration", new TransmitUtils.Parameters().put("register", parameters.register.booleanValue()).put("type", Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ? "fingerprint" : "devicebiometrics").put("prompt", parameters.prompt.booleanValue()).userLanguage().build(), userData).addListener(new ObservableFuture.Listener<AuthenticationResult, AuthenticationError>()
        {
            @Override
            public void onComplete(AuthenticationResult result)
            {
                loading.close();

                // When register is true the policy has enabled biometrics; when it is false it has
                // removed them. closeScreen() stores the matching preference.
                closeScreen(RegistrationFingerprintActivity.this.parameters.register ? RESULT_FINGERPRINT_ENABLED : RESULT_FINGERPRINT_DISABLED);
            }

            @Override
            public void onReject(AuthenticationError error)
            {
                loading.close();

                AuthenticationErrorCode errorCode = error.getErrorCode();
                Logger.error("onReject", errorCode + ": " + error.getMessage());
                // A user cancel only closes the loading dialog.
                if (errorCode != AuthenticationErrorCode.UserCanceled)
                {
                    // The return below skips the error handling. The loading dialog is already
                    // closed, and the rerun of launchPolicy() builds a new one.
                    if (TransmitUtils.requiresSession(error))
                    {
                        TransmitUtils.logout(() ->
                        {
                            // Level 1 is requested whatever level the rejected policy needed.
                            requestLogin(RegistrationLoginActivity.Scope.LEVEL_1, () ->
                            {
                                // After the session is open again, launch the policy again
                                launchPolicy();
                            });
                        });

                        return;
                    }

                    // Show error...
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
                    {
                        // Below Q an error dialog is shown before closing. At or above it
                        // the screen closes silently through onCancelPolicy().
                        showUnknownError(() -> closeScreen(RESULT_CANCELED));
                    }
                    else
                    {
                        onCancelPolicy();
                    }
                }
            }
        });
    }

    /**
     * Also called on rejections at or above Q. fingerprintListener stays null until the SDK has
     * requested a fingerprint, so the prompt cancel is skipped before that.
     */
    @Override
    public void onCancelPolicy()
    {
        // 1 - Cancel the dialog
        if (fingerprintListener != null)
        {
            fingerprintListener.onCancel();
        }

        // 2 - Cancel the policy
        TransmitUtils.cancelFlow();

        // 3 - Close the activity
        closeScreen(RESULT_CANCELED);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // BaseUIHandler.FingerprintUIHandlerCallback
    ////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onFingerprintRequested(FingerprintPromptControllerListener listener)
    {
        view.display();
        // Kept so that onCancelPolicy() can cancel the prompt the SDK opened; each new request
        // replaces the earlier listener.
        fingerprintListener = listener;
    }

    @Override
    public void onFingerprintError(String error)
    {
        view.onFingerprintError(error);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Close screen
    ////////////////////////////////////////////////////////////////////////////////////////////////

    private void closeScreen(int code)
    {
        // 1 - Save the fingerprint options in preferences
        new NormalPreferences().enabledFingerprint(code == RESULT_FINGERPRINT_ENABLED);

        // 2 - Action to remove the screen
        if (parameters.inRegistration)
        {
            // The preference above becomes true only for RESULT_FINGERPRINT_ENABLED, so a disable,
            // a cancel or an error all store false. inRegistration wins over inUpgrade when both
            // are set, and setResult() is reached only when neither is set.
            Intent intent = AcceptTermsAndConditionsActivity.intent(this, true);
            startActivity(intent);
        }
        else if (parameters.inUpgrade)
        {
            Intent intent = MainActivity.normalIntent(this);
            startActivity(intent);
        }
        else
        {
            setResult(code);
        }

        // 3 - Close the screen
        finish();
        // Passing 0 for both animations makes the screen disappear without a transition.
        overridePendingTransition(0, 0);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // BaseActivity
    ////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    protected Parameters parametersContainer()
    {
        return new Parameters();
    }

    @Override
    protected RegistrationFingerprintView viewInstance()
    {
        return new RegistrationFingerprintView(this);
    }
}
