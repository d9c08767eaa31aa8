/*
 * Binds the four widgets of AcceptTermsAndConditionsView.ViewContainer from an inflated layout and
 * releases them again on unbind. The constructor looks each widget up by id in the source view and
 * casts it where a concrete type is needed. unbind nulls the same four fields, so it pairs
 * one-to-one with construction.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.newterms;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomCheckBox;

public class AcceptTermsAndConditionsView$ViewContainer_ViewBinding implements Unbinder {
  private AcceptTermsAndConditionsView.ViewContainer target;

  public AcceptTermsAndConditionsView$ViewContainer_ViewBinding(
      AcceptTermsAndConditionsView.ViewContainer target, View source) {
    this.target = target;

    target.checkAcceptTerms = Utils.findRequiredViewAsType(source, R.id.check_accept_terms, "field 'checkAcceptTerms'", CustomCheckBox.class);
    target.buttonAcceptTerms = Utils.findRequiredView(source, R.id.button_accept_term, "field 'buttonAcceptTerms'");
    target.webview = Utils.findRequiredViewAsType(source, R.id.terms_content, "field 'webview'", WebView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'loadingView'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    AcceptTermsAndConditionsView.ViewContainer target = this.target;
    // A second unbind call throws instead of running twice. target is cleared before the fields
    // are nulled, so the check still holds on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkAcceptTerms = null;
    target.buttonAcceptTerms = null;
    target.webview = null;
    target.loadingView = null;
  }
}
