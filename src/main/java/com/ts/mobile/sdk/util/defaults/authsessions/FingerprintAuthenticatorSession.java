/*
 * Supplies the fingerprint authenticator's UI: promiseInput answers at once with a fixed prompt
 * text, and promiseRecoveryForError shows its own recovery menu for two error codes, leaving every
 * other code to the base class. For external-configuration errors the dialog title is picked from
 * the error's reason symbol; for an invalidated authenticator a re-registration message is used.
 * The returned future completes only when the user picks one of the offered recovery options.
 */
package com.ts.mobile.sdk.util.defaults.authsessions;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;

import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.AuthenticationErrorCode;
import com.ts.mobile.sdk.AuthenticationErrorProperty;
import com.ts.mobile.sdk.AuthenticationErrorPropertySymbol;
import com.ts.mobile.sdk.AuthenticationErrorRecovery;
import com.ts.mobile.sdk.FingerprintInput;
import com.ts.mobile.sdk.InputOrControlResponse;
import com.ts.mobile.sdk.util.PromiseFuture;

import java.util.ArrayList;
import java.util.List;

/**
 * Simple authenticator session which supplies a prompt asking the user to touch the fingerprint sensor.
 */
public class FingerprintAuthenticatorSession extends AAuthenticatorSessionBase<FingerprintInput> {
    public FingerprintAuthenticatorSession(ViewGroup parent) {
        super(parent);
    }

    @Override
    public PromiseFuture<InputOrControlResponse<FingerprintInput>, Void> promiseInput() {
        // The future is completed before it is returned, so the caller gets the input at once,
        // with no user interaction here.
        PromiseFuture<InputOrControlResponse<FingerprintInput>, Void> ret = new PromiseFuture<>();
        // TODO: customize this message!
        ret.complete(InputOrControlResponse.createInputResponse(FingerprintInput.create("Touch the sensor to continue")));
        return ret;
    }

    @Override
    public PromiseFuture<AuthenticationErrorRecovery, Void> promiseRecoveryForError(AuthenticationError error, List<AuthenticationErrorRecovery> recoveryOptions, AuthenticationErrorRecovery defaultRecoveryOption) {
        // Both are final so the dialog's click callback can complete the future with the chosen
        // option.
        final PromiseFuture<AuthenticationErrorRecovery, Void> ret = new PromiseFuture<>();
        final List<AuthenticationErrorRecovery> options = recoveryOptions;

        // Labels are built in the same order as the options, so a clicked row index maps straight
        // back to its option.
        ArrayList<String> itemSet = new ArrayList<>(options.size());
        for (AuthenticationErrorRecovery option : options) {
            itemSet.add(option.name());
        }

        String title;

        // For an external-config error, a missing reason or the not-enrolled reason both give the
        // enrollment message, the two OS-lock reasons get their own messages, and any other reason
        // shows the error's own message.
        if (error.getErrorCode() == AuthenticationErrorCode.AuthenticatorExternalConfigError) {
            AuthenticationErrorPropertySymbol reason = error.getPublicSymbolicProperty(AuthenticationErrorProperty.AuthenticatorExternalConfigErrorReason);
            if (reason != null  && reason != AuthenticationErrorPropertySymbol.AuthenticatorExternalConfigErrorReasonBiometricsNotEnrolled) {
                if (reason == AuthenticationErrorPropertySymbol.AuthenticatorExternalConfigErrorReasonBiometricsOsLockTemporary) {
                    title = "Fingerprint is temporarily locked by the OS, please wait";
                } else if (reason == AuthenticationErrorPropertySymbol.AuthenticatorExternalConfigErrorReasonBiometricsOsLockPermanent) {
                    title = "Fingerprint is locked by the OS, please check device settings.";
                } else {
                    title = error.getMessage();
                }
            } else {
                title = "Please check fingerprint enrollment in the device settings";
            }
        } else if (error.getErrorCode() == AuthenticationErrorCode.AuthenticatorInvalidated) {
            // The user still picks from the supplied recovery options; only the title differs.
            title = "Fingerprint authenticator must be re-registered in order to be used in authentication flow";
        } else {
            // Errors with any other code go to the base class's recovery handling, and no dialog
            // is shown here.
            return super.promiseRecoveryForError(error, recoveryOptions, defaultRecoveryOption);
        }

        // The dialog is kept in the inherited activeDialog field and cannot be cancelled, so the
        // future completes only through an item click.
        activeDialog = new AlertDialog.Builder(getView().getContext())
                .setTitle(title)
                .setCancelable(false)
                .setItems(itemSet.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, final int i) {
                        // Index i is the clicked row, which matches the option's position in
                        // options.
                        ret.complete(options.get(i));
                    }
                })
                .show();

        return ret;
    }
}
