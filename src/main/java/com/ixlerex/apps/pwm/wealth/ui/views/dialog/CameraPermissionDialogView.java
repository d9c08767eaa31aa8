/*
 * Camera-permission dialog on dialog_camera_permission with two buttons whose clicks go straight
 * to the observer as onCancel and onSettings.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.dialog;

import android.widget.TextView;

import butterknife.BindView;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.base.BaseView;

public class CameraPermissionDialogView extends BaseView<CameraPermissionDialogView.CameraPermissionDialogViewObserver, CameraPermissionDialogView.ViewContainer> {

    public CameraPermissionDialogView(final CameraPermissionDialogViewObserver view) {
        super(R.layout.dialog_camera_permission, view, new ViewContainer());
    }

    /**
     * Only attaches listeners and sets no text. Call it after binding; a repeat call replaces the
     * listeners rather than stacking them.
     */
    public void init() {
        ui.buttonCancel.setOnClickListener(view -> observer.onCancel());
        ui.buttonSettings.setOnClickListener(view -> observer.onSettings());
    }

    public static class ViewContainer {
        @BindView(R.id.dialog_button_cancel)
        public TextView buttonCancel;

        @BindView(R.id.dialog_button_settings)
        public TextView buttonSettings;
    }

    public interface CameraPermissionDialogViewObserver {

        void onCancel();

        void onSettings();

    }
}
