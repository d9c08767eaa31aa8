/*
 * Looks up every widget of the market detail layout by ID, stores each in the view's container,
 * and releases them all on unbind. The header, performance, tab and chart widgets are used for
 * every instrument, while two groups belong either to the fund section or to the non-fund section;
 * all are looked up regardless, so the layout must contain every ID. ButterKnife's required
 * lookups throw, naming the quoted field, when an ID is missing or the view found is not of the
 * requested type.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.markets;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomSwipeRefresh;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomTabButton;
import com.ixlerex.apps.pwm.wealth.ui.widgets.charts.markets.MarketChart;

public class MarketDetailView$ViewContainer_ViewBinding implements Unbinder {
  private MarketDetailView.ViewContainer target;

  public MarketDetailView$ViewContainer_ViewBinding(MarketDetailView.ViewContainer target,
      View source) {
    this.target = target;

    // A view under this ID that is not a CustomSwipeRefresh makes the type check fail at bind
    // time, not later at use.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefresh'", CustomSwipeRefresh.class);
    target.instrumentTitle = Utils.findRequiredViewAsType(source, R.id.text_instrument_title, "field 'instrumentTitle'", TextView.class);
    target.marketName = Utils.findRequiredViewAsType(source, R.id.text_market_name, "field 'marketName'", TextView.class);
    target.marketDate = Utils.findRequiredViewAsType(source, R.id.text_market_date, "field 'marketDate'", TextView.class);
    target.marketValue = Utils.findRequiredViewAsType(source, R.id.text_market_value, "field 'marketValue'", TextView.class);
    target.marketAbsolutePerformance = Utils.findRequiredViewAsType(source, R.id.text_market_absolute_performance, "field 'marketAbsolutePerformance'", TextView.class);
    target.marketRelativePerformance = Utils.findRequiredViewAsType(source, R.id.text_market_relative_performance, "field 'marketRelativePerformance'", TextView.class);
    target.chartTabs = Utils.findRequiredViewAsType(source, R.id.chart_tabs, "field 'chartTabs'", CustomTabButton.class);
    target.marketChart = Utils.findRequiredViewAsType(source, R.id.market_chart, "field 'marketChart'", MarketChart.class);
    // Both section containers are looked up as plain View because the screen only toggles their
    // visibility, so any layout type works there.
    target.sectionInstrumentNormal = Utils.findRequiredView(source, R.id.details_instrument_normal, "field 'sectionInstrumentNormal'");
    target.sectionInstrumentFunds = Utils.findRequiredView(source, R.id.details_instrument_funds, "field 'sectionInstrumentFunds'");
    // Volume through ISIN code sit in the non-fund section and are filled only when the instrument
    // is not a fund.
    target.marketVolume = Utils.findRequiredViewAsType(source, R.id.text_market_volume, "field 'marketVolume'", TextView.class);
    target.marketBidAsk = Utils.findRequiredViewAsType(source, R.id.text_market_bid_ask, "field 'marketBidAsk'", TextView.class);
    target.marketLowHigh = Utils.findRequiredViewAsType(source, R.id.text_market_low_high, "field 'marketLowHigh'", TextView.class);
    target.marketOpenClose = Utils.findRequiredViewAsType(source, R.id.text_market_open_close, "field 'marketOpenClose'", TextView.class);
    target.marketWeekLowHigh = Utils.findRequiredViewAsType(source, R.id.text_market_week_low_high, "field 'marketWeekLowHigh'", TextView.class);
    target.marketDividend = Utils.findRequiredViewAsType(source, R.id.text_market_dividend, "field 'marketDividend'", TextView.class);
    target.marketDividendDate = Utils.findRequiredViewAsType(source, R.id.text_market_dividend_date, "field 'marketDividendDate'", TextView.class);
    target.marketIsinCode = Utils.findRequiredViewAsType(source, R.id.text_market_isin_code, "field 'marketIsinCode'", TextView.class);
    // Fund size through month-to-date performance sit in the fund section and are filled only for
    // funds.
    target.marketFundSize = Utils.findRequiredViewAsType(source, R.id.text_market_fund_size, "field 'marketFundSize'", TextView.class);
    target.marketNumberOfUnits = Utils.findRequiredViewAsType(source, R.id.text_market_number_units, "field 'marketNumberOfUnits'", TextView.class);
    target.marketPreviousQuote = Utils.findRequiredViewAsType(source, R.id.text_market_previous_quote, "field 'marketPreviousQuote'", TextView.class);
    target.marketYtdLowHigh = Utils.findRequiredViewAsType(source, R.id.text_market_ytd_low_high, "field 'marketYtdLowHigh'", TextView.class);
    target.marketYtdPerformance = Utils.findRequiredViewAsType(source, R.id.text_market_ytd_performance, "field 'marketYtdPerformance'", TextView.class);
    target.marketMtdPerformance = Utils.findRequiredViewAsType(source, R.id.text_market_mtd_performance, "field 'marketMtdPerformance'", TextView.class);
    // The loading overlay and the chart frame are plain Views too; the overlay is only shown or
    // hidden and the frame only carries a click listener.
    target.layoutLoading = Utils.findRequiredView(source, R.id.layout_loading, "field 'layoutLoading'");
    target.marketChartLayout = Utils.findRequiredView(source, R.id.market_chart_layout, "field 'marketChartLayout'");
  }

  @Override
  public void unbind() {
    MarketDetailView.ViewContainer target = this.target;
    // Calling unbind twice throws, because the target reference is dropped before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field is nulled so the container no longer keeps the layout's views reachable through
    // it.
    target.swipeRefresh = null;
    target.instrumentTitle = null;
    target.marketName = null;
    target.marketDate = null;
    target.marketValue = null;
    target.marketAbsolutePerformance = null;
    target.marketRelativePerformance = null;
    target.chartTabs = null;
    target.marketChart = null;
    target.sectionInstrumentNormal = null;
    target.sectionInstrumentFunds = null;
    target.marketVolume = null;
    target.marketBidAsk = null;
    target.marketLowHigh = null;
    target.marketOpenClose = null;
    target.marketWeekLowHigh = null;
    target.marketDividend = null;
    target.marketDividendDate = null;
    target.marketIsinCode = null;
    target.marketFundSize = null;
    target.marketNumberOfUnits = null;
    target.marketPreviousQuote = null;
    target.marketYtdLowHigh = null;
    target.marketYtdPerformance = null;
    target.marketMtdPerformance = null;
    target.layoutLoading = null;
    target.marketChartLayout = null;
  }
}
