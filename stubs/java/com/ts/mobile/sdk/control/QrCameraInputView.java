// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
// It is also the camera stand-in: its one frame is the image file named by the system property
// camera.image, read by the QR constraint through the BarcodeDetector stand-in (zxing).
package com.ts.mobile.sdk.control;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.AttributeSet;

import com.ts.common.internal.ui.utils.image.view.ImageSamplerView;
import com.ts.common.internal.ui.utils.qr.ImageSamplerViewQrCodeExistsConstraint;
import com.ts.mobile.sdk.impl.CameraInputResponseImpl;
import com.ts.sdk.R;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Camera view that scans a QR code. Its response holds the code's text under KEY_QRCODE.
 */
public class QrCameraInputView extends BaseCameraInputView {

    public static final String KEY_QRCODE = "qrcode";

    /**
     * The sampler collects a code that stays in sight for its detection timeout.
     */
    private static final long DETECTION_TIMEOUT = 500;

    private boolean mAcquisitionEnabled;

    public QrCameraInputView(Context context) {
        super(context);
    }

    public QrCameraInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Instead of the camera: after the detection timeout, the image of camera.image as an NV21
     * frame (grey: luminance, neutral chroma), collected when the QR constraint finds a code in it
     * and acquisition is still on, else its hints are shown.
     */
    @Override
    public void startSampling() {
        getListener().postDelayed(this::sample, DETECTION_TIMEOUT);
    }

    @Override
    public void setAcquisitionEnabled(boolean enabled) {
        super.setAcquisitionEnabled(enabled);
        mAcquisitionEnabled = enabled;
    }

    private void sample() {
        if (!mAcquisitionEnabled) {
            return;
        }
        Bitmap image = BitmapFactory.decodeFile(String.valueOf(System.getProperty("camera.image")));
        if (image == null) {
            getListener().onResponseCollectionError(new IllegalStateException("no camera"));
            return;
        }
        int width = image.getWidth() & ~1, height = image.getHeight() & ~1;
        int[] pixels = new int[width * height];
        image.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] nv21 = new byte[width * height * 3 / 2];
        Arrays.fill(nv21, (byte) 128);
        for (int i = 0; i < pixels.length; i++) {
            nv21[i] = (byte) ((Color.red(pixels[i]) * 77 + Color.green(pixels[i]) * 150 + Color.blue(pixels[i]) * 29) >> 8);
        }
        ImageSamplerView.Sample frame = new ImageSamplerView.Sample(nv21, width, height);
        ImageSamplerViewQrCodeExistsConstraint constraint = new ImageSamplerViewQrCodeExistsConstraint();
        constraint.prepareForAcquisition(new ImageSamplerView(getContext()));
        Map<String, Object> features = new HashMap<>();
        List<Integer> hints = new ArrayList<>();
        constraint.extractFeaturesFromImage(frame, features);
        if (constraint.validateAcquiredImageWithFeatures(frame, features, hints)) {
            onSamplerViewCollected(frame, features);
        } else {
            onSamplerViewHintsChanged(hints);
        }
        constraint.releaseAcquisition();
    }

    /**
     * The QR constraint reports only one hint: no code in sight.
     */
    @Override
    protected List<String> localizeHints(List<Integer> hintIds) {
        List<String> hints = new ArrayList<>();
        for (Integer ignored : hintIds) {
            hints.add(getContext().getString(R.string._TS_otpauth_view_qr_hint_not_detected));
        }
        return hints;
    }

    @Override
    protected CameraInputResponseImpl setCameraInputResponse(byte[] responseBuffer) throws Exception {
        return new CameraInputResponseImpl(new JSONObject().put(KEY_QRCODE, new String(responseBuffer, StandardCharsets.UTF_8)));
    }
}
