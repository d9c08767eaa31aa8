/*
 * Banker token entry step of registration. The view reports either a confirmed token, which goes
 * to the inherited submitToken, or a cancel, which ends the policy through cancelPolicy. No
 * parameters are read.
 */
package com.ixlerex.apps.pwm.wealth.fragments.registration;

import com.ixlerex.apps.pwm.wealth.base.BaseParameters;
import com.ixlerex.apps.pwm.wealth.ui.views.registration.RegistrationTokenBankerView;

public class RegistrationTokenBankerFragment extends BasePolicyFragment<RegistrationTokenBankerView, BaseParameters> implements RegistrationTokenBankerView.RegistrationTokenBankerViewObserver
{
    public static RegistrationTokenBankerFragment instance()
    {
        return new RegistrationTokenBankerFragment();
    }

    @Override
    public void onCancel()
    {
        cancelPolicy();
    }

    @Override
    public void onConfirm(String token)
    {
        // The token is forwarded exactly as the view gives it, with no checks here.
        submitToken(token);
    }

    @Override
    protected RegistrationTokenBankerView viewInstance()
    {
        return new RegistrationTokenBankerView(this);
    }
}
