/*
 * Attaches debounced click listeners to the scan, help and back buttons of
 * RegistrationOtherDeviceView, each calling the view's method of the same role. The buttons are
 * kept so unbind can remove those listeners again. A missing id throws from the constructor, and
 * unbind throws if called a second time.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.registration;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;

/**
 * Wires scan, help and back to the view's handlers and removes the listeners on unbind.
 */
public class RegistrationOtherDeviceView_ViewBinding implements Unbinder {
  private RegistrationOtherDeviceView target;

  private View viewButtonScan;

  private View viewButtonHelp;

  private View viewButtonBack;

  public RegistrationOtherDeviceView_ViewBinding(final RegistrationOtherDeviceView target, View source) {
    this.target = target;

    View view;
    // The method name in the description goes into the exception message when the id is absent.
    view = Utils.findRequiredView(source, R.id.button_scan, "method 'onScan'");
    viewButtonScan = view;
    // Debouncing drops a second tap that lands before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onScan();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_help, "method 'onHelp'");
    viewButtonHelp = view;
    // The debounce flag is shared by all debounced listeners, so help and back taps in the same
    // moment as a scan tap are also dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onHelp();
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

    // Listeners are removed before the references are dropped; each field is null afterwards.
    viewButtonScan.setOnClickListener(null);
    viewButtonScan = null;
    viewButtonHelp.setOnClickListener(null);
    viewButtonHelp = null;
    viewButtonBack.setOnClickListener(null);
    viewButtonBack = null;
  }
}
