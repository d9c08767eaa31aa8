/*
 * Carries market data for the asset a publication covers and formats it for display. Prices go
 * through NumericFormat and the upside through Percentage. A missing closing price, target price
 * or upside is shown as "n/a".
 */
package com.ixlerex.apps.pwm.wealth.model.publication;

import com.ixlerex.apps.pwm.wealth.formatters.NumericFormat;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Percentage;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Position;

import org.joda.time.DateTime;

public class MetadataAsset
{
    private final String name;
    private final DateTime referenceDate;
    private final String currency;
    private final Double closingPrice;
    private final DateTime closingPriceDate;
    private final Double targetPrice;
    private final Percentage upside;

    public MetadataAsset(String name, DateTime referenceDate, String currency, Double closingPrice, DateTime closingPriceDate, Double targetPrice, Percentage upside)
    {
        this.name = name;
        this.referenceDate = referenceDate;
        this.currency = currency;
        this.closingPrice = closingPrice;
        this.closingPriceDate = closingPriceDate;
        this.targetPrice = targetPrice;
        this.upside = upside;
    }

    public String getName()
    {
        return name;
    }

    public DateTime getClosingPriceDate()
    {
        return closingPriceDate;
    }

    public String getCurrency()
    {
        return currency;
    }

    /**
     * Formats only a non-null price; the currency is not part of the text and is read separately
     * through getCurrency.
     */
    public String getClosingPrice()
    {
        return (closingPrice != null ? NumericFormat.formatNumber(closingPrice) : "n/a");
    }

    public String getTargetPrice()
    {
        return (targetPrice != null ? NumericFormat.formatNumber(targetPrice) : "n/a");
    }

    public String getUpside()
    {
        return (upside != null ? upside.get(true) : "n/a");
    }

    /**
     * Requires a non-null upside, since its value is read directly. The Percentage value itself
     * may still be null and is passed on unchanged to Position.getPlType.
     */
    public Position.PlType getUpsideType()
    {
        return Position.getPlType(upside.value());
    }
}
