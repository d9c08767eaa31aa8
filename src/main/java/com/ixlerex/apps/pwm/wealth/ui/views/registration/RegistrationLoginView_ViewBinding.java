/*
 * Attaches debounced click listeners for login, country, cancel and help, each calling the
 * matching public method of RegistrationLoginView. Each button is kept so unbind can detach
 * exactly the listeners set here. The constructor fails as soon as one of the four ids is missing
 * from the layout, before the later buttons are wired.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.registration;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixlerex.apps.pwm.wealth.R;

/**
 * Connects login, country, cancel and help to the login view and removes the listeners on unbind.
 */
public class RegistrationLoginView_ViewBinding implements Unbinder {
  private RegistrationLoginView target;

  private View viewButtonLogin;

  private View viewTextLocation;

  private View viewButtonCancel;

  private View viewButtonHelp;

  public RegistrationLoginView_ViewBinding(final RegistrationLoginView target, View source) {
    this.target = target;

    View view;
    // The description string names the method in the exception message if the id is missing.
    view = Utils.findRequiredView(source, R.id.button_login, "method 'onLogin'");
    viewButtonLogin = view;
    // Debouncing lets one tap through and ignores any tap that arrives before it has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // onLogin itself disables the button, so a later tap needs a text change first.
        target.onLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_location, "method 'onChangeCountry'");
    viewTextLocation = view;
    // The debounce flag is shared by all such listeners, so a tap here right after a login tap is
    // dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onChangeCountry();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_cancel, "method 'onCancel'");
    viewButtonCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_help, "method 'onHelp'");
    viewButtonHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onHelp();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the listeners, so a second call throws at the check above.
    target = null;

    // Removing the listeners means a tap after unbind no longer reaches the released view.
    viewButtonLogin.setOnClickListener(null);
    viewButtonLogin = null;
    viewTextLocation.setOnClickListener(null);
    viewTextLocation = null;
    viewButtonCancel.setOnClickListener(null);
    viewButtonCancel = null;
    viewButtonHelp.setOnClickListener(null);
    viewButtonHelp = null;
  }
}
