/*
 * Shows one instrument's chart full screen in landscape, with the instrument and starting chart
 * type passed as Intent extras. The user can switch chart type, and whenever the activity finishes
 * it returns the current type as a RESULT_OK result. An orientation detector, running between
 * onResume and onPause, closes the screen when the device stays in portrait: a portrait reading
 * schedules finish after a delay, and a landscape reading cancels any pending finish.
 */
package com.ixlerex.apps.pwm.wealth.activities.markets;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;

import com.ixlerex.apps.pwm.wealth.base.BaseActionbarView;
import com.ixlerex.apps.pwm.wealth.base.BaseActivity;
import com.ixlerex.apps.pwm.wealth.base.BaseParameters;
import com.ixlerex.apps.pwm.wealth.model.markets.Instrument;
import com.ixlerex.apps.pwm.wealth.ui.views.markets.MarketDetailFullView;
import com.ixlerex.apps.pwm.wealth.ui.widgets.charts.markets.MarketChart;
import com.ixlerex.apps.pwm.wealth.utils.OrientationDetector;

/**
 * Manage the {@link MarketDetailFullView}.
 */
public class MarketDetailFullActivity extends BaseActivity<MarketDetailFullView, BaseActionbarView, MarketDetailFullActivity.Parameters>
        implements MarketDetailFullView.MarketDetailFullViewObserver, OrientationDetector.OrientationChange {

    /**
     * Parameters
     */
    public static class Parameters extends BaseParameters {

        /**
         * The instrument
         */
        private static final String EXTRA_INSTRUMENT = "EXTRA_INSTRUMENT";

        /**
         * The current chart type
         */
        private static final String EXTRA_CHART_TYPE = "EXTRA_CHART_TYPE";

        /**
         * The instrument
         */
        @Parameter(value = EXTRA_INSTRUMENT)
        public Instrument instrument;

        /**
         * The chart type shown on entry; it seeds currentChartType in initialize.
         */
        @Parameter(value = EXTRA_CHART_TYPE)
        public MarketChart.Type chartType;
    }

    /**
     * The result
     */
    public static class Result {
        /**
         * The current chart type
         */
        public static final String EXTRA_CHART_TYPE = "EXTRA_CHART_TYPE";

    }

    /**
     * Delay in milliseconds, as used by postDelayed, between a portrait reading and closing the
     * screen; a landscape reading within it cancels the close.
     */
    private static final int DELAY_CHECK = 1000;

    /**
     * Bound to the main looper, so the delayed finish runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Created once and reused, so removeCallbacks in onLandscape targets the same instance that
     * was posted.
     */
    private Runnable runnable = null;

    private MarketChart.Type currentChartType;
    private OrientationDetector orientationDetector;

// --

    /**
     * Navigate to this activity
     */
    public static Intent intent(final Context context, final Instrument instrument, final MarketChart.Type type) {

        final Intent intent = new Intent(context, MarketDetailFullActivity.class);

        intent.putExtra(Parameters.EXTRA_INSTRUMENT, instrument);
        intent.putExtra(Parameters.EXTRA_CHART_TYPE, type);

        return intent;
    }

// -- BaseActivity

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must be called before any content view is set, so the title
        // removal, full-screen flag and landscape lock come before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        super.onCreate(savedInstanceState);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void initialize() {
        // Seeded from the parameters so that finishing before any change returns the chart type
        // the screen was opened with.
        currentChartType = parameters.chartType;
        // initialize the view
        view.initialize(parameters.instrument, parameters.chartType);

        orientationDetector = new OrientationDetector(this, this);
    }

    @Override
    public void onChangeChartType(MarketChart.Type chartType) {
        currentChartType = chartType;
        view.setChartType(parameters.instrument, currentChartType);
    }

    @Override
    public void onClose() {
        finish();
    }

    /**
     * Every exit that goes through finish, including the close button, the delayed portrait close
     * and the default back handling, reports RESULT_OK with the current chart type.
     */
    @Override
    public void finish() {
        Intent mIntent = new Intent();
        mIntent.putExtra(Result.EXTRA_CHART_TYPE, currentChartType);
        setResult(RESULT_OK, mIntent);
        super.finish();
    }

// -- BaseActivity

    /** {@inheritDoc} */
    @Override
    protected MarketDetailFullView viewInstance() {
        return new MarketDetailFullView(this);
    }

    /** {@inheritDoc} */
    @Override
    protected Parameters parametersContainer() {
        return new Parameters();
    }

    @Override
    public void onLandscape() {
        handler.removeCallbacks(runnable);
    }

    @Override
    public void onPortrait() {
        if (runnable == null) {
            runnable = MarketDetailFullActivity.this::finish;
        }
        // Each portrait reading posts the runnable again, so several finishes may be pending;
        // removeCallbacks in onLandscape drops every pending post of that runnable.
        handler.postDelayed(runnable, DELAY_CHECK);
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (orientationDetector != null) {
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
}
