/*
 * Password step of registration: instance packs the username into fragment arguments through
 * FragmentBuilder, the Parameters container reads it back into its username field, and initialize
 * passes it to the view. The view answers through the observer callbacks. Confirm goes to
 * submitPassword, cancel goes to cancelPolicy, and help opens a separate help activity.
 */
package com.ixlerex.apps.pwm.wealth.fragments.registration;

import com.calvetro.androidutils.FragmentBuilder;
import com.ixlerex.apps.pwm.wealth.activities.registration.RegistrationHelpPasswordActivity;
import com.ixlerex.apps.pwm.wealth.base.BaseParameters;
import com.ixlerex.apps.pwm.wealth.ui.views.registration.RegistrationPasswordView;

public class RegistrationPasswordFragment extends BasePolicyFragment<RegistrationPasswordView, RegistrationPasswordFragment.Parameters> implements RegistrationPasswordView.RegistrationPasswordViewObserver
{
    public static RegistrationPasswordFragment instance(String username)
    {
        FragmentBuilder<RegistrationPasswordFragment> fragmentBuilder = new FragmentBuilder<>(RegistrationPasswordFragment.class);
        // The key must match the Parameter annotation on Parameters.username, because that
        // annotation is what binds the stored argument back to the field.
        fragmentBuilder.add(Parameters.EXTRA_USERNAME, username);

        return fragmentBuilder.build();
    }

    @Override
    protected void initialize()
    {
        view.initialize(parameters.username);
    }

    @Override
    public void onCancel()
    {
        cancelPolicy();
    }

    @Override
    public void onConfirm(String username)
    {
        submitPassword(username);
    }

    @Override
    public void onHelp()
    {
        startActivity(RegistrationHelpPasswordActivity.intent(getContext()));
    }

    @Override
    protected RegistrationPasswordView viewInstance()
    {
        return new RegistrationPasswordView(this);
    }

    @Override
    protected Parameters parametersContainer()
    {
        return new Parameters();
    }

    public static class Parameters extends BaseParameters
    {
        private static final String EXTRA_USERNAME = "username";

        @BaseParameters.Parameter(EXTRA_USERNAME)
        public String username;
    }
}
