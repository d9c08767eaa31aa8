/*
 * Runs the OTP authenticator's input step through dialogs. Each promiseInput call creates a fresh
 * future and branches on state: until setGeneratedOtp has supplied both a format and a target, the
 * user picks a delivery target (automatically when only one is known); after that the user enters
 * the code, through a QR dialog for QR formats or a text dialog for the others. Cancelling the
 * text dialog asks whether to resend, producing either a resend request or an authenticator
 * cancel. Dialog callbacks complete whatever future the promise field holds when they fire.
 */
package com.ts.mobile.sdk.util.defaults.authsessions;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;

import com.ts.mobile.sdk.AuthenticatorType;
import com.ts.mobile.sdk.ControlRequest;
import com.ts.mobile.sdk.ControlRequestType;
import com.ts.mobile.sdk.InputOrControlResponse;
import com.ts.mobile.sdk.OtpFormat;
import com.ts.mobile.sdk.OtpFormatExternal;
import com.ts.mobile.sdk.OtpFormatNumeric;
import com.ts.mobile.sdk.OtpFormatQr;
import com.ts.mobile.sdk.OtpInput;
import com.ts.mobile.sdk.OtpInputOtpSubmission;
import com.ts.mobile.sdk.OtpInputRequestResend;
import com.ts.mobile.sdk.OtpTarget;
import com.ts.mobile.sdk.TargetBasedAuthenticatorInput;
import com.ts.mobile.sdk.UIAuthenticatorSessionOtp;
import com.ts.mobile.sdk.util.PromiseFuture;
import com.ts.mobile.sdk.util.defaults.common.QrDialog;

import java.util.List;

/**
 * Very simple OTP UI - this asks for the OTP data. It supports sending the resend request.
 */
public class OTPAuthenticatorSession extends ATextualAuthenticatorSession<TargetBasedAuthenticatorInput<OtpInput, OtpTarget>> implements UIAuthenticatorSessionOtp {

    private static final String TAG = OTPAuthenticatorSession.class.getName();

    /**
     * Set together with mCurrentTarget by setGeneratedOtp; while either is null, promiseInput
     * offers target selection instead of code entry.
     */
    private OtpFormat mCurrentFormat;
    private OtpTarget mCurrentTarget;
    /**
     * Targets offered in the selection step; given at construction and replaced by
     * setAvailableTargets.
     */
    private List<OtpTarget> mPossibleTargets;
    /**
     * Replaced on every promiseInput call; callbacks from any open dialog complete whichever
     * future this field holds at that moment.
     */
    private PromiseFuture<InputOrControlResponse<TargetBasedAuthenticatorInput<OtpInput, OtpTarget>>, Void> promise;

    public OTPAuthenticatorSession(ViewGroup parent, List<OtpTarget> targets) {
        super(parent);
        this.mPossibleTargets = targets;
    }

    @Override
    public void setGeneratedOtp(OtpFormat format, OtpTarget target) {
        this.mCurrentFormat = format;
        this.mCurrentTarget = target;
    }

