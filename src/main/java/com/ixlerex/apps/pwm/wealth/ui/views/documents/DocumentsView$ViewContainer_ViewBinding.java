/*
 * Binds the five views of the documents screen into the public fields of a
 * DocumentsView.ViewContainer, and clears them again. The constructor looks up each id under the
 * source view, and ButterKnife's required lookups throw if a view is missing or has the wrong
 * type. unbind nulls the fields and the stored target, so a binding can be released only once.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.documents;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomFilter;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomListView;

public class DocumentsView$ViewContainer_ViewBinding implements Unbinder {
  private DocumentsView.ViewContainer target;

  public DocumentsView$ViewContainer_ViewBinding(DocumentsView.ViewContainer target, View source) {
    this.target = target;

    target.layoutLoading = Utils.findRequiredView(source, R.id.layout_loading, "field 'layoutLoading'");
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.filter = Utils.findRequiredViewAsType(source, R.id.filter, "field 'filter'", CustomFilter.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", CustomListView.class);
    target.buttonContact = Utils.findRequiredView(source, R.id.button_contact, "field 'buttonContact'");
  }

  @Override
  public void unbind() {
    DocumentsView.ViewContainer target = this.target;
    // A second unbind finds the target already cleared and throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutLoading = null;
    target.swipeRefresh = null;
    target.filter = null;
    target.list = null;
    target.buttonContact = null;
  }
}
