/*
 * Asks the user about camera permission and forwards the choice: the settings action goes to
 * onSettings and cancel goes to onCancelCameraPermission, each followed by closing the dialog. The
 * listener is stored by the factory and must be non-null, since both handlers call it without a
 * check.
 */
package com.ixlerex.apps.pwm.wealth.dialog;

import com.ixlerex.apps.pwm.wealth.base.BaseDialog;
import com.ixlerex.apps.pwm.wealth.ui.views.dialog.CameraPermissionDialogView;

public class CameraPermissionDialog extends BaseDialog<CameraPermissionDialogView, CameraPermissionDialog.CameraPermissionDialogListener> implements CameraPermissionDialogView.CameraPermissionDialogViewObserver
{
    public interface CameraPermissionDialogListener
    {
        void onSettings();
        void onCancelCameraPermission();
    }

    public static CameraPermissionDialog instance(CameraPermissionDialogListener callback)
    {
        CameraPermissionDialog dialog = new CameraPermissionDialog();

        dialog.callback = callback;

        return dialog;
    }

    @Override
    protected void onInitialize(CameraPermissionDialogView view)
    {
        view.init();
    }

    @Override
    public void onSettings()
    {
        callback.onSettings();
        close();
    }

    @Override
    public void onCancel()
    {
        // The view's onCancel is reported to the listener under a camera-specific name.
        callback.onCancelCameraPermission();
        close();
    }

    @Override
    protected CameraPermissionDialogView viewInstance()
    {
        return new CameraPermissionDialogView(this);
    }

    @Override
    protected String dialogTag()
    {
        return "CAMERA_PERMISSION";
    }
}
