/*
 * Plain data holder for an instrument's quote entry: identity fields, a watchlist flag and links
 * to add it to the watchlist or to fetch its quotes.
 */
package com.ixlerex.apps.pwm.wealth.api.markets.json;

import com.ixlerex.apps.pwm.wealth.api.base.JsonItem;
import com.ixlerex.apps.pwm.wealth.api.common.JsonLink;

public class JsonQuotes implements JsonItem {

    /**
     * Declared as a non-static inner class, so each instance is tied to an enclosing JsonQuotes
     * object.
     */
    public class Links implements JsonItem {
        public JsonLink addToWatchlist;
        public JsonLink quotes;
    }

    public String instrumentId;
    public String name;
    public String isin;
    public String type;
    public String market;
    /**
     * Unlike the Boolean in JsonInstrumentHeader, this primitive reads as false whenever it is not
     * set.
     */
    public boolean watchlisted;

    public Links _links;
}
