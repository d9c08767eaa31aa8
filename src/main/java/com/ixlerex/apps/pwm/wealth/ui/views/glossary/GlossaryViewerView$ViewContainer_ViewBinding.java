/*
 * Binds the glossary viewer's web view and loading layout into a GlossaryViewerView.ViewContainer.
 * The required lookups throw if either view is missing or the web view has the wrong type. unbind
 * clears both fields and the target.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.glossary;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;

public class GlossaryViewerView$ViewContainer_ViewBinding implements Unbinder {
  private GlossaryViewerView.ViewContainer target;

  public GlossaryViewerView$ViewContainer_ViewBinding(GlossaryViewerView.ViewContainer target,
      View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webview'", WebView.class);
    target.loadingView = Utils.findRequiredView(source, R.id.layout_loading, "field 'loadingView'");
  }

  @Override
  public void unbind() {
    GlossaryViewerView.ViewContainer target = this.target;
    // Only the first unbind succeeds; later calls throw because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.loadingView = null;
  }
}
