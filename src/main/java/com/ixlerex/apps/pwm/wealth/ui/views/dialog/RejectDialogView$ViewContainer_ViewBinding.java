/*
 * Fills a RejectDialogView.ViewContainer with the reject and cancel views, looked up by id under
 * the source view, and nulls them in unbind. Unlike the other dialogs, these fields are plain
 * Views, so the lookup only checks that each view is present, not its type.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;

public class RejectDialogView$ViewContainer_ViewBinding implements Unbinder {
  private RejectDialogView.ViewContainer target;

  public RejectDialogView$ViewContainer_ViewBinding(RejectDialogView.ViewContainer target,
      View source) {
    this.target = target;

    target.buttonReject = Utils.findRequiredView(source, R.id.dialog_button_reject, "field 'buttonReject'");
    target.buttonCancel = Utils.findRequiredView(source, R.id.dialog_button_cancel, "field 'buttonCancel'");
  }

  @Override
  public void unbind() {
    RejectDialogView.ViewContainer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonReject = null;
    target.buttonCancel = null;
  }
}
