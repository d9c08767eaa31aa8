/*
 * Fills a SelectImageDialogView.ViewContainer with the photo library, take photo and cancel
 * TextViews, looked up by id under the source view. unbind nulls all three, so the container no
 * longer refers to them.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;

public class SelectImageDialogView$ViewContainer_ViewBinding implements Unbinder {
  private SelectImageDialogView.ViewContainer target;

  public SelectImageDialogView$ViewContainer_ViewBinding(SelectImageDialogView.ViewContainer target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field when the id is missing or
    // the view is not a TextView, so a bad layout fails at bind time.
    target.buttonPhotoLibrary = Utils.findRequiredViewAsType(source, R.id.dialog_button_photo_library, "field 'buttonPhotoLibrary'", TextView.class);
    target.buttonTakePhoto = Utils.findRequiredViewAsType(source, R.id.dialog_button_take_photo, "field 'buttonTakePhoto'", TextView.class);
    target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.dialog_button_cancel, "field 'buttonCancel'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectImageDialogView.ViewContainer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonPhotoLibrary = null;
    target.buttonTakePhoto = null;
    target.buttonCancel = null;
  }
}
