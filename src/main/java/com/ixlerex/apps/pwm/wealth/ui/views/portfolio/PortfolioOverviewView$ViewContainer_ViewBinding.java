/*
 * Connects each of the twenty fields of PortfolioOverviewView.ViewContainer to the view with the
 * matching id in a source view tree, and clears all of them on unbind. Plain View fields use
 * findRequiredView. Fields with a concrete widget type (TextView, ScrollView, CustomSwipeRefresh,
 * CustomTabButton, PieChart) use findRequiredViewAsType, which also checks the found view's class.
 * The binding keeps the container only until unbind, which can succeed once.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.portfolio;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomSwipeRefresh;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomTabButton;
import com.ixlerex.apps.pwm.wealth.ui.widgets.charts.overview.PieChart;

public class PortfolioOverviewView$ViewContainer_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this null is what makes a second unbind throw.
   */
  private PortfolioOverviewView.ViewContainer target;

  public PortfolioOverviewView$ViewContainer_ViewBinding(PortfolioOverviewView.ViewContainer target,
      View source) {
    this.target = target;

    // Each required lookup fails with the quoted field description if source lacks the id, so a
    // layout missing any of these ids cannot be bound.
    target.layoutLoading = Utils.findRequiredView(source, R.id.layout_loading, "field 'layoutLoading'");
    // The class argument makes the lookup check and cast the view, so a view of another type under
    // this id fails here rather than at first use.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefresh'", CustomSwipeRefresh.class);
    target.scrollBlock = Utils.findRequiredViewAsType(source, R.id.scroll_block, "field 'scrollBlock'", ScrollView.class);
    target.portfolioValuation = Utils.findRequiredViewAsType(source, R.id.text_portfolio_valuation, "field 'portfolioValuation'", TextView.class);
    target.performanceSection = Utils.findRequiredView(source, R.id.performance_section, "field 'performanceSection'");
    target.performanceLoading = Utils.findRequiredView(source, R.id.performance_loading, "field 'performanceLoading'");
    target.sectionPastYear = Utils.findRequiredView(source, R.id.section_past_year, "field 'sectionPastYear'");
    target.portfolioYTD = Utils.findRequiredViewAsType(source, R.id.text_portfolio_year_to_date, "field 'portfolioYTD'", TextView.class);
    target.portfolioPreviousYearLabel = Utils.findRequiredViewAsType(source, R.id.text_portfolio_previous_year_name, "field 'portfolioPreviousYearLabel'", TextView.class);
    target.portfolioPreviousYearValue = Utils.findRequiredViewAsType(source, R.id.text_portfolio_previous_year_value, "field 'portfolioPreviousYearValue'", TextView.class);
    target.overviewDate = Utils.findRequiredViewAsType(source, R.id.overview_date, "field 'overviewDate'", TextView.class);
    target.chartTabs = Utils.findRequiredViewAsType(source, R.id.chart_tabs, "field 'chartTabs'", CustomTabButton.class);
    // Must be the custom PieChart, because the overview calls its slice methods on this field.
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", PieChart.class);
    target.chartBlock = Utils.findRequiredView(source, R.id.chart_block, "field 'chartBlock'");
    target.buttonShowDetails = Utils.findRequiredView(source, R.id.show_details, "field 'buttonShowDetails'");
    target.chartName = Utils.findRequiredViewAsType(source, R.id.text_portfolio_chart_name, "field 'chartName'", TextView.class);
    target.chartPercentage = Utils.findRequiredViewAsType(source, R.id.text_portfolio_chart_percent, "field 'chartPercentage'", TextView.class);
    target.chartPercentageSymbol = Utils.findRequiredViewAsType(source, R.id.text_portfolio_chart_percent_symbol, "field 'chartPercentageSymbol'", TextView.class);
    target.chartValue = Utils.findRequiredViewAsType(source, R.id.text_portfolio_chart_value, "field 'chartValue'", TextView.class);
    // Kept as a plain View since the overview only changes its visibility.
    target.labelNoData = Utils.findRequiredView(source, R.id.chart_no_data, "field 'labelNoData'");
  }

  @Override
  public void unbind() {
    PortfolioOverviewView.ViewContainer target = this.target;
    // The container is copied to a local before the field is reset, so the nulling below still
    // reaches it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the container's references to the view tree; code reading these
    // fields afterwards gets null.
    target.layoutLoading = null;
    target.swipeRefresh = null;
    target.scrollBlock = null;
    target.portfolioValuation = null;
    target.performanceSection = null;
    target.performanceLoading = null;
    target.sectionPastYear = null;
    target.portfolioYTD = null;
    target.portfolioPreviousYearLabel = null;
    target.portfolioPreviousYearValue = null;
    target.overviewDate = null;
    target.chartTabs = null;
    target.chart = null;
    target.chartBlock = null;
    target.buttonShowDetails = null;
    target.chartName = null;
    target.chartPercentage = null;
    target.chartPercentageSymbol = null;
    target.chartValue = null;
    target.labelNoData = null;
  }
}
