/*
 * Shows a message screen whose only action, the confirm button, calls onRegister on the observer.
 * ViewContainer is empty because no view is read or changed here.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.registration;

import butterknife.OnClick;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.base.BaseView;

public class RegistrationUpgradeMessageView extends BaseView<RegistrationUpgradeMessageView.RegistrationUpgradeMessageViewObserver, RegistrationUpgradeMessageView.ViewContainer> {

    public RegistrationUpgradeMessageView(RegistrationUpgradeMessageViewObserver observer) {
        super(R.layout.screen_registration_upgrade, observer, new RegistrationUpgradeMessageView.ViewContainer());
    }

    @OnClick(R.id.button_confirm)
    public void onRegister() {
        observer.onRegister();
    }

    public interface RegistrationUpgradeMessageViewObserver {
        void onRegister();
    }

    public static class ViewContainer {

    }
}
