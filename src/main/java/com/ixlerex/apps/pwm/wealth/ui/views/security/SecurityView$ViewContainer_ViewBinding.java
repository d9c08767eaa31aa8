/*
 * Fills the seven fields of SecurityView.ViewContainer from the inflated security screen and
 * clears them again. The constructor must run before SecurityView uses any of its ui fields,
 * because each one is set here by a required lookup. unbind nulls every field it set, so
 * SecurityView code that runs after unbind fails with a NullPointerException.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.security;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomScrollView;

/**
 * Binds the scroll content, both list containers, the add button and the two loaders, and clears
 * them on unbind.
 */
public class SecurityView$ViewContainer_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; the null check in unbind relies on it.
   */
  private SecurityView.ViewContainer target;

  public SecurityView$ViewContainer_ViewBinding(SecurityView.ViewContainer target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing, or its view has the wrong type.
    target.content = Utils.findRequiredViewAsType(source, R.id.security_content, "field 'content'", CustomScrollView.class);
    target.deviceContainer = Utils.findRequiredViewAsType(source, R.id.device_container, "field 'deviceContainer'", LinearLayout.class);
    // addDevice, sectionAccessRequests, loadingMore and layoutLoading are only shown, hidden or
    // clicked, so they are looked up as plain Views without a type check.
    target.addDevice = Utils.findRequiredView(source, R.id.add_device, "field 'addDevice'");
    target.sectionAccessRequests = Utils.findRequiredView(source, R.id.section_access_requests, "field 'sectionAccessRequests'");
    target.accessRequestContainer = Utils.findRequiredViewAsType(source, R.id.access_request_container, "field 'accessRequestContainer'", LinearLayout.class);
    target.loadingMore = Utils.findRequiredView(source, R.id.loading_more, "field 'loadingMore'");
    target.layoutLoading = Utils.findRequiredView(source, R.id.layout_loading, "field 'layoutLoading'");
  }

  @Override
  public void unbind() {
    SecurityView.ViewContainer target = this.target;
    // A repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.deviceContainer = null;
    target.addDevice = null;
    target.sectionAccessRequests = null;
    target.accessRequestContainer = null;
    target.loadingMore = null;
    target.layoutLoading = null;
  }
}
