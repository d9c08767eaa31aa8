/*
 * Biometric authenticator session that asks for no typed input. promiseInput completes at once
 * with a DeviceBiometricsInput built from four string resources: title, subtitle, description and
 * negative button text. Configuration and invalidation errors get their own recovery list in a
 * dialog stored as activeDialog. Every other error goes to the base class recovery handling, and
 * the base class toast is turned off.
 */
package com.ts.mobile.sdk.util.defaults.authsessions;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;

import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.AuthenticationErrorCode;
import com.ts.mobile.sdk.AuthenticationErrorProperty;
import com.ts.mobile.sdk.AuthenticationErrorPropertySymbol;
import com.ts.mobile.sdk.AuthenticationErrorRecovery;
import com.ts.mobile.sdk.DeviceBiometricsInput;
import com.ts.mobile.sdk.InputOrControlResponse;
import com.ts.mobile.sdk.util.PromiseFuture;
import com.ts.sdk.R;

import java.util.ArrayList;
import java.util.List;

public class DeviceBiometricsSession extends AAuthenticatorSessionBase<DeviceBiometricsInput> {

    public DeviceBiometricsSession(final ViewGroup view) {
        super(view);
    }

    /**
     * Asks for {@link DeviceBiometricsInput}.
     * Note that this method doesn't check if the device is capable of biometrics.
     */
    @Override
    public PromiseFuture<InputOrControlResponse<DeviceBiometricsInput>, Void> promiseInput() {

        // Completed before it is returned, so callers always receive an already resolved promise.
        final PromiseFuture<InputOrControlResponse<DeviceBiometricsInput>, Void> result = new PromiseFuture<>();

        // mView supplies the Context for the resource lookups, so it must be non-null here.
        final Context context = mView.getContext();

        result.complete(
                InputOrControlResponse.createInputResponse(
                        DeviceBiometricsInput.createFull(
                                context.getString(R.string._TS_biometric_prompt_title),
                                context.getString(R.string._TS_biometric_prompt_subtitle),
                                context.getString(R.string._TS_biometric_prompt_description),
                                context.getString(R.string._TS_biometric_prompt_negative_button_title)
                        )
                )
        );

        return result;
    }


    /**
     * Shows a recovery menu for biometrics configuration and invalidation errors;
     * other errors are handled by the base session.
     */
    @Override
    public PromiseFuture<AuthenticationErrorRecovery, Void> promiseRecoveryForError(
            final AuthenticationError error,
            final List<AuthenticationErrorRecovery> possibleRecoveryOptions,
            final AuthenticationErrorRecovery defaultRecovery) {

        final PromiseFuture<AuthenticationErrorRecovery, Void> ret = new PromiseFuture<>();

        // The names keep the order of possibleRecoveryOptions, so a tapped index maps straight
        // back to that list; unlike the base menu, no option is starred or reordered.
        final ArrayList<String> recoveriesNames = new ArrayList<>(possibleRecoveryOptions.size());
        for (AuthenticationErrorRecovery recovery : possibleRecoveryOptions) {
            recoveriesNames.add(recovery.name());
        }

        String message;

        if (error.getErrorCode() == AuthenticationErrorCode.AuthenticatorExternalConfigError) {

            final AuthenticationErrorPropertySymbol reason = error.getPublicSymbolicProperty(AuthenticationErrorProperty.AuthenticatorExternalConfigErrorReason);

            // A missing reason is handled the same way as biometrics not being enrolled.
            if (reason == null || reason == AuthenticationErrorPropertySymbol.AuthenticatorExternalConfigErrorReasonBiometricsNotEnrolled) {
                message = "Please check biometrics enrollment in the device settings";
            } else if (reason == AuthenticationErrorPropertySymbol.AuthenticatorExternalConfigErrorReasonBiometricsOsLockTemporary) {
                message = "Biometrics is temporarily locked by the OS, please wait";
            } else if (reason == AuthenticationErrorPropertySymbol.AuthenticatorExternalConfigErrorReasonBiometricsOsLockPermanent) {
                message = "Biometrics is locked by the OS, please check device settings.";
            } else {
                // Any other reason falls back to the error's own message.
                message = error.getMessage();
            }

        } else if (error.getErrorCode() == AuthenticationErrorCode.AuthenticatorInvalidated) {

            message = "Biometric authenticator must be re-registered in order to be used in authentication flow";

        } else {

            // In this branch the base promise is returned and ret is never used.
            return super.promiseRecoveryForError(error, possibleRecoveryOptions, defaultRecovery);

        }

        // Stored in activeDialog so that endSession dismisses it. It cannot be cancelled, so the
        // promise completes only when an item is tapped.
        activeDialog = new AlertDialog.Builder(getView().getContext())
                .setTitle(message)
                .setCancelable(false)
                .setItems(recoveriesNames.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped row index, e.g. options [RetryAuthenticator, Fail]
                        // with a tap on the second row complete ret with Fail.
                        ret.complete(possibleRecoveryOptions.get(which));
                    }
                })
                .show();

        return ret;
    }

    // No toast is shown for this session.
    @Override
    protected void showErrorMessage(String message) {}
}
