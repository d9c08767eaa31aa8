/*
 * Settings screen for login options. It shows whether fingerprint login is enabled, as read from
 * NormalPreferences, and starts either the fingerprint registration flow or the password update
 * flow. Only the fingerprint flow's result is handled: its two result codes set the view's
 * fingerprint check, and any other result leaves the check as it was.
 */
package com.ixlerex.apps.pwm.wealth.activities.settings;

import android.content.Context;
import android.content.Intent;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.activities.registration.RegistrationFingerprintActivity;
import com.ixlerex.apps.pwm.wealth.activities.registration.RegistrationUpdatePasswordActivity;
import com.ixlerex.apps.pwm.wealth.ui.views.settings.SettingsLoginView;
import com.ixlerex.apps.pwm.wealth.utils.IntentRequest;
import com.ixlerex.apps.pwm.wealth.utils.NormalPreferences;

public class SettingsLoginActivity extends SettingsSectionActivity<SettingsLoginView> implements SettingsLoginView.SettingsLoginViewObserver
{
    public static Intent intent(Context context)
    {
        return new Intent(context, SettingsLoginActivity.class);
    }

    @Override
    protected void onInit()
    {
        NormalPreferences preferences = new NormalPreferences();
        // The initial check state comes from the local preference, not from the server.
        view.init(preferences.isFingerprintEnabled());
    }

    @Override
    protected String getActionbarTitle()
    {
        return getString(R.string.settings_section_login);
    }

    @Override
    protected SettingsLoginView viewInstance()
    {
        return new SettingsLoginView(this);
    }

    @Override
    public void onUpdateFingerprint()
    {
        final NormalPreferences preferences = new NormalPreferences();
        boolean isEnabled = preferences.isFingerprintEnabled();

        // The first and last flags get the inverse of the stored state. With fingerprint enabled
        // both flags are false; with it disabled both are true.
        Intent intent = RegistrationFingerprintActivity.intent(this, !isEnabled, false, false, !isEnabled);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivityForResult(intent, IntentRequest.SETTINGS_REGISTER_FINGERPRINT);
    }

    @Override
    public void onChangePassword()
    {
        startActivityForResult(RegistrationUpdatePasswordActivity.intent(this), IntentRequest.SETTINGS_CHANGE_PASSWORD);
    }

    /**
     * The check changes only when the request is the fingerprint one and the result is enabled or
     * disabled. Any other result code, including every result from the password change, leaves the
     * view untouched.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // result 2: fingerprint enabled, result 3: fingerprint disabled
        if (requestCode == IntentRequest.SETTINGS_REGISTER_FINGERPRINT
                && (resultCode == RegistrationFingerprintActivity.RESULT_FINGERPRINT_ENABLED
                || resultCode == RegistrationFingerprintActivity.RESULT_FINGERPRINT_DISABLED))
        {
            boolean isEnabled = resultCode == RegistrationFingerprintActivity.RESULT_FINGERPRINT_ENABLED;
            view.updateFingerprintCheck(isEnabled);
        }
    }
}
