/*
 * Draws one bitmap behind the pager's pages and moves the visible slice of it as the user scrolls,
 * so the background drifts more slowly than the pages. The background setters only store the
 * bitmap. calculateParallaxParameters, run from onSizeChanged once an adapter and a bitmap exist
 * or through invalidateParallaxParameters, fixes the slice height and two widths. The wrapper
 * listener installed by the first addOnPageChangeListener call turns each scroll position into
 * source and destination rectangles for onDraw. Touch events are filtered by the allowed swipe
 * direction, and a step counter drives the end-of-pages callback.
 */
package com.ixlerex.apps.pwm.wealth.ui.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.ixlerex.apps.pwm.wealth.utils.Logger;

/**
 * A {@link ViewPager} implementing the parallax effect.
 * <p/>
 * The background image should be provided using the {@link #setBackground(Bitmap)} method before the view gets laid out.
 * If the background is changed afterwards, the parallax parameters must be recalculated using
 * {@link #invalidateParallaxParameters()} once the new background has been set.
 */
public class ParallaxViewPager extends ViewPager {
    public static final float OVERLAP_FULL = 1.0f;
    public static final float OVERLAP_HALF = 0.5f;
    public static final float OVERLAP_QUARTER = 0.25f;
    public static final int FIT_WIDTH = 0;
    public static final int FIT_HEIGHT = 1;
    private static final float CORRECTION_PERCENTAGE = 0.01f;


    /**
     * Read by onDraw and the scroll wrapper; null turns both the drawing and the rectangle updates
     * off.
     */
    public Bitmap bitmap;
    private Rect source;
    private Rect destination;
    private float overlap;
    /**
     * Bitmap pixels the source slice moves per page: for FIT_HEIGHT the spare width spread over
     * the pages and scaled by overlap, for FIT_WIDTH one page's share of the bitmap.
     */
    private int chunkWidth;
    /**
     * Bitmap pixels shown across one view width.
     */
    private int projectedWidth;
    private int scaleType;
    private OnPageChangeListener secondOnPageChangeListener;
    private float initialXValue;
    private SwipeDirection direction;
    private OnEndPageChange onEndPageChange;
    /**
     * Set to 1 by a drag, raised to 2 when a scroll reaches the last position, and checked when
     * the pager goes idle.
     */
    private int step = 0;

    public enum SwipeDirection {all, none, left, right}

    /**
     * Instantiates a new ParallaxViewPager object.
     *
     * @param context  the context.
     */
    public ParallaxViewPager(Context context) {
        super(context);

        init();
    }

    /**
     * Instantiates a new ParallaxViewPager object.
     *
     * @param context the context.
     * @param attrs   the attributes.
     */
    public ParallaxViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    private void init() {
        this.source = new Rect();
        this.destination = new Rect();
        this.scaleType = FIT_HEIGHT;
        this.overlap = OVERLAP_HALF;
        this.direction = SwipeDirection.all;
    }

    public OnPageChangeListener getOnPageChangeListener() {
        return new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // This only counts if the pager has not passed through the settling state since
                // the drag began, because any state other than dragging or idle resets step to 0.
                // As a result the callback fires only on a drag that goes straight to idle after
                // reaching the last position.
                if (step == 1 && position == getAdapter().getCount() - 1) {
                    step++;
                }

                if (bitmap != null) {
                    // The source slice starts position plus offset chunks into the bitmap and
                    // spans projectedWidth. Both sides are padded by 1% of a chunk. Example:
                    // chunkWidth 180, projectedWidth 563, position 1 and offset 0.5 give a slice
                    // from about 268 to 835.
                    source.left = (int) Math.floor(chunkWidth * (position + positionOffset - CORRECTION_PERCENTAGE));
                    source.right = (int) Math.ceil(chunkWidth * (position + positionOffset + CORRECTION_PERCENTAGE) + projectedWidth);
                    // The destination follows the pager's scroll offset, one view width per page,
                    // so the image covers the page in view. It is padded by 1% of the width on
                    // each side.
                    destination.left = (int) Math.floor(getWidth() * (position + positionOffset - CORRECTION_PERCENTAGE));
                    destination.right = (int) Math.ceil(getWidth() * (position + positionOffset + 1 + CORRECTION_PERCENTAGE));

                    invalidate();
                }

                if (ParallaxViewPager.this.secondOnPageChangeListener != null) {
                    ParallaxViewPager.this.secondOnPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (ParallaxViewPager.this.secondOnPageChangeListener != null) {
                    ParallaxViewPager.this.secondOnPageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (ParallaxViewPager.this.secondOnPageChangeListener != null) {
                    ParallaxViewPager.this.secondOnPageChangeListener.onPageScrollStateChanged(state);
                }

                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    step = 1;
                } else if (state == ViewPager.SCROLL_STATE_IDLE && step == 2 && onEndPageChange != null) {
                    onEndPageChange.onEndPageChange();
                } else {
                    step = 0;
                }
            }
        };
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The destination always spans the full height. Its left and right edges are set only on
        // scroll.
        this.destination.top = 0;
        this.destination.bottom = h;

        // getCount and the bitmap size are both needed, so without them the parameters wait for
        // invalidateParallaxParameters.
        if (this.getAdapter() != null && this.bitmap != null) {
            calculateParallaxParameters();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A refused event returns false without reaching the ViewPager, so the drag never starts.
        return IsSwipeAllowed(event) && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return IsSwipeAllowed(event) && super.onInterceptTouchEvent(event);
    }

