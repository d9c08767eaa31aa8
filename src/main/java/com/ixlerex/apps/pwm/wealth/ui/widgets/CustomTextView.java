/*
 * Text view whose font is set from the custom_font layout attribute through the shared Fonts
 * helper.
 */
package com.ixlerex.apps.pwm.wealth.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.ui.fonts.Fonts;

public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context) {
        super(context);

        init(context, null);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Unlike the other widgets here, this also runs in the layout editor preview; views built
        // in code pass null attributes.
        new Fonts(context).apply(this, context, attrs, R.styleable.CustomTextView_custom_font, R.styleable.CustomTextView);
    }
}
