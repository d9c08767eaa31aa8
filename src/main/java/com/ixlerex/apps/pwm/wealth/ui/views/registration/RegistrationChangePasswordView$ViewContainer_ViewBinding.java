/*
 * Looks up the six public view fields of RegistrationChangePasswordView.ViewContainer under a
 * source view and nulls them on unbind. The root field is bound to the view that carries the
 * screen's own id.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.registration;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomEditText;

public class RegistrationChangePasswordView$ViewContainer_ViewBinding implements Unbinder {
  private RegistrationChangePasswordView.ViewContainer target;

  public RegistrationChangePasswordView$ViewContainer_ViewBinding(RegistrationChangePasswordView.ViewContainer target, View source) {
    this.target = target;

    // source must be, or contain, the view with id screen_registration_change_password.
    // findRequiredView throws otherwise, as it does for every other id here.
    target.root = Utils.findRequiredView(source, R.id.screen_registration_change_password, "field 'root'");
    target.logo = Utils.findRequiredView(source, R.id.logo, "field 'logo'");
    target.inputNewPassword = Utils.findRequiredViewAsType(source, R.id.input_new_password, "field 'inputNewPassword'", CustomEditText.class);
    target.inputConfirmationPassword = Utils.findRequiredViewAsType(source, R.id.input_confirmation_password, "field 'inputConfirmationPassword'", CustomEditText.class);
    target.rules = Utils.findRequiredView(source, R.id.rules, "field 'rules'");
    target.buttonConfirm = Utils.findRequiredView(source, R.id.button_confirm, "field 'buttonConfirm'");
  }

  @Override
  public void unbind() {
    // target is cleared before the fields, so unbind can run only once.
    RegistrationChangePasswordView.ViewContainer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.logo = null;
    target.inputNewPassword = null;
    target.inputConfirmationPassword = null;
    target.rules = null;
    target.buttonConfirm = null;
  }
}
