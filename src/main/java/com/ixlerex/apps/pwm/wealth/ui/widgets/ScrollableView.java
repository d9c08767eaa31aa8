package com.ixlerex.apps.pwm.wealth.ui.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;

import com.ixlerex.apps.pwm.wealth.R;

public class ScrollableView implements AbsListView.OnScrollListener {

    private OnScrollEvents onScrollEvents;
    private int previousLast = -1;
    private View footer = null;

    
    /**
     * Inflated once on first call and reused afterwards, even if a different context is passed.
     */
    public View getFooter(Context context) {
        if (this.footer == null) {
            this.footer = LayoutInflater.from(context).inflate(R.layout.view_loading_more, null, false);
        }
        return this.footer;
    }

    public void setOnScrollEvents(OnScrollEvents onScrollEvents) {
        this.onScrollEvents = onScrollEvents;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (this.onScrollEvents != null) {
            // Reports the bottom when the last item comes into view, again after scrolling away
            // and back. Callers ask for a page only when their paginator has one and none is
            // loading, so a report after a failed page retries it.
            final int lastItem = firstVisibleItem + visibleItemCount;
            if (lastItem == totalItemCount) {
                if (previousLast != lastItem) {
                    this.onScrollEvents.onBottomReached();
                }
            }
            previousLast = lastItem;
        }
    }
}
