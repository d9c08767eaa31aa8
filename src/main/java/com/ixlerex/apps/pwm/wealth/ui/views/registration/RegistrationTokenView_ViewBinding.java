/*
 * Connects the token screen's cancel, confirm and help buttons to onCancel, onConfirm and onHelp
 * on the target view. Each button gets a DebouncingOnClickListener, which drops a second click
 * that arrives right after the first. Each button is kept so unbind can detach its listener, and
 * unbind may run only once.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.registration;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;

public class RegistrationTokenView_ViewBinding implements Unbinder {
  private RegistrationTokenView target;

  private View viewButtonCancel;

  private View viewButtonConfirm;

  private View viewButtonHelp;

  /**
   * All three ids must exist in source; a missing one makes findRequiredView throw and leaves the
   * earlier buttons already wired.
   */
  public RegistrationTokenView_ViewBinding(final RegistrationTokenView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button_cancel, "method 'onCancel'");
    viewButtonCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCancel();
      }
    });
    // The same confirm button is also bound as a field in the ViewContainer, where onConfirm
    // disables it after each submission.
    view = Utils.findRequiredView(source, R.id.button_confirm, "method 'onConfirm'");
    viewButtonConfirm = view;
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
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops the anonymous classes that capture target, so the buttons no
    // longer reach the view.
    viewButtonCancel.setOnClickListener(null);
    viewButtonCancel = null;
    viewButtonConfirm.setOnClickListener(null);
    viewButtonConfirm = null;
    viewButtonHelp.setOnClickListener(null);
    viewButtonHelp = null;
  }
}
