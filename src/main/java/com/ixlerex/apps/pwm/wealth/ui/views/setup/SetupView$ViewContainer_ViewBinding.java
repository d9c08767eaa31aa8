/*
 * Finds the pager, the step indicator and the next and back buttons of a SetupView.ViewContainer
 * inside the inflated layout and stores them in its fields. unbind nulls those fields. A second
 * unbind throws, because the first one cleared the target.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.setup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomCirclePageIndicator;
import com.ixlerex.apps.pwm.wealth.ui.widgets.ParallaxViewPager;

public class SetupView$ViewContainer_ViewBinding implements Unbinder {
  private SetupView.ViewContainer target;

  public SetupView$ViewContainer_ViewBinding(SetupView.ViewContainer target, View source) {
    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'pager'", ParallaxViewPager.class);
    target.stepIndicator = Utils.findRequiredViewAsType(source, R.id.step_indicator, "field 'stepIndicator'", CustomCirclePageIndicator.class);
    // Both buttons are typed only as View, since SetupView only sets their click listener and
    // visibility.
    target.buttonNext = Utils.findRequiredView(source, R.id.button_next, "field 'buttonNext'");
    target.buttonBack = Utils.findRequiredView(source, R.id.button_back, "field 'buttonBack'");
  }

  @Override
  public void unbind() {
    SetupView.ViewContainer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.stepIndicator = null;
    target.buttonNext = null;
    target.buttonBack = null;
  }
}
