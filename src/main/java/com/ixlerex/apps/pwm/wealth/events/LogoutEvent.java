/*
 * Sent on the UniversalBus; post passes its two flags straight through, so nothing here stops both
 * being true or both being false.
 */
package com.ixlerex.apps.pwm.wealth.events;

/**
 * The session was closed. The flags say which popup the main screen shows: the logout success, or
 * the session expiry.
 */
public class LogoutEvent
{
    public final boolean successPopup;
    public final boolean sessionExpiredPopup;

    private LogoutEvent(boolean successPopup, boolean sessionExpiredPopup)
    {
        this.successPopup = successPopup;
        this.sessionExpiredPopup = sessionExpiredPopup;
    }

    public static void post(boolean success, boolean sessionExpired)
    {
        UniversalBus.post(new LogoutEvent(success, sessionExpired));
    }
}
