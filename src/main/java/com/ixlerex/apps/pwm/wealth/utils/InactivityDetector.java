/*
 * Logs the user out after nine minutes without a touch, through a TimerAlarm whose callback runs
 * when the time is up. If the last touched screen was the conversation screen and the session is
 * logged in at level 2, the callback first sends a KeepAlive version check instead. On success it
 * restarts the timer, and on error it logs out. touch records the current screen before passing to
 * the alarm; start, stop and check just forward to it.
 */
package com.ixlerex.apps.pwm.wealth.utils;

import android.content.Context;
import android.content.Intent;

import com.ixlerex.apps.pwm.wealth.activities.messaging.ConversationActivity;
import com.ixlerex.apps.pwm.wealth.api.authentication.AuthenticationApi;
import com.ixlerex.apps.pwm.wealth.api.authentication.endpoints.CheckVersion;
import com.ixlerex.apps.pwm.wealth.api.base.ApiRequest;
import com.ixlerex.apps.pwm.wealth.api.base.RequestError;
import com.ixlerex.apps.pwm.wealth.api.base.SessionManager;
import com.ixlerex.apps.pwm.wealth.app.Wealth;
import com.ixlerex.apps.pwm.wealth.receivers.InactivityTimeout;

import java.util.concurrent.TimeUnit;

public class InactivityDetector
{
    private final TimerAlarm timerAlarm;
    /**
     * Set only by touch and read by the timer callback; while it is still null, a timeout always
     * leads to logout.
     */
    private String currentActivity;

    private static final int TIMEOUT = 9;

    public InactivityDetector(Context context)
    {
        // Explicit intent for the InactivityTimeout receiver, limited to the app's own package,
        // handed to TimerAlarm along with the timeout.
        Intent i = new Intent(context, InactivityTimeout.class);
        i.setPackage("com.ixlerex.apps.pwm.wealth");

        this.timerAlarm = new TimerAlarm(context, new Runnable()
        {
            @Override
            public void run()
            {
                SessionManager session = Wealth.sessionManager();
                // Both conditions are needed for a keep-alive; for example, a level-2 session idle
                // on any other screen, or a lower-level session in the conversation, is logged
                // out.
                if (ConversationActivity.ACTIVITY_NAME.equals(currentActivity) && session.isLoggedInLevel2())
                    AuthenticationApi.getInstance().checkVersion("KeepAlive", new ApiRequest.ClientCallback<CheckVersion.Result, RequestError>() {
                        @Override
                        public void success(CheckVersion.Result result) {
                            Logger.debug("KEEPALIVE", "CONVERSATION INACTIVITY");
                            // Restarting here repeats the keep-alive every nine minutes for as
                            // long as the conversation screen stays the last one touched.
                            timerAlarm.start();
                        }

                        @Override
                        public void error(RequestError error) {
                            logout();
                        }
                    });
                else
                    logout();
            }
        }, i, TIMEOUT, TimeUnit.MINUTES);
    }

    public synchronized void start()
    {
        timerAlarm.start();
    }

    public synchronized void stop()
    {
        timerAlarm.stop();
    }

    public synchronized void check()
    {
        timerAlarm.check();
    }

    private synchronized void logout()
    {
        Logger.error("LOGGING OUT: INACTIVITY DETECTOR");
        Wealth.sessionManager().logout(false, true);
    }

    public synchronized void touch(String activityName)
    {
        // Stored before the alarm is touched so that a timeout firing afterwards sees the newest
        // screen name.
        currentActivity = activityName;
        timerAlarm.touch();
    }
}
