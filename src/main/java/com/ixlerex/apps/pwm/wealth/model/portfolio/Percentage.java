/*
 * Wraps an optional number and turns it into percent text with NumericFormat, giving "n/a" when
 * the value is null.
 */
package com.ixlerex.apps.pwm.wealth.model.portfolio;

import com.ixlerex.apps.pwm.wealth.formatters.NumericFormat;

import java.io.Serializable;

public class Percentage implements Serializable {

    private final Double value;

    public Percentage(Double value) {
        this.value = value;
    }

    /**
     * Passing showPlus as true lets positive values carry a leading plus sign.
     */
    public String get(boolean showPlus) {
        if (value != null) {
            return NumericFormat.formatPercent(value, showPlus);
        }
        return "n/a";
    }

    /**
     * Formats without a forced plus sign.
     */
    public String get() {
        return get(false);
    }

    public Double value() {
        return value;
    }

}
