/*
 * Binds the fingerprint section and its check icon from an inflated source view into a
 * SettingsLoginView.ViewContainer, and clears both fields again on unbind. findRequiredView throws
 * if either id is missing, so the layout must contain both views.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.settings;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;

public class SettingsLoginView$ViewContainer_ViewBinding implements Unbinder {
  private SettingsLoginView.ViewContainer target;

  public SettingsLoginView$ViewContainer_ViewBinding(SettingsLoginView.ViewContainer target,
      View source) {
    this.target = target;

    target.fingerprintSection = Utils.findRequiredView(source, R.id.fingerprint_section, "field 'fingerprintSection'");
    target.checkFingerprint = Utils.findRequiredViewAsType(source, R.id.check_fingerprint, "field 'checkFingerprint'", ImageView.class);
  }

  @Override
  public void unbind() {
    SettingsLoginView.ViewContainer target = this.target;
    // A second unbind fails here. The target reference is dropped before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fingerprintSection = null;
    target.checkFingerprint = null;
  }
}
