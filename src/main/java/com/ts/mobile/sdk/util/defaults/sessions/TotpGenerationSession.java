/*
 * Shows TOTP codes and collects TOTP challenges through Android dialogs bound to the root view
 * passed to the constructor. startSession stores the services and starts code generation. The
 * services then call setTotpCode repeatedly: the first call opens a dialog, and later calls only
 * update its text until OK calls finishSession. promiseChallengeInput lets the user type a
 * challenge or scan it as a QR code, both completing the same promise, or abort.
 */
package com.ts.mobile.sdk.util.defaults.sessions;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ts.mobile.sdk.ControlRequest;
import com.ts.mobile.sdk.ControlRequestType;
import com.ts.mobile.sdk.InputOrControlResponse;
import com.ts.mobile.sdk.PolicyAction;
import com.ts.mobile.sdk.TotpChallengeInput;
import com.ts.mobile.sdk.TotpGenerationSessionServices;
import com.ts.mobile.sdk.UITotpGenerationSession;
import com.ts.mobile.sdk.util.PromiseFuture;
import com.ts.mobile.sdk.util.defaults.common.QrDialog;

import java.util.Locale;
import java.util.Map;

public class TotpGenerationSession implements UITotpGenerationSession {
    private static final String TAG = TotpGenerationSession.class.getName();
    private ViewGroup mRootView;
    private TotpGenerationSessionServices mSessionServices;
    /**
     * Created on the first code and kept, so later codes update the same dialog instead of opening
     * new ones.
     */
    private TextView mTextView;
    /**
     * Title for the code dialog. It is read only when that dialog is first built, so setMessage
     * must come before the first code to take effect.
     */
    private String mMessage;

    public TotpGenerationSession(ViewGroup rootView) {
        mRootView = rootView;
    }

    @Override
    public void startSession(@NonNull TotpGenerationSessionServices sessionServices,
                             @NonNull PolicyAction totpPolicy,
                             @NonNull Map<String, Object> clientInfo) {
        Log.d(TAG, "starting TOTP generation session");
        mSessionServices = sessionServices;
        mSessionServices.startCodeGeneration();
    }

    @Override
    public void endSession() {
        Log.d(TAG, "ending TOTP generation session");
    }

    @Override
    public void setMessage(final String message) {
        mMessage = message;
    }

    @Override
    public void setTotpCode(@NonNull String code,
                            @NonNull Integer ttlSeconds,
                            @NonNull Integer remainingSeconds) {

        Log.d(TAG, String.format("received TOTP code: %s, ttl: %d, remaining: %d", code, ttlSeconds, remainingSeconds));

        if(mTextView == null) {
            mTextView = new TextView(mRootView.getContext());
            mTextView.setGravity(Gravity.CENTER);

            new AlertDialog.Builder(mRootView.getContext())
                    .setTitle((mMessage == null ? "TOTP" : mMessage))
                    .setView(mTextView)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mSessionServices.finishSession();
                        }
                    })
                    .setCancelable(false)
                    .show();
        }

        // Locale.US keeps ASCII digits, and %3d pads the seconds to three places: code "123456"
        // with 7 seconds left shows "--- 123456 ---" and then "(  7 seconds to change )".
        mTextView.setText(String.format(Locale.US, "--- %s ---\n(%3d seconds to change )", code, remainingSeconds));
    }

    @Override
    public @NonNull PromiseFuture<InputOrControlResponse<TotpChallengeInput>, Void> promiseChallengeInput() {
        final PromiseFuture<InputOrControlResponse<TotpChallengeInput>, Void> promise = new PromiseFuture<>();

        new AlertDialog.Builder(mRootView.getContext())
                .setTitle("TOTP")
                .setPositiveButton("Textual", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showTextualChallengeInputDialog(promise);
                    }
                })
                .setNeutralButton("QR", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showQrChallengeInputDialog(promise);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        promise.complete(InputOrControlResponse.createControlResponse(ControlRequest.create(ControlRequestType.AbortAuthentication)));
                    }
                })
                .setCancelable(false).show();

        return promise;
    }

    private void showTextualChallengeInputDialog(final PromiseFuture<InputOrControlResponse<TotpChallengeInput>, Void> _challengePromise) {

        final EditText input = new EditText(mRootView.getContext());
        input.setHint("challenge");

        new AlertDialog.Builder(mRootView.getContext())
                .setTitle("TOTP")
                .setView(input)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The typed text is sent as it is, including an empty string.
                        _challengePromise.complete(InputOrControlResponse.createInputResponse(TotpChallengeInput.create(input.getText().toString())));
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        _challengePromise.complete(InputOrControlResponse.createControlResponse(ControlRequest.create(ControlRequestType.AbortAuthentication)));
                    }
                })
                .setCancelable(false).show();
    }

    private void showQrChallengeInputDialog(final PromiseFuture<InputOrControlResponse<TotpChallengeInput>, Void> _challengePromise) {

        new QrDialog(mRootView,"QR", new QrDialog.QrDialogListener() {
            @Override
            public void onComplete(byte[] code) {
                // The scanned bytes are decoded with the platform default charset to form the
                // challenge text.
                String challenge = new String(code);
                _challengePromise.complete(InputOrControlResponse.createInputResponse(TotpChallengeInput.create(challenge)));
            }

            @Override
            public void onCancel() {
                _challengePromise.complete(InputOrControlResponse.createControlResponse(ControlRequest.create(ControlRequestType.AbortAuthentication)));
            }
        });
    }
}
