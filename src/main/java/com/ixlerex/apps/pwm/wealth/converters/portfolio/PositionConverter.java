/*
 * Turns a JsonPosition from the portfolio API into a Position model, checking required fields and
 * pairing raw amounts with the currency they belong to. convert first resolves identity, category
 * and owning account, and throws InvalidJsonObjectException when any of them is unusable. It then
 * gathers optional amounts, which stay null when absent. Amounts in price currency are wrapped
 * only when the JSON carries a price currency, while account-currency amounts are paired with the
 * portfolio currency the caller passes in. fromJsonList runs convert over a list and drops each
 * position that fails, so one bad entry does not lose the rest.
 */
package com.ixlerex.apps.pwm.wealth.converters.portfolio;

import android.text.TextUtils;

import com.ixlerex.apps.pwm.wealth.api.base.JsonItem;
import com.ixlerex.apps.pwm.wealth.api.portfolio.json.JsonInstrument;
import com.ixlerex.apps.pwm.wealth.api.portfolio.json.JsonPosition;
import com.ixlerex.apps.pwm.wealth.converters.base.BaseConverter;
import com.ixlerex.apps.pwm.wealth.converters.base.InvalidJsonObjectException;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Account;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Cost;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Currency;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Position;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Valuation;
import com.ixlerex.apps.pwm.wealth.utils.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PositionConverter extends BaseConverter {

    /**
     * Needs a non-null accounts map for the account lookup. portfolioCurrency must also be
     * non-null, because the valuation step below rejects a null currency.
     */
    public Position convert(JsonPosition source, Map<String, Account> accounts, Currency portfolioCurrency) throws InvalidJsonObjectException {
        if (source == null) {
            throw new InvalidJsonObjectException(null, "Empty JSON");
        }

        // Id and name are mandatory; the third argument is the message reported if the base helper
        // rejects the value.
        String id = super.getStringNotEmpty(source, source.id, "Invalid id");
        String name = super.getStringNotEmpty(source, source.name, "Invalid name");
        // The position's own currency; totalCost below is expressed in it.
        Currency currency = new CurrencyConverter().convert(source.currency);
        Position.Category category = getCategory(source, source.category);
        // May throw; see getAccount for how an id, or the lack of one, is resolved.
        Account account = getAccount(source, source.accountId, accounts);

        Double quantity = super.getDouble(source, source.quantity, "Invalid quantity");
        // Throws when the position has no valuation amount or portfolioCurrency is null, so a
        // returned Position always has a valuation.
        Valuation valuation = new ValuationConverter().convert(source.valuation, portfolioCurrency);
        // The instrument-derived values below come from helpers that each accept a null instrument
        // and fall back to empty, false or null.
        String quotesUrl = getQuotesUrl(source.instrument);
        Boolean isWatchlisted = isWatchlisted(source.instrument);
        Boolean hasBookings = hasBookings(source);
        String quoteInstrumentId = getQuoteInstrumentId(source.instrument);
        String isin = getIsin(source.instrument);
        // Profit and loss figures are copied as they are and may be null.
        Double unrealizedProfitLoss = source.unrealizedProfitLoss;
        Double unrealizedProfitLossMarket = source.unrealizedProfitLossMarket;
        Double unrealizedProfitLossCurrency = source.unrealizedProfitLossCurrency;

        Double priceValue = source.price;
        Currency priceCurrency = null;
        // priceCurrency stays null when the JSON omits it, and that gates the price-currency
        // amounts built below.
        if (source.priceCurrency != null) {
            priceCurrency = new CurrencyConverter().convert(source.priceCurrency);
        }
        Double weightInSegment = source.weightInSegment;
        Cost totalCost = null;
        // The same totalNetAverageCost amount is wrapped twice: here with the position currency,
        // and below with the price currency.
        if (source.totalNetAverageCost != null) {
            totalCost = new Cost(source.totalNetAverageCost, currency);
        }

        Cost unitCost = null;
        // Both the amount and the price currency must be present; if either is missing the field
        // stays null rather than holding a Cost without a currency.
        if ((source.grossUnitCost != null) && (priceCurrency != null)) {
            unitCost = new Cost(source.grossUnitCost, priceCurrency);
        }

        Cost netAverageCostInPriceCurrency = null;
        if ((source.totalNetAverageCost != null) && (priceCurrency != null)) {
            netAverageCostInPriceCurrency = new Cost(source.totalNetAverageCost, priceCurrency);
        }

        Cost totalCostInPriceCurrency = null;
        if ((source.totalGrossCostInPositionCurrency != null) && (priceCurrency != null)) {
            totalCostInPriceCurrency = new Cost(source.totalGrossCostInPositionCurrency, priceCurrency);
        }

        Valuation unrealizedProfitLossInPriceCurrency = null;
        if ((source.marketGainInPositionCurrency != null) && (priceCurrency != null)) {
            unrealizedProfitLossInPriceCurrency = new Valuation(source.marketGainInPositionCurrency, priceCurrency);
        }

        Valuation valuationValueInPriceCurrency = null;
        if ((source.valuationAmountInPositionCurrency != null) && (priceCurrency != null)) {
            valuationValueInPriceCurrency = new Valuation(source.valuationAmountInPositionCurrency, priceCurrency);
        }

        Double positionToAccountExchangeRate = source.positionToAccountExchangeRate;

        // Account-currency amounts are paired with the portfolioCurrency argument, not with a
        // currency taken from the resolved account.
        Valuation exchangeValuation = null;
        if (source.exchangeValuation != null) {
            exchangeValuation = new Valuation(source.exchangeValuation, portfolioCurrency);
        }

        Cost totalCostInAccountCurrency = null;
        if (source.totalCostInAccountCurrency != null) {
            totalCostInAccountCurrency = new Cost(source.totalCostInAccountCurrency, portfolioCurrency);
        }

        Valuation unrealizedProfitLossInAccountCurrency = null;
        if (source.marketGainInAccountCurrency != null) {
            unrealizedProfitLossInAccountCurrency = new Valuation(source.marketGainInAccountCurrency, portfolioCurrency);
        }

        Cost currencyGainInAccountCurrency = null;
        if (source.currencyGainInAccountCurrency != null) {
            currencyGainInAccountCurrency = new Cost(source.currencyGainInAccountCurrency, portfolioCurrency);
        }

        Valuation accruedInterestInPositionCurrency = null;
        // Zero is treated like a missing value. For example, 0.0 gives null, while 12.5 gives a
        // Valuation of 12.5 in the price currency.
        if ((source.accruedInterestInPositionCurrency != null) && (source.accruedInterestInPositionCurrency != 0)) {
            accruedInterestInPositionCurrency = new Valuation(source.accruedInterestInPositionCurrency, priceCurrency);
        }

        Valuation accruedInterestInAccountCurrency = null;
        // Same zero-as-missing rule as above, but paired with the portfolio currency.
        if ((source.accruedInterestInAccountCurrency != null) && (source.accruedInterestInAccountCurrency != 0)) {
            accruedInterestInAccountCurrency = new Valuation(source.accruedInterestInAccountCurrency, portfolioCurrency);
        }

        // Arguments are positional and must follow the Position constructor's order; note that
        // weightInSegment comes before valuation here, unlike the order in which the values were
        // computed.
        Position model = new Position(id, name, currency, category, account,
                quantity,
                weightInSegment,
                valuation,
                quotesUrl,
                isWatchlisted,
                hasBookings,
                quoteInstrumentId,
                isin,
                unrealizedProfitLoss,
                unrealizedProfitLossMarket,
                unrealizedProfitLossCurrency,
                priceValue,
                priceCurrency,
                totalCost,
                unitCost,
                netAverageCostInPriceCurrency,
                totalCostInPriceCurrency,
                unrealizedProfitLossInPriceCurrency,
                positionToAccountExchangeRate,
                exchangeValuation,
                totalCostInAccountCurrency,
                unrealizedProfitLossInAccountCurrency,
                currencyGainInAccountCurrency,
                valuationValueInPriceCurrency,
                accruedInterestInPositionCurrency,
                accruedInterestInAccountCurrency
                );

        return model;
    }

    /**
     * A null result from getEnum is turned into an InvalidJsonObjectException, so a returned
     * category is never null.
     */
    private Position.Category getCategory(JsonItem source, String jsonCategory) throws InvalidJsonObjectException {
        Position.Category category = getEnum(jsonCategory, Position.Category.values());
        if (category == null) {
            throw new InvalidJsonObjectException(source, "Invalid category");
        }
        return category;
    }

    /**
     * Resolution order: an id present as a key wins; otherwise a null id is accepted only when the
     * map holds exactly one account. For example, with accounts {A}, a null id returns A, and an
     * id "X" not in the map throws; with two accounts, a null id throws.
     */
    private Account getAccount(JsonItem source, String jsonAccountId, Map<String, Account> accounts) throws InvalidJsonObjectException {
        if (accounts.containsKey(jsonAccountId)) {
            return accounts.get(jsonAccountId);
        }
        else if ((jsonAccountId == null) && (accounts.size() == 1)) {
            // Without an account id, fall back to the only available account
            return accounts.values().iterator().next();
        }
        else {
            throw new InvalidJsonObjectException(source, "Invalid account id");
        }
    }

    /**
     * Returns an empty string, not null, when the instrument, its links or the quote link is
     * absent; the code getters below return null instead.
     */
    private String getQuotesUrl(JsonInstrument instrument) {
        String quotesUrl = "";
        if ((instrument != null) && (instrument._links != null) && (instrument._links.quote != null)) {
            quotesUrl = instrument._links.quote.href;
        }
        return quotesUrl;
    }

    /**
     * Only whether the addToWatchlist link is present counts; the link's content is not read.
     */
    private boolean isWatchlisted(JsonInstrument instrument) {
        return ((instrument != null) && (instrument._links != null) && (instrument._links.addToWatchlist != null)) ? true : false;
    }

    /**
     * source is not null-checked here because convert has already rejected a null source.
     */
    private Boolean hasBookings(JsonPosition source) {
        return ((source._links != null) && (source._links.bookings != null)) ? true : false;
    }

    private String getQuoteInstrumentId(JsonInstrument instrument) {
        String instrumentIdQuote = null;
        // An empty quoteInstrumentId is treated like a missing one, so callers see null and never
        // an empty string.
        if ((instrument != null) && (instrument.codes != null) && (!TextUtils.isEmpty(instrument.codes.quoteInstrumentId))) {
            instrumentIdQuote = instrument.codes.quoteInstrumentId;
        }
        return instrumentIdQuote;
    }

    private String getIsin(JsonInstrument instrument) {
        String isin = null;
        // Same rule as above: an empty ISIN becomes null.
        if ((instrument != null) && (instrument.codes != null) && (!TextUtils.isEmpty(instrument.codes.isin))) {
            isin = instrument.codes.isin;
        }
        return isin;
    }

    /**
     * A null list gives an empty list. Each entry that throws, including runtime exceptions, is
     * logged and skipped, so the result can be shorter than the input while keeping the input
     * order.
     */
    public List<Position> fromJsonList(List<JsonPosition> jsonPositions, Map<String, Account> accounts, Currency portfolioCurrency) {
        List<Position> positions = new ArrayList<>();
        if (jsonPositions != null) {
            for (JsonPosition jsonPosition : jsonPositions) {
                try {
                    Position position = convert(jsonPosition, accounts, portfolioCurrency);
                    positions.add(position);
                }
                catch (Exception ex) {
                    Logger.error(ex);
                }
            }
        }
        return positions;
    }
}
