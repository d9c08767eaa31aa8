/*
 * Fills a LockScreenPermissionDialogView.ViewContainer with the two button TextViews, found by id
 * under a source view, and clears them again in unbind. The constructor does every lookup, so the
 * container is complete once it returns.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;

public class LockScreenPermissionDialogView$ViewContainer_ViewBinding implements Unbinder {
  private LockScreenPermissionDialogView.ViewContainer target;

  public LockScreenPermissionDialogView$ViewContainer_ViewBinding(
      LockScreenPermissionDialogView.ViewContainer target, View source) {
    this.target = target;

    // The lookup throws IllegalStateException if the id is missing or the view is not a TextView.
    // The quoted field name goes into that error message.
    target.buttonRetry = Utils.findRequiredViewAsType(source, R.id.dialog_button_cancel_sc, "field 'buttonRetry'", TextView.class);
    target.buttonSettings = Utils.findRequiredViewAsType(source, R.id.dialog_button_settings_sc, "field 'buttonSettings'", TextView.class);
  }

  @Override
  public void unbind() {
    LockScreenPermissionDialogView.ViewContainer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonRetry = null;
    target.buttonSettings = null;
  }
}
