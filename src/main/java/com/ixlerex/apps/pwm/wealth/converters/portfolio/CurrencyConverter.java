/*
 * Converts a JSON currency into a Currency holding its name and code. A null input throws. Both
 * name and code go through the inherited not-empty check, each with its own error message, before
 * the model is created.
 */
package com.ixlerex.apps.pwm.wealth.converters.portfolio;

import com.ixlerex.apps.pwm.wealth.api.common.JsonCurrency;
import com.ixlerex.apps.pwm.wealth.converters.base.BaseConverter;
import com.ixlerex.apps.pwm.wealth.converters.base.InvalidJsonObjectException;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Currency;

public class CurrencyConverter extends BaseConverter {

    public Currency convert(JsonCurrency jsonCurrency) throws InvalidJsonObjectException {

        if (jsonCurrency == null) {
            throw new InvalidJsonObjectException(null, "Empty JSON");
        }

        String name = getStringNotEmpty(jsonCurrency, jsonCurrency.name, "Invalid name");
        String code = getStringNotEmpty(jsonCurrency, jsonCurrency.code, "Invalid code");

        return new Currency(name, code);
    }

}
