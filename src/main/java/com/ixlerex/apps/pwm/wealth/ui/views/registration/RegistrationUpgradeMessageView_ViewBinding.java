/*
 * Connects the upgrade message screen's confirm button to onRegister on the target through a
 * DebouncingOnClickListener, which drops a click that arrives right after another. The button is
 * kept so unbind can remove its listener. The button id is required, and unbind throws if called a
 * second time.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.registration;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;

public class RegistrationUpgradeMessageView_ViewBinding implements Unbinder {
  private RegistrationUpgradeMessageView target;

  private View viewButtonConfirm;

  public RegistrationUpgradeMessageView_ViewBinding(
      final RegistrationUpgradeMessageView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button_confirm, "method 'onRegister'");
    viewButtonConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onRegister();
      }
    });
  }

  @Override
  public void unbind() {
    // Once target has been nulled by an earlier unbind, a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewButtonConfirm.setOnClickListener(null);
    viewButtonConfirm = null;
  }
}
