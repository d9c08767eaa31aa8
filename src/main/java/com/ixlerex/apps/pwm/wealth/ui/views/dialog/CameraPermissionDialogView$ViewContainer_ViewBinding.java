/*
 * Binds the cancel and settings text views of the camera-permission dialog container from an
 * inflated view and clears them on unbind. A missing id or a view that is not a TextView makes the
 * lookup throw.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;

public class CameraPermissionDialogView$ViewContainer_ViewBinding implements Unbinder {
  private CameraPermissionDialogView.ViewContainer target;

  public CameraPermissionDialogView$ViewContainer_ViewBinding(CameraPermissionDialogView.ViewContainer target,
      View source) {
    this.target = target;

    target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.dialog_button_cancel, "field 'buttonCancel'", TextView.class);
    target.buttonSettings = Utils.findRequiredViewAsType(source, R.id.dialog_button_settings, "field 'buttonSettings'", TextView.class);
  }

  @Override
  public void unbind() {
    CameraPermissionDialogView.ViewContainer target = this.target;
    // Guards against a double unbind: the first call nulls target, so a second one finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonCancel = null;
    target.buttonSettings = null;
  }
}
