// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.sdk.control;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Base64;

import com.ts.mobile.sdk.impl.CameraInputResponseImpl;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Camera view for face samples. Its response holds the sample, Base64, under the challenge's type.
 */
public class FaceCameraInputView extends BaseCameraInputView {

    public FaceCameraInputView(Context context) {
        super(context);
    }

    public FaceCameraInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Hint 0 is reported when no face is found, 1 when the face is not wholly in the frame.
     */
    @Override
    protected List<String> localizeHints(List<Integer> hintIds) {
        List<String> hints = new ArrayList<>();
        for (Integer hintId : hintIds) {
            hints.add(hintId == 0 ? "Look at the camera" : "Keep your face inside the frame");
        }
        return hints;
    }

    @Override
    protected CameraInputResponseImpl setCameraInputResponse(byte[] responseBuffer) throws Exception {
        return new CameraInputResponseImpl(new JSONObject().put(getChallengeHandler().getType(),
                Base64.encodeToString(responseBuffer, Base64.NO_WRAP)));
    }
}
