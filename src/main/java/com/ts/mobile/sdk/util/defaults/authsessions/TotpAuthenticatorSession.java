/*
 * Drives a TOTP authenticator through dialogs, with the SDK calling in and each user action
 * resolving the promise from promiseInput. setChallenge stores the challenge, setAvailableTargets
 * stores a non-empty list and opens the target picker, and setTargetDevices with a non-empty list
 * opens the code dialog. Picking a target sends a target-selection request, Send submits the code,
 * and Cancel sends CancelAuthenticator. "Change target" returns to the picker when a target list
 * is known. getDialog builds every dialog, each with a title, a Cancel button and no back-button
 * dismissal.
 */
package com.ts.mobile.sdk.util.defaults.authsessions;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ts.common.internal.core.logger.Log;
import com.ts.mobile.sdk.ControlRequest;
import com.ts.mobile.sdk.ControlRequestType;
import com.ts.mobile.sdk.InputOrControlResponse;
import com.ts.mobile.sdk.TargetBasedAuthenticatorInput;
import com.ts.mobile.sdk.TotpChallenge;
import com.ts.mobile.sdk.TotpChallengeFormatQr;
import com.ts.mobile.sdk.TotpInput;
import com.ts.mobile.sdk.TotpInputCodeSubmission;
import com.ts.mobile.sdk.TotpTarget;
import com.ts.mobile.sdk.UIAuthenticatorSessionTotp;
import com.ts.mobile.sdk.util.PromiseFuture;

import java.util.List;

public class TotpAuthenticatorSession extends ATextualAuthenticatorSession<TargetBasedAuthenticatorInput<TotpInput, TotpTarget>> implements UIAuthenticatorSessionTotp {
    private final static String TAG = TotpAuthenticatorSession.class.getCanonicalName();

    /**
     * Read by showInput; its value is shown as text unless the format is QR.
     */
    private TotpChallenge challenge;

    /**
     * Stays null until setAvailableTargets receives a non-empty list; the "Change target" button
     * checks it.
     */
    private List<TotpTarget> targets;

    private TotpTarget target;

    private PromiseFuture<InputOrControlResponse<TargetBasedAuthenticatorInput<TotpInput, TotpTarget>>, Void> promise;

    public TotpAuthenticatorSession(ViewGroup rootView) {
        super(rootView);
    }

    @Override
    public PromiseFuture<InputOrControlResponse<TargetBasedAuthenticatorInput<TotpInput, TotpTarget>>, Void> promiseInput() {
        promise = new PromiseFuture<>();

        return promise;
    }

    @Override
    public void setChallenge(TotpChallenge challenge) {
        // A null challenge is only logged, and any earlier challenge is kept.
        if (challenge == null) {
            Log.e(TAG, "setChallenge() are null");
        } else {
            Log.e(TAG, "setChallenge() " + challenge.toString());
            this.challenge = challenge;
        }
    }

    @Override
    public void endSession() {
        super.endSession();

        Toast.makeText(mView.getContext(), "Session finished", Toast.LENGTH_SHORT).show();

        Log.e(TAG, "TOTP finished");
    }

    @Override
    public void setTargetDevices(List<TotpTarget> targets) {
        // The list itself is not stored; a non-empty list only opens the code dialog.
        if (targets == null || targets.isEmpty()) {
            Log.e(TAG, "setTargetDevices() targets are null");
        } else {
            showInput();
        }
    }

    @Override
    public void setAvailableTargets(List<TotpTarget> targets) {
        // Null and empty lists both show "No devices" and leave any earlier targets unchanged.
        if (targets == null) {
            Log.e(TAG, "setAvailableTargets() targets are null");
            Toast.makeText(mView.getContext(), "No devices", Toast.LENGTH_SHORT).show();
        } else if (targets.isEmpty()) {
            Log.e(TAG, "setAvailableTargets() targets are empty");
            Toast.makeText(mView.getContext(), "No devices", Toast.LENGTH_SHORT).show();
        } else {
            this.targets = targets;

            showTargets();
        }
    }

    protected void showTargets() {
        // Items are labelled in list order, so the clicked index `which` maps straight back into
        // targets.
        String[] toShow = new String[targets.size()];

        for (int i = 0; i < targets.size(); i++) {
            toShow[i] = targets.get(i).getDescription();
        }

        setActiveDialog(getDialog("Available Targets").setItems(toShow, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                target = targets.get(which);
                promise.complete(InputOrControlResponse.createInputResponse(TargetBasedAuthenticatorInput
                        .createTargetSelectionRequest(target)));
                dialog.dismiss();
            }
        }).show());
    }

    protected void showInput() {
        LinearLayout containerView = new LinearLayout(mView.getContext());
        containerView.setOrientation(LinearLayout.VERTICAL);

        // With no challenge, or a QR-format one, the dialog holds only the code field.
        if (challenge != null && !(challenge.getFormat() instanceof TotpChallengeFormatQr)) {
            TextView challengeView = new TextView(mView.getContext());
            challengeView.setText("Challenge: " + challenge.getValue());

            containerView.addView(challengeView);
        }

        final EditText etCode = new EditText(mView.getContext());
        etCode.setHint("Your code");

        containerView.addView(etCode);

        setActiveDialog(getDialog("Set code")
                .setView(containerView)
                .setPositiveButton("Send", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The code is sent exactly as typed, with no length or format check; an
                        // empty string is submitted too.
                        String code = etCode.getText().toString();
                        promise.complete(InputOrControlResponse.createInputResponse(TargetBasedAuthenticatorInput.createAuthenticatorInput(TotpInputCodeSubmission.createTotpCodeSubmission(code))));
                        dialog.dismiss();
                    }
                })
                .setNeutralButton("Change target", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Without a known target list, a fresh code dialog is opened again after
                        // the toast, since the clicked one closes.
                        if (targets == null) {
                            Toast.makeText(mView.getContext(), "No devices", Toast.LENGTH_SHORT).show();
                            showInput();
                            return;
                        }
                        showTargets();
                    }
                }).show());
    }

    protected AlertDialog.Builder getDialog(String title) {
        // Every dialog built here gets a Cancel button that resolves the promise with
        // CancelAuthenticator before dismissing.
        return new AlertDialog.Builder(getView().getContext())
                .setTitle(title)
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cancel();
                        dialog.dismiss();
                    }
                })
                .setCancelable(false);
    }

    private void cancel() {
        promise.complete(InputOrControlResponse.createControlResponse(ControlRequest.create(ControlRequestType.CancelAuthenticator)));
    }
}
