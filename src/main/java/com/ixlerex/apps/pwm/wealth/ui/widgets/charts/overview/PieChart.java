/*
 * Draws a donut pie chart and lets the user select a slice by tapping it. onDraw turns each
 * slice's share of the total into a ring segment and stores its start angle, sweep, path and
 * bounding region on the slice; onTouchEvent hit-tests those stored paths. Selecting a slice spins
 * the chart through an ObjectAnimator on the rotationAngle property so that the slice's middle
 * lands at the upper-left. A triangle arrow is drawn there once the spin ends or is cancelled.
 */
package com.ixlerex.apps.pwm.wealth.ui.widgets.charts.overview;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import com.ixlerex.apps.pwm.wealth.R;

import java.util.ArrayList;
import java.util.Iterator;

public class PieChart extends View {

    private OnSliceClickedListener mListener;
    private int mPadding = 0;
    private ArrayList<PieSlice> mSlices = new ArrayList<>();
    private final Paint mPaint = new Paint();
    /**
     * -1 means no slice is selected; any other value indexes mSlices and must stay valid, because
     * onDraw and setSelectedPie read the list with it.
     */
    private int mSelectedIndex = -1;
    /**
     * Set after the first draw. Until then slice paths are empty, so touch hit-testing is skipped.
     */
    private boolean mDrawCompleted = false;
    private final RectF mRectF = new RectF();
    private final Path mTrianglePath = new Path();
    private float mRotationAngle = 0f;
    /**
     * Cleared when a selection starts spinning and set again when the spin ends or is cancelled,
     * so the arrow appears after the rotation stops.
     */
    private boolean mShowArrow = false;

    //animation
    private Interpolator mInterpolator;
    private ValueAnimator.AnimatorUpdateListener mSpinUpdateListener;
    private Animator.AnimatorListener mSpinAnimatorListener;
    private int mDuration = 300;
    private ValueAnimator mValueAnimator;
    /**
     * The target rotation of the last selection, reduced by 360 when it is above 360; the next
     * spin starts from it.
     */
    private float mCurrentAngle = 0F;
    /**
     * Size of the inner hole in 255ths of the radius: 0 draws a full pie, and 128 gives a hole
     * about half the radius.
     */
    private int mInnerCircleRatio = 0;

    public PieChart(Context context) {
        this(context, null);
        initAnimationListener();
    }

