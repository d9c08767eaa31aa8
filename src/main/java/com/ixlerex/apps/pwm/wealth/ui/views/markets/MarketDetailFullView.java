/*
 * Full-screen market chart view that builds the period tabs, routes tab taps and the close button
 * to the observer, and draws the chart for an instrument and period. initialize needs the
 * container already bound and ends by drawing the requested period. Later period changes come in
 * through setChartType, which redraws only the chart.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.markets;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.base.BaseView;
import com.ixlerex.apps.pwm.wealth.model.markets.Instrument;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomTabButton;
import com.ixlerex.apps.pwm.wealth.ui.widgets.charts.markets.MarketChart;

public class MarketDetailFullView extends BaseView<MarketDetailFullView.MarketDetailFullViewObserver, MarketDetailFullView.ViewContainer> {

    public MarketDetailFullView(MarketDetailFullViewObserver observer) {
        super(R.layout.screen_markets_detail_full, observer, new ViewContainer());
    }

    public void initialize(Instrument instrument, MarketChart.Type type) {
        final String[] tabs = new String[]{
                string(R.string.markets_chart_oneM),
                string(R.string.markets_chart_threeM),
                string(R.string.markets_chart_oneY),
                string(R.string.markets_chart_threeY),
                string(R.string.markets_chart_fiveY),
        };
        // A tapped tab's index goes straight through MarketChart.Type.getByPosition, so the tab
        // strings must stay in the same order as those positions; type selects the starting tab.
        ui.chartTabs.build(tabs, type, index -> observer.onChangeChartType(MarketChart.Type.getByPosition(index)));

        // Reads the label's current text and lowercases it with the default locale, so calling
        // initialize again leaves it unchanged.
        ui.buttonCloseLabel.setText(ui.buttonCloseLabel.getText().toString().toLowerCase());
        ui.buttonClose.setOnClickListener(v -> observer.onClose());

        ui.marketChart.init(true);
        setChartType(instrument, type);
    }

    /**
     * Leaves the tab selection as build set it, unlike the portrait view, which also moves the
     * highlighted tab.
     */
    public void setChartType(Instrument instrument, MarketChart.Type type) {
        ui.marketChart.setType(instrument, type);
    }

    public interface MarketDetailFullViewObserver {

        void onChangeChartType(MarketChart.Type type);

        void onClose();
    }

    public static class ViewContainer {
        @BindView(R.id.chart_tabs) public CustomTabButton chartTabs;
        @BindView(R.id.market_chart) public MarketChart marketChart;
        @BindView(R.id.button_close) public View buttonClose;
        @BindView(R.id.button_close_label) public TextView buttonCloseLabel;
    }
}
