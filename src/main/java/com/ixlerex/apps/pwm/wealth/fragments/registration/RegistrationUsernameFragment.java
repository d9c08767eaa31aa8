/*
 * Username step of registration. The view's confirmed username goes to submitUsername, cancel ends
 * the policy through cancelPolicy, and help opens a separate help activity. Unlike the password
 * step it reads no parameters, so instance() builds it with no arguments.
 */
package com.ixlerex.apps.pwm.wealth.fragments.registration;

import com.ixlerex.apps.pwm.wealth.activities.registration.RegistrationHelpUsernameActivity;
import com.ixlerex.apps.pwm.wealth.base.BaseParameters;
import com.ixlerex.apps.pwm.wealth.ui.views.registration.RegistrationUsernameView;

public class RegistrationUsernameFragment extends BasePolicyFragment<RegistrationUsernameView, BaseParameters>
        implements RegistrationUsernameView.RegistrationUsernameViewObserver
{
    public static RegistrationUsernameFragment instance()
    {
        return new RegistrationUsernameFragment();
    }

    @Override
    public void onCancel()
    {
        cancelPolicy();
    }

    @Override
    public void onConfirm(String username)
    {
        submitUsername(username);
    }

    @Override
    public void onHelp()
    {
        startActivity(RegistrationHelpUsernameActivity.intent(getContext()));
    }

    @Override
    protected RegistrationUsernameView viewInstance()
    {
        return new RegistrationUsernameView(this);
    }
}
