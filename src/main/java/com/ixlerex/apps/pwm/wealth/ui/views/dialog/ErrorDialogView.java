/*
 * Error dialog on dialog_error. The caller sets its title, message and button label, and the
 * button reports onAccept to the observer.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.dialog;

import android.widget.TextView;

import butterknife.BindView;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.base.BaseView;

public class ErrorDialogView extends BaseView<ErrorDialogView.ErrorDialogViewObserver, ErrorDialogView.ViewContainer> {

    public ErrorDialogView(final ErrorDialogViewObserver view) {
        super(R.layout.dialog_error, view, new ViewContainer());
    }

    /**
     * Unlike AlertDialogView, the button label comes from the caller. Null or empty buttonText
     * leaves the button without a label.
     */
    public void initialize(String title, String message, String buttonText) {
        ui.title.setText(title);
        ui.message.setText(message);
        ui.buttonOk.setText(buttonText);
        ui.buttonOk.setOnClickListener(v -> observer.onAccept());
    }

    /**
     * Overrides the base no-argument hook with a body that does nothing, so setup happens only in
     * the three-argument overload.
     */
    @Override
    protected void initialize() {

    }

    public static class ViewContainer {

        @BindView(R.id.dialog_title)
        public TextView title;

        @BindView(R.id.dialog_message)
        public TextView message;

        @BindView(R.id.dialog_button_ok)
        public TextView buttonOk;
    }

    public interface ErrorDialogViewObserver {

        void onAccept();
    }
}
