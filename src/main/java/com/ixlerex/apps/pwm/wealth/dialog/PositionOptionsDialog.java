/*
 * Offers up to three actions for a portfolio Position: add to watch list, detailed bookings and
 * historical evolution. instance decides from the Position which actions are enabled and stores
 * the three flags as fragment arguments, so the Position itself is not kept. onInitialize reads
 * the flags back, defaulting to false, and passes them to the view. Each action closes the dialog
 * first and then calls the matching listener method.
 */
package com.ixlerex.apps.pwm.wealth.dialog;

import com.calvetro.androidutils.FragmentBuilder;
import com.ixlerex.apps.pwm.wealth.base.BaseDialog;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Position;
import com.ixlerex.apps.pwm.wealth.ui.views.dialog.PositionOptionsDialogView;

public class PositionOptionsDialog extends BaseDialog<PositionOptionsDialogView, PositionOptionsDialog.PositionOptionsDialogListener> implements PositionOptionsDialogView.PositionOptionsDialogViewObserver
{
    private static final String EXTRA_ENABLE_ADD_TO_WATCHLIST = "add_to_watchlist";
    private static final String EXTRA_ENABLE_DETAILED_BOOKINGS = "detailed_bookings";
    private static final String EXTRA_ENABLE_HISTORICAL_EVOLUTION = "historical_evolution";

    public static PositionOptionsDialog instance(PositionOptionsDialogListener positionOptionsDialogListener, Position position)
    {
        PositionOptionsDialog positionOptionsDialog = new PositionOptionsDialog();
        positionOptionsDialog.callback = positionOptionsDialogListener;

        FragmentBuilder fragmentBuilder = new FragmentBuilder<>(positionOptionsDialog);
        // The flags are computed once here, so later changes to the Position do not update an open
        // dialog.
        fragmentBuilder.add(EXTRA_ENABLE_ADD_TO_WATCHLIST, isShowAddToWatchList(position));
        fragmentBuilder.add(EXTRA_ENABLE_DETAILED_BOOKINGS, isShowDetailBooking(position));
        fragmentBuilder.add(EXTRA_ENABLE_HISTORICAL_EVOLUTION, isShowMarketData(position));

        return (PositionOptionsDialog) fragmentBuilder.build();
    }

    private static boolean isShowMarketData(Position position)
    {
        return position.isQuotable();
    }

    private static boolean isShowDetailBooking(Position position)
    {
        // Cash positions never offer detailed bookings, even when they have bookings.
        return position.hasBookings() && !position.isCash();
    }

    private static boolean isShowAddToWatchList(Position position)
    {
        // Both conditions must hold: isWatchlisted is true and isInWatchList is false.
        return position.isWatchlisted() && !position.isInWatchList();
    }

    @Override
    protected void onInitialize(PositionOptionsDialogView view)
    {
        // A missing argument reads as false, so a dialog created without instance passes false for
        // all three options.
        Boolean addToWatchList = parameter(EXTRA_ENABLE_ADD_TO_WATCHLIST, false);
        Boolean detailedBookings = parameter(EXTRA_ENABLE_DETAILED_BOOKINGS, false);
        Boolean historicalEvolution = parameter(EXTRA_ENABLE_HISTORICAL_EVOLUTION, false);
        view.initialize(addToWatchList, detailedBookings, historicalEvolution);
    }

    @Override
    public void onAddToWatchlist()
    {
        close();
        callback.onAddToWatchlist();
    }

    @Override
    public void onDetailedBookings()
    {
        close();
        callback.onDetailedBookings();
    }

    @Override
    public void onHistoricalEvolution()
    {
        close();
        callback.onHistoricalEvolution();
    }

    @Override
    protected PositionOptionsDialogView viewInstance()
    {
        return new PositionOptionsDialogView(this);
    }

    @Override
    protected String dialogTag()
    {
        return "POSITION_OPTIONS";
    }

    /**
     * Returns true, so this dialog can be cancelled.
     */
    @Override
    protected boolean isDialogCancelable()
    {
        return true;
    }

    public interface PositionOptionsDialogListener
    {
        void onAddToWatchlist();

        void onDetailedBookings();

        void onHistoricalEvolution();
    }
}
