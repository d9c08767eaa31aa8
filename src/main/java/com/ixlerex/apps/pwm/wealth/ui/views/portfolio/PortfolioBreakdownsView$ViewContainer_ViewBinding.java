/*
 * Binds the six fields of a PortfolioBreakdownsView.ViewContainer to the views with matching ids
 * in a source view tree. unbind clears those fields again so the container stops holding the
 * views.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.portfolio;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;

public class PortfolioBreakdownsView$ViewContainer_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private PortfolioBreakdownsView.ViewContainer target;

  public PortfolioBreakdownsView$ViewContainer_ViewBinding(PortfolioBreakdownsView.ViewContainer target,
      View source) {
    this.target = target;

    // Each lookup requires the id to exist in source, and the quoted text names the field in the
    // error raised when it is absent.
    target.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
    target.layoutLoading = Utils.findRequiredView(source, R.id.layout_loading, "field 'layoutLoading'");
    target.byAsset = Utils.findRequiredView(source, R.id.row_position_by_asset_class, "field 'byAsset'");
    target.byCurrency = Utils.findRequiredView(source, R.id.row_position_by_currency, "field 'byCurrency'");
    target.byAllPositions = Utils.findRequiredView(source, R.id.row_position_all_positions, "field 'byAllPositions'");
    target.breakdownDate = Utils.findRequiredViewAsType(source, R.id.breakdown_date, "field 'breakdownDate'", TextView.class);
  }

  @Override
  public void unbind() {
    PortfolioBreakdownsView.ViewContainer target = this.target;
    // unbind can succeed only once per binding; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.layoutLoading = null;
    target.byAsset = null;
    target.byCurrency = null;
    target.byAllPositions = null;
    target.breakdownDate = null;
  }
}
