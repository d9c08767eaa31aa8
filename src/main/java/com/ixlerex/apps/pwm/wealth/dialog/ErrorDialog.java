/*
 * Shows one error dialog at a time with a title, message and button label, chosen by a named
 * helper or by mapping a RequestError or PasswordError. Every helper funnels into showError, which
 * resolves the three string ids through the DialogDisplayer, builds an instance with the texts as
 * fragment arguments and displays it under the helper's own tag. A static POPUP_OPEN flag is set
 * when a dialog is shown and cleared in onDismiss, so requests arriving while any error is open
 * are dropped rather than queued. Accepting closes the dialog and then calls the listener if one
 * was given.
 */
package com.ixlerex.apps.pwm.wealth.dialog;

import android.content.DialogInterface;

import com.calvetro.androidutils.FragmentBuilder;
import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.base.BaseDialog;
import com.ixlerex.apps.pwm.wealth.model.authentication.PasswordError;
import com.ixlerex.apps.pwm.wealth.ui.views.dialog.ErrorDialogView;
import com.ixlerex.apps.pwm.wealth.utils.Logger;

public class ErrorDialog extends BaseDialog<ErrorDialogView, ErrorDialog.ErrorDialogListener> implements ErrorDialogView.ErrorDialogViewObserver
{
    public interface ErrorDialogListener
    {
        void onAccept();
    }

    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_MESSAGE = "message";
    private static final String EXTRA_BUTTON = "button";

    /**
     * Shared by every ErrorDialog regardless of tag, so an open network error also suppresses a
     * password error; only onDismiss sets it back to false.
     */
    private static boolean POPUP_OPEN;

    /**
     * Private, so instances come only from showError; the listener stays a plain field while the
     * three texts go into the builder.
     */
    private static ErrorDialog instance(String title, String message, String button, ErrorDialogListener callback)
    {
        ErrorDialog dialog = new ErrorDialog();

        dialog.callback = callback;

        FragmentBuilder<ErrorDialog> builder = new FragmentBuilder<>(dialog);
        builder.add(EXTRA_MESSAGE, message);
        builder.add(EXTRA_TITLE, title);
        builder.add(EXTRA_BUTTON, button);

        return builder.build();
    }

    //=== Error definitions
    public static void showNoRelationshipManagerError(DialogDisplayer dialogDisplayer, ErrorDialogListener listener)
    {
        // Each helper passes its own tag, which showError uses for the duplicate lookup and for
        // display.
        showError(dialogDisplayer, listener, R.string.dialog_error_noManager_title, R.string.dialog_error_noManager_message, R.string.dialog_button_ok, "NO_MANAGER");
    }

    public static void showNoAccountsError(DialogDisplayer dialogDisplayer, ErrorDialogListener listener)
    {
        showError(dialogDisplayer, listener, R.string.dialog_error_noAccounts_title, R.string.dialog_error_noAccounts_message, R.string.dialog_button_ok, "NO_ACCOUNTS");
    }

    public static void showKeyStoreError(DialogDisplayer dialogDisplayer, ErrorDialogListener listener)
    {
        showError(dialogDisplayer, listener, R.string.android_dialogError_noKeystoreTitle, R.string.android_dialogError_noKeystoreMessage, R.string.dialog_button_ok, "NO_KEYSTORE");
    }

    public static void showNewTermsError(DialogDisplayer dialogDisplayer, ErrorDialogListener listener)
    {
        showError(dialogDisplayer, listener, R.string.dialog_error_newTermsAndConditions_title, R.string.dialog_error_newTermsAndConditions_message, R.string.dialog_button_ok, "NEW_TERMS_AND_CONDITIONS");
    }

    public static void showNetworkNoConnectionError(DialogDisplayer dialogDisplayer, ErrorDialogListener listener)
    {
        showError(dialogDisplayer, listener, R.string.dialog_error_network_noConnectionTitle, R.string.dialog_error_network_noConnectionMessage, R.string.dialog_button_ok, "NO_CONNECTION");
    }

    public static void showNetworkOtherError(DialogDisplayer dialogDisplayer, ErrorDialogListener listener)
    {
        showError(dialogDisplayer, listener, R.string.dialog_error_network_otherTitle, R.string.dialog_error_network_otherMessage, R.string.dialog_button_ok, "NETWORK_OTHER");
    }

