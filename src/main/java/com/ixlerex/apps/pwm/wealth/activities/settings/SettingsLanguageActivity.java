/*
 * Settings screen for the user's language and location, kept in sync with the server's global
 * settings. onInit loads those settings into latestModel and shows the language together with a
 * location name checked against the one cached in SecuredPreferences. A language change is sent to
 * the server, then the country directory is fetched to cache the location's name, and the app is
 * restarted. A location change comes back from LocationListActivity through onActivityResult and
 * is saved behind a saving dialog. Both save paths replace latestModel only after success, so a
 * failure can redisplay the last confirmed values.
 */
package com.ixlerex.apps.pwm.wealth.activities.settings;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.activities.location.LocationListActivity;
import com.ixlerex.apps.pwm.wealth.activities.main.MainActivity;
import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.api.countries.CountriesApi;
import com.ixlerex.apps.pwm.wealth.api.settings.SettingsApi;
import com.ixlerex.apps.pwm.wealth.dialog.LoadingDialog;
import com.ixlerex.apps.pwm.wealth.helpers.DisclaimerHelper;
import com.ixlerex.apps.pwm.wealth.helpers.LocaleHelper;
import com.ixlerex.apps.pwm.wealth.model.settings.SettingsGlobal;
import com.ixlerex.apps.pwm.wealth.model.settings.SettingsGlobalModel;
import com.ixlerex.apps.pwm.wealth.statistics.Stats;
import com.ixlerex.apps.pwm.wealth.ui.views.settings.SettingsLanguageView;
import com.ixlerex.apps.pwm.wealth.utils.IntentRequest;
import com.ixlerex.apps.pwm.wealth.utils.SecuredPreferences;

/**
 * @see SettingsLanguageView.SettingsLanguageViewObserver
 */
public class SettingsLanguageActivity extends SettingsSectionActivity<SettingsLanguageView> implements SettingsLanguageView.SettingsLanguageViewObserver
{
    /**
     * Last settings confirmed by the server. It is null until the first load succeeds, and both
     * save methods derive their new models from it.
     */
    private SettingsGlobalModel latestModel;

    public static Intent intent(Context context)
    {
        return new Intent(context, SettingsLanguageActivity.class);
    }


    @Override
    protected void onInit()
    {
        view.init();
        SettingsApi.getInstance().getSettingsGlobal(new ApiRequest.ClientCallback<SettingsGlobal, RequestError>()
        {
            @Override
            public void success(SettingsGlobal response)
            {
                latestModel = new SettingsGlobalModel(response);
                view.displayData(latestModel.language, getLocationName(latestModel.location));
            }

            @Override
            public void error(RequestError error)
            {
                if(error.loginRequired())
                {
                    // After login the whole load is retried by calling onInit again.
                    requestLogin(error.scope(),() -> onInit());
                }
                else
                {
                    view.hideLoadingScreen();
                    showErrorDialog(error);
                }
            }
        });
    }

    // location code may have changed - look up its name unless it matches the saved one
    private String getLocationName(String locationCode)
    {
        SecuredPreferences preferences = new SecuredPreferences();
        String savedCode = preferences.getLocationCode();
        String savedName = preferences.getLocationName();

        // For example, with a saved code DE and its cached name, an incoming DE or an empty code
        // gives the cached name, while an incoming FR is looked up through LocaleHelper instead.
        if(TextUtils.equals(savedCode, locationCode) || TextUtils.isEmpty(locationCode))
            return savedName;
        else
            return LocaleHelper.countryNameByCode(locationCode);
    }

    @Override
    protected String getActionbarTitle()
    {
        return getString(R.string.settings_section_language);
    }

    @Override
    protected SettingsLanguageView viewInstance()
    {
        return new SettingsLanguageView(this);
    }

