/*
 * Base for app dialogs built as DialogFragment. onCreate creates the view through viewInstance;
 * onCreateDialog then inflates it, calls onInitialize and wraps it in a themed Dialog with a
 * dimmed window of limited width. The single isDialogCancelable hook decides both back-press and
 * outside-touch cancelling. display and close wrap show and dismiss, so that failures are logged
 * instead of thrown. parameter reads typed values from the fragment arguments.
 */
package com.ixlerex.apps.pwm.wealth.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.calvetro.androidutils.Screen;
import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.dialog.DialogDisplayer;
import com.ixlerex.apps.pwm.wealth.utils.Logger;

/**
 * V is the dialog's content view. callback is left for subclasses to set and is not read in this
 * class.
 */
public abstract class BaseDialog<V extends BaseView, C> extends DialogFragment
{
    protected V view;
    protected C callback;

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        // instance state is deliberately not saved
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        view = viewInstance();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // The fragment's cancelable flag and the dialog's own flags all come from
        // isDialogCancelable, which is false by default, so a dialog ignores back presses and
        // outside touches unless a subclass enables them.
        setCancelable(isDialogCancelable());

        // Inflated with no parent. onInitialize runs only after inflation, so it can reach the
        // inflated child views.
        View contentView = view.inflate(LayoutInflater.from(getActivity()), null);
        onInitialize(view);

        Dialog dialog = new Dialog(getActivity(), R.style.dialog_theme);
        dialog.setContentView(contentView);
        dialog.setCancelable(isDialogCancelable());

        dialog.setCanceledOnTouchOutside(isDialogCancelable());

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();

        if (window != null)
        {
            // A dim amount of 0.6 darkens the content behind the dialog. The existing attributes
            // are copied first, so only the width and height change.
            window.setDimAmount(0.6f);
            window.setBackgroundDrawableResource(R.drawable.dialog_background);

            params.copyFrom(window.getAttributes());
            // The width is the screen width minus 30 on each side; for example, 1080 minus 60
            // gives 1020. The height wraps the content.
            params.width = new Screen(getContext()).size().width() - (2 * 30);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;

            window.setAttributes(params);
        }

        return dialog;
    }

    /**
     * The cast is unchecked, so a value of the wrong type fails with ClassCastException where the
     * caller assigns it, not here. Missing arguments or a missing key return defaultValue.
     */
    protected <T> T parameter(String name, T defaultValue)
    {
        Bundle arguments = getArguments();

        if ((arguments != null) && (arguments.containsKey(name)))
        {
            @SuppressWarnings("unchecked")
            T parameter = (T) arguments.get(name);
            return parameter;
        }

        return defaultValue;
    }

    public void display(DialogDisplayer dialogDisplayer)
    {
        display(dialogDisplayer, dialogTag());
    }

    protected void display(DialogDisplayer dialogDisplayer, String tag)
    {
        try
        {
            // Skipped when the fragment is already added, so repeated calls while the dialog is
            // showing do nothing. Any exception from show is logged and not rethrown.
            if (!isAdded())
            {
                show(dialogDisplayer.dialogFragmentManager(), tag);
            }
        }
        catch (Exception e)
        {
            Logger.error(e);
        }
    }

    public void close()
    {
        try
        {
            dismiss();
        }
        catch (Exception e)
        {
            Logger.error(e);
        }
    }

    @Override
    public void onDestroyView()
    {
        // For a retained dialog, the dismiss message is cleared, so tearing down the view does not
        // post a dismiss to this fragment.
        if ((getDialog() != null) && getRetainInstance())
        {
            getDialog().setDismissMessage(null);
        }

        super.onDestroyView();
    }

    abstract protected V viewInstance();

    abstract protected void onInitialize(V view);

    abstract protected String dialogTag();

    /**
     * Defaults to false, which makes every subclass dialog modal unless it overrides this method.
     */
    protected boolean isDialogCancelable()
    {
        return false;
    }
}
