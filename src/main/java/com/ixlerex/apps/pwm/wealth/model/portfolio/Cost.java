/*
 * Holds a value and currency for a cost, passing both unchanged to Amount.
 */
package com.ixlerex.apps.pwm.wealth.model.portfolio;

public class Cost extends Amount {

    public Cost(Double value, Currency currency) {
        super(value, currency);
    }
}
