/*
 * Shows the detail screen for one market instrument, identified by a URL passed in the launching
 * Intent. The instrument is loaded through MarketsApi when the screen starts and again on each
 * refresh, and then shown with the current chart type. The loaded instrument and chart type are
 * kept in fields shared by the view callbacks, the orientation callbacks and the activity result.
 * When the device turns to landscape and the loaded instrument has history, a full-screen chart
 * activity is started for a result, and the chart type chosen there is applied here when it
 * returns. The orientation detector runs only between onResume and onPause.
 */
package com.ixlerex.apps.pwm.wealth.activities.markets;

import android.content.Context;
import android.content.Intent;

import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.api.markets.MarketsApi;
import com.ixlerex.apps.pwm.wealth.base.BaseActivity;
import com.ixlerex.apps.pwm.wealth.base.BaseParameters;
import com.ixlerex.apps.pwm.wealth.dialog.AlertDialog;
import com.ixlerex.apps.pwm.wealth.helpers.ActivityHelper;
import com.ixlerex.apps.pwm.wealth.model.markets.Instrument;
import com.ixlerex.apps.pwm.wealth.statistics.Stats;
import com.ixlerex.apps.pwm.wealth.ui.views.actionbar.ActionbarBackView;
import com.ixlerex.apps.pwm.wealth.ui.views.markets.MarketDetailView;
import com.ixlerex.apps.pwm.wealth.ui.widgets.charts.markets.MarketChart;
import com.ixlerex.apps.pwm.wealth.utils.IntentRequest;
import com.ixlerex.apps.pwm.wealth.utils.OrientationDetector;

