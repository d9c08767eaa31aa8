/*
 * Shows one glossary entry in a viewer screen. The entry passed in the intent gives the action bar
 * title and the href that, with the current locale, forms the backend URL the view loads. The
 * action bar back goes through onBackPressed, and the logo asks whether to reset the app.
 */
package com.ixlerex.apps.pwm.wealth.activities.glossary;

import android.content.Context;
import android.content.Intent;

import com.ixlerex.apps.pwm.wealth.api.base.HttpClientFactory;
import com.ixlerex.apps.pwm.wealth.base.BaseActivity;
import com.ixlerex.apps.pwm.wealth.base.BaseParameters;
import com.ixlerex.apps.pwm.wealth.helpers.ActivityHelper;
import com.ixlerex.apps.pwm.wealth.helpers.LocaleHelper;
import com.ixlerex.apps.pwm.wealth.model.glossary.GlossaryEntry;
import com.ixlerex.apps.pwm.wealth.ui.views.actionbar.ActionbarBackView;
import com.ixlerex.apps.pwm.wealth.ui.views.glossary.GlossaryViewerView;

public class GlossaryActivity extends BaseActivity<GlossaryViewerView, ActionbarBackView, GlossaryActivity.Parameters> implements GlossaryViewerView.GlossaryViewerViewObserver, ActionbarBackView.ActionbarBackViewObserver {


    // Intents
    // -------------------------------------------------------------------------------------------

    public static Intent intent(Context context, GlossaryEntry entry) {
        Intent intent = new Intent(context, GlossaryActivity.class);
        intent.putExtra(Parameters.EXTRA_ENTRY, entry);
        return intent;
    }


    // Lifecycle
    // -------------------------------------------------------------------------------------------

    @Override
    protected void initialize() {
        // Without an entry the title is empty and the view is never given a URL.
        actionbar.initialize(this, parameters.entry != null ? parameters.entry.getName() : "");

        if (parameters.entry != null) {
            String language = LocaleHelper.currentLocaleString();
            String href = "https://api.wealth.example/" + "v1/glossary/{language}/{html}".replace("{html}", parameters.entry.getHref()).replace("{language}", language);
            // The built address goes through HttpClientFactory.backendUrl before the view loads
            // it.
            view.initialize(HttpClientFactory.backendUrl(href));
        }
    }


    // Classes
    // -------------------------------------------------------------------------------------------

    @Override
    protected GlossaryViewerView viewInstance() {
        return new GlossaryViewerView(this);
    }

    @Override
    protected ActionbarBackView actionbarInstance() {
        return new ActionbarBackView(this);
    }

    @Override
    protected Parameters parametersContainer() {
        return new Parameters();
    }


    // Callbacks
    // -------------------------------------------------------------------------------------------

    @Override
    public void onBack() {
        // Action bar back follows the same path as the system back button.
        onBackPressed();
    }

    @Override
    public void onLogo() {
        // Asks for confirmation before resetting the app.
        ActivityHelper.resetAppConfirmation(this);
    }


    // Side transitions
    // -------------------------------------------------------------------------------------------

    @Override
    protected boolean sideTransitionEnabled() {
        // Turns on the side transition for this screen.
        return true;
    }


    // Parameters
    // -------------------------------------------------------------------------------------------

    public static class Parameters extends BaseParameters {


        // Constants
        // ---------------------------------------------------------------------------------------

        private static final String EXTRA_ENTRY = "EXTRA_ENTRY";


        // Variables
        // ---------------------------------------------------------------------------------------

        @Parameter(EXTRA_ENTRY)
        public GlossaryEntry entry;


    }


}
