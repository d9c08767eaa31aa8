/*
 * Holding of an instrument in an account, with quantity, price and valuation plus many derived
 * figures: exchange rates, accrued interest, unrealized and market gains, costs and weights,
 * several given both in position currency and in account currency. The account appears twice, as a
 * plain id and as a nested account object, and nothing here keeps the two in step. All numbers are
 * boxed Doubles that can be null, and none are computed or checked against each other here. The
 * _links entry points to the position's bookings.
 */
package com.ixlerex.apps.pwm.wealth.api.portfolio.json;

import com.ixlerex.apps.pwm.wealth.api.base.JsonItem;
import com.ixlerex.apps.pwm.wealth.api.common.JsonCurrency;

public class JsonPosition implements JsonItem
{
    public String id;
    public String accountId;
    public JsonAccount account;
    public String name;
    public JsonInstrument instrument;
    public Double quantity;
    public Double price;
    public JsonCurrency priceCurrency;
    public String category;
    public JsonCurrency currency;
    public Double valuation;
    public Double exchangeValuation;
    public Double exchangeRate;
    public Double positionToAccountExchangeRate;
    public Double accruedInterestInPositionCurrency;
    public Double accruedInterestInAccountCurrency;
    public Double unrealizedProfitLoss;
    public Double unrealizedProfitLossMarket;
    public Double unrealizedProfitLossCurrency;
    public Double grossUnitCost;
    public Double totalCostInAccountCurrency;
    public Double marketGainInPositionCurrency;
    public Double marketGainInAccountCurrency;
    public Double weightInSegment;
    public Double valuationAmountInPositionCurrency;
    public Double currencyGainInAccountCurrency;
    public Double totalNetAverageCost;
    public Double totalExchangeAverageCost;
    public Double totalValuationGain;
    public Double totalExchangeValuation;
    public Double totalGrossCostInPositionCurrency;
    public Double totalCostGain;
    public JsonPositionLinks _links;
}
