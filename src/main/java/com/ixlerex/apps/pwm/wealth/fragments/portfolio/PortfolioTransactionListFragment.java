/*
 * Lists the bookings of the filtered accounts page by page through a
 * TransactionsByAccountPaginator, which holds the filter and paging position and reports back
 * through success and error. A filter set by the parent, or an account passed in the fragment's
 * arguments, resets the paginator and loads the first page. Reaching the bottom loads the next
 * page while the paginator says more is available.
 */
package com.ixlerex.apps.pwm.wealth.fragments.portfolio;

import com.calvetro.androidutils.FragmentBuilder;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.api.portfolio.TransactionsByAccountPaginator;
import com.ixlerex.apps.pwm.wealth.base.BaseParameters;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Account;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Booking;
import com.ixlerex.apps.pwm.wealth.model.portfolio.PortfolioFilterState;
import com.ixlerex.apps.pwm.wealth.ui.views.portfolio.PortfolioTransactionListView;

import java.util.List;

public class PortfolioTransactionListFragment extends PortfolioPageBaseFragment<PortfolioTransactionListView, PortfolioTransactionListFragment.Parameters> implements PortfolioTransactionListView.PortfolioTransactionListViewObserver, TransactionsByAccountPaginator.TransactionsCallback {

    /**
     * Created in initialize, so any call that uses it must come after that.
     */
    private TransactionsByAccountPaginator paginator;

    public static PortfolioTransactionListFragment instance() {
        return new PortfolioTransactionListFragment();
    }

    /**
     * Puts the account in the arguments under EXTRA_ACCOUNT, where Parameters reads it back.
     */
    public static PortfolioTransactionListFragment instance(Account account) {
        FragmentBuilder<PortfolioTransactionListFragment> builder = new FragmentBuilder<>(PortfolioTransactionListFragment.class);
        builder.add(Parameters.EXTRA_ACCOUNT, account);
        return builder.build();
    }

    @Override
    protected void initialize() {
        paginator = new TransactionsByAccountPaginator();

        // With no account in the arguments, nothing loads until the parent sets a filter.
        if (parameters.hasAccount()) {
            Account account = this.parameters.account;
            setAccountFilter(new PortfolioFilterState(account));
        }
    }

    @Override
    protected PortfolioTransactionListView viewInstance() {
        return new PortfolioTransactionListView(this);
    }

    @Override
    protected Parameters parametersContainer() {
        return new Parameters();
    }

    @Override
    public void onRefresh() {
        // Loads with isLoadMore false, so the result replaces the list instead of being appended
        // to it.
        paginator.reset();
        getBookings(false);
    }

    @Override
    public void onBottomReached() {
        if (paginator.canLoadMore()) {
            view.displayLoadMore(true);
            getBookings(true);
        }
    }

    @Override
    public void setAccountFilter(PortfolioFilterState filterState) {
        view.setConsolidation(filterState.isConsolidation());

        paginator.reset(filterState);

        getBookings(false);
    }

    private void getBookings(boolean isLoadMore) {
        // Only a first-page load hides the list; loading a further page keeps it visible, with the
        // load-more indicator that onBottomReached turned on.
        if (!isLoadMore) {
            view.displayLoading(true);
            view.displayContent(false);
        }

        paginator.load(isLoadMore, this);
    }

    @Override
    public void success(List<Booking> bookings, boolean isLoadMore) {
        if (isLoadMore) {
            view.appendBookings(bookings);
        } else {
            view.setBookings(bookings);
        }

        view.displayLoading(false);
        view.displayContent(true);
    }

    @Override
    public void error(RequestError error) {
        if (error.loginRequired()) {
            // After login it reloads as a first page, even if the failed call was loading a
            // further page.
            requestLogin(error.scope(), () -> getBookings(false));
        } else {
            view.displayLoading(false);
            view.displayContent(false);
            showErrorDialog(error);
        }
    }

    @Override
    public void hideLoadingScreen() {
        view.displayLoading(false);
        view.displayContent(false);
    }

    public static class Parameters extends BaseParameters {

        private static final String EXTRA_ACCOUNT = "EXTRA_ACCOUNT";

        @Parameter(EXTRA_ACCOUNT)
        public Account account;

        /**
         * Only a fragment built with instance(Account) has an account here.
         */
        public boolean hasAccount() {
            return account != null;
        }
    }
}
