/*
 * Connects a PortfolioPositionListView.ViewContainer's loading layout, content, list, contact
 * button and filter widget to views found by id in a root view, then clears them in unbind. Every
 * lookup is required, so a missing id throws at construction. A second unbind throws because the
 * target is already null.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.portfolio;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomFilter;

public class PortfolioPositionListView$ViewContainer_ViewBinding implements Unbinder {
  private PortfolioPositionListView.ViewContainer target;

  public PortfolioPositionListView$ViewContainer_ViewBinding(
      PortfolioPositionListView.ViewContainer target, View source) {
    this.target = target;

    target.layoutLoading = Utils.findRequiredView(source, R.id.layout_loading, "field 'layoutLoading'");
    target.content = Utils.findRequiredView(source, R.id.layout_content, "field 'content'");
    // The list and the filter are looked up with a type check, so the layout must hold a ListView
    // and a CustomFilter under these ids.
    target.list = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list'", ListView.class);
    target.buttonContact = Utils.findRequiredView(source, R.id.button_contact, "field 'buttonContact'");
    target.positionFilter = Utils.findRequiredViewAsType(source, R.id.position_filter, "field 'positionFilter'", CustomFilter.class);
  }

  @Override
  public void unbind() {
    PortfolioPositionListView.ViewContainer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutLoading = null;
    target.content = null;
    target.list = null;
    target.buttonContact = null;
    target.positionFilter = null;
  }
}
