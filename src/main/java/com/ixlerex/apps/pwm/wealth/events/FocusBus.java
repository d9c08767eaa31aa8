/*
 * Wraps its own EventBus instance, separate from UniversalBus, and reuses the guarded register and
 * unregister of UniversalBus.
 */
package com.ixlerex.apps.pwm.wealth.events;

import org.greenrobot.eventbus.EventBus;

/**
 * Bus for the screen in focus only: screens register in onResume and unregister in onPause, so an
 * event posted here is handled once, by the visible screen, and is lost while the app is in the
 * background.
 */
public final class FocusBus
{
    /**
     * Nothing is logged and no NoSubscriberEvent is sent when nobody listens, which is the normal
     * case while in the background.
     */
    private static final EventBus bus = EventBus.builder().logNoSubscriberMessages(false).sendNoSubscriberEvent(false).build();

    private FocusBus()
    {
    }

    public static void register(Object subscriber)
    {
        UniversalBus.register(bus, subscriber);
    }

    public static void unregister(Object subscriber)
    {
        UniversalBus.unregister(bus, subscriber);
    }

    /**
     * Package-private, so only the event classes in this package post here, e.g.
     * SessionExpiredEvent.
     */
    static void post(Object event)
    {
        bus.post(event);
    }
}
