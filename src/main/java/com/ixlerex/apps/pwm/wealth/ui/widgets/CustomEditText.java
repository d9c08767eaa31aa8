/*
 * Text field that applies the custom font and rejects symbol and surrogate characters through an
 * input filter. It hides its hint while focused and drops focus on back. It can also hand its
 * trimmed text to an OnIntro callback when the keyboard's Done action fires.
 */
package com.ixlerex.apps.pwm.wealth.ui.widgets;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;

import com.calvetro.androidutils.Keyboard;
import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.app.Wealth;
import com.ixlerex.apps.pwm.wealth.ui.fonts.Fonts;

public class CustomEditText extends AppCompatEditText
{
    /**
     * Returning "" discards the whole inserted chunk if any character in it is a surrogate, other
     * symbol or math symbol; null keeps the input as typed. Example: pasting "1+1" is rejected
     * entirely because '+' is a math symbol. Characters outside the Basic Multilingual Plane, most
     * emoji among them, arrive as surrogates.
     */
    private static final InputFilter EMOJI_FILTER = (source, start, end, dest, dstart, dend) ->
    {
        for (int index = start; index < end; index++)
        {
            final int type = Character.getType(source.charAt(index));

            if ((type == Character.SURROGATE) ||
                (type == Character.OTHER_SYMBOL) ||
                (type == Character.MATH_SYMBOL))
            {
                return "";
            }
        }

        return null;
    };

    public CustomEditText(Context context)
    {
        super(context);
        init(context, null);
    }

    public CustomEditText(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs)
    {
        new Fonts(context).apply(this, context, attrs, R.styleable.CustomTextView_custom_font, R.styleable.CustomEditText);
        // setFilters replaces the whole filter array, which is why setMaxLength lists the emoji
        // filter again next to the length filter.
        setFilters(new InputFilter[] { EMOJI_FILTER });

        if (getHint() != null)
        {
            // The hint is captured once, here, and restored on every focus loss; setting another
            // focus listener on this view would replace this behaviour.
            final String hint = getHint().toString();
            setOnFocusChangeListener((v, hasFocus) ->
            {
                if (hasFocus)
                {
                    setHint("");
                }
                else
                {
                    setHint(hint);
                }
            });
        }
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event)
    {
        switch (keyCode)
        {
            // Focus is cleared before the key goes on to super, so the keyboard still closes and
            // the focus listener restores the hint.
            case KeyEvent.KEYCODE_BACK:
                // Remove the focus from the edit text
                clearFocus();

                break;
        }

        return super.onKeyPreIme(keyCode, event);
    }

    public String text()
    {
        return getText().toString().trim();
    }

    public void setOnIntro(OnIntro onIntro)
    {
        // Replaces any earlier editor action listener; returning false leaves the Done action to
        // the default handling as well.
        setOnEditorActionListener((v, actionId, event) ->
        {
            if (actionId == EditorInfo.IME_ACTION_DONE)
            {
                Keyboard keyboard = new Keyboard(Wealth.context());
                keyboard.hide(v);
                onIntro.onIntro(text());
            }

            return false;
        });
    }

    public void setMaxLength(int length)
    {
        setFilters(new InputFilter[] { new InputFilter.LengthFilter(length), EMOJI_FILTER });
    }

    public interface OnIntro
    {
        public void onIntro(String text);
    }
}
