/*
 * Shows the transactions screen layout with no observer and no bound view fields.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.portfolio;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.base.BaseView;

public class PortfolioTransactionsView extends BaseView<Void, Void> {

    public PortfolioTransactionsView() {
        super(R.layout.screen_portfolio_transactions, null, null);
    }
}
