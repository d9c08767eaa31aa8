/*
 * Picks the first screen from what is stored on the device and passes any notification payload on
 * to the main screen. The static builders make intents that restart the task at this activity. The
 * push builders also set a MainActivity action, its extras and EXTRA_FROM_PUSH, and openMain
 * passes all of these along through getIntent. initialize always ends by finishing, either at once
 * or after the features request answers.
 */
package com.ixlerex.apps.pwm.wealth.activities.splash;

import android.content.Context;
import android.content.Intent;

import com.ixlerex.apps.pwm.wealth.activities.intro.IntroActivity;
import com.ixlerex.apps.pwm.wealth.activities.main.MainActivity;
import com.ixlerex.apps.pwm.wealth.activities.registration.RegistrationUpgradeActivity;
import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.api.settings.SettingsApi;
import com.ixlerex.apps.pwm.wealth.base.BaseActionbarView;
import com.ixlerex.apps.pwm.wealth.base.BaseActivity;
import com.ixlerex.apps.pwm.wealth.base.BaseParameters;
import com.ixlerex.apps.pwm.wealth.model.documents.DocumentType;
import com.ixlerex.apps.pwm.wealth.model.settings.SettingFeature;
import com.ixlerex.apps.pwm.wealth.ui.views.splash.SplashView;
import com.ixlerex.apps.pwm.wealth.utils.SecuredPreferences;
import com.ixlerex.apps.pwm.wealth.utils.TransmitUtils;

import java.util.List;

/**
 * Launcher and the way back into the app after a reset, a session expiry or a notification tap.
 * Routes to the intro (no bound user), the upgrade of a legacy registration (a stored device
 * token) or the main screen, which gets the action and extras of the intent that started this one.
 */
public class SplashActivity extends BaseActivity<SplashView, BaseActionbarView, BaseParameters>
{
    public static Intent intent(Context context)
    {
        Intent intent = new Intent(context, SplashActivity.class);
        // CLEAR_TASK together with NEW_TASK drops every activity of the task, so the app restarts
        // from here; NEW_TASK also lets a non-activity context, such as a notification, start it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        return intent;
    }

    public static Intent launcherIntent(Context context)
    {
        Intent intent = intent(context);
        // Adds the home screen's action and category to the same restarting intent.
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);

        return intent;
    }

    public static Intent publicationIntent(Context context, String url, String category)
    {
        Intent intent = pushIntent(context, MainActivity.ACTION_OPEN_PUBLICATION);
        intent.putExtra(MainActivity.Parameters.EXTRA_PUBLICATION_URL, url);
        intent.putExtra(MainActivity.Parameters.EXTRA_PUBLICATION_CATEGORY, category);

        return intent;
    }

    public static Intent transactionIntent(Context context, String transactionId)
    {
        Intent intent = pushIntent(context, MainActivity.ACTION_OPEN_TRANSACTION);
        intent.putExtra(MainActivity.Parameters.EXTRA_TRANSACTION_ID, transactionId);

        return intent;
    }

    public static Intent messagingIntent(Context context, String contactId)
    {
        Intent intent = pushIntent(context, MainActivity.ACTION_OPEN_MESSAGING);
        intent.putExtra(MainActivity.Parameters.EXTRA_CONTACT_ID, contactId);

        return intent;
    }

    public static Intent documentIntent(Context context, DocumentType.DocType type)
    {
        Intent intent = pushIntent(context, MainActivity.ACTION_OPEN_DOCUMENT);
        // DocType is an enum, so it is stored as a Serializable extra.
        intent.putExtra(MainActivity.Parameters.EXTRA_DOCUMENT_TYPE, type);

        return intent;
    }

    private static Intent pushIntent(Context context, String action)
    {
        Intent intent = intent(context);
        intent.setAction(action);
        // Set on every notification intent, so the main screen can tell a push launch from an
        // ordinary start.
        intent.putExtra(MainActivity.Parameters.EXTRA_FROM_PUSH, true);

        return intent;
    }

    @Override
    protected SplashView viewInstance()
    {
        return new SplashView();
    }

    @Override
    protected void initialize()
    {
        // A bound user is checked first, so a device that still holds an old device token as well
        // goes to the main screen, not to the upgrade.
        if (TransmitUtils.hasUserRegistered())
        {
            // The main screen picks its menu and first screen from the features, so they are
            // loaded first; without them it still opens, with the menu only.
            SettingsApi.getInstance().getFeatures(new ApiRequest.ClientCallback<List<SettingFeature>, RequestError>()
            {
                @Override
                public void success(List<SettingFeature> features)
                {
                    // The list is not used here; success and error both open main, so the request
                    // only delays the switch.
                    openMain();
                }

                @Override
                public void error(RequestError error)
                {
                    openMain();
                }
            });
            // Returns before finish: openMain finishes once the request answers, so the splash
            // stays up while it waits.
            return;
        }
        else if (new SecuredPreferences().hasDeviceToken())
        {
            startActivity(RegistrationUpgradeActivity.intent(this));
        }
        else
        {
            startActivity(IntroActivity.intent(this));
        }

        finish();
    }

    private void openMain()
    {
        // getIntent is the intent that started the splash, so a push action and its extras reach
        // MainActivity.fromIntent; a launcher start carries no push extras.
        startActivity(MainActivity.fromIntent(this, getIntent()));
        finish();
    }
}
