/*
 * Connects the three interactive views of RegistrationApprovalView to its handler methods. Checked
 * changes on the checkbox go to onActivateNotifications, and the validate and reject buttons go to
 * onAccept and onReject. Each view is kept in a field so unbind can remove its listener and drop
 * the reference.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.registration;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;

public class RegistrationApprovalView_ViewBinding implements Unbinder {
  private RegistrationApprovalView target;

  private View viewCheckActivateNotifications;

  private View viewButtonValidate;

  private View viewButtonReject;

  /**
   * Each findRequiredView call throws if its id is absent from source. The checkbox view must also
   * be a CompoundButton, or the cast below fails.
   */
  public RegistrationApprovalView_ViewBinding(final RegistrationApprovalView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.check_activate_notifications, "method 'onActivateNotifications'");
    viewCheckActivateNotifications = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onActivateNotifications(checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_validate, "method 'onAccept'");
    viewButtonValidate = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before it re-enables itself,
    // which limits rapid double taps on the button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAccept();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_reject, "method 'onReject'");
    viewButtonReject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onReject();
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind twice throws here, because the first call cleared target at the end.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

    ((CompoundButton) viewCheckActivateNotifications).setOnCheckedChangeListener(null);
    viewCheckActivateNotifications = null;
    viewButtonValidate.setOnClickListener(null);
    viewButtonValidate = null;
    viewButtonReject.setOnClickListener(null);
    viewButtonReject = null;

    this.target = null;
  }
}
