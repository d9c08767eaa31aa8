/*
 * Finds the loading layout, content, search field, sticky-header list and indexer bar in an
 * inflated layout and stores them on a LocationListView.ViewContainer. unbind nulls the same five
 * fields after detaching the target. All five views are required, and Utils.findRequiredView fails
 * when an id is absent from source.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.location;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomIndexerBar;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class LocationListView$ViewContainer_ViewBinding implements Unbinder {
  private LocationListView.ViewContainer target;

  @UiThread
  public LocationListView$ViewContainer_ViewBinding(LocationListView.ViewContainer target,
      View source) {
    this.target = target;

    target.layoutLoading = Utils.findRequiredView(source, R.id.layout_loading, "field 'layoutLoading'");
    target.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
    target.searchInput = Utils.findRequiredViewAsType(source, R.id.search_input, "field 'searchInput'", EditText.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", StickyListHeadersListView.class);
    target.indexerBar = Utils.findRequiredViewAsType(source, R.id.indexer_bar, "field 'indexerBar'", CustomIndexerBar.class);
  }

  @Override
  public void unbind() {
    LocationListView.ViewContainer target = this.target;
    // Because target is nulled before the fields, a second unbind finds null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutLoading = null;
    target.content = null;
    target.searchInput = null;
    target.listView = null;
    target.indexerBar = null;
  }
}
