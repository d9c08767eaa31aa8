/*
 * Shows the user's market watchlist and lets them edit it. Fetched instruments are copied into
 * watchList, which the view displays. The view's edit mode ends in onDoneEdit. If the edited list
 * differs from the old one, its ids are saved under a saving dialog and the list is fetched again.
 * An OK result from the search or detail screen also triggers a fresh fetch.
 */
package com.ixlerex.apps.pwm.wealth.fragments.markets;

import android.app.Activity;
import android.content.Intent;

import com.ixlerex.apps.pwm.wealth.activities.markets.MarketDetailActivity;
import com.ixlerex.apps.pwm.wealth.activities.markets.MarketSearchActivity;
import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.api.markets.MarketsApi;
import com.ixlerex.apps.pwm.wealth.base.BaseFragment;
import com.ixlerex.apps.pwm.wealth.base.BaseParameters;
import com.ixlerex.apps.pwm.wealth.dialog.LoadingDialog;
import com.ixlerex.apps.pwm.wealth.model.markets.Instrument;
import com.ixlerex.apps.pwm.wealth.ui.views.markets.MarketWatchlistView;

import java.util.ArrayList;
import java.util.List;

public class MarketWatchlistFragment extends BaseFragment<MarketWatchlistView, BaseParameters> implements MarketWatchlistView.MarketWatchlistViewObserver
{
    /**
     * These request codes tag the two activities. onActivityResult reacts only to results carrying
     * one of them.
     */
    private static final int REQUEST_CODE_MARKET_SEARCH = 2001;
    private static final int REQUEST_CODE_MARKET_DETAIL = 2002;

    /**
     * Holds the last fetched list. setList replaces its contents in place and hands this same list
     * object to the view.
     */
    private final List<Instrument> watchList = new ArrayList<>();

    public static MarketWatchlistFragment instance()
    {
        return new MarketWatchlistFragment();
    }

    @Override
    protected void initialize()
    {
        getWatchList(true);
    }

    private void getWatchList(boolean useLoadingScreen)
    {
        if (useLoadingScreen)
        {
            view.showLoadingScreen();
        }

        MarketsApi.getInstance().getWatchlist(new ApiRequest.ClientCallback<List<Instrument>, RequestError>()
        {
            @Override
            public void success(List<Instrument> data)
            {
                // Edit mode is switched off before the fresh data is shown, whether the fetch came
                // from initialization, refresh, a save or an activity result.
                MarketWatchlistFragment.this.view.changeMode(false);
                setList(data);
            }

            @Override
            public void error(RequestError error)
            {
                // The loading screen is hidden on every error, including before a login retry,
                // which shows it again only if useLoadingScreen is true.
                MarketWatchlistFragment.this.view.hideLoadingScreen();

                if (error.loginRequired())
                {
                    requestLogin(error.scope(), () -> getWatchList(useLoadingScreen));
                }
                else
                {
                    showErrorDialog(error);
                }
            }
        });
    }

    private void setList(List<Instrument> data)
    {
        watchList.clear();
        watchList.addAll(data);

        view.setData(watchList);
    }

    @Override
    public void onRefresh()
    {
        // Refreshes without the full loading screen.
        getWatchList(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // For example, a search that returns RESULT_CANCELED, or any other request code, leaves
        // the list as it is.
        if (((requestCode == REQUEST_CODE_MARKET_SEARCH) || (requestCode == REQUEST_CODE_MARKET_DETAIL)) && (resultCode == Activity.RESULT_OK))
        {
            getWatchList(true);
        }
    }

    @Override
    public void onSearch()
    {
        startActivityForResult(MarketSearchActivity.intent(getContext()), REQUEST_CODE_MARKET_SEARCH);
    }

    @Override
    public void onItemSelected(Instrument instrument)
    {
        startActivityForResult(MarketDetailActivity.intent(getContext(), instrument.getQuotesUrl()), REQUEST_CODE_MARKET_DETAIL);
    }

    @Override
    public void onDoneEdit(List<Instrument> oldList, List<Instrument> newList)
    {
        // If nothing changed, no request is sent. The view simply leaves edit mode.
        if (!isSameList(oldList, newList))
        {
            setWatchlist(newList);
        }
        else
        {
            view.changeMode(false);
        }
    }

    /**
     * Comparison is by position with Instrument.equals, so order matters. [A, B] against [B, A]
     * fails at index 0 and returns false, which causes a save. Lists of different sizes return
     * false without comparing elements.
     */
    private boolean isSameList(List<Instrument> oldList, List<Instrument> newList)
    {
        if (oldList.size() == newList.size())
        {
            for (int i = 0; i < oldList.size(); i++)
            {
                if (!oldList.get(i).equals(newList.get(i)))
                {
                    return false;
                }
            }

            return true;
        }
        else
        {
            return false;
        }
    }

    private void setWatchlist(final List<Instrument> instruments)
    {
        // The dialog is shown before the request and closed in both callbacks.
        final LoadingDialog savingDialog = LoadingDialog.newSavingDialog();
        savingDialog.display(this);

        List<String> ids = new ArrayList<>();

        // Only the ids are sent, in the edited list's order.
        for (Instrument instrument : instruments)
        {
            ids.add(instrument.getId());
        }

        MarketsApi.getInstance().setWatchlist(ids, new ApiRequest.ClientCallbackEmpty<RequestError>()
        {
            @Override
            public void success()
            {
                view.changeMode(false);
                savingDialog.close();

                // After a successful save the list is fetched again with the loading screen, and
                // that fetch replaces watchList.
                getWatchList(true);
            }

            @Override
            public void error(RequestError error)
            {
                // The dialog is closed before any login request. A retry through setWatchlist
                // opens a new saving dialog and sends the same instruments.
                savingDialog.close();

                if (error.loginRequired())
                {
                    requestLogin(error.scope(), () -> setWatchlist(instruments));
                }
                else
                {
                    showErrorDialog(error);
                }
            }
        });
    }

    @Override
    protected MarketWatchlistView viewInstance()
    {
        return new MarketWatchlistView(this);
    }
}
