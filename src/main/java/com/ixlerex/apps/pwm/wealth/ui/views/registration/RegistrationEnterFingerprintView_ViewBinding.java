/*
 * Attaches click listeners to the text_location, button_cancel and button_skip views of a
 * RegistrationEnterFingerprintView layout, routing them to onChangeCountry, onCancel and onSkip on
 * the target. unbind detaches all three listeners. Binding fails at construction if any of the
 * three ids is missing.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.registration;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;

public class RegistrationEnterFingerprintView_ViewBinding implements Unbinder {
  private RegistrationEnterFingerprintView target;

  /**
   * Each of these fields keeps one clicked view so unbind can remove its listener; all three are
   * null after unbind.
   */
  private View view2123;

  private View view1553;

  private View view1585;

  public RegistrationEnterFingerprintView_ViewBinding(final RegistrationEnterFingerprintView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.text_location, "method 'onChangeCountry'");
    view2123 = view;
    // DebouncingOnClickListener drops further clicks that arrive in quick succession, so a rapid
    // double tap reaches onChangeCountry once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeCountry();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_cancel, "method 'onCancel'");
    view1553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_skip, "method 'onSkip'");
    view1585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkip();
      }
    });
  }

  @Override
  public void unbind() {
    RegistrationEnterFingerprintView target = this.target;
    // A second unbind throws here, before the view fields are dereferenced, since they are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2123.setOnClickListener(null);
    view2123 = null;
    view1553.setOnClickListener(null);
    view1553 = null;
    view1585.setOnClickListener(null);
    view1585 = null;
  }
}
