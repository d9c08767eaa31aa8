/*
 * Connects the view's two annotated handlers to their widgets. Checked-change events on the
 * checkbox go to onCheckEnabled. Clicks on the accept button go to onAcceptTerms through a
 * debouncing listener that drops rapid repeat taps. Both widgets are kept in fields so unbind can
 * detach the listeners and release the references.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.newterms;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;

public class AcceptTermsAndConditionsView_ViewBinding implements Unbinder {
  private AcceptTermsAndConditionsView target;

  private View view643;

  private View view60b;

  public AcceptTermsAndConditionsView_ViewBinding(final AcceptTermsAndConditionsView target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.check_accept_terms, "method 'onCheckEnabled'");
    view643 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckEnabled(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_accept_term, "method 'onAcceptTerms'");
    view60b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAcceptTerms();
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind twice throws, and the check runs before any listener is removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ((CompoundButton) view643).setOnCheckedChangeListener(null);
    view643 = null;
    view60b.setOnClickListener(null);
    view60b = null;
  }
}
