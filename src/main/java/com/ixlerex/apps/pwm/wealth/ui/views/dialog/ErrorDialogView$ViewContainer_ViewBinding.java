/*
 * Binds the title, message and OK text views of the error dialog container from an inflated view
 * and clears them on unbind. A missing id or a wrongly typed view makes the lookup throw with the
 * field name.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;

public class ErrorDialogView$ViewContainer_ViewBinding implements Unbinder {
  private ErrorDialogView.ViewContainer target;

  public ErrorDialogView$ViewContainer_ViewBinding(ErrorDialogView.ViewContainer target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'title'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.dialog_message, "field 'message'", TextView.class);
    target.buttonOk = Utils.findRequiredViewAsType(source, R.id.dialog_button_ok, "field 'buttonOk'", TextView.class);
  }

  @Override
  public void unbind() {
    ErrorDialogView.ViewContainer target = this.target;
    // Clearing target before the fields makes a second unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.message = null;
    target.buttonOk = null;
  }
}
