/*
 * Shows the breakdown choice screen, where each of three rows reports a different
 * PortfolioApi.ClassScheme to the observer when tapped. A text shows the date the figures refer
 * to, and callers switch the content and loading views on and off independently. initialize needs
 * the ViewContainer fields bound first, since it registers its click listeners on them.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.portfolio;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.api.portfolio.PortfolioApi;
import com.ixlerex.apps.pwm.wealth.base.BaseView;

public class PortfolioBreakdownsView extends BaseView<PortfolioBreakdownsView.PortfolioBreakdownsViewObserver, PortfolioBreakdownsView.ViewContainer> {

    public interface PortfolioBreakdownsViewObserver {
        void onBreakdownSelected(PortfolioApi.ClassScheme breakdownType);
    }

    public static class ViewContainer {
        @BindView(R.id.content)
        public View content;
        @BindView(R.id.layout_loading)
        public View layoutLoading;
        @BindView(R.id.row_position_by_asset_class)
        public View byAsset;
        @BindView(R.id.row_position_by_currency)
        public View byCurrency;
        @BindView(R.id.row_position_all_positions)
        public View byAllPositions;
        @BindView(R.id.breakdown_date)
        public TextView breakdownDate;
    }

    /**
     * Hands the layout resource, the observer and an empty container to BaseView; the rest of the
     * class reaches them as ui and observer.
     */
    public PortfolioBreakdownsView(PortfolioBreakdownsViewObserver observer) {
        super(R.layout.screen_portfolio_breakdowns, observer, new ViewContainer());
    }

    @Override
    public void initialize() {
        ui.byCurrency.setOnClickListener(v -> observer.onBreakdownSelected(PortfolioApi.ClassScheme.BY_CURRENCY));
        ui.byAsset.setOnClickListener(v -> observer.onBreakdownSelected(PortfolioApi.ClassScheme.BY_ASSET_CLASS));
        // The all-positions row is reported as the FLAT scheme.
        ui.byAllPositions.setOnClickListener(v -> observer.onBreakdownSelected(PortfolioApi.ClassScheme.FLAT));
    }

    public void setDate(String date) {
        // The date is inserted into the asOf_label format resource, so the surrounding wording
        // comes from resources.
        ui.breakdownDate.setText(string(R.string.asOf_label, date));
    }

    /**
     * The content and loading toggles do not affect each other, so callers decide whether both may
     * show at once.
     */
    public void displayContent(boolean visible) {
        if (visible) {
            visible(ui.content);
        } else {
            gone(ui.content);
        }
    }

    public void displayLoading(boolean visible) {
        if (visible) {
            visible(ui.layoutLoading);
        } else {
            gone(ui.layoutLoading);
        }
    }
}