    @Override
    public void onSaveLanguage(String languageCode)
    {
        // Needs latestModel from a successful load. Picking the language already shown sends
        // nothing.
        if(!TextUtils.equals(latestModel.language, languageCode))
        {
            // A new model is built so that latestModel stays the last confirmed state until the
            // server accepts the change.
            final SettingsGlobalModel newModel = latestModel.language(languageCode);

            SettingsApi.getInstance().setSettingsGlobal(newModel.languageSettings(), new ApiRequest.ClientCallback<SettingsGlobal, RequestError>()
            {
                @Override
                public void success(SettingsGlobal response)
                {
                    latestModel = newModel;

                    Stats.settingsSave("Language");
                    DisclaimerHelper.updateDisclaimer();
                    // The locale is switched before the country lookup below and before the
                    // restart.
                    LocaleHelper.currentLocale(latestModel.language);

                    // get the accompanying location name from the country directory
                    CountriesApi.getInstance().getCountries(new ApiRequest.ClientCallback<CountriesApi.CountryDirectory, RequestError>()
                    {
                        @Override
                        public void success(CountriesApi.CountryDirectory response)
                        {
                            String countryName = response.getNameFor(latestModel.location);
                            if(!TextUtils.isEmpty(countryName))
                                new SecuredPreferences().saveLocationName(countryName);

                            // The app restarts whether or not a name was found, and the error
                            // branch below also restarts, so the language change never waits on
                            // the directory.
                            restartApp();
                        }

                        @Override
                        public void error(RequestError error)
                        {
                            restartApp();
                        }
                    });
                }

                @Override
                public void error(RequestError error)
                {
                    if(error.loginRequired())
                    {
                        // Retries the same language save once login completes.
                        requestLogin(error.scope(), () -> onSaveLanguage(languageCode));
                    }
                    else
                    {
                        // restore previous model
                        if(latestModel != null)
                        {
                            // Puts the last confirmed language and location back on screen,
                            // undoing the user's choice.
                            view.displayData(latestModel.language, getLocationName(latestModel.location));
                        }

                        showSavingError();
                    }
                }
            });
        }
    }

    /**
     * Saves a location chosen in LocationListActivity. Unlike the language save, it shows a saving
     * dialog and does not restart the app.
     */
    private void onSaveLocation(String locationCode, String locationName)
    {
        final LoadingDialog savingDialog = LoadingDialog.newSavingDialog();
        savingDialog.display(this);
        final SettingsGlobalModel newModel = latestModel.location(locationCode);

        SettingsApi.getInstance().setSettingsGlobal(newModel.locationSettings(), new ApiRequest.ClientCallback<SettingsGlobal, RequestError>()
        {
            @Override
            public void success(SettingsGlobal response)
            {
                latestModel = newModel;

                savingDialog.close();
                // Caching both the code and the name here makes getLocationName return this name
                // for as long as the server keeps the same code.
                new SecuredPreferences().saveLocation(locationCode, locationName);

                Stats.settingsSave("Location");
                view.displayData(latestModel.language, getLocationName(latestModel.location));
            }

            @Override
            public void error(RequestError error)
            {
                // The dialog is closed on every error path, including before a login retry; the
                // retried onSaveLocation opens its own dialog again.
                savingDialog.close();
                if(error.loginRequired())
                {
                    requestLogin(error.scope(), () -> onSaveLocation(locationCode, locationName));
                }
                else
                {
                    // restore previous model
                    if(latestModel != null)
                    {
                        view.displayData(latestModel.language, getLocationName(latestModel.location));
                    }

                    showSavingError();
                }
            }
        });
    }

    @Override
    public void onChangeLocation()
    {
        Intent intent = LocationListActivity.intent(this);
        startActivityForResult(intent, IntentRequest.LOCATION_LIST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        switch(requestCode)
        {
            case IntentRequest.LOCATION_LIST:
                if (resultCode == RESULT_OK)
                {
                    // Both extras are passed unchanged to the save, which stores them in
                    // SecuredPreferences on success.
                    String locationCode = data.getStringExtra("EXTRA_LOCATION_CODE");
                    String locationName = data.getStringExtra("EXTRA_LOCATION_NAME");
                    onSaveLocation(locationCode, locationName);
                }
                break;
        }
    }


    private void restartApp()
    {
        // Calling overridePendingTransition(0, 0) before starting MainActivity and again after
        // finish, together with FLAG_ACTIVITY_NO_ANIMATION and a null exit transition, keeps the
        // restart free of visible animations.
        overridePendingTransition(0, 0);

        Intent intent = MainActivity.settingsIntent(this);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);

        getWindow().setExitTransition(null);
        finish();
        overridePendingTransition(0, 0);
    }
}
