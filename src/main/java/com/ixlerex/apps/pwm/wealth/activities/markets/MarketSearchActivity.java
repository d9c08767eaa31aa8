/*
 * Drives the instrument search screen: each keystroke or filter change sends a search request
 * through MarketsApi and shows the returned instruments. Only the latest search call is kept, and
 * an older one that is still running is cancelled before a new one starts. The chosen instrument
 * type is written into the shared MenusState market filter so it persists outside this screen.
 * Instruments can be added to the watchlist from the list, and selecting one opens
 * MarketDetailActivity with its quotes URL. Requests that fail with a login-required error go
 * through requestLogin and then reissue the same action.
 */
package com.ixlerex.apps.pwm.wealth.activities.markets;

import android.content.Context;
import android.content.Intent;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.api.markets.MarketsApi;
import com.ixlerex.apps.pwm.wealth.api.markets.json.JsonInstrumentHeader;
import com.ixlerex.apps.pwm.wealth.base.BaseActivity;
import com.ixlerex.apps.pwm.wealth.base.BaseParameters;
import com.ixlerex.apps.pwm.wealth.helpers.ActivityHelper;
import com.ixlerex.apps.pwm.wealth.model.markets.Instrument;
import com.ixlerex.apps.pwm.wealth.model.markets.MarketsFilterState;
import com.ixlerex.apps.pwm.wealth.statistics.Stats;
import com.ixlerex.apps.pwm.wealth.ui.views.actionbar.ActionbarBackView;
import com.ixlerex.apps.pwm.wealth.ui.views.markets.MarketSearchView;
import com.ixlerex.apps.pwm.wealth.utils.MenusState;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Manage the {@link MarketSearchView} view.
 */
public class MarketSearchActivity extends BaseActivity<MarketSearchView, ActionbarBackView, BaseParameters>
        implements MarketSearchView.MarketSearchViewObserver, ActionbarBackView.ActionbarBackViewObserver {

// --

    private final MarketsFilterState filterState = MenusState.getInstance().marketFilter;
    /**
     * The latest search call; kept so that the next query can cancel it.
     */
    private Call<List<JsonInstrumentHeader>> currentCall = null;

// --

    /**
     * Navigate to this activity
     */
    public static Intent intent(final Context context) {
        return new Intent(context, MarketSearchActivity.class);
    }

// -- BaseActivity

    /** {@inheritDoc} */
    @Override
    protected MarketSearchView viewInstance() {
        return new MarketSearchView(this);
    }

    /** {@inheritDoc} */
    @Override
    protected ActionbarBackView actionbarInstance() {
        return new ActionbarBackView(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void initialize() {
        // initialize the action bar
        actionbar.initialize(this, getString(R.string.markets_button_search), false);
    }

    @Override
    public void finish() {
        // Sets RESULT_OK on every finish, including back navigation, so a caller that started this
        // screen for a result always sees OK.
        setResult(RESULT_OK);
        super.finish();
    }

// -- ActionbarBackView.ActionbarBackViewObserver

    /**
     * {@inheritDoc}
     */
    @Override
    public void onBack() {
        onBackPressed();
    }

    /** {@inheritDoc} */
    @Override
    public void onLogo() {
        ActivityHelper.resetAppConfirmation(this);
    }


// -- MarketSearchViewObserver

    @Override
    public synchronized void onSearchTyping(final Instrument.Type type, final String query) {
        // search instruments
        searchInstruments(type, query);
    }

    /**
     * Synchronized along with both observer methods, so replacing currentCall and cancelling the
     * old one happen as one step. The cancel runs only for a call that has been executed and not
     * yet cancelled. On error the list is emptied unless login is required, in which case the same
     * type and query are searched again through requestLogin.
     */
    private synchronized void searchInstruments(final Instrument.Type type, final String query) {
        if (currentCall != null && currentCall.isExecuted() && !currentCall.isCanceled()) {
            currentCall.cancel();
        }
        currentCall = MarketsApi.getInstance().searchInstruments(type, query, new ApiRequest.ClientCallback<List<Instrument>, RequestError>() {
            @Override
            public void success(List<Instrument> result) {
                // update the view
                view.setData(result);
            }

            @Override
            public void error(RequestError error) {
                if (error.loginRequired()) {
                    requestLogin(error.scope(), () -> searchInstruments(type, query));
                } else {
                    // update the view
                    view.setData(new ArrayList<>());
                    // display dialog
                    showErrorDialog(error);
                }
            }
        });
    }

    @Override
    public void onItemAdded(final Instrument market) {
        // The item's status is set true only after the server accepts it; on any error it is set
        // back to false before the login or error handling, and a login-required error repeats the
        // whole add for the same instrument.
        MarketsApi.getInstance().addWatchlist(market.getId(), new ApiRequest.ClientCallbackEmpty<RequestError>() {
            @Override
            public void success() {
                // update view
                view.setItemStatus(market.getId(), true);
                // stats
                Stats.marketAddInstrument();
            }

            @Override
            public void error(RequestError error) {
                // update view
                view.setItemStatus(market.getId(), false);
                if (error.loginRequired()) {
                    requestLogin(error.scope(), () -> onItemAdded(market));
                } else {
                    // display dialog
                    showErrorDialog(error);
                }
            }
        });
    }

    @Override
    public synchronized void onFilterChanged(final Instrument.Type type, final String query) {
        // update the state
        filterState.set(type);
        // search instruments
        searchInstruments(type, query);
    }

    @Override
    public void onItemSelected(final Instrument instrument) {
        // The quotes URL becomes the detail screen's instrumentUrl parameter, which that screen
        // loads on start.
        startActivity(MarketDetailActivity.intent(this, instrument.getQuotesUrl()));
    }
}
