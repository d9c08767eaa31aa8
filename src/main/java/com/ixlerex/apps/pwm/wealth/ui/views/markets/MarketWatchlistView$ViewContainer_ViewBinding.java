/*
 * Looks up the watchlist screen's twelve views inside a root view and stores them in the public
 * fields of MarketWatchlistView.ViewContainer, then clears every field on unbind. The constructor
 * fills all fields at once; unbind can succeed only once, since a second call finds target already
 * null and throws IllegalStateException.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.markets;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mobeta.android.dslv.DragSortListView;
import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomSwipeRefresh;

public class MarketWatchlistView$ViewContainer_ViewBinding implements Unbinder {
  private MarketWatchlistView.ViewContainer target;

  public MarketWatchlistView$ViewContainer_ViewBinding(MarketWatchlistView.ViewContainer target,
      View source) {
    this.target = target;

    // The typed lookups check the view's class as well as its presence, failing with the field
    // name if either is wrong.
    target.buttonSearch = Utils.findRequiredViewAsType(source, R.id.button_search, "field 'buttonSearch'", TextView.class);
    // Fields declared as plain View need no cast, so only the view's presence under the id is
    // checked.
    target.layoutEdit = Utils.findRequiredView(source, R.id.layout_edit, "field 'layoutEdit'");
    target.layoutSave = Utils.findRequiredView(source, R.id.layout_save, "field 'layoutSave'");
    target.buttonEdit = Utils.findRequiredView(source, R.id.button_edit, "field 'buttonEdit'");
    target.buttonDone = Utils.findRequiredView(source, R.id.button_done, "field 'buttonDone'");
    target.buttonCancel = Utils.findRequiredView(source, R.id.button_cancel, "field 'buttonCancel'");
    target.buttonBar = Utils.findRequiredView(source, R.id.button_bar, "field 'buttonBar'");
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefresh'", CustomSwipeRefresh.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    // The sortable list has its own id, separate from the plain list's list_view, so both lists
    // exist in the layout at the same time.
    target.listViewEdit = Utils.findRequiredViewAsType(source, R.id.sortable_list_view, "field 'listViewEdit'", DragSortListView.class);
    target.emptyLabel = Utils.findRequiredView(source, R.id.emptyLabel, "field 'emptyLabel'");
    target.layoutLoading = Utils.findRequiredView(source, R.id.layout_loading, "field 'layoutLoading'");
  }

  @Override
  public void unbind() {
    MarketWatchlistView.ViewContainer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding gives up its reference to the container even
    // though the view fields are cleared one by one after it.
    this.target = null;

    target.buttonSearch = null;
    target.layoutEdit = null;
    target.layoutSave = null;
    target.buttonEdit = null;
    target.buttonDone = null;
    target.buttonCancel = null;
    target.buttonBar = null;
    target.swipeRefresh = null;
    target.listView = null;
    target.listViewEdit = null;
    target.emptyLabel = null;
    target.layoutLoading = null;
  }
}
