/*
 * Draws a row of equal circles, one for each adapter page of an attached ViewPager, and fills the
 * circle at currentPage. The ViewPager page callbacks update currentPage and trigger a redraw.
 * Only setViewPagerWithListener registers this view for those callbacks; setViewPager just stores
 * the pager. onMeasure sizes the view from the page count and the radius, and onDraw lays the
 * circles out with the same gap of one diameter, so the two must stay in step. Both read the
 * adapter's count afresh on each call.
 */
package com.ixlerex.apps.pwm.wealth.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Draws one circle per page of a ViewPager, filling the circle of the current page.
 */
public class CustomCirclePageIndicator extends View implements ViewPager.OnPageChangeListener
{
    /**
     * Source of the page count; while it is null, onDraw draws nothing.
     */
    private ViewPager viewPager;

    /**
     * Index of the filled circle, written by the page callbacks and clamped in onDraw.
     */
    private int currentPage = 0;
    /**
     * Last state from onPageScrollStateChanged; onPageSelected compares it with the idle state.
     */
    private int scrollState = 0;
    private float pageOffset = 0;

    /**
     * Circle radius in pixels; it also sets the gap, because circles are spaced one diameter
     * apart.
     */
    private float radius = 5;
    private Paint pagePaint;
    private Paint fillPaint;
    private Paint strokePaint;
    private boolean centered = true;

    public CustomCirclePageIndicator(Context context)
    {
        super(context);
        init();
    }

