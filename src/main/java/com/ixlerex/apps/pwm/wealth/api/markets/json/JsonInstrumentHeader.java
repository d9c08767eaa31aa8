/*
 * Plain data holder for the summary of an instrument: its identity, market, currency, latest
 * valuation and watchlist flag. JsonInstrument extends it with detail fields, so every field here
 * is also present on the full form. All fields are boxed or object types and start as null when
 * absent.
 */
package com.ixlerex.apps.pwm.wealth.api.markets.json;

import com.ixlerex.apps.pwm.wealth.api.base.JsonItem;
import com.ixlerex.apps.pwm.wealth.api.common.JsonCurrency;

public class JsonInstrumentHeader implements JsonItem {
    public String instrumentId;
    public String name;
    public String fullname;
    public String symbol;
    public String isin;
    public String type;
    public String market;
    public String timeZoneLabel;

    public JsonCurrency currency;
    public String valuationDate;
    public Double valuation;
    public Double dailyRelativePerformance;

    public Boolean watchlisted;

    /**
     * Related links of this instrument; at present only the quotes link.
     */
    public JsonInstrumentLinks _links;
}
