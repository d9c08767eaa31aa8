/*
 * Drives the portfolio performance screen: a loading overlay, a swipe-refresh content area, a
 * chart with period tabs, a header entry and two lists of entry rows. initialize wires tab, chart
 * and refresh events to the observer and starts in the normal loading state with content hidden.
 * The owner then calls displayLoading, displayContent, updateChart and updateData as results
 * arrive. All UI access goes through the ui container and the helpers inherited from BaseView, so
 * the container must be bound first.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.portfolio;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.base.BaseView;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Performance;
import com.ixlerex.apps.pwm.wealth.model.portfolio.PerformanceEntry;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomSwipeRefresh;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomTabButton;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomTextView;
import com.ixlerex.apps.pwm.wealth.ui.widgets.charts.performance.PerformanceChart;

import java.util.List;

public class PortfolioPerformanceView extends BaseView<PortfolioPerformanceView.PortfolioPerformanceViewObserver, PortfolioPerformanceView.ViewContainer> {

	/**
	 * Holds the views bound by the matching binding class; every field is null before binding and
	 * after unbind.
	 */
	public static class ViewContainer {
		@BindView(R.id.swipe_refresh_layout) public CustomSwipeRefresh swipeRefresh;

		@BindView(R.id.layout_loading) public View layoutLoading;
		@BindView(R.id.layout_loading_normal) public View layoutLoadingNormal;
		@BindView(R.id.layout_loading_consolidating) public View layoutLoadingConsolidating;
		@BindView(R.id.label_empty_performance) public View labelEmptyPerformance;

		@BindView(R.id.portfolio_performance_chart_layout) public View performanceChartLayout;
		@BindView(R.id.chart_no_data) public View charDataNotAvailable;
		@BindView(R.id.portfolio_performance_chart) public PerformanceChart performanceChart;

		@BindView(R.id.performance_header) public View performanceHeader;

		@BindView(R.id.portfolio_performance_pastYear_block) public View performancesPastYearHeader;
		@BindView(R.id.portfolio_performance_currentYear_block) public View performancesCurrentYearHeader;

		@BindView(R.id.portfolio_performances_past_year) public LinearLayout performancesPastYear;
		@BindView(R.id.portfolio_performances_current_year) public LinearLayout performancesCurrentYear;

		@BindView(R.id.chart_tabs) public CustomTabButton chartTabs;
	}

	/**
	 * Receives every user action from this screen: row or header taps, tab changes, taps on the
	 * chart area and pull-to-refresh.
	 */
	public interface PortfolioPerformanceViewObserver {
		void onPerformanceEntry(PerformanceEntry entry);
		void onChangeChartType(PerformanceChart.Type type);
		void onLandscape();
		void onRefresh();
	}

	public PortfolioPerformanceView(PortfolioPerformanceViewObserver observer) {
		super(R.layout.screen_portfolio_performance, observer, new ViewContainer());
	}

	public void initialize(PerformanceChart.Type type) {
		// Tapping anywhere on the chart wrapper asks the observer for the landscape view.
		ui.performanceChartLayout.setOnClickListener((v) -> observer.onLandscape());
		ui.swipeRefresh.setOnRefreshListener(observer::onRefresh);

		String[] names = new String[]{string(R.string.portfolio_performance_chart_ytd),
				string(R.string.portfolio_performance_chart_oneY),
				string(R.string.portfolio_performance_chart_threeY),
				string(R.string.portfolio_performance_chart_fiveY)};
		// The tab index passed back is turned into a type with getByPosition, so these four labels
		// must stay in the order that method expects.
		ui.chartTabs.build(names, type, (i) -> observer.onChangeChartType(PerformanceChart.Type.getByPosition(i)));

		// Starts in the normal loading variant with the refreshable content hidden until data
		// arrives.
		displayLoading(true, true);
		displayContent(false);
		ui.performanceChart.init(false);

	}

	/**
	 * normal is only read when loading is true; hiding the overlay leaves both inner variants as
	 * they were.
	 */
	public void displayLoading(boolean loading, boolean normal) {
		if(loading) {
			visible(ui.layoutLoading);
			if (normal) {
				visible(ui.layoutLoadingNormal);
				gone(ui.layoutLoadingConsolidating);
			} else {
				gone(ui.layoutLoadingNormal);
				visible(ui.layoutLoadingConsolidating);
			}
		} else {
			gone(ui.layoutLoading);
		}
	}

	public void displayContent(boolean show) {
		if(show) {
			// Stops any running pull-to-refresh spinner whenever content is shown again.
			ui.swipeRefresh.setRefreshing(false);
			visible(ui.swipeRefresh);
		} else {
			gone(ui.swipeRefresh);
		}
	}

	public void displayLabelEmptyPerformance(boolean show) {
		if (show) {
			visible(ui.labelEmptyPerformance);
		} else {
			gone(ui.labelEmptyPerformance);
		}
	}

	public boolean isChartVisible() {
		// Only VISIBLE counts, so an invisible or gone chart both report false.
		return ui.performanceChart.getVisibility() == View.VISIBLE;
	}

	public void updateChart(Performance data, PerformanceChart.Type chartType) {
		// setType's boolean decides which one of the chart and the no-data placeholder is visible.
		if (ui.performanceChart.setType(data, chartType)) {
			ui.charDataNotAvailable.setVisibility(View.GONE);
			ui.performanceChart.setVisibility(View.VISIBLE);
		} else {
			ui.charDataNotAvailable.setVisibility(View.VISIBLE);
			ui.performanceChart.setVisibility(View.GONE);
		}
		// The tab selection follows the type shown, even when the chart had no data.
		ui.chartTabs.setCurrent(chartType);
	}

	public void updateData(Performance data, PerformanceChart.Type chartType) {
		PerformanceEntry header = data.getHeaderByType(chartType);
		// With no header for this type, the header keeps its previous title, value, colour and
		// listener.
		if (header != null) {
			((CustomTextView) ui.performanceHeader.findViewById(R.id.portfolio_performance_title)).setText(header.getName(context()));
			CustomTextView headerPerf = (CustomTextView) ui.performanceHeader.findViewById(R.id.portfolio_performance_percent);
			headerPerf.setText(header.getPerformance());
			if (header.isValid()) {
				if (header.isPerformanceNegative()) {
					headerPerf.setTextColor(color(R.color.negative_number));
				} else {
					headerPerf.setTextColor(color(R.color.positive_number));
				}
				ui.performanceHeader.setOnClickListener(v -> observer.onPerformanceEntry(header));
			} else {
				headerPerf.setTextColor(color(R.color.color_grey_6));
				ui.performanceHeader.setOnClickListener(null);
			}
		}

		// Both sections are rebuilt on every call, past years first, then the current year.
		addPerformanceViewList(ui.performancesPastYearHeader, ui.performancesPastYear, data.getPastYears());
		addPerformanceViewList(ui.performancesCurrentYearHeader, ui.performancesCurrentYear, data.getCurrentYear());
	}

	private void addPerformanceViewList(View header, LinearLayout layout, List<PerformanceEntry> items) {
		// Clearing first makes repeated updates replace the rows instead of appending to them.
		layout.removeAllViews();
		if (items.isEmpty()) {
			header.setVisibility(View.GONE);
		} else {
			header.setVisibility(View.VISIBLE);
			// A separator goes above the first row and another after each row, so two entries give
			// line, row, line, row, line; an empty list gives none.
			addLineSeparator(layout);
		}

		for (PerformanceEntry perf : items) {
			View item = inflate(R.layout.row_portfolio_performance_item, layout, false);
			((CustomTextView) item.findViewById(R.id.portfolio_performance_title)).setText(perf.getName(context()));
			CustomTextView itemPerf = (CustomTextView) item.findViewById(R.id.portfolio_performance_percent);
			itemPerf.setText(perf.getPerformance());

			if (perf.isPerformanceNegative()) {
				itemPerf.setTextColor(color(R.color.negative_number));
			} else {
				itemPerf.setTextColor(color(R.color.positive_number));
			}

			layout.addView(item);
			// Each listener captures its own entry, so a tap reports the entry for that row.
			item.setOnClickListener(view -> observer.onPerformanceEntry(perf));
			addLineSeparator(layout);
		}
	}

	private void addLineSeparator(ViewGroup parent) {
		int marginDp = 15;
		// Converts 15 dp to pixels using the display density: at density 2.0 this gives 30, and
		// the int cast drops any fraction.
		int marginPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginDp, context().getResources().getDisplayMetrics());
		View line = inflate(R.layout.view_horizontal_line_2, parent, false);

		// The cast requires the inflated line's layout params to be margin params, otherwise it
		// throws ClassCastException.
		ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) line.getLayoutParams();
		params.leftMargin = marginPx;
		params.rightMargin = marginPx;

		parent.addView(line);
	}
}
