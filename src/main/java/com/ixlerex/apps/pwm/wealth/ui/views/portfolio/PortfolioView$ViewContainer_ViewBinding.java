/*
 * Fills the ten public view fields of a PortfolioView.ViewContainer from the screen layout, and
 * nulls them again on unbind. The field names follow the ViewContainer declarations, not the ids:
 * button_change_account becomes buttonAccount and portfolio_header_background becomes
 * portfolioHeaderBg. If any id is missing from the layout, construction fails.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.portfolio;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomFilter;

public class PortfolioView$ViewContainer_ViewBinding implements Unbinder {
  private PortfolioView.ViewContainer target;

  public PortfolioView$ViewContainer_ViewBinding(PortfolioView.ViewContainer target, View source) {
    this.target = target;

    target.layoutLoading = Utils.findRequiredView(source, R.id.layout_loading, "field 'layoutLoading'");
    target.content = Utils.findRequiredView(source, R.id.portfolio_content, "field 'content'");
    // The filter, pager, name and label and header image are fetched with a type check. The other
    // five are plain views.
    target.filter = Utils.findRequiredViewAsType(source, R.id.filter, "field 'filter'", CustomFilter.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'pager'", ViewPager.class);
    target.buttonContact = Utils.findRequiredView(source, R.id.button_contact, "field 'buttonContact'");
    target.buttonAccount = Utils.findRequiredView(source, R.id.button_change_account, "field 'buttonAccount'");
    target.buttonInfo = Utils.findRequiredView(source, R.id.button_info, "field 'buttonInfo'");
    target.selectedAccountName = Utils.findRequiredViewAsType(source, R.id.text_portfolio_account_name, "field 'selectedAccountName'", TextView.class);
    target.accountGroupLabel = Utils.findRequiredViewAsType(source, R.id.account_group_label, "field 'accountGroupLabel'", TextView.class);
    target.portfolioHeaderBg = Utils.findRequiredViewAsType(source, R.id.portfolio_header_background, "field 'portfolioHeaderBg'", ImageView.class);
  }

  @Override
  public void unbind() {
    PortfolioView.ViewContainer target = this.target;
    // Throws if bindings were already cleared. After the first unbind, the stored target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutLoading = null;
    target.content = null;
    target.filter = null;
    target.pager = null;
    target.buttonContact = null;
    target.buttonAccount = null;
    target.buttonInfo = null;
    target.selectedAccountName = null;
    target.accountGroupLabel = null;
    target.portfolioHeaderBg = null;
  }
}
