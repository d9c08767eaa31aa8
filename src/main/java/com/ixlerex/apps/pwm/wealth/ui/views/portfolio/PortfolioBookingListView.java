/*
 * Shows a paged list of bookings under a header holding an average cost and a closing price.
 * initialize sets up the adapter, header, footer and scroll callback, and starts in the loading
 * state. Reaching the bottom of the list asks the observer for more. The caller feeds each batch
 * to appendData, toggles the footer loading indicator with showLoadMore, and ends the first load
 * with showLoading(false). The contact button only gets a listener when the messages feature is
 * enabled.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.portfolio;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.adapters.portfolio.PortfolioBookingAdapter;
import com.ixlerex.apps.pwm.wealth.app.Wealth;
import com.ixlerex.apps.pwm.wealth.base.BaseView;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Booking;
import com.ixlerex.apps.pwm.wealth.model.settings.SettingFeature;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomListView;
import com.ixlerex.apps.pwm.wealth.ui.widgets.OnScrollEvents;

import java.util.List;

public class PortfolioBookingListView extends BaseView<PortfolioBookingListView.PortfolioBookingListViewObserver, PortfolioBookingListView.ViewContainer>
{
    public interface PortfolioBookingListViewObserver
    {
        void onContactRelationshipManager();

        void onBottomReached();
    }

    private PortfolioBookingAdapter adapter;
    private View header;
    private TextView stockAverageCost;
    private TextView marketClosingPrice;


    public PortfolioBookingListView(final PortfolioBookingListViewObserver observer)
    {
        super(R.layout.screen_portfolio_booking_list, observer, new ViewContainer());
    }

    @Override
    public void initialize()
    {
        adapter = new PortfolioBookingAdapter(context());

        header = inflate(R.layout.view_booking_list_header);
        stockAverageCost = header.findViewById(R.id.stockAverageCost);
        marketClosingPrice = header.findViewById(R.id.marketClosingPrice);
        // The header and footer are added before setAdapter. The header's two text fields are kept
        // so fillHeader can update them later.
        ui.bookingList.addHeaderView(header);

        View footer = inflate(R.layout.row_item_footer, ui.bookingList, false);
        ui.bookingList.addFooterView(footer, null, false);
        ui.bookingList.setAdapter(adapter);

        ui.bookingList.setOnScrollEvents(new OnScrollEvents()
        {
            @Override
            public void onTopReached()
            {
            }

            @Override
            public void onBottomReached()
            {
                // onTopReached does nothing; only reaching the bottom is forwarded to the
                // observer.
                observer.onBottomReached();
            }
        });

        if (Wealth.features().isEnabled(SettingFeature.FeatureType.MESSAGES))
        {
            ui.buttonContact.setOnClickListener(v -> observer.onContactRelationshipManager());
        }
        else
        {
            // Without the messages feature the contact button gets no listener and is passed to
            // gone.
            gone(ui.buttonContact);
        }

        showLoading(true);
    }

    public void fillHeader(String stockCostValue, String marketClosingValue)
    {
        header.setVisibility(View.VISIBLE);
        stockAverageCost.setText(stockCostValue);
        marketClosingPrice.setText(marketClosingValue);
    }

    public void appendData(List<Booking> list)
    {
        // New bookings are added after the existing ones and never replace them. The empty label
        // reflects the whole adapter, so an empty batch that follows earlier data keeps the label
        // hidden.
        adapter.addAll(list);
        adapter.notifyDataSetChanged();

        showEmptyLabel(adapter.isEmpty());
    }

    private void showEmptyLabel(final boolean isEmpty)
    {
        if (isEmpty)
        {
            visible(ui.layoutEmptyLabel);
        }
        else
        {
            gone(ui.layoutEmptyLabel);
        }
    }

    public void showLoadMore(final boolean isLoading)
    {
        if (isLoading)
        {
            ui.bookingList.showFooterLoading();
        }
        else
        {
            ui.bookingList.hideFooterLoading();
        }
    }

    public void showLoading(final boolean loading)
    {
        if (loading)
        {
            // The loading view and the content layout are always toggled as a pair, so exactly one
            // of them is shown.
            visible(ui.loadingView);
            gone(ui.layoutContent);
        }
        else
        {
            gone(ui.loadingView);
            visible(ui.layoutContent);
        }
    }

    public static class ViewContainer
    {
        @BindView(R.id.layout_loading) public View loadingView;
        @BindView(R.id.layout_content) public View layoutContent;
        @BindView(R.id.emptyLabel) public View layoutEmptyLabel;
        @BindView(R.id.booking_list) public CustomListView bookingList;
        @BindView(R.id.button_contact) public View buttonContact;
    }
}