    private boolean IsSwipeAllowed(MotionEvent event) {
        if (direction == SwipeDirection.all) return true;

        if (direction == SwipeDirection.none) return false;

        // Movement is measured from the down position. With right, any move past it to the right
        // is refused; with left, any move to the left. Up and cancel always pass.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            initialXValue = event.getX();
            return true;
        }

        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            try {
                float diffX = event.getX() - initialXValue;
                if (diffX > 0 && direction == SwipeDirection.right) {
                    return false;
                } else if (diffX < 0 && direction == SwipeDirection.left) {
                    return false;
                }
            } catch (Exception e) {
                Logger.error(e);
            }
        }

        return true;
    }

    private void calculateParallaxParameters() {
        // This only logs a warning; the parameters are still computed.
        if (bitmap.getWidth() < getWidth() && bitmap.getWidth() < bitmap.getHeight() && scaleType == FIT_HEIGHT) {
            Logger.warning(ParallaxViewPager.class.getName(), "Invalid bitmap bounds for the current device, parallax effect will not work.");
        }

        // With a 2000x1000 bitmap and a 1080x1920 view, scale is 1.92 and projectedWidth is 563.
        // With 4 pages and overlap 0.5, chunkWidth is ceil(1437 / 4 * 0.5) = 180, so the last
        // page's slice ends at 1103.
        float scale = ((float) getHeight()) / (bitmap.getHeight());

        if (scaleType != FIT_WIDTH) {
            this.source.top = 0;
            this.source.bottom = bitmap.getHeight();
            this.projectedWidth = (int) Math.ceil(this.getWidth() / scale);
            this.chunkWidth = (int) Math.ceil((float) (bitmap.getWidth() - projectedWidth) / this.getAdapter().getCount() * overlap);
        } else {
            // Crops equal bands from the top and bottom. The pages tile the bitmap side by side,
            // each taking width / count pixels.
            this.source.top = (int) ((bitmap.getHeight() - bitmap.getHeight() / scale) / 2);
            this.source.bottom = bitmap.getHeight() - source.top;
            this.projectedWidth = (int) Math.ceil((float) bitmap.getWidth() / this.getAdapter().getCount());
            this.chunkWidth = this.projectedWidth;
        }
    }

    public void setOnEndPageChange(OnEndPageChange onEndPageChange) {
        this.onEndPageChange = onEndPageChange;
    }

    public interface OnEndPageChange {
        void onEndPageChange();
    }

    @Override
    public void setBackgroundResource(int resId) {
        this.bitmap = BitmapFactory.decodeResource(this.getResources(), resId);
    }

    /**
     * Any drawable that is not a BitmapDrawable throws ClassCastException. None of these setters
     * pass the background to the View or recompute the parameters.
     */
    @Override
    public void setBackground(Drawable background) {
        this.bitmap = ((BitmapDrawable) background).getBitmap();
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        this.bitmap = ((BitmapDrawable) background).getBitmap();
    }

    public ParallaxViewPager setBackground(Bitmap bitmap) {
        this.bitmap = bitmap;
        return this;
    }

    /**
     * Sets the scale type for this {@code ParallaxViewPager}.
     *
     * @param scaleType the scale type (must be {@link #FIT_WIDTH} or {@link #FIT_HEIGHT}).
     * @throws IllegalArgumentException if the scale type is not valid.
     */
    public ParallaxViewPager setScaleType(int scaleType) {
        if (scaleType != FIT_WIDTH && scaleType != FIT_HEIGHT) {
            throw new IllegalArgumentException("Illegal argument: scaleType must be FIT_WIDTH or FIT_HEIGHT");
        }

        this.scaleType = scaleType;
        return this;
    }

    /**
     * Sets the overlap percentage between page transition animations.
     *
     * @param percentage the percentage (must be between 0 (exclusive) and 1 (inclusive)).
     * @throws IllegalArgumentException if the percentage is not valid.
     */
    public void setOverlapPercentage(float percentage) {
        // A smaller overlap shrinks chunkWidth, so the background moves less per page. The change
        // takes effect at the next parameter calculation.
        if (percentage <= 0f || percentage > 1f) {
            throw new IllegalArgumentException("Illegal argument: percentage must be between 0 and 1");
        }

        this.overlap = percentage;
    }

    /**
     * Recalculates the parameters used to draw the background.
     *
     * @return the current {@link ParallaxViewPager} ready for chaining.
     */
    public ParallaxViewPager invalidateParallaxParameters() {
        // Needs a non-null bitmap and adapter, since neither is checked here.
        calculateParallaxParameters();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, source, destination, null);
        }
    }

    /**
     * The first listener is called from the parallax wrapper, which is registered once; later
     * listeners are registered with the pager as they are.
     */
    @Override
    public void addOnPageChangeListener(OnPageChangeListener listener) {
        // Until this has been called once, no scroll updates reach the rectangles and the
        // background stays at its first slice.
        if (this.secondOnPageChangeListener == null) {
            this.secondOnPageChangeListener = listener;
            super.addOnPageChangeListener(this.getOnPageChangeListener());
        } else {
            super.addOnPageChangeListener(listener);
        }
    }

    public void setAllowedSwipeDirection(SwipeDirection direction) {
        this.direction = direction;
    }
}
