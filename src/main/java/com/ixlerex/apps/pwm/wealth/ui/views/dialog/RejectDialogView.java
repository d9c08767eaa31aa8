/*
 * Describes the rejection confirmation dialog. The constructor gives BaseView the layout, the
 * observer and an empty container. init sends a tap on the reject view to onAcceptRejection and a
 * tap on cancel to onCancelRejection. Because the fields are plain Views, any view type in the
 * layout can serve as a button.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.dialog;

import android.view.View;

import butterknife.BindView;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.base.BaseView;

public class RejectDialogView extends BaseView<
        RejectDialogView.RejectDialogViewObserver, RejectDialogView.ViewContainer> {

    public RejectDialogView(RejectDialogViewObserver observer) {
        super(R.layout.dialog_rejection, observer, new ViewContainer());
    }
    public void init(){
        ui.buttonReject.setOnClickListener(v -> observer.onAcceptRejection());
        ui.buttonCancel.setOnClickListener(v -> observer.onCancelRejection());
    }

    public static class ViewContainer {
        @BindView(R.id.dialog_button_reject)
        public View buttonReject;
        @BindView(R.id.dialog_button_cancel)
        public View buttonCancel;
    }

    public interface RejectDialogViewObserver {
        public void onAcceptRejection ();
        public void onCancelRejection ();
    }
}
