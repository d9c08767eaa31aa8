/*
 * Creates Valuation models either from a JsonValuation or from an amount and currency already in
 * hand. Both overloads throw InvalidJsonObjectException instead of returning a partial Valuation.
 */
package com.ixlerex.apps.pwm.wealth.converters.portfolio;

import com.ixlerex.apps.pwm.wealth.api.portfolio.json.JsonValuation;
import com.ixlerex.apps.pwm.wealth.converters.base.BaseConverter;
import com.ixlerex.apps.pwm.wealth.converters.base.InvalidJsonObjectException;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Currency;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Valuation;

public class ValuationConverter extends BaseConverter {

    public Valuation convert(JsonValuation source) throws InvalidJsonObjectException {
        if (source == null) {
            throw new InvalidJsonObjectException(null, "Empty JSON");
        }

        // The amount is required; the currency is converted without a separate null check here.
        Double value = super.getDouble(source, source.amount, "Invalid value");
        Currency currency = new CurrencyConverter().convert(source.currency);

        return new Valuation(value, currency);
    }

    /**
     * Used by the position and segment converters with a raw amount and the portfolio currency. A
     * null in either argument reports "Empty JSON" with no source item attached.
     */
    public Valuation convert(Double valuationAmount, Currency currency) throws InvalidJsonObjectException {
        if ((valuationAmount == null) || (currency == null)) {
            throw new InvalidJsonObjectException(null, "Empty JSON");
        }

        return new Valuation(valuationAmount, currency);
    }
}
