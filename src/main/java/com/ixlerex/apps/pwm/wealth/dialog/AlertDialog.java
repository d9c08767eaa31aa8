/*
 * Builds and shows informational dialogs with a title, a message and one accept action. Each
 * public static helper pairs fixed string resources, or for the special-country case ready-made
 * text, and passes them to showDialog. showDialog resolves ids through the DialogDisplayer, builds
 * an instance with the texts stored as fragment arguments and displays it. When the view reports
 * acceptance, the dialog closes first and then calls the listener if one was given.
 */
package com.ixlerex.apps.pwm.wealth.dialog;

import com.calvetro.androidutils.FragmentBuilder;
import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.base.BaseDialog;
import com.ixlerex.apps.pwm.wealth.ui.views.dialog.AlertDialogView;
import com.ixlerex.apps.pwm.wealth.utils.Logger;

public class AlertDialog extends BaseDialog<AlertDialogView, AlertDialog.AlertDialogListener> implements AlertDialogView.AlertDialogViewObserver
{
    public interface AlertDialogListener
    {
        void onAccept();
    }

    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_MESSAGE = "message";

    public static void approvalsTimeout(DialogDisplayer dialogDisplayer, AlertDialogListener listener)
    {
        showDialog(dialogDisplayer, listener, R.string.dialog_approval_timeout_title, R.string.dialog_approval_timeout_message);
    }

    public static void showQrCodeTimeout(DialogDisplayer dialogDisplayer, AlertDialogListener listener)
    {
        showDialog(dialogDisplayer, listener, R.string.dialog_approval_timeout_title, R.string.dialog_approval_qr_code_expiration_time_message);
    }

    public static void showTransactionsDialog(DialogDisplayer dialogDisplayer, AlertDialogListener listener)
    {
        showDialog(dialogDisplayer, listener, R.string.dialog_info_title, R.string.dialog_info_transactions_message);
    }

    public static void showOnlyOneAccountDialog(DialogDisplayer dialogDisplayer, AlertDialogListener listener)
    {
        showDialog(dialogDisplayer, listener, R.string.dialog_info_title, R.string.dialog_info_accounts_message);
    }

    public static void showInvalidInstrumentDialog(DialogDisplayer dialogDisplayer, AlertDialogListener listener)
    {
        showDialog(dialogDisplayer, listener, R.string.dialog_info_title, R.string.dialog_invalid_instrument_message);
    }

    /**
     * Unlike the other helpers, title and description arrive as text and skip resource lookup.
     */
    public static void showPublicationsSpecialCountryDialog(DialogDisplayer dialogDisplayer, String title, String description, AlertDialogListener listener)
    {
        showDialog(dialogDisplayer, listener, title, description);
    }

    /**
     * Both overloads are static synchronized, so they share the class lock and one show runs at a
     * time; this one only turns the ids into text.
     */
    private synchronized static void showDialog(DialogDisplayer dialogDisplayer, AlertDialogListener listener, int title, int message)
    {
        showDialog(dialogDisplayer, listener, dialogDisplayer.dialogString(title), dialogDisplayer.dialogString(message));
    }

    private synchronized static void showDialog(DialogDisplayer dialogDisplayer, AlertDialogListener listener, String title, String message)
    {
        // Any exception while building or displaying is logged and swallowed, so the caller gets
        // neither a dialog nor an error.
        try
        {
            AlertDialog dialog = instance(title, message, listener);
            dialog.display(dialogDisplayer);
        }
        catch (Exception exception)
        {
            Logger.error(exception);
        }
    }

    private static AlertDialog instance(String title, String message, AlertDialogListener callback)
    {
        AlertDialog dialog = new AlertDialog();

        // The listener is kept as a plain field, while title and message go into the builder, from
        // which onInitialize reads them back.
        dialog.callback = callback;

        FragmentBuilder<AlertDialog> builder = new FragmentBuilder<>(dialog);
        builder.add(EXTRA_TITLE, title);
        builder.add(EXTRA_MESSAGE, message);

        return builder.build();
    }

    @Override
    protected void onInitialize(AlertDialogView view)
    {
        // Missing arguments fall back to empty strings rather than null.
        String title = parameter(EXTRA_TITLE, "");
        String message = parameter(EXTRA_MESSAGE, "");

        view.initialize(title, message);
    }

    @Override
    public void onAccept()
    {
        // close() is called before the callback, and a null listener is allowed.
        close();

        if (callback != null)
        {
            callback.onAccept();
        }
    }

    @Override
    protected AlertDialogView viewInstance()
    {
        return new AlertDialogView(this);
    }

    @Override
    protected String dialogTag()
    {
        return "ALERT";
    }
}
