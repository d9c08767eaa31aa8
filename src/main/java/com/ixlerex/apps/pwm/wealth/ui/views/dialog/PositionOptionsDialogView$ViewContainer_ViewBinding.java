/*
 * Fills a PositionOptionsDialogView.ViewContainer with its three button TextViews, each looked up
 * by id under the source view, and clears them again in unbind. The container is only usable
 * between the constructor and unbind, because after unbind its fields are null.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;

public class PositionOptionsDialogView$ViewContainer_ViewBinding implements Unbinder {
  private PositionOptionsDialogView.ViewContainer target;

  public PositionOptionsDialogView$ViewContainer_ViewBinding(
      PositionOptionsDialogView.ViewContainer target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
    // absent. A layout that lacks any of the three buttons therefore fails here, at bind time.
    target.buttonAddToWatchlist = Utils.findRequiredViewAsType(source, R.id.dialog_button_addToWatchlist, "field 'buttonAddToWatchlist'", TextView.class);
    target.buttonDetailedBookings = Utils.findRequiredViewAsType(source, R.id.dialog_button_detailedBookings, "field 'buttonDetailedBookings'", TextView.class);
    target.buttonHistoricalEvolution = Utils.findRequiredViewAsType(source, R.id.dialog_button_historicalEvolution, "field 'buttonHistoricalEvolution'", TextView.class);
  }

  @Override
  public void unbind() {
    PositionOptionsDialogView.ViewContainer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonAddToWatchlist = null;
    target.buttonDetailedBookings = null;
    target.buttonHistoricalEvolution = null;
  }
}