    public CustomCirclePageIndicator(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public CustomCirclePageIndicator(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The defaults are a mostly opaque white fill for the current page, a half-transparent white
     * for the other pages and a transparent stroke of zero width. No outline is drawn until
     * setStrokeWidth gives a positive width.
     */
    private void init()
    {
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(0xCCFFFFFF);

        pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pagePaint.setStyle(Paint.Style.FILL);
        pagePaint.setColor(0x80FFFFFF);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(0x00000000);
        strokePaint.setStrokeWidth(0);
    }

    public void setViewPager(ViewPager view)
    {
        viewPager = view;
        if (viewPager != null)
        {
            invalidate();
        }
    }

    /**
     * Unregisters from the previous pager before switching, so the old pager stops driving
     * currentPage; passing null only detaches.
     */
    public void setViewPagerWithListener(ViewPager view)
    {
        if (viewPager != null)
        {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = view;
        if (viewPager != null)
        {
            viewPager.addOnPageChangeListener(this);
            invalidate();
        }
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener)
    {
        // Intentionally does nothing
    }

    public void setFillColor(int color)
    {
        fillPaint.setColor(color);
        invalidate();
    }

    public void setPageColor(int color)
    {
        pagePaint.setColor(color);
        invalidate();
    }

    public void setStrokeColor(int color)
    {
        strokePaint.setColor(color);
        invalidate();
    }

    public void setStrokeWidth(float width)
    {
        strokePaint.setStrokeWidth(width);
        invalidate();
    }

    public void setRadius(float radius)
    {
        this.radius = radius;
        invalidate();
    }

    public void setCentered(boolean centered)
    {
        this.centered = centered;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        if (viewPager == null || viewPager.getAdapter() == null)
        {
            Log.d("CustomCirclePageIndicator", "onDraw: viewPager or adapter is null");
            return;
        }

        final int count = viewPager.getAdapter().getCount();
        if (count == 0)
        {
            Log.d("CustomCirclePageIndicator", "onDraw: count is 0");
            return;
        }

        // currentPage can exceed the count when the adapter shrinks. It is clamped to the last
        // page and this frame is skipped, so the clamped value shows on the next draw.
        if (currentPage >= count)
        {
            Log.d("CustomCirclePageIndicator", "onDraw: currentPage " + currentPage + " >= count " + count);
            currentPage = count - 1;
            return;
        }

        Log.d("CustomCirclePageIndicator", "onDraw: drawing " + count + " circles, currentPage=" + currentPage);

        float circleWidth = radius * 2;
        float circleSpacing = radius * 2;
        // Example: radius 5 and 3 pages give a circle width of 10, spacing of 10 and a total of
        // 3*10 + 2*10 = 50.
        float totalWidth = (count * circleWidth) + ((count - 1) * circleSpacing);

        float startX;
        if (centered)
        {
            // Centering ignores padding. With a width of 100 and the total of 50 above, startX is
            // 25 + 5 = 30, so the centers fall at 30, 50 and 70.
            startX = (getWidth() - totalWidth) / 2 + radius;
        }
        else
        {
            startX = getPaddingLeft() + radius;
        }

        float centerY = getHeight() / 2;

        for (int i = 0; i < count; i++)
        {
            // Each center moves on by one diameter plus one gap, which is four radii.
            float cx = startX + (i * (circleWidth + circleSpacing));

            // Draw page
            canvas.drawCircle(cx, centerY, radius, pagePaint);

            // Draw fill for current page
            if (i == currentPage)
            {
                // The fill circle is drawn over the page circle at the same spot, so a translucent
                // fill blends with the page color.
                canvas.drawCircle(cx, centerY, radius, fillPaint);
            }

            // Draw stroke if needed
            if (strokePaint.getStrokeWidth() > 0)
            {
                // The stroke is drawn last, so the outline sits on top of both fills.
                canvas.drawCircle(cx, centerY, radius, strokePaint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int width = measureWidth(widthMeasureSpec);
        int height = measureHeight(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * EXACTLY uses the given size. Otherwise the width is the padding plus all circles and gaps
     * plus one pixel, capped by the given size under AT_MOST. Example: radius 5, 3 pages and no
     * padding give 30 + 20 + 1 = 51. Without a pager the given size is used unchanged.
     */
    private int measureWidth(int measureSpec)
    {
        int width;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY)
        {
            width = specSize;
        }
        else
        {
            if (viewPager != null)
            {
                int count = viewPager.getAdapter() != null ? viewPager.getAdapter().getCount() : 0;
                float requiredWidth = getPaddingLeft() + getPaddingRight() + (count * 2 * radius) + ((count - 1) * 2 * radius) + 1;
                width = (int) requiredWidth;

                if (specMode == MeasureSpec.AT_MOST)
                {
                    width = Math.min(width, specSize);
                }
            }
            else
            {
                width = specSize;
            }
        }

        return width;
    }

    private int measureHeight(int measureSpec)
    {
        int height;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY)
        {
            height = specSize;
        }
        else
        {
            // One diameter plus vertical padding plus one pixel, e.g. 11 for radius 5 with no
            // padding.
            float requiredHeight = getPaddingTop() + getPaddingBottom() + (2 * radius) + 1;
            height = (int) requiredHeight;

            if (specMode == MeasureSpec.AT_MOST)
            {
                height = Math.min(height, specSize);
            }
        }

        return height;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
        Log.d("CustomCirclePageIndicator", "onPageScrolled: position=" + position + ", offset=" + positionOffset);
        // ViewPager reports here the first page currently shown, so the filled circle follows it
        // while the pager is dragged or settling.
        currentPage = position;
        pageOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position)
    {
        Log.d("CustomCirclePageIndicator", "onPageSelected: position=" + position + ", scrollState=" + scrollState);
        // Only an idle pager updates currentPage here; while scrolling, currentPage is left to
        // onPageScrolled.
        if (scrollState == ViewPager.SCROLL_STATE_IDLE)
        {
            // Update immediately if not scrolling
            currentPage = position;
            invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
        Log.d("CustomCirclePageIndicator", "onPageScrollStateChanged: state=" + state);
        scrollState = state;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Returning false lets touches reach the views behind and the parent, so tapping the
        // indicator does not change pages.
        return false;
    }
}
