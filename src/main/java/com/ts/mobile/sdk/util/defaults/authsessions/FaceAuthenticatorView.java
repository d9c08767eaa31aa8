/*
 * Hosts the face-capture screen: the constructor inflates the uihandler_face_auth layout into this
 * FrameLayout, routes the camera input view's callbacks back to this object and wires the cancel
 * button. Camera events (collected response, collection error, hint changes) are relayed to the
 * single Listener given to setListener, and none of the relays check for null, so that listener
 * must be set before capture starts. Challenges passed to setAcquisitionChallenges go to the
 * camera view, which then samples with indicators and acquisition switched on. Each layout change
 * of the inflated root recomputes the camera view's live rectangle from the new size.
 */
package com.ts.mobile.sdk.util.defaults.authsessions;

import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ts.mobile.sdk.CameraInputResponse;
import com.ts.mobile.sdk.control.BaseCameraInputView;
import com.ts.mobile.sdk.control.FaceCameraInputView;
import com.ts.sdk.R;

import java.util.List;

import org.json.JSONObject;

public class FaceAuthenticatorView extends FrameLayout implements BaseCameraInputView.Listener, View.OnLayoutChangeListener {
    private static final String TAG = FaceAuthenticatorView.class.getName();

    /**
     * Receives the outcome of one face capture: a user cancel, an acquisition failure, or the
     * collected camera response.
     */
    public interface Listener {
        void onCancelClicked();
        void onAcquisitionError(Throwable e);
        void onAcquisitionComplete(CameraInputResponse response);
    }

    private FaceCameraInputView mCameraInputView;
    private TextView mHintsTextView;
    private View mLiveRect;
    private Listener mListener;
    /**
     * Holds challenges only when setAcquisitionChallenges runs while the camera view is absent; it
     * is cleared once they are forwarded.
     */
    private List<JSONObject> mChallenges;

    public void setListener(Listener listener) {
        this.mListener = listener;
    }

    /**
     * Forwards the challenges, then starts sampling, turns on indicators and enables acquisition,
     * in that order; when the camera view is absent the list is kept in mChallenges instead.
     */
    public void setAcquisitionChallenges(List<JSONObject> challenges) {
        if (mCameraInputView != null) {
            mChallenges = null;
            mCameraInputView.setAcquisitionChallenges(challenges);
            mCameraInputView.startSampling();
            mCameraInputView.setShowIndicators(true);
            mCameraInputView.setAcquisitionEnabled(true);
        } else {
            mChallenges = challenges;
        }
    }

    public FaceAuthenticatorView(Context context) {
        super(context);

        // Inflate the uihandler_face_auth.xml layout.
        View rootView = LayoutInflater.from(context).inflate(R.layout.uihandler_face_auth, null);

        mHintsTextView = rootView.findViewById(R.id.hints_text_view);
        mLiveRect = rootView.findViewById(R.id.live_rect);
        mCameraInputView = rootView.findViewById(R.id.camera_input_view);

        // Registers this view for the camera's response, error and hint callbacks, which are
        // relayed to mListener below.
        mCameraInputView.setListener(this);
        if (mChallenges != null) {
            setAcquisitionChallenges(mChallenges);
            mChallenges = null;
        }

        rootView.findViewById(R.id.cancel_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acquisition and indicators are switched off before the listener hears of the
                // cancel; mListener must already be set or this click fails.
                mCameraInputView.setAcquisitionEnabled(false);
                mCameraInputView.setShowIndicators(false);
                mListener.onCancelClicked();
            }
        });

        // Detect View layout changes, so that the live rect size can be updated accordingly.
        rootView.addOnLayoutChangeListener(this);
        // The root was inflated without a parent and is attached here as the only child, after the
        // layout-change listener is in place.
        this.addView(rootView);
    }

    /**
     * Derives the live rectangle from the new size alone, in the root's own coordinates: each side
     * is cut into 11 integer units, and the rectangle starts 2 units in and spans 7. For example,
     * 1100 by 1650 pixels gives units of 100 and 150, so the rectangle is (200, 300, 900, 1350);
     * remainders are dropped, so 1105 wide also gives 100-pixel units.
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // whenever this view changes layout - get width and height
        int width = right - left;
        int height = bottom - top;
        // split each dimension into 11 equal units
        int horizontalStretch = width / 11;
        int verticalStretch = height / 11;
        // the liveRect starts 2 units in and spans 7 units
        int improvedLeft = horizontalStretch * 2;
        int improvedTop = verticalStretch * 2;
        int improvedRight = improvedLeft + horizontalStretch * 7;
        int improvedBottom = improvedTop + verticalStretch * 7;
        // cast these into rect:
        Rect newLiveRect = new Rect(improvedLeft, improvedTop, improvedRight, improvedBottom);
        // set the new liveRect value to the FaceCameraView
        mCameraInputView.setLiveRect(newLiveRect);
    }

    // BaseCameraInputView.Listener method.

    @Override
    public void onResponseCollected(CameraInputResponse cameraInputResponse) {
        // Relays the camera's collected response to the listener unchanged.
        Log.d(TAG, "response collected");
        mListener.onAcquisitionComplete(cameraInputResponse);
    }

    // BaseCameraInputView.Listener method.
    @Override
    public void onResponseCollectionError(Throwable throwable) {
        // Logs the failure with its stack trace and passes the same throwable on to the listener.
        Log.d(TAG, "response collection error", throwable);
        mListener.onAcquisitionError(throwable);
    }

    // BaseCameraInputView.Listener method.
    @Override
    public void onHintsChanged(List<String> hints) {
        Log.d(TAG, "got hints: " + hints);

        // Only the first hint is shown; an empty list clears the text instead of leaving an
        // earlier hint visible.
        if (hints.isEmpty()) {
            mHintsTextView.setText("");
        } else {
            // TODO: Show all hints? If so, using what layout?
            mHintsTextView.setText(hints.get(0));
        }
    }
}
