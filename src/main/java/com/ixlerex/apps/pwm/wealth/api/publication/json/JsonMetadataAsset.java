/*
 * Asset part of publication metadata, holding a name, a currency and price figures, with its two
 * dates kept as raw strings. Each getter turns its string into a DateTime through
 * DateFormat.getServerDate on every call, with no caching.
 */
package com.ixlerex.apps.pwm.wealth.api.publication.json;

import com.ixlerex.apps.pwm.wealth.api.base.JsonItem;
import com.ixlerex.apps.pwm.wealth.formatters.DateFormat;

import org.joda.time.DateTime;

public class JsonMetadataAsset implements JsonItem
{
    public String name;
    public String currency;
    public Double targetPrice;
    public Double closingPrice;
    public String closingPriceDate;
    public Double upside;
    public String referenceDate;

    public DateTime getReferenceDate()
    {
        return DateFormat.getServerDate(referenceDate);
    }

    public DateTime getClosingPriceDate()
    {
        return DateFormat.getServerDate(closingPriceDate);
    }
}
