/*
 * Pull-to-refresh container using the app's red spinner color, which lets a caller decide whether
 * the content can still scroll up.
 */
package com.ixlerex.apps.pwm.wealth.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixlerex.apps.pwm.wealth.R;

public class CustomSwipeRefresh extends SwipeRefreshLayout {

    public interface OnChildScrollUpListener {
        boolean canChildScrollUp();
    }

    private OnChildScrollUpListener listener;

    public CustomSwipeRefresh(Context context) {
        super(context);

        init();
    }

    public CustomSwipeRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    private void init() {
        setColorSchemeResources(R.color.color_red_2);
    }

    public void setOnChildScrollUpListener(OnChildScrollUpListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean canChildScrollUp() {
        // SwipeRefreshLayout only begins a refresh gesture when this returns false; with no
        // listener, the default check of the child view is kept.
        return listener == null ? super.canChildScrollUp() : listener.canChildScrollUp();
    }
}
