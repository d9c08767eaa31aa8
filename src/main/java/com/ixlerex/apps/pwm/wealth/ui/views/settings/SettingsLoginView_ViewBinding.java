/*
 * Attaches click listeners to the fingerprint item and the change-password group of a
 * SettingsLoginView, routing each click to the matching method on the target. Both views are kept
 * in fields so that unbind can detach their listeners. Both ids are required, so a layout that
 * lacks either one throws when bound.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.settings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;

public class SettingsLoginView_ViewBinding implements Unbinder {
  private SettingsLoginView target;

  private View itemFingerprintView;

  private View changePasswordGroupView;

  public SettingsLoginView_ViewBinding(final SettingsLoginView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.item_fingerprint, "method 'onUpdateFingerprint'");
    itemFingerprintView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not reach the
    // observer twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onUpdateFingerprint();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_password_group, "method 'onChangePassword'");
    changePasswordGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onChangePassword();
      }
    });
  }

  @Override
  public void unbind() {
    // Unbinding twice throws. Listeners are removed so the released views keep no reference to the
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    itemFingerprintView.setOnClickListener(null);
    itemFingerprintView = null;
    changePasswordGroupView.setOnClickListener(null);
    changePasswordGroupView = null;
  }
}
