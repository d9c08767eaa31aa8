/*
 * Connects the back button of RegistrationHelpTokenView to its onBack method through a debounced
 * listener, and undoes that on unbind. The constructor looks the button up in the inflated source
 * view and keeps it, because unbind must reach the same view to remove the listener; unbind works
 * only once.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.registration;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;

/**
 * Wires button_back taps to onBack and keeps the view so unbind can detach the listener.
 */
public class RegistrationHelpTokenView_ViewBinding implements Unbinder {
  private RegistrationHelpTokenView target;

  /**
   * Kept only for unbind, which detaches its listener and then drops the reference.
   */
  private View view1549;

  public RegistrationHelpTokenView_ViewBinding(final RegistrationHelpTokenView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button_back, "method 'onBack'");
    view1549 = view;
    // Repeated taps are ignored until clicks are re-enabled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    RegistrationHelpTokenView target = this.target;
    // A second unbind throws; the back button listener is then removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view1549.setOnClickListener(null);
    view1549 = null;
  }
}
