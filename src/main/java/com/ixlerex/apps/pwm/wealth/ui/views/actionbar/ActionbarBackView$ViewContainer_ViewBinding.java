/*
 * Connects the five views of an ActionbarBackView.ViewContainer to views in a given root, found by
 * id and cast to each field's declared type. unbind releases all five and marks the binding as
 * used up.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.actionbar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;

public class ActionbarBackView$ViewContainer_ViewBinding implements Unbinder {
  private ActionbarBackView.ViewContainer target;

  public ActionbarBackView$ViewContainer_ViewBinding(ActionbarBackView.ViewContainer target,
      View source) {
    this.target = target;

    // Each lookup requires a view with the named id; ButterKnife's Utils throws if the view is
    // absent or of the wrong type, and names the field in its message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
    target.buttonBack = Utils.findRequiredViewAsType(source, R.id.button_back, "field 'buttonBack'", ImageView.class);
    target.buttonLogo = Utils.findRequiredViewAsType(source, R.id.button_logo, "field 'buttonLogo'", ImageView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.action_bar_background, "field 'background'", ImageView.class);
  }

  @Override
  public void unbind() {
    ActionbarBackView.ViewContainer target = this.target;
    // Because target is cleared before the fields, a second unbind call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subtitle = null;
    target.buttonBack = null;
    target.buttonLogo = null;
    target.background = null;
  }
}
