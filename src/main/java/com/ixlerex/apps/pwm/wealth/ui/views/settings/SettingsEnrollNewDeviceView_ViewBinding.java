/*
 * Attaches a debouncing click listener that calls
 * SettingsEnrollNewDeviceView.onGenerateQrCodeClick to the required generate-QR-code control. The
 * control is kept in view2131362093 only so unbind can detach the listener, and unbind clears the
 * target first, so any second call throws.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.settings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;

public class SettingsEnrollNewDeviceView_ViewBinding implements Unbinder {
  private SettingsEnrollNewDeviceView target;

  private View view2131362093;

  public SettingsEnrollNewDeviceView_ViewBinding(final SettingsEnrollNewDeviceView target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.settings_enroll_generate_qr_code, "method 'onGenerateQrCodeClick'");
    view2131362093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGenerateQrCodeClick();
      }
    });
  }

  @Override
  public void unbind() {
    SettingsEnrollNewDeviceView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The listener is detached before the reference is dropped, which ends the control's link to
    // the target view.
    view2131362093.setOnClickListener(null);
    view2131362093 = null;
  }
}
