/*
 * Binds the single view of RegistrationQrCodeView.ViewContainer. The constructor looks up the
 * FrameLayout in the inflated source and stores it in the container's field. unbind later clears
 * that field, so it must run exactly once, after the hierarchy is no longer used.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.registration;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;

/**
 * Fills the scanner container from the inflated layout and clears it on unbind.
 */
public class RegistrationQrCodeView$ViewContainer_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; the null check in unbind relies on
   * that.
   */
  private RegistrationQrCodeView.ViewContainer target;

  public RegistrationQrCodeView$ViewContainer_ViewBinding(RegistrationQrCodeView.ViewContainer target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a FrameLayout.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    RegistrationQrCodeView.ViewContainer target = this.target;
    // A second unbind throws, because the target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
  }
}
