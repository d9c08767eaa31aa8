/*
 * Posted on the UniversalBus; the level is fixed when posted and read back through
 * authenticationLevel, with no check of its range.
 */
package com.ixlerex.apps.pwm.wealth.events;

/**
 * A login reached the given authentication level (1 or 2).
 */
public class LoginEvent
{
    private final int authenticationLevel;

    private LoginEvent(int authenticationLevel)
    {
        this.authenticationLevel = authenticationLevel;
    }

    public static void post(int authenticationLevel)
    {
        UniversalBus.post(new LoginEvent(authenticationLevel));
    }

    public int authenticationLevel()
    {
        return authenticationLevel;
    }
}
