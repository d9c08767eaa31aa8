/*
 * Failure dialog on dialog_failure that only displays a message. It takes no observer, so its type
 * parameter is Void and null is passed to the base.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.dialog;

import android.widget.TextView;

import butterknife.BindView;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.base.BaseView;

public class FailureDialogView extends BaseView<Void, FailureDialogView.ViewContainer> {

    public FailureDialogView() {
        super(R.layout.dialog_failure, null, new ViewContainer());
    }

    public void initialize(String message) {
        ui.message.setText(message);
    }

    public static class ViewContainer {

        @BindView(R.id.dialog_message)
        public TextView message;
    }
}
