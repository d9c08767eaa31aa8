/*
 * Connects the cancel and confirm buttons of RegistrationChangePasswordView to onCancel and
 * onConfirm through debouncing click listeners. Both views are kept so unbind can detach their
 * listeners.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.registration;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;

public class RegistrationChangePasswordView_ViewBinding implements Unbinder {
  private RegistrationChangePasswordView target;

  private View viewButtonCancel;

  private View viewButtonConfirm;

  public RegistrationChangePasswordView_ViewBinding(final RegistrationChangePasswordView target, View source) {
    this.target = target;

    View view;
    // A missing button_cancel or button_confirm id under source makes construction throw.
    view = Utils.findRequiredView(source, R.id.button_cancel, "method 'onCancel'");
    viewButtonCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_confirm, "method 'onConfirm'");
    viewButtonConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the listeners are removed, so a second unbind throws at the check.
    this.target = null;

    viewButtonCancel.setOnClickListener(null);
    viewButtonCancel = null;
    viewButtonConfirm.setOnClickListener(null);
    viewButtonConfirm = null;
  }
}
