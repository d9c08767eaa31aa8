/*
 * Fills a RemoveDeviceDialogView.ViewContainer with its cancel and yes TextViews, looked up by id
 * under the source view, and releases them in unbind.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;

public class RemoveDeviceDialogView$ViewContainer_ViewBinding implements Unbinder {
  private RemoveDeviceDialogView.ViewContainer target;

  public RemoveDeviceDialogView$ViewContainer_ViewBinding(RemoveDeviceDialogView.ViewContainer target,
      View source) {
    this.target = target;

    target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.dialog_button_cancel, "field 'buttonCancel'", TextView.class);
    target.buttonYes = Utils.findRequiredViewAsType(source, R.id.dialog_button_yes, "field 'buttonYes'", TextView.class);
  }

  @Override
  public void unbind() {
    RemoveDeviceDialogView.ViewContainer target = this.target;
    // The first unbind nulls target, so a second call reaches this check and throws instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonCancel = null;
    target.buttonYes = null;
  }
}
