/*
 * Looks up the username screen's root, logo, padding, username input and confirm button in the
 * source hierarchy and stores them in a RegistrationUsernameView.ViewContainer, nulling them again
 * on unbind. Each lookup is required, so a layout missing any of the five ids fails at bind time.
 * The container is held only until unbind.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.registration;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomEditText;

public class RegistrationUsernameView$ViewContainer_ViewBinding implements Unbinder {
  private RegistrationUsernameView.ViewContainer target;

  public RegistrationUsernameView$ViewContainer_ViewBinding(
      RegistrationUsernameView.ViewContainer target, View source) {
    this.target = target;

    target.root = Utils.findRequiredView(source, R.id.screen_registration_username, "field 'root'");
    target.logo = Utils.findRequiredView(source, R.id.logo, "field 'logo'");
    target.padding = Utils.findRequiredView(source, R.id.padding, "field 'padding'");
    // The input is cast to CustomEditText here, so a different view type under input_username
    // fails during binding.
    target.inputUsername = Utils.findRequiredViewAsType(source, R.id.input_username, "field 'inputUsername'", CustomEditText.class);
    target.buttonConfirm = Utils.findRequiredView(source, R.id.button_confirm, "field 'buttonConfirm'");
  }

  @Override
  public void unbind() {
    RegistrationUsernameView.ViewContainer target = this.target;
    // Unbinding is one-shot: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.logo = null;
    target.padding = null;
    target.inputUsername = null;
    target.buttonConfirm = null;
  }
}
