/*
 * Settings screen for secure messaging. It loads the messaging contacts from MessagingApi and
 * shows them together with the manager id stored in SecuredPreferences. Saving only writes the
 * chosen manager id to SecuredPreferences and records a statistics event; no server call is made.
 */
package com.ixlerex.apps.pwm.wealth.activities.settings;

import android.content.Context;
import android.content.Intent;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.api.messaging.MessagingApi;
import com.ixlerex.apps.pwm.wealth.model.messaging.Contact;
import com.ixlerex.apps.pwm.wealth.statistics.Stats;
import com.ixlerex.apps.pwm.wealth.ui.views.settings.SettingsMessagingView;
import com.ixlerex.apps.pwm.wealth.utils.SecuredPreferences;

import java.util.List;

/**
 * @see SettingsMessagingView.SettingsMessagingViewObserver
 */
public class SettingsMessagingActivity extends SettingsSectionActivity<SettingsMessagingView> implements SettingsMessagingView.SettingsMessagingViewObserver
{
    public static Intent intent(Context context)
    {
        return new Intent(context, SettingsMessagingActivity.class);
    }

    @Override
    protected void onInit()
    {
        MessagingApi.getInstance().getContacts(false, new ApiRequest.ClientCallback<List<Contact>, RequestError>()
        {
            @Override
            public void success(List<Contact> response)
            {
                SecuredPreferences preferences = new SecuredPreferences();
                // The manager id is read fresh from SecuredPreferences on each load, so it
                // reflects the last onSave.
                view.displayData(response, preferences.getManagerId());
            }

            @Override
            public void error(RequestError error)
            {
                if(error.loginRequired())
                {
                    // Retries the contact load after login. Other errors hide the loading screen
                    // and show an error dialog.
                    requestLogin(error.scope(), () -> onInit());
                }
                else
                {
                    view.hideLoadingScreen();
                    showErrorDialog(error);
                }
            }
        });
    }

    @Override
    protected String getActionbarTitle()
    {
        return getString(R.string.settings_section_secureMessaging);
    }

    @Override
    protected SettingsMessagingView viewInstance()
    {
        return new SettingsMessagingView(this);
    }

    @Override
    public void onSave(String managerId)
    {
        // The change takes effect on the device at once. There is no saving dialog because no
        // remote call is involved.
        new SecuredPreferences().saveManagerId(managerId);
        Stats.settingsSave("Secure messaging");
    }
}
