/*
 * Wires the license TextView of a ThirdPartyLicenseViewerView.ViewContainer to the view with id
 * licence_content inside a given root. unbind later clears that reference so the container no
 * longer holds the view.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.about;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;

public class ThirdPartyLicenseViewerView$ViewContainer_ViewBinding implements Unbinder {
  private ThirdPartyLicenseViewerView.ViewContainer target;

  public ThirdPartyLicenseViewerView$ViewContainer_ViewBinding(
      ThirdPartyLicenseViewerView.ViewContainer target, View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.licence_content, "field 'content'", TextView.class);
  }

  @Override
  public void unbind() {
    ThirdPartyLicenseViewerView.ViewContainer target = this.target;
    // A binding can be cleared only once: the first unbind nulls target, so any later call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
  }
}
