/*
 * Loading dialog on dialog_loading with no observer. initialize either shows the given message or,
 * for null or empty text, hands the message view to gone().
 */
package com.ixlerex.apps.pwm.wealth.ui.views.dialog;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.base.BaseView;

public class LoadingDialogView extends BaseView<Void, LoadingDialogView.ViewContainer> {

    public LoadingDialogView() {
        super(R.layout.dialog_loading, null, new LoadingDialogView.ViewContainer());
    }

    public void initialize(String message) {
        if (TextUtils.isEmpty(message)) {
            gone(this.ui.message);
        } else {
            this.ui.message.setText(message);
        }
    }


    public static class ViewContainer {

        @BindView(R.id.dialog_message)
        public TextView message;
    }
}
