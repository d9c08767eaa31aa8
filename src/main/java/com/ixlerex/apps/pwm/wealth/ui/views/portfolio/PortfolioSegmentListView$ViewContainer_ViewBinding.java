/*
 * Copies the segment list and contact button out of an inflated layout into the public fields of a
 * PortfolioSegmentListView.ViewContainer, and nulls them again on unbind. A second unbind throws,
 * because the target reference is cleared on the first.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.portfolio;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;

public class PortfolioSegmentListView$ViewContainer_ViewBinding implements Unbinder {
  private PortfolioSegmentListView.ViewContainer target;

  public PortfolioSegmentListView$ViewContainer_ViewBinding(PortfolioSegmentListView.ViewContainer target,
      View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list'", ListView.class);
    target.buttonContact = Utils.findRequiredView(source, R.id.button_contact, "field 'buttonContact'");
  }

  @Override
  public void unbind() {
    PortfolioSegmentListView.ViewContainer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.buttonContact = null;
  }
}
