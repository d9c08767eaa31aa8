/*
 * Connects the title, subtitle, menu and logo buttons and the background image of an
 * ActionbarNavigationView.ViewContainer to views found by id in a given root. unbind releases all
 * five.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.actionbar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;

public class ActionbarNavigationView$ViewContainer_ViewBinding implements Unbinder {
  private ActionbarNavigationView.ViewContainer target;

  public ActionbarNavigationView$ViewContainer_ViewBinding(
      ActionbarNavigationView.ViewContainer target, View source) {
    this.target = target;

    // These lookups are required: if any id is missing from the root, or the view is not of the
    // stated type, the constructor throws and names the field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
    target.buttonMenu = Utils.findRequiredViewAsType(source, R.id.button_menu, "field 'buttonMenu'", ImageView.class);
    target.buttonLogo = Utils.findRequiredViewAsType(source, R.id.button_logo, "field 'buttonLogo'", ImageView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.action_bar_background, "field 'background'", ImageView.class);
  }

  @Override
  public void unbind() {
    ActionbarNavigationView.ViewContainer target = this.target;
    // Clearing the stored target first makes the binding single-use, so another unbind call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subtitle = null;
    target.buttonMenu = null;
    target.buttonLogo = null;
    target.background = null;
  }
}