public class MarketDetailActivity extends BaseActivity<MarketDetailView, ActionbarBackView, MarketDetailActivity.Parameters>
        implements MarketDetailView.MarketDetailViewObserver, ActionbarBackView.ActionbarBackViewObserver, OrientationDetector.OrientationChange {

    public static class Parameters extends BaseParameters {

        /**
         * The instrument URL key
         */
        private static final String EXTRA_INSTRUMENT_URL = "EXTRA_INSTRUMENT_URL";

        /**
         * The instrument URL
         */
        @Parameter(value = EXTRA_INSTRUMENT_URL)
        public String instrumentUrl;
    }

    private OrientationDetector orientationDetector;

    /**
     * Set when the full-screen chart is launched and cleared only when that activity returns
     * RESULT_OK, so repeated landscape readings in between start no second full-screen activity.
     */
    private boolean fullScreenEnabled = false;
    /**
     * Null while a load is pending or after it fails or yields an invalid instrument; onLandscape
     * tests it so full screen opens only with loaded data.
     */
    private Instrument currentInstrument = null;
    /**
     * Shared by the inline chart and the full-screen chart: it is passed to the full-screen
     * activity and replaced by the type that activity returns.
     */
    private MarketChart.Type currentChartType = MarketChart.Type.getDefault();

// --

    /**
     * Navigates to this Activity
     */
    public static Intent intent(final Context context, final String instrumentUrl) {

        final Intent intent = new Intent(context, MarketDetailActivity.class);
        // Uses the same key the @Parameter annotation on instrumentUrl names, so the URL given
        // here is what getInstrument later requests.
        intent.putExtra(Parameters.EXTRA_INSTRUMENT_URL, instrumentUrl);

        return intent;
    }

// -- BaseActivity

    /** {@inheritDoc} */
    @Override
    protected MarketDetailView viewInstance() {
        return new MarketDetailView(this);
    }

    /** {@inheritDoc} */
    @Override
    protected ActionbarBackView actionbarInstance() {
        return new ActionbarBackView(this);
    }

    /** {@inheritDoc} */
    @Override
    protected Parameters parametersContainer() {
        return new Parameters();
    }

    @Override
    protected void initialize() {

        // initialize the view
        view.initialize(currentChartType);

        // initialize the action bar
        actionbar.initialize(this, "");

        // The detector is created here, after the view exists, so the null checks in onResume and
        // onPause skip it until initialization has run.
        orientationDetector = new OrientationDetector(this, this);

        getInstrument();

        // stats
        Stats.marketOpenInstrument();
    }

    /**
     * Clears the stored instrument before requesting it, so the landscape handler cannot open full
     * screen with old data during a refresh. A valid result is shown and kept and its name becomes
     * the title; an invalid one hides the loader and shows a dialog whose action finishes the
     * activity. A login-required error reissues this same method through requestLogin, and any
     * other error hides the loader and shows the error dialog.
     */
    private void getInstrument() {

        // reset instrument
        currentInstrument = null;

        // retrieve instrument
        MarketsApi.getInstance().getInstrument(parameters.instrumentUrl, new ApiRequest.ClientCallback<Instrument, RequestError>() {
            @Override
            public void success(Instrument instrument) {

                // if instrument is valid
                if (instrument.isValid()) {

                    // update the view
                    view.displayData(instrument, currentChartType);
                    // save instrument
                    currentInstrument = instrument;
                    // update title
                    setTitle(instrument.getName());

                } else {
                    // hide loading screen
                    view.hideLoadingScreen();

                    // invalid instrument: display error
                    AlertDialog.showInvalidInstrumentDialog(dialogDisplayer(), () -> finish());
                }
            }

            @Override
            public void error(RequestError error) {
                if (error.loginRequired()) {
                    requestLogin(error.scope(), () -> getInstrument());
                } else {
                    // hide loading screen
                    view.hideLoadingScreen();
                    // display dialog
                    showErrorDialog(error);
                }
            }
        });
    }

// -- ActionbarBackView.ActionbarBackViewObserver

    /** {@inheritDoc} */
    @Override
    public void onBack() {
        onBackPressed();
    }

    /** {@inheritDoc} */
    @Override
    public void onLogo() {
        ActivityHelper.resetAppConfirmation(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (orientationDetector != null) {
            // Each resume resets the detector to portrait before starting it, so detection starts
            // again from portrait after returning from the full-screen chart.
            orientationDetector.setOrientationState(OrientationDetector.OrientationState.PORTRAIT);
            orientationDetector.start();
        }
    }

    @Override
    protected void onPause() {
        if (orientationDetector != null) {
            orientationDetector.stop();
        }
        super.onPause();
    }

    // -- MarketDetailView.MarketDetailViewObserver

    @Override
    public void onRefresh() {
        getInstrument();
    }

    @Override
    public void onChangeChartType(MarketChart.Type chartType) {
        currentChartType = chartType;
        // currentInstrument may still be null here if the instrument has not loaded or failed to
        // load; it is passed as it stands.
        view.setChartType(currentInstrument, currentChartType);
    }

// -- OrientationDetector.OrientationChange

    @Override
    public synchronized void onLandscape() {
        // All three conditions are needed: a loaded instrument, chart history to show, and no
        // full-screen chart already launched.
        if (currentInstrument != null && currentInstrument.hasHistory() && !fullScreenEnabled) {
            fullScreenEnabled = true;
            final Intent startIntentForResult = MarketDetailFullActivity.intent(this, currentInstrument, currentChartType);
            startActivityForResult(startIntentForResult, IntentRequest.MARKETS_CHART);
        }
    }

    @Override
    public void onPortrait() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IntentRequest.MARKETS_CHART) {
            if (resultCode == RESULT_OK) {
                // The full-screen activity's finish always attaches an Intent holding the chart
                // type with RESULT_OK, so data is present on this path; routing through
                // onChangeChartType updates both the field and the inline chart.
                onChangeChartType((MarketChart.Type) data.getSerializableExtra(MarketDetailFullActivity.Result.EXTRA_CHART_TYPE));
                fullScreenEnabled = false;
            }
        }
    }
}
