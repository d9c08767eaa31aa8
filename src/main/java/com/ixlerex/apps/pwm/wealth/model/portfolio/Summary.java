/*
 * Holds a portfolio's headline valuation, performance and valuation date, and converts the
 * valuation and date to display text on request.
 */
package com.ixlerex.apps.pwm.wealth.model.portfolio;

import com.ixlerex.apps.pwm.wealth.formatters.DateFormat;

import org.joda.time.DateTime;

public class Summary
{
    private final Valuation valuation;
    private final SummaryPerformance performance;
    private final DateTime valuedAt;

    public Summary(Valuation valuation, SummaryPerformance performance, DateTime valuedAt)
    {
        this.valuation = valuation;
        this.performance = performance;
        this.valuedAt = valuedAt;
    }

    /**
     * A missing valuation shows as "n/a" instead of throwing; otherwise Valuation.getInt supplies
     * the text.
     */
    public String getValuation()
    {
        return (valuation != null ? valuation.getInt() : "n/a");
    }

    public SummaryPerformance getPerformance()
    {
        return performance;
    }

    public String getValuedAt()
    {
        return DateFormat.formatDateDayMonthYear(valuedAt);
    }
}
