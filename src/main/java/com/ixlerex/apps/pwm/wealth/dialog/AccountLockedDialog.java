/*
 * Shows a locked-account prompt with two actions: retry, which goes straight to the listener, or a
 * phone call to a stored number, placed once CALL_PHONE has been requested and granted. A factory
 * stores the listener and, optionally, a message and the number. onInitialize picks the view's
 * init overload based on whether a message was given. The number lives in a static field, so every
 * instance shares it until a later three-argument factory call replaces it.
 */
package com.ixlerex.apps.pwm.wealth.dialog;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;

import com.calvetro.androidutils.permissions.OnPermissionGranted;
import com.calvetro.androidutils.permissions.Permissions;
import com.ixlerex.apps.pwm.wealth.base.BaseDialog;
import com.ixlerex.apps.pwm.wealth.ui.views.dialog.AccountLockedDialogView;
import com.ixlerex.apps.pwm.wealth.utils.IntentRequest;

public class AccountLockedDialog extends BaseDialog<AccountLockedDialogView, AccountLockedDialog.AccountLockedDialogListener> implements AccountLockedDialogView.AccountLockedDialogViewObserver
{
    public interface AccountLockedDialogListener
    {
        void onRetry();
        void onCall();
    }

    /**
     * Written only by the three-argument factory and read when the call is placed; the
     * one-argument factory leaves the previous value in place.
     */
    private static String CLIENT_CALL_CENTER;
    private String dialogMessage;

    public static AccountLockedDialog instance(AccountLockedDialogListener callback)
    {
        AccountLockedDialog dialog = new AccountLockedDialog();

        dialog.callback = callback;

        return dialog;
    }

    public static AccountLockedDialog instance(AccountLockedDialogListener callback, String dialogMessage, String clientCallCenter)
    {
        AccountLockedDialog dialog = new AccountLockedDialog();

        dialog.callback = callback;
        dialog.dialogMessage = dialogMessage;
        CLIENT_CALL_CENTER = clientCallCenter;

        return dialog;
    }

    @Override
    protected void onInitialize(AccountLockedDialogView view)
    {
        // Null means the one-argument factory was used, so the view gets its parameterless init.
        if (this.dialogMessage != null)
        {
            view.init(this.dialogMessage);
        }
        else
        {
            view.init();
        }
    }

    @Override
    public void onCall()
    {
        // The dialog is passed in both argument positions; the method annotated below is tied to
        // this permission and request code.
        Permissions permissions = new Permissions(this, this);
        permissions.request(IntentRequest.REQUEST_CALL_PERMISSION, Manifest.permission.CALL_PHONE);
    }

    @OnPermissionGranted(permission = Manifest.permission.CALL_PHONE, requestCode = IntentRequest.REQUEST_CALL_PERMISSION)
    public void onPermissionCallGranted()
    {
        Intent callIntent = new Intent();
        callIntent.setAction(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:" + CLIENT_CALL_CENTER));
        startActivity(callIntent);
        // The listener is told only after the call activity has been started, and the dialog
        // closes last.
        callback.onCall();

        close();
    }

    @Override
    public void onRetry()
    {
        callback.onRetry();
        close();
    }

    @Override
    protected AccountLockedDialogView viewInstance()
    {
        return new AccountLockedDialogView(this);
    }

    @Override
    protected String dialogTag()
    {
        return "ACCOUNT_LOCKED";
    }
}
