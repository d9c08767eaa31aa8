/*
 * Carries no data; it is posted on the UniversalBus to every registered screen.
 */
package com.ixlerex.apps.pwm.wealth.events;

/**
 * The whole app came back to the foreground.
 */
public class AppInForegroundEvent
{
    public static void post()
    {
        UniversalBus.post(new AppInForegroundEvent());
    }
}
