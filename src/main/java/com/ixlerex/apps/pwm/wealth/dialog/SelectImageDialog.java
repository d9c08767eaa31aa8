/*
 * Lets the user choose the photo library or the camera as an image source. Both choices close the
 * dialog first and then call the matching listener method, while cancel closes without notifying.
 * The listener comes from instance and is kept in the callback field.
 */
package com.ixlerex.apps.pwm.wealth.dialog;

import com.ixlerex.apps.pwm.wealth.base.BaseDialog;
import com.ixlerex.apps.pwm.wealth.ui.views.dialog.SelectImageDialogView;

public class SelectImageDialog extends BaseDialog<SelectImageDialogView, SelectImageDialog.SelectImageDialogListener> implements SelectImageDialogView.SelectImageDialogViewObserver
{
    public static SelectImageDialog instance(SelectImageDialogListener listener)
    {
        SelectImageDialog dialog = new SelectImageDialog();
        dialog.callback = listener;

        return dialog;
    }

    @Override
    protected void onInitialize(SelectImageDialogView view)
    {
        view.init();
    }

    @Override
    public void onPhotoLibrary()
    {
        close();
        callback.onPhotoLibrary();
    }

    @Override
    public void onTakePhoto()
    {
        close();
        callback.onTakePhoto();
    }

    @Override
    public void onCancel()
    {
        // The listener has no cancel method, so the caller is not told of a cancel.
        close();
    }

    @Override
    protected SelectImageDialogView viewInstance()
    {
        return new SelectImageDialogView(this);
    }

    @Override
    protected String dialogTag()
    {
        return "SELECT_IMAGE";
    }

    public interface SelectImageDialogListener
    {
        void onPhotoLibrary();

        void onTakePhoto();
    }
}
