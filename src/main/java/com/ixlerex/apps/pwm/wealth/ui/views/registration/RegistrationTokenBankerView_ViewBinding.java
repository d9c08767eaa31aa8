package com.ixlerex.apps.pwm.wealth.ui.views.registration;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;

/**
 * Binds cancel and confirm; the banker code screen has no help.
 */
public class RegistrationTokenBankerView_ViewBinding implements Unbinder {
  private RegistrationTokenBankerView target;

  private View viewButtonCancel;

  private View viewButtonConfirm;

  public RegistrationTokenBankerView_ViewBinding(final RegistrationTokenBankerView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button_cancel, "method 'onCancel'");
    viewButtonCancel = view;
    // Debouncing drops a second tap that lands before the first has been handled.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated call hits the check above and throws.
    target = null;

    // Listeners are removed so the buttons stop calling into the view.
    viewButtonCancel.setOnClickListener(null);
    viewButtonCancel = null;
    viewButtonConfirm.setOnClickListener(null);
    viewButtonConfirm = null;
  }
}
