/*
 * Callbacks that the scrolling widgets fire when the content reaches its first or last item.
 */
package com.ixlerex.apps.pwm.wealth.ui.widgets;

public interface OnScrollEvents {
    void onTopReached();
    void onBottomReached();
}
