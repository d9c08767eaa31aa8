/*
 * Attaches debounced click listeners for cancel, confirm and help, each calling the matching
 * method of RegistrationPasswordView, and keeps the three buttons so unbind can remove the
 * listeners set here. A missing id throws from the constructor and leaves listeners already set on
 * the earlier buttons. A second unbind throws.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.registration;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;

/**
 * Connects cancel, confirm and help to the password view and removes the listeners on unbind.
 */
public class RegistrationPasswordView_ViewBinding implements Unbinder {
  private RegistrationPasswordView target;

  private View viewButtonCancel;

  private View viewButtonConfirm;

  private View viewButtonHelp;

  public RegistrationPasswordView_ViewBinding(final RegistrationPasswordView target, View source) {
    this.target = target;

    View view;
    // The method named in the description appears in the exception message if the id is absent.
    view = Utils.findRequiredView(source, R.id.button_cancel, "method 'onCancel'");
    viewButtonCancel = view;
    // Debouncing lets one tap through and ignores any tap that arrives before it has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCancel();
      }
    });
    // Confirm click runs onConfirm, which sends the typed password.
    view = Utils.findRequiredView(source, R.id.button_confirm, "method 'onConfirm'");
    viewButtonConfirm = view;
    // The debounce flag is shared across these listeners, so a cancel tap landing in the same
    // moment as a confirm tap is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_help, "method 'onHelp'");
    viewButtonHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onHelp();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the listeners, so a second call throws at the check above.
    target = null;

    // Detaching the listeners stops the buttons from calling a released view.
    viewButtonCancel.setOnClickListener(null);
    viewButtonCancel = null;
    // Confirm's listener is removed like the others, so the password can no longer be sent through
    // this binding.
    viewButtonConfirm.setOnClickListener(null);
    viewButtonConfirm = null;
    viewButtonHelp.setOnClickListener(null);
    viewButtonHelp = null;
  }
}
