/*
 * Fills every field of a RegistrationLoginView.ViewContainer from the inflated login layout: the
 * root, logo and padding used by the keyboard check, the two inputs, the two check boxes, the
 * location text and the login button. Unbind nulls them all in the same order, so afterwards the
 * container holds no view and every field reads null.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.registration;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomCheckBox;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomEditText;

/**
 * Binds the login screen's container fields and clears them on unbind.
 */
public class RegistrationLoginView$ViewContainer_ViewBinding implements Unbinder {
  private RegistrationLoginView.ViewContainer target;

  public RegistrationLoginView$ViewContainer_ViewBinding(
      RegistrationLoginView.ViewContainer target, View source) {
    // Stored so unbind can reach the same container; it is also the flag that makes a second
    // unbind fail.
    this.target = target;

    // Each lookup throws if its id is missing, or its view has the wrong type.
    target.root = Utils.findRequiredView(source, R.id.screen_login, "field 'root'");
    target.logo = Utils.findRequiredView(source, R.id.logo, "field 'logo'");
    target.padding = Utils.findRequiredView(source, R.id.padding, "field 'padding'");
    target.inputUsername = Utils.findRequiredViewAsType(source, R.id.input_username, "field 'inputUsername'", CustomEditText.class);
    target.inputPassword = Utils.findRequiredViewAsType(source, R.id.input_password, "field 'inputPassword'", CustomEditText.class);
    target.rememberMe = Utils.findRequiredViewAsType(source, R.id.remember_me, "field 'rememberMe'", CustomCheckBox.class);
    target.registerFingerprint = Utils.findRequiredViewAsType(source, R.id.register_fingerprint, "field 'registerFingerprint'", CustomCheckBox.class);
    target.textLocation = Utils.findRequiredViewAsType(source, R.id.text_location, "field 'textLocation'", TextView.class);
    // buttonLogin is kept as a plain View, which is enough because the login view only toggles its
    // enabled state.
    target.buttonLogin = Utils.findRequiredView(source, R.id.button_login, "field 'buttonLogin'");
  }

  @Override
  public void unbind() {
    RegistrationLoginView.ViewContainer target = this.target;
    // A repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing uses the local copy taken above, since the field was already nulled.
    target.root = null;
    target.logo = null;
    target.padding = null;
    target.inputUsername = null;
    target.inputPassword = null;
    target.rememberMe = null;
    target.registerFingerprint = null;
    target.textLocation = null;
    target.buttonLogin = null;
  }
}
