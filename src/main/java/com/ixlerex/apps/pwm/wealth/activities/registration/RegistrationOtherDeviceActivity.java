/*
 * Offers registration through an already registered device. Scanning hands RESULT_REGISTER_QRCODE
 * back to the caller and closes. Help opens the scan help screen on top. Back closes without a
 * result.
 */
package com.ixlerex.apps.pwm.wealth.activities.registration;

import android.content.Context;
import android.content.Intent;

import com.ixlerex.apps.pwm.wealth.base.BaseActionbarView;
import com.ixlerex.apps.pwm.wealth.base.BaseActivity;
import com.ixlerex.apps.pwm.wealth.base.BaseParameters;
import com.ixlerex.apps.pwm.wealth.fragments.registration.RegistrationBindMethodFragment;
import com.ixlerex.apps.pwm.wealth.ui.views.registration.RegistrationOtherDeviceView;

public class RegistrationOtherDeviceActivity extends BaseActivity<RegistrationOtherDeviceView, BaseActionbarView, BaseParameters> implements RegistrationOtherDeviceView.RegistrationOtherDeviceViewObserver {

    public static Intent intent(Context context) {
        return new Intent(context, RegistrationOtherDeviceActivity.class);
    }

    @Override
    protected RegistrationOtherDeviceView viewInstance() {
        return new RegistrationOtherDeviceView(this);
    }

    @Override
    public void onScan() {
        // When this screen was started by RegistrationOtherOptionsActivity, that screen forwards
        // this code further up and closes as well.
        setResult(RegistrationBindMethodFragment.RESULT_REGISTER_QRCODE);
        finish();
    }

    @Override
    public void onHelp() {
        startActivity(RegistrationHelpScanActivity.intent(this));
    }

    @Override
    public void onBack() {
        finish();
    }
}
