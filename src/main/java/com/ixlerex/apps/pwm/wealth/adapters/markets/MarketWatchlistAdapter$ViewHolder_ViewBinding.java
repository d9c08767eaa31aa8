/*
 * Looks up the name, title, value and performance text views of a watchlist row by id and stores
 * them in a MarketWatchlistAdapter.ViewHolder; unbind clears all four.
 */
package com.ixlerex.apps.pwm.wealth.adapters.markets;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;

public class MarketWatchlistAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MarketWatchlistAdapter.ViewHolder target;

  public MarketWatchlistAdapter$ViewHolder_ViewBinding(MarketWatchlistAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each view is required and cast to TextView, so a missing id or a view of another type fails
    // as soon as the binding is created.
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_market_name, "field 'textName'", TextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_market_title, "field 'textTitle'", TextView.class);
    target.textValue = Utils.findRequiredViewAsType(source, R.id.text_market_value, "field 'textValue'", TextView.class);
    target.textPl = Utils.findRequiredViewAsType(source, R.id.text_market_pl, "field 'textPl'", TextView.class);
  }

  @Override
  public void unbind() {
    MarketWatchlistAdapter.ViewHolder target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textName = null;
    target.textTitle = null;
    target.textValue = null;
    target.textPl = null;
  }
}
