/*
 * Runs a voice authenticator step as a press-and-hold recording dialog. setInputStep shows the
 * passphrase, prefixed by a message chosen from the step tag through VoiceError. Pressing Record
 * starts sampling on the AudioInputController, and releasing it dismisses the dialog and ends
 * sampling. The controller then reports back: a collected response resolves the promise, while an
 * error shows one error dialog whose Cancel resolves it with CancelAuthenticator. promiseInput
 * must run before each step, since it creates mPromise and resets the error guard.
 */
package com.ts.mobile.sdk.util.defaults.authsessions;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ts.mobile.sdk.AudioAcquisitionStepDescription;
import com.ts.mobile.sdk.AudioInputResponse;
import com.ts.mobile.sdk.ControlRequest;
import com.ts.mobile.sdk.ControlRequestType;
import com.ts.mobile.sdk.InputOrControlResponse;
import com.ts.mobile.sdk.control.AudioInputController;
import com.ts.mobile.sdk.util.PromiseFuture;

public class VoiceAuthenticatorSession extends AMultiInputAuthenticationSessionBase<AudioInputResponse, AudioAcquisitionStepDescription> implements AudioInputController.Listener {


    private static final String TAG = VoiceAuthenticatorSession.class.getCanonicalName();
    private AudioInputController mAudioController;
    /**
     * Limits each input round to one error dialog; reset only by promiseInput.
     */
    private boolean mHasError = false;
    private PromiseFuture<InputOrControlResponse<AudioInputResponse>, Void> mPromise;

    public VoiceAuthenticatorSession(ViewGroup rootView) {
        super(rootView);

        mAudioController = new AudioInputController(rootView.getContext());
        mAudioController.setListener(this);
    }

    @Override
    public PromiseFuture<InputOrControlResponse<AudioInputResponse>, Void> promiseInput() {

        mPromise = new PromiseFuture<>();

        mHasError = false;

        return mPromise;
    }

    @Override
    public void setInputStep(Integer stepIndex, Integer stepCount, AudioAcquisitionStepDescription audioAcquisitionStepDescription) {
        showVoiceDialog(audioAcquisitionStepDescription);
    }

    @Override
    public void onStartedSampling() {

    }

    @Override
    public void onResponseCollected(AudioInputResponse audioInputResponse) {
        // Resolves the current round; errors leave the promise pending until the user cancels.
        mPromise.complete(InputOrControlResponse.createInputResponse(audioInputResponse));
    }

    @Override
    public void onResponseCollectionError(Throwable throwable) {

        Log.d(TAG, "response collection error", throwable);
        showErrorDialog(throwable.getMessage());
    }

    private void showVoiceDialog(AudioAcquisitionStepDescription stepDescription) {


        // An unknown tag maps to NONE. For example, "voice_tooShort" yields "Recording too short"
        // followed by a blank line and the passphrase text.
        VoiceError errorCode = VoiceError.valueOfCode(stepDescription.getStepTag());

        String msgs = "Press and hold the 'RECORD' button while uttering the following text:\n\""
                + stepDescription.getPassphraseText() + "\"";

        if (errorCode.message != null) {

            msgs = errorCode.message + "\n\n" + msgs;
        }

        // The positive button gets a null listener here because the button only exists after show;
        // onShow wires its real behaviour.
        final AlertDialog dialog = new AlertDialog.Builder(getView().getContext())
                .setCancelable(false)
                .setMessage(msgs)
                .setPositiveButton("Record", null)
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPromise.complete(InputOrControlResponse.createControlResponse(ControlRequest.create(ControlRequestType.CancelAuthenticator)));
                    }
                })
                .create();

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {

                Button b = dialog.getButton(DialogInterface.BUTTON_POSITIVE);

                // The click listener is removed so a tap does not run the dialog's default click
                // handling; touch events drive recording instead.
                b.setOnClickListener(null);
                b.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {

                        switch (motionEvent.getAction()) {
                            // Releasing the button closes the dialog before sampling ends, and the
                            // result then arrives through onResponseCollected or
                            // onResponseCollectionError.
                            case MotionEvent.ACTION_UP:
                                dialog.dismiss();
                                mAudioController.endSampling();
                                break;
                            case MotionEvent.ACTION_DOWN:
                                mAudioController.startSampling();
                                break;
                            default:
                                // Other actions, such as moves, are left unconsumed and do not
                                // touch sampling.
                                return false;
                        }

                        return true;
                    }
                });
            }
        });

        dialog.show();
    }

    private void showErrorDialog(String message) {

        // Later errors in the same round are ignored until promiseInput resets the flag.
        if (mHasError) {
            return;
        } else {
            mHasError = true;
        }

        new AlertDialog.Builder(getView().getContext())
                .setCancelable(false)
                .setTitle("Invalid voice record")
                .setMessage(message)
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPromise.complete(InputOrControlResponse.createControlResponse(ControlRequest.create(ControlRequestType.CancelAuthenticator)));
                    }
                })
                .show();
    }

    /**
     * Maps step-tag codes to the user-facing message shown above the passphrase.
     */
    enum VoiceError {

        NONE("voice_000", ""),

        LONG("voice_tooLong", "Recording too long"),

        SHORT("voice_tooShort", "Recording too short"),

        LOUD("voice_tooLoud", "Recording too loud"),

        SOFT("voice_tooSoft", "Recording too weak"),

        NOISY("voice_tooNoisy", "Recording too noisy"),

        WRONG_PASSPHRASE("voice_wrongPassphrase", "Wrong passphrase!");

        String code;

        String message;

        VoiceError(String code, String message) {
            this.code = code;
            this.message = message;
        }

        /**
         * A linear scan over all constants; any code with no match returns NONE.
         */
        private static VoiceError valueOfCode(String code) {

            for (VoiceError voiceError : VoiceError.values()) {

                if (code.equals(voiceError.code)) {
                    return voiceError;
                }
            }

            return NONE;
        }
    }
}
