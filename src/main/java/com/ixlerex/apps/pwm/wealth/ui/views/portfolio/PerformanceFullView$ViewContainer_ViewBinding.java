/*
 * Binds the five widgets of PerformanceFullView.ViewContainer from the source view by id and
 * releases them on unbind. The chart tabs, the chart and the close label are cast to their
 * concrete types. The no-data view and the close button stay plain views, because only visibility
 * and a click listener are used on them.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.portfolio;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomTabButton;
import com.ixlerex.apps.pwm.wealth.ui.widgets.charts.performance.PerformanceChart;

public class PerformanceFullView$ViewContainer_ViewBinding implements Unbinder {
  private PerformanceFullView.ViewContainer target;

  public PerformanceFullView$ViewContainer_ViewBinding(PerformanceFullView.ViewContainer target,
      View source) {
    this.target = target;

    target.chartTabs = Utils.findRequiredViewAsType(source, R.id.chart_tabs, "field 'chartTabs'", CustomTabButton.class);
    target.performanceChart = Utils.findRequiredViewAsType(source, R.id.performance_chart, "field 'performanceChart'", PerformanceChart.class);
    target.charDataNotAvailable = Utils.findRequiredView(source, R.id.chart_no_data, "field 'charDataNotAvailable'");
    target.buttonClose = Utils.findRequiredView(source, R.id.button_close, "field 'buttonClose'");
    target.buttonCloseLabel = Utils.findRequiredViewAsType(source, R.id.button_close_label, "field 'buttonCloseLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    PerformanceFullView.ViewContainer target = this.target;
    // A second unbind throws, since target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chartTabs = null;
    target.performanceChart = null;
    target.charDataNotAvailable = null;
    target.buttonClose = null;
    target.buttonCloseLabel = null;
  }
}
