/*
 * Settings screen for enrolling a new device. It gives the SettingsSectionActivity base its action
 * bar title and a SettingsEnrollNewDeviceView, and registers itself as that view's observer so the
 * view can report a QR-code request back to the activity.
 */
package com.ixlerex.apps.pwm.wealth.activities.settings;

import android.content.Context;
import android.content.Intent;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.ui.views.settings.SettingsEnrollNewDeviceView;

public class SettingsEnrollNewDeviceActivity extends SettingsSectionActivity<SettingsEnrollNewDeviceView> implements SettingsEnrollNewDeviceView.SettingsEnrollNewDeviceViewObserver
{
    /**
     * Builds an explicit intent with no extras, which callers use to start this screen.
     */
    public static Intent intent(Context context)
    {
        return new Intent(context, SettingsEnrollNewDeviceActivity.class);
    }

    @Override
    protected void onInit()
    {

    }

    @Override
    protected String getActionbarTitle()
    {
        return getString(R.string.settings_enroll_new_device_title);
    }

    @Override
    protected SettingsEnrollNewDeviceView viewInstance()
    {
        return new SettingsEnrollNewDeviceView(this);
    }

    @Override
    public void onGenerateQRCodeForNewDevice()
    {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {

    }
}
