/*
 * Fingerprint step of registration, which also offers a country change, a skip and a cancel. The
 * showAll flag given to instance is passed to the view in initialize. The host pushes fingerprint
 * errors in through onFingerprintError. A country picked in the location list is shown in the view
 * and then sent to the policy observer.
 */
package com.ixlerex.apps.pwm.wealth.fragments.registration;

import android.app.Activity;
import android.content.Intent;

import com.calvetro.androidutils.FragmentBuilder;
import com.ixlerex.apps.pwm.wealth.activities.location.LocationListActivity;
import com.ixlerex.apps.pwm.wealth.base.BaseParameters;
import com.ixlerex.apps.pwm.wealth.ui.views.registration.RegistrationEnterFingerprintView;
import com.ixlerex.apps.pwm.wealth.utils.IntentRequest;

public class RegistrationEnterFingerprintFragment extends BasePolicyFragment<RegistrationEnterFingerprintView, RegistrationEnterFingerprintFragment.Parameters> implements RegistrationEnterFingerprintView.RegistrationEnterFingerprintViewObserver
{
    public static RegistrationEnterFingerprintFragment instance(Boolean showAll)
    {
        FragmentBuilder builder = new FragmentBuilder<>(RegistrationEnterFingerprintFragment.class);
        builder.add(Parameters.EXTRA_SHOW_ALL, showAll);

        return (RegistrationEnterFingerprintFragment) builder.build();
    }

    @Override
    protected void initialize()
    {
        view.initialize(parameters.showAll);
    }

    /**
     * Called from outside the fragment, so it does nothing while view is null and the error is
     * dropped.
     */
    public void onFingerprintError(String message)
    {
        if (view != null)
        {
            view.onFingerprintError(message);
        }
    }

    @Override
    public void onChangeCountry()
    {
        startActivityForResult(LocationListActivity.intent(getContext()), IntentRequest.LOCATION_LIST);
    }

    @Override
    public void onCancel()
    {
        cancelPolicy();
    }

    @Override
    public void onSkip()
    {
        skipFingerprint();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK from the location list is handled, and the extras are then read from
        // data. The view is updated before the observer is told, so the new country is on screen
        // before the policy reacts.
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
    protected RegistrationEnterFingerprintView viewInstance()
    {
        return new RegistrationEnterFingerprintView(this);
    }

    @Override
    protected Parameters parametersContainer()
    {
        return new Parameters();
    }

    public static class Parameters extends BaseParameters
    {
        private static final String EXTRA_SHOW_ALL = "EXTRA_SHOW_ALL";

        @Parameter(EXTRA_SHOW_ALL)
        public Boolean showAll;
    }
}
