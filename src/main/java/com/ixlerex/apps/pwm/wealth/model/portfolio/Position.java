/*
 * Models one holding in an account, cash or security. It keeps quantity, valuation,
 * profit-and-loss percentages, the market quote and a set of cost and gain amounts in position and
 * account currency, and exposes most of these as display strings that read "n/a" when a value is
 * absent. Quantity is formatted once in the constructor. The quote link, quote instrument id and
 * watchlist flag stay mutable, because updatePosition fills them in later from a quotes response.
 * Watchlist actions go through static methods on PortfolioFragment, keyed by the quote instrument
 * id.
 */
package com.ixlerex.apps.pwm.wealth.model.portfolio;

import android.text.TextUtils;

import com.ixlerex.apps.pwm.wealth.formatters.NumericFormat;
import com.ixlerex.apps.pwm.wealth.fragments.portfolio.PortfolioFragment;

import java.io.Serializable;

public class Position implements Serializable {

    /**
     * Sign class of a profit-and-loss value, used to choose how it is shown.
     */
    public enum PlType {
        ZERO,
        POSITIVE,
        NEGATIVE,
    }

    private final String id;
    private final String name;
    private final Category category;
    private final Account account;
    private final String quantity;
    private final Valuation valuation;
    private final Double weightInSegment;
    private String quotesUrl;
    private final Boolean hasBookings;
    private final String isin;

    /**
     * These percentages always hold a Percentage object, even when the raw value was null, so the
     * getters need no null check.
     */
    private final Percentage pl;
    private final Percentage plMarket;
    private final Percentage plCurrency;

    /**
     * Market quote
     */
    private final Double price;
    private final Currency priceCurrency;
    private String quoteInstrumentId;
    private Boolean isWatchlisted;

    public enum Category {
        CASH,
        SECURITY
    }

    /**
     * Gets the PL type from the sign of the given value
     * @param value pl value
     * @return PL type
     */
    public static PlType getPlType(Double value) {
        if (value != null) {
            if (value > 0) {
                return PlType.POSITIVE;
            } else if (value < 0) {
                return PlType.NEGATIVE;
            }
            return PlType.ZERO;
        }
        return PlType.ZERO;
    }

    private final Cost stockAveragePurchaseCost;

    /**
     * The public cost and valuation fields can be read directly as objects. The private ones are
     * reached only through getters that format them as strings.
     */
    public final Cost grossUnitCost;

    private final Cost totalNetAverageCost;

    private final Cost totalGrossCostInPositionCurrency;

    public final Valuation marketGainInPositionCurrency;

    public final Double positionToAccountExchangeRate;

    public final Valuation exchangeValuation;

    public final Cost totalCostInAccountCurrency;

    public final Valuation marketGainInAccountCurrency;

    private final Cost currencyGainInAccountCurrency;

    private final Valuation valuationAmountInPositionCurrency;

    private final Valuation accruedInterestInPositionCurrency;

    private final Valuation accruedInterestInAccountCurrency;

