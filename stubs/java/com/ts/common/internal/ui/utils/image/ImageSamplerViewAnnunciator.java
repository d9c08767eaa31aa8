// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.common.internal.ui.utils.image;

import android.graphics.drawable.Drawable;

/**
 * An icon that ImageSamplerView shows on one edge of the camera view.
 */
public class ImageSamplerViewAnnunciator {

    public enum Placement {
        TOP, BOTTOM, LEFT, RIGHT
    }

    private final Drawable mDrawable;
    private final Placement mPlacement;

    public ImageSamplerViewAnnunciator(Drawable drawable, Placement placement) {
        mDrawable = drawable;
        mPlacement = placement;
    }

    public Drawable getDrawable() {
        return mDrawable;
    }

    public Placement getPlacement() {
        return mPlacement;
    }
}
