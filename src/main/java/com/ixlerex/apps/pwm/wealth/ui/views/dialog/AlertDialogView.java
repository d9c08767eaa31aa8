/*
 * One-button alert dialog on the dialog_alert layout: initialize fills the title and message and
 * makes the OK button report onAccept to the observer supplied at construction.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.dialog;

import android.widget.TextView;

import butterknife.BindView;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.base.BaseView;

public class AlertDialogView extends BaseView<AlertDialogView.AlertDialogViewObserver, AlertDialogView.ViewContainer> {

    public AlertDialogView(final AlertDialogViewObserver view) {
        super(R.layout.dialog_alert, view, new ViewContainer());
    }

    /**
     * Must run after the ui fields are bound. Each call replaces the text and the OK listener
     * rather than adding another.
     */
    public void initialize(String title, String message) {
        ui.title.setText(title);
        ui.message.setText(message);
        ui.buttonOk.setOnClickListener(v -> observer.onAccept());
    }

    public static class ViewContainer {

        @BindView(R.id.dialog_title)
        public TextView title;

        @BindView(R.id.dialog_message)
        public TextView message;

        @BindView(R.id.dialog_button_ok)
        public TextView buttonOk;
    }

    public interface AlertDialogViewObserver {

        void onAccept();
    }
}
