/*
 * Two links attached to an instrument, one for its quote and one for adding it to a watchlist.
 */
package com.ixlerex.apps.pwm.wealth.api.portfolio.json;

import com.ixlerex.apps.pwm.wealth.api.base.JsonItem;
import com.ixlerex.apps.pwm.wealth.api.common.JsonLink;

public class JsonInstrumentLinks implements JsonItem
{
    public JsonLink quote;
    public JsonLink addToWatchlist;
}
