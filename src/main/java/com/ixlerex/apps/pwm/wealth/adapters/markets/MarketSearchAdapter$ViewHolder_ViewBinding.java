/*
 * Looks up the eight views of a market search row by id and stores them in a
 * MarketSearchAdapter.ViewHolder: the name, title and extra description texts, the title
 * separator, the add and loading buttons, and the small and big separators. unbind sets the same
 * eight fields to null.
 */
package com.ixlerex.apps.pwm.wealth.adapters.markets;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;

public class MarketSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MarketSearchAdapter.ViewHolder target;

  public MarketSearchAdapter$ViewHolder_ViewBinding(MarketSearchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.textName = Utils.findRequiredViewAsType(source, R.id.text_market_name, "field 'textName'", TextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_market_title, "field 'textTitle'", TextView.class);
    target.titleSeparator = Utils.findRequiredView(source, R.id.title_separator, "field 'titleSeparator'");
    target.textDescExtra = Utils.findRequiredViewAsType(source, R.id.text_market_desc_extra, "field 'textDescExtra'", TextView.class);
    // The add and loading views are kept as plain View, so the layout may use any view type for
    // them.
    target.buttonAdd = Utils.findRequiredView(source, R.id.button_add, "field 'buttonAdd'");
    target.buttonLoading = Utils.findRequiredView(source, R.id.button_loading, "field 'buttonLoading'");
    target.smallSeparator = Utils.findRequiredView(source, R.id.small_separator, "field 'smallSeparator'");
    target.bigSeparator = Utils.findRequiredView(source, R.id.big_separator, "field 'bigSeparator'");
  }

  @Override
  public void unbind() {
    MarketSearchAdapter.ViewHolder target = this.target;
    // After the first unbind, target is null, so a second call throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textName = null;
    target.textTitle = null;
    target.titleSeparator = null;
    target.textDescExtra = null;
    target.buttonAdd = null;
    target.buttonLoading = null;
    target.smallSeparator = null;
    target.bigSeparator = null;
  }
}
