/*
 * Owns the long-lived EventBus and the guarded register and unregister that FocusBus also uses on
 * its own bus; posting is package-private, so only event classes in this package post.
 */
package com.ixlerex.apps.pwm.wealth.events;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * Bus for screens from creation to destruction, so they also receive events while paused or in
 * the back stack.
 */
public final class UniversalBus
{
    private static final EventBus bus = EventBus.builder().logNoSubscriberMessages(false).sendNoSubscriberEvent(false).build();

    private UniversalBus()
    {
    }

    /**
     * Every base screen registers, so a class without any @Subscribe method is skipped here
     * instead of failing.
     */
    public static void register(Object subscriber)
    {
        register(bus, subscriber);
    }

    public static void unregister(Object subscriber)
    {
        unregister(bus, subscriber);
    }

    static void post(Object event)
    {
        bus.post(event);
    }

    static void register(EventBus bus, Object subscriber)
    {
        try
        {
            // The check makes a second register of the same object do nothing, where EventBus
            // would otherwise throw an EventBusException.
            if (!bus.isRegistered(subscriber))
            {
                bus.register(subscriber);
            }
        }
        catch (EventBusException e)
        {
            // no subscriber methods: nothing to deliver to this object
        }
    }

    static void unregister(EventBus bus, Object subscriber)
    {
        // Unregistering an object that was never registered, e.g. one without @Subscribe methods,
        // is skipped.
        if (bus.isRegistered(subscriber))
        {
            bus.unregister(subscriber);
        }
    }
}