    /**
     * Private, yet reachable from outside through the RequestError mapping for FORBIDDEN.
     */
    private static void showForbiddenError(DialogDisplayer dialogDisplayer, ErrorDialogListener listener)
    {
        showError(dialogDisplayer, listener, R.string.dialog_error_forbidden_title, R.string.dialog_error_forbidden_message, R.string.dialog_button_ok, "FORBIDDEN");
    }

    public static void showServerUnavailable(DialogDisplayer dialogDisplayer, ErrorDialogListener listener)
    {
        // The only helper that labels the button with a retry string instead of OK; the accept
        // callback is the same either way.
        showError(dialogDisplayer, listener, R.string.dialog_error_serverUnavailableTitle, R.string.dialog_error_serverUnavailableMessage, R.string.ios_fingerprint_dialogError_buttonRetry, "SERVER_UNAVAILABLE");
    }

    public static void showUnknownError(DialogDisplayer dialogDisplayer, ErrorDialogListener listener)
    {
        showError(dialogDisplayer, listener, R.string.dialog_error_unknown_title, R.string.dialog_error_unknown_message, R.string.dialog_button_ok, "UNKNOWN");
    }

    public static void showPasswordNotMatchError(DialogDisplayer dialogDisplayer, ErrorDialogListener listener)
    {
        showError(dialogDisplayer, listener, R.string.dialog_error_password_notMatch_title, R.string.dialog_error_password_notMatch_message, R.string.dialog_button_ok, "CHANGE_PASS_NOT_MATCH");
    }

    /**
     * Every invalid-password variant shares the tag PASSWORD_NOT_VALID, so the fragment lookup
     * treats them as one dialog whatever the message id.
     */
    public static void showPasswordInvalidError(int message, DialogDisplayer dialogDisplayer, ErrorDialogListener listener)
    {
        showError(dialogDisplayer, listener, R.string.dialog_error_password_notValid_title, message, R.string.dialog_button_ok, "PASSWORD_NOT_VALID");
    }

    public static void showSavingSettingsError(DialogDisplayer dialogDisplayer, ErrorDialogListener listener)
    {
        showError(dialogDisplayer, listener, R.string.dialog_error_savingSettings_title, R.string.dialog_error_savingSettings_message, R.string.dialog_button_ok, "SAVING_SETTINGS");
    }

    public static void showGenerateQrCodeError(DialogDisplayer dialogDisplayer, ErrorDialogListener listener)
    {
        showError(dialogDisplayer, listener, R.string.dialog_addDevice_error_title, R.string.dialog_addDevice_error_message, R.string.dialog_button_ok, "GENERATE_QR_CODE");
    }

    /**
     * Callers supply both ids, and all such uses share the GENERIC tag.
     */
    public static void showGenericError(int title, int message, DialogDisplayer dialogDisplayer, ErrorDialogListener listener)
    {
        showError(dialogDisplayer, listener, title, message, R.string.dialog_button_ok, "GENERIC");
    }

    /**
     * Static synchronized, so concurrent callers take the class lock and the check-then-set of
     * POPUP_OPEN runs for one caller at a time.
     */
    private synchronized static void showError(DialogDisplayer dialogDisplayer, ErrorDialogListener listener, int title, int message, int button, String dialogTag)
    {
        try
        {
            // A fragment with this tag still in the manager blocks a repeat, independently of
            // POPUP_OPEN. After the host has saved its state the dialog can't be shown, so the
            // flag is left clear for later errors.
            boolean alreadyExists = dialogDisplayer.dialogFragmentManager().findFragmentByTag(dialogTag) != null;

            // All three conditions must hold. For example, with a NO_CONNECTION dialog open, a
            // request for UNKNOWN finds no fragment under its own tag, but POPUP_OPEN is true, so
            // nothing is shown.
            if (!alreadyExists && !POPUP_OPEN && !dialogDisplayer.dialogFragmentManager().isStateSaved())
            {
                // Set before building, so any request that takes the lock after this one sees the
                // flag even before the dialog is on screen.
                POPUP_OPEN = true;

                ErrorDialog dialog = instance(dialogDisplayer.dialogString(title),
                                              dialogDisplayer.dialogString(message),
                                              dialogDisplayer.dialogString(button),
                                              listener
                );
                // Shown under the per-error tag, which is what findFragmentByTag searches for on
                // the next request.
                dialog.display(dialogDisplayer, dialogTag);
            }
        }
        catch (Exception exception)
        {
            // Failures from string lookup, building or display end up here and are only logged.
            Logger.error(exception);
        }
    }

