/*
 * Finds the six views of a SetupChildView.ViewContainer inside an inflated root view by resource
 * id and stores them in the container's public fields, then sets those fields back to null on
 * unbind. Every lookup is required, so the layout must hold all six ids. Only one unbind works: it
 * drops the stored target, so a second call throws.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.setup;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;

public class SetupChildView$ViewContainer_ViewBinding implements Unbinder {
  private SetupChildView.ViewContainer target;

  public SetupChildView$ViewContainer_ViewBinding(SetupChildView.ViewContainer target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.setup_image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.setup_title, "field 'title'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.warning = Utils.findRequiredViewAsType(source, R.id.setup_warning, "field 'warning'", TextView.class);
    // layoutDesc is fetched as a plain View with no type check, which matches the container
    // declaring it as View; it is only shown or hidden, never typed.
    target.layoutDesc = Utils.findRequiredView(source, R.id.layout_setup_desc, "field 'layoutDesc'");
    target.desc = Utils.findRequiredViewAsType(source, R.id.setup_desc, "field 'desc'", TextView.class);
  }

  @Override
  public void unbind() {
    SetupChildView.ViewContainer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
    target.listView = null;
    target.warning = null;
    target.layoutDesc = null;
    target.desc = null;
  }
}
