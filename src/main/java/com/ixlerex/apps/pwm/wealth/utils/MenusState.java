/*
 * Holds one shared set of five filter states for the publications, markets, timeline, portfolio
 * and documents menus. It is created eagerly when the class loads, so every caller of getInstance
 * sees the same filter objects. reset clears all five in place.
 */
package com.ixlerex.apps.pwm.wealth.utils;

import com.ixlerex.apps.pwm.wealth.model.documents.DocumentsFilterState;
import com.ixlerex.apps.pwm.wealth.model.markets.MarketsFilterState;
import com.ixlerex.apps.pwm.wealth.model.portfolio.PortfolioFilterState;
import com.ixlerex.apps.pwm.wealth.model.publication.PublicationsFilterState;
import com.ixlerex.apps.pwm.wealth.model.timeline.TimelineFilterState;

public class MenusState
{
    /**
     * Built in a static initializer, so there is exactly one instance whether or not getInstance
     * is ever called concurrently.
     */
    private static final MenusState instance = new MenusState();

    /**
     * The references are final, but the filter states themselves are changed through their own
     * methods and shared by every screen that reads them.
     */
    public final PublicationsFilterState publicationsFilter;
    public final MarketsFilterState marketFilter;
    public final TimelineFilterState timelineFilter;
    public final PortfolioFilterState portfolioFilter;
    public final DocumentsFilterState documentsFilter;

    private MenusState()
    {
        publicationsFilter = new PublicationsFilterState();
        marketFilter = new MarketsFilterState();
        timelineFilter = new TimelineFilterState();
        portfolioFilter = new PortfolioFilterState();
        documentsFilter = new DocumentsFilterState();
    }

    public static synchronized MenusState getInstance()
    {
        return instance;
    }

    /**
     * Resets each filter object rather than replacing it, so references held by screens stay valid
     * after the reset.
     */
    public void reset()
    {
        publicationsFilter.reset();
        marketFilter.reset();
        timelineFilter.reset();
        documentsFilter.reset();
        portfolioFilter.reset();
    }
}
