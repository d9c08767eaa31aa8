/*
 * Looks up the token screen's root, logo, padding, token input and confirm button in a source view
 * hierarchy and stores them in a RegistrationTokenView.ViewContainer, then clears those fields
 * again on unbind. Each lookup is required, so binding fails at once if the layout lacks any of
 * the five ids. The binder keeps the container only until unbind.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.registration;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomEditText;

public class RegistrationTokenView$ViewContainer_ViewBinding implements Unbinder {
  private RegistrationTokenView.ViewContainer target;

  public RegistrationTokenView$ViewContainer_ViewBinding(RegistrationTokenView.ViewContainer target,
      View source) {
    this.target = target;

    target.root = Utils.findRequiredView(source, R.id.screen_registration_token, "field 'root'");
    target.logo = Utils.findRequiredView(source, R.id.logo, "field 'logo'");
    target.padding = Utils.findRequiredView(source, R.id.padding, "field 'padding'");
    // The input is also cast to CustomEditText here, so a layout that puts a different view type
    // under input_token fails at bind time rather than later in initialize.
    target.inputToken = Utils.findRequiredViewAsType(source, R.id.input_token, "field 'inputToken'", CustomEditText.class);
    target.buttonConfirm = Utils.findRequiredView(source, R.id.button_confirm, "field 'buttonConfirm'");
  }

  @Override
  public void unbind() {
    RegistrationTokenView.ViewContainer target = this.target;
    // Unbinding is one-shot: the first call nulls the target, so any later call throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.logo = null;
    target.padding = null;
    target.inputToken = null;
    target.buttonConfirm = null;
  }
}
