/*
 * Binds the four text views of an account-details row (name, IBAN, BIC and currency) onto a
 * PortfolioAccountDetailsAdapter.ViewHolder and clears them in unbind.
 */
package com.ixlerex.apps.pwm.wealth.adapters.portfolio;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;

public class PortfolioAccountDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PortfolioAccountDetailsAdapter.ViewHolder target;

  public PortfolioAccountDetailsAdapter$ViewHolder_ViewBinding(PortfolioAccountDetailsAdapter
      .ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description if the id is absent from the row or the
    // view is not a TextView, so the row layout must hold all four ids.
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'",
        TextView.class);
    target.textIban = Utils.findRequiredViewAsType(source, R.id.text_iban, "field 'textIban'",
        TextView.class);
    target.textBic = Utils.findRequiredViewAsType(source, R.id.text_bic, "field 'textBic'",
        TextView.class);
    target.textCurrency = Utils.findRequiredViewAsType(source, R.id.text_currency, "field " +
            "'textCurrency'", TextView.class);
  }

  @Override
  public void unbind() {
    PortfolioAccountDetailsAdapter.ViewHolder target = this.target;
    // Clearing twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textName = null;
    target.textIban = null;
    target.textBic = null;
    target.textCurrency = null;
  }
}
