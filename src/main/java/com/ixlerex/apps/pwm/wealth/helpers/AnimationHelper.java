/*
 * Fades run on the view's ViewPropertyAnimator; expand and collapse share animateHeight, a
 * ValueAnimator that writes each step into the layout params, and all of them last 300 ms.
 */
package com.ixlerex.apps.pwm.wealth.helpers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Short view animations: fading a view in or out, and opening or closing a view by its height.
 */
public class AnimationHelper
{
    private static final long DURATION = 300;

    private AnimationHelper()
    {
    }

    /**
     * Fades in from transparent and visible, or fades out and ends GONE.
     */
    public static void fade(final View view, final boolean show)
    {
        // Cancelling before the new state is set means any end listener of the stopped fade runs
        // first, so it cannot undo a fade-in.
        view.animate().cancel();

        if (show)
        {
            view.setAlpha(0f);
            view.setVisibility(View.VISIBLE);
            // The listener stays on the view's animator between runs, so it is cleared here;
            // otherwise the GONE from an earlier fade-out would fire at the end of this fade-in.
            view.animate().alpha(1f).setDuration(DURATION).setListener(null);
        }
        else
        {
            view.animate().alpha(0f).setDuration(DURATION).setListener(new AnimatorListenerAdapter()
            {
                @Override
                public void onAnimationEnd(Animator animation)
                {
                    view.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Shows the view and grows it from 0 to targetHeight pixels.
     */
    public static void expand(View view, int targetHeight)
    {
        // The height is set to zero before VISIBLE so the view does not show at full size for one
        // frame.
        view.getLayoutParams().height = 0;
        view.setVisibility(View.VISIBLE);
        animateHeight(view, 0, targetHeight, false);
    }

    /**
     * Shrinks the view from initialHeight pixels to 0, then hides it (GONE).
     */
    public static void collapse(View view, int initialHeight)
    {
        animateHeight(view, initialHeight, 0, true);
    }

    private static void animateHeight(final View view, int from, int to, final boolean hideAtEnd)
    {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(DURATION);
        animator.addUpdateListener(animation ->
        {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // After expand the height stays fixed at targetHeight pixels rather than wrapping its
            // content; the layout params must exist, so the view has to be inside a layout.
            params.height = (int) animation.getAnimatedValue();
            view.setLayoutParams(params);
        });

        if (hideAtEnd)
        {
            animator.addListener(new AnimatorListenerAdapter()
            {
                @Override
                public void onAnimationEnd(Animator animation)
                {
                    view.setVisibility(View.GONE);
                }
            });
        }

        animator.start();
    }
}
