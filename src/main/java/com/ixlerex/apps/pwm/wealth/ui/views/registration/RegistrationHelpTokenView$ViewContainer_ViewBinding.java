/*
 * Connects a ViewContainer to its inflated layout. The constructor looks up the required text view
 * and assigns it to the container, and unbind must be called exactly once afterwards to drop both
 * the container and the view reference.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.registration;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomTextView;

/**
 * Fills helpContent from the inflated layout and clears it on unbind.
 */
public class RegistrationHelpTokenView$ViewContainer_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; null marks the binding as already used up.
   */
  private RegistrationHelpTokenView.ViewContainer target;

  public RegistrationHelpTokenView$ViewContainer_ViewBinding(RegistrationHelpTokenView.ViewContainer target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a CustomTextView.
    target.helpContent = Utils.findRequiredViewAsType(source, R.id.registration_more_help_content, "field 'helpContent'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    RegistrationHelpTokenView.ViewContainer target = this.target;
    // A second unbind throws, because the target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the view reference so the layout is not held through the container once unbound.
    target.helpContent = null;
  }
}
