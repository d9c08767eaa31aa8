/*
 * Blurs a bitmap with RenderScript's intrinsic blur. It first scales the bitmap to half its size
 * and returns that blurred half-size copy; the input is left unchanged.
 */
package com.ixlerex.apps.pwm.wealth.ui.widgets.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class Blur {
    public static Bitmap apply(Context context, Bitmap image) {
        return apply(context, image, 10);
    }

    public static Bitmap apply(Context context, Bitmap image, int radius) {
        // Integer division happens before rounding, so a 101-pixel side becomes 50.
        int width = Math.round(image.getWidth() / 2);
        int height = Math.round(image.getHeight() / 2);

        Bitmap inputBitmap = Bitmap.createScaledBitmap(image, width, height, false);
        // The output shares the scaled bitmap, so copyTo overwrites its pixels with the blurred
        // result.
        Bitmap outputBitmap = inputBitmap;

        RenderScript rs = RenderScript.create(context);
        ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Allocation tmpIn = Allocation.createFromBitmap(rs, inputBitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
        Allocation tmpOut = Allocation.createTyped(rs, tmpIn.getType());
        // ScriptIntrinsicBlur accepts radii above 0 up to 25. The default is 10.
        theIntrinsic.setRadius(radius);
        theIntrinsic.setInput(tmpIn);
        theIntrinsic.forEach(tmpOut);
        tmpOut.copyTo(outputBitmap);

        return outputBitmap;
    }
}
