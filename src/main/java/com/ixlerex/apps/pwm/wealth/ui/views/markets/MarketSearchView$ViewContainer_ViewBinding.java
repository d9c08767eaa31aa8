/*
 * Looks up the search screen's views inside a root view and stores them in the public fields of
 * MarketSearchView.ViewContainer, then clears those fields again on unbind. The constructor fills
 * all four fields at once; unbind can succeed only once.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.markets;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomEditText;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomFilter;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class MarketSearchView$ViewContainer_ViewBinding implements Unbinder {
  private MarketSearchView.ViewContainer target;

  public MarketSearchView$ViewContainer_ViewBinding(MarketSearchView.ViewContainer target,
      View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is absent from source; the typed
    // variant also checks the view's class.
    target.inputSearch = Utils.findRequiredViewAsType(source, R.id.search_query, "field 'inputSearch'", CustomEditText.class);
    target.emptyLabel = Utils.findRequiredView(source, R.id.emptyLabel, "field 'emptyLabel'");
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", StickyListHeadersListView.class);
    target.filter = Utils.findRequiredViewAsType(source, R.id.filter, "field 'filter'", CustomFilter.class);
  }

  @Override
  public void unbind() {
    MarketSearchView.ViewContainer target = this.target;
    // Clearing target before the fields makes a second unbind call fail here rather than silently
    // succeed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputSearch = null;
    target.emptyLabel = null;
    target.listView = null;
    target.filter = null;
  }
}
