/*
 * Carries no data; the event class alone tells subscribers what happened.
 */
package com.ixlerex.apps.pwm.wealth.events;

/**
 * The session ended through inactivity. Posted on the FocusBus, so only the visible screen
 * restarts the app.
 */
public class SessionExpiredEvent
{
    public static void post()
    {
        FocusBus.post(new SessionExpiredEvent());
    }
}
