/*
 * Lets the user pick a country from a list loaded from CountriesApi and returns the choice to the
 * calling screen as an activity result, under the keys in Result. A successful load turns the
 * country directory into entries for the view. If the request needs a login, it asks for one and
 * then runs initialize() again from the start. Any other error hides the loading screen and shows
 * an error dialog.
 */
package com.ixlerex.apps.pwm.wealth.activities.location;

import android.content.Context;
import android.content.Intent;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.api.countries.CountriesApi;
import com.ixlerex.apps.pwm.wealth.base.BaseActivity;
import com.ixlerex.apps.pwm.wealth.base.BaseParameters;
import com.ixlerex.apps.pwm.wealth.helpers.ActivityHelper;
import com.ixlerex.apps.pwm.wealth.helpers.LocaleHelper;
import com.ixlerex.apps.pwm.wealth.model.settings.LocationEntry;
import com.ixlerex.apps.pwm.wealth.ui.views.actionbar.ActionbarBackView;
import com.ixlerex.apps.pwm.wealth.ui.views.location.LocationListView;

public class LocationListActivity extends BaseActivity<LocationListView, ActionbarBackView, BaseParameters> implements LocationListView.LocationListViewObserver, ActionbarBackView.ActionbarBackViewObserver {

    public static Intent intent(Context callerContext) {
        return new Intent(callerContext, LocationListActivity.class);
    }

    @Override
    protected void initialize() {
        actionbar.initialize(this, getString(R.string.settings_menu_location_title).toUpperCase());

        // The callback runs after the network request finishes; the view keeps showing its loading
        // screen until success or error is called.
        CountriesApi.getInstance().getCountries(new ApiRequest.ClientCallback<CountriesApi.CountryDirectory, RequestError>() {
            @Override
            public void success(CountriesApi.CountryDirectory result) {
                view.initialize(LocaleHelper.locationEntries(getApplicationContext(), result));
            }

            @Override
            public void error(RequestError error) {
                if (error.loginRequired()) {
                    // After login, initialize() runs in full again, so the action bar title is set
                    // a second time and a new countries request is sent.
                    requestLogin(error.scope(), () -> {
                        LocationListActivity.this.initialize();
                    });
                } else {
                    view.hideLoadingScreen();
                    showErrorDialog(error);
                }
            }
        });
    }

    @Override
    protected LocationListView viewInstance() {
        return new LocationListView(this);
    }

    @Override
    protected ActionbarBackView actionbarInstance() {
        return new ActionbarBackView(this);
    }

    @Override
    public void onBack() {
        onBackPressed();
    }

    @Override
    public void onLogo() {
        ActivityHelper.resetAppConfirmation(this);
    }

    @Override
    public void onItemSelected(LocationEntry entry) {
        // The caller reads the code and name from this Intent using the Result keys. Finishing
        // right after setResult sends the result back.
        Intent resultIntent = new Intent();
        resultIntent.putExtra(Result.EXTRA_LOCATION_CODE, entry.code);
        resultIntent.putExtra(Result.EXTRA_LOCATION_NAME, entry.name);

        setResult(RESULT_OK, resultIntent);
        finish();
    }

    @Override
    protected boolean sideTransitionEnabled() {
        return true;
    }

    public static class Result {
        public static final String EXTRA_LOCATION_CODE = "EXTRA_LOCATION_CODE";
        public static final String EXTRA_LOCATION_NAME = "EXTRA_LOCATION_NAME";
    }
}
