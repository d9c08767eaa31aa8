/*
 * Connects the layout's cancel button to RegistrationQrCodeView.onCancel. The constructor finds
 * the required view in source, keeps it and installs a debouncing click listener. unbind must be
 * called exactly once; it detaches that listener so the button no longer reaches the target.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.registration;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;

/**
 * Wires button_cancel taps to onCancel and keeps the view so unbind can detach the listener.
 */
public class RegistrationQrCodeView_ViewBinding implements Unbinder {
  private RegistrationQrCodeView target;

  /**
   * Kept only so that unbind can remove the listener; null after unbind.
   */
  private View viewButtonCancel;

  public RegistrationQrCodeView_ViewBinding(final RegistrationQrCodeView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button_cancel, "method 'onCancel'");
    viewButtonCancel = view;
    // Repeated taps are ignored until clicks are re-enabled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCancel();
      }
    });
  }

  @Override
  public void unbind() {
    RegistrationQrCodeView target = this.target;
    // A second unbind throws; the cancel listener is then removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewButtonCancel.setOnClickListener(null);
    viewButtonCancel = null;
  }
}
