/*
 * Shows the accounts of the portfolio filter on an account-details page. Each new filter switches
 * the view to its loading state and then straight back to content with the filter's account list,
 * with no request in between.
 */
package com.ixlerex.apps.pwm.wealth.fragments.portfolio;

import com.ixlerex.apps.pwm.wealth.base.BaseParameters;
import com.ixlerex.apps.pwm.wealth.model.portfolio.PortfolioFilterState;
import com.ixlerex.apps.pwm.wealth.ui.views.portfolio.PortfolioAccountDetailsView;

public class PortfolioAccountDetailsFragment extends PortfolioPageBaseFragment<PortfolioAccountDetailsView, BaseParameters>
{
    public static PortfolioAccountDetailsFragment instance()
    {
        return new PortfolioAccountDetailsFragment();
    }

    @Override
    public void setAccountFilter(PortfolioFilterState newFilter)
    {
        view.displayLoading();
        // loadData runs synchronously, so the loading state set just above is replaced at once.
        loadData(newFilter);
    }

    private void loadData(PortfolioFilterState newFilter)
    {
        view.displayContent();
        view.setAccountsList(newFilter.getAccountList());
    }

    @Override
    public void hideLoadingScreen()
    {
        view.displayContent();
    }

    @Override
    protected PortfolioAccountDetailsView viewInstance()
    {
        return new PortfolioAccountDetailsView();
    }
}
