/*
 * Attaches debounced click listeners to the registered-device, emergency and back buttons of
 * RegistrationOtherOptionsView, and keeps the three buttons so unbind can remove the same
 * listeners. Listeners are set even on buttons the view later hides; a hidden button simply
 * receives no taps. A missing id throws from the constructor, and a second unbind throws.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.registration;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;

/**
 * Wires the two option buttons and back to the view's handlers and removes the listeners on
 * unbind.
 */
public class RegistrationOtherOptionsView_ViewBinding implements Unbinder {
  private RegistrationOtherOptionsView target;

  private View viewButtonRegisteredDevice;

  private View viewButtonEmergency;

  private View viewButtonBack;

  public RegistrationOtherOptionsView_ViewBinding(final RegistrationOtherOptionsView target, View source) {
    this.target = target;

    View view;
    // The description names the target method in the exception message if the id is absent.
    view = Utils.findRequiredView(source, R.id.button_registeredDevice, "method 'onRegisteredDevice'");
    viewButtonRegisteredDevice = view;
    // Debouncing drops a second tap that lands before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRegisteredDevice();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_emergency, "method 'onEmergency'");
    viewButtonEmergency = view;
    // Because the debounce state is shared, a tap on any other debounced button in the same moment
    // is dropped as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onEmergency();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_back, "method 'onBack'");
    viewButtonBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated call hits the check above and throws.
    target = null;

    // Each listener is detached before its field is nulled, so no button keeps calling the
    // released view.
    viewButtonRegisteredDevice.setOnClickListener(null);
    viewButtonRegisteredDevice = null;
    viewButtonEmergency.setOnClickListener(null);
    viewButtonEmergency = null;
    viewButtonBack.setOnClickListener(null);
    viewButtonBack = null;
  }
}
