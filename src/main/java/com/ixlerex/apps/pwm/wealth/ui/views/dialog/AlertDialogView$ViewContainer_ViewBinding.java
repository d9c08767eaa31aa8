/*
 * Binds the title, message and OK text views of an alert dialog container from an inflated view
 * and releases them on unbind. A missing id or a view that is not a TextView makes the lookup
 * throw, with the quoted field name in its message.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;

public class AlertDialogView$ViewContainer_ViewBinding implements Unbinder {
  private AlertDialogView.ViewContainer target;

  public AlertDialogView$ViewContainer_ViewBinding(AlertDialogView.ViewContainer target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'title'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.dialog_message, "field 'message'", TextView.class);
    target.buttonOk = Utils.findRequiredViewAsType(source, R.id.dialog_button_ok, "field 'buttonOk'", TextView.class);
  }

  @Override
  public void unbind() {
    AlertDialogView.ViewContainer target = this.target;
    // target is nulled before the fields, so any later unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.message = null;
    target.buttonOk = null;
  }
}
