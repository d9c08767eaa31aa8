/*
 * Fills the portfolio performance detail screen from a single PerformanceEntry. The constructor
 * hands BaseView the layout, the observer and an empty ViewContainer, whose fields stay null until
 * the binding class sets them, so initialize must run only after binding. initialize copies the
 * entry's preformatted strings into the text views and colours the performance value by sign. It
 * then either forwards contact-button taps to the observer or hides the button when the messages
 * feature is off.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.portfolio;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.app.Wealth;
import com.ixlerex.apps.pwm.wealth.base.BaseView;
import com.ixlerex.apps.pwm.wealth.model.portfolio.PerformanceEntry;
import com.ixlerex.apps.pwm.wealth.model.settings.SettingFeature;

public class PortfolioPerformanceDetailView extends BaseView<PortfolioPerformanceDetailView.PortfolioPerformanceDetailViewObserver, PortfolioPerformanceDetailView.ViewContainer> {

	public static class ViewContainer {
		@BindView(R.id.fromTo) public TextView fromTo;
		@BindView(R.id.performance) public TextView performance;
		@BindView(R.id.totalValBegPer) public TextView totalValBegPer;
		@BindView(R.id.totalDepWith) public TextView totalDepWith;
		@BindView(R.id.totalIncome) public TextView totalIncome;
		@BindView(R.id.capitalVariation) public TextView capitalVariation;
		@BindView(R.id.totalValEndPer) public TextView totalValEndPer;
		@BindView(R.id.button_contact) public View buttonContact;
	}

	/**
	 * Implemented by whoever owns this screen; its method is reached only from the contact
	 * button's click listener.
	 */
	public interface PortfolioPerformanceDetailViewObserver {
		void onContactRelationshipManager();
	}

	public PortfolioPerformanceDetailView(PortfolioPerformanceDetailViewObserver observer) {
		super(R.layout.screen_portfolio_performance_detail, observer, new ViewContainer());
	}

	public void initialize(PerformanceEntry data) {
		String from = data.getFrom();
		String to = data.getTo();

		// The two date strings are inserted as they are into the from/to format resource, with no
		// parsing here.
		ui.fromTo.setText(string(R.string.portfolio_performance_detail_from_to, from, to));
		ui.performance.setText(data.getPerformance());
		ui.totalValBegPer.setText(data.getTotalValBegPer());
		ui.totalDepWith.setText(data.getTotalDepWith());
		ui.totalIncome.setText(data.getTotalIncome());
		ui.capitalVariation.setText(data.getCapitalVariation());
		ui.totalValEndPer.setText(data.getTotalValEndPer());

		// Set the appropriate value color, accordingly whether it's positive or negative
		if (data.isPerformanceNegative()){
			ui.performance.setTextColor(color(R.color.negative_number));
		} else {
			ui.performance.setTextColor(color(R.color.positive_number));
		}

		// When MESSAGES is disabled the button gets no listener and is set to gone, so it takes no
		// space in the layout.
		if (Wealth.features().isEnabled(SettingFeature.FeatureType.MESSAGES)) {
			ui.buttonContact.setOnClickListener((v) -> observer.onContactRelationshipManager());
		} else {
			gone(ui.buttonContact);
		}
	}

}
