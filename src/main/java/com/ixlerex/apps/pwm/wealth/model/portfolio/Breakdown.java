/*
 * Pairs a portfolio Segment with the time it was valued; getValuedAt renders that time as a
 * day-month-year string through DateFormat.
 */
package com.ixlerex.apps.pwm.wealth.model.portfolio;

import com.ixlerex.apps.pwm.wealth.formatters.DateFormat;

import org.joda.time.DateTime;

public class Breakdown {

    private final Segment segment;
    private final DateTime valuedAt;

    public Breakdown(final Segment segment, final DateTime valuedAt) {
        this.segment = segment;
        this.valuedAt = valuedAt;
    }

    public Segment getSegment() {
        return segment;
    }

    public String getValuedAt() {
        return DateFormat.formatDateDayMonthYear(this.valuedAt);
    }
}
