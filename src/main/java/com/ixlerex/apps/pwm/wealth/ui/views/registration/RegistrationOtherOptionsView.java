/*
 * Screen that forwards taps on a registered-device option, an emergency option and back to the
 * observer. Its initialize(Boolean, Boolean) takes one flag per option and hides each button whose
 * flag is false. The binding must have filled the container before that call, since it reads both
 * buttons.
 */
package com.ixlerex.apps.pwm.wealth.ui.views.registration;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.base.BaseView;

/**
 * Other registration options: a QR code shown on an already registered device, or an emergency
 * code from the banker. Only the enabled options are shown.
 */
public class RegistrationOtherOptionsView extends BaseView<RegistrationOtherOptionsView.RegistrationOtherOptionsViewObserver, RegistrationOtherOptionsView.ViewContainer>
{
    public static class ViewContainer
    {
        @BindView(R.id.button_registeredDevice)
        public View buttonRegisteredDevice;

        @BindView(R.id.button_emergency)
        public View buttonEmergency;
    }

    public interface RegistrationOtherOptionsViewObserver
    {
        void onRegisteredDevice();

        void onEmergency();

        void onBack();
    }

    public RegistrationOtherOptionsView(RegistrationOtherOptionsViewObserver observer)
    {
        super(R.layout.screen_registration_other_options, observer, new ViewContainer());
    }

    /**
     * The Boolean arguments are unboxed, so a null one throws NullPointerException.
     */
    public void initialize(Boolean bankerEnabled, Boolean deviceEnabled)
    {
        // Options are only hidden here and no call shows a button again, so a later call with true
        // leaves an earlier hidden button gone. With both flags false, both option buttons are
        // gone.
        if (!bankerEnabled)
        {
            gone(ui.buttonEmergency);
        }

        if (!deviceEnabled)
        {
            gone(ui.buttonRegisteredDevice);
        }
    }

    @OnClick(R.id.button_registeredDevice)
    public void onRegisteredDevice()
    {
        observer.onRegisteredDevice();
    }

    @OnClick(R.id.button_emergency)
    public void onEmergency()
    {
        observer.onEmergency();
    }

    @OnClick(R.id.button_back)
    public void onBack()
    {
        observer.onBack();
    }
}
