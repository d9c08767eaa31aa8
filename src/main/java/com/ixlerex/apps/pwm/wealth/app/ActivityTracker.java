/*
 * Counts how many approvals screens currently exist by listening to activity lifecycle callbacks
 * for the whole application, so other code can ask whether one is open.
 */
package com.ixlerex.apps.pwm.wealth.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.ixlerex.apps.pwm.wealth.activities.approval.ApprovalsActivity;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks
{
    /**
     * Number of ApprovalsActivity instances created and not yet destroyed. More than one can be
     * alive at once: two creations and one destruction leave 1, which still counts as active.
     */
    private int approvalsScreen = 0;

    public ActivityTracker(Application application)
    {
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * Needs the same application passed to the constructor, since that is where the callbacks were
     * registered.
     */
    public void stop(Application application)
    {
        application.unregisterActivityLifecycleCallbacks(this);
    }

    public boolean isApprovalScreenActive()
    {
        return (approvalsScreen > 0);
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle state)
    {
        // Exact class comparison, so a subclass of ApprovalsActivity is not counted.
        if (activity.getClass().equals(ApprovalsActivity.class))
        {
            approvalsScreen += 1;
        }
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity)
    {
        if (activity.getClass().equals(ApprovalsActivity.class))
        {
            approvalsScreen -= 1;
        }
    }

    @Override
    public void onActivityResumed(Activity activity)
    {
    }

    @Override
    public void onActivityPaused(Activity activity)
    {

    }

    @Override
    public void onActivityStarted(Activity activity)
    {

    }

    @Override
    public void onActivityStopped(Activity activity)
    {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState)
    {
    }
}
