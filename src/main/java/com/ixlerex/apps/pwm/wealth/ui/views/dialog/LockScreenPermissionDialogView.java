/*
 * Describes the lock-screen permission dialog. The constructor hands BaseView the dialog layout,
 * the caller's observer and an empty ViewContainer. init then wires the two buttons so that each
 * click goes to the matching observer method.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.dialog;

import android.widget.TextView;

import butterknife.BindView;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.base.BaseView;

public class LockScreenPermissionDialogView extends BaseView<
        LockScreenPermissionDialogView.LockScreenPermissionDialogViewObserver, LockScreenPermissionDialogView.ViewContainer> {

    public LockScreenPermissionDialogView(LockScreenPermissionDialogViewObserver observer) {
        super(R.layout.dialog_lockscreen_permission, observer, new ViewContainer());
    }
    public void init(){
        // The ui fields must already hold views here, or these calls throw NullPointerException.
        // Calling init again replaces the earlier listeners.
        ui.buttonRetry.setOnClickListener(v -> observer.onRetry());
        ui.buttonSettings.setOnClickListener(v -> observer.onSettings());
    }

    public static class ViewContainer {
        @BindView(R.id.dialog_button_cancel_sc)
        public TextView buttonRetry;
        @BindView(R.id.dialog_button_settings_sc)
        public TextView buttonSettings;
    }

    public interface LockScreenPermissionDialogViewObserver {
        public void onRetry ();
        public void onSettings ();
    }
}
