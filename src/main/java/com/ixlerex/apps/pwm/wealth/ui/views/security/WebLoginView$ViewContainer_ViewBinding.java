/*
 * Finds the web view in the web-login layout, checks that it is a WebView and stores it in
 * WebLoginView.ViewContainer.webview. unbind nulls that field and throws IllegalStateException if
 * it is called a second time.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.security;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;

public class WebLoginView$ViewContainer_ViewBinding implements Unbinder {
  private WebLoginView.ViewContainer target;

  public WebLoginView$ViewContainer_ViewBinding(WebLoginView.ViewContainer target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    WebLoginView.ViewContainer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