    @Override
    public PromiseFuture<InputOrControlResponse<TargetBasedAuthenticatorInput<OtpInput, OtpTarget>>, Void> promiseInput() {
        // Save new promise
        promise = new PromiseFuture<>();

        if (this.mCurrentFormat != null && this.mCurrentTarget != null) {
            // Build the displayed format
            String formatString = this.mCurrentFormat.getClass().getSimpleName()
                    .replace("OtpFormat", "")
                    .replace("JsToJavaProxy", "");

            // Specific information based on the format type
            boolean isQrFormat = false;
            // The label is the format class's simple name with OtpFormat and JsToJavaProxy
            // removed, then extended by type: a numeric format of length 6 in class
            // OtpFormatNumeric reads Numeric with length 6, external formats append their data,
            // and QR formats only set the flag.
            if (mCurrentFormat instanceof OtpFormatNumeric) {
                formatString += " with length " + ((OtpFormatNumeric) this.mCurrentFormat).getOtpLength();
            } else if (mCurrentFormat instanceof OtpFormatExternal) {
                formatString += " with data " + ((OtpFormatExternal) this.mCurrentFormat).getData().toString();
            } else if (mCurrentFormat instanceof OtpFormatQr) {
                isQrFormat = true;
            }

            // QR dialog
            if (isQrFormat) {
                // The QR dialog's bytes become the submitted secret through the platform default
                // charset; its cancel cancels the authenticator directly, without the resend
                // question.
                new QrDialog(getView(), formatString, new QrDialog.QrDialogListener() {
                    public void onComplete(byte[] data) {
                        String secret = new String(data);

                        promise.complete(InputOrControlResponse.createInputResponse(TargetBasedAuthenticatorInput.<OtpInput, OtpTarget>createAuthenticatorInput(
                                OtpInputOtpSubmission.createOtpSubmission(secret))));
                    }

                    public void onCancel() {
                        promise.complete(InputOrControlResponse.<TargetBasedAuthenticatorInput<OtpInput, OtpTarget>>createControlResponse(
                                ControlRequest.create(ControlRequestType.CancelAuthenticator)));
                    }
                });
            } else { // Other format
                // Text entry: the typed string becomes an OTP submission, and cancelling leads to
                // the resend question instead of cancelling outright; the dialog is kept in the
                // inherited activeDialog field.
                activeDialog = getInputForTextualAuthenticatorBuilder(AuthenticatorType.Otp, new OnInputTextListener() {
                    @Override
                    public void onSecretSubmitted(String secret) {
                        promise.complete(InputOrControlResponse.createInputResponse(TargetBasedAuthenticatorInput.<OtpInput, OtpTarget>createAuthenticatorInput(
                                OtpInputOtpSubmission.createOtpSubmission(secret))));
                    }

                    @Override
                    public void onCancelSelected() {
                        showOTPResendQuestion(new OnOTPResendRequestListener() {
                            public void onYesSelected() {
                                // Yes answers with a resend request as authenticator input, while
                                // No answers with a cancel control request.
                                promise.complete(InputOrControlResponse.createInputResponse(TargetBasedAuthenticatorInput.<OtpInput, OtpTarget>createAuthenticatorInput(
                                        OtpInputRequestResend.createOtpResendRequest())));
                            }

                            public void onNoSelected() {
                                promise.complete(InputOrControlResponse.<TargetBasedAuthenticatorInput<OtpInput, OtpTarget>>createControlResponse(
                                        ControlRequest.create(ControlRequestType.CancelAuthenticator)));
                            }
                        });
                    }
                })
                        .setMessage("Format: " + formatString)
                        .show();
            }
        } else { // Targets selection
            // With exactly one target the selection is answered immediately without a dialog; any
            // other count, zero included, shows the menu.
            if (mPossibleTargets.size() == 1) {
                // Auto select target as there is only one
                promise.complete(InputOrControlResponse.createInputResponse(TargetBasedAuthenticatorInput.<OtpInput, OtpTarget>createTargetSelectionRequest(mPossibleTargets.get(0))));
            } else {
                // Show a dialog for the user to choose between the different targets
                showOTPTargetsSelectionMenu(mPossibleTargets, new OnOTPTargetSelectionListener() {
                    public void onTargetSelected(OtpTarget target) {
                        promise.complete(InputOrControlResponse.createInputResponse(TargetBasedAuthenticatorInput.<OtpInput, OtpTarget>createTargetSelectionRequest(target)));
                    }

                    public void onCancelSelected() {
                        promise.complete(InputOrControlResponse.<TargetBasedAuthenticatorInput<OtpInput, OtpTarget>>createControlResponse(
                                ControlRequest.create(ControlRequestType.CancelAuthenticator)));
                    }
                });
            }
        }

        // The future is already complete here when the single target was auto-selected.
        return this.promise;
    }

    @Override
    public void setAvailableTargets(List<OtpTarget> targets) {
        this.mPossibleTargets = targets;
    }

    /**
     * Callbacks of the target menu: a chosen target, or the cancel button.
     */
    private interface OnOTPTargetSelectionListener {
        void onTargetSelected(OtpTarget target);
        void onCancelSelected();
    }

    /**
     * Each label is the channel name, a colon and the target description, in list order, so the
     * clicked index selects targets.get(which); the menu cannot be cancelled other than through
     * its button.
     */
    private void showOTPTargetsSelectionMenu(final List<OtpTarget> targets, final OnOTPTargetSelectionListener listener) {
        // Setup a channel targets list
        CharSequence[] items = new CharSequence[targets.size()];
        for (int i = 0; i < targets.size(); i++) {
            OtpTarget target = targets.get(i);

            items[i] = target.getChannel().name() + ": " + target.getDescription();
        }

        // Show list dialog
        (new AlertDialog.Builder(getView().getContext()))
                .setTitle("Select OTP Target")
                .setItems(items, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onTargetSelected(targets.get(which));
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCancelSelected();
                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * Callbacks of the resend question, one per button.
     */
    private interface OnOTPResendRequestListener {
        void onYesSelected();
        void onNoSelected();
    }

    /**
     * The question cannot be cancelled, so the dialog closes only through its yes or no button,
     * each reporting to the listener.
     */
    private void showOTPResendQuestion(final OnOTPResendRequestListener listener) {
        // Show yes/no dialog
        (new AlertDialog.Builder(getView().getContext()))
                .setTitle("Resend OTP")
                .setMessage("Would you like to resend the OTP?")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onYesSelected();
                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                listener.onNoSelected();
                            }
                        }
                )
                .setCancelable(false)
                .show();
    }

}
