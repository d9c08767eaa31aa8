/*
 * Position details from account metadata, including quantity, valuation and three profit-and-loss
 * figures. The valuation date is kept as the received string, and getValuationDate parses it
 * through DateFormat.getServerDate on every call.
 */
package com.ixlerex.apps.pwm.wealth.api.publication.json;

import com.ixlerex.apps.pwm.wealth.api.base.JsonItem;
import com.ixlerex.apps.pwm.wealth.formatters.DateFormat;

import org.joda.time.DateTime;

public class JsonMetadataPosition implements JsonItem
{
    public String name;
    public String currency;
    public Double quantity;
    public Double valuation;
    public Double unrealizedProfitLoss;
    public Double unrealizedProfitLossCurrency;
    public Double unrealizedProfitLossMarket;
    public String valuationDate;

    public DateTime getValuationDate()
    {
        return DateFormat.getServerDate(valuationDate);
    }
}
