/*
 * Hooks the dismiss button of the add-device layout to AddDeviceView.onSkip through a debouncing
 * click listener, and keeps the button in view2131361935 so unbind can detach that listener. The
 * button id is required, so a layout without it fails when this binder is built, and unbind throws
 * on a second call.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.security;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;

public class AddDeviceView_ViewBinding implements Unbinder {
  private AddDeviceView target;

  private View view2131361935;

  public AddDeviceView_ViewBinding(final AddDeviceView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button_dismiss, "method 'onSkip'");
    view2131361935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkip();
      }
    });
  }

  @Override
  public void unbind() {
    AddDeviceView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener drops the anonymous listener's captured reference to the target view.
    view2131361935.setOnClickListener(null);
    view2131361935 = null;
  }
}
