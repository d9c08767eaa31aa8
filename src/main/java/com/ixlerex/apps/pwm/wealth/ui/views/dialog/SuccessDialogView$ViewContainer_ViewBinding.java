/*
 * Fills a SuccessDialogView.ViewContainer with its message TextView, looked up by id under the
 * source view, and nulls it in unbind. A second unbind throws IllegalStateException because target
 * is already null.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;

public class SuccessDialogView$ViewContainer_ViewBinding implements Unbinder {
  private SuccessDialogView.ViewContainer target;

  public SuccessDialogView$ViewContainer_ViewBinding(SuccessDialogView.ViewContainer target,
      View source) {
    this.target = target;

    target.message = Utils.findRequiredViewAsType(source, R.id.dialog_message, "field 'message'", TextView.class);
  }

  @Override
  public void unbind() {
    SuccessDialogView.ViewContainer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message = null;
  }
}
