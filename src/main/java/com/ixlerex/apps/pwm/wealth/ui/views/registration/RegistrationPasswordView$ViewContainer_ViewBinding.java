/*
 * Fills the fields of a RegistrationPasswordView.ViewContainer from the inflated password layout:
 * root, logo and padding for the keyboard check, the title, the password input and the confirm
 * button. Unbind nulls all six, so the container keeps no view after the screen is released.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.registration;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomEditText;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomTextView;

/**
 * Binds the password screen's container fields and clears them on unbind.
 */
public class RegistrationPasswordView$ViewContainer_ViewBinding implements Unbinder {
  private RegistrationPasswordView.ViewContainer target;

  public RegistrationPasswordView$ViewContainer_ViewBinding(
      RegistrationPasswordView.ViewContainer target, View source) {
    // Stored so unbind can reach the container; nulling it makes a repeated unbind fail.
    this.target = target;

    // Each lookup throws if its id is missing, so no field stays null after construction.
    target.root = Utils.findRequiredView(source, R.id.screen_registration_password, "field 'root'");
    target.logo = Utils.findRequiredView(source, R.id.logo, "field 'logo'");
    target.padding = Utils.findRequiredView(source, R.id.padding, "field 'padding'");
    // The title and input are cast to the app's custom widgets; a view of another type throws,
    // naming the field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", CustomTextView.class);
    target.inputPassword = Utils.findRequiredViewAsType(source, R.id.input_password, "field 'inputPassword'", CustomEditText.class);
    target.buttonConfirm = Utils.findRequiredView(source, R.id.button_confirm, "field 'buttonConfirm'");
  }

  @Override
  public void unbind() {
    RegistrationPasswordView.ViewContainer target = this.target;
    // A repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.logo = null;
    target.padding = null;
    target.title = null;
    target.inputPassword = null;
    target.buttonConfirm = null;
  }
}
