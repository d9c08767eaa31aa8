/*
 * Looks up the name text, the title text and the title separator by id in a market edit row and
 * stores them in a MarketEditAdapter.ViewHolder; unbind clears the same three fields.
 */
package com.ixlerex.apps.pwm.wealth.adapters.markets;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;

public class MarketEditAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MarketEditAdapter.ViewHolder target;

  public MarketEditAdapter$ViewHolder_ViewBinding(MarketEditAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a row layout missing one of these ids fails here rather than
    // later.
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_market_name, "field 'textName'", TextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_market_title, "field 'textTitle'", TextView.class);
    target.titleSeparator = Utils.findRequiredView(source, R.id.title_separator, "field 'titleSeparator'");
  }

  @Override
  public void unbind() {
    MarketEditAdapter.ViewHolder target = this.target;
    // A repeated unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textName = null;
    target.textTitle = null;
    target.titleSeparator = null;
  }
}