    public Position(String id,
                    String name,
                    Currency currency,
                    Category category,
                    Account account,
                    Double quantityValue,
                    Double weightInSegment,
                    Valuation valuation,
                    String quotesUrl,
                    Boolean isWatchlisted,
                    Boolean hasBookings,
                    String quoteInstrumentId,
                    String isin,
                    Double plValue,
                    Double plMarketValue,
                    Double plCurrencyValue,
                    Double price,
                    Currency priceCurrency,
                    Cost stockAveragePurchaseCost,
                    Cost grossUnitCost,
                    Cost totalNetAverageCost,
                    Cost totalGrossCostInPositionCurrency,
                    Valuation marketGainInPositionCurrency,
                    Double positionToAccountExchangeRate,
                    Valuation exchangeValuation,
                    Cost totalCostInAccountCurrency,
                    Valuation marketGainInAccountCurrency,
                    Cost currencyGainInAccountCurrency,
                    Valuation valuationAmountInPositionCurrency,
                    Valuation accruedInterestInPositionCurrency,
                    Valuation accruedInterestInAccountCurrency) {
        this.id = id;
        this.name = name;
        // category has to be assigned before the isCash() call below, because that call reads it
        // to choose the quantity format.
        this.category = category;
        this.account = account;
        this.valuation = valuation;
        this.weightInSegment = weightInSegment;
        this.isWatchlisted = isWatchlisted;
        this.price = price;
        this.priceCurrency = priceCurrency;
        // Cash quantities are shown as a currency amount using the position currency code.
        // Security quantities are shown as a plain number. The currency parameter is used only
        // here and is not stored.
        if (isCash()) {
            this.quantity = NumericFormat.formatCurrency(currency.getCode(), quantityValue);
        } else {
            this.quantity = NumericFormat.formatNumber(quantityValue);
        }
        this.quotesUrl = quotesUrl;
        this.hasBookings = hasBookings;
        this.quoteInstrumentId = quoteInstrumentId;
        this.isin = isin;
        // Each raw profit-and-loss value is wrapped, including null ones, so the missing case
        // becomes "n/a" at display time.
        this.pl = new Percentage(plValue);
        this.plMarket = new Percentage(plMarketValue);
        this.plCurrency = new Percentage(plCurrencyValue);
        this.stockAveragePurchaseCost = stockAveragePurchaseCost;
        this.grossUnitCost = grossUnitCost;
        this.totalNetAverageCost = totalNetAverageCost;
        this.totalGrossCostInPositionCurrency = totalGrossCostInPositionCurrency;
        this.marketGainInPositionCurrency = marketGainInPositionCurrency;
        this.positionToAccountExchangeRate = positionToAccountExchangeRate;
        this.exchangeValuation = exchangeValuation;
        this.totalCostInAccountCurrency = totalCostInAccountCurrency;
        this.marketGainInAccountCurrency = marketGainInAccountCurrency;
        this.currencyGainInAccountCurrency = currencyGainInAccountCurrency;
        this.valuationAmountInPositionCurrency = valuationAmountInPositionCurrency;
        this.accruedInterestInPositionCurrency = accruedInterestInPositionCurrency;
        this.accruedInterestInAccountCurrency = accruedInterestInAccountCurrency;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getValuation() {
        // Unlike the cost getters, this one has no null guard, so the valuation is expected to be
        // set.
        return valuation.get();
    }

    public Double getWeightInSegment() {
        return weightInSegment;
    }

    public Double getValuationValue() {
        return valuation.getValue();
    }

    public Boolean isQuotable() {
        // A position is quotable only once it has a non-empty quotes link, for example one set by
        // updatePosition.
        return !TextUtils.isEmpty(quotesUrl);
    }

    public String getQuotesUrl() {
        return quotesUrl;
    }

    public void setQuotesUrl(String quotesUrl) {
        this.quotesUrl = quotesUrl;
    }

    public Boolean isWatchlisted() {
        return isWatchlisted;
    }

    public void setIsWatchlisted(Boolean isWatchlisted) {
        this.isWatchlisted = isWatchlisted;
    }

    public void setWatchlisted() {
        // Sends the current quote instrument id to the fragment's static watchlist. If
        // updatePosition has not supplied an id, the constructor value is used.
        PortfolioFragment.addWatchList(quoteInstrumentId);
    }

    public Boolean isInWatchList() {
        return PortfolioFragment.checkIsInWatchList(quoteInstrumentId);
    }

    public Boolean hasBookings() {
        return hasBookings;
    }

    public String getAccountId() {
        return account.getId();
    }

    public String getAccountName() {
        return account.getName();
    }

    public String getIsin() {
        // A null or empty ISIN is shown as "n/a".
        return (!TextUtils.isEmpty(isin)) ? isin : "n/a";
    }

    public String getPl() {
        // The plus flag is true, so gains show as "+..." and not just with a bare number.
        return pl.get(true /* is Plus */);
    }

    public PlType getPlType() {
        return getPlType(pl.value());
    }

    public String getPlMarket() {
        return plMarket.get(true /* is Plus */);
    }

    public String getPlCurrency() {
        return plCurrency.get(true /* is Plus */);
    }

    public String getQuoteInstrumentId() {
        return quoteInstrumentId;
    }

    public void setQuoteInstrumentId(String quoteInstrumentId) {
        this.quoteInstrumentId = quoteInstrumentId;
    }

    public boolean isCash() {
        return category == Category.CASH;
    }

    public String getMarketPrice() {
        // The price is shown only when both the price and its currency are present. The result is
        // the currency code, a space, then the formatted number.
        if (price != null && priceCurrency != null) {
            return String.format("%s %s", priceCurrency.getCode(), NumericFormat.formatNumber(price));
        }
        return "n/a";
    }

    public String getGrossUnitCost() {
        if (grossUnitCost != null) {
            return grossUnitCost.get();
        }
        return "n/a";
    }

    /**
     * Returns the number alone without a currency, and gives null rather than "n/a" when there is
     * no cost. This lets callers tell a missing value apart from display text.
     */
    public String grossUnitCostValue() {
        if (grossUnitCost != null) {
            return NumericFormat.formatNumber(grossUnitCost.getValue());
        }
        return null;
    }

    public String getTotalNetAverageCost() {
        if (totalNetAverageCost != null) {
            return totalNetAverageCost.get();
        }
        return "n/a";
    }

    public String getValuationAmountInPositionCurrency() {
        if (valuationAmountInPositionCurrency != null) {
            return valuationAmountInPositionCurrency.get();
        }
        return "n/a";
    }

    public String getPositionToAccountExchangeRate() {
        if (positionToAccountExchangeRate != null) {
            // The rate uses the formatter's three-argument form with 2 and 5, unlike the other
            // plain numbers in this class.
            return NumericFormat.formatNumber(positionToAccountExchangeRate, 2, 5);
        }
        return "n/a";
    }

    public Valuation marketGain() {
        return marketGainInPositionCurrency;
    }

    public String getTotalCostInAccountCurrency() {
        if (totalCostInAccountCurrency != null) {
            return totalCostInAccountCurrency.get();
        }
        return "n/a";
    }

    public String getTotalCostInPositionCurrency() {
        // The total cost in position currency is taken from the gross cost field.
        if (totalGrossCostInPositionCurrency != null) {
            return totalGrossCostInPositionCurrency.get();
        }
        return "n/a";
    }

    public String getMarketGainInAccountCurrency() {
        if (marketGainInAccountCurrency != null) {
            return marketGainInAccountCurrency.get();
        }
        return "n/a";
    }

    public Cost getCurrencyGainInAccountCurrency() {
        return currencyGainInAccountCurrency;
    }

    public String stockAveragePurchaseCost() {
        if (stockAveragePurchaseCost != null) {
            return stockAveragePurchaseCost.get();
        }
        return "n/a";
    }

    public String getAccruedInterestInPositionCurrency() {
        if (accruedInterestInPositionCurrency != null) {
            return accruedInterestInPositionCurrency.get();
        }
        return "n/a";
    }

    public String getAccruedInterestInAccountCurrency() {
        if (accruedInterestInAccountCurrency != null) {
            return accruedInterestInAccountCurrency.get();
        }
        return "n/a";
    }

    /**
     * Only the first quote is used. An empty array leaves the position unchanged. The watchlisted
     * flag is only ever set to true here, when the quote offers an add-to-watchlist link. When
     * that link is absent, any earlier value is kept.
     */
    public void updatePosition(Quotes[] quotes) {
        if (quotes.length > 0) {
            setQuoteInstrumentId(quotes[0].instrumentId);
            setQuotesUrl(quotes[0]._links.quotes.href);
            if (quotes[0]._links.addToWatchlist != null) {
                setIsWatchlisted(true);
            }
        }
    }
}
