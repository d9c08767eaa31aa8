/*
 * Wires the six clickable views of RegistrationBindMethodView to its handlers: cancel, the QR code
 * image and button, the token image and button, and the other-options button. The image and the
 * button for one method call distinct handler methods, and on the view side each pair leads to the
 * same observer call. Each view is stored so unbind can detach its click listener.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.registration;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;

public class RegistrationBindMethodView_ViewBinding implements Unbinder {
  private RegistrationBindMethodView target;

  private View viewButtonCancel;

  private View viewImageQrCode;

  private View viewImageToken;

  private View viewButtonQrCode;

  private View viewButtonToken;

  private View viewButtonOtherOptions;

  /**
   * Each findRequiredView throws if its id is not under source. The layout must therefore contain
   * all six ids, including button_cancel, which ViewContainer does not bind as a field.
   */
  public RegistrationBindMethodView_ViewBinding(final RegistrationBindMethodView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button_cancel, "method 'onCancel'");
    viewButtonCancel = view;
    // Every listener here is ButterKnife's debouncing click listener, which ignores clicks
    // arriving before it re-enables itself and so limits repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_qrcode, "method 'onImageQrCode'");
    viewImageQrCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onImageQrCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_token, "method 'onImageToken'");
    viewImageToken = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onImageToken();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_qrcode, "method 'onButtonQrCode'");
    viewButtonQrCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButtonQrCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_token, "method 'onButtonToken'");
    viewButtonToken = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButtonToken();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_other_options, "method 'onOtherOptions'");
    viewButtonOtherOptions = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onOtherOptions();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws here. target is only cleared after all six listeners are removed.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

    viewButtonCancel.setOnClickListener(null);
    viewButtonCancel = null;
    viewImageQrCode.setOnClickListener(null);
    viewImageQrCode = null;
    viewImageToken.setOnClickListener(null);
    viewImageToken = null;
    viewButtonQrCode.setOnClickListener(null);
    viewButtonQrCode = null;
    viewButtonToken.setOnClickListener(null);
    viewButtonToken = null;
    viewButtonOtherOptions.setOnClickListener(null);
    viewButtonOtherOptions = null;

    this.target = null;
  }
}
