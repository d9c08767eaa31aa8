/*
 * Fills MainView's container with its tutorial widget from an inflated layout, then clears that
 * field again on unbind; the constructor and unbind each run once, in that order.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomTutorialView;

public class MainView$ViewContainer_ViewBinding implements Unbinder {
  private MainView.ViewContainer target;

  public MainView$ViewContainer_ViewBinding(MainView.ViewContainer target, View source) {
    this.target = target;

    target.tutorialView = Utils.findRequiredViewAsType(source, R.id.tutorial, "field 'tutorialView'", CustomTutorialView.class);
  }

  @Override
  public void unbind() {
    MainView.ViewContainer target = this.target;
    // A second unbind throws here, because the first one already dropped the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tutorialView = null;
  }
}
