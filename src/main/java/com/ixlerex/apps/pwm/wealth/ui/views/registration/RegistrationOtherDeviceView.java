/*
 * Screen with three buttons, scan, help and back, each forwarding its tap straight to the observer
 * with no state of its own. The @OnClick annotations tie the layout buttons to these methods, so
 * the layout must contain all three ids.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.registration;

import butterknife.OnClick;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.base.BaseView;

/**
 * Steps for registering with a QR code shown on an already registered device. It binds no fields,
 * so its ViewContainer is empty.
 */
public class RegistrationOtherDeviceView extends BaseView<RegistrationOtherDeviceView.RegistrationOtherDeviceViewObserver, RegistrationOtherDeviceView.ViewContainer>
{
    public static class ViewContainer
    {
    }

    public interface RegistrationOtherDeviceViewObserver
    {
        void onScan();

        void onHelp();

        void onBack();
    }

    public RegistrationOtherDeviceView(RegistrationOtherDeviceViewObserver observer)
    {
        // The empty container still fills BaseView's type parameter and constructor argument.
        super(R.layout.screen_registration_other_device, observer, new ViewContainer());
    }

    @OnClick(R.id.button_scan)
    public void onScan()
    {
        observer.onScan();
    }

    @OnClick(R.id.button_help)
    public void onHelp()
    {
        observer.onHelp();
    }

    @OnClick(R.id.button_back)
    public void onBack()
    {
        observer.onBack();
    }
}
