/*
 * Implements press-back-twice-to-exit: the first back press shows a toast and records its time,
 * and a second press within the window reports that the activity may be left. Leaving is up to the
 * caller, which acts on the returned flag.
 */
package com.calvetro.androidutils;

import android.app.Activity;
import android.os.SystemClock;
import android.widget.Toast;

public class ExitConfirmation
{
    /**
     * Time within which a second back press confirms the exit
     */
    private static final long CONFIRMATION_WINDOW = 2000;

    private final Activity activity;
    private final int message;
    /**
     * Zero means no press has been recorded yet, so the very first press can never confirm.
     */
    private long lastPress = 0;

    /**
     * @param activity the activity that would be left
     * @param message  string resource shown when the first back press asks for confirmation
     */
    public ExitConfirmation(Activity activity, int message)
    {
        this.activity = activity;
        this.message = message;
    }

    /**
     * Records a back press
     *
     * @return true when this press confirms an earlier one, so the caller may exit; false when it
     * only showed the confirmation message
     */
    public boolean onBackPressed()
    {
        long now = SystemClock.elapsedRealtime();
        // Example: presses at 10000 and 11500 ms are 1500 apart, under 2000, so the second
        // confirms; a second press at 12500 would be 2500 apart and not confirm.
        boolean confirmed = (lastPress != 0) && ((now - lastPress) < CONFIRMATION_WINDOW);

        if (!confirmed)
        {
            // A press after the window has passed starts over and asks again.
            lastPress = now;
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }

        // On confirmation lastPress is kept, so a further press inside the same window confirms
        // too.
        return confirmed;
    }
}
