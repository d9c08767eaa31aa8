/*
 * Looks up the swipe-refresh container, the sticky list, the empty label and the loading layout by
 * id, and stores them in a PortfolioTransactionListView.ViewContainer. unbind nulls the same four
 * fields.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.portfolio;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomStickyListView;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomSwipeRefresh;

public class PortfolioTransactionListView$ViewContainer_ViewBinding implements Unbinder {
  private PortfolioTransactionListView.ViewContainer target;

  public PortfolioTransactionListView$ViewContainer_ViewBinding(
      PortfolioTransactionListView.ViewContainer target, View source) {
    this.target = target;

    // findRequiredViewAsType also checks the found view's class. The quoted text names the field
    // in the error raised when the id is missing or the type does not match.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefresh'", CustomSwipeRefresh.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", CustomStickyListView.class);
    target.emptyLabel = Utils.findRequiredView(source, R.id.emptyLabel, "field 'emptyLabel'");
    target.layoutLoading = Utils.findRequiredView(source, R.id.layout_loading, "field 'layoutLoading'");
  }

  @Override
  public void unbind() {
    PortfolioTransactionListView.ViewContainer target = this.target;
    // Clearing target before the fields are nulled means a repeated unbind hits this check instead
    // of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefresh = null;
    target.listView = null;
    target.emptyLabel = null;
    target.layoutLoading = null;
  }
}
