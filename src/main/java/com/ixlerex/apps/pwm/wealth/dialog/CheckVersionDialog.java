/*
 * Tells the user the app version is expired or about to expire, and relays the download, later or
 * close choice to a listener. The factory stores the validity flag and remaining day count as
 * fragment arguments. onInitialize reads them back, builds the message and tells the view whether
 * the version is invalid. Each action closes the dialog and then calls the listener without a null
 * check.
 */
package com.ixlerex.apps.pwm.wealth.dialog;

import com.calvetro.androidutils.FragmentBuilder;
import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.base.BaseDialog;
import com.ixlerex.apps.pwm.wealth.ui.views.dialog.CheckVersionDialogView;

public class CheckVersionDialog extends BaseDialog<CheckVersionDialogView, CheckVersionDialog.CheckVersionDialogListener> implements CheckVersionDialogView.CheckVersionDialogViewObserver
{
    public interface CheckVersionDialogListener
    {
        void onDownload();
        void onLater();
        void onClose();
    }

    private static final String EXTRA_VALID = "valid";
    private static final String EXTRA_REMAINING_DAYS = "remaining_days";

    public static CheckVersionDialog instance(boolean validVersion, int remainingDays, CheckVersionDialogListener callback)
    {
        CheckVersionDialog dialog = new CheckVersionDialog();

        dialog.callback = callback;

        FragmentBuilder<CheckVersionDialog> builder = new FragmentBuilder<>(dialog);
        builder.add(EXTRA_VALID, validVersion);
        builder.add(EXTRA_REMAINING_DAYS, remainingDays);

        return builder.build();
    }

    @Override
    protected void onInitialize(CheckVersionDialogView view)
    {
        // A missing flag reads as valid, so by default the view's second argument is false.
        boolean validVersion = parameter(EXTRA_VALID, true);
        String message = getContentMessage();

        view.initialize(message, !validVersion);
    }

    private String getContentMessage()
    {
        boolean validVersion = parameter(EXTRA_VALID, true);
        int remainingDays = parameter(EXTRA_REMAINING_DAYS, 0);

        // Expiry wins over the day count, so invalid with 5 days still shows the expired text.
        // Valid with 3 days formats the expiring text with 3, and valid with 0 or fewer days
        // yields an empty message.
        if (!validVersion)
        {
            return getString(R.string.dialog_checkVersion_expired);
        }
        else if (remainingDays > 0)
        {
            return getString(R.string.dialog_checkVersion_expiring, remainingDays);
        }

        return "";
    }

    @Override
    public void onDownload()
    {
        close();
        callback.onDownload();
    }

    @Override
    public void onLater()
    {
        close();
        callback.onLater();
    }

    @Override
    public void onClose()
    {
        close();
        callback.onClose();
    }

    @Override
    protected CheckVersionDialogView viewInstance()
    {
        return new CheckVersionDialogView(this);
    }

    @Override
    protected String dialogTag()
    {
        return "CHECK_VERSION";
    }
}
