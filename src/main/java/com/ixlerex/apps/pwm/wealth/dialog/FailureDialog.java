/*
 * Shows a short failure message that closes itself after a fixed delay and then notifies an
 * optional listener. Each public helper maps to one message id. showDialog resolves the text,
 * builds an instance with the message as its only fragment argument, schedules the close on the
 * main thread and then displays it. The view is built without an observer and the base listener
 * type is Void, so the listener lives only in the posted task.
 */
package com.ixlerex.apps.pwm.wealth.dialog;

import android.os.Handler;
import android.os.Looper;

import com.calvetro.androidutils.FragmentBuilder;
import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.base.BaseDialog;
import com.ixlerex.apps.pwm.wealth.ui.views.dialog.FailureDialogView;

public class FailureDialog extends BaseDialog<FailureDialogView, Void>
{
    public interface FailureDialogListener
    {
        void onClose();
    }

    private static final String EXTRA_MESSAGE = "message";

    /**
     * Milliseconds, as passed to postDelayed: the dialog closes two seconds after the close is
     * scheduled.
     */
    private static final int POPUP_TIMEOUT = 2000;

    private static FailureDialog instance(String message)
    {
        FailureDialog dialog = new FailureDialog();

        FragmentBuilder<FailureDialog> builder = new FragmentBuilder<>(dialog);
        builder.add(EXTRA_MESSAGE, message);

        return builder.build();
    }

    private static void showDialog(DialogDisplayer dialogDisplayer, int messageId, FailureDialogListener listener)
    {
        FailureDialog dialog = instance(dialogDisplayer.dialogString(messageId));

        // The timer starts before display, so the 2000 ms count includes the time display takes.
        // The close is posted on the main looper whatever thread called this.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() ->
        {
            dialog.close();

            if (listener != null)
            {
                listener.onClose();
            }
        }, POPUP_TIMEOUT);

        dialog.display(dialogDisplayer);
    }

    public static void showInvalidCredentials(DialogDisplayer dialogDisplayer, FailureDialogListener listener)
    {
        showDialog(dialogDisplayer, R.string.dialog_registration_invalid_credentials_message, listener);
    }

    public static void showInvalidToken(DialogDisplayer dialogDisplayer, FailureDialogListener listener)
    {
        showDialog(dialogDisplayer, R.string.dialog_registration_invalid_token_message, listener);
    }

    public static void showInvalidQrCode(DialogDisplayer dialogDisplayer, FailureDialogListener listener)
    {
        showDialog(dialogDisplayer, R.string.dialog_registration_invalid_qrcode_message, listener);
    }

    @Override
    protected void onInitialize(FailureDialogView view)
    {
        String message = parameter(EXTRA_MESSAGE, "");

        view.initialize(message);
    }

    @Override
    protected FailureDialogView viewInstance()
    {
        return new FailureDialogView();
    }

    @Override
    protected String dialogTag()
    {
        return "FAILURE";
    }
}
