/*
 * Upgrade message step: its single observer callback, onRegister, starts device registration
 * through the inherited registerDevice. This fragment handles no cancel callback of its own.
 */
package com.ixlerex.apps.pwm.wealth.fragments.registration;

import com.ixlerex.apps.pwm.wealth.base.BaseParameters;
import com.ixlerex.apps.pwm.wealth.ui.views.registration.RegistrationUpgradeMessageView;

public class RegistrationUpgradeMessageFragment extends BasePolicyFragment<RegistrationUpgradeMessageView, BaseParameters>
        implements RegistrationUpgradeMessageView.RegistrationUpgradeMessageViewObserver
{
    public static RegistrationUpgradeMessageFragment instance()
    {
        return new RegistrationUpgradeMessageFragment();
    }

    @Override
    public void onRegister()
    {
        registerDevice();
    }

    @Override
    protected RegistrationUpgradeMessageView viewInstance()
    {
        return new RegistrationUpgradeMessageView(this);
    }
}
