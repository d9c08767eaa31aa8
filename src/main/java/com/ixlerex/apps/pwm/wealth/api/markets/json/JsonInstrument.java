/*
 * Plain data holder for one market instrument in full. It adds trading-session prices, ranges,
 * performance figures, order-book prices and a price history to the identity and valuation fields
 * it inherits from JsonInstrumentHeader. All fields are public and start as null, so any value
 * absent from the data stays null.
 */
package com.ixlerex.apps.pwm.wealth.api.markets.json;

import com.ixlerex.apps.pwm.wealth.api.base.JsonItem;

import java.util.List;

public class JsonInstrument extends JsonInstrumentHeader implements JsonItem {
    public Double high;
    public Double low;
    public Double open;
    public Double close;
    public Double volume;
    public Double dividend;
    public String dividendDate;
    public Double fiftyTwoWeeksLow;
    public Double fiftyTwoWeeksHigh;
    public Double ytdLow;
    public Double ytdHigh;
    public Double dailyAbsolutePerformance;
    public Double mtdRelativePerformance;
    public Double ytdRelativePerformance;
    public Double bid;
    public Double ask;
    public Double nav;
    public Double sharesAmount;
    public Double previousValuation;

    /**
     * Past valuations of the instrument, each one a date string and a value held in a
     * JsonQuotePrice.
     */
    public List<JsonQuotePrice> history;
}
