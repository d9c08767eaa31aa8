/*
 * Setup page where the user picks a location from the server's country directory. initialize
 * fetches the countries and fills a single-select list. Choosing an item sends the global
 * settings, built from the current language and the chosen code, to the server; only on success is
 * the location saved locally and the wizard moved forward. reload enables Next only while some
 * item is checked.
 */
package com.ixlerex.apps.pwm.wealth.fragments.setup;

import androidx.fragment.app.Fragment;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.api.countries.CountriesApi;
import com.ixlerex.apps.pwm.wealth.api.settings.SettingsApi;
import com.ixlerex.apps.pwm.wealth.dialog.LoadingDialog;
import com.ixlerex.apps.pwm.wealth.helpers.LocaleHelper;
import com.ixlerex.apps.pwm.wealth.model.settings.LocationEntry;
import com.ixlerex.apps.pwm.wealth.model.settings.SettingsGlobal;
import com.ixlerex.apps.pwm.wealth.model.setup.SetupSave;
import com.ixlerex.apps.pwm.wealth.model.setup.SetupValue;
import com.ixlerex.apps.pwm.wealth.ui.views.setup.SetupLocationView;
import com.ixlerex.apps.pwm.wealth.utils.SecuredPreferences;

import java.util.ArrayList;
import java.util.List;

public class SetupLocationFragment
        extends SetupFragment<SetupLocationView> implements SetupLocationView.SetupLocationViewObserver {

    public static Fragment instance() {
        return new SetupLocationFragment();
    }

    @Override
    protected SetupLocationView viewInstance() {
        return new SetupLocationView(this);
    }

    @Override
    public void onSingleValueSelect(SetupValue value) {
        // The dialog covers the whole server round trip and is closed in both callbacks.
        LoadingDialog loadingDialog = LoadingDialog.newEmptyDialog();
        loadingDialog.display(this);
        String currentLanguage = LocaleHelper.currentLocaleString();
        // id carries the location code and title the display name, as set in getLocationSetting.
        String code = value.id;
        String name = value.title;
        // The language is taken from the current locale, so this call changes only the location
        // part of the global settings.
        SettingsGlobal settingsGlobal = SettingsGlobal.forLanguageLocation(currentLanguage, code);
        SettingsApi.getInstance().setSettingsGlobal(settingsGlobal, new ApiRequest.ClientCallback<SettingsGlobal, RequestError>() {
            @Override
            public void success(SettingsGlobal object) {
                SecuredPreferences preferences = new SecuredPreferences();
                // The location is stored locally only after the server accepted it, so a failed
                // request leaves the previous saved location in place.
                preferences.saveLocation(code, name);

                // Advancing happens before the dialog closes; on error the user stays on this
                // page.
                goToNext();

                loadingDialog.close();
            }

            @Override
            public void error(RequestError object) {
                loadingDialog.close();
                showErrorDialog(object);
            }
        });
    }

    @Override
    public List<SetupValue> getValues() {
        return view != null ? view.getValues() : new ArrayList<SetupValue>();
    }

    /**
     * Enables the next button only when a location is selected.
     */
    @Override
    public void reload() {
        // The list is empty when the view is not created yet, which leaves Next disabled. Example:
        // three values with the second checked gives true at the second item and stops the loop.
        List<SetupValue> values = getValues();

        if (values.size() > 0) {
            boolean enable = false;
            for (SetupValue item : values) {
                if (item.isChecked) {
                    enable = true;
                    break;
                }
            }

            enableNext(enable);
        } else {
            enableNext(false);
        }
    }

    @Override
    protected void initialize() {
        view.initialize(R.drawable.setup_login_android, R.string.setup_location, 0);
        getLocationSetting();
    }

    private void getLocationSetting() {
        CountriesApi.getInstance().getCountries(new ApiRequest.ClientCallback<CountriesApi.CountryDirectory, RequestError>() {
            @Override
            public void success(CountriesApi.CountryDirectory object) {
                // LocaleHelper turns the country directory into display entries using the activity
                // as context.
                List<LocationEntry> values = LocaleHelper.locationEntries(getActivity(), object);

                List<SetupValue> setupValues = new ArrayList<>();
                for (int i = 0; i < values.size(); i++) {
                    LocationEntry item = values.get(i);
                    // Entries start unchecked and carry their group as extra. Nothing is
                    // preselected, so Next stays disabled until a choice is made.
                    SetupValue value = new SetupValue(item.code, item.name, null, false, item.group);
                    setupValues.add(value);
                }
                view.fillData(setupValues, SetupSave.SetupSelectType.SINGLE_2);
            }

            @Override
            public void error(RequestError object) {
                showErrorDialog(object);
            }
        });
    }
}
