// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.sdk.control;

import android.content.Context;
import android.util.AttributeSet;

import com.ts.mobile.sdk.impl.CameraInputResponseImpl;
import com.ts.sdk.R;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Camera view that scans a QR code. Its response holds the code's text under KEY_QRCODE.
 */
public class QrCameraInputView extends BaseCameraInputView {

    public static final String KEY_QRCODE = "qrcode";

    public QrCameraInputView(Context context) {
        super(context);
    }

    public QrCameraInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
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
