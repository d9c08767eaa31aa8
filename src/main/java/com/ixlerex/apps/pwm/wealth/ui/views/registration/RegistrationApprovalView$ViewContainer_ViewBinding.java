/*
 * Fills and clears the public view fields of RegistrationApprovalView.ViewContainer. The
 * constructor looks up each field's view under the given source view and assigns it, and unbind
 * sets all five fields back to null.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.registration;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;

public class RegistrationApprovalView$ViewContainer_ViewBinding implements Unbinder {
  private RegistrationApprovalView.ViewContainer target;

  /**
   * Each lookup throws if its id is missing from source or if the view is not of the requested
   * class. The layout under source must therefore contain all five ids with the right widget
   * types.
   */
  public RegistrationApprovalView$ViewContainer_ViewBinding(RegistrationApprovalView.ViewContainer target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.details = Utils.findRequiredViewAsType(source, R.id.details, "field 'details'", TextView.class);
    target.source = Utils.findRequiredViewAsType(source, R.id.source, "field 'source'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.activateNotifications = Utils.findRequiredViewAsType(source, R.id.check_activate_notifications, "field 'activateNotifications'", CheckBox.class);
  }

  @Override
  public void unbind() {
    // A second unbind call fails here, because the first call already cleared target.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    RegistrationApprovalView.ViewContainer target = this.target;

    target.title = null;
    target.details = null;
    target.source = null;
    target.date = null;
    target.activateNotifications = null;

    this.target = null;
  }
}
