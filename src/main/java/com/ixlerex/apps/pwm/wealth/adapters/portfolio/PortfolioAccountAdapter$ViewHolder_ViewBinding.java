/*
 * Looks up the account-name text view and the check image view in a row view and stores them on a
 * PortfolioAccountAdapter.ViewHolder. unbind clears those fields again.
 */
package com.ixlerex.apps.pwm.wealth.adapters.portfolio;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;

public class PortfolioAccountAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PortfolioAccountAdapter.ViewHolder target;

  public PortfolioAccountAdapter$ViewHolder_ViewBinding(PortfolioAccountAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.accountName = Utils.findRequiredViewAsType(source, R.id.account_name, "field 'accountName'", TextView.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", ImageView.class);
  }

  @Override
  public void unbind() {
    PortfolioAccountAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountName = null;
    target.check = null;
  }
}
