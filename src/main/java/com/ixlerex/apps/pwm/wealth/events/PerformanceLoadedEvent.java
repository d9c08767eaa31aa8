/*
 * Posted on the UniversalBus with whatever Performance the caller passes, so a receiver must
 * handle null from performance().
 */
package com.ixlerex.apps.pwm.wealth.events;

import com.ixlerex.apps.pwm.wealth.model.portfolio.Performance;

/**
 * The performance page loaded its data; null when the server returned none.
 */
public class PerformanceLoadedEvent
{
    private final Performance performance;

    private PerformanceLoadedEvent(Performance performance)
    {
        this.performance = performance;
    }

    public static void post(Performance performance)
    {
        UniversalBus.post(new PerformanceLoadedEvent(performance));
    }

    public Performance performance()
    {
        return performance;
    }
}
