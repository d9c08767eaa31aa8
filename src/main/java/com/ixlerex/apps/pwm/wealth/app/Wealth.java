/*
 * Application class that builds the app-wide services once at startup and exposes them through
 * static accessors backed by the single instance stored in onCreate. It also installs a crash
 * handler that logs and records crashes before deferring to the previous handler, configures the
 * Transmit SDK, and observes the process lifecycle to track foreground and background state. On
 * each return to the foreground it posts either a session-expired event, when a logout was left
 * pending, or a foreground event.
 */
package com.ixlerex.apps.pwm.wealth.app;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDexApplication;

import com.ixlerex.apps.pwm.wealth.api.base.SessionManager;
import com.ixlerex.apps.pwm.wealth.events.AppInForegroundEvent;
import com.ixlerex.apps.pwm.wealth.events.SessionExpiredEvent;
import com.ixlerex.apps.pwm.wealth.helpers.ImageHelper;
import com.ixlerex.apps.pwm.wealth.security.Security;
import com.ixlerex.apps.pwm.wealth.statistics.Stats;
import com.ixlerex.apps.pwm.wealth.utils.Features;
import com.ixlerex.apps.pwm.wealth.utils.InactivityDetector;
import com.ixlerex.apps.pwm.wealth.utils.Logger;
import com.ixlerex.apps.pwm.wealth.utils.TransmitUtils;
import com.ts.mobile.sdk.CollectorType;
import com.ts.mobile.sdk.SDKConnectionSettings;
import com.ts.mobile.sdk.TransmitSDK;
import com.ts.mobile.sdk.TransmitSDKXm;

import java.util.Arrays;

public class Wealth extends MultiDexApplication implements LifecycleObserver
{
    private static Wealth wealth;

    /**
     * Starts true so the app counts as backgrounded until the first process ON_RESUME.
     */
    private boolean appInBackground = true;
    private ActivityTracker activityTracker;
    private InactivityDetector inactivityDetector;
    private SessionManager sessionManager;
    private Features features;
    private ImageHelper imageHelper;
    private Security security;

    @Override
    public void onCreate()
    {
        super.onCreate();
        // Stored before anything else so the static accessors refer to this instance; they
        // dereference it and only work from this point on.
        Wealth.wealth = this;

        // The handler captures the current default in its constructor, so it wraps whatever
        // handler was installed before this line.
        Thread.setDefaultUncaughtExceptionHandler(new CustomExceptionHandler());

        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        enableStrictMode();

        initializeTransmit();

        activityTracker = new ActivityTracker(this);
        // Order matters here: the session manager takes the inactivity detector and the image
        // helper takes the session manager, so each must exist before the object that depends on
        // it.
        inactivityDetector = new InactivityDetector(this);
        sessionManager = new SessionManager(inactivityDetector);
        features = new Features();
        imageHelper = new ImageHelper(this, sessionManager);
        security = new Security(this);

        Stats.init(this);
    }

    public static Context context()
    {
        return wealth;
    }

    public static boolean isApprovalScreenActive()
    {
        return wealth.activityTracker.isApprovalScreenActive();
    }

    public static InactivityDetector inactivityDetector()
    {
        return wealth.inactivityDetector;
    }

    public static SessionManager sessionManager()
    {
        return wealth.sessionManager;
    }

    public static Features features()
    {
        return wealth.features;
    }

    public static ImageHelper imageHelper()
    {
        return wealth.imageHelper;
    }

    public static Security security()
    {
        return wealth.security;
    }

    private void initializeTransmit()
    {
        // The application context is set before getInstance, and the connection settings,
        // collectors and pinning are all applied before initialize, which is called last.
        TransmitSDK.setApplicationContext(this);

        final TransmitSDKXm transmitSDK = TransmitSDK.getInstance();

        SDKConnectionSettings connectionSettings = SDKConnectionSettings.create(
                "https://try.bank.example",
                "YOUR_APP_ID",
                "wealth-mobile",
                "YOUR_API_TOKEN"
        );

        transmitSDK.setConnectionSettings(connectionSettings);
        // Only device-detail collection is enabled.
        transmitSDK.setEnabledCollectors(Arrays.asList(CollectorType.DeviceDetails));

        TransmitUtils.setupPinning(transmitSDK);

        transmitSDK.initialize();
    }

    public class CustomExceptionHandler implements Thread.UncaughtExceptionHandler
    {
        private final Thread.UncaughtExceptionHandler defaultHandler;

        public CustomExceptionHandler()
        {
            this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        }

        /**
         * Logs and records the crash, then passes the same thread and exception to the handler
         * that was the default before, so its normal handling still runs.
         */
        @Override
        public void uncaughtException(Thread thread, Throwable exception)
        {
            Logger.error(exception);
            Stats.appCrash();

            defaultHandler.uncaughtException(thread, exception);
        }
    }

    public static boolean isProd()
    {
        return TextUtils.equals("prod", "prod");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onAppForegrounded()
    {
        appInBackground = false;
        Stats.appForeground();

        SessionManager sessionManager = sessionManager();

        // A pending logout is consumed here. The flag is cleared before posting so the expiry is
        // reported once, and in that case no foreground event is posted.
        if (sessionManager.pendingLogout())
        {
            sessionManager.pendingLogout(false);
            SessionExpiredEvent.post();
        }
        else
        {
            AppInForegroundEvent.post();
        }
    }

    /**
     * Driven by ON_STOP of the whole process lifecycle, not of a single activity, and marks the
     * app as backgrounded.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackgrounded()
    {
        appInBackground = true;
        Stats.appBackground();
    }

    @Override
    public void onTerminate()
    {
        super.onTerminate();
        // Unregisters the activity callbacks that the tracker's constructor registered.
        activityTracker.stop(this);
    }

    public static boolean isAppInForeground()
    {
        return !isAppInBackground();
    }

    public static boolean isAppInBackground()
    {
        return wealth.appInBackground;
    }

    private void enableStrictMode()
    {
    }
}
