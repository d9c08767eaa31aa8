/*
 * Shows a paged list of bookings with pull-to-refresh, an empty label and a loading layout.
 * initialize wires the refresh and scroll callbacks to the observer and shows the loading layout.
 * setBookings then replaces the rows and appendBookings adds the next page. The display methods
 * switch the loading, content and load-more footer states.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.portfolio;

import android.os.Build;
import android.view.View;

import butterknife.BindView;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.adapters.portfolio.PortfolioTransactionAdapter;
import com.ixlerex.apps.pwm.wealth.base.BaseView;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Booking;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomStickyListView;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomSwipeRefresh;
import com.ixlerex.apps.pwm.wealth.ui.widgets.OnScrollEvents;

import java.util.List;

public class PortfolioTransactionListView extends BaseView<PortfolioTransactionListView.PortfolioTransactionListViewObserver, PortfolioTransactionListView.ViewContainer> {

    /**
     * Created in initialize; every data method uses it, so they all need initialize to have run
     * first.
     */
    private PortfolioTransactionAdapter adapter;

    public PortfolioTransactionListView(PortfolioTransactionListViewObserver observer) {
        super(R.layout.screen_portfolio_transaction_list, observer, new ViewContainer());
    }

    @Override
    public void initialize() {
        ui.swipeRefresh.setOnRefreshListener(observer::onRefresh);
        // The list can still scroll up unless its first row is fully visible at the top
        ui.swipeRefresh.setOnChildScrollUpListener(() ->
            ui.listView.getListChildCount() > 0 && (ui.listView.getFirstVisiblePosition() > 0 || ui.listView.getListChildAt(0).getTop() < 0));
        adapter = new PortfolioTransactionAdapter(context());
        // Autofill is only available from API 26 (Android O). The list and all its rows are
        // excluded from it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ui.listView.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }
        ui.listView.setAdapter(adapter);
        ui.listView.setOnScrollEvents(new OnScrollEvents() {
            @Override
            public void onBottomReached() {
                // When the list is empty, reaching the bottom does not ask for another page. This
                // keeps a fresh or empty screen from triggering paging.
                if (!adapter.isEmpty()) {
                    observer.onBottomReached();
                }
            }

            @Override
            public void onTopReached() {

            }
        });
        // The screen starts in the loading state until the first data arrives.
        displayLoading(true);
    }

    public void appendBookings(List<Booking> bookings) {
        adapter.appendData(bookings);
        // Hides the load-more footer once the extra rows are in.
        displayLoadMore(false);
    }

    public void setBookings(List<Booking> bookings) {
        adapter.setData(bookings);
        displayLoadMore(false);

        // The empty label is shown when there are no bookings. Otherwise the list jumps back to
        // its first row, so a refresh does not leave it scrolled partway down.
        if (adapter.isEmpty() || ui.listView == null) {
            visible(ui.emptyLabel);
        } else {
            ui.listView.setSelection(0);
            gone(ui.emptyLabel);
        }
    }

    public void displayLoading(boolean isLoading) {
        // The pull-to-refresh spinner is stopped in both branches.
        ui.swipeRefresh.setRefreshing(false);
        if (isLoading) {
            visible(ui.layoutLoading);
        } else {
            gone(ui.layoutLoading);
        }
    }

    public void displayContent(boolean hasContent) {
        ui.swipeRefresh.setRefreshing(false);
        if (hasContent) {
            visible(ui.swipeRefresh);
        } else {
            gone(ui.swipeRefresh);
        }
    }

    /**
     * Shows or hides the list's own loading footer, used while the next page is requested.
     */
    public void displayLoadMore(boolean isLoadingMore) {
        if (isLoadingMore) {
            ui.listView.showFooterLoading();
        } else {
            ui.listView.hideFooterLoading();
        }
    }

    public void setConsolidation(boolean consolidation) {
        adapter.setConsolidation(consolidation);
    }

    public static class ViewContainer {
        @BindView(R.id.swipe_refresh_layout) public CustomSwipeRefresh swipeRefresh;
        @BindView(R.id.list_view) public CustomStickyListView listView;
        @BindView(R.id.emptyLabel) public View emptyLabel;
        @BindView(R.id.layout_loading) public View layoutLoading;
    }

    public interface PortfolioTransactionListViewObserver {

        void onRefresh();

        void onBottomReached();
    }
}
