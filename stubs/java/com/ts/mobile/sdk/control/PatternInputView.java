// Stand-in for a vendor sign-in SDK type (not served by any registry): members as the present code uses them.
package com.ts.mobile.sdk.control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of dots the user joins with one stroke. The pattern is the list of joined dots, numbered
 * row by row from 0, e.g. "0,1,2,5".
 */
public class PatternInputView extends View {

    public enum DisplayMode {
        Correct, Wrong
    }

    public interface Listener {
        void onStartedPattern(PatternInputView patternView);

        void onDrawingComplete(PatternInputView patternView, Result result);
    }

    public interface Result {
        String getPattern();
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Integer> mPath = new ArrayList<>();
    private int mDotsVertical = 3;
    private int mDotsHorizontal = 3;
    private Listener mListener;
    private DisplayMode mDisplayMode;

    public PatternInputView(Context context) {
        super(context);
    }

    public PatternInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDotsVertical(Integer dots) {
        mDotsVertical = dots;
    }

    public void setDotsHorizontal(Integer dots) {
        mDotsHorizontal = dots;
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    /**
     * Applies the grid size set before it and clears any drawing.
     */
    public void build() {
        mPath.clear();
        mDisplayMode = null;
        invalidate();
    }

    public void setDisplayMode(DisplayMode displayMode) {
        mDisplayMode = displayMode;
        invalidate();
    }

    private float dotX(int dot) {
        return getWidth() * (dot % mDotsHorizontal + 0.5f) / mDotsHorizontal;
    }

    private float dotY(int dot) {
        return getHeight() * (dot / mDotsHorizontal + 0.5f) / mDotsVertical;
    }

    private float dotRadius() {
        return Math.min(getWidth() / (float) mDotsHorizontal, getHeight() / (float) mDotsVertical) / 6;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mPath.clear();
            mDisplayMode = null;
            if (mListener != null) {
                mListener.onStartedPattern(this);
            }
        }
        // A dot joins the stroke when the finger comes within two radii of it.
        for (int dot = 0; dot < mDotsHorizontal * mDotsVertical; dot++) {
            if (!mPath.contains(dot) && Math.hypot(event.getX() - dotX(dot), event.getY() - dotY(dot)) < 2 * dotRadius()) {
                mPath.add(dot);
            }
        }
        if (event.getAction() == MotionEvent.ACTION_UP && !mPath.isEmpty() && mListener != null) {
            StringBuilder pattern = new StringBuilder();
            for (Integer dot : mPath) {
                pattern.append(pattern.length() > 0 ? "," : "").append(dot);
            }
            final String drawn = pattern.toString();
            mListener.onDrawingComplete(this, new Result() {
                @Override
                public String getPattern() {
                    return drawn;
                }
            });
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int color = mDisplayMode == DisplayMode.Wrong ? Color.RED : mDisplayMode == DisplayMode.Correct ? Color.GREEN : Color.GRAY;
        mPaint.setColor(color);
        mPaint.setStrokeWidth(dotRadius() / 2);
        for (int dot = 0; dot < mDotsHorizontal * mDotsVertical; dot++) {
            canvas.drawCircle(dotX(dot), dotY(dot), dotRadius(), mPaint);
        }
        for (int i = 1; i < mPath.size(); i++) {
            canvas.drawLine(dotX(mPath.get(i - 1)), dotY(mPath.get(i - 1)), dotX(mPath.get(i)), dotY(mPath.get(i)), mPaint);
        }
    }
}
