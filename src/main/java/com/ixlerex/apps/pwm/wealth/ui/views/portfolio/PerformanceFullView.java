/*
 * Shows a full-screen performance chart with period tabs and a close button. initialize builds the
 * tabs, wires the close button and the chart, then calls setChartType for the starting type. Later
 * tab taps only report the new type to the observer, so the chart is redrawn when the caller calls
 * setChartType again with matching data. setChartType shows either the chart or the no-data view,
 * never both.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.portfolio;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.base.BaseView;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Performance;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomTabButton;
import com.ixlerex.apps.pwm.wealth.ui.widgets.charts.performance.PerformanceChart;

public class PerformanceFullView extends BaseView<PerformanceFullView.PerformanceFullViewObserver, PerformanceFullView.ViewContainer>
{
    public interface PerformanceFullViewObserver
    {
        void onClose();
        void onChangeChartType(PerformanceChart.Type type);
    }

    public PerformanceFullView(final PerformanceFullViewObserver observer)
    {
        super(R.layout.screen_portfolio_performance_full, observer, new ViewContainer());

    }

    public void initialize(final Performance data, final PerformanceChart.Type type)
    {
        // Tab labels are listed in position order. A tapped tab's index is turned back into a
        // chart type through getByPosition, so this order must match the type positions.
        String[] choices = {
                    string(R.string.portfolio_performance_chart_ytd),
                    string(R.string.portfolio_performance_chart_oneY),
                    string(R.string.portfolio_performance_chart_threeY),
                    string(R.string.portfolio_performance_chart_fiveY)
        };

        ui.chartTabs.build(choices, type,
                tab -> observer.onChangeChartType(PerformanceChart.Type.getByPosition(tab)));

        // The close label's existing text is lowercased in place; for example, a label reading
        // Close becomes close.
        ui.buttonCloseLabel.setText(ui.buttonCloseLabel.getText().toString().toLowerCase());
        ui.buttonClose.setOnClickListener(v -> observer.onClose());

        ui.performanceChart.init(true);
        setChartType(data, type);
    }

    public void setChartType(Performance data, PerformanceChart.Type type)
    {
        // The boolean from setType picks the branch. True shows the chart and hides the no-data
        // view, and false does the reverse.
        if (ui.performanceChart.setType(data, type))
        {
            ui.charDataNotAvailable.setVisibility(View.GONE);
            ui.performanceChart.setVisibility(View.VISIBLE);
        }
        else
        {
            ui.charDataNotAvailable.setVisibility(View.VISIBLE);
            ui.performanceChart.setVisibility(View.GONE);
        }
    }


    public static class ViewContainer
    {
        @BindView(R.id.chart_tabs) public CustomTabButton chartTabs;
        @BindView(R.id.performance_chart) public PerformanceChart performanceChart;
        @BindView(R.id.chart_no_data) public View charDataNotAvailable;
        @BindView(R.id.button_close) public View buttonClose;
        @BindView(R.id.button_close_label) public TextView buttonCloseLabel;
    }
}
