/*
 * Binds the message, later-or-close and download text views of the version-check dialog container
 * from an inflated view, and nulls them on unbind. Each lookup throws if its id is missing or the
 * view is not a TextView.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;

public class CheckVersionDialogView$ViewContainer_ViewBinding implements Unbinder {
  private CheckVersionDialogView.ViewContainer target;

  public CheckVersionDialogView$ViewContainer_ViewBinding(CheckVersionDialogView.ViewContainer target,
      View source) {
    this.target = target;

    target.message = Utils.findRequiredViewAsType(source, R.id.dialog_message, "field 'message'", TextView.class);
    // One view serves both the later and the close action; CheckVersionDialogView picks its label
    // and its callback.
    target.buttonLaterOrClose = Utils.findRequiredViewAsType(source, R.id.dialog_button_later_or_close, "field 'buttonLaterOrClose'", TextView.class);
    target.buttonDownload = Utils.findRequiredViewAsType(source, R.id.dialog_button_download, "field 'buttonDownload'", TextView.class);
  }

  @Override
  public void unbind() {
    CheckVersionDialogView.ViewContainer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message = null;
    target.buttonLaterOrClose = null;
    target.buttonDownload = null;
  }
}
