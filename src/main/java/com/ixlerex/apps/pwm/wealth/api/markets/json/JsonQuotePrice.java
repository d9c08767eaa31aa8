/*
 * One point of an instrument's price history: a valuation and the date it applies to.
 */
package com.ixlerex.apps.pwm.wealth.api.markets.json;

import com.ixlerex.apps.pwm.wealth.api.base.JsonItem;

public class JsonQuotePrice implements JsonItem {
    public String valuationDate;
    public Double valuation;
}
