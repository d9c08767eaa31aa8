/*
 * Hosts a full-width QR camera scanner whose layout is inflated and added as this frame's only
 * child. The constructor parses one fixed challenge, hands it to the camera view and switches on
 * sampling, the back camera, indicators and acquisition. After that, every relayout of the
 * inflated child pushes the live-rect bounds to the camera view. Camera callbacks flow out again:
 * results and errors go to the registered Listener, and the first hint replaces the hint text.
 * setMaxHeight caps the measured height, and cancelScan stops acquisition without ending sampling.
 */
package com.ts.mobile.sdk.util.defaults.authsessions;

import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ts.common.internal.ui.utils.qr.ImageSamplingQrCodeChallenge;
import com.ts.mobile.sdk.CameraInputResponse;
import com.ts.mobile.sdk.control.BaseCameraInputView;
import com.ts.mobile.sdk.control.QrCameraInputView;
import com.ts.sdk.R;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class QrScannerView extends FrameLayout implements BaseCameraInputView.Listener, View.OnLayoutChangeListener {
    private static final String TAG = QrScannerView.class.getCanonicalName();

    /**
     * One challenge of type "qrcode" with a single "qrcode.exists" acquisition constraint, parsed
     * once per instance in the constructor.
     */
    private static final String CHALLENGE_JSON = " { \"type\": \"qrcode\",   \"acquisition_constraints\": [    {       \"type\": \"qrcode.exists\"    } ] } ";

    private Listener mListener;

    private TextView mHintsTextView;
    private View mLiveRect;
    private QrCameraInputView mCameraInputView;
    private List<JSONObject> mChallenges;
    private int mMaxHeight;

    static {
        // Runs once when the class loads, before any constructor can hand a "qrcode" challenge to
        // the camera view.
        ImageSamplingQrCodeChallenge.registerChallenge();
    }

    public QrScannerView(Context context) {
        super(context);

        // Inflated with no parent, so the root's XML layout params are ignored and addView below
        // gives it default frame params.
        View view = LayoutInflater.from(context).inflate(R.layout.uihandler_otp_auth_qr, null);

        mHintsTextView = view.findViewById(R.id.hints_text_view);
        mLiveRect = view.findViewById(R.id.live_rect);
        mCameraInputView = view.findViewById(R.id.camera_input_view);
        mCameraInputView.setListener(this);

        // If parsing throws, the error is logged, mChallenges stays null and the acquisition setup
        // below is skipped entirely.
        try {
            mChallenges = Arrays.asList( new JSONObject(CHALLENGE_JSON));
        } catch (Throwable t) {
            Log.e("", "error: " + t.getMessage());
        }

        if (null != mChallenges) {
            setAcquisitionChallenges(mChallenges);
            mChallenges = null;
        }

        // Registered on the inflated child, so each relayout recomputes the live rect from the
        // child's final positions.
        view.addOnLayoutChangeListener(this);

        addView(view);
    }

    public void setInitialScanHint(String hint) {
        mHintsTextView.setText(hint);
    }

    public void cancelScan() {
        // Only acquisition and indicators are switched off; startSampling from setup is not undone
        // here.
        mCameraInputView.setAcquisitionEnabled(false);
        mCameraInputView.setShowIndicators(false);
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    /**
     * Order matters: challenges are set before sampling starts, and acquisition is enabled last,
     * after camera and indicators are configured.
     */
    private void setAcquisitionChallenges(List<JSONObject> challenges) {
        if (null != mCameraInputView) {
            mChallenges = null;
            mCameraInputView.setAcquisitionChallenges(challenges);

            mCameraInputView.startSampling();
            mCameraInputView.setShowIndicators(true);
            mCameraInputView.setUseBackCamera(true);
            mCameraInputView.setAcquisitionEnabled(true);
        } else {
            mChallenges = challenges;
        }
    }

    /**
     * Returns this for chaining; zero or a negative value leaves measurement untouched.
     */
    public QrScannerView setMaxHeight(int maxHeight) {
        mMaxHeight = maxHeight;

        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example with cap 800: AT_MOST 1200 becomes AT_MOST 800, UNSPECIFIED becomes AT_MOST 800,
        // and EXACTLY 600 stays EXACTLY 600.
        if (mMaxHeight > 0) {
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);
            switch (MeasureSpec.getMode(heightMeasureSpec)) {
                case MeasureSpec.EXACTLY:
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.min(heightSize, mMaxHeight),
                            MeasureSpec.EXACTLY);
                    break;
                case MeasureSpec.AT_MOST:
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.min(heightSize, mMaxHeight),
                            MeasureSpec.AT_MOST);
                    break;
                case MeasureSpec.UNSPECIFIED:
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(mMaxHeight,
                            MeasureSpec.AT_MOST);
                    break;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // getLeft/getTop are relative to mLiveRect's parent, so the rect is in the inflated
        // layout's coordinates.
        mCameraInputView.setLiveRect(new Rect(mLiveRect.getLeft(), mLiveRect.getTop(), mLiveRect.getRight(), mLiveRect.getBottom()));
    }

    @Override
    public void onResponseCollected(CameraInputResponse response) {
        Log.d(TAG, "response collected");
        mListener.onAcquisitionComplete(response);
    }

    @Override
    public void onResponseCollectionError(Throwable throwable) {
        Log.d(TAG, "response collection error", throwable);
        mListener.onAcquisitionError(throwable);
    }

    @Override
    public void onHintsChanged(List<String> hints) {
        Log.d(TAG, "got hints: " + hints);
        // Only the first hint is shown; an empty list keeps the current text, such as the initial
        // hint.
        if (hints.size() > 0) {
            mHintsTextView.setText(hints.get(0));
        }
    }

    public interface Listener {
        void onAcquisitionComplete(CameraInputResponse response);

        void onAcquisitionError(Throwable throwable);
    }
}
