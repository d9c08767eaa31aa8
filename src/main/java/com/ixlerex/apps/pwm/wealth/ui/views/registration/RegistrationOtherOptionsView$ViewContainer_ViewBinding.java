/*
 * Looks up the registered-device and emergency buttons in the inflated layout and stores them in
 * the RegistrationOtherOptionsView.ViewContainer, which the view then hides by option. Unbind
 * nulls both fields, so the container keeps no view after the screen is released.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.registration;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;

/**
 * Binds both option buttons from the inflated layout and clears them on unbind.
 */
public class RegistrationOtherOptionsView$ViewContainer_ViewBinding implements Unbinder {
  private RegistrationOtherOptionsView.ViewContainer target;

  public RegistrationOtherOptionsView$ViewContainer_ViewBinding(RegistrationOtherOptionsView.ViewContainer target, View source) {
    // Kept so unbind can reach the container; nulling it is what makes a repeated unbind fail.
    this.target = target;

    // Throws if an id is missing from the layout.
    target.buttonRegisteredDevice = Utils.findRequiredView(source, R.id.button_registeredDevice, "field 'buttonRegisteredDevice'");
    target.buttonEmergency = Utils.findRequiredView(source, R.id.button_emergency, "field 'buttonEmergency'");
  }

  @Override
  public void unbind() {
    RegistrationOtherOptionsView.ViewContainer target = this.target;
    // A second unbind throws, because the target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonRegisteredDevice = null;
    target.buttonEmergency = null;
  }
}