    public static void showErrorDialog(RequestError error, DialogDisplayer dialogDisplayer, ErrorDialogListener listener)
    {
        try
        {
            // Only three request error types get their own dialog, and every other type falls to
            // the unknown error. A null error makes error.type() throw, which the catch below
            // logs, so nothing is shown.
            switch (error.type())
            {
                case NO_INTERNET:
                    ErrorDialog.showNetworkNoConnectionError(dialogDisplayer, listener);
                    break;

                case NETWORK_TIMEOUT:
                    ErrorDialog.showNetworkOtherError(dialogDisplayer, listener);
                    break;

                case FORBIDDEN:
                    ErrorDialog.showForbiddenError(dialogDisplayer, listener);
                    break;

                default:
                    ErrorDialog.showUnknownError(dialogDisplayer, listener);
                    break;
            }
        }
        catch (Exception exception)
        {
            Logger.error(exception);
        }
    }

    public static void showErrorDialog(PasswordError error, DialogDisplayer dialogDisplayer, ErrorDialogListener listener)
    {
        try
        {
            // Compared by identity, so a null error matches no branch and shows the unknown error.
            // Each listed error picks its own message id under the shared invalid-password title.
            if (error == PasswordError.PASSWORD_TOO_SHORT)
            {
                ErrorDialog.showPasswordInvalidError(R.string.dialog_error_password_invalid_tooShort, dialogDisplayer, listener);
            }
            else if (error == PasswordError.PASSWORD_TOO_LONG)
            {
                ErrorDialog.showPasswordInvalidError(R.string.dialog_error_password_invalid_tooLong, dialogDisplayer, listener);
            }
            else if (error == PasswordError.TOO_GENERIC_PASSWORD)
            {
                ErrorDialog.showPasswordInvalidError(R.string.dialog_error_password_invalid_tooGeneric, dialogDisplayer, listener);
            }
            else if (error == PasswordError.TOO_MANY_CONSECUTIVE_CHARS_IN_PASSWORD)
            {
                ErrorDialog.showPasswordInvalidError(R.string.dialog_error_password_invalid_consecutiveChars, dialogDisplayer, listener);
            }
            else if (error == PasswordError.PASSWORD_MUST_BE_DIFFERENT_FROM_USERNAME)
            {
                ErrorDialog.showPasswordInvalidError(R.string.dialog_error_password_invalid_differentUsername, dialogDisplayer, listener);
            }
            else if (error == PasswordError.INVALID_CHARS_IN_PASSWORD)
            {
                ErrorDialog.showPasswordInvalidError(R.string.dialog_error_password_invalid_invalidChars, dialogDisplayer, listener);
            }
            else
            {
                ErrorDialog.showUnknownError(dialogDisplayer, listener);
            }
        }
        catch (Exception exception)
        {
            Logger.error(exception);
        }
    }

    @Override
    protected void onInitialize(ErrorDialogView view)
    {
        // Absent arguments become empty strings.
        String title = parameter(EXTRA_TITLE, "");
        String message = parameter(EXTRA_MESSAGE, "");
        String button = parameter(EXTRA_BUTTON, "");

        view.initialize(title, message, button);
    }

    @Override
    public void onAccept()
    {
        // close() runs before the listener, which may be null.
        close();

        if (callback != null)
        {
            callback.onAccept();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        // Clearing the flag on dismissal, not in onAccept, also reopens the gate when the dialog
        // goes away without the button being pressed.
        super.onDismiss(dialog);

        POPUP_OPEN = false;
    }

    @Override
    protected ErrorDialogView viewInstance()
    {
        return new ErrorDialogView(this);
    }

    @Override
    protected String dialogTag()
    {
        return "ERROR";
    }
}
