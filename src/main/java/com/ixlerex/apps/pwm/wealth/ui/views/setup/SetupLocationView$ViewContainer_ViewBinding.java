/*
 * Finds the five views of a SetupLocationView.ViewContainer in an inflated layout by resource id,
 * fills the container's public fields, and nulls them again on unbind. Each lookup is required, so
 * every id must be present. After the first unbind the target reference is cleared, so a second
 * call throws.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.setup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class SetupLocationView$ViewContainer_ViewBinding implements Unbinder {
  private SetupLocationView.ViewContainer target;

  public SetupLocationView$ViewContainer_ViewBinding(SetupLocationView.ViewContainer target,
      View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.setup_image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.setup_title, "field 'title'", TextView.class);
    // The list is looked up under list_view_location and typed as StickyListHeadersListView, so
    // the layout must use that id and list class rather than the plain list_view.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view_location, "field 'listView'", StickyListHeadersListView.class);
    target.layoutDesc = Utils.findRequiredView(source, R.id.layout_setup_desc, "field 'layoutDesc'");
    target.desc = Utils.findRequiredViewAsType(source, R.id.setup_desc, "field 'desc'", TextView.class);
  }

  @Override
  public void unbind() {
    SetupLocationView.ViewContainer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
    target.listView = null;
    target.layoutDesc = null;
    target.desc = null;
  }
}
