/*
 * Serializable pair of a date and a price used as one point of an instrument's history. The date
 * getters render it in three formats, and isAfterInstant decides whether the point falls inside a
 * period cutoff.
 */
package com.ixlerex.apps.pwm.wealth.model.markets;

import com.ixlerex.apps.pwm.wealth.formatters.DateFormat;

import java.io.Serializable;

import org.joda.time.DateTime;
import org.joda.time.Instant;

public class QuotePrice implements Serializable {

    private final DateTime date;

    private final Double price;

    public QuotePrice(DateTime date, Double price) {
        this.date = date;
        this.price = price;
    }

    public String getDateAsDayMonth() {
        return DateFormat.formatDateDayMonth(date);
    }

    public String getDateAsMonthYear() {
        return DateFormat.formatDateMonthYear(date);
    }

    public String getDateAsDayMonthYear() {
        return DateFormat.formatDateDayMonthYear(date);
    }

    /**
     * Unboxes the stored Double, so a null price throws here; the value is also narrowed to float.
     */
    public float getPrice() {
        return price.floatValue();
    }

    /**
     * Inclusive test: a point dated exactly at the cutoff counts as inside the period.
     */
    public boolean isAfterInstant(Instant instant) {
        return date.isAfter(instant) || date.isEqual(instant);
    }
}
