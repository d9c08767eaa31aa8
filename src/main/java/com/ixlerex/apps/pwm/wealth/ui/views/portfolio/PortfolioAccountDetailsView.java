/*
 * Lists portfolio account details in a ListView backed by PortfolioAccountDetailsAdapter.
 * initialize creates the adapter, adds a footer and starts in the loading state. The caller later
 * passes data to setAccountsList and switches to displayContent. displayLoading and displayContent
 * each show exactly one of the list and the loading view.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.portfolio;

import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.adapters.portfolio.PortfolioAccountDetailsAdapter;
import com.ixlerex.apps.pwm.wealth.base.BaseView;
import com.ixlerex.apps.pwm.wealth.model.portfolio.AccountList;

public class PortfolioAccountDetailsView extends BaseView<Void, PortfolioAccountDetailsView.ViewContainer>
{
    private PortfolioAccountDetailsAdapter adapter;

    public PortfolioAccountDetailsView()
    {
        super(R.layout.screen_portfolio_account_details, null, new ViewContainer());
    }

    @Override
    public void initialize()
    {
        adapter = new PortfolioAccountDetailsAdapter(context());

        View footer = inflate(R.layout.row_item_footer, ui.accountsList, false);
        // The footer goes in before setAdapter, which older ListView versions require. It is
        // marked non-selectable so it is not treated as a clickable row.
        ui.accountsList.addFooterView(footer, null, false);
        ui.accountsList.setAdapter(adapter);

        displayLoading();
    }

    public void displayLoading()
    {
        ui.accountsList.setVisibility(View.GONE);
        ui.layoutLoading.setVisibility(View.VISIBLE);
    }

    public void displayContent()
    {
        ui.accountsList.setVisibility(View.VISIBLE);
        ui.layoutLoading.setVisibility(View.GONE);
    }

    public void setAccountsList(final AccountList list)
    {
        adapter.setData(list.getList());
        // Scrolls back to the first row only when there are accounts; an empty list is still
        // handed to the adapter.
        if (!list.isEmpty())
            ui.accountsList.setSelection(0);
    }

    public static class ViewContainer
    {
        @BindView(R.id.layout_loading) public View layoutLoading;
        @BindView(R.id.accounts_list) public ListView accountsList;
    }
}
