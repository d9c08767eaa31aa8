// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.common.internal.core.external_authenticators.face.constraint;

import android.graphics.PointF;
import android.media.FaceDetector;

import com.google.gson.JsonObject;
import com.ts.common.internal.ui.utils.image.view.ImageSamplerView;

import java.util.List;
import java.util.Map;

/**
 * Passes a sample only when a whole face lies inside the frame. The face box is taken as two eye
 * distances wide and high around the point between the eyes.
 */
public class ImageSamplerViewFaceBoundsConstraint extends ImageSamplerViewFaceExistsConstraint {

    public ImageSamplerViewFaceBoundsConstraint(JsonObject json) {
        super(json);
    }

    @Override
    public boolean validateAcquiredImageWithFeatures(ImageSamplerView.Sample sample, Map<String, Object> features, List<Integer> hints) {
        if (!super.validateAcquiredImageWithFeatures(sample, features, hints)) {
            return false;
        }
        FaceDetector.Face face = (FaceDetector.Face) features.get(FOUND_FACE);
        PointF mid = new PointF();
        face.getMidPoint(mid);
        float half = face.eyesDistance();
        if (mid.x - half < 0 || mid.y - half < 0 || mid.x + half > sample.getWidth() || mid.y + half > sample.getHeight()) {
            hints.add(1);
            return false;
        }
        return true;
    }
}
