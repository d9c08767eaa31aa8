/*
 * Converts sizes from dp to pixels using the display density of the context's resources.
 */
package com.calvetro.androidutils;

import android.content.Context;

public class Dimensions
{
    private final Context context;

    public Dimensions(Context context)
    {
        this.context = context;
    }

    /**
     * Converts density-independent pixels to screen pixels
     *
     * @param dp the value in dp
     * @return the value in pixels, rounded; 45dp gives 90 on a density-2.0 screen
     */
    public int dpToPixel(int dp)
    {
        float density = context.getResources().getDisplayMetrics().density;

        // Rounds to nearest instead of truncating: 3dp at density 1.5 is 4.5 and becomes 5.
        return Math.round(dp * density);
    }
}
