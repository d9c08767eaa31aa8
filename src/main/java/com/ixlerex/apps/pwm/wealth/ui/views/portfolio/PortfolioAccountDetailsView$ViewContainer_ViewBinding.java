/*
 * Binds the loading view and the accounts ListView of PortfolioAccountDetailsView.ViewContainer by
 * id, and nulls both on unbind. The list is cast to ListView while the loading layout stays a
 * plain view. A second unbind throws an IllegalStateException.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.portfolio;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;

public class PortfolioAccountDetailsView$ViewContainer_ViewBinding implements Unbinder {
  private PortfolioAccountDetailsView.ViewContainer target;

  public PortfolioAccountDetailsView$ViewContainer_ViewBinding(
      PortfolioAccountDetailsView.ViewContainer target, View source) {
    this.target = target;

    target.layoutLoading = Utils.findRequiredView(source, R.id.layout_loading, "field 'layoutLoading'");
    target.accountsList = Utils.findRequiredViewAsType(source, R.id.accounts_list, "field 'accountsList'", ListView.class);
  }

  @Override
  public void unbind() {
    PortfolioAccountDetailsView.ViewContainer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutLoading = null;
    target.accountsList = null;
  }
}
