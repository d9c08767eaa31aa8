/*
 * Holds one point of a performance chart series: a per-point return, an optional cumulative
 * return, and the date. The date label depends on the series period and frequency, so year-to-date
 * daily points show days while longer periods show month and year. Returns are kept as fractions.
 * The float getters scale them to percent for plotting, and the string getters pass them to
 * NumericFormat.
 */
package com.ixlerex.apps.pwm.wealth.model.portfolio;

import com.ixlerex.apps.pwm.wealth.formatters.DateFormat;
import com.ixlerex.apps.pwm.wealth.formatters.NumericFormat;

import java.io.Serializable;

import org.joda.time.DateTime;

public class PerformanceHistory implements Serializable {

    private final Double performance;
    private final Double cumulativePerformance;
    private final DateTime date;
    private final Performance.Period period;
    private final Performance.Frequency frequency;

    public PerformanceHistory(Double performance,
                              Double cumulativePerformance,
                              DateTime date,
                              Performance.Period period,
                              Performance.Frequency frequency) {
        this.performance = performance;
        this.cumulativePerformance = cumulativePerformance;
        this.date = date;
        this.period = period;
        this.frequency = frequency;
    }

    public String getDate() {
        // Year-to-date series use a day label for daily points and a full month name otherwise.
        // Every other period uses a short month-year label.
        if (period == Performance.Period.YTD) {
            if (frequency == Performance.Frequency.DAILY) {
                return DateFormat.formatDateDay(date);
            }
            return DateFormat.formatDateMonthFull(date);
        }
        return DateFormat.formatDateMonthYearShort(date);
    }

    public String getFullDate() {
        return DateFormat.formatDateDayMonthYear(date);
    }

    public float getPerformance() {
        // Scales the stored fraction to percent for the chart, so 0.025 becomes 2.5f.
        return performance.floatValue() * 100.0f;
    }

    public String getPerformancePercentage() {
        // Passes the raw fraction, not the scaled value, to the percent formatter.
        return NumericFormat.formatPercent(performance.floatValue());
    }

    public Float getCumulativePerformance() {
        // Returns a boxed Float so that a missing cumulative value stays null instead of becoming
        // 0.
        return (cumulativePerformance != null) ? cumulativePerformance.floatValue() * 100.0f : null;
    }

    public String getCumulativePerformancePercentage() {
        return NumericFormat.formatPercent(cumulativePerformance.floatValue());
    }

}
