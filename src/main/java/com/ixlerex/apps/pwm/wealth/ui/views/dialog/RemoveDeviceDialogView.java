/*
 * Describes the remove-device confirmation dialog. The constructor passes the layout, the observer
 * and an empty container to BaseView. init then sends a tap on cancel to onCancel and a tap on yes
 * to onRemove.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.dialog;

import android.widget.TextView;

import butterknife.BindView;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.base.BaseView;

public class RemoveDeviceDialogView extends BaseView<
        RemoveDeviceDialogView.RemoveDeviceDialogViewObserver, RemoveDeviceDialogView.ViewContainer> {

    public RemoveDeviceDialogView(RemoveDeviceDialogViewObserver observer) {
        super(R.layout.dialog_remove_device, observer, new ViewContainer());
    }
    public void init(){
        // The ui fields must already hold views here, or these calls throw NullPointerException.
        ui.buttonCancel.setOnClickListener(v -> observer.onCancel());
        ui.buttonYes.setOnClickListener(v -> observer.onRemove());
    }


    public static class ViewContainer {
        @BindView(R.id.dialog_button_cancel)
        public TextView buttonCancel;
        @BindView(R.id.dialog_button_yes)
        public TextView buttonYes;
    }

    public interface RemoveDeviceDialogViewObserver {
        public void onCancel();
        public void onRemove();
    }
}
