/*
 * Shows a non-cancellable message dialog with a title, a message and one button, and tells a
 * listener when the button is pressed. The static show factory only builds the fragment: the three
 * texts go into the argument bundle, while the listener is kept in a field. display then attaches
 * the fragment under a fixed tag. onCreateDialog inflates the layout and calls initialize, which
 * reads each text back through parameter and wires the button. It then sets the window's dim,
 * background and width.
 */
package com.ixlerex.apps.pwm.wealth.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.calvetro.androidutils.Screen;
import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.utils.Logger;

public class InformationDialog extends DialogFragment
{
    private static final String PARAM_TITLE = "title";
    private static final String PARAM_MESSAGE = "message";
    private static final String PARAM_BUTTON = "button";
    /**
     * Not stored in the argument bundle, so only the instance built by show has it.
     */
    private InformationDialogListener informationDialogListener;

    /**
     * Builds the dialog without displaying it; call display afterwards. A null text is stored
     * as-is, and parameter returns null for it rather than the empty default.
     */
    public static InformationDialog show(String title, String message, String button, InformationDialogListener listener)
    {
        InformationDialog informationDialog = new InformationDialog();
        informationDialog.informationDialogListener = listener;

        Bundle args = new Bundle();
        args.putString(PARAM_TITLE, title);
        args.putString(PARAM_MESSAGE, message);
        args.putString(PARAM_BUTTON, button);
        informationDialog.setArguments(args);

        return informationDialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState)
    {
        // Both the fragment and the dialog are made non-cancellable, so back presses and outside
        // touches do nothing and only the button closes it.
        setCancelable(false);

        Context context = getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.dialog_error, null, false);

        initialize(dialogView);

        Dialog dialog = new Dialog(getActivity(), R.style.dialog_theme);
        dialog.setContentView(dialogView);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        window.setDimAmount(0.6f);
        window.setBackgroundDrawableResource(R.drawable.dialog_background);

        // Copying the current attributes first keeps the other window settings. The width is set
        // to 60 less than the width reported by Screen, and the height wraps the content.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(window.getAttributes());
        params.width = new Screen(getContext()).size().width() - 60;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        return dialog;
    }

    private void initialize(View view)
    {
        TextView title = view.findViewById(R.id.dialog_title);
        title.setText(parameter(PARAM_TITLE, ""));

        TextView message = view.findViewById(R.id.dialog_message);
        message.setText(parameter(PARAM_MESSAGE, ""));

        TextView button = view.findViewById(R.id.dialog_button_ok);
        button.setText(parameter(PARAM_BUTTON, ""));
        button.setOnClickListener(_view ->
        {
            // Dismisses before notifying the listener. Any exception from either step, including a
            // null listener, is logged instead of propagated.
            try
            {
                dismiss();
                informationDialogListener.onAccept();
            }
            catch (Exception e)
            {
                Logger.error(e);
            }
        });
    }

    /**
     * Returns defaultValue when there are no arguments or the key is absent. Otherwise the stored
     * value is cast to T without a check, so a value of another type fails only where the caller
     * uses it.
     */
    @SuppressWarnings("unchecked")
    private <T> T parameter(String name, T defaultValue)
    {
        T result = defaultValue;
        Bundle bundle = getArguments();

        if ((bundle != null) && (bundle.containsKey(name)))
        {
            result = (T) bundle.get(name);
        }

        return result;
    }

    /**
     * Attaches the dialog under the tag INFORMATION unless it is already added, so repeated calls
     * do not stack copies. Any exception thrown while showing is logged.
     */
    public void display(DialogDisplayer dialogDisplayer)
    {
        try
        {
            if (!isAdded())
            {
                show(dialogDisplayer.dialogFragmentManager(), "INFORMATION");
            }
        }
        catch (Exception e)
        {
            Logger.error(e);
        }
    }

    @Override
    public void onDestroyView()
    {
        Dialog dialog = getDialog();

        // keeps a retained dialog from being dismissed when its view is destroyed
        if ((dialog != null) && getRetainInstance())
        {
            dialog.setDismissMessage(null);
        }

        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState)
    {
        // do nothing
    }

    public interface InformationDialogListener
    {
        void onAccept();
    }
}
