/*
 * Binds the message text view of the loading dialog container from an inflated view and releases
 * it on unbind. The lookup throws when the id is missing or the view is not a TextView.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;

public class LoadingDialogView$ViewContainer_ViewBinding implements Unbinder {
  private LoadingDialogView.ViewContainer target;

  public LoadingDialogView$ViewContainer_ViewBinding(LoadingDialogView.ViewContainer target,
      View source) {
    this.target = target;

    target.message = Utils.findRequiredViewAsType(source, R.id.dialog_message, "field 'message'", TextView.class);
  }

  @Override
  public void unbind() {
    LoadingDialogView.ViewContainer target = this.target;
    // target is nulled first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message = null;
  }
}
