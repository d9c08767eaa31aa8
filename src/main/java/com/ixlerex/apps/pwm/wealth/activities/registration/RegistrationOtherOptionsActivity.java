/*
 * Lists other ways to bind during registration and reports the chosen one as a result code. The
 * two flags given to intent() decide, through the view, which options are offered. The emergency
 * option returns RESULT_REGISTER_TOKEN directly. The registered-device option opens
 * RegistrationOtherDeviceActivity and relays its outcome.
 */
package com.ixlerex.apps.pwm.wealth.activities.registration;

import android.content.Context;
import android.content.Intent;

import com.ixlerex.apps.pwm.wealth.base.BaseActionbarView;
import com.ixlerex.apps.pwm.wealth.base.BaseActivity;
import com.ixlerex.apps.pwm.wealth.base.BaseParameters;
import com.ixlerex.apps.pwm.wealth.fragments.registration.RegistrationBindMethodFragment;
import com.ixlerex.apps.pwm.wealth.ui.views.registration.RegistrationOtherOptionsView;

public class RegistrationOtherOptionsActivity extends BaseActivity<RegistrationOtherOptionsView, BaseActionbarView, RegistrationOtherOptionsActivity.Parameters> implements RegistrationOtherOptionsView.RegistrationOtherOptionsViewObserver {

    public static class Parameters extends BaseParameters {

        private static final String EXTRA_DEVICE_ENABLED = "EXTRA_DEVICE_ENABLED";
        private static final String EXTRA_BANKER_ENABLED = "EXTRA_BANKER_ENABLED";

        @Parameter(EXTRA_DEVICE_ENABLED)
        public Boolean deviceEnabled;

        @Parameter(EXTRA_BANKER_ENABLED)
        public Boolean bankerEnabled;
    }

    /**
     * The argument order is banker then device, the reverse of the order in which the extras are
     * written. Both reach the Parameters fields by key.
     */
    public static Intent intent(Context context, Boolean bankerEnabled, Boolean deviceEnabled) {
        Intent intent = new Intent(context, RegistrationOtherOptionsActivity.class);
        intent.putExtra(Parameters.EXTRA_DEVICE_ENABLED, deviceEnabled);
        intent.putExtra(Parameters.EXTRA_BANKER_ENABLED, bankerEnabled);
        return intent;
    }

    @Override
    protected RegistrationOtherOptionsView viewInstance() {
        return new RegistrationOtherOptionsView(this);
    }

    @Override
    protected Parameters parametersContainer() {
        return new Parameters();
    }

    @Override
    protected void initialize() {
        // The view receives the banker flag first, matching the intent() signature.
        view.initialize(parameters.bankerEnabled, parameters.deviceEnabled);
    }

    @Override
    public void onRegisteredDevice() {
        // 9001 is the request code that onActivityResult checks again.
        startActivityForResult(RegistrationOtherDeviceActivity.intent(this), 9001);
    }

    @Override
    public void onEmergency() {
        setResult(RegistrationBindMethodFragment.RESULT_REGISTER_TOKEN);
        finish();
    }

    @Override
    public void onBack() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only token or QR-code results are relayed up, and then this screen closes too. A plain
        // back from the child yields RESULT_CANCELED and leaves this list open for another choice.
        if (requestCode == 9001 && (resultCode == RegistrationBindMethodFragment.RESULT_REGISTER_TOKEN || resultCode == RegistrationBindMethodFragment.RESULT_REGISTER_QRCODE)) {
            setResult(resultCode);
            finish();
        }
    }
}
