/*
 * Posted on the UniversalBus; the amount is passed through unchanged.
 */
package com.ixlerex.apps.pwm.wealth.events;

/**
 * The number of approvals waiting for the user; 0 clears the badge.
 */
public class UpdatePendingApprovalsEvent
{
    public final int amount;

    private UpdatePendingApprovalsEvent(int amount)
    {
        this.amount = amount;
    }

    public static void post(int amount)
    {
        UniversalBus.post(new UpdatePendingApprovalsEvent(amount));
    }
}
