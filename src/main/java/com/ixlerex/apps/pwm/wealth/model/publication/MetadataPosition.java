/*
 * Holds a client position linked to a publication and formats its figures. Quantity and valuation
 * go through NumericFormat, and three profit-and-loss percentages go through Percentage. Each
 * percentage has a text getter and a matching type getter backed by Position.getPlType, so a view
 * can pair the text with its type.
 */
package com.ixlerex.apps.pwm.wealth.model.publication;

import com.ixlerex.apps.pwm.wealth.formatters.NumericFormat;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Percentage;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Position;

public class MetadataPosition
{
    private final String name;
    private final String currency;
    private final Double quantity;
    private final Double valuation;
    private final Percentage pl;
    private final Percentage plMarket;
    private final Percentage plCurrency;

    public MetadataPosition(String name, String currency, Double quantity, Double valuation, Percentage pl, Percentage plMarket, Percentage plCurrency)
    {
        this.name = name;
        this.currency = currency;
        this.quantity = quantity;
        this.valuation = valuation;
        this.pl = pl;
        this.plMarket = plMarket;
        this.plCurrency = plCurrency;
    }

    public String getName()
    {
        return name;
    }

    public String getCurrency()
    {
        return currency;
    }

    /**
     * Both methods render the same quantity: getQuantity uses the general number format and
     * getQuantityInteger the integer one.
     */
    public String getQuantity()
    {
        return NumericFormat.formatNumber(quantity);
    }

    public String getQuantityInteger()
    {
        return NumericFormat.formatNumberInteger(quantity);
    }

    public String getValuation()
    {
        return NumericFormat.formatNumber(valuation);
    }

    /**
     * pl, plMarket and plCurrency must be non-null, since each getter below calls them directly.
     */
    public String getPl()
    {
        return pl.get(true);
    }

    public Position.PlType getPlType()
    {
        return Position.getPlType(pl.value());
    }

    public String getPlMarket()
    {
        return plMarket.get(true);
    }

    public Position.PlType getPlMarketType()
    {
        return Position.getPlType(plMarket.value());
    }

    public String getPlCurrency()
    {
        return plCurrency.get(true);
    }

    public Position.PlType getPlCurrencyType()
    {
        return Position.getPlType(plCurrency.value());
    }
}
