/*
 * Reports to OnScrollEvents when the content has been scrolled to its very end; only the bottom
 * event is ever sent from here.
 */
package com.ixlerex.apps.pwm.wealth.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {

    private OnScrollEvents listener;

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setOnScrollEvents(OnScrollEvents listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The bottom is reached when the last child's bottom lines up with the bottom of the visible area
        View view = getChildAt(getChildCount() - 1);
        // Example: the last child's bottom at 1500 px, a view height of 800 and scrollY of 700
        // give 0. Exact equality is required, so stopping one pixel short never fires. It fires on
        // every scroll change that lands there, not just once.
        int diff = (view.getBottom()-(getHeight()+getScrollY()));

        if (diff == 0) {
            if (listener != null) {
                listener.onBottomReached();
            }
        }

        super.onScrollChanged(l, t, oldl, oldt);
    }
}
