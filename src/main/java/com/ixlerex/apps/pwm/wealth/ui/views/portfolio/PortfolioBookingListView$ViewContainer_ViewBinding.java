/*
 * Binds five widgets of PortfolioBookingListView.ViewContainer by id: the loading view, content
 * layout, empty label, booking list and contact button. Only the booking list is cast, to
 * CustomListView. unbind nulls all five after clearing target, so a repeated unbind throws. A
 * missing id fails already at construction.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.portfolio;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomListView;

public class PortfolioBookingListView$ViewContainer_ViewBinding implements Unbinder {
  private PortfolioBookingListView.ViewContainer target;

  public PortfolioBookingListView$ViewContainer_ViewBinding(
      PortfolioBookingListView.ViewContainer target, View source) {
    this.target = target;

    target.loadingView = Utils.findRequiredView(source, R.id.layout_loading, "field 'loadingView'");
    target.layoutContent = Utils.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutEmptyLabel = Utils.findRequiredView(source, R.id.emptyLabel, "field 'layoutEmptyLabel'");
    // Only the booking list needs a concrete type, because its scroll and footer-loading methods
    // are called on it.
    target.bookingList = Utils.findRequiredViewAsType(source, R.id.booking_list, "field 'bookingList'", CustomListView.class);
    target.buttonContact = Utils.findRequiredView(source, R.id.button_contact, "field 'buttonContact'");
  }

  @Override
  public void unbind() {
    PortfolioBookingListView.ViewContainer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
    target.layoutContent = null;
    target.layoutEmptyLabel = null;
    target.bookingList = null;
    target.buttonContact = null;
  }
}
