/*
 * Builds a horizontal segmented control from an array of labels and tracks one selected index. XML
 * attributes read in init decide the tab widths. build creates one CustomTextView per label, with
 * a background that depends on its position and a click listener, then select paints the chosen
 * tab. onTab is the only path that reports to the listener, and only when the selection really
 * changes; setCurrent and build update the look silently.
 */
package com.ixlerex.apps.pwm.wealth.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.ixlerex.apps.pwm.wealth.R;

/**
 * A row of joined tabs, one per label, with exactly one selected. With full_width the tabs share
 * the row equally; otherwise each is tab_width wide, or as wide as its label when tab_width is
 * unset.
 */
public class CustomTabButton extends LinearLayout
{
    public interface OnTabSelectedListener
    {
        void onTabSelected(int position);
    }

    /**
     * Set only from XML attributes in init, and read by build.
     */
    private boolean fullWidth = false;
    private int tabWidth = 0;
    /**
     * Index of the selected tab; -1 until build selects one. It is not checked against the tab
     * count, so an index out of range leaves every tab unselected.
     */
    private int selected = -1;
    private OnTabSelectedListener listener;

    public CustomTabButton(Context context)
    {
        super(context);
        init(context, null);
    }

    public CustomTabButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs);
    }

    public CustomTabButton(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs)
    {
        setOrientation(HORIZONTAL);

        if (attrs != null)
        {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomTabButton);

            fullWidth = typedArray.getBoolean(R.styleable.CustomTabButton_full_width, false);
            // Zero, the default, means no fixed width; build then wraps each tab to its label.
            tabWidth = typedArray.getDimensionPixelSize(R.styleable.CustomTabButton_tab_width, 0);

            typedArray.recycle();
        }
    }

    /**
     * The enum's ordinal is the selected tab, so the labels must follow the enum's order.
     */
    public void build(String[] labels, Enum<?> current, OnTabSelectedListener listener)
    {
        build(labels, current.ordinal(), listener);
    }

    /**
     * Replaces any earlier tabs. The listener is told only about taps, not about this initial
     * selection or setCurrent.
     */
    public void build(String[] labels, int current, OnTabSelectedListener listener)
    {
        this.listener = listener;
        removeAllViews();
        selected = -1;

        // 8 dp converted to pixels: at density 2.0 the side padding is 16 px, at 1.5 it is 12 px.
        int padding = Math.round(8 * getResources().getDisplayMetrics().density);

        for (int i = 0; i < labels.length; i++)
        {
            CustomTextView tab = new CustomTextView(getContext());
            tab.setText(labels[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            // The first and last tabs get their own backgrounds. A single tab is both index 0 and
            // count - 1, and gets the first background because that test comes first.
            tab.setBackgroundResource(background(i, labels.length));

            // Copied into a final local so that each click lambda keeps its own index rather than
            // the loop variable.
            final int position = i;
            tab.setOnClickListener(view -> onTab(position));

            LayoutParams params;
            if (fullWidth)
            {
                // Width 0 with weight 1 splits the row equally: three tabs in a 300 px row get 100
                // px each.
                params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
            }
            else
            {
                // A positive tab_width gives every tab that same pixel width.
                params = new LayoutParams((tabWidth > 0) ? tabWidth : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            }

            addView(tab, params);
        }

        select(current);
    }

    public void setCurrent(Enum<?> current)
    {
        select(current.ordinal());
    }

    private void onTab(int position)
    {
        // A tap on the tab already selected changes nothing and is not reported.
        if (position != selected)
        {
            select(position);

            if (listener != null)
            {
                listener.onTabSelected(position);
            }
        }
    }

    private void select(int position)
    {
        selected = position;

        // Every child is repainted, so the previous selection loses its state without being
        // tracked separately.
        for (int i = 0; i < getChildCount(); i++)
        {
            CustomTextView tab = (CustomTextView) getChildAt(i);
            tab.setSelected(i == position);
            // The selected tab is filled by its background, so its label turns white.
            tab.setTextColor(ContextCompat.getColor(getContext(), (i == position) ? R.color.color_white : R.color.view_tab_button_text_color));
        }
    }

    private int background(int position, int count)
    {
        if (position == 0)
        {
            return R.drawable.view_tab_button_background_first;
        }
        else if (position == count - 1)
        {
            return R.drawable.view_tab_button_background_last;
        }
        else
        {
            return R.drawable.view_tab_button_background_center;
        }
    }
}
