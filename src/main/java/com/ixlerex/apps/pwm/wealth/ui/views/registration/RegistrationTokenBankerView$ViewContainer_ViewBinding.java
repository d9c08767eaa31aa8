package com.ixlerex.apps.pwm.wealth.ui.views.registration;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomEditText;

/**
 * Binds the container fields for the banker layout and nulls them on unbind.
 */
public class RegistrationTokenBankerView$ViewContainer_ViewBinding implements Unbinder {
  private RegistrationTokenBankerView.ViewContainer target;

  public RegistrationTokenBankerView$ViewContainer_ViewBinding(
      RegistrationTokenBankerView.ViewContainer target, View source) {
    this.target = target;

    // Lookups throw if an id is absent, so a layout without any of these views fails here and not
    // later.
    target.root = Utils.findRequiredView(source, R.id.screen_registration_token_banker, "field 'root'");
    target.logo = Utils.findRequiredView(source, R.id.logo, "field 'logo'");
    target.inputToken = Utils.findRequiredViewAsType(source, R.id.input_token, "field 'inputToken'", CustomEditText.class);
    target.buttonConfirm = Utils.findRequiredView(source, R.id.button_confirm, "field 'buttonConfirm'");
  }

  @Override
  public void unbind() {
    RegistrationTokenBankerView.ViewContainer target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.logo = null;
    target.inputToken = null;
    target.buttonConfirm = null;
  }
}
