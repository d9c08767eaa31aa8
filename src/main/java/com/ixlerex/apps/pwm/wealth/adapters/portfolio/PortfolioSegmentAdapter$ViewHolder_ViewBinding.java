/*
 * Binds a PortfolioSegmentAdapter row holder to its three TextViews, looking each up by id in the
 * row view, and clears those references again on unbind, which may run only once.
 */
package com.ixlerex.apps.pwm.wealth.adapters.portfolio;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;

public class PortfolioSegmentAdapter$ViewHolder_ViewBinding implements Unbinder {

  /**
   * Holder being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private PortfolioSegmentAdapter.ViewHolder target;

  public PortfolioSegmentAdapter$ViewHolder_ViewBinding(PortfolioSegmentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.textPositionName = Utils.findRequiredViewAsType(source, R.id.text_position_name, "field 'textPositionName'", TextView.class);
    target.textPositionPercentage = Utils.findRequiredViewAsType(source, R.id.text_position_percentage, "field 'textPositionPercentage'", TextView.class);
    target.textPositionValue = Utils.findRequiredViewAsType(source, R.id.text_position_value, "field 'textPositionValue'", TextView.class);
  }

  @Override
  public void unbind() {
    PortfolioSegmentAdapter.ViewHolder target = this.target;
    // Reading the target into a local and nulling the field before clearing makes any later unbind
    // throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textPositionName = null;
    target.textPositionPercentage = null;
    target.textPositionValue = null;
  }
}
