/*
 * Fills the content, error, buttonSkip and buttonCancel fields of a
 * RegistrationFingerprintView.ViewContainer by id from source. unbind nulls them again.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.registration;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomTextView;

public class RegistrationFingerprintView$ViewContainer_ViewBinding implements Unbinder {
  private RegistrationFingerprintView.ViewContainer target;

  public RegistrationFingerprintView$ViewContainer_ViewBinding(RegistrationFingerprintView.ViewContainer target, View source) {
    this.target = target;

    // content is looked up as a plain View, while the other three must be CustomTextView
    // instances, or construction throws IllegalStateException naming the field.
    target.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
    target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", CustomTextView.class);
    target.buttonSkip = Utils.findRequiredViewAsType(source, R.id.button_skip, "field 'buttonSkip'", CustomTextView.class);
    target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.button_cancel, "field 'buttonCancel'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    RegistrationFingerprintView.ViewContainer target = this.target;
    // Throws on a repeated unbind, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.error = null;
    target.buttonSkip = null;
    target.buttonCancel = null;
  }
}
