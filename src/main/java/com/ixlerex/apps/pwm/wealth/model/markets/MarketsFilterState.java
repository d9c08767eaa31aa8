/*
 * Holds one mutable instrument-type filter that starts at ALL. set replaces the type, reset
 * returns it to ALL, and each is-method tests for a single type.
 */
package com.ixlerex.apps.pwm.wealth.model.markets;

public class MarketsFilterState {
    public Instrument.Type type = Instrument.Type.ALL;

    /**
     * Accepts null, and the public field can also be assigned directly; with null every is-method
     * returns false.
     */
    public void set(Instrument.Type marketsType) {
        this.type = marketsType;
    }

    public boolean isAll() {
        return type == Instrument.Type.ALL;
    }

    public boolean isStock() {
        return type == Instrument.Type.STOCK;
    }

    public boolean isFunds() {
        return type == Instrument.Type.FUNDS;
    }

    public boolean isIndex() {
        return type == Instrument.Type.INDEX;
    }

    public boolean isExchangeRate() {
        return type == Instrument.Type.EXCHANGE_RATE;
    }

    public void reset() {
        set(Instrument.Type.ALL);
    }
}
