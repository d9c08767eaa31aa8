/*
 * Face authenticator session that drives a FaceAuthenticatorView. startSession adds the view to
 * the host ViewGroup, and endSession removes it again if the host is still its parent.
 * setInputStep passes each step's acquisition challenges to the view. promiseInput creates a fresh
 * promise that the view's listener callbacks later complete: with the captured response on
 * success, or with a CancelAuthenticator control request on cancel or after the user acknowledges
 * an acquisition error. promiseInput must therefore run before any of those callbacks fire.
 */
package com.ts.mobile.sdk.util.defaults.authsessions;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;

import com.ts.mobile.sdk.AuthenticatorDescription;
import com.ts.mobile.sdk.AuthenticatorSessionMode;
import com.ts.mobile.sdk.CameraAcquisitionStepDescription;
import com.ts.mobile.sdk.CameraInputResponse;
import com.ts.mobile.sdk.ControlRequest;
import com.ts.mobile.sdk.ControlRequestType;
import com.ts.mobile.sdk.InputOrControlResponse;
import com.ts.mobile.sdk.PolicyAction;
import com.ts.mobile.sdk.util.PromiseFuture;

import java.util.Map;

public class FaceAuthenticatorSession 
        extends AMultiInputAuthenticationSessionBase<CameraInputResponse, CameraAcquisitionStepDescription>
        implements FaceAuthenticatorView.Listener {
    /**
     * Created once in the constructor and reused for every session, with this session as its
     * listener.
     */
    private FaceAuthenticatorView mFaceView;

    /**
     * Replaced by each promiseInput call; the callbacks complete whichever promise was created
     * last.
     */
    private PromiseFuture<InputOrControlResponse<CameraInputResponse>, Void> mPromiseResult;
    /**
     * Non-null while an error dialog is open, so errors reported during that time do not open a
     * second dialog.
     */
    private AlertDialog mErrorDialog;

    public FaceAuthenticatorSession(final ViewGroup view) {
        super(view);
        mFaceView = new FaceAuthenticatorView(view.getContext());
        mFaceView.setListener(this);
    }

    @Override
    public void startSession(AuthenticatorDescription description,
                             AuthenticatorSessionMode mode,
                             PolicyAction policyAction,
                             Map<String, Object> clientContext) {
        super.startSession(description, mode, policyAction, clientContext);
        // A view can have only one parent, so each startSession must be followed by endSession
        // before the next start.
        getView().addView(mFaceView);
    }

    @Override
    public void endSession() {
        super.endSession();
        // The view is removed only from this host; if it has a different parent it is left there.
        if (mFaceView.getParent() != null) {
            if (getView() == mFaceView.getParent()) {
                getView().removeView(mFaceView);
            }
        }
    }

    @Override
    public void setInputStep(Integer version,
                             Integer sequenceNumber,
                             CameraAcquisitionStepDescription description) {
        mFaceView.setAcquisitionChallenges(description.getAcquisitionChallenges());
    }

    @Override
    public PromiseFuture<InputOrControlResponse<CameraInputResponse>, Void> promiseInput() {
        mPromiseResult = new PromiseFuture<>();
        return mPromiseResult;
    }

    @Override
    public void onCancelClicked() {
        mPromiseResult.complete(InputOrControlResponse.createControlResponse(
                ControlRequest.create(ControlRequestType.CancelAuthenticator)));
    }

    @Override
    public void onAcquisitionComplete(CameraInputResponse response) {
        mPromiseResult.complete(InputOrControlResponse.createInputResponse(response));
    }

    @Override
    public void onAcquisitionError(Throwable error) {
        if (mErrorDialog == null) {
            mErrorDialog = new AlertDialog.Builder(getView().getContext())
                    .setCancelable(false)
                    .setTitle("Image Acquisition")
                    .setMessage("Received an error report: " + error.getMessage())
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            // Cleared before the promise completes, so a later error can open a
                            // new dialog.
                            mErrorDialog = null;
                            mPromiseResult.complete(
                                    InputOrControlResponse.createControlResponse(
                                            ControlRequest.create(ControlRequestType.CancelAuthenticator)));
                        }
                    }).show();
        }
    }
}
