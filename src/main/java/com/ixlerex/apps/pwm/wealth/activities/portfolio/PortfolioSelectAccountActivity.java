/*
 * Lets the user toggle accounts on and off and returns the chosen accounts, with a currency, to
 * the calling screen. The constructor starts with an empty selection. initialize() swaps in the
 * list passed by the caller, which each tap then changes in place. Leaving through back or the
 * action bar returns RESULT_OK. If the selection has no single unified currency, the user first
 * picks one in a dialog. A right swipe instead finishes with RESULT_CANCELED and no data.
 */
package com.ixlerex.apps.pwm.wealth.activities.portfolio;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.base.BaseActivity;
import com.ixlerex.apps.pwm.wealth.base.BaseParameters;
import com.ixlerex.apps.pwm.wealth.dialog.CurrencyDialog;
import com.ixlerex.apps.pwm.wealth.helpers.ActivityHelper;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Account;
import com.ixlerex.apps.pwm.wealth.model.portfolio.AccountList;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Currency;
import com.ixlerex.apps.pwm.wealth.ui.views.actionbar.ActionbarBackView;
import com.ixlerex.apps.pwm.wealth.ui.views.portfolio.SelectAccountView;
import com.ixlerex.apps.pwm.wealth.utils.SimpleGestureDetector;

public class PortfolioSelectAccountActivity extends BaseActivity<SelectAccountView, ActionbarBackView, PortfolioSelectAccountActivity.Parameters> implements SelectAccountView.SelectAccountViewObserver, ActionbarBackView.ActionbarBackViewObserver
{
    public static class Parameters extends BaseParameters
    {
        private static final String EXTRA_ACCOUNTS = "EXTRA_ACCOUNTS";
        private static final String EXTRA_SELECTED_ACCOUNT = "EXTRA_SELECTED_ACCOUNT";

        @Parameter(EXTRA_ACCOUNTS)
        public AccountList fullAccountList;

        @Parameter(EXTRA_SELECTED_ACCOUNT)
        public AccountList selectedAccounts;
    }

    /**
     * Keys the caller reads from the result intent set in closeScreen(). They share their string
     * values with Parameters, but they are used on a different intent.
     */
    public static class Result
    {
        public static final String EXTRA_ACCOUNTS = "EXTRA_ACCOUNTS";
        public static final String EXTRA_CURRENCY = "EXTRA_CURRENCY";
    }

    private SimpleGestureDetector detector;
    /**
     * Set only by the swipe listener, so onBackPressed() can tell a swipe, which cancels, from a
     * back press, which confirms.
     */
    private boolean swipeBack;
    /**
     * Starts as an empty list so it is never null before initialize(). After that it is the
     * caller's list and is mutated by onAccountSelected().
     */
    private AccountList selectedAccounts;

    public PortfolioSelectAccountActivity()
    {
        selectedAccounts = new AccountList();
        swipeBack = false;
    }

    /**
     * Null lists are replaced with empty ones, so initialize() can call methods on both parameters
     * without null checks.
     */
    public static Intent intent(Context context, AccountList accounts, AccountList selectedAccounts)
    {
        Intent intent = new Intent(context, PortfolioSelectAccountActivity.class);
        intent.putExtra(Parameters.EXTRA_ACCOUNTS, accounts == null ? new AccountList() : accounts);
        intent.putExtra(Parameters.EXTRA_SELECTED_ACCOUNT, selectedAccounts == null ? new AccountList() : selectedAccounts);

        return intent;
    }

    @Override
    protected void initialize()
    {
        // Assigns the reference, not a copy, so toggles change the parameters' list object itself.
        selectedAccounts = parameters.selectedAccounts;
        view.initialize(this, parameters.fullAccountList.getSelectableAccounts(selectedAccounts));
        actionbar.initialize(this, getString(R.string.portfolio_title_selectAccount));
        detector = new SimpleGestureDetector(this, direction ->
        {
            if (SimpleGestureDetector.SwipeDirection.RIGHT == direction)
            {
                // The flag must be set before calling onBackPressed(), which reads it to choose
                // the cancel branch.
                swipeBack = true;
                onBackPressed();
            }
        }, SimpleGestureDetector.SwipeDirection.RIGHT);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        detector.onTouchEvent(ev);

        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected SelectAccountView viewInstance()
    {
        return new SelectAccountView(this);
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

    @Override
    public void onBack()
    {
        onBackPressed();
    }

    @Override
    public void onBackPressed()
    {
        // Computed before the branches, so it is evaluated even on the swipe path, where its value
        // is not used.
        Currency unifiedCurrency = selectedAccounts.getUnifiedCurrency();

        if (swipeBack)
        {
            setResult(RESULT_CANCELED);
            finish();
        }
        else if (unifiedCurrency == null)
        {
            // The screen stays open until a currency is picked from the full account list's
            // currencies. closeScreen then receives that currency and finishes with RESULT_OK.
            CurrencyDialog.instance(parameters.fullAccountList.getCurrencies(), this::closeScreen).display(this);
        }
        else
        {
            closeScreen(unifiedCurrency);
        }
    }

    @Override
    public void onLogo()
    {
        ActivityHelper.resetAppConfirmation(this);
    }

    /**
     * Returns the selected account list under EXTRA_ACCOUNTS together with the resolved currency,
     * then closes the screen.
     */
    private void closeScreen(Currency currency)
    {
        Intent intent = new Intent();
        intent.putExtra(Result.EXTRA_ACCOUNTS, selectedAccounts);
        intent.putExtra(Result.EXTRA_CURRENCY, currency);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * A toggle: selecting the same account twice removes it again, with the match decided by
     * AccountList.contains().
     */
    @Override
    public void onAccountSelected(Account account)
    {
        if (selectedAccounts.contains(account))
        {
            selectedAccounts.remove(account);
        }
        else
        {
            selectedAccounts.add(account);
        }
    }

    @Override
    protected boolean sideTransitionEnabled()
    {
        return true;
    }
}
