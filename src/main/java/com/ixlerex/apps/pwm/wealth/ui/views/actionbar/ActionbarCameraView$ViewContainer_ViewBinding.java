/*
 * Connects the cancel and send text buttons and the background image of an
 * ActionbarCameraView.ViewContainer to views found by id in a given root. unbind clears all three,
 * so the container drops them.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.actionbar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;

public class ActionbarCameraView$ViewContainer_ViewBinding implements Unbinder {
  private ActionbarCameraView.ViewContainer target;

  public ActionbarCameraView$ViewContainer_ViewBinding(ActionbarCameraView.ViewContainer target,
      View source) {
    this.target = target;

    target.buttonCancel = Utils.findRequiredViewAsType(source, R.id.button_cancel, "field 'buttonCancel'", TextView.class);
    target.buttonSend = Utils.findRequiredViewAsType(source, R.id.button_send, "field 'buttonSend'", TextView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.action_bar_background, "field 'background'", ImageView.class);
  }

  @Override
  public void unbind() {
    ActionbarCameraView.ViewContainer target = this.target;
    // The first unbind nulls target, so any later call throws here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonCancel = null;
    target.buttonSend = null;
    target.background = null;
  }
}
