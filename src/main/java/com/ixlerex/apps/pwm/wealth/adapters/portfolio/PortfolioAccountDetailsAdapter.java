/*
 * Shows one row per Account with its name, IBAN, BIC and reference currency. The adapter starts
 * empty, and setData replaces its contents as a whole.
 */
package com.ixlerex.apps.pwm.wealth.adapters.portfolio;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.base.BaseListAdapter;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Account;

import java.util.ArrayList;
import java.util.List;

public class PortfolioAccountDetailsAdapter extends BaseListAdapter<Account, PortfolioAccountDetailsAdapter.ViewHolder> {

  public PortfolioAccountDetailsAdapter(final Context context) {
    super(context, R.layout.row_portfolio_account_details, new ArrayList<Account>());
  }

  /**
   * Clears before adding so the list holds exactly the given accounts, then tells the view to
   * redraw; an empty list leaves the adapter empty.
   */
  public void setData(final List<Account> accounts) {
    clear();
    addAll(accounts);
    notifyDataSetChanged();
  }

  @Override
  protected void fillView(final ViewHolder holder, final Account account, final int position, final
  View row) {
    // The background is set to white on every fill, so a reused row gets the same background as a
    // new one.
    row.setBackgroundResource(R.color.color_white);
    holder.textName.setText(account.getName());
    holder.textIban.setText(account.getIban());
    holder.textBic.setText(account.getBic());
    holder.textCurrency.setText(account.getReferenceCurrency());
  }

  @Override
  protected ViewHolder getViewHolder() {
    return new ViewHolder();
  }

  public static class ViewHolder {

    @BindView(R.id.text_name)
    public TextView textName;

    @BindView(R.id.text_iban)
    public TextView textIban;

    @BindView(R.id.text_bic)
    public TextView textBic;

    @BindView(R.id.text_currency)
    public TextView textCurrency;
  }
}
