/*
 * Connects the More row to NavigationMenuView.onMoreSelected through a debounced click listener
 * and removes that listener on unbind.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.navigation;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;

public class NavigationMenuView_ViewBinding implements Unbinder {
  private NavigationMenuView target;

  /**
   * Kept so unbind can detach the listener after the target reference is gone.
   */
  private View moreView;

  public NavigationMenuView_ViewBinding(final NavigationMenuView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.navigation_item_more, "method 'onMoreSelected'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMoreSelected();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind throw instead of detaching twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    moreView.setOnClickListener(null);
    moreView = null;
  }
}
