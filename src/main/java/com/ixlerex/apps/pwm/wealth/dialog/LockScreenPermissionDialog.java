/*
 * Asks the user to set up a device lock, offering either to open the system security settings or
 * to retry. Each action notifies the listener and then closes the dialog. The listener is kept in
 * the callback field set by instance, not in the arguments.
 */
package com.ixlerex.apps.pwm.wealth.dialog;

import android.content.Intent;
import android.provider.Settings;

import com.ixlerex.apps.pwm.wealth.base.BaseDialog;
import com.ixlerex.apps.pwm.wealth.ui.views.dialog.LockScreenPermissionDialogView;

public class LockScreenPermissionDialog extends BaseDialog<LockScreenPermissionDialogView, LockScreenPermissionDialog.LockScreenPermissionDialogListener> implements LockScreenPermissionDialogView.LockScreenPermissionDialogViewObserver
{
    public static LockScreenPermissionDialog instance(LockScreenPermissionDialogListener callback)
    {
        LockScreenPermissionDialog dialog = new LockScreenPermissionDialog();
        dialog.callback = callback;

        return dialog;
    }

    @Override
    protected void onInitialize(LockScreenPermissionDialogView view)
    {
        view.init();
    }

    @Override
    public void onSettings()
    {
        // The security settings screen is requested before the listener is told, so onSettings
        // runs after that activity has been started.
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_SECURITY_SETTINGS);
        startActivity(intent);

        callback.onSettings();
        close();
    }

    @Override
    public void onRetry()
    {
        // Retry only notifies the listener and closes; any retry work is left to the listener.
        callback.onRetry();
        close();
    }

    @Override
    protected LockScreenPermissionDialogView viewInstance()
    {
        return new LockScreenPermissionDialogView(this);
    }

    @Override
    protected String dialogTag()
    {
        return "LOCK_SCREEN_PERMISSION";
    }

    public interface LockScreenPermissionDialogListener
    {
        void onSettings();

        void onRetry();
    }
}
