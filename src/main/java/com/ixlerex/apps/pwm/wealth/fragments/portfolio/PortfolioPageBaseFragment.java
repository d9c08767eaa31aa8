/*
 * Common base for the portfolio page fragments. The parent pushes a new filter through
 * setAccountFilter and can hide a page's loading screen, while a page reads the current filter
 * from its parent.
 */
package com.ixlerex.apps.pwm.wealth.fragments.portfolio;

import com.ixlerex.apps.pwm.wealth.base.BaseFragment;
import com.ixlerex.apps.pwm.wealth.base.BaseParameters;
import com.ixlerex.apps.pwm.wealth.base.BaseView;
import com.ixlerex.apps.pwm.wealth.model.portfolio.AccountList;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Currency;
import com.ixlerex.apps.pwm.wealth.model.portfolio.PortfolioFilterState;

public abstract class PortfolioPageBaseFragment<V extends BaseView, P extends BaseParameters> extends BaseFragment<V, P> {

    public abstract void setAccountFilter(PortfolioFilterState filterState);

    public abstract void hideLoadingScreen();

    public PortfolioFilterState getCurrentFilter() {
        // A non-null parent that is not a PortfolioFragment makes this cast throw.
        PortfolioFragment fragment = (PortfolioFragment) getParentFragment();
        // Without a parent, each call builds a new filter with an empty AccountList.
        if (fragment == null) {
            return new PortfolioFilterState(new AccountList(), new Currency("", ""));
        } else {
            return fragment.getFilterState();
        }
    }
}
