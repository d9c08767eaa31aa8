/*
 * Shows a loading dialog with an optional wait message given as a string resource. Each factory
 * calls instance, which stores the resource id as an argument only when it is non-zero.
 * onInitialize reads the id back with 0 as its default and turns 0 into empty text, so
 * newEmptyDialog shows no message.
 */
package com.ixlerex.apps.pwm.wealth.dialog;

import androidx.annotation.NonNull;

import com.calvetro.androidutils.FragmentBuilder;
import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.base.BaseDialog;
import com.ixlerex.apps.pwm.wealth.ui.views.dialog.LoadingDialogView;

public class LoadingDialog extends BaseDialog<LoadingDialogView, Void>
{
    private static final String EXTRA_MESSAGE = "message";

    public static LoadingDialog newDownloadingDialog()
    {
        return instance(R.string.dialog_wait_downloading);
    }

    public static LoadingDialog newAuthenticatingDialog()
    {
        return instance(R.string.dialog_wait_authenticating);
    }

    public static LoadingDialog newSavingDialog()
    {
        return instance(R.string.dialog_wait_saving);
    }

    public static LoadingDialog newEmptyDialog()
    {
        return instance(0);
    }

    @NonNull
    private static LoadingDialog instance(int message)
    {
        LoadingDialog dialog = new LoadingDialog();

        FragmentBuilder fragmentBuilder = new FragmentBuilder<>(dialog);

        // 0 means no message; leaving the key out makes onInitialize fall back to its default of
        // 0.
        if (message != 0)
        {
            fragmentBuilder.add(EXTRA_MESSAGE, message);
        }

        // The builder's result is cast back to LoadingDialog.
        return (LoadingDialog) fragmentBuilder.build();
    }

    @Override
    protected void onInitialize(LoadingDialogView view)
    {
        int message = parameter(EXTRA_MESSAGE, 0);
        String text = (message == 0) ? "" : getString(message);
        view.initialize(text);
    }

    @Override
    protected LoadingDialogView viewInstance()
    {
        return new LoadingDialogView();
    }

    @Override
    protected String dialogTag()
    {
        return "LOADING";
    }
}
