package com.ixlerex.apps.pwm.wealth.model.portfolio;

import com.ixlerex.apps.pwm.wealth.api.common.JsonLink;

/**
 * One instrument found by ISIN, read as is from the market data response: its id, the quotes link
 * of its market detail, and an addToWatchlist link whose presence marks it as watchlisted.
 */
public class Quotes {

    public static class Links {
        public JsonLink addToWatchlist;
        public JsonLink quotes;
    }

    public String instrumentId;

    public Links _links;
}
