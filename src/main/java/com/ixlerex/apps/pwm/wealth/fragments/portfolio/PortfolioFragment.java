/*
 * Hosts the portfolio screen and drives its startup load. initialize fetches the watchlist, and
 * that success fetches the accounts, looks up the account of a transaction if one was passed as a
 * parameter, then sets the portfolio filter and tells the view to change accounts. The filter
 * comes from MenusState and is updated through its set method rather than replaced. The watchlist
 * is a static list of instrument ids shared by all instances. Account changes return from a
 * selection activity through onActivityResult, and an orientation detector runs between onResume
 * and onPause, forwarding landscape turns to the view.
 */
package com.ixlerex.apps.pwm.wealth.fragments.portfolio;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.calvetro.androidutils.FragmentBuilder;
import com.ixlerex.apps.pwm.wealth.activities.main.MainActivity;
import com.ixlerex.apps.pwm.wealth.activities.portfolio.PortfolioSelectAccountActivity;
import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.api.markets.MarketsApi;
import com.ixlerex.apps.pwm.wealth.api.portfolio.PortfolioApi;
import com.ixlerex.apps.pwm.wealth.base.BaseFragment;
import com.ixlerex.apps.pwm.wealth.base.BaseParameters;
import com.ixlerex.apps.pwm.wealth.dialog.AlertDialog;
import com.ixlerex.apps.pwm.wealth.dialog.ErrorDialog;
import com.ixlerex.apps.pwm.wealth.helpers.TutorialHelper;
import com.ixlerex.apps.pwm.wealth.model.markets.Instrument;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Account;
import com.ixlerex.apps.pwm.wealth.model.portfolio.AccountList;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Booking;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Currency;
import com.ixlerex.apps.pwm.wealth.model.portfolio.PortfolioFilterState;
import com.ixlerex.apps.pwm.wealth.statistics.Stats;
import com.ixlerex.apps.pwm.wealth.ui.views.portfolio.PortfolioView;
import com.ixlerex.apps.pwm.wealth.utils.MenusState;
import com.ixlerex.apps.pwm.wealth.utils.OrientationDetector;
import com.ixlerex.apps.pwm.wealth.utils.SecuredPreferences;

import java.util.ArrayList;
import java.util.List;

