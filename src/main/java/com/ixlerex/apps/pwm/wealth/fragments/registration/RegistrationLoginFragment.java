/*
 * Login step of registration: the view collects the username, the password and the fingerprint and
 * generic flags, and they are forwarded unchanged to the policy observer. It also opens a help
 * screen and a country picker. A country chosen in the picker is shown in the view and then
 * reported through submitLocation, the same way as in the fingerprint step. Cancel ends the whole
 * policy.
 */
package com.ixlerex.apps.pwm.wealth.fragments.registration;

import android.app.Activity;
import android.content.Intent;

import com.ixlerex.apps.pwm.wealth.activities.location.LocationListActivity;
import com.ixlerex.apps.pwm.wealth.activities.registration.RegistrationHelpLoginActivity;
import com.ixlerex.apps.pwm.wealth.base.BaseParameters;
import com.ixlerex.apps.pwm.wealth.ui.views.registration.RegistrationLoginView;
import com.ixlerex.apps.pwm.wealth.utils.IntentRequest;

public class RegistrationLoginFragment extends BasePolicyFragment<RegistrationLoginView, BaseParameters> implements RegistrationLoginView.RegistrationAuthenticateViewObserver
{
    public static RegistrationLoginFragment instance()
    {
        return new RegistrationLoginFragment();
    }

    @Override
    public void onCancel()
    {
        cancelPolicy();
    }

    @Override
    public void onChangeCountry()
    {
        startActivityForResult(LocationListActivity.intent(getContext()), IntentRequest.LOCATION_LIST);
    }

    @Override
    public void onPasswordSubmitted(String username, String password, Boolean fingerprint, Boolean generic)
    {
        // Uses the four-argument submitPassword, because this screen collects the username itself
        // instead of using the bound user.
        submitPassword(username, password, fingerprint, generic);
    }

    @Override
    public void onHelp()
    {
        startActivity(RegistrationHelpLoginActivity.intent(getContext()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Handled like the fingerprint step: only RESULT_OK counts, the location code and name
        // come from fixed extra keys, and the view is updated before the observer.
        if (requestCode == IntentRequest.LOCATION_LIST)
        {
            if (resultCode == Activity.RESULT_OK)
            {
                String locationCode = data.getStringExtra("EXTRA_LOCATION_CODE");
                String locationName = data.getStringExtra("EXTRA_LOCATION_NAME");

                view.setLocation(locationCode, locationName);
                submitLocation(locationCode, locationName);
            }
        }
    }

    @Override
    protected RegistrationLoginView viewInstance()
    {
        return new RegistrationLoginView(this);
    }
}
