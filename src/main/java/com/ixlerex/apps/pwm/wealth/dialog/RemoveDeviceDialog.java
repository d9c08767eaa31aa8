/*
 * Confirms removing a device. The remove action calls the listener's onConfirm and then closes,
 * while cancel only closes and does not notify the listener. The listener is kept in the callback
 * field set by instance.
 */
package com.ixlerex.apps.pwm.wealth.dialog;

import com.ixlerex.apps.pwm.wealth.base.BaseDialog;
import com.ixlerex.apps.pwm.wealth.ui.views.dialog.RemoveDeviceDialogView;

public class RemoveDeviceDialog extends BaseDialog<RemoveDeviceDialogView, RemoveDeviceDialog.RemoveDeviceDialogListener> implements RemoveDeviceDialogView.RemoveDeviceDialogViewObserver
{
    public static RemoveDeviceDialog instance(RemoveDeviceDialogListener callback)
    {
        RemoveDeviceDialog dialog = new RemoveDeviceDialog();
        dialog.callback = callback;

        return dialog;
    }

    @Override
    protected void onInitialize(RemoveDeviceDialogView view)
    {
        view.init();
    }

    @Override
    public void onRemove()
    {
        // The listener is notified before close is called.
        callback.onConfirm();
        close();
    }

    @Override
    public void onCancel()
    {
        close();
    }

    @Override
    protected RemoveDeviceDialogView viewInstance()
    {
        return new RemoveDeviceDialogView(this);
    }

    @Override
    protected String dialogTag()
    {
        return "REMOVE_DEVICE";
    }

    public interface RemoveDeviceDialogListener
    {
        void onConfirm();
    }
}
