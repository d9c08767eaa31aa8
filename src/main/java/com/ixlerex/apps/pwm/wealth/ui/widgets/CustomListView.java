/*
 * Adds paging hooks to a plain list. Scrolling is forwarded to a shared ScrollableView, which
 * reports edge events to the OnScrollEvents set here. Callers show and hide a loading footer taken
 * from that same helper.
 */
package com.ixlerex.apps.pwm.wealth.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class CustomListView extends ListView {

    private final ScrollableView scrollableView = new ScrollableView();
    /**
     * Guards against adding the footer twice or removing it when it is not attached, so repeated
     * show or hide calls do nothing.
     */
    private boolean isShowFooter = false;

    public CustomListView(Context context) {
        super(context);

        init();
    }

    public CustomListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public CustomListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init();
    }

    private void init() {
        // Skipped in the layout editor preview, so no scroll listener exists there.
        if (!isInEditMode()) {
            setOnScrollListener(scrollableView);
        }
    }

    public void setOnScrollEvents(OnScrollEvents onScrollEvents) {
        scrollableView.setOnScrollEvents(onScrollEvents);
    }

    public void showFooterLoading() {
        if (!isShowFooter) {
            addFooterView(scrollableView.getFooter(getContext()));
            isShowFooter = true;
        }
    }

    public void hideFooterLoading() {
        if (isShowFooter) {
            removeFooterView(scrollableView.getFooter(getContext()));
            isShowFooter = false;
        }
    }
}
