/*
 * Holder filled by the JSON reader and read directly by callers through public fields, with no
 * logic of its own.
 */
package com.ixlerex.apps.pwm.wealth.model.portfolio;

import com.ixlerex.apps.pwm.wealth.api.common.JsonLink;

/**
 * One instrument found by ISIN, read as is from the market data response: its id, the quotes link
 * of its market detail, and an addToWatchlist link, present when it can be added to the watchlist.
 */
public class Quotes {

    public static class Links {
        public JsonLink addToWatchlist;
        public JsonLink quotes;
    }

    public String instrumentId;

    /**
     * Keeps the JSON key name, underscore included, so the reader maps it without renaming.
     */
    public Links _links;
}
