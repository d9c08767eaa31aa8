/*
 * Describes the position options dialog with three actions. The constructor passes the layout, the
 * observer and an empty container to BaseView. initialize then decides for each action whether its
 * button is live, sending clicks to the matching observer method, or dimmed and disabled. The
 * add-to-watchlist button also switches its label depending on whether the action is available.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.dialog;

import android.widget.TextView;

import butterknife.BindView;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.base.BaseView;

public class PositionOptionsDialogView extends BaseView<
		PositionOptionsDialogView.PositionOptionsDialogViewObserver, PositionOptionsDialogView.ViewContainer>{

	public PositionOptionsDialogView(PositionOptionsDialogViewObserver observer) {
		super(R.layout.dialog_position_options, observer, new ViewContainer());
	}

	/**
	 * Each flag is handled on its own. For example, (true, false, true) leaves the watchlist and
	 * historical buttons clickable, and dims the bookings button to half opacity with no listener.
	 */
	public void initialize(boolean addToListAvailable, boolean detailedBookingsAvailable, boolean historicEvolutionAvailable) {
		if(addToListAvailable) {
			ui.buttonAddToWatchlist.setText(R.string.portfolio_position_options_addToWatchlist);
			ui.buttonAddToWatchlist.setOnClickListener(v -> observer.onAddToWatchlist());
		} else {
			// Half alpha together with setEnabled(false) marks the action as unavailable. The
			// swapped label says the position is already on the watchlist.
			ui.buttonAddToWatchlist.setAlpha(0.5f);
			ui.buttonAddToWatchlist.setText(R.string.portfolio_position_options_alreadyInWatchlist);
			ui.buttonAddToWatchlist.setEnabled(false);
		}
		if(detailedBookingsAvailable) {
			ui.buttonDetailedBookings.setOnClickListener(v -> observer.onDetailedBookings());
		} else {
			ui.buttonDetailedBookings.setAlpha(0.5f);
			ui.buttonDetailedBookings.setEnabled(false);
		}
		if(historicEvolutionAvailable) {
			ui.buttonHistoricalEvolution.setOnClickListener(v -> observer.onHistoricalEvolution());
		} else {
			ui.buttonHistoricalEvolution.setAlpha(0.5f);
			ui.buttonHistoricalEvolution.setEnabled(false);
		}
	}

	public static class ViewContainer {
		@BindView(R.id.dialog_button_addToWatchlist)
		public TextView buttonAddToWatchlist;
		@BindView(R.id.dialog_button_detailedBookings)
		public TextView buttonDetailedBookings;
		@BindView(R.id.dialog_button_historicalEvolution)
		public TextView buttonHistoricalEvolution;
	}

	public interface PositionOptionsDialogViewObserver {
		void onAddToWatchlist();
		void onDetailedBookings();
		void onHistoricalEvolution();
	}
}
