/*
 * Binds the glossary screen's search field, content container, sticky-header list, loading layout
 * and letter bar into a GlossaryView.ViewContainer, and clears them again. Each required lookup
 * under the source view throws if the view is absent or has the wrong type. unbind nulls every
 * field and the stored target, so it can succeed only once per binding.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.glossary;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomIndexerBar;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class GlossaryView$ViewContainer_ViewBinding implements Unbinder {
  private GlossaryView.ViewContainer target;

  public GlossaryView$ViewContainer_ViewBinding(GlossaryView.ViewContainer target, View source) {
    this.target = target;

    target.searchInput = Utils.findRequiredViewAsType(source, R.id.search_input, "field 'searchInput'", EditText.class);
    target.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", StickyListHeadersListView.class);
    target.layoutLoading = Utils.findRequiredView(source, R.id.layout_loading, "field 'layoutLoading'");
    target.indexerBar = Utils.findRequiredViewAsType(source, R.id.indexer_bar, "field 'indexerBar'", CustomIndexerBar.class);
  }

  @Override
  public void unbind() {
    GlossaryView.ViewContainer target = this.target;
    // A repeated unbind throws here, because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchInput = null;
    target.content = null;
    target.listView = null;
    target.layoutLoading = null;
    target.indexerBar = null;
  }
}
