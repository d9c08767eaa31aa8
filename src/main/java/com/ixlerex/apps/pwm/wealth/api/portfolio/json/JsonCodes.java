/*
 * Code set attached to an instrument, holding an ISIN and a quote instrument id as strings.
 */
package com.ixlerex.apps.pwm.wealth.api.portfolio.json;

import com.ixlerex.apps.pwm.wealth.api.base.JsonItem;

public class JsonCodes implements JsonItem
{
    public String isin;
    public String quoteInstrumentId;
}
