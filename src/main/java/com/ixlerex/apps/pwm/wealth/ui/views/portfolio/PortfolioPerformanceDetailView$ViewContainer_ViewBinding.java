/*
 * Binds the text fields and the contact button of the performance detail container to views found
 * by ID in an inflated layout, and clears them again. The constructor looks each view up through
 * Butter Knife's Utils, which throws if a required ID is missing or has the wrong type. unbind
 * nulls the target's fields and may run once per binding, because a second call throws.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.portfolio;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;

public class PortfolioPerformanceDetailView$ViewContainer_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null here means the bindings are already cleared.
   */
  private PortfolioPerformanceDetailView.ViewContainer target;

  public PortfolioPerformanceDetailView$ViewContainer_ViewBinding(
      PortfolioPerformanceDetailView.ViewContainer target, View source) {
    this.target = target;

    target.fromTo = Utils.findRequiredViewAsType(source, R.id.fromTo, "field 'fromTo'", TextView.class);
    target.performance = Utils.findRequiredViewAsType(source, R.id.performance, "field 'performance'", TextView.class);
    target.totalValBegPer = Utils.findRequiredViewAsType(source, R.id.totalValBegPer, "field 'totalValBegPer'", TextView.class);
    target.totalDepWith = Utils.findRequiredViewAsType(source, R.id.totalDepWith, "field 'totalDepWith'", TextView.class);
    target.totalIncome = Utils.findRequiredViewAsType(source, R.id.totalIncome, "field 'totalIncome'", TextView.class);
    target.capitalVariation = Utils.findRequiredViewAsType(source, R.id.capitalVariation, "field 'capitalVariation'", TextView.class);
    target.totalValEndPer = Utils.findRequiredViewAsType(source, R.id.totalValEndPer, "field 'totalValEndPer'", TextView.class);
    // Looked up without a type check, because the matching field is a plain View.
    target.buttonContact = Utils.findRequiredView(source, R.id.button_contact, "field 'buttonContact'");
  }

  @Override
  public void unbind() {
    PortfolioPerformanceDetailView.ViewContainer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before nulling the fields makes any later unbind call fail at the
    // check above.
    this.target = null;

    target.fromTo = null;
    target.performance = null;
    target.totalValBegPer = null;
    target.totalDepWith = null;
    target.totalIncome = null;
    target.capitalVariation = null;
    target.totalValEndPer = null;
    target.buttonContact = null;
  }
}
