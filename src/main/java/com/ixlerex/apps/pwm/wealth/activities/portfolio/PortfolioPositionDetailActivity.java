/*
 * Shows the details of one position passed in the intent, and a right swipe goes back. Asking for
 * advanced options fetches quotes for the position's ISIN, updates the position with them, and
 * then opens an options dialog. The dialog offers adding to the watchlist, opening the booking
 * list for this position, or opening the market detail for its history. If adding to the watchlist
 * needs login, the whole fetch-and-dialog flow runs again after login.
 */
package com.ixlerex.apps.pwm.wealth.activities.portfolio;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;

import com.ixlerex.apps.pwm.wealth.activities.markets.MarketDetailActivity;
import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.api.markets.MarketsApi;
import com.ixlerex.apps.pwm.wealth.base.BaseActivity;
import com.ixlerex.apps.pwm.wealth.base.BaseParameters;
import com.ixlerex.apps.pwm.wealth.dialog.PositionOptionsDialog;
import com.ixlerex.apps.pwm.wealth.dialog.SuccessDialog;
import com.ixlerex.apps.pwm.wealth.helpers.ActivityHelper;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Position;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Quotes;
import com.ixlerex.apps.pwm.wealth.statistics.Stats;
import com.ixlerex.apps.pwm.wealth.ui.views.actionbar.ActionbarBackView;
import com.ixlerex.apps.pwm.wealth.ui.views.portfolio.PortfolioPositionDetailView;
import com.ixlerex.apps.pwm.wealth.utils.SimpleGestureDetector;

public class PortfolioPositionDetailActivity extends BaseActivity<PortfolioPositionDetailView, ActionbarBackView, PortfolioPositionDetailActivity.Parameters>
        implements PortfolioPositionDetailView.PortfolioPositionDetailViewObserver, ActionbarBackView.ActionbarBackViewObserver {

    /**
     * Created in initialize. Every touch passes through it before normal dispatch.
     */
    private SimpleGestureDetector detector;

    /**
     * Both values travel as extras, so Position has to be a type putExtra accepts.
     */
    public static Intent intent(Context context, boolean isConsolidation, Position position) {
        Intent intent = new Intent(context, PortfolioPositionDetailActivity.class);
        intent.putExtra(Parameters.EXTRA_POSITION, position);
        intent.putExtra(Parameters.EXTRA_IS_CONSOLIDATION, isConsolidation);
        return intent;
    }

    @Override
    protected void initialize() {
        actionbar.initialize(this, parameters.position.getName());
        view.initialize(parameters.isConsolidation);
        view.updateData(parameters.position);
        // The detector is set up only for RIGHT swipes, and the callback still checks the
        // direction before going back.
        detector = new SimpleGestureDetector(this, direction -> {
            if (SimpleGestureDetector.SwipeDirection.RIGHT == direction) {
                onBackPressed();
            }
        }, SimpleGestureDetector.SwipeDirection.RIGHT);
        Stats.portfolioOpenPositionsList();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The detector sees each touch first, but its return value is ignored, so the event always
        // continues to the views.
        detector.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected ActionbarBackView actionbarInstance() {
        return new ActionbarBackView(this);
    }

    @Override
    protected Parameters parametersContainer() {
        return new Parameters();
    }

    @Override
    protected boolean sideTransitionEnabled() {
        return true;
    }

    @Override
    public void onContactRelationshipManager() {
        openConversationDefaultManager();
    }

    @Override
    public void onShowAdvanceOptions(final Position position) {
        final MarketsApi marketsApiInstance = MarketsApi.getInstance();
        // The instrument lookup is keyed by the position's ISIN.
        String marketsApiUrl = "https://api.wealth-app.example/v1/marketdata/instruments?q=isin:" + position.getIsin();
        marketsApiInstance.fetchQuotes(marketsApiUrl, new ApiRequest.ClientCallback<Quotes[], RequestError>() {
            @Override
            public void success(Quotes[] data) {
                // The same Position instance is updated with the fetched quotes and then handed to
                // the dialog, so its actions work on the updated object.
                position.updatePosition(data);
                onDisplayQuotesLinks(position, marketsApiInstance);
            }

            @Override
            public void error(RequestError error) {
            }
        });
    }

    /**
     * Builds the listener for the three dialog actions, each of which uses the given position, and
     * shows the dialog on this activity.
     */
    public void onDisplayQuotesLinks(final Position position, final MarketsApi marketsApiInstance) {
        PositionOptionsDialog.PositionOptionsDialogListener listener = new PositionOptionsDialog.PositionOptionsDialogListener() {

            @Override
            public void onAddToWatchlist() {
                marketsApiInstance.addWatchlist(position.getQuoteInstrumentId(), new ApiRequest.ClientCallbackEmpty<RequestError>() {
                    @Override
                    public void success() {
                        // The position is marked as watchlisted only after the server accepts the
                        // add, and then the success dialog is shown.
                        position.setWatchlisted();
                        SuccessDialog.showAddToWatchlistSuccessDialog(dialogDisplayer());
                    }

                    @Override
                    public void error(RequestError error) {
                        if (error.loginRequired()) {
                            // After login this reruns onShowAdvanceOptions, which fetches the
                            // quotes again and reopens the dialog rather than repeating the add
                            // directly.
                            requestLogin(error.scope(), () -> onShowAdvanceOptions(position));
                        } else {
                            showErrorDialog(error);
                        }
                    }
                });
            }

            @Override
            public void onDetailedBookings() {
                // The booking list is opened with the account id, position id and name taken from
                // this position.
                Intent intent = PortfolioBookingListActivity.intent(context(), position.getAccountId(), position.getId(), position.getName());
                startActivity(intent);
            }

            @Override
            public void onHistoricalEvolution() {
                // The market detail screen is opened with the position's quotes URL.
                Intent intent = MarketDetailActivity.intent(context(), position.getQuotesUrl());
                startActivity(intent);
            }
        };

        PositionOptionsDialog positionDialog = PositionOptionsDialog.instance(listener, position);
        positionDialog.display(this);
    }

    @Override
    public void onBack() {
        onBackPressed();
    }

    @Override
    public void onLogo() {
        ActivityHelper.resetAppConfirmation(this);
    }

    @Override
    protected PortfolioPositionDetailView viewInstance() {
        return new PortfolioPositionDetailView(this);
    }

    // Parameters

    public static class Parameters extends BaseParameters {

        private static final String EXTRA_POSITION = "EXTRA_POSITION";
        private static final String EXTRA_IS_CONSOLIDATION = "EXTRA_IS_CONSOLIDATION";

        @Parameter(EXTRA_POSITION)
        public Position position;

        @Parameter(EXTRA_IS_CONSOLIDATION)
        public boolean isConsolidation;
    }
}
