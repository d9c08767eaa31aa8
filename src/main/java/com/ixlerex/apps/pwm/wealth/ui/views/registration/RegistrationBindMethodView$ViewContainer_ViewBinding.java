/*
 * Assigns the nine public view fields of RegistrationBindMethodView.ViewContainer from a source
 * view and clears them again on unbind. The description and both text buttons are looked up as
 * CustomTextView; the remaining six are plain views.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.registration;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomTextView;

public class RegistrationBindMethodView$ViewContainer_ViewBinding implements Unbinder {
  private RegistrationBindMethodView.ViewContainer target;

  /**
   * Every lookup throws if its id is missing from source. The typed lookups also throw if the view
   * is not a CustomTextView, so construction stops at the first mismatch in field order.
   */
  public RegistrationBindMethodView$ViewContainer_ViewBinding(RegistrationBindMethodView.ViewContainer target, View source) {
    this.target = target;

    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", CustomTextView.class);
    target.sectionQrcode = Utils.findRequiredView(source, R.id.section_qrcode, "field 'sectionQrcode'");
    target.sectionToken = Utils.findRequiredView(source, R.id.section_token, "field 'sectionToken'");
    target.sectionOr = Utils.findRequiredView(source, R.id.section_or, "field 'sectionOr'");
    target.buttonToken = Utils.findRequiredViewAsType(source, R.id.button_token, "field 'buttonToken'", CustomTextView.class);
    target.buttonQrCode = Utils.findRequiredViewAsType(source, R.id.button_qrcode, "field 'buttonQrCode'", CustomTextView.class);
    target.imageToken = Utils.findRequiredView(source, R.id.image_token, "field 'imageToken'");
    target.imageQrCode = Utils.findRequiredView(source, R.id.image_qrcode, "field 'imageQrCode'");
    target.buttonOtherOptions = Utils.findRequiredView(source, R.id.button_other_options, "field 'buttonOtherOptions'");
  }

  @Override
  public void unbind() {
    // target is read and set to null before the fields are cleared, so a second unbind call hits
    // the check and throws.
    RegistrationBindMethodView.ViewContainer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.description = null;
    target.sectionQrcode = null;
    target.sectionToken = null;
    target.sectionOr = null;
    target.buttonToken = null;
    target.buttonQrCode = null;
    target.imageToken = null;
    target.imageQrCode = null;
    target.buttonOtherOptions = null;
  }
}
