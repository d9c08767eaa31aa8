/*
 * Fills TermsAndConditionsView.ViewContainer's web view and loading overlay from source by id; a
 * missing id throws. unbind clears both fields, and a second call throws.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.about;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;

public class TermsAndConditionsView$ViewContainer_ViewBinding implements Unbinder {
  private TermsAndConditionsView.ViewContainer target;

  public TermsAndConditionsView$ViewContainer_ViewBinding(TermsAndConditionsView.ViewContainer target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webview'", WebView.class);
    target.loadingView = Utils.findRequiredView(source, R.id.layout_loading, "field 'loadingView'");
  }

  @Override
  public void unbind() {
    TermsAndConditionsView.ViewContainer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.loadingView = null;
  }
}
