/*
 * Binds the cancel and yes text views of the clear-conversation dialog container from an inflated
 * view and clears them on unbind. A lookup throws when an id is missing or its view is not a
 * TextView.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;

public class ClearConversationDialogView$ViewContainer_ViewBinding implements Unbinder {
  private ClearConversationDialogView.ViewContainer target;

  public ClearConversationDialogView$ViewContainer_ViewBinding(
      ClearConversationDialogView.ViewContainer target, View source) {
    this.target = target;

    target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.dialog_button_cancel, "field 'buttonCancel'", TextView.class);
    target.buttonYes = Utils.findRequiredViewAsType(source, R.id.dialog_button_yes, "field 'buttonYes'", TextView.class);
  }

  @Override
  public void unbind() {
    ClearConversationDialogView.ViewContainer target = this.target;
    // target doubles as the bound flag: null means the bindings are already cleared, so a repeat
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonCancel = null;
    target.buttonYes = null;
  }
}
