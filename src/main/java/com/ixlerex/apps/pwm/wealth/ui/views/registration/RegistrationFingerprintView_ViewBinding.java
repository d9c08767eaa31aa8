/*
 * Routes clicks on button_skip and button_cancel of a RegistrationFingerprintView layout to the
 * target's onSkip and onCancel through debounced listeners. unbind detaches both listeners.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.registration;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;

public class RegistrationFingerprintView_ViewBinding implements Unbinder {
  private RegistrationFingerprintView target;

  /**
   * These two fields keep the clicked views so unbind can clear their listeners.
   */
  private View view1585;

  private View view1553;

  public RegistrationFingerprintView_ViewBinding(final RegistrationFingerprintView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent, so a layout lacking
    // either button fails at bind time.
    view = Utils.findRequiredView(source, R.id.button_skip, "method 'onSkip'");
    view1585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkip();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_cancel, "method 'onCancel'");
    view1553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  @Override
  public void unbind() {
    RegistrationFingerprintView target = this.target;
    // Nulling target first means a second unbind throws instead of dereferencing the already-null
    // view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view1585.setOnClickListener(null);
    view1585 = null;
    view1553.setOnClickListener(null);
    view1553 = null;
  }
}
