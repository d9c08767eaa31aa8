// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.common.internal.ui.utils.image;

import android.content.Context;
import android.graphics.Canvas;

import com.ts.common.internal.ui.utils.image.view.ImageSamplerView;

import java.util.List;
import java.util.Map;

/**
 * A condition a camera sample must meet before it is collected. ImageSamplerView extracts the
 * features of each sample, validates them, and draws the indicators.
 */
public abstract class ImageSamplerViewAcquisitionConstraint {

    /**
     * Called when sampling starts, before the first sample.
     */
    public void prepareForAcquisition(ImageSamplerView view) {
    }

    public void releaseAcquisition() {
    }

    public abstract void extractFeaturesFromImage(ImageSamplerView.Sample sample, Map<String, Object> features);

    /**
     * Adds hint ids for the user when the sample fails.
     */
    public abstract boolean validateAcquiredImageWithFeatures(ImageSamplerView.Sample sample, Map<String, Object> features, List<Integer> hints);

    public void drawIndicatorsForAcquiredImageWithFeatures(ImageSamplerView.Sample sample, Map<String, Object> features, Context context, Canvas canvas) {
    }
}