public class PortfolioFragment extends BaseFragment<PortfolioView, PortfolioFragment.Parameters> implements PortfolioView.PortfolioViewObserver,
        OrientationDetector.OrientationChange
{
    /**
     * Request code that marks results from the account selection activity in onActivityResult.
     */
    private static final int ACTIVITY_REQUEST_CODE_SELECT_ACCOUNT = 1001;

    public static class Parameters extends BaseParameters
    {
        /**
         * The transaction id arrives under this key as a fragment argument; an empty or missing id
         * means no transaction, and the overview tab opens instead of the transaction tab.
         */
        private static final String EXTRA_TRANSACTION_ID = "EXTRA_TRANSACTION_ID";

        @Parameter(EXTRA_TRANSACTION_ID)
        public String transactionId;

        public boolean hasTransactionId()
        {
            return (!TextUtils.isEmpty(transactionId));
        }
    }

    // ---------------------------------------------------
    // Data members
    // ---------------------------------------------------

    private final AccountList fullAccountList;
    /**
     * Taken from MenusState when the fragment is constructed and never reassigned; changes go
     * through set so this same instance keeps the new selection.
     */
    private final PortfolioFilterState filterState = MenusState.getInstance().portfolioFilter;
    /**
     * Static and shared across instances: it holds instrument ids from the last watchlist load, is
     * cleared on every load whether it succeeds or fails, and can also grow through addWatchList
     * between loads.
     */
    private static final ArrayList<String> watchList = new ArrayList<>();
    private OrientationDetector orientationDetector;

    // ---------------------------------------------------
    // Constructors
    // ---------------------------------------------------

    public PortfolioFragment()
    {
        // Starts empty and is filled by createAccountsMenu; onChangeAccount does nothing while it
        // is empty.
        this.fullAccountList = new AccountList();
    }

    public static PortfolioFragment instance()
    {
        return new PortfolioFragment();
    }

    public static PortfolioFragment instance(String transactionId)
    {
        FragmentBuilder<PortfolioFragment> fragment = new FragmentBuilder<>(PortfolioFragment.class);
        // The id is stored under the same key that Parameters reads, so hasTransactionId is true
        // whenever the id is non-empty.
        fragment.add(Parameters.EXTRA_TRANSACTION_ID, transactionId);

        return fragment.build();
    }

    public static void addWatchList(String id)
    {
        watchList.add(id);
    }

    public static boolean checkIsInWatchList(String id)
    {
        // Linear search by equals; duplicate ids added through addWatchList are kept and do not
        // change the result.
        return (watchList.indexOf(id) > -1);
    }

    // ---------------------------------------------------
    // Base methods
    // ---------------------------------------------------

    @Override
    protected void initialize()
    {
        // set up view
        view.initialize(getActivity(), getChildFragmentManager());

        // Starts the load chain; accounts are requested only from the watchlist success callback.
        getWatchList();

        orientationDetector = new OrientationDetector(getContext(), this);
    }

    public PortfolioFilterState getFilterState()
    {
        return filterState;
    }

    // ---------------------------------------------------
    // Observer methods
    // ---------------------------------------------------

    @Override
    public void onContactRelationshipManager()
    {
        openConversationDefaultManager();
    }

    @Override
    public void onChangeAccount()
    {
        // Before accounts have loaded nothing happens. With one account a dialog is shown instead
        // of the picker; with more, the picker gets the full list plus the currently selected
        // accounts. The statistics event is recorded in both cases.
        if (!fullAccountList.isEmpty())
        {
            if (fullAccountList.hasOnlyOneAccount())
            {
                AlertDialog.showOnlyOneAccountDialog(this, null);
            }
            else
            {
                Intent intent = PortfolioSelectAccountActivity.intent(getContext(), fullAccountList, filterState.getAccountList());
                startActivityForResult(intent, ACTIVITY_REQUEST_CODE_SELECT_ACCOUNT);
            }

            Stats.portfolioOpenAccountsList();
        }
    }

    @Override
    public void onInfoClick()
    {
        AlertDialog.showTransactionsDialog(this, null);
    }

    // ---------------------------------------------------
    // Private methods
    // ---------------------------------------------------

    private void showTutorial()
    {
        // The tutorial is offered only when hosted by MainActivity, and its callback opens the
        // filter in the view.
        if (getActivity() instanceof MainActivity)
        {
            ((MainActivity) getActivity()).showTutorial(TutorialHelper.PORTFOLIO_FILTER, () -> view.openFilter());
        }
    }

    private void getAccounts(final String transactionId)
    {
        PortfolioApi.getInstance().getAccounts(new ApiRequest.ClientCallback<List<Account>, RequestError>()
        {
            @Override
            public void success(List<Account> accounts)
            {
                // The main loading screen is hidden on success whether or not any accounts came
                // back.
                view.hideMainLoadingScreen();

                if (!accounts.isEmpty())
                {
                    view.displayMainContent();
                    // The new list is passed to the current filter state and then to the saved
                    // preferences before it is used.
                    AccountList accountList = new AccountList(accounts);

                    // Apply the current filter state to the loaded accounts
                    filterState.filterAccounts(accountList);

                    // Apply the saved portfolio accounts filter
                    new SecuredPreferences().filterSavedPortfolioAccounts(accountList);

                    // Without a transaction id the default first-account path runs at once; with
                    // one, the transaction's booking decides which account comes first.
                    if (transactionId == null)
                    {
                        accountsLoaded(accountList);
                    }
                    else
                    {
                        getTransactionAccount(accountList, transactionId);
                    }
                }
                else
                {
                    // An empty account list is treated as an error and reported with a default
                    // RequestError.
                    view.hideLoadingScreen();
                    showErrorDialog(new RequestError());
                }
            }

            @Override
            public void error(RequestError error)
            {
                if (error.loginRequired())
                {
                    requestLogin(error.scope(), () -> getAccounts(transactionId));
                }
                else
                {
                    view.hideLoadingScreen();
                    view.hideMainLoadingScreen();
                    showErrorDialog(error);
                }
            }
        });
    }

    private void getTransactionAccount(final AccountList accountList, final String transactionId)
    {
        PortfolioApi.getInstance().getBookingsByTransaction(transactionId, new ApiRequest.ClientCallback<List<Booking>, RequestError>()
        {
            @Override
            public void success(List<Booking> bookings)
            {
                // Only the first booking is used. If it has an account with a non-empty id, that
                // id is looked up in the loaded list; every other outcome, including a non-login
                // error, falls back to accountsLoaded.
                if (!bookings.isEmpty())
                {
                    Booking booking = bookings.get(0);
                    Account account = booking.getAccount();

                    if ((account != null) && (!TextUtils.isEmpty(account.getId())))
                    {
                        // The booking's account is swapped for the one the loaded list returns for
                        // that id.
                        account = accountList.getAccountById(account.getId());

                        createAccountsMenu(accountList, account);
                    }
                    else
                    {
                        accountsLoaded(accountList);
                    }
                }
                else
                {
                    accountsLoaded(accountList);
                }
            }

            @Override
            public void error(RequestError error)
            {
                if (error.loginRequired())
                {
                    requestLogin(error.scope(), () -> getTransactionAccount(accountList, transactionId));
                }
                else
                {
                    accountsLoaded(accountList);
                }
            }
        });
    }

    private void accountsLoaded(AccountList accountList)
    {
        // accountList.getAccount() supplies the default first account, and the tutorial is offered
        // whether or not any accounts exist.
        if (!accountList.isEmpty())
        {
            createAccountsMenu(accountList, accountList.getAccount());
        }

        showTutorial();
    }

    private void getWatchList()
    {
        MarketsApi.getInstance().getWatchlist(new ApiRequest.ClientCallback<List<Instrument>, RequestError>()
        {
            @Override
            public void success(List<Instrument> result)
            {
                watchList.clear();

                for (Instrument instrument : result)
                {
                    watchList.add(instrument.getId());
                }

                // The transaction tab is chosen when an id was passed and the overview tab
                // otherwise; in both cases the id, or null, goes on to getAccounts.
                if (parameters.hasTransactionId())
                {
                    getAccounts(parameters.transactionId);
                    view.selectTab(PortfolioView.PortfolioTab.TRANSACTION);
                }
                else
                {
                    getAccounts(null);
                    view.selectTab(PortfolioView.PortfolioTab.OVERVIEW);
                }
            }

            @Override
            public void error(RequestError error)
            {
                // The list is cleared before the login check, so a retry after login starts from
                // an empty list.
                watchList.clear();

                if (error.loginRequired())
                {
                    requestLogin(error.scope(), () -> getWatchList());
                }
                else
                {
                    showErrorDialog(error);
                }
            }
        });
    }

    private void onAccountsSelected(PortfolioFilterState newState, boolean selectAllIfEmpty)
    {
        // Applies newState when it differs from the current filter, or always when
        // selectAllIfEmpty is true. The startup path passes filterState itself with true, so the
        // view is still told to change accounts even though the two are equal.
        if ((!filterState.equals(newState)) || (selectAllIfEmpty))
        {
            filterState.set(newState);

            view.changeAccounts(filterState);
        }
    }

    private void createAccountsMenu(AccountList accountList, Account firstAccount)
    {
        if (!accountList.isEmpty())
        {
            fullAccountList.set(accountList);

            // A non-empty existing filter wins; otherwise a new filter is built from the first
            // account and its currency, and an account without a currency is reported as an error.
            if (!filterState.isEmpty())
            {
                onAccountsSelected(filterState, true);
            }
            else if (firstAccount.hasCurrency())
            {
                onAccountsSelected(new PortfolioFilterState(new AccountList(firstAccount), firstAccount.getCurrency()), true);
            }
            else
            {
                showErrorDialog(new RequestError());
            }
        }
        else
        {
            view.hideLoadingScreen();

            // the user doesn't have any accounts so we show an error dialog
            ErrorDialog.showNoAccountsError(this, null);
        }
    }

    // ---------------------------------------------------
    // Override methods
    // ---------------------------------------------------

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // The chosen accounts and currency come back as serializable extras. The new filter is
        // saved, then applied with selectAllIfEmpty false, so an unchanged selection does not
        // refresh the view.
        if ((requestCode == ACTIVITY_REQUEST_CODE_SELECT_ACCOUNT) && (resultCode == Activity.RESULT_OK))
        {
            AccountList newAccounts = (AccountList) data.getSerializableExtra("EXTRA_ACCOUNTS");
            Currency newCurrency = (Currency) data.getSerializableExtra("EXTRA_CURRENCY");

            PortfolioFilterState newFilter = new PortfolioFilterState(newAccounts, newCurrency);

            // save this new filter state
            newFilter.save();

            onAccountsSelected(newFilter, false);
        }

        // The view receives every activity result, including the ones this fragment has already
        // handled.
        view.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // The detector exists only after initialize, and each resume resets its state to portrait
        // before starting it.
        if (orientationDetector != null)
        {
            orientationDetector.setOrientationState(OrientationDetector.OrientationState.PORTRAIT);
            orientationDetector.start();
        }
    }

    @Override
    public void onPause()
    {
        // Stopped before super.onPause, the reverse of the order used in onResume.
        if (orientationDetector != null)
        {
            orientationDetector.stop();
        }

        super.onPause();
    }

    @Override
    protected PortfolioView viewInstance()
    {
        return new PortfolioView(this);
    }

    @Override
    protected Parameters parametersContainer()
    {
        return new Parameters();
    }

    @Override
    public void onLandscape()
    {
        this.view.onLandscape();
    }

    @Override
    public void onPortrait()
    {

    }

}
