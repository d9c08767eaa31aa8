/*
 * Binds the menu list view from an inflated layout into a MenuView.ViewContainer and clears it
 * again on unbind. The lookup throws if the id is absent or the view is not a ListView.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.menu;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;

public class MenuView$ViewContainer_ViewBinding implements Unbinder {
  private MenuView.ViewContainer target;

  public MenuView$ViewContainer_ViewBinding(MenuView.ViewContainer target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.menu_list, "field 'list'", ListView.class);
  }

  @Override
  public void unbind() {
    MenuView.ViewContainer target = this.target;
    // The first unbind nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
  }
}
