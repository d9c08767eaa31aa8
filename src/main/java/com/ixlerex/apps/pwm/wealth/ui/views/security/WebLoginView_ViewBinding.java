/*
 * Connects the required cancel button of the web-login layout to WebLoginView.onCancel through a
 * DebouncingOnClickListener and keeps the button in view2131361913. unbind detaches the listener,
 * drops both references and throws if it is called twice. A layout without the cancel id makes
 * construction fail.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.security;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;

public class WebLoginView_ViewBinding implements Unbinder {
  private WebLoginView target;

  private View view2131361913;

  public WebLoginView_ViewBinding(final WebLoginView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button_cancel, "method 'onCancel'");
    view2131361913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  @Override
  public void unbind() {
    WebLoginView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listener releases its captured reference to the target view.
    view2131361913.setOnClickListener(null);
    view2131361913 = null;
  }
}
