/*
 * Looks up the four widgets of the full-screen market detail layout by ID, stores them in the
 * view's container, and nulls them all on unbind. ButterKnife's required lookups throw with the
 * quoted field name when an ID is missing or its view has the wrong type.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.markets;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomTabButton;
import com.ixlerex.apps.pwm.wealth.ui.widgets.charts.markets.MarketChart;

public class MarketDetailFullView$ViewContainer_ViewBinding implements Unbinder {
  private MarketDetailFullView.ViewContainer target;

  public MarketDetailFullView$ViewContainer_ViewBinding(MarketDetailFullView.ViewContainer target,
      View source) {
    this.target = target;

    target.chartTabs = Utils.findRequiredViewAsType(source, R.id.chart_tabs, "field 'chartTabs'", CustomTabButton.class);
    target.marketChart = Utils.findRequiredViewAsType(source, R.id.market_chart, "field 'marketChart'", MarketChart.class);
    // The close button is kept as a plain View, so any clickable view under that ID fits; only its
    // label has to be a TextView.
    target.buttonClose = Utils.findRequiredView(source, R.id.button_close, "field 'buttonClose'");
    target.buttonCloseLabel = Utils.findRequiredViewAsType(source, R.id.button_close_label, "field 'buttonCloseLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    MarketDetailFullView.ViewContainer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chartTabs = null;
    target.marketChart = null;
    target.buttonClose = null;
    target.buttonCloseLabel = null;
  }
}
