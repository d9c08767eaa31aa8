/*
 * Carries the filter the summary was requested for, so a receiver can ignore results for a filter
 * that is no longer shown.
 */
package com.ixlerex.apps.pwm.wealth.events;

import com.ixlerex.apps.pwm.wealth.model.portfolio.PortfolioFilterState;

/**
 * The portfolio summary request for this filter ended; the performance page loads on it.
 */
public class SummaryLoadedEvent
{
    private final PortfolioFilterState filterState;

    private SummaryLoadedEvent(PortfolioFilterState filterState)
    {
        this.filterState = filterState;
    }

    public static void post(PortfolioFilterState filterState)
    {
        UniversalBus.post(new SummaryLoadedEvent(filterState));
    }

    public PortfolioFilterState filterState()
    {
        return filterState;
    }
}
