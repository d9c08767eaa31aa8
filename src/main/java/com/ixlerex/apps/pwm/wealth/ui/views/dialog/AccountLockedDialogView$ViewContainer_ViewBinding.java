/*
 * Fills the three text views of an account-locked dialog container from an inflated view and
 * clears them again on unbind. Each lookup goes through Utils.findRequiredViewAsType, which throws
 * if the id is absent or the view is not a TextView, and puts the quoted field name in its
 * message.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;

public class AccountLockedDialogView$ViewContainer_ViewBinding implements Unbinder {
  private AccountLockedDialogView.ViewContainer target;

  public AccountLockedDialogView$ViewContainer_ViewBinding(AccountLockedDialogView.ViewContainer target, View source) {
    this.target = target;

    // buttonRetry is tied to the cancel id and buttonSettings to the call id, so these ids decide
    // which observer method each tap fires.
    target.buttonRetry = Utils.findRequiredViewAsType(source, R.id.dialog_button_cancel_al, "field 'buttonRetry'", TextView.class);
    target.buttonSettings = Utils.findRequiredViewAsType(source, R.id.dialog_button_call_al, "field 'buttonSettings'", TextView.class);
    target.dialogMessage = Utils.findRequiredViewAsType(source, R.id.dialog_message_al, "field 'dialogMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountLockedDialogView.ViewContainer target = this.target;
    // The first unbind nulls target, so any second call throws here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonRetry = null;
    target.buttonSettings = null;
    target.dialogMessage = null;
  }
}
