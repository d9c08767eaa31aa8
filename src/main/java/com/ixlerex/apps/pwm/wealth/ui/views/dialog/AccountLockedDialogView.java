/*
 * Builds the account-locked dialog on the dialog_account_locked layout and routes its two buttons
 * to an observer. One of the init overloads must run after the container is bound, since both read
 * the ui fields directly.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.dialog;

import android.widget.TextView;

import butterknife.BindView;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.base.BaseView;

public class AccountLockedDialogView extends BaseView<AccountLockedDialogView.AccountLockedDialogViewObserver, AccountLockedDialogView.ViewContainer> {

    public AccountLockedDialogView(final AccountLockedDialogViewObserver view) {
        super(R.layout.dialog_account_locked, view, new ViewContainer());
    }

    public void init() {
        ui.buttonRetry.setOnClickListener(v -> observer.onRetry());
        ui.buttonSettings.setOnClickListener(v -> observer.onCall());
    }
    /**
     * Wires the same listeners as init() and also replaces the message text. buttonSettings
     * reports onCall, not a settings event.
     */
    public void init(String message) {
        ui.buttonRetry.setOnClickListener(v -> observer.onRetry());
        ui.buttonSettings.setOnClickListener(v -> observer.onCall());
        ui.dialogMessage.setText(message);
    }


    public static class ViewContainer {
        @BindView(R.id.dialog_button_call_al)
        public TextView buttonSettings;

        @BindView(R.id.dialog_button_cancel_al)
        public TextView buttonRetry;

        @BindView(R.id.dialog_message_al)
        public TextView dialogMessage;
    }

    /**
     * Callbacks for the two buttons; each click fires one method with no arguments.
     */
    public interface AccountLockedDialogViewObserver {

        void onRetry();

        void onCall();

    }
}
