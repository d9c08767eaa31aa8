/*
 * Loads the portfolio overview for a filter and turns two server breakdowns into pie-chart slices.
 * A load runs as a strict chain of requests: summary, then breakdown by asset class, then
 * breakdown by currency. Each request starts from the previous one's success callback, and only
 * the last one reveals the content and draws the chart. Each breakdown's segments become
 * ChartElements, colored by ColorPicker, with weights reshaped by adjustChartElementWeights so
 * that no slice is drawn thinner than a minimum. The two element lists are shared state, read by
 * the chart and selection callbacks that the view reports by scheme and index.
 */
package com.ixlerex.apps.pwm.wealth.fragments.portfolio;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.activities.portfolio.PortfolioPositionListActivity;
import com.ixlerex.apps.pwm.wealth.activities.portfolio.PortfolioSegmentListActivity;
import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.api.portfolio.PortfolioApi;
import com.ixlerex.apps.pwm.wealth.base.BaseParameters;
import com.ixlerex.apps.pwm.wealth.events.PerformanceLoadedEvent;
import com.ixlerex.apps.pwm.wealth.events.SummaryLoadedEvent;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Breakdown;
import com.ixlerex.apps.pwm.wealth.model.portfolio.ChartElement;
import com.ixlerex.apps.pwm.wealth.model.portfolio.PortfolioFilterState;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Segment;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Summary;
import com.ixlerex.apps.pwm.wealth.ui.views.portfolio.PortfolioOverviewView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PortfolioOverviewFragment extends PortfolioPageBaseFragment<PortfolioOverviewView, BaseParameters>
        implements PortfolioOverviewView.PortfolioOverviewViewObserver {

    /**
     * Passed as the element limit of both breakdown requests.
     */
    private static final int CHART_LIMIT_ELEMENTS = 6;
    /**
     * Elements whose absolute weight is at or below this are left off the chart entirely.
     */
    private static final double MINIMUM_WEIGHT = 0.0001;
    /**
     * Smallest weight any drawn slice gets; thinner slices are raised to it and the difference is
     * taken from the larger ones.
     */
    private static final double MINIMUM_VISUAL_WEIGHT = 0.06;

    /**
     * Scheme that updateChart draws. It is kept across reloads, so a new filter redraws the chart
     * the user last picked.
     */
    private PortfolioApi.ClassScheme currentChartType = PortfolioApi.ClassScheme.BY_ASSET_CLASS;

    /**
     * Slices per scheme, in the same order as the chart's selection index. Both lists are cleared
     * at the start of every load and refilled only by a successful breakdown.
     */
    private final List<ChartElement> elementsByAsset = new ArrayList<>();
    private final List<ChartElement> elementsByCurrency = new ArrayList<>();

    public static PortfolioOverviewFragment instance() {
        return new PortfolioOverviewFragment();
    }

    @Override
    public void onRefresh() {
        // Reloads with the parent's filter without showing the loading screen, unlike
        // setAccountFilter.
        loadData(getCurrentFilter());
    }

    @Override
    public void setAccountFilter(PortfolioFilterState filterState) {
        // The view may not exist yet when the parent pushes a filter; the load still starts.
        if (view != null) {
            view.displayLoading(true);
            view.displayContent(false);
        }

        loadData(filterState);
    }

    @Override
    public void hideLoadingScreen() {
        view.displayLoading(false);
        view.displayContent(false);
    }

    /**
     * Entry point of the request chain. Emptying both lists first means a selection made while new
     * data loads finds no element, so the details button is disabled.
     */
    private synchronized void loadData(PortfolioFilterState filterState) {
        elementsByAsset.clear();
        elementsByCurrency.clear();

        if (view != null) {
            view.moveToTop();
        }

        getSummary(filterState);
    }

    @Override
    protected PortfolioOverviewView viewInstance() {
        return new PortfolioOverviewView(this);
    }

    @Override
    public void onChartTypeSelected(PortfolioApi.ClassScheme chartType) {
        currentChartType = chartType;

        updateChart();
    }

    @Override
    public void onChartElementSelected(PortfolioApi.ClassScheme chartType, int index) {
        ChartElement element = getChartElement(chartType, index);
        // The grouped others slice has no detail screen, so its id keeps the button disabled.
        view.enableShowDetailsButton(element != null && !TextUtils.equals(element.id, "others"));
    }

    @Override
    public void onShowDetails(final PortfolioApi.ClassScheme chartType, int index) {
        ChartElement element = getChartElement(chartType, index);

        if (element != null) {
            PortfolioFilterState currentFilter = getCurrentFilter();
            // Segments with children open another segment list for the same scheme, and leaf
            // segments open their positions; either way the current filter's consolidation flag is
            // passed on.
            if (element.segment.hasSegments()) {
                startActivity(PortfolioSegmentListActivity.intent(getContext(), currentFilter.isConsolidation(), chartType, element.segment));
            } else {
                startActivity(PortfolioPositionListActivity.intent(getContext(), currentFilter.isConsolidation(), false, element.segment));
            }
        }
    }

    /**
     * Index -1 means no selection and returns null, as does any scheme other than the two charted
     * ones. An index beyond that scheme's list also returns null.
     */
    private ChartElement getChartElement(PortfolioApi.ClassScheme chartType, int index) {
        if (index != -1) {
            if (chartType == PortfolioApi.ClassScheme.BY_ASSET_CLASS) {
                return index < elementsByAsset.size() ? elementsByAsset.get(index) : null;
            } else if (chartType == PortfolioApi.ClassScheme.BY_CURRENCY) {
                return index < elementsByCurrency.size() ? elementsByCurrency.get(index) : null;
            }
        }

        return null;
    }

    /**
     * Schemes other than the two charted ones leave the chart as it is.
     */
    private synchronized void updateChart() {
        if (currentChartType == PortfolioApi.ClassScheme.BY_ASSET_CLASS) {
            view.updateChart(elementsByAsset);
        } else if (currentChartType == PortfolioApi.ClassScheme.BY_CURRENCY) {
            view.updateChart(elementsByCurrency);
        }
    }

    /**
     * Receives the performance posted by the performance page after its load, which may be null,
     * and shows it on the overview.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSummaryLoaded(PerformanceLoadedEvent event) {
        view.showPerformance(event.performance());
    }

    private void getSummary(final PortfolioFilterState filterState) {
        PortfolioApi.getInstance().getSummary(filterState, new ApiRequest.ClientCallback<Summary, RequestError>() {

            @Override
            public void success(Summary result) {
                // Posted before the view is filled, so the performance page starts its own load in
                // parallel with the breakdowns.
                SummaryLoadedEvent.post(filterState);

                view.fillSummary(result);

                getBreakdownByAsset(filterState);
            }

            @Override
            public void error(RequestError requestError) {
                // A login retry reruns this step with the same filter, and the chain then
                // continues from here.
                if (requestError.loginRequired()) {
                    requestLogin(requestError.scope(), () -> getSummary(filterState));
                } else {
                    // Also posted on failure, so the performance page is not left waiting for a
                    // summary.
                    SummaryLoadedEvent.post(filterState);
                    errorLoadingInfo(requestError);
                }
            }
        });
    }

    private void getBreakdownByAsset(final PortfolioFilterState filterState) {
        PortfolioApi.getInstance().getBreakdown(PortfolioApi.ClassScheme.BY_ASSET_CLASS, filterState, CHART_LIMIT_ELEMENTS, new ApiRequest.ClientCallback<Breakdown, RequestError>() {

            @Override
            public void success(Breakdown result) {
                fillElementsByAsset(result.getSegment().getSegments());

                // The currency breakdown waits for the asset one, so content is revealed only when
                // both lists are filled.
                getBreakdownByCurrency(filterState);
            }

            @Override
            public void error(RequestError requestError) {
                if (requestError.loginRequired()) {
                    requestLogin(requestError.scope(), () -> getBreakdownByAsset(filterState));
                } else {
                    errorLoadingInfo(requestError);
                }
            }
        });
    }

    private void getBreakdownByCurrency(final PortfolioFilterState filterState) {
        PortfolioApi.getInstance().getBreakdown(PortfolioApi.ClassScheme.BY_CURRENCY, filterState, CHART_LIMIT_ELEMENTS, new ApiRequest.ClientCallback<Breakdown, RequestError>() {

            @Override
            public void success(Breakdown result) {
                fillElementsByCurrency(result.getSegment().getSegments());

                // The only place in this fragment where the content becomes visible.
                view.displayLoading(false);
                view.displayContent(true);
                updateChart();
            }

            @Override
            public void error(RequestError requestError) {
                if (requestError.loginRequired()) {
                    requestLogin(requestError.scope(), () -> getBreakdownByCurrency(filterState));
                } else {
                    errorLoadingInfo(requestError);
                }
            }
        });
    }

    /**
     * A failure at any step hides the content, even if earlier steps had already filled it.
     */
    private void errorLoadingInfo(RequestError requestError) {
        view.displayLoading(false);
        view.displayContent(false);
        showErrorDialog(requestError);
    }

    /**
     * Zero-weight segments are skipped before coloring, and a fresh ColorPicker per call makes
     * both charts start their palettes at the first color. Colors are assigned before
     * adjustChartElementWeights drops near-zero elements, so a dropped element still uses up a
     * color.
     */
    private synchronized void fillElementsByAsset(List<Segment> elements) {
        elementsByAsset.clear();
        ColorPicker colors = new ColorPicker(getContext());

        for (Segment element : elements) {
            if (element.getWeightInBreakdown() != 0) {
                elementsByAsset.add(new ChartElement(
                        element,
                        element.getId(),
                        element.getName(),
                        element.getWeightInBreakdown(),
                        element.getWeightInBreakdown(),
                        element.getValuation(),
                        colors.getColor(element.getValuationValue(), element.isOthers())));
            }
        }

        // The adjusted list holds the same ChartElement objects with rewritten weights, minus the
        // dropped ones, so the field's contents are replaced rather than the field itself.
        List<ChartElement> adjusted = adjustChartElementWeights(elementsByAsset);
        elementsByAsset.clear();
        elementsByAsset.addAll(adjusted);
    }

    /**
     * Same steps as fillElementsByAsset, applied to the currency list.
     */
    private synchronized void fillElementsByCurrency(List<Segment> elements) {
        elementsByCurrency.clear();
        ColorPicker colors = new ColorPicker(getContext());

        for (Segment element : elements) {
            if (element.getWeightInBreakdown() != 0) {
                elementsByCurrency.add(new ChartElement(
                        element,
                        element.getId(),
                        element.getName(),
                        element.getWeightInBreakdown(),
                        element.getWeightInBreakdown(),
                        element.getValuation(),
                        colors.getColor(element.getValuationValue(), element.isOthers())));
            }
        }

        List<ChartElement> adjusted = adjustChartElementWeights(elementsByCurrency);
        elementsByCurrency.clear();
        elementsByCurrency.addAll(adjusted);
    }

    /**
     * Works on absolute weights and treats anything above a total of 1 as excess to remove.
     * Elements below MINIMUM_VISUAL_WEIGHT are first lifted to it, and the lift is added to the
     * excess. The excess is then taken from the other elements in proportion to their weights; an
     * element that would fall to the minimum is held there. Example: A 0.5, B 0.45, C 0.05 total
     * 1.0, so C becomes 0.06 and the 0.01 excess is split 0.5/0.95 and 0.45/0.95, giving A about
     * 0.4947 and B about 0.4453.
     */
    private synchronized List<ChartElement> adjustChartElementWeights(List<ChartElement> elements) {
        Map<String, Double> operationalElements = new HashMap<>();
        Map<String, Double> adjustedElements = new HashMap<>();
        List<ChartElement> resultElements = new ArrayList<>();

        double total = 0;

        for (ChartElement element : elements) {
            // The sign is discarded, so negative weights are charted by their size.
            double elementWeight = Math.abs(element.weight);
            if (elementWeight > MINIMUM_WEIGHT) {
                operationalElements.put(element.id, elementWeight);
                total += elementWeight;

                // Elements at or below MINIMUM_WEIGHT are dropped here and are missing from the
                // returned list.
                resultElements.add(element);
            }
        }

        // Excess above a full chart. When the weights sum below 1 it is negative, and the rounds
        // then add weight to the larger elements instead of removing it.
        double iterations = (total - 1d);

        // We reserve minimum visual weight for elements that are below it
        for (ChartElement element : resultElements) {
            if (operationalElements.containsKey(element.id)) {
                double originalWeight = operationalElements.get(element.id);
                if (originalWeight < MINIMUM_VISUAL_WEIGHT) {
                    double missingWeight = MINIMUM_VISUAL_WEIGHT - originalWeight;
                    iterations += missingWeight;
                    // Lifted elements are final and take no further part in the rounds.
                    adjustedElements.put(element.id, originalWeight + missingWeight);
                    operationalElements.remove(element.id);
                }
            }
        }

        // We iterate until exiting only when iterations fixed point is reached
        double lastIteratedTotal = iterations + 1;
        // Seeding lastIteratedTotal one above the excess forces at least one round, and the loop
        // stops once a round gives extraIterations of zero. If no operational elements remain, the
        // first round ends it, and the lifted slices can then total more than 1.
        while (iterations != lastIteratedTotal) {
            Map<String, Double> normalizedElements = normalize(operationalElements);

            double extraIterations = 0;

            // We remove all those elements below limit and we substract the exceeding amount from elements above limit
            for (String elementId : normalizedElements.keySet()) {
                double currentWeight = operationalElements.get(elementId);
                // Each element's share of the remaining excess is its weight divided by the sum of
                // the elements still in play.
                double substractedWeight = currentWeight - normalizedElements.get(elementId) * iterations;
                if (substractedWeight <= MINIMUM_VISUAL_WEIGHT) {
                    // A clamped element gives only what it has above the minimum; the part of its
                    // share it cannot give stays in the excess for the next round.
                    extraIterations += currentWeight - MINIMUM_VISUAL_WEIGHT;
                    adjustedElements.put(elementId, MINIMUM_VISUAL_WEIGHT);
                    operationalElements.remove(elementId);
                } else {
                    extraIterations += normalizedElements.get(elementId) * iterations;
                    operationalElements.put(elementId, substractedWeight);
                }
            }

            lastIteratedTotal = iterations;
            iterations = iterations - extraIterations;
        }

        // Elements still in play keep their reduced weights.
        for (String id : operationalElements.keySet()) {
            adjustedElements.put(id, operationalElements.get(id));
        }

        // Each kept element's id has a weight in adjustedElements by now. The write goes into the
        // same objects that the caller's list holds.
        for (ChartElement element : resultElements) {
            element.weight = adjustedElements.get(element.id);
        }

        return resultElements;
    }

    /**
     * Divides each weight by the sum of the map's values; an empty map gives an empty result.
     */
    private Map<String, Double> normalize(Map<String, Double> elements) {
        Map<String, Double> normalizedElements = new HashMap<>();
        double total = getTotal(elements.values());

        for (String id : elements.keySet()) {
            normalizedElements.put(id, elements.get(id) / total);
        }

        return normalizedElements;
    }

    private double getTotal(Collection<Double> elements) {
        double total = 0;
        for (Double value : elements) {
            total += value;
        }

        return total;
    }

    /**
     * Hands out colors per segment in call order. The others group always gets one grey; any other
     * segment gets the next color from a five-color cycle chosen by the sign of its valuation. The
     * two cycles advance independently, and grey leaves both untouched. Example: valuations 10, 5,
     * -3, 7 give blue 1, purple 1, red 2, green 1.
     */
    private static class ColorPicker {

        /**
         * Starts at -1 so the first increment lands on index 0.
         */
        private int positiveIndex = -1;
        private final List<Integer> positiveColors = new ArrayList<>();

        private int negativeIndex = -1;
        private final List<Integer> negativeColors = new ArrayList<>();

        private final int otherColors;

        public ColorPicker(Context context) {
            positiveColors.add(ContextCompat.getColor(context, R.color.color_blue_1));
            positiveColors.add(ContextCompat.getColor(context, R.color.color_purple_1));
            positiveColors.add(ContextCompat.getColor(context, R.color.color_green_1));
            positiveColors.add(ContextCompat.getColor(context, R.color.color_blue_2));
            positiveColors.add(ContextCompat.getColor(context, R.color.color_red_4));

            negativeColors.add(ContextCompat.getColor(context, R.color.color_red_2));
            negativeColors.add(ContextCompat.getColor(context, R.color.color_red_1));
            negativeColors.add(ContextCompat.getColor(context, R.color.color_red_3));
            negativeColors.add(ContextCompat.getColor(context, R.color.color_red_4));
            negativeColors.add(ContextCompat.getColor(context, R.color.color_purple_1));

            otherColors = ContextCompat.getColor(context, R.color.color_grey_1);
        }

        public int getColor(double value, boolean other) {
            if (other) {
                return otherColors;
            } else if (value >= 0) {
                // A zero valuation counts as positive, and after the fifth color the cycle wraps
                // to the first.
                positiveIndex = (positiveIndex + 1) % positiveColors.size();
                return positiveColors.get(positiveIndex);
            } else {
                negativeIndex = (negativeIndex + 1) % negativeColors.size();
                return negativeColors.get(negativeIndex);
            }
        }
    }
}
