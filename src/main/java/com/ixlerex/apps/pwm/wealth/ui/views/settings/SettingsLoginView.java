/*
 * Presents the login settings screen: a change-password entry and a fingerprint row, with taps on
 * either passed to a SettingsLoginViewObserver. The caller calls init once with the stored
 * fingerprint flag, then calls updateFingerprintCheck when the observer changes that flag. The
 * view never flips the icon on a click by itself.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.settings;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.base.BaseView;
import com.ixlerex.apps.pwm.wealth.utils.Fingerprint;

public class SettingsLoginView extends BaseView<SettingsLoginView.SettingsLoginViewObserver, SettingsLoginView.ViewContainer> {

    public interface SettingsLoginViewObserver {
        void onChangePassword();

        void onUpdateFingerprint();
    }

    public static class ViewContainer {
        @BindView(R.id.fingerprint_section)
        public View fingerprintSection;
        @BindView(R.id.check_fingerprint)
        public ImageView checkFingerprint;
    }

    public SettingsLoginView(SettingsLoginViewObserver observer) {
        super(R.layout.screen_settings_login, observer, new ViewContainer());
    }

    /**
     * When fingerprint is unavailable, the section keeps the visibility the layout gives it and
     * the icon is not set.
     */
    public void init(boolean isFPChecked) {
        // Show fingerprint features only when available
        if (Fingerprint.isAvailable(context())) {
            visible(ui.fingerprintSection);
            updateFingerprintCheck(isFPChecked);
        }
    }

    /**
     * Only the grey on/off drawable changes; the flag itself is not stored here.
     */
    public void updateFingerprintCheck(boolean isChecked) {
        if (isChecked) {
            ui.checkFingerprint.setImageResource(R.drawable.icon_check_grey_on);
        } else {
            ui.checkFingerprint.setImageResource(R.drawable.icon_check_grey_off);
        }
    }

    /**
     * Forwards the tap unchanged; the observer decides the new state and reports it back through
     * updateFingerprintCheck.
     */
    @OnClick(R.id.item_fingerprint)
    public void onUpdateFingerprint() {
        observer.onUpdateFingerprint();
    }

    @OnClick(R.id.change_password_group)
    public void onChangePassword() {
        observer.onChangePassword();
    }
}
