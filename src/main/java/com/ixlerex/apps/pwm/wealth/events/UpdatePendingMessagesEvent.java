/*
 * Sums the unread counts of message threads into one badge total and posts it on the UniversalBus.
 */
package com.ixlerex.apps.pwm.wealth.events;

import com.ixlerex.apps.pwm.wealth.api.messaging.json.JsonThread;

import java.util.List;

/**
 * Unread messages for the badge. With update set, amount is the new total; otherwise it is a
 * change to add to the shown total.
 */
public class UpdatePendingMessagesEvent
{
    public final boolean update;
    public final int amount;

    private UpdatePendingMessagesEvent(boolean update, int amount)
    {
        this.update = update;
        this.amount = amount;
    }

    /**
     * Posts the total of the threads' unread counts; a null count counts as 0.
     */
    public static void post(List<JsonThread> threads)
    {
        // post always sends a total with update true: e.g. counts 3, null and 2 give 5, and a null
        // list or a null thread adds nothing, so the badge can reset to 0.
        int total = 0;

        if (threads != null)
        {
            for (JsonThread thread : threads)
            {
                if ((thread != null) && (thread.unreadTotalCount != null))
                {
                    total += thread.unreadTotalCount;
                }
            }
        }

        UniversalBus.post(new UpdatePendingMessagesEvent(true, total));
    }
}
