/*
 * Portrait market detail screen. initialize wires pull-to-refresh, the period tabs and a tap on
 * the chart area to the observer, and shows a loading overlay in place of the content. displayData
 * then fills the header and performance figures, fills either the fund or the non-fund section
 * from an Instrument, draws the chart and swaps the overlay for the content. Both need the
 * container already bound, and initialize should come first because it sets the listeners and the
 * loading state that displayData clears. Empty values are shown with the missing_value string
 * through the two setTextValueOrDefault helpers.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.markets;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.base.BaseView;
import com.ixlerex.apps.pwm.wealth.model.markets.Instrument;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomSwipeRefresh;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomTabButton;
import com.ixlerex.apps.pwm.wealth.ui.widgets.charts.markets.MarketChart;

public class MarketDetailView extends BaseView<MarketDetailView.MarketDetailViewObserver, MarketDetailView.ViewContainer> {

    public MarketDetailView(MarketDetailViewObserver observer) {
        super(R.layout.screen_markets_detail, observer, new ViewContainer());
    }

    /**
     * Ends with the content hidden and the overlay shown, so nothing is visible until the first
     * displayData call.
     */
    public void initialize(final MarketChart.Type type) {
        // On refresh data
        ui.swipeRefresh.setOnRefreshListener(observer::onRefresh);

        // Initialize chart options list
        final String[] tabs = new String[]{
                string(R.string.markets_chart_oneM),
                string(R.string.markets_chart_threeM),
                string(R.string.markets_chart_oneY),
                string(R.string.markets_chart_threeY),
                string(R.string.markets_chart_fiveY),
        };
        // A tapped tab's index goes through MarketChart.Type.getByPosition, so the tab strings
        // must keep the same order as those positions; type selects the starting tab.
        ui.chartTabs.build(tabs, type, index -> observer.onChangeChartType(MarketChart.Type.getByPosition(index)));
        // A tap on the chart area only asks the observer to open the landscape view; the chart
        // itself is not changed here.
        ui.marketChartLayout.setOnClickListener(v -> observer.onLandscape());
        ui.marketChart.init(false);

        // Display loading screen
        gone(ui.swipeRefresh);
        visible(ui.layoutLoading);
    }

    /**
     * instrument must be non-null, since its getters are called directly with no check.
     */
    public void displayData(Instrument instrument, MarketChart.Type type) {
        ui.instrumentTitle.setText(instrument.getTitle());
        ui.marketName.setText(instrument.getMarket());
        ui.marketValue.setText(instrument.getValuation());
        ui.marketDate.setText(string(R.string.asOf_label, instrument.getValuationDate()));

        // Without a daily absolute figure the widget is hidden; with one, its colour follows the
        // sign reported by isDailyAbsolutePerformancePositive.
        if (instrument.hasDailyAbsolutePerformance()) {
            ui.marketAbsolutePerformance.setText(instrument.getDailyAbsolutePerformance());
            if (instrument.isDailyAbsolutePerformancePositive()) {
                ui.marketAbsolutePerformance.setTextColor(color(R.color.positive_number));
            } else {
                ui.marketAbsolutePerformance.setTextColor(color(R.color.negative_number));
            }
        } else {
            ui.marketAbsolutePerformance.setVisibility(View.GONE);
        }
        // The %s format turns whatever the getter returns into text through its string form.
        if (instrument.hasDailyRelativePerformance()) {
            ui.marketRelativePerformance.setText(String.format("%s", instrument.getDailyRelativePerformance()));
        } else {
            ui.marketRelativePerformance.setVisibility(View.GONE);
        }

        // Exactly one of the two detail sections is shown, chosen by isFunds, and only that
        // section's fields are written; the hidden section keeps its earlier text.
        if (instrument.isFunds()) {
            visible(ui.sectionInstrumentFunds);
            gone(ui.sectionInstrumentNormal);

            setTextValueOrDefault(ui.marketFundSize, instrument.getFundSize());
            setTextValueOrDefault(ui.marketNumberOfUnits, instrument.getNumberOfUnits());
            setTextValueOrDefault(ui.marketPreviousQuote, instrument.getPreviousQuote());
            setTextValueOrDefault(ui.marketYtdLowHigh, instrument.getYtdLow(), instrument.getYtdHigh());
            setTextValueOrDefault(ui.marketYtdPerformance, instrument.getYtdPerformance());
            setTextValueOrDefault(ui.marketMtdPerformance, instrument.getMtdPerformance());
        } else {
            gone(ui.sectionInstrumentFunds);
            visible(ui.sectionInstrumentNormal);

            // Volume is written through String.valueOf with no missing-value fallback, unlike the
            // other fields in this section.
            ui.marketVolume.setText(String.valueOf(instrument.getVolume()));
            setTextValueOrDefault(ui.marketBidAsk, instrument.getBid(), instrument.getAsk());
            setTextValueOrDefault(ui.marketLowHigh, instrument.getLow(), instrument.getHigh());
            setTextValueOrDefault(ui.marketOpenClose, instrument.getOpen(), instrument.getClose());
            setTextValueOrDefault(ui.marketWeekLowHigh, instrument.getLow52weeks(), instrument.getHigh52weeks());
            setTextValueOrDefault(ui.marketDividend, instrument.getDividend());
            setTextValueOrDefault(ui.marketDividendDate, instrument.getDividendDate());
            setTextValueOrDefault(ui.marketIsinCode, instrument.getIsin());
        }

        // Tab highlight and chart are updated for the same period before the content is revealed.
        setChartType(instrument, type);

        // Hide loading screen
        visible(ui.swipeRefresh);
        // Clearing the overlay also stops the pull-to-refresh spinner, so a refresh the user
        // started ends once new data is displayed.
        hideLoadingScreen();
    }

    /**
     * Removes the overlay and stops the spinner without touching any displayed values; displayData
     * calls it as its last step.
     */
    public void hideLoadingScreen() {
        gone(ui.layoutLoading);
        ui.swipeRefresh.setRefreshing(false);
    }

    /**
     * The tab highlight is moved before the chart is redrawn, so a period chosen elsewhere also
     * shows as the selected tab.
     */
    public void setChartType(Instrument instrument, MarketChart.Type type) {
        ui.chartTabs.setCurrent(type);
        ui.marketChart.setType(instrument, type);
    }

    /**
     * Null and empty both count as missing and show missing_value; any other text, such as 12.3,
     * is shown as is.
     */
    private void setTextValueOrDefault(TextView textView, String value) {
        if (TextUtils.isEmpty(value)) {
            textView.setText(string(R.string.missing_value));
        } else {
            textView.setText(value);
        }
    }

    /**
     * Only both values null counts as missing; otherwise the pair is joined as a / b, so bid 10.1
     * and ask 10.3 show as 10.1 / 10.3, a single null side prints as the text null, and empty
     * strings are not treated as missing.
     */
    private void setTextValueOrDefault(TextView textView, String value1, String value2) {
        if (value1 == null && value2 == null) {
            textView.setText(string(R.string.missing_value));
        } else {
            textView.setText(String.format("%s / %s", value1, value2));
        }
    }

    /**
     * Callbacks the screen raises: a pull-to-refresh, a tap on the chart area, and a new period
     * picked from the tabs.
     */
    public interface MarketDetailViewObserver {

        void onRefresh();

        void onLandscape();

        void onChangeChartType(MarketChart.Type type);
    }

    /**
     * Each field is set by the matching binding class from the ID in its annotation and nulled
     * again on unbind.
     */
    public static class ViewContainer {
        @BindView(R.id.swipe_refresh_layout) public CustomSwipeRefresh swipeRefresh;
        @BindView(R.id.text_instrument_title) public TextView instrumentTitle;
        @BindView(R.id.text_market_name) public TextView marketName;
        @BindView(R.id.text_market_date) public TextView marketDate;
        @BindView(R.id.text_market_value) public TextView marketValue;
        @BindView(R.id.text_market_absolute_performance) public TextView marketAbsolutePerformance;
        @BindView(R.id.text_market_relative_performance) public TextView marketRelativePerformance;
        @BindView(R.id.chart_tabs) public CustomTabButton chartTabs;
        @BindView(R.id.market_chart) public MarketChart marketChart;
        @BindView(R.id.details_instrument_normal) public View sectionInstrumentNormal;
        @BindView(R.id.details_instrument_funds) public View sectionInstrumentFunds;
        @BindView(R.id.text_market_volume) public TextView marketVolume;
        @BindView(R.id.text_market_bid_ask) public TextView marketBidAsk;
        @BindView(R.id.text_market_low_high) public TextView marketLowHigh;
        @BindView(R.id.text_market_open_close) public TextView marketOpenClose;
        @BindView(R.id.text_market_week_low_high) public TextView marketWeekLowHigh;
        @BindView(R.id.text_market_dividend) public TextView marketDividend;
        @BindView(R.id.text_market_dividend_date) public TextView marketDividendDate;
        @BindView(R.id.text_market_isin_code) public TextView marketIsinCode;
        @BindView(R.id.text_market_fund_size) public TextView marketFundSize;
        @BindView(R.id.text_market_number_units) public TextView marketNumberOfUnits;
        @BindView(R.id.text_market_previous_quote) public TextView marketPreviousQuote;
        @BindView(R.id.text_market_ytd_low_high) public TextView marketYtdLowHigh;
        @BindView(R.id.text_market_ytd_performance) public TextView marketYtdPerformance;
        @BindView(R.id.text_market_mtd_performance) public TextView marketMtdPerformance;
        @BindView(R.id.layout_loading) public View layoutLoading;
        @BindView(R.id.market_chart_layout) public View marketChartLayout;
    }
}
