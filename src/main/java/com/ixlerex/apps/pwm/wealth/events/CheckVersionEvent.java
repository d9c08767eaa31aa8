/*
 * Carries no data and goes to every screen registered on the UniversalBus.
 */
package com.ixlerex.apps.pwm.wealth.events;

/**
 * Asks for an app version check, e.g. once the network is back.
 */
public class CheckVersionEvent
{
    public static void post()
    {
        UniversalBus.post(new CheckVersionEvent());
    }
}
