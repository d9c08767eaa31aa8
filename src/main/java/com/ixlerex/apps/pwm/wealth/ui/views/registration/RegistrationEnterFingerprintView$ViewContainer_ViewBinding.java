/*
 * Fills the four public fields of a RegistrationEnterFingerprintView.ViewContainer from views
 * found by id under source. unbind later sets those fields back to null, so the container stops
 * holding the views.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.registration;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomTextView;

public class RegistrationEnterFingerprintView$ViewContainer_ViewBinding implements Unbinder {
  private RegistrationEnterFingerprintView.ViewContainer target;

  public RegistrationEnterFingerprintView$ViewContainer_ViewBinding(RegistrationEnterFingerprintView.ViewContainer target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException carrying the quoted field description if the id is
    // absent; the AsType form also rejects a view of the wrong class.
    target.sectionLocation = Utils.findRequiredView(source, R.id.section_location, "field 'sectionLocation'");
    target.buttonSkip = Utils.findRequiredView(source, R.id.button_skip, "field 'buttonSkip'");
    target.error = Utils.findRequiredViewAsType(source, R.id.error, "field 'error'", CustomTextView.class);
    target.textLocation = Utils.findRequiredViewAsType(source, R.id.text_location, "field 'textLocation'", TextView.class);
  }

  @Override
  public void unbind() {
    RegistrationEnterFingerprintView.ViewContainer target = this.target;
    // Clearing target before touching the fields makes a second unbind fail here rather than
    // repeat the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sectionLocation = null;
    target.buttonSkip = null;
    target.error = null;
    target.textLocation = null;
  }
}
