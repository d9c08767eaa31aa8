/*
 * An Amount that adds no state or behaviour of its own.
 */
package com.ixlerex.apps.pwm.wealth.model.portfolio;

public class Valuation extends Amount
{
    public Valuation(Double value, Currency currency)
    {
        super(value, currency);
    }
}
