/*
 * Checkbox whose three constructors all end in init, so the same Fonts.apply call runs whether the
 * view is built in code or inflated from XML; the code-only constructor passes a null attribute
 * set.
 */
package com.ixlerex.apps.pwm.wealth.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.ui.fonts.Fonts;

public class CustomCheckBox extends AppCompatCheckBox
{
    public CustomCheckBox(Context context)
    {
        super(context);
        init(context, null);
    }

    public CustomCheckBox(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs);
    }

    public CustomCheckBox(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs)
    {
        // Passes the font attribute index declared for CustomTextView together with the
        // CustomCheckBox styleable.
        new Fonts(context).apply(this, context, attrs, R.styleable.CustomTextView_custom_font, R.styleable.CustomCheckBox);
    }
}
