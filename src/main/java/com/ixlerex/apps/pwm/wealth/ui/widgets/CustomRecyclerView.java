/*
 * Extends RecyclerView with edge detection and item taps. A scroll listener compares the visible
 * positions with those seen on the previous scroll and fires OnScrollEvents only when the first or
 * last item newly comes into view. A child-attach listener gives each attached row a click handler
 * that reports its adapter position through OnItemSelected. Both listeners are registered once in
 * init, outside the layout editor.
 */
package com.ixlerex.apps.pwm.wealth.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CustomRecyclerView extends RecyclerView {

    private OnScrollEvents onScrollEvents;
    private OnItemSelected onItemSelected;

    /**
     * -1 means nothing seen yet, so the first scroll that shows an edge item always fires;
     * resetScrollFlags restores this state.
     */
    private int previousFirst = -1;
    private int previousLast = -1;

    public interface OnItemSelected {
        void onItemSelected(int position);
    }

    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Rows keep their click listener after the callback is cleared, so this check stops a
            // tap on such a row from reaching a null callback.
            if (onItemSelected != null) {
                ViewHolder holder = getChildViewHolder(view);
                onItemSelected.onItemSelected(holder.getAdapterPosition());
            }
        }
    };

    private final OnChildAttachStateChangeListener attachListener = new OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            // Only rows attached after a non-null OnItemSelected is set become clickable, so set
            // it before the adapter fills the list.
            if (onItemSelected != null) {
                view.setOnClickListener(onClickListener);
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {}
    };

    public CustomRecyclerView(Context context) {
        super(context);

        init();
    }

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    private void init() {
        if (!isInEditMode()) {
            addOnScrollListener(new OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (onScrollEvents != null) {
                        // Requires a LinearLayoutManager or a subclass; any other layout manager
                        // makes this cast fail.
                        LinearLayoutManager manager = (LinearLayoutManager) getLayoutManager();
                        int firstVisibleItem = manager.findFirstVisibleItemPosition();
                        int lastVisibleItem = manager.findLastVisibleItemPosition();
                        int totalItemCount = manager.getItemCount();

                        // Notify only when the edge item becomes visible, not on every scroll while it stays visible
                        if ((firstVisibleItem == 0) && (previousFirst != firstVisibleItem)) {
                            onScrollEvents.onTopReached();
                        }
                        previousFirst = firstVisibleItem;

                        // The pre-decrement turns the count into the last index. With 20 items,
                        // bottom fires when item 19 is visible after a scroll where it was not.
                        if ((lastVisibleItem == --totalItemCount) && (previousLast != lastVisibleItem)) {
                            onScrollEvents.onBottomReached();
                        }
                        previousLast = lastVisibleItem;
                    }
                }
            });

            addOnChildAttachStateChangeListener(attachListener);
        }
    }

    /**
     * Call after reloading data so that the next scroll showing the top or bottom item reports it
     * again, even if that item never left view.
     */
    public void resetScrollFlags() {
        previousFirst = -1;
        previousLast = -1;
    }

    public void setOnScrollEvents(OnScrollEvents onScrollEvents) {
        this.onScrollEvents = onScrollEvents;
    }

    public void setOnItemSelected(OnItemSelected onItemSelected) {
        this.onItemSelected = onItemSelected;
    }
}
