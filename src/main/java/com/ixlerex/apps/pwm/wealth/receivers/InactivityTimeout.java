/*
 * Does no timing itself: each received broadcast only calls check on the app-wide inactivity
 * detector, which holds the state and decides the outcome.
 */
package com.ixlerex.apps.pwm.wealth.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixlerex.apps.pwm.wealth.app.Wealth;

/**
 * Receives the inactivity alarm and lets the detector decide whether the session has timed out.
 */
public class InactivityTimeout extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        Wealth.inactivityDetector().check();
    }
}
