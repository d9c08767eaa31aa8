/*
 * Shows the portfolio's performance chart and data, loading them when a summary load finishes
 * rather than when the filter is set. setAccountFilter only puts the view into its loading state.
 * The SummaryLoadedEvent posted by the overview page then supplies the filter, and each finished
 * load is passed back as a PerformanceLoadedEvent. The loaded Performance and the chosen chart
 * type are kept, so a landscape rotation can open a full-screen chart and the type picked there is
 * applied on return.
 */
package com.ixlerex.apps.pwm.wealth.fragments.portfolio;

import android.app.Activity;
import android.content.Intent;

import com.ixlerex.apps.pwm.wealth.activities.portfolio.PortfolioPerformanceDetailActivity;
import com.ixlerex.apps.pwm.wealth.activities.portfolio.PortfolioPerformanceFullActivity;
import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.api.portfolio.PortfolioApi;
import com.ixlerex.apps.pwm.wealth.base.BaseParameters;
import com.ixlerex.apps.pwm.wealth.events.PerformanceLoadedEvent;
import com.ixlerex.apps.pwm.wealth.events.SummaryLoadedEvent;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Performance;
import com.ixlerex.apps.pwm.wealth.model.portfolio.PerformanceEntry;
import com.ixlerex.apps.pwm.wealth.model.portfolio.PortfolioFilterState;
import com.ixlerex.apps.pwm.wealth.ui.views.portfolio.PortfolioPerformanceView;
import com.ixlerex.apps.pwm.wealth.ui.widgets.charts.performance.PerformanceChart;
import com.ixlerex.apps.pwm.wealth.utils.IntentRequest;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PortfolioPerformanceFragment extends PortfolioPageBaseFragment<PortfolioPerformanceView, BaseParameters> implements PortfolioPerformanceView.PortfolioPerformanceViewObserver {

    /**
     * Last load result, possibly null; it is passed to the full-screen chart and redrawn on chart
     * type changes.
     */
    private Performance currentPerformance;
    /**
     * Set while the full-screen chart is open, so repeated landscape callbacks do not open it
     * twice. It is cleared only by an OK result.
     */
    private boolean fullScreenEnabled = false;
    private PerformanceChart.Type currentChartType = PerformanceChart.Type.getDefault();

    public static PortfolioPerformanceFragment instance() {
        return new PortfolioPerformanceFragment();
    }

    @Override
    protected void initialize() {
        view.initialize(currentChartType);
    }

    @Override
    protected PortfolioPerformanceView viewInstance() {
        return new PortfolioPerformanceView(this);
    }

    @Override
    public void setAccountFilter(PortfolioFilterState filterState) {
        if (view != null) {
            // The second argument is true only for a non-consolidated filter.
            view.displayLoading(true, !filterState.isConsolidation());
            view.displayContent(false);
            view.displayLabelEmptyPerformance(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSummaryLoaded(SummaryLoadedEvent event) {
        // Loads triggered this way switch to year-to-date after drawing.
        loadData(event.filterState(), true);
    }

    private void loadData(PortfolioFilterState filterState, boolean reloadButton) {
        view.displayContent(false);
        view.displayLabelEmptyPerformance(false);

        PortfolioApi.getInstance().getPerformance(filterState, new ApiRequest.ClientCallback<Performance, RequestError>() {

            @Override
            public void success(Performance result) {
                currentPerformance = result;

                view.displayLoading(false, false);

                if (result != null) {
                    view.displayContent(true);
                    view.updateChart(currentPerformance, currentChartType);
                    view.updateData(currentPerformance, currentChartType);

                    // onChangeChartType redraws only when the type differs, so after a summary
                    // load the chart ends on year-to-date even if another type was drawn just
                    // before.
                    if (reloadButton) {
                        onChangeChartType(PerformanceChart.Type.YEAR_TO_DATE);
                    }
                } else {
                    view.displayLabelEmptyPerformance(true);
                }

                // Posted for null results too, so the overview's performance display is updated
                // either way.
                PerformanceLoadedEvent.post(result);
            }

            @Override
            public void error(RequestError requestError) {
                if (requestError.loginRequired()) {
                    // After login, the same load reruns with the same filter and reload flag.
                    requestLogin(requestError.scope(), () -> loadData(filterState, reloadButton));
                } else {
                    errorLoadingInfo(requestError);
                }
            }
        });
    }

    private void errorLoadingInfo(RequestError requestError) {
        view.displayLoading(false, false);
        view.displayContent(false);
        view.displayLabelEmptyPerformance(true);
        showErrorDialog(requestError);
    }

    @Override
    public void onRefresh() {
        // A refresh keeps the current chart type instead of switching to year-to-date.
        loadData(getCurrentFilter(), false);
    }

    @Override
    public void onLandscape() {
        if (shouldOpenFullGraph(getCurrentFilter())) {
            fullScreenEnabled = true;
            // 1002: request code of the full screen chart
            startActivityForResult(PortfolioPerformanceFullActivity.intent(getContext(), currentPerformance, currentChartType), IntentRequest.PORTFOLIO_CHART);
        }
    }

    /**
     * Opens only when there is history to show, the chart is on screen, no full-screen chart is
     * already open and the filter is not a consolidation.
     */
    private boolean shouldOpenFullGraph(PortfolioFilterState portfolioFilterState) {
        return currentPerformance != null && currentPerformance.hasHistory()
                && view.isChartVisible()
                && !fullScreenEnabled
                && portfolioFilterState != null
                && !portfolioFilterState.isConsolidation();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IntentRequest.PORTFOLIO_CHART && resultCode == Activity.RESULT_OK) {
            // The chosen type is read from the result intent's EXTRA_CHART_TYPE; a type equal to
            // the current one changes nothing.
            onChangeChartType((PerformanceChart.Type) data.getSerializableExtra("EXTRA_CHART_TYPE"));
            fullScreenEnabled = false;
        }
    }

    @Override
    public void onChangeChartType(PerformanceChart.Type type) {
        // Stops repeated selections of the same type from redrawing.
        if (currentChartType != type) {
            currentChartType = type;
            view.updateChart(currentPerformance, currentChartType);
            view.updateData(currentPerformance, currentChartType);
        }
    }

    @Override
    public void onPerformanceEntry(PerformanceEntry performanceEntry) {
        startActivity(PortfolioPerformanceDetailActivity.intent(getContext(), performanceEntry));
    }

    @Override
    public void hideLoadingScreen() {
        view.displayLoading(false, false);
        view.displayContent(false);
    }
}
