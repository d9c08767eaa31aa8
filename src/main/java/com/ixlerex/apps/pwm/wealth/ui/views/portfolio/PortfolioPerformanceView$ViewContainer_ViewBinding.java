/*
 * Binds the performance screen's container fields to views found by ID in an inflated layout, and
 * clears them again. The constructor resolves all fourteen fields through Butter Knife's Utils. A
 * missing ID throws, and so does a view whose class does not match a typed field such as the swipe
 * layout, the chart, the two row lists or the tab bar. unbind nulls every field and may run only
 * once per binding, because the cleared target reference makes a second call throw.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.portfolio;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomSwipeRefresh;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomTabButton;
import com.ixlerex.apps.pwm.wealth.ui.widgets.charts.performance.PerformanceChart;

public class PortfolioPerformanceView$ViewContainer_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; the null check in unbind relies on this.
   */
  private PortfolioPerformanceView.ViewContainer target;

  public PortfolioPerformanceView$ViewContainer_ViewBinding(
      PortfolioPerformanceView.ViewContainer target, View source) {
    this.target = target;

    // The lookup checks that the view is a CustomSwipeRefresh, because PortfolioPerformanceView
    // calls its refresh methods.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefresh'", CustomSwipeRefresh.class);
    // These loading, empty-label and chart-wrapper views are only shown or hidden, so plain View
    // lookups are enough.
    target.layoutLoading = Utils.findRequiredView(source, R.id.layout_loading, "field 'layoutLoading'");
    target.layoutLoadingNormal = Utils.findRequiredView(source, R.id.layout_loading_normal, "field 'layoutLoadingNormal'");
    target.layoutLoadingConsolidating = Utils.findRequiredView(source, R.id.layout_loading_consolidating, "field 'layoutLoadingConsolidating'");
    target.labelEmptyPerformance = Utils.findRequiredView(source, R.id.label_empty_performance, "field 'labelEmptyPerformance'");
    target.performanceChartLayout = Utils.findRequiredView(source, R.id.portfolio_performance_chart_layout, "field 'performanceChartLayout'");
    target.charDataNotAvailable = Utils.findRequiredView(source, R.id.chart_no_data, "field 'charDataNotAvailable'");
    // Typed as PerformanceChart because the view calls init and setType on it.
    target.performanceChart = Utils.findRequiredViewAsType(source, R.id.portfolio_performance_chart, "field 'performanceChart'", PerformanceChart.class);
    target.performanceHeader = Utils.findRequiredView(source, R.id.performance_header, "field 'performanceHeader'");
    target.performancesPastYearHeader = Utils.findRequiredView(source, R.id.portfolio_performance_pastYear_block, "field 'performancesPastYearHeader'");
    target.performancesCurrentYearHeader = Utils.findRequiredView(source, R.id.portfolio_performance_currentYear_block, "field 'performancesCurrentYearHeader'");
    // Both row containers must be LinearLayouts, because rows and separator lines are added to
    // them directly.
    target.performancesPastYear = Utils.findRequiredViewAsType(source, R.id.portfolio_performances_past_year, "field 'performancesPastYear'", LinearLayout.class);
    target.performancesCurrentYear = Utils.findRequiredViewAsType(source, R.id.portfolio_performances_current_year, "field 'performancesCurrentYear'", LinearLayout.class);
    // The tab bar is typed as CustomTabButton for its build and setCurrent calls.
    target.chartTabs = Utils.findRequiredViewAsType(source, R.id.chart_tabs, "field 'chartTabs'", CustomTabButton.class);
  }

  @Override
  public void unbind() {
    PortfolioPerformanceView.ViewContainer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind fails fast instead of nulling the fields
    // twice.
    this.target = null;

    target.swipeRefresh = null;
    target.layoutLoading = null;
    target.layoutLoadingNormal = null;
    target.layoutLoadingConsolidating = null;
    target.labelEmptyPerformance = null;
    target.performanceChartLayout = null;
    target.charDataNotAvailable = null;
    target.performanceChart = null;
    target.performanceHeader = null;
    target.performancesPastYearHeader = null;
    target.performancesCurrentYearHeader = null;
    target.performancesPastYear = null;
    target.performancesCurrentYear = null;
    target.chartTabs = null;
  }
}
