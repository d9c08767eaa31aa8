/*
 * Drives the portfolio overview screen: a valuation with its as-of date, a block for year-to-date
 * and previous-year performance, and a pie chart whose slices can be picked and described. Callers
 * push data in through updateChart, fillSummary and showPerformance, and user actions go back out
 * through the observer. Two fields carry state between callbacks: the chart scheme, set by the
 * tabs, and the selected slice index, set by slice clicks; both are passed along when details are
 * requested. initialize must run after the ViewContainer is bound, because it registers listeners
 * on its views.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.portfolio;

import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.api.portfolio.PortfolioApi;
import com.ixlerex.apps.pwm.wealth.base.BaseView;
import com.ixlerex.apps.pwm.wealth.formatters.NumericFormat;
import com.ixlerex.apps.pwm.wealth.model.portfolio.ChartElement;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Performance;
import com.ixlerex.apps.pwm.wealth.model.portfolio.PerformanceEntry;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Summary;
import com.ixlerex.apps.pwm.wealth.model.portfolio.SummaryPerformance;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomSwipeRefresh;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomTabButton;
import com.ixlerex.apps.pwm.wealth.ui.widgets.charts.overview.PieChart;
import com.ixlerex.apps.pwm.wealth.ui.widgets.charts.overview.PieSlice;
import com.ixlerex.apps.pwm.wealth.ui.widgets.charts.performance.PerformanceChart;

import java.util.List;

public class PortfolioOverviewView extends BaseView<PortfolioOverviewView.PortfolioOverviewViewObserver, PortfolioOverviewView.ViewContainer> {

    /**
     * Each callback receives the chart scheme that was current when the event fired.
     */
    public interface PortfolioOverviewViewObserver {
        void onChartTypeSelected(PortfolioApi.ClassScheme classScheme);
        void onShowDetails(PortfolioApi.ClassScheme classScheme, int selectedIndex);
        void onChartElementSelected(PortfolioApi.ClassScheme classScheme, int selectedIndex);
        void onRefresh();
    }

    public static class ViewContainer {
        @BindView(R.id.layout_loading)
        public View layoutLoading;
        @BindView(R.id.swipe_refresh_layout)
        public CustomSwipeRefresh swipeRefresh;
        @BindView(R.id.scroll_block)
        public ScrollView scrollBlock;
        @BindView(R.id.text_portfolio_valuation)
        public TextView portfolioValuation;
        @BindView(R.id.performance_section)
        public View performanceSection;
        @BindView(R.id.performance_loading)
        public View performanceLoading;
        @BindView(R.id.section_past_year)
        public View sectionPastYear;
        @BindView(R.id.text_portfolio_year_to_date)
        public TextView portfolioYTD;
        @BindView(R.id.text_portfolio_previous_year_name)
        public TextView portfolioPreviousYearLabel;
        @BindView(R.id.text_portfolio_previous_year_value)
        public TextView portfolioPreviousYearValue;
        @BindView(R.id.overview_date)
        public TextView overviewDate;
        @BindView(R.id.chart_tabs)
        public CustomTabButton chartTabs;
        @BindView(R.id.chart)
        public PieChart chart;
        @BindView(R.id.chart_block)
        public View chartBlock;
        @BindView(R.id.show_details)
        public View buttonShowDetails;
        @BindView(R.id.text_portfolio_chart_name)
        public TextView chartName;
        @BindView(R.id.text_portfolio_chart_percent)
        public TextView chartPercentage;
        @BindView(R.id.text_portfolio_chart_percent_symbol)
        public TextView chartPercentageSymbol;
        @BindView(R.id.text_portfolio_chart_value)
        public TextView chartValue;
        @BindView(R.id.chart_no_data)
        public View labelNoData;
    }

    /**
     * Starts as BY_ASSET_CLASS to match tab 0, which initialize builds as the selected tab; only
     * the tab callback changes it.
     */
    private PortfolioApi.ClassScheme currentChartType = PortfolioApi.ClassScheme.BY_ASSET_CLASS;
    /**
     * Stays -1 until a slice is clicked. updateChart highlights a slice without touching this
     * field, so it keeps its last clicked value across chart reloads.
     */
    private int currentSelectedIndex = -1;

    public PortfolioOverviewView(PortfolioOverviewViewObserver observer) {
        super(R.layout.screen_portfolio_overview, observer, new ViewContainer());
    }

    @Override
    public void initialize() {
        // Kept hidden until displayContent(true) shows it.
        gone(ui.swipeRefresh);

        // A pull only notifies the observer; the spinner stops on the next displayLoading or
        // displayContent call, both of which call setRefreshing(false).
        ui.swipeRefresh.setOnRefreshListener(observer::onRefresh);

        String[] tabs = new String[] {PortfolioApi.ClassScheme.BY_ASSET_CLASS.getName(context()),
                PortfolioApi.ClassScheme.BY_CURRENCY.getName(context())};

        // Index 0 maps to BY_ASSET_CLASS and any other index to BY_CURRENCY, matching the order of
        // the tabs array. The scheme is stored before notifying, so later detail and slice events
        // carry it.
        ui.chartTabs.build(tabs, 0, i -> {
           if (i == 0) {
               currentChartType = PortfolioApi.ClassScheme.BY_ASSET_CLASS;
           } else {
               currentChartType = PortfolioApi.ClassScheme.BY_CURRENCY;
           }
           observer.onChartTypeSelected(currentChartType);
        });

        ui.buttonShowDetails.setOnClickListener(v -> observer.onShowDetails(currentChartType, currentSelectedIndex));

        // The index is stored and reported before the bounds check, so the observer hears about
        // the click even when no description can be shown for it.
        ui.chart.setOnSliceClickedListener(selectedIndex -> {
            currentSelectedIndex = selectedIndex;
            observer.onChartElementSelected(currentChartType, currentSelectedIndex);
            // Skips indexes beyond the current slices; the slice data is cast back to the
            // ChartElement that updateChart stored on it.
            if (ui.chart.getSlices() != null && selectedIndex < ui.chart.getSlices().size()) {
                updateChartDescription((ChartElement) ui.chart.getSlice(selectedIndex).getData());
            }
        });
    }

    public void moveToTop() {
        if (ui.scrollBlock != null) {
            ui.scrollBlock.fullScroll(ScrollView.FOCUS_UP);
        }
    }

    private void updateChartDescription(ChartElement chartElement) {
        ui.chartName.setText(chartElement.name);
        // Assumes the formatted text ends in one sign character; for example "12.5%" becomes
        // "12.5" below. An empty string would make the substring call throw.
        String percent = NumericFormat.formatPercent(chartElement.percentage);
        // The percent sign is shown in its own view
        percent = percent.substring(0, percent.length() - 1);
        ui.chartPercentage.setText(percent);
        // The number and the symbol both take the element's colour so the text matches its slice.
        ui.chartPercentage.setTextColor(chartElement.color);
        ui.chartPercentageSymbol.setText("%");
        ui.chartPercentageSymbol.setTextColor(chartElement.color);
        ui.chartValue.setText(chartElement.value);
    }

    private void clearChartDescription() {
        // Only the texts are cleared; colours set by the previous element remain until the next
        // update.
        ui.chartName.setText("");
        ui.chartPercentage.setText("");
        ui.chartPercentageSymbol.setText("");
        ui.chartValue.setText("");
    }

    public void updateChart(List<ChartElement> chartElements) {
        // Text and slices are reset first, so an empty list leaves nothing stale on screen.
        clearChartDescription();
        ui.chart.removeSlices();
        // Null and empty lists are handled alike: chart block and details button hidden, no-data
        // label shown.
        if (chartElements == null || chartElements.isEmpty()) {
            ui.chartBlock.setVisibility(View.GONE);
            ui.labelNoData.setVisibility(View.VISIBLE);
            ui.buttonShowDetails.setVisibility(View.GONE);
        } else {
            ui.chartBlock.setVisibility(View.VISIBLE);
            ui.labelNoData.setVisibility(View.GONE);
            ui.buttonShowDetails.setVisibility(View.VISIBLE);

            int releventPieIndex = -1;
            // Double.MIN_VALUE is the smallest positive double, not the most negative one, so
            // elements with zero or negative weight never become the preselected slice.
            double highesWeight = Double.MIN_VALUE;

            for (int i = 0 ; i < chartElements.size(); i++) {
                ChartElement element = chartElements.get(i);
                PieSlice slice = new PieSlice();
                slice.setColor(element.color);
                slice.setValue(element.weight);
                slice.setData(element);
                ui.chart.addSlice(slice);

                // The strict comparison keeps the earlier element on ties; for weights 30, 50, 50
                // the loop ends with index 1.
                if (element.weight > highesWeight) {
                    highesWeight = element.weight;
                    releventPieIndex = i;
                }
            }

            // Still -1 when no weight exceeded Double.MIN_VALUE; then nothing is preselected and
            // the description stays blank.
            if (releventPieIndex != -1) {
                ui.chart.setSelectedPie(releventPieIndex);
                updateChartDescription(chartElements.get(releventPieIndex));
            }
        }
    }

    public void fillSummary(Summary summary) {
        ui.portfolioValuation.setText(summary.getValuation());

        SummaryPerformance summaryPerformance = summary.getPerformance();

        // With no performance yet, the section is hidden with invisible and its spinner shown
        // until showPerformance supplies data.
        if (summaryPerformance != null) {
            displayPerformance(summaryPerformance.getYtd(),
                            summaryPerformance.isNegativeYtd(),
                            summaryPerformance.getPreviousYearName(),
                            summaryPerformance.getPreviousYearValue(),
                            summaryPerformance.isNegativePreviousYear());
        } else {
            invisible(ui.performanceSection);
            visible(ui.performanceLoading);
        }

        ui.overviewDate.setText(string(R.string.asOf_label, summary.getValuedAt()));
    }

    /**
     * Shared by fillSummary, showPerformance and missingPerformance; it always ends by showing the
     * section and hiding the performance spinner.
     */
    private void displayPerformance(String YTD, boolean isNegativeYTD,
                                    String previousYearLabel, String previousYearValue,
                                    boolean isNegativePreviousYear) {
        ui.portfolioYTD.setText(YTD);
        if (isNegativeYTD) {
            ui.portfolioYTD.setTextColor(color(R.color.negative_number));
        } else {
            ui.portfolioYTD.setTextColor(color(R.color.positive_number));
        }

        // The previous-year row shows only when both label and value are non-empty.
        // missingPerformance passes empty strings, so it removes that row.
        if (TextUtils.isEmpty(previousYearLabel) || TextUtils.isEmpty(previousYearValue)) {
            gone(ui.sectionPastYear);
        } else {
            ui.portfolioPreviousYearLabel.setText(previousYearLabel);
            ui.portfolioPreviousYearValue.setText(previousYearValue);
            if (isNegativePreviousYear) {
                ui.portfolioPreviousYearValue.setTextColor(color(R.color.negative_number));
            } else {
                ui.portfolioPreviousYearValue.setTextColor(color(R.color.positive_number));
            }
            visible(ui.sectionPastYear);
        }

        visible(ui.performanceSection);
        gone(ui.performanceLoading);
    }

    public void showPerformance(Performance performance) {
        if (performance != null) {
            PerformanceEntry ytd = performance.getHeaderByType(PerformanceChart.Type.YEAR_TO_DATE);
            List<PerformanceEntry> pastYears = performance.getPastYears();
            // The first entry of getPastYears is taken as the previous year; an empty list gives
            // null.
            PerformanceEntry lastYear = pastYears.isEmpty() ? null : pastYears.get(0);

            // If either part is missing, the placeholder is shown instead of a partial block.
            if (ytd == null || lastYear == null) {
                missingPerformance();
            } else {
                displayPerformance(ytd.getPerformance(),
                        ytd.isPerformanceNegative(),
                        lastYear.getName(context()),
                        lastYear.getPerformance(),
                        lastYear.isPerformanceNegative());
            }
        } else {
            missingPerformance();
        }
    }

    private void missingPerformance() {
        // Shows "n/a" in the positive colour and hides the previous-year row through the empty
        // label and value.
        displayPerformance("n/a", false, "", "", false);
    }

    public void displayLoading(boolean visible) {
        // Stops any pull-to-refresh spinner whichever branch runs.
        ui.swipeRefresh.setRefreshing(false);
        if (visible) {
            visible(ui.layoutLoading);
            // Loading also returns the performance block to its spinner, so performance must be
            // displayed again after a reload.
            visible(ui.performanceLoading);
            invisible(ui.performanceSection);
        } else {
            // Hiding the main loader leaves the performance spinner as it is; only
            // displayPerformance hides it.
            gone(ui.layoutLoading);
        }
    }

    public void displayContent(boolean visible) {
        ui.swipeRefresh.setRefreshing(false);
        if (visible) {
            visible(ui.swipeRefresh);
            visible(ui.chart);
            visible(ui.buttonShowDetails);
        } else {
            gone(ui.swipeRefresh);
            // Chart and details button use invisible rather than gone, unlike the swipe container.
            invisible(ui.chart);
            invisible(ui.buttonShowDetails);
        }
    }

    /**
     * updateChart and displayContent also set this button's visibility, so the latest of these
     * calls decides.
     */
    public void enableShowDetailsButton(boolean enable) {
        if (enable) {
            visible(ui.buttonShowDetails);
        } else {
            invisible(ui.buttonShowDetails);
        }
    }
}
