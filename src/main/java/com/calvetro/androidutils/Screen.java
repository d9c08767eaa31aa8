/*
 * Reports the display's pixel size from the context's display metrics as an immutable width-height
 * pair.
 */
package com.calvetro.androidutils;

import android.content.Context;
import android.util.DisplayMetrics;

public class Screen
{
    private final Context context;

    public Screen(Context context)
    {
        this.context = context;
    }

    /**
     * The size of the display in pixels, in the current orientation
     *
     * @return ScreenSize
     */
    public ScreenSize size()
    {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();

        // Each call reads the metrics again, so a size kept from before a rotation goes stale.
        return new ScreenSize(metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * Immutable holder of the two pixel values.
     */
    public static class ScreenSize
    {
        private final int width;
        private final int height;

        public ScreenSize(int width, int height)
        {
            this.width = width;
            this.height = height;
        }

        public int width()
        {
            return width;
        }

        public int height()
        {
            return height;
        }
    }
}
