/*
 * Pairs an in-memory deadline with an AlarmManager alarm on the elapsed-realtime clock. start and
 * touch move the deadline to now plus the timeout and reschedule the same PendingIntent, so at
 * most one alarm is pending; stop cancels it. start, stop, touch and check are synchronized on the
 * instance, so a check from the alarm and a touch from the app do not interleave.
 */
package com.ixlerex.apps.pwm.wealth.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

/**
 * Runs an action once the timeout passes without touch(). While started, an alarm sends the
 * intent at the deadline, even while the app sleeps; its receiver calls check(), which runs the
 * action only if the deadline has really passed. Sleep time counts.
 */
class TimerAlarm
{
    private final AlarmManager alarmManager;
    private final Runnable action;
    private final PendingIntent alarmIntent;
    private final long timeoutMillis;

    /**
     * False before start and after stop or a run of the action; while false, check never runs the
     * action and touch does not reschedule.
     */
    private boolean started = false;
    private long deadline;

    TimerAlarm(Context context, Runnable action, Intent intent, long timeout, TimeUnit unit)
    {
        this.alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        this.action = action;
        // Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent for this intent
        // each time, so set replaces the earlier alarm instead of adding another.
        this.alarmIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        this.timeoutMillis = unit.toMillis(timeout);
    }

    /**
     * (Re)starts the full timeout.
     */
    synchronized void start()
    {
        started = true;
        schedule();
    }

    synchronized void stop()
    {
        started = false;
        alarmManager.cancel(alarmIntent);
    }

    /**
     * An action that is due runs first, so a touch after a long absence cannot extend the
     * session; otherwise the timeout starts again.
     */
    synchronized void touch()
    {
        check();

        if (started)
        {
            schedule();
        }
    }

    /**
     * Runs the action once when the deadline has passed; the timer is stopped before, so the
     * action may start it again.
     */
    synchronized void check()
    {
        if (started && (SystemClock.elapsedRealtime() >= deadline))
        {
            stop();
            action.run();
        }
    }

    private void schedule()
    {
        // Example: with a 5-minute timeout, a touch at elapsed time 1,000,000 ms sets the deadline
        // to 1,300,000 ms.
        deadline = SystemClock.elapsedRealtime() + timeoutMillis;
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, deadline, alarmIntent);
    }
}
