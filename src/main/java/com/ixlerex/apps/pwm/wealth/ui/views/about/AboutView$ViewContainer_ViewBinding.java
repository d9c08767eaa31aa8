/*
 * Wires AboutView.ViewContainer to its layout. The constructor finds each view by id in source and
 * stores it in the matching container field; findRequiredView throws if an id is absent, naming
 * the field in its message. unbind nulls those fields and drops its target reference, so it can
 * run only once.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.about;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;

public class AboutView$ViewContainer_ViewBinding implements Unbinder {
  private AboutView.ViewContainer target;

  public AboutView$ViewContainer_ViewBinding(AboutView.ViewContainer target, View source) {
    this.target = target;

    target.sectionTerms = Utils.findRequiredView(source, R.id.optionTerms, "field 'sectionTerms'");
    target.sectionLicenses = Utils.findRequiredView(source, R.id.optionLicenses, "field 'sectionLicenses'");
    target.sectionTelekurs = Utils.findRequiredView(source, R.id.optionTelekurs, "field 'sectionTelekurs'");
    target.applicationVersion = Utils.findRequiredViewAsType(source, R.id.applicationVersion, "field 'applicationVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutView.ViewContainer target = this.target;
    // A second unbind call fails here, because the target reference was already cleared by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sectionTerms = null;
    target.sectionLicenses = null;
    target.sectionTelekurs = null;
    target.applicationVersion = null;
  }
}
