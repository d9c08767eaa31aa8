/*
 * Tints the indeterminate spinner with the color from the foreground_color layout attribute,
 * falling back to the app's grey when none is given.
 */
package com.ixlerex.apps.pwm.wealth.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.ixlerex.apps.pwm.wealth.R;

public class CustomProgressBar extends ProgressBar {

    public CustomProgressBar(Context context) {
        super(context);

        init(context, null);
    }

    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);
    }

    public CustomProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context, attrs);
    }

    /**
     * Bars built in code pass null attrs and get the grey tint; nothing is tinted in the layout
     * editor preview.
     */
    private void init(Context context, AttributeSet attrs) {
        if (!isInEditMode()) {
            if (attrs != null) {
                TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.CustomProgressBar);
                // Zero doubles as "not set", so an attribute explicitly set to fully transparent
                // black also ends up grey.
                int foregroundColor = styledAttributes.getColor(R.styleable.CustomProgressBar_foreground_color, 0x00);
                // Recycled right after reading, since only the color value is kept.
                styledAttributes.recycle();

                if (foregroundColor != 0x00) {
                    // MULTIPLY scales each channel of the drawable by the color, so light parts
                    // take the tint and dark parts stay dark.
                    getIndeterminateDrawable().setColorFilter(foregroundColor, PorterDuff.Mode.MULTIPLY);
                }
                else {
                    getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(context, R.color.color_grey_3), PorterDuff.Mode.MULTIPLY);
                }
            }
            else {
                getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(context, R.color.color_grey_3), PorterDuff.Mode.MULTIPLY);
            }
        }
    }
}
