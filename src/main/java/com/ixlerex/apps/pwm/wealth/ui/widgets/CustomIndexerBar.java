/*
 * Vertical A to Z index bar. onDraw splits the height into 26 equal slices and draws one letter
 * per slice, highlighting the letter at mChoose. A touch is mapped from its y position to a slice
 * index; a new letter is reported to the listener and becomes the highlight. setAlphabet moves the
 * highlight without a touch.
 */
package com.ixlerex.apps.pwm.wealth.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ixlerex.apps.pwm.wealth.R;

import java.util.Arrays;

public class CustomIndexerBar extends View
{
    private static final int DEFAULT_TEXT_SIZE = 12;

    /**
     * Kept in sorted order, which the binary search in setAlphabet depends on.
     */
    private final String[] mIndexer = new String[] { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };
    private int mSelectedColor = 0;
    private int mTextColor = 0;
    /**
     * Index of the highlighted letter; a negative value highlights none.
     */
    private int mChoose = 0;
    private final Paint mPaint = new Paint();
    private int mTextSize = 0;

    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;

    public CustomIndexerBar(Context context)
    {
        super(context);
        init(context, null);
    }

    public CustomIndexerBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs);
    }

    public CustomIndexerBar(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs)
    {
        // In the layout editor no attributes are read, so both colors and the size stay 0. Without
        // XML attributes both colors are black, so the highlight shows only as bold text.
        // DEFAULT_TEXT_SIZE is used as raw pixels on both paths.
        if (!isInEditMode())
        {
            if (attrs != null)
            {
                TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomIndexerBar);

                mSelectedColor = typedArray.getColor(R.styleable.CustomIndexerBar_selected_color, Color.WHITE);
                mTextColor = typedArray.getColor(R.styleable.CustomIndexerBar_text_color, Color.BLACK);
                mTextSize = typedArray.getDimensionPixelSize(R.styleable.CustomIndexerBar_text_size, DEFAULT_TEXT_SIZE);

                typedArray.recycle();
            }
            else
            {
                mSelectedColor = Color.BLACK;
                mTextColor = Color.BLACK;
                mTextSize = DEFAULT_TEXT_SIZE;
            }
        }
    }

    public void setAlphabet(String alphabet)
    {
        // A letter not in the array gives a negative result, which matches no index, so nothing is
        // highlighted. The search is case sensitive, so "a" is not found.
        mChoose = Arrays.binarySearch(mIndexer, alphabet);

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        // Integer division: a height of 520 gives slices of 20 pixels, and the baseline of letter
        // i is at 20 * (i + 1), so A sits at 20 and Z at 520. Leftover pixels collect at the
        // bottom.
        int length = height / mIndexer.length;

        for (int index = 0; index < mIndexer.length; index++)
        {
            mPaint.setColor(mTextColor);
            mPaint.setTextSize(mTextSize);
            mPaint.setAntiAlias(true);

            if (index == mChoose)
            {
                mPaint.setColor(mSelectedColor);
                mPaint.setTypeface(Typeface.DEFAULT_BOLD);
            }

            // Centers each letter horizontally by subtracting half its measured width.
            float xPos = width / 2 - mPaint.measureText(mIndexer[index]) / 2;
            float yPos = length * index + length;

            canvas.drawText(mIndexer[index], xPos, yPos, mPaint);

            // Resetting after each letter keeps the bold typeface and selected color from leaking
            // into the next one, which is why color, size and anti-aliasing are set again at the
            // top of the loop.
            mPaint.reset();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event)
    {
        final int action = event.getAction();
        final float y = event.getY();
        final int oldChoose = mChoose;
        final OnTouchingLetterChangedListener listener = onTouchingLetterChangedListener;
        // Example: a height of 520 and y of 130 give 130 / 520 * 26 = 6.5, truncated to 6, which
        // is "G".
        final int c = (int) (y / getHeight() * mIndexer.length);

        switch (action)
        {
            // Release only redraws; the last chosen letter stays highlighted.
            case MotionEvent.ACTION_UP:
                invalidate();

                break;

            case MotionEvent.ACTION_DOWN:

                // Down and move behave alike. Nothing changes without a listener. An index outside
                // 0 to 25, such as a touch below the bar, is ignored. The listener only hears of a
                // letter that differs from the current one.
                if (oldChoose != c)
                {
                    if (listener != null)
                    {
                        if (c >= 0 && c < mIndexer.length)
                        {
                            listener.onTouchingLetterChanged(mIndexer[c]);
                            mChoose = c;

                            invalidate();
                        }
                    }
                }

                break;

            case MotionEvent.ACTION_MOVE:

                if (oldChoose != c)
                {
                    if (listener != null)
                    {
                        if (c >= 0 && c < mIndexer.length)
                        {
                            listener.onTouchingLetterChanged(mIndexer[c]);
                            mChoose = c;

                            invalidate();
                        }
                    }
                }
        }

        // Consuming every event keeps the gesture on this view, so move events keep arriving after
        // the down.
        return true;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener onTouchingLetterChangedListener)
    {
        this.onTouchingLetterChangedListener = onTouchingLetterChangedListener;
    }

    public interface OnTouchingLetterChangedListener
    {
        void onTouchingLetterChanged(String letter);
    }
}
