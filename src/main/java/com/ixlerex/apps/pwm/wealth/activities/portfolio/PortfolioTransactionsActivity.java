/*
 * Shows the transactions of a single account. Opening the screen sets a back action bar and a
 * subtitle naming the account. It then adds a PortfolioTransactionListFragment for that account
 * into content_frame. The account arrives as the only intent extra.
 */
package com.ixlerex.apps.pwm.wealth.activities.portfolio;

import android.content.Context;
import android.content.Intent;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.base.BaseFragmentActivity;
import com.ixlerex.apps.pwm.wealth.base.BaseParameters;
import com.ixlerex.apps.pwm.wealth.fragments.portfolio.PortfolioTransactionListFragment;
import com.ixlerex.apps.pwm.wealth.helpers.ActivityHelper;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Account;
import com.ixlerex.apps.pwm.wealth.ui.views.actionbar.ActionbarBackView;
import com.ixlerex.apps.pwm.wealth.ui.views.portfolio.PortfolioTransactionsView;

public class PortfolioTransactionsActivity extends BaseFragmentActivity<PortfolioTransactionsView, ActionbarBackView, PortfolioTransactionsActivity.Parameters> implements ActionbarBackView.ActionbarBackViewObserver
{
    public static class Parameters extends BaseParameters
    {
        private static final String EXTRA_ACCOUNT = "EXTRA_ACCOUNT";

        @Parameter(EXTRA_ACCOUNT)
        public Account account;
    }

    /**
     * The account is the only extra, and the fragment and subtitle both read it from Parameters.
     */
    public static Intent intent(Context context, Account account)
    {
        Intent intent = new Intent(context, PortfolioTransactionsActivity.class);
        intent.putExtra(Parameters.EXTRA_ACCOUNT, account);

        return intent;
    }

    @Override
    protected void initialize()
    {
        actionbar.initialize(this, getString(R.string.portfolio_category_transactions));
        // Joins the upper-cased label and the account name with one space. For example, a label of
        // "Account" and a name of "Main" give "ACCOUNT Main".
        setSubtitle(String.format("%s %s", getString(R.string.portfolio_label_account).toUpperCase(), parameters.account.getName()));
        // The transaction list itself comes from this fragment, which is given the same account
        // object.
        addFragment(PortfolioTransactionListFragment.instance(parameters.account));
    }

    @Override
    protected PortfolioTransactionsView viewInstance()
    {
        return new PortfolioTransactionsView();
    }

    @Override
    protected ActionbarBackView actionbarInstance()
    {
        return new ActionbarBackView(this);
    }

    @Override
    protected Parameters parametersContainer()
    {
        return new Parameters();
    }

    /**
     * Names content_frame as this screen's fragment container.
     */
    @Override
    protected int fragmentContainerId()
    {
        return R.id.content_frame;
    }

    @Override
    public void onBack()
    {
        onBackPressed();
    }

    @Override
    public void onLogo()
    {
        ActivityHelper.resetAppConfirmation(this);
    }

    @Override
    protected boolean sideTransitionEnabled()
    {
        return true;
    }
}
