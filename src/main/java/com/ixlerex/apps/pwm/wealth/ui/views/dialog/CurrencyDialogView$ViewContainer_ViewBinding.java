/*
 * Binds the OK and cancel text views and the LinearLayout that holds the currency rows of the
 * currency dialog container, then nulls them on unbind. Each lookup throws if its id is missing or
 * the view has the wrong type.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;

public class CurrencyDialogView$ViewContainer_ViewBinding implements Unbinder {
  private CurrencyDialogView.ViewContainer target;

  public CurrencyDialogView$ViewContainer_ViewBinding(CurrencyDialogView.ViewContainer target,
      View source) {
    this.target = target;

    target.buttonOk = Utils.findRequiredViewAsType(source, R.id.dialog_button_ok, "field 'buttonOk'", TextView.class);
    target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.dialog_button_cancel, "field 'buttonCancel'", TextView.class);
    // The container is typed as LinearLayout, so the view with this id must be a LinearLayout or
    // one of its subclasses.
    target.currenciesContainer = Utils.findRequiredViewAsType(source, R.id.currencies_container, "field 'currenciesContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CurrencyDialogView.ViewContainer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonOk = null;
    target.buttonCancel = null;
    target.currenciesContainer = null;
  }
}
