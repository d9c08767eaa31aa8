package com.ts.common.internal.ui.utils.image.challenge;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.ts.common.internal.core.logger.Log;
import com.ts.common.internal.core.utils.ObservableFuture;
import com.ts.common.internal.core.utils.PromiseFuture;
import com.ts.common.internal.ui.utils.image.view.ImageSamplerView;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.Map;

/**
 * This is a simple image capture task that does nothing other than scale and compress the received
 * image to a JPEG to deliver to the server
 */
public class ImageSamplingJpegChallenge extends ImageSamplingSimpleSampleChallenge {
    /**
     * Registry key that registerChallenge maps to this class.
     */
    public static final String sType = "jpeg";
    private static final String TAG = Log.getLogTag(ImageSamplingJpegChallenge.class);
    private int width;
    private int height;
    private float objectWidth;
    private int scaleToSize;

    public ImageSamplingJpegChallenge(JsonObject cp) throws JsonSyntaxException {
        super(cp);

        JsonObject sizespec = cp.getAsJsonObject("size");
        // The "size" object is mandatory.
        if (sizespec == null) {
            throw new JsonSyntaxException("Expecting size specification in challenge");
        }

        // we support either processing the image with a desired object width or specifying the
        // width and height wanted explicitly
        if (sizespec.get("object_width") != null) {
            objectWidth = sizespec.get("object_width").getAsFloat();
        } else {
            width = sizespec.get("width").getAsInt();
            height = sizespec.get("height").getAsInt();
        }

        // by default we want to shrink the returned images down a bit
        if (sizespec.get("scale_to") != null) {
            scaleToSize = sizespec.get("scale_to").getAsInt();
        } else {
            scaleToSize = 250;
        }
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public String getType() {
        return sType;
    }

    @Override
    public void prepareViewForAcquisition(ImageSamplerView view) {
        // An object width of zero falls back to the explicit width and height.
        if (objectWidth != 0) {
            view.setRequestedObjectWidthInCm(objectWidth);
        } else {
            view.setRequestedSampleSize(getWidth(), getHeight());
        }

        // and finally let the parent do its job
        super.prepareViewForAcquisition(view);
    }

    @Override
    public ObservableFuture<byte[]> getResponseFromSampleWithFeatures(
            final ImageSamplerView.Sample sample, Map<String, Object> features) {
        // Convert the rgba array to a Bitmap we can work with
        byte[] rgba = sample.createRgbaBufferWith270DegreesRotation();
        // Width and height are swapped because the RGBA buffer is rotated by 270 degrees.
        Bitmap bm =
                Bitmap.createBitmap(sample.getHeight(), sample.getWidth(), Bitmap.Config.ARGB_8888);
        bm.copyPixelsFromBuffer(ByteBuffer.wrap(rgba));

        // get the smallest size
        int smallestSize = sample.getWidth();
        if (smallestSize > sample.getHeight()) {
            smallestSize = sample.getHeight();
        }

        // and determine the scale
        float scale = 0;
        Matrix scaleMatrix = new Matrix();
        // A scale_to of 0 keeps the image at its full size.
        if (scaleToSize != 0) {
            scale = scaleToSize / (float) smallestSize;
            scaleMatrix.postScale(scale, scale);
            bm =
                    Bitmap.createBitmap(
                            bm, 0, 0, bm.getWidth(), bm.getHeight(), scaleMatrix, true);
        }

        // We're done - get as jpeg
        ByteArrayOutputStream outstream = new ByteArrayOutputStream();
        // Maximum JPEG quality (100), so size is controlled only by the scaling above.
        bm.compress(Bitmap.CompressFormat.JPEG, 100, outstream);

        // and return!
        PromiseFuture<byte[]> future = new PromiseFuture<>();
        // The future is completed before it is returned, so callers always receive an
        // already-resolved result.
        try {
            future.complete(outstream.toByteArray());
        } catch (InterruptedException ignored) {
            Log.w(TAG, "image sampling completion interrupted", ignored);
        }
        return future;
    }

    public static void registerChallenge() {
        registerChallengeClass(sType, ImageSamplingJpegChallenge.class);
    }
}
