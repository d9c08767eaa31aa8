/*
 * Holds state shared across the process by two activities: one calls execute to capture and blur
 * its window, and the next calls setBackground to use that bitmap. Alpha and filter colour are set
 * through the chained with-methods on the single instance. They apply to every later setBackground
 * until they are changed.
 */
package com.ixlerex.apps.pwm.wealth.ui.widgets.blur;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

/**
 * Blurred copy of one screen, shown as the window background of the screen opened over it.
 * execute captures and blurs the current screen, then runs the action that opens the next one;
 * that screen calls setBackground in its initialize.
 */
public class BlurBehind
{
    /**
     * Created eagerly; all screens share its bitmap and settings.
     */
    private static final BlurBehind instance = new BlurBehind();

    /**
     * The last blurred screen. It is kept until the next execute, so every screen opened after it
     * shows the same background.
     */
    private Bitmap blurred;
    private int alpha = 255;
    /**
     * Null means no filter; no method sets it back to null once it is set.
     */
    private Integer filterColor;

    public static BlurBehind getInstance()
    {
        return instance;
    }

    /**
     * Runs on the calling (main) thread. An activity not laid out yet has nothing to capture, so
     * the action then runs without a new background.
     */
    public void execute(Activity activity, Runnable action)
    {
        View decorView = activity.getWindow().getDecorView();

        if ((decorView.getWidth() > 0) && (decorView.getHeight() > 0))
        {
            Bitmap screen = Bitmap.createBitmap(decorView.getWidth(), decorView.getHeight(), Bitmap.Config.ARGB_8888);
            // Renders the window's view tree into the bitmap at the window's size.
            decorView.draw(new Canvas(screen));

            blurred = Blur.apply(activity, screen);
        }

        // The action runs even when nothing was captured, in which case the previous blurred
        // bitmap, if any, stays in use.
        action.run();
    }

    /**
     * Opacity of the background, from 0 (invisible) to 255.
     */
    public BlurBehind withAlpha(int alpha)
    {
        this.alpha = alpha;
        return this;
    }

    /**
     * The colour shows where the captured screen was transparent.
     */
    public BlurBehind withFilterColor(int filterColor)
    {
        this.filterColor = filterColor;
        return this;
    }

    /**
     * Does nothing when no screen has been blurred yet.
     */
    public void setBackground(Activity activity)
    {
        if (blurred != null)
        {
            BitmapDrawable drawable = new BitmapDrawable(activity.getResources(), blurred);
            // Alpha is applied to each new drawable, so a later withAlpha affects only later
            // backgrounds.
            drawable.setAlpha(alpha);

            if (filterColor != null)
            {
                drawable.setColorFilter(filterColor, PorterDuff.Mode.DST_ATOP);
            }

            activity.getWindow().setBackgroundDrawable(drawable);
        }
    }
}
