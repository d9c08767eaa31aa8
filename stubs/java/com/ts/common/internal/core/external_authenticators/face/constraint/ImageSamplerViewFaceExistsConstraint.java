// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.common.internal.core.external_authenticators.face.constraint;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.media.FaceDetector;

import com.google.gson.JsonObject;
import com.ts.common.internal.ui.utils.image.ImageSamplerViewAcquisitionConstraint;
import com.ts.common.internal.ui.utils.image.view.ImageSamplerView;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Map;

/**
 * Passes a sample only when the platform face detector finds a face in it, and stores the face
 * under FOUND_FACE.
 */
public class ImageSamplerViewFaceExistsConstraint extends ImageSamplerViewAcquisitionConstraint {
    public static final String FOUND_FACE = "face";

    public ImageSamplerViewFaceExistsConstraint(JsonObject json) {
    }

    @Override
    public void extractFeaturesFromImage(ImageSamplerView.Sample sample, Map<String, Object> features) {
        // The NV21 sample goes through JPEG to an RGB_565 bitmap, the format FaceDetector reads.
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        new YuvImage(sample.getBuffer(), ImageFormat.NV21, sample.getWidth(), sample.getHeight(), null)
                .compressToJpeg(new Rect(0, 0, sample.getWidth(), sample.getHeight()), 90, jpeg);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg.toByteArray(), 0, jpeg.size(), options);
        if (bitmap == null) {
            return;
        }
        FaceDetector.Face[] faces = new FaceDetector.Face[1];
        // FaceDetector needs an even width.
        Bitmap even = bitmap.getWidth() % 2 == 0 ? bitmap
                : Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth() - 1, bitmap.getHeight());
        if (new FaceDetector(even.getWidth(), even.getHeight(), 1).findFaces(even, faces) > 0) {
            features.put(FOUND_FACE, faces[0]);
        }
    }

    @Override
    public boolean validateAcquiredImageWithFeatures(ImageSamplerView.Sample sample, Map<String, Object> features, List<Integer> hints) {
        if (features.get(FOUND_FACE) == null) {
            hints.add(0);
            return false;
        }
        return true;
    }
}
