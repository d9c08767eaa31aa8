/*
 * Connects the add_device view to SecurityView.onAdd through a debouncing listener found by a
 * required lookup. That listener is removed on the single allowed unbind. The container binding
 * also binds add_device as the addDevice field, so both bindings refer to the same view.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.security;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;

/**
 * Wires add_device taps to onAdd and keeps the view so unbind can detach the listener.
 */
public class SecurityView_ViewBinding implements Unbinder {
  private SecurityView target;

  /**
   * Cleared by unbind once its listener is detached.
   */
  private View viewAddDevice;

  public SecurityView_ViewBinding(final SecurityView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.add_device, "method 'onAdd'");
    viewAddDevice = view;
    // Repeated taps are ignored until clicks are re-enabled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAdd();
      }
    });
  }

  @Override
  public void unbind() {
    SecurityView target = this.target;
    // A second unbind throws; the add listener is then removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewAddDevice.setOnClickListener(null);
    viewAddDevice = null;
  }
}
