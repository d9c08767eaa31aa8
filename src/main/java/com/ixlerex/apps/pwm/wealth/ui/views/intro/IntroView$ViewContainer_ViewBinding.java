package com.ixlerex.apps.pwm.wealth.ui.views.intro;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.ui.widgets.CustomCirclePageIndicator;
import com.ixlerex.apps.pwm.wealth.ui.widgets.ParallaxViewPager;

public class IntroView$ViewContainer_ViewBinding implements Unbinder {
  private IntroView.ViewContainer target;

  @UiThread
  public IntroView$ViewContainer_ViewBinding(IntroView.ViewContainer target, View source) {
    this.target = target;

    // Throws at bind time if a view is missing or has another type.
    target.pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'pager'", ParallaxViewPager.class);
    target.stepIndicator = Utils.findRequiredViewAsType(source, R.id.step_indicator, "field 'stepIndicator'", CustomCirclePageIndicator.class);
    target.buttonSkip = Utils.findRequiredView(source, R.id.button_skip, "field 'buttonSkip'");
  }

  /**
   * Clears the view fields so they are not kept after the screen goes away; a second call throws.
   */
  @Override
  public void unbind() {
    IntroView.ViewContainer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.stepIndicator = null;
    target.buttonSkip = null;
  }
}
