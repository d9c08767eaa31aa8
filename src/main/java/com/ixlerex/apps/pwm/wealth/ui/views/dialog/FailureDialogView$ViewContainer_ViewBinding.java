/*
 * Binds the single message text view of the failure dialog container from an inflated view and
 * clears it on unbind. The lookup throws if the id is missing or the view is not a TextView.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;

public class FailureDialogView$ViewContainer_ViewBinding implements Unbinder {
  private FailureDialogView.ViewContainer target;

  public FailureDialogView$ViewContainer_ViewBinding(FailureDialogView.ViewContainer target,
      View source) {
    this.target = target;

    target.message = Utils.findRequiredViewAsType(source, R.id.dialog_message, "field 'message'", TextView.class);
  }

  @Override
  public void unbind() {
    FailureDialogView.ViewContainer target = this.target;
    // A repeat unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message = null;
  }
}
