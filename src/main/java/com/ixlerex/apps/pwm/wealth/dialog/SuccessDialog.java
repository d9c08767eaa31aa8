/*
 * Shows a brief success message that closes itself after a timeout. Each public show method passes
 * a string resource and an optional listener to showDialog. showDialog resolves the text through
 * the DialogDisplayer, builds the dialog with the text as an argument, schedules the automatic
 * close on the main looper and then displays the dialog. onInitialize reads the text back, with an
 * empty default.
 */
package com.ixlerex.apps.pwm.wealth.dialog;

import android.os.Handler;
import android.os.Looper;

import com.calvetro.androidutils.FragmentBuilder;
import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.base.BaseDialog;
import com.ixlerex.apps.pwm.wealth.ui.views.dialog.SuccessDialogView;

public class SuccessDialog extends BaseDialog<SuccessDialogView, Void>
{
    /**
     * Timeout in milliseconds; the approval message uses 1000 instead.
     */
    private static final int POPUP_TIMEOUT = 2000;

    private static final String EXTRA_MESSAGE = "message";

    private static SuccessDialog instance(String message)
    {
        FragmentBuilder fragmentBuilder = new FragmentBuilder<>(new SuccessDialog());
        fragmentBuilder.add(EXTRA_MESSAGE, message);

        return (SuccessDialog) fragmentBuilder.build();
    }

    private static void showDialog(DialogDisplayer dialogDisplayer, int message, SuccessDialogListener listener, int popupTimeout)
    {
        SuccessDialog dialog = SuccessDialog.instance(dialogDisplayer.dialogString(message));

        // The timer starts before display, so the delay counts from this call. When it expires the
        // dialog is closed first and then the listener, if any, is told.
        new Handler(Looper.getMainLooper()).postDelayed(() ->
        {
            dialog.close();

            if (listener != null)
            {
                listener.onClose();
            }
        }, popupTimeout);

        dialog.display(dialogDisplayer);
    }

    public static void showApprovalSuccess(DialogDisplayer dialogDisplayer, SuccessDialogListener listener)
    {
        // Uses a one-second timeout, shorter than the other messages.
        showDialog(dialogDisplayer, R.string.dialog_success_approval, listener, 1000);
    }

    public static void showSetupSuccess(DialogDisplayer dialogDisplayer, SuccessDialogListener listener)
    {
        showDialog(dialogDisplayer, R.string.dialog_setup_registered, listener, POPUP_TIMEOUT);
    }

    public static void showRegisteredSuccessDialog(DialogDisplayer dialogDisplayer, SuccessDialogListener listener)
    {
        showDialog(dialogDisplayer, R.string.dialog_login_registered, listener, POPUP_TIMEOUT);
    }

    public static void showLoginSuccessDialog(DialogDisplayer dialogDisplayer, SuccessDialogListener listener)
    {
        showDialog(dialogDisplayer, R.string.dialog_success_login, listener, POPUP_TIMEOUT);
    }

    public static void showLogoutSuccessDialog(DialogDisplayer dialogDisplayer, SuccessDialogListener listener)
    {
        showDialog(dialogDisplayer, R.string.dialog_success_logout, listener, POPUP_TIMEOUT);
    }

    public static void showChangePassSuccessDialog(DialogDisplayer dialogDisplayer, SuccessDialogListener listener)
    {
        showDialog(dialogDisplayer, R.string.dialog_success_passwordChanged, listener, POPUP_TIMEOUT);
    }

    public static void showAddToWatchlistSuccessDialog(DialogDisplayer dialogDisplayer)
    {
        // Passes no listener, so only the dialog closes when the timeout expires.
        showDialog(dialogDisplayer, R.string.dialog_success_addToWatchlist, null, POPUP_TIMEOUT);
    }

    @Override
    protected void onInitialize(SuccessDialogView view)
    {
        view.initialize(parameter(EXTRA_MESSAGE, ""));
    }

    @Override
    protected SuccessDialogView viewInstance()
    {
        return new SuccessDialogView();
    }

    @Override
    protected String dialogTag()
    {
        return "SUCCESS";
    }

    public interface SuccessDialogListener
    {
        void onClose();
    }
}
