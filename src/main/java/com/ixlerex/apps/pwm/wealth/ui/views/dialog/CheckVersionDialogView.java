/*
 * Version-check dialog on dialog_check_version. It shows a message, a download button and one
 * shared button whose label and action depend on whether the update is mandatory. Every click is
 * forwarded to the observer given at construction.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.dialog;

import android.widget.TextView;

import butterknife.BindView;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.base.BaseView;

public class CheckVersionDialogView extends BaseView<CheckVersionDialogView.CheckVersionDialogViewObserver, CheckVersionDialogView.ViewContainer> {

    public CheckVersionDialogView(final CheckVersionDialogViewObserver view) {
        super(R.layout.dialog_check_version, view, new ViewContainer());
    }

    /**
     * For example, isMandatory true gives the shared button the close label and onClose, while
     * false gives it the later label and onLater. Download reports onDownload in both cases.
     */
    public void initialize(final String message, final boolean isMandatory) {
        ui.message.setText(message);

        ui.buttonDownload.setOnClickListener(v -> observer.onDownload());

        if (isMandatory) {
            ui.buttonLaterOrClose.setText(R.string.dialog_button_close);
            ui.buttonLaterOrClose.setOnClickListener(v -> observer.onClose());
        } else {
            ui.buttonLaterOrClose.setText(R.string.dialog_button_later);
            ui.buttonLaterOrClose.setOnClickListener(v -> observer.onLater());
        }
    }

    public static class ViewContainer {

        @BindView(R.id.dialog_message)
        public TextView message;

        @BindView(R.id.dialog_button_later_or_close)
        public TextView buttonLaterOrClose;

        @BindView(R.id.dialog_button_download)
        public TextView buttonDownload;
    }

    /**
     * A single initialize call wires only one of onLater and onClose, chosen by isMandatory.
     */
    public interface CheckVersionDialogViewObserver {

        void onDownload();

        void onLater();

        void onClose();
    }
}