    public PieChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initAnimationListener();
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        initAnimationListener();
        final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PieChart, 0, 0);
        mInnerCircleRatio = a.getInt(R.styleable.PieChart_inner_circle_ratio, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, width);
    }

    //draw pie
    @SuppressWarnings("SuspiciousNameCombination")
    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawColor(Color.TRANSPARENT);
        mPaint.reset();
        mPaint.setAntiAlias(true);
        // Android arc angles run clockwise from 3 o'clock, so 270 starts the first slice at 12
        // o'clock before rotation.
        float angle = 270f + mRotationAngle;
        //center coord
        float cx = getWidth() / 2;
        float cy = getHeight() / 2;
        float radius = (cx < cy? cx : cy) - mPadding;
        float innerCircleRadius = (radius * mInnerCircleRatio)/255f;
        //total value
        double sum = 0d;
        for (PieSlice mSlice : mSlices) {
            sum += mSlice.getValue();
        }
        int index=0;
        //iterately draw slice
        PieSlice slice;
        float sweep;
        for (Iterator<PieSlice> iterator = mSlices.iterator(); iterator.hasNext(); ++index) {
            slice = iterator.next();
            //generate path
            Path path = slice.getPath();
            path.reset();
            //set color
            if(mSelectedIndex == index){
                mPaint.setColor(slice.getSelectedColor());
            }else{
                mPaint.setColor(slice.getColor());
            }
            //set sweep
            sweep = (float) (slice.getValue() / sum) * 360f;
            // A slice's sweep is its share of the total, so values 1 and 3 give 90 and 270
            // degrees. The stored start is measured from 12 o'clock, includes the rotation, and is
            // wrapped down by 360 once.
            float _start = angle - 270f;
            if(_start > 360f){
                _start -= 360f;
            }
            slice.setAngle(_start);
            slice.setSweep(sweep);
            mRectF.set(cx - radius, cy - radius, cx + radius, cy + radius);
            // The outer arc runs forward and the inner arc runs back over the same span, and
            // closing the path makes a ring segment. mPadding shrinks the radius in pixels and
            // also shifts the start and trims the sweep in degrees, which leaves gaps between
            // slices.
            createArc(path, mRectF, sweep, angle + mPadding, sweep - mPadding);
            mRectF.set(cx - innerCircleRadius, cy - innerCircleRadius, cx + innerCircleRadius, cy + innerCircleRadius);
            createArc(path, mRectF, sweep, angle + mPadding + (sweep - mPadding), -(sweep - mPadding));
            path.close();
            // The region is the chart's bounding square, which onTouchEvent uses as the clip when
            // it turns the path into a hit-test region.
            slice.getRegion().set((int)(cx - radius), (int)(cy - radius), (int)(cx + radius), (int)(cy + radius));

            mPaint.setAntiAlias(true);
            canvas.drawPath(path, mPaint);
            angle += sweep;
        }

        if(mSelectedIndex > -1 && mShowArrow && !mSlices.isEmpty()){
            //draw triangle indicator
            mTrianglePath.reset();
            drawTriangle(mTrianglePath, cx, cy, innerCircleRadius);
            mTrianglePath.close();
            mPaint.reset();
            mPaint.setColor(mSlices.get(mSelectedIndex).getSelectedColor());
            mPaint.setAntiAlias(true);
            canvas.drawPath(mTrianglePath, mPaint);
        }

        mDrawCompleted = true;
    }

    private void drawTriangle(Path mTrianglePath, float cx, float cy, float innerCircleRadius) {
        // With offset = r/√2 the corner lies on the inner circle at 45 degrees toward the
        // upper-left, moved 2 pixels further out; the arrow is a right triangle with legs 50
        // pixels long.
        float offset = (float) (innerCircleRadius / Math.sqrt(2));
        float left = cx - offset - 2f;
        float top = cy - offset - 2f;
        float r = 25f;//arrow size
        mTrianglePath.moveTo(left - r, top + r);
        mTrianglePath.lineTo(left + r, top + r);
        mTrianglePath.lineTo(left + r, top - r);
        mTrianglePath.lineTo(left - r, top + r);
    }

    /**
     * endAngle is passed to addArc or arcTo as the sweep, not as an end position; a sweep of
     * exactly ±360 is cut to ±359.9.
     */
    private void createArc(Path path, RectF oval, float sweep, float startAngle, float endAngle) {
        //work around arcs of a full 360 degrees not being drawn
        startAngle %= 360.0f;

        if (endAngle == 360.0f) {
            endAngle = 359.9f;
        } else if (endAngle == -360.0f) {
            endAngle = -359.9f;
        }

        // When one slice covers the whole pie, addArc makes each circle its own contour; otherwise
        // arcTo joins the outer arc to the inner one with a straight edge.
        if(sweep == 360f){
            path.addArc(oval, startAngle, endAngle);
        }else{
            path.arcTo(oval, startAngle, endAngle);
        }
    }

    /**
     * Returns true for every event so the view keeps receiving the gesture until ACTION_UP, where
     * selection happens. Tapping the slice that is already selected does nothing; a tap while
     * nothing is selected reports -1 to the listener.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x,y;
        if(mDrawCompleted){
            x = (int) event.getX();
            y = (int) event.getY();
            Region r = new Region();
            int index=0;
            for (PieSlice slice : mSlices) {
                // The slice path, clipped to its bounding square, becomes a region that is tested
                // against the touch point.
                r.setPath(slice.getPath(), slice.getRegion());
                if (event.getAction() ==  MotionEvent.ACTION_UP) {
                    // check if slice's region contains the touched coordinates
                    if (index!=(mSelectedIndex) && r.contains(x, y)) {
                        //found selected slice.Redraw with appropiate color
                        setSelectedPie(index);
                    }
                }
                ++index;
            }
        }

        // View was clicked somewhere else other than the slices
        if (MotionEvent.ACTION_UP ==  event.getAction()) {
            if(mSelectedIndex == -1){
                if (mListener != null) {
                    mListener.onClick(mSelectedIndex);
                }
            }
        }

        return true;
    }

    /**
     * position must be a valid index, and the slices' angles must be current, as onDraw or
     * addSlice leave them; setSlices alone does not recompute them. Example: with slices of 90 and
     * 270 degrees at rotation 0, selecting slice 0 (middle at 45) gives to = 315 - 45 = 270, so
     * the spin ends with its middle at 315 degrees from 12 o'clock.
     */
    public void setSelectedPie(int position) {
        mSelectedIndex = position;
        mShowArrow = false;
        postInvalidate();
        float to = 315f - (mSlices.get(position).getAngle() + mSlices.get(position).getSweep()/2);
        to += mCurrentAngle;
        spin(mCurrentAngle, to);
        if(to > 360f){
            mCurrentAngle = to - 360f;
        }else {
            mCurrentAngle = to;
        }
        if (mListener != null) {
            mListener.onClick(mSelectedIndex);
        }
    }

    public int getSeletedPie() {
        return mSelectedIndex;
    }

    /**
     * get animation rotation angle
     */
    public float getRotationAngle() {
        return mRotationAngle;
    }

    /**
     * set animation rotation angle
     */
    public void setRotationAngle(float rotationAngle) {
        // The spin animator calls this through reflection under the property name rotationAngle,
        // so the getter and setter names must stay. The setter does not redraw; the animator's
        // update listener does.
        this.mRotationAngle = rotationAngle;
    }

    public void setPadding(int padding) {
        this.mPadding = padding;
        postInvalidate();
    }

    public void setInnerCircleRatio(int ratio) {
        this.mInnerCircleRatio = ratio;
        postInvalidate();
    }

    public ArrayList<PieSlice> getSlices() {
        // Returns the live list, so changes made through it show only after something triggers a
        // redraw.
        return mSlices;
    }

    public void setSlices(ArrayList<PieSlice> slices) {
        this.mSlices = slices;
        postInvalidate();
    }

    public PieSlice getSlice(int index) {
        return mSlices.get(index);
    }

    public void addSlice(PieSlice slice) {
        this.mSlices.add(slice);
        // Recomputes angles and sweeps at once, so a selection can follow before the next draw.
        calcAngleAndSweep();
        postInvalidate();
    }

    public void setOnSliceClickedListener(OnSliceClickedListener listener) {
        this.mListener = listener;
    }

    public void removeSlices() {
        mSlices.clear();
        postInvalidate();
    }

    private int getDuration() {
        return mDuration;
    }

    public void setDuration(int mDuration) {
        this.mDuration = mDuration;
    }

    public Interpolator getInterpolator() {
        return mInterpolator;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.mInterpolator = interpolator;
    }

    public boolean isAnimating() {
        return mValueAnimator != null && mValueAnimator.isRunning();
    }

    /**
     * Always returns false, whether or not a spin was running.
     */
    public boolean cancelAnimating() {
        if(mValueAnimator != null) {
            mValueAnimator.cancel();
        }
        return  false;
    }

    private void initAnimationListener(){
        mSpinUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                postInvalidate();
            }
        };

        mSpinAnimatorListener = new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mShowArrow = true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                mShowArrow = true;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        };
    }

    /**
     * Cancels any running spin first so that one animator at a time drives rotationAngle; the
     * interpolator defaults to accelerate-decelerate the first time.
     */
    private void spin(float from, float to) {
        if (mValueAnimator != null) {
            mValueAnimator.cancel();
        }

        ObjectAnimator spinValueAnimator = ObjectAnimator.ofFloat(this, "rotationAngle", from, to);

        mValueAnimator = spinValueAnimator;

        spinValueAnimator.setDuration(getDuration());

        if (mInterpolator == null) {
            mInterpolator = new AccelerateDecelerateInterpolator();
        }

        spinValueAnimator.setInterpolator(mInterpolator);
        spinValueAnimator.addUpdateListener(mSpinUpdateListener);
        spinValueAnimator.addListener(mSpinAnimatorListener);
        spinValueAnimator.start();
    }

    /**
     * Uses the same angle and sweep arithmetic as onDraw, without building paths or drawing.
     */
    private void calcAngleAndSweep(){
        float angle = 270f + mRotationAngle;
        //total value
        double sum = 0;
        for (PieSlice mSlice : mSlices) {
            sum += mSlice.getValue();
        }
        PieSlice pie;
        float sweep;
        for (Iterator<PieSlice> iterator = mSlices.iterator(); iterator.hasNext(); ) {
            pie = iterator.next();
            sweep = (float) (pie.getValue() / sum) * 360f;
            float _start = angle - 270;
            if(_start > 360f){
                _start -= 360f;
            }
            pie.setAngle(_start);
            pie.setSweep(sweep);
            angle += sweep;
        }
    }
    public interface OnSliceClickedListener {
        void onClick(int index);
    }
}
