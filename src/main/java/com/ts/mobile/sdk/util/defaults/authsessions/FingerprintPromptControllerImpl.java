/*
 * Drives the fingerprint prompt as an AlertDialog: the constructor prepares a non-cancellable
 * builder holding the dialog_fingerprint_touch layout, and the first show() creates the dialog
 * from it and reuses that dialog afterwards. setTitle and setPrompt write into text views inside
 * the created dialog, so they depend on show() having run first. setListener adds a cancel button
 * and a cancel handler to the builder, so it must be called before the first show() for the dialog
 * to carry them.
 */
package com.ts.mobile.sdk.util.defaults.authsessions;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.ts.mobile.sdk.FingerprintPromptController;
import com.ts.mobile.sdk.FingerprintPromptControllerListener;
import com.ts.sdk.R;

/**
 * Very simple controller for FingerprintPrompt allowing updating the hint text.
 */
public class FingerprintPromptControllerImpl implements FingerprintPromptController {
    private static final String TAG = FingerprintPromptController.class.getName();

    /**
     * Created on the first show() and kept for later show and hide cycles; null until then.
     */
    private AlertDialog mDialog;

    private AlertDialog.Builder mBuilder;

    public FingerprintPromptControllerImpl(Context context) {
        mBuilder = new AlertDialog.Builder(context); // create the builder
        mBuilder.setCancelable(false); // cancelling is not allowed

        // inflate the layout to the dialog
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_fingerprint_touch, null);
        mBuilder.setView(view);
    }

    @Override
    public void show() {
        Log.d(TAG, "show()");

        // The dialog is built once; later calls show the same instance again, keeping any title or
        // prompt text set earlier.
        if (mDialog == null) {
            mDialog = mBuilder.create();
            mDialog.setCanceledOnTouchOutside(false);
        }

        mDialog.show();
    }

    @Override
    public void hide() {
        Log.d(TAG, "hide()");

        // A hide() before any show() does nothing.
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    @Override
    public void setTitle(String title) {
        Log.d(TAG, "setTitle: " + title);

        // Looks the view up in the created dialog, so show() must have run before this.
        TextView titleTextView = mDialog.findViewById(R.id.fingerprint_description);
        titleTextView.setText(title);
    }

    @Override
    public void setPrompt(String prompt, Boolean shallowError) {
        Log.d(TAG, "setPrompt:" + prompt);

        TextView promptTextView = mDialog.findViewById(R.id.fingerprint_status);
        promptTextView.setText(prompt);
        // A true shallowError also plays the shake animation on the prompt; the Boolean is unboxed
        // here, so it must not be null.
        if (shallowError)
        {
            // Use android-specific trick of applying shake animation to the prompt if the error is a soft error.
            Animation animation = AnimationUtils.loadAnimation(this.mBuilder.getContext(), R.anim.shake);
            promptTextView.startAnimation(animation);
        }
    }

    @Override
    public void setListener(final FingerprintPromptControllerListener listener) {
        Log.d(TAG, "setListener");

        // enable user cancelling the dialog:
        mBuilder.setNegativeButton(R.string._TS_fingerauth_button_cancel_text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onCancel();
            }
        });

        mBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                listener.onCancel();
            }
        });
    }

    @Override
    public Boolean shouldReportOsLockAsSpecificError() {
        return false;
    }
}
