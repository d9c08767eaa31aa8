/*
 * Lists accounts, each wrapped with a selected flag, and shows each account's name with an on or
 * off check icon chosen from that flag. The flag lives on SelectableAccount and can be changed, so
 * a row shows a changed flag the next time fillView runs. isOnlyAccountSelected scans the flags of
 * all items.
 */
package com.ixlerex.apps.pwm.wealth.adapters.portfolio;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.base.BaseListAdapter;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Account;

import java.util.List;

public class PortfolioAccountAdapter extends BaseListAdapter<PortfolioAccountAdapter.SelectableAccount, PortfolioAccountAdapter.ViewHolder> {

  public PortfolioAccountAdapter(Context context, List<SelectableAccount> accounts) {
    super(context, R.layout.row_portfolio_account, accounts);
  }

  @Override
  protected void fillView(ViewHolder holder, SelectableAccount account, int position, View pos) {
    holder.accountName.setText(account.account.getName());
    if (account.selected) {
      holder.check.setImageResource(R.drawable.icon_check_white_on);
    } else {
      holder.check.setImageResource(R.drawable.icon_check_white_off);
    }
  }

  @Override
  protected ViewHolder getViewHolder() {
    return new ViewHolder();
  }

  /**
   * Returns false as soon as any other account (compared with Account.equals) is selected,
   * otherwise the argument's own flag; with A selected and B not, A gives true and B gives false.
   */
  public boolean isOnlyAccountSelected(SelectableAccount account) {
    int count = getCount();
    for (int i = 0; i < count; i++) {
      SelectableAccount a = getItem(i);
      if (!a.account.equals(account.account) && a.selected) {
        return false;
      }
    }
    return account.selected;
  }

  public static class SelectableAccount {

    public final Account account;

    public boolean selected;

    public SelectableAccount(Account account, boolean selected) {
      this.account = account;
      this.selected = selected;
    }
  }

  public static class ViewHolder {

    @BindView(R.id.account_name)
    public TextView accountName;

    @BindView(R.id.check)
    public ImageView check;
  }
}
