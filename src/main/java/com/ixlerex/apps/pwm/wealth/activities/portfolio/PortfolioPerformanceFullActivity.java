/*
 * Shows a Performance as a full-screen landscape chart whose chart type can be switched. onCreate
 * sets up the window before calling super. initialize records the starting chart type, and each
 * change from the view updates it. Every finish hands the final type back as the result. The
 * orientation detector runs between onResume and onPause. Turning the device to portrait schedules
 * finish after a delay, and turning back to landscape within that delay cancels it.
 */
package com.ixlerex.apps.pwm.wealth.activities.portfolio;

import android.app.Activity;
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
import com.ixlerex.apps.pwm.wealth.model.portfolio.Performance;
import com.ixlerex.apps.pwm.wealth.ui.views.portfolio.PerformanceFullView;
import com.ixlerex.apps.pwm.wealth.ui.widgets.charts.performance.PerformanceChart;
import com.ixlerex.apps.pwm.wealth.utils.OrientationDetector;

public class PortfolioPerformanceFullActivity extends BaseActivity<PerformanceFullView, BaseActionbarView, PortfolioPerformanceFullActivity.Parameters>
        implements PerformanceFullView.PerformanceFullViewObserver, OrientationDetector.OrientationChange {

    /**
     * Delay in milliseconds between detecting portrait and closing the screen.
     */
    private static final int DELAY_CHECK = 1000;
    /**
     * Bound to the main looper, so the delayed finish runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OrientationDetector orientationDetector;
    /**
     * Created lazily on the first portrait event and then reused, so removeCallbacks in
     * onLandscape cancels the same instance that was posted.
     */
    private Runnable runnable = null;
    /**
     * Starts from the launch parameter and is returned to the caller in finish.
     */
    private PerformanceChart.Type currentChartType;

    public static Intent intent(Context context, Performance performance, PerformanceChart.Type type) {
        Intent intent = new Intent(context, PortfolioPerformanceFullActivity.class);
        intent.putExtra(Parameters.EXTRA_PERFORMANCE, performance);
        intent.putExtra(Parameters.EXTRA_CHART_TYPE, type);
        return intent;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // These window calls come before super.onCreate because requestWindowFeature must be
        // called before any content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        super.onCreate(bundle);
    }

    @Override
    protected void initialize() {
        currentChartType = parameters.chartType;
        view.initialize(parameters.performance, parameters.chartType);
        orientationDetector = new OrientationDetector(this, this);
    }

    @Override
    public void onChangeChartType(PerformanceChart.Type type) {
        // The chart is redrawn only when the type really changes. Selecting the current type again
        // does nothing.
        if (currentChartType != type) {
            currentChartType = type;
            view.setChartType(parameters.performance, currentChartType);
        }
    }

    @Override
    public void onClose() {
        finish();
    }

    /**
     * Overridden so every exit through finish, from onClose or the portrait timer, returns
     * RESULT_OK with the chart type in use.
     */
    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra(Result.EXTRA_CHART_TYPE, currentChartType);
        setResult(Activity.RESULT_OK, intent);
        super.finish();
    }

    @Override
    protected PerformanceFullView viewInstance() {
        return new PerformanceFullView(this);
    }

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
        if (null == runnable) {
            runnable = this::finish;
        }
        // Each portrait event posts the finish again. Example: portrait at 0 ms and landscape at
        // 600 ms removes the pending finish. Staying in portrait until 1000 ms closes the screen.
        handler.postDelayed(runnable, DELAY_CHECK);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The detector only listens while the screen is in the foreground. It is started here and
        // stopped in onPause.
        if (null != orientationDetector) {
            orientationDetector.start();
        }
    }

    @Override
    protected void onPause() {
        if (null != orientationDetector) {
            orientationDetector.stop();
        }
        super.onPause();
    }

    // Result

    public static class Result {

        /**
         * Key the caller reads the returned chart type from. It is a separate constant from the
         * launch key in Parameters.
         */
        public static final String EXTRA_CHART_TYPE = "EXTRA_CHART_TYPE";
    }

    // Parameters

    public static class Parameters extends BaseParameters {

        private static final String EXTRA_PERFORMANCE = "EXTRA_PERFORMANCE";
        private static final String EXTRA_CHART_TYPE = "EXTRA_CHART_TYPE";

        @Parameter(EXTRA_PERFORMANCE)
        public Performance performance;

        @Parameter(EXTRA_CHART_TYPE)
        public PerformanceChart.Type chartType;
    }
}
