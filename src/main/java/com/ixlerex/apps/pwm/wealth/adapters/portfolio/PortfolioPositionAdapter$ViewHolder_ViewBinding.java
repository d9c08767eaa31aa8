/*
 * Binds the position row's four text views (name, percentage, value and account) onto a
 * PortfolioPositionAdapter.ViewHolder, and nulls them again in unbind.
 */
package com.ixlerex.apps.pwm.wealth.adapters.portfolio;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;

public class PortfolioPositionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PortfolioPositionAdapter.ViewHolder target;

  public PortfolioPositionAdapter$ViewHolder_ViewBinding(PortfolioPositionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the id to be present in the row and the view to be a TextView,
    // otherwise binding fails with the quoted field description in the error.
    target.textPositionName = Utils.findRequiredViewAsType(source, R.id.text_position_name, "field 'textPositionName'", TextView.class);
    target.textPositionPercentage = Utils.findRequiredViewAsType(source, R.id.text_position_percentage, "field 'textPositionPercentage'", TextView.class);
    target.textPositionValue = Utils.findRequiredViewAsType(source, R.id.text_position_value, "field 'textPositionValue'", TextView.class);
    target.textAccount = Utils.findRequiredViewAsType(source, R.id.text_account, "field 'textAccount'", TextView.class);
  }

  @Override
  public void unbind() {
    PortfolioPositionAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textPositionName = null;
    target.textPositionPercentage = null;
    target.textPositionValue = null;
    target.textAccount = null;
  }
}
