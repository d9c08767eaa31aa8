/*
 * Binds the list view and header image of a SelectAccountView.ViewContainer from a source view
 * hierarchy, then releases them. The constructor fills both fields by resource id, and Utils fails
 * with the field's name when a view is missing or of the wrong class.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.portfolio;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;

public class SelectAccountView$ViewContainer_ViewBinding implements Unbinder {
  private SelectAccountView.ViewContainer target;

  public SelectAccountView$ViewContainer_ViewBinding(SelectAccountView.ViewContainer target,
      View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.imageBg = Utils.findRequiredViewAsType(source, R.id.portfolio_header_background, "field 'imageBg'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelectAccountView.ViewContainer target = this.target;
    // A second unbind finds target already null and throws rather than succeeding silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.imageBg = null;
  }
}
