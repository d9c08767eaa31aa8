/*
 * Keeps one Matrix that maps the image into the view and edits it in response to gestures. fit
 * resets the matrix to a centred fit whenever the image or the view size changes. Pinches scale it
 * around the fingers' focus point and drags translate it. After each edit, keepInside shifts the
 * image back so it covers the view or is centred in it. zoom mirrors how far the matrix is scaled
 * beyond the fit, which is how the pinch limits are enforced.
 */
package com.ixlerex.apps.pwm.wealth.ui.widgets;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that fits its image to the view and lets the user zoom it with two fingers (up to
 * MAX_ZOOM times the fitted size) and drag it with one. The image never leaves the view's edges and
 * stays centred while smaller than the view.
 */
public class TouchImageView extends AppCompatImageView
{
    private static final float MAX_ZOOM = 4f;

    /**
     * The only transform applied to the image; every gesture step is post-concatenated onto it, so
     * it acts in view coordinates.
     */
    private final Matrix matrix = new Matrix();
    private ScaleGestureDetector scaleDetector;
    /**
     * Zoom relative to the fitted image; 1 is fitted.
     */
    private float zoom = 1f;
    /**
     * Last touch position in view pixels; the next drag step is measured from it.
     */
    private float lastX;
    private float lastY;

    public TouchImageView(Context context)
    {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context)
    {
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener()
        {
            @Override
            public boolean onScale(ScaleGestureDetector detector)
            {
                float factor = detector.getScaleFactor();
                // The factor is trimmed so the zoom stays between fitted and MAX_ZOOM.
                float newZoom = Math.max(1f, Math.min(MAX_ZOOM, zoom * factor));
                // Example: at zoom 3.5 a detector factor of 1.5 gives 5.25, which is capped to 4,
                // so the applied factor becomes 4 / 3.5, about 1.14.
                factor = newZoom / zoom;
                zoom = newZoom;

                // Scaling about the focus point keeps the spot between the fingers still on
                // screen.
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                keepInside();
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable)
    {
        super.setImageDrawable(drawable);
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    /**
     * Scales the image to fit the view, centred, and resets the zoom.
     */
    private void fit()
    {
        // The ImageView constructor can set an image before this class's fields exist.
        if (matrix == null)
        {
            return;
        }

        Drawable drawable = getDrawable();
        zoom = 1f;
        matrix.reset();

        // Any missing size (no image, an image without an intrinsic size, or a view not laid out
        // yet) leaves the identity matrix; onSizeChanged calls fit again once the view has a size.
        if ((drawable != null) && (drawable.getIntrinsicWidth() > 0) && (drawable.getIntrinsicHeight() > 0) && (getWidth() > 0) && (getHeight() > 0))
        {
            RectF source = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF target = new RectF(0, 0, getWidth(), getHeight());
            // CENTER keeps the aspect ratio: a 200×100 image in a 400×400 view is scaled by 2 to
            // 400×200 and moved down 100 px.
            matrix.setRectToRect(source, target, Matrix.ScaleToFit.CENTER);
        }

        setImageMatrix(matrix);
    }

    /**
     * Centres the image on an axis where it is smaller than the view; otherwise closes any gap
     * between its edges and the view's.
     */
    private void keepInside()
    {
        Drawable drawable = getDrawable();

        if (drawable != null)
        {
            RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            matrix.mapRect(rect);

            matrix.postTranslate(offset(rect.left, rect.right, getWidth()), offset(rect.top, rect.bottom, getHeight()));
        }

        setImageMatrix(matrix);
    }

    private float offset(float start, float end, int size)
    {
        if (end - start <= size)
        {
            // Example: an image 300 px wide at left 20 in a 400 px wide view moves by (400 - 300)
            // / 2 - 20 = 30, so it spans 50 to 350.
            return (size - (end - start)) / 2 - start;
        }
        else if (start > 0)
        {
            // Wider than the view with a gap on the left: it shifts left by that gap so the left
            // edges meet.
            return -start;
        }
        else if (end < size)
        {
            return size - end;
        }

        return 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Every event goes to the scale detector first so it can follow pinches; the drag code
        // below skips moves while a pinch is in progress.
        scaleDetector.onTouchEvent(event);

        switch (event.getActionMasked())
        {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;

            case MotionEvent.ACTION_POINTER_UP:
                // The drag continues from the finger that stays down, so the image does not jump.
                int remaining = (event.getActionIndex() == 0) ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                break;

            case MotionEvent.ACTION_MOVE:
                if (!scaleDetector.isInProgress() && (event.getPointerCount() == 1))
                {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    keepInside();
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
        }

        // Always consumes the event, so this view receives the rest of every gesture that starts
        // on it.
        return true;
    }
}
