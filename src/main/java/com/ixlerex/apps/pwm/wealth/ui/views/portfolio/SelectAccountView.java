/*
 * Shows a list of selectable accounts under a header background and reports each selection toggle
 * to the observer. The caller builds it with an observer and then calls initialize with the
 * activity and the accounts. initialize attaches the adapter and the click handler. It also adds a
 * one-shot layout listener that sets the background once the image view has been laid out.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.portfolio;

import android.app.Activity;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.adapters.portfolio.PortfolioAccountAdapter;
import com.ixlerex.apps.pwm.wealth.base.BaseView;
import com.ixlerex.apps.pwm.wealth.helpers.ActivityHelper;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Account;

import java.util.List;

public class SelectAccountView extends BaseView<SelectAccountView.SelectAccountViewObserver, SelectAccountView.ViewContainer>
{
    public interface SelectAccountViewObserver
    {
        void onAccountSelected(Account account);
    }

    public static class ViewContainer
    {
        @BindView(R.id.list_view)
        public ListView listView;

        @BindView(R.id.portfolio_header_background)
        public ImageView imageBg;
    }

    public SelectAccountView(SelectAccountViewObserver observer)
    {
        super(R.layout.screen_portfolio_select_account, observer, new ViewContainer());
    }

    public void initialize(final Activity activity, List<PortfolioAccountAdapter.SelectableAccount> accounts)
    {
        final PortfolioAccountAdapter adapter = new PortfolioAccountAdapter(context(), accounts);
        ui.listView.setAdapter(adapter);

        ui.listView.setOnItemClickListener((parent, view, position, id) -> {

            PortfolioAccountAdapter.SelectableAccount selectedAccount = (PortfolioAccountAdapter.SelectableAccount) parent.getItemAtPosition(position);

            // The click is ignored when the adapter's isOnlyAccountSelected returns true for this
            // account: no flag changes and no callback fires. Any other click flips the account's
            // selected flag, notifies the observer and redraws the list.
            if (!adapter.isOnlyAccountSelected(selectedAccount))
            {
                selectedAccount.selected = !selectedAccount.selected;

                observer.onAccountSelected(selectedAccount.account);
                adapter.notifyDataSetChanged();
            }
        });

        ui.imageBg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {
                ActivityHelper.setPortfolioSelectAccountBackground(activity, ui.imageBg);
                // Removing the listener inside its first call means the background is set once,
                // not on every later layout pass.
                ui.imageBg.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }
}
