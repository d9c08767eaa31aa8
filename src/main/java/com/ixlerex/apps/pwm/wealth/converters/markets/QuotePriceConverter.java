/*
 * Converts a list of JSON quote points into QuotePrice values, each holding a valuation date and a
 * valuation; InstrumentConverter uses it for an instrument's history. Both fields go through
 * BaseConverter checks, and fromJsonList logs and skips entries that fail.
 */
package com.ixlerex.apps.pwm.wealth.converters.markets;

import com.ixlerex.apps.pwm.wealth.api.markets.json.JsonQuotePrice;
import com.ixlerex.apps.pwm.wealth.converters.base.BaseConverter;
import com.ixlerex.apps.pwm.wealth.converters.base.InvalidJsonObjectException;
import com.ixlerex.apps.pwm.wealth.model.markets.QuotePrice;
import com.ixlerex.apps.pwm.wealth.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class QuotePriceConverter extends BaseConverter {
    /**
     * Rejects a null entry, then reads the date with getDateNotEmpty and the valuation with
     * getDouble; exceptions from either reach fromJsonList.
     */
    private QuotePrice convert(JsonQuotePrice jsonQuotePrice)
            throws InvalidJsonObjectException {
        if (jsonQuotePrice == null) {
            throw new InvalidJsonObjectException(null, "Empty JSON");
        }

        DateTime valuationDate = getDateNotEmpty(jsonQuotePrice, jsonQuotePrice.valuationDate);
        Double valuation = getDouble(jsonQuotePrice, jsonQuotePrice.valuation, "Invalid valuation");

        return new QuotePrice(valuationDate, valuation);
    }

    /**
     * A null input yields an empty list; failing entries are dropped and the order of the rest is
     * kept.
     */
    public List<QuotePrice> fromJsonList(List<JsonQuotePrice> jsonQuotePrices) {
        List<QuotePrice> quotePrices = new ArrayList<>();
        if (jsonQuotePrices == null) {
            return quotePrices;
        }

        for (JsonQuotePrice jsonQuotePrice : jsonQuotePrices) {
            try {
                QuotePrice quotePrice = convert(jsonQuotePrice);
                quotePrices.add(quotePrice);
            } catch (Exception e) {
                Logger.error(e);
            }
        }

        return quotePrices;
    }
}
