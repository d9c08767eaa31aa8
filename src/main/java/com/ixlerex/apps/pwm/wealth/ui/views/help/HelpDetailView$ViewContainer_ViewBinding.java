/*
 * Finds the web view and loading view in an inflated layout and stores them on a
 * HelpDetailView.ViewContainer, then nulls them again in unbind. The constructor fills the fields
 * and unbind clears them.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.help;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;

public class HelpDetailView$ViewContainer_ViewBinding implements Unbinder {
  private HelpDetailView.ViewContainer target;

  @UiThread
  public HelpDetailView$ViewContainer_ViewBinding(HelpDetailView.ViewContainer target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webview'", WebView.class);
    target.loadingView = Utils.findRequiredView(source, R.id.layout_loading, "field 'loadingView'");
  }

  @Override
  public void unbind() {
    HelpDetailView.ViewContainer target = this.target;
    // Clearing target first makes a second unbind throw, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.loadingView = null;
  }
}
