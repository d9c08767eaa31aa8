/*
 * Serializable money value pairing a Double with a Currency and formatting it through
 * NumericFormat.
 */
package com.ixlerex.apps.pwm.wealth.model.portfolio;

import com.ixlerex.apps.pwm.wealth.formatters.NumericFormat;

import java.io.Serializable;

public class Amount implements Serializable {

    private final Double value;
    private final Currency currency;

    public Amount(Double value, Currency currency) {
        this.value = value;
        this.currency = currency;
    }

    public Double getValue() {
        return this.value;
    }

    public String get() {
        // Any exception, such as one from a missing currency or value, is swallowed and yields
        // "n/a".
        try {
            return NumericFormat.formatCurrency(this.currency.getCode(), this.value.doubleValue());
        } catch (Exception e) {
            /* NOP */
        }
        return "n/a";
    }

    public String getInt() {
        try {
            // longValue() truncates toward zero, so 1234.99 is formatted as 1234.
            return NumericFormat.formatCurrency(this.currency.getCode(), this.value.longValue());
        } catch (Exception e) {
            /* NOP */
        }
        return "n/a";
    }
}
