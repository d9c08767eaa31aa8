/*
 * Shows the bookings of one position in one account, one page at a time. Start-up fetches the
 * account list and picks the account whose id matches, then fetches the position to fill the
 * header with its average purchase cost and market price, and then asks the paginator for the
 * first page of bookings. Later pages load when the view reports that the bottom was reached. At
 * each step, an error that needs login asks for login and retries that step. Other errors show a
 * dialog, except a failed position fetch, which fills the header with "n/a" and still loads the
 * bookings.
 */
package com.ixlerex.apps.pwm.wealth.activities.portfolio;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.api.portfolio.PortfolioApi;
import com.ixlerex.apps.pwm.wealth.api.portfolio.TransactionsByPositionPaginator;
import com.ixlerex.apps.pwm.wealth.base.BaseActivity;
import com.ixlerex.apps.pwm.wealth.base.BaseParameters;
import com.ixlerex.apps.pwm.wealth.helpers.ActivityHelper;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Account;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Booking;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Position;
import com.ixlerex.apps.pwm.wealth.statistics.Stats;
import com.ixlerex.apps.pwm.wealth.ui.views.actionbar.ActionbarBackView;
import com.ixlerex.apps.pwm.wealth.ui.views.portfolio.PortfolioBookingListView;

import java.util.List;

public class PortfolioBookingListActivity extends BaseActivity<PortfolioBookingListView, ActionbarBackView, PortfolioBookingListActivity.Parameters>
        implements PortfolioBookingListView.PortfolioBookingListViewObserver, ActionbarBackView.ActionbarBackViewObserver, TransactionsByPositionPaginator.TransactionsCallback {

    /**
     * Created once in initialize from the account and position ids and reused for every page. It
     * keeps the paging state, so each load call returns the next page and canLoadMore reports
     * whether pages remain.
     */
    private TransactionsByPositionPaginator paginator;

    public static Intent intent(Context context, String accountId, String positionId, String positionName) {
        Intent intent = new Intent(context, PortfolioBookingListActivity.class);
        intent.putExtra(Parameters.EXTRA_ACCOUNT_ID, accountId);
        intent.putExtra(Parameters.EXTRA_POSITION_ID, positionId);
        intent.putExtra(Parameters.EXTRA_POSITION_NAME, positionName);
        return intent;
    }

    @Override
    protected void initialize() {
        actionbar.initialize(this, parameters.positionName);
        // Must be built before loadAccount, because that chain ends in getBookings, which uses the
        // paginator.
        paginator = new TransactionsByPositionPaginator(parameters.accountId, parameters.positionId);
        loadAccount(parameters.accountId, parameters.positionId);
        Stats.portfolioOpenBookingsList();
    }

    private void loadAccount(String accountId, String positionId) {
        PortfolioApi.getInstance().getAccounts(new ApiRequest.ClientCallback<List<Account>, RequestError>() {
            @Override
            public void success(List<Account> accounts) {
                // Accounts are matched with TextUtils.equals, which also counts two null ids as
                // equal. The first match wins, and the loop returns so no other account is looked
                // at.
                for (Account account : accounts) {
                    if (TextUtils.equals(account.getId(), accountId)) {
                        loadPosition(account, positionId);
                        return;
                    }
                }
                // When no account matches, only the loading indicator is hidden. The header and
                // bookings are never loaded.
                view.showLoading(false);
            }

            @Override
            public void error(RequestError error) {
                if (error.loginRequired()) {
                    // After login the whole account lookup is repeated with the same ids.
                    requestLogin(error.scope(), () -> loadAccount(accountId, positionId));
                } else {
                    showErrorDialog(error);
                    view.showLoading(false);
                }
            }
        });
    }

    private void loadPosition(Account account, String positionId) {
        PortfolioApi.getInstance().getPositionById(account, positionId, new ApiRequest.ClientCallback<Position, RequestError>() {
            @Override
            public void success(Position position) {
                view.fillHeader(position.stockAveragePurchaseCost(), position.getMarketPrice());
                getBookings();
            }

            @Override
            public void error(RequestError error) {
                if (error.loginRequired()) {
                    requestLogin(error.scope(), () -> loadPosition(account, positionId));
                } else {
                    // The header falls back to placeholder text, but the bookings still load, so
                    // the list works without position details.
                    view.fillHeader("n/a", "n/a");
                    getBookings();
                }
            }
        });
    }

    private void getBookings() {
        // The load-more indicator is shown before each page request. Both success and error hide
        // it again.
        view.showLoadMore(true);
        paginator.load(this);
    }

    @Override
    public void success(List<Booking> bookings) {
        view.showLoading(false);
        view.showLoadMore(false);
        view.appendData(bookings);
    }

    @Override
    public void error(RequestError error) {
        if (error.loginRequired()) {
            // After login getBookings runs again, so the paginator repeats the request for the
            // page that failed.
            requestLogin(error.scope(), this::getBookings);
        } else {
            view.showLoading(false);
            view.showLoadMore(false);
            showErrorDialog(error);
        }
    }

    @Override
    public void onBottomReached() {
        // A request goes out only while the paginator still reports more pages.
        if (paginator.canLoadMore()) {
            getBookings();
        }
    }

    @Override
    public void onContactRelationshipManager() {
        openConversationDefaultManager();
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
    public void onBack() {
        onBackPressed();
    }

    @Override
    public void onLogo() {
        ActivityHelper.resetAppConfirmation(this);
    }

    @Override
    protected PortfolioBookingListView viewInstance() {
        return new PortfolioBookingListView(this);
    }

    // Parameters

    public static class Parameters extends BaseParameters {

        private static final String EXTRA_ACCOUNT_ID = "EXTRA_ACCOUNT_ID";
        private static final String EXTRA_POSITION_ID = "EXTRA_POSITION_ID";
        private static final String EXTRA_POSITION_NAME = "EXTRA_POSITION_NAME";

        /**
         * Each field is filled from the extra with the matching key that intent() sets.
         */
        @Parameter(EXTRA_ACCOUNT_ID)
        public String accountId;

        @Parameter(EXTRA_POSITION_ID)
        public String positionId;

        @Parameter(EXTRA_POSITION_NAME)
        public String positionName;
    }
}
