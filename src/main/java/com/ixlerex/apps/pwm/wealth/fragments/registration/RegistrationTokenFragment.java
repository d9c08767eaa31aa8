/*
 * Token entry step of registration with a help link. Confirm passes the view's token to
 * submitToken, cancel calls cancelPolicy, and help starts a separate help activity.
 */
package com.ixlerex.apps.pwm.wealth.fragments.registration;

import com.ixlerex.apps.pwm.wealth.activities.registration.RegistrationHelpTokenActivity;
import com.ixlerex.apps.pwm.wealth.base.BaseParameters;
import com.ixlerex.apps.pwm.wealth.ui.views.registration.RegistrationTokenView;

public class RegistrationTokenFragment extends BasePolicyFragment<RegistrationTokenView, BaseParameters>
        implements RegistrationTokenView.RegistrationTokenViewObserver
{
    public static RegistrationTokenFragment instance()
    {
        return new RegistrationTokenFragment();
    }

    @Override
    public void onCancel()
    {
        cancelPolicy();
    }

    @Override
    public void onConfirm(String token)
    {
        submitToken(token);
    }

    @Override
    public void onHelp()
    {
        // Nothing is finished here, so this fragment stays on the back stack beneath the help
        // screen.
        startActivity(RegistrationHelpTokenActivity.intent(getContext()));
    }

    @Override
    protected RegistrationTokenView viewInstance()
    {
        return new RegistrationTokenView(this);
    }
}
