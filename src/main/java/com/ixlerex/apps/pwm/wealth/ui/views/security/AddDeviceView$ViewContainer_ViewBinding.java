/*
 * Looks up each view of the add-device layout by id and assigns it to the matching public field of
 * AddDeviceView.ViewContainer, then clears those fields again on unbind. Every lookup is required,
 * so a layout lacking one of these ids fails while this binder is being built instead of leaving a
 * field null.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.security;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomTextView;

public class AddDeviceView$ViewContainer_ViewBinding implements Unbinder {
  private AddDeviceView.ViewContainer target;

  public AddDeviceView$ViewContainer_ViewBinding(AddDeviceView.ViewContainer target, View source) {
    this.target = target;

    // Typed lookups also check the class of the found view, while qrCodeProgress below is fetched
    // as a plain View and accepts any widget type.
    target.qrCodeImage = Utils.findRequiredViewAsType(source, R.id.qrcode_image, "field 'qrCodeImage'", ImageView.class);
    target.expirationTimeStamp = Utils.findRequiredViewAsType(source, R.id.expiration_times_stamp, "field 'expirationTimeStamp'", CustomTextView.class);
    target.qrCodeProgress = Utils.findRequiredView(source, R.id.qrcode_progress, "field 'qrCodeProgress'");
    target.textStep1 = Utils.findRequiredViewAsType(source, R.id.text_step_1, "field 'textStep1'", CustomTextView.class);
    target.textStep2 = Utils.findRequiredViewAsType(source, R.id.text_step_2, "field 'textStep2'", CustomTextView.class);
    target.buttonDismiss = Utils.findRequiredViewAsType(source, R.id.button_dismiss, "field 'buttonDismiss'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    AddDeviceView.ViewContainer target = this.target;
    // The target is dropped right after this check, so a second unbind on the same instance always
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qrCodeImage = null;
    target.expirationTimeStamp = null;
    target.qrCodeProgress = null;
    target.textStep1 = null;
    target.textStep2 = null;
    target.buttonDismiss = null;
  }
}
