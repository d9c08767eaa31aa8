/*
 * Wraps an Android GestureDetector that reports back into this listener, turning flings into swipe
 * callbacks for the directions given at construction. The owner feeds each touch event to
 * onTouchEvent, which, after detection, rewrites that event's action in place. A recognized fling
 * becomes a cancel. The event on which a single tap up is detected becomes a down. A single tap
 * that is later confirmed is re-sent through the activity carrying a marker action, and that
 * marked event becomes an up if it passes through onTouchEvent.
 */
package com.ixlerex.apps.pwm.wealth.utils;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Detects swipe gestures in the accepted directions and forwards them to a listener.
 */
public class SimpleGestureDetector extends GestureDetector.SimpleOnGestureListener
{
    private static final int SWIPE_MIN_DISTANCE = 150;
    private static final int SWIPE_MIN_VELOCITY = 100;

    private final Activity context;
    private final GestureDetector detector;

    private final Set<SwipeDirection> acceptedDirections;
    private final SimpleGestureListener listener;

    // used to capture the single tap in order to dispatch synthetic events
    private boolean tapIndicator = false;

    /**
     * Marks the event that onSingleTapConfirmed re-sends, so onTouchEvent can tell it apart from a
     * real one.
     */
    private static final int ACTION_FAKE = -13; // just an unlikely number

    public SimpleGestureDetector(Activity context, SimpleGestureListener listener, SwipeDirection... directions)
    {
        this.context = context;
        this.detector = new GestureDetector(context, this);
        this.listener = listener;

        this.acceptedDirections = new HashSet<>();
        // Duplicates collapse in the set. With no directions given, every fling is ignored.
        Collections.addAll(this.acceptedDirections, directions);
    }

    public void onTouchEvent(MotionEvent event)
    {
        // Must run first: the detector's callbacks decide the fling result and set tapIndicator
        // before the action is rewritten.
        boolean fling = detector.onTouchEvent(event);

        if (event.getAction() == ACTION_FAKE)
        {
            event.setAction(MotionEvent.ACTION_UP);
        }
        else if (fling)
        {
            event.setAction(MotionEvent.ACTION_CANCEL);
        }
        else if (tapIndicator)
        {
            event.setAction(MotionEvent.ACTION_DOWN);
            tapIndicator = false;
        }
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
    {
        if ((e1 != null) && (e2 != null))
        {
            // Example: moving from x=400 to x=200 with y drifting 40 at 300 px/s gives dX=200,
            // dY=40 and vX=300, which is a horizontal swipe; since e1.x > e2.x, the direction is
            // LEFT. If dX and dY both exceed 150, neither branch applies.
            float dX = Math.abs(e1.getX() - e2.getX());
            float dY = Math.abs(e1.getY() - e2.getY());

            float vX = Math.abs(velocityX);
            float vY = Math.abs(velocityY);

            // When the horizontal test passes but its direction is not accepted, the vertical test
            // is not tried and false is returned.
            if (swipeHorizontally(dX, dY, vX))
            {
                if ((accepts(SwipeDirection.LEFT)) && (e1.getX() > e2.getX()))
                {
                    listener.onSwipe(SwipeDirection.LEFT);
                    return true;
                }
                else if ((accepts(SwipeDirection.RIGHT)) && (e1.getX() < e2.getX()))
                {
                    listener.onSwipe(SwipeDirection.RIGHT);
                    return true;
                }
            }
            else if (swipeVertically(dX, dY, vY))
            {
                if ((accepts(SwipeDirection.UP)) && (e1.getY() > e2.getY()))
                {
                    listener.onSwipe(SwipeDirection.UP);
                    return true;
                }
                else if ((accepts(SwipeDirection.DOWN)) && (e1.getY() < e2.getY()))
                {
                    listener.onSwipe(SwipeDirection.DOWN);
                    return true;
                }
            }
        }

        return false;
    }

    private boolean accepts(SwipeDirection direction)
    {
        return acceptedDirections.contains(direction);
    }

    /**
     * Returning true marks the events inside a double tap as handled.
     */
    @Override
    public boolean onDoubleTapEvent(MotionEvent e)
    {
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e)
    {
        tapIndicator = true;
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e)
    {
        // The same event object gets the marker action and goes through the activity's normal
        // touch dispatch.
        e.setAction(ACTION_FAKE);
        context.dispatchTouchEvent(e);
        return false;
    }

    private boolean swipeHorizontally(float dX, float dY, float vX)
    {
        // The comparisons are strict: exactly 150 px of travel is not enough, and the cross-axis
        // drift must stay under 150.
        return ((dX > SWIPE_MIN_DISTANCE) && (vX > SWIPE_MIN_VELOCITY) && (dY < SWIPE_MIN_DISTANCE));
    }

    private boolean swipeVertically(float dX, float dY, float vY)
    {
        return ((dY > SWIPE_MIN_DISTANCE) && (vY > SWIPE_MIN_VELOCITY) && (dX < SWIPE_MIN_DISTANCE));
    }

    public enum SwipeDirection
    {
        UP, DOWN, LEFT, RIGHT
    }

    public interface SimpleGestureListener
    {
        void onSwipe(SwipeDirection direction);
    }
}
