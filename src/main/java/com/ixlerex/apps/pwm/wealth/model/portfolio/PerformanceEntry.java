/*
 * Holds one performance row: a typed period with its start and end dates, a return figure and
 * several currency amounts. It turns these into display strings for the UI. Unset numbers become
 * "n/a". Amounts take the entry's currency code in front, and the label comes from Android string
 * resources or from the end date.
 */
package com.ixlerex.apps.pwm.wealth.model.portfolio;

import android.content.Context;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.formatters.DateFormat;
import com.ixlerex.apps.pwm.wealth.formatters.NumericFormat;

import java.io.Serializable;

import org.joda.time.DateTime;

public class PerformanceEntry implements Serializable {

    private final Type type;
    private final Currency currency;
    private final Double performance;
    private final DateTime from;
    private final DateTime to;
    private final Double totalValBegPer;
    private final Double totalValEndPer;
    private final Double totalDepWith;
    private final Double totalIncome;
    private final Double capitalVariation;

    /**
     * The type decides how getName builds the label. The four rolling types use fixed resource
     * strings, and the last two are labelled from the end date.
     */
    public enum Type {
        YEAR_TO_DATE, // YTD
        Y1,           // 1YEAR
        Y3,           // 3YEAR
        Y5,           // 5YEAR
        PAST_YEARS,   // (past year as a year)
        CURRENT_YEAR, // (month of the current year)
    }

    public PerformanceEntry(Type type,
                            Currency currency,
                            Double performance,
                            DateTime from,
                            DateTime to,
                            Double totalValBegPer,
                            Double totalValEndPer,
                            Double totalDepWith,
                            Double totalIncome,
                            Double capitalVariation) {
        this.type = type;
        this.currency = currency;
        this.performance = performance;
        this.from = from;
        this.to = to;
        this.totalValBegPer = totalValBegPer;
        this.totalValEndPer = totalValEndPer;
        this.totalDepWith = totalDepWith;
        this.totalIncome = totalIncome;
        this.capitalVariation = capitalVariation;
    }

    /**
     * An entry counts as valid when its performance is a real number or any amount field is
     * non-null. Only performance is tested for NaN. For example, an entry with performance NaN and
     * totalIncome 0.0 is still valid.
     */
    public boolean isValid() {
        return (performance != null && !Double.isNaN(performance)) ||
                totalValBegPer != null ||
                totalValEndPer != null ||
                totalDepWith != null ||
                totalIncome != null ||
                capitalVariation != null;
    }

    public String getName(Context context) {
        switch (type) {
            case YEAR_TO_DATE: {
                return context.getString(R.string.portfolio_performance_yearToDate);
            }
            case Y1: {
                return context.getString(R.string.portfolio_performance_oneYRolling);
            }
            case Y3: {
                return context.getString(R.string.portfolio_performance_threeYRolling);
            }
            case Y5: {
                return context.getString(R.string.portfolio_performance_fiveYRolling);
            }
            // A past year is labelled by the year of its end date, so a period ending in 2021
            // shows "2021".
            case PAST_YEARS: {
                // Returns the year of the period end as string
                return String.valueOf(to.getYear());
            }
            case CURRENT_YEAR: {
                // Only the month number is compared with the current date, not the year. An entry
                // ending in any March is therefore labelled month-to-date while the device clock
                // is in March.
                int currentMonth = to.getMonthOfYear();
                boolean isCurrentMonth = new DateTime().getMonthOfYear() == currentMonth;
                // Returns the name of the month or month to date when this is the current month
                return isCurrentMonth ? context.getString(R.string.portfolio_overview_monthToDate) :
                        to.toString("MMMM");
            }
            default: {
                return toString();
            }
        }
    }

    public String getPerformance() {
        // NaN is treated like null here, so both show "n/a" rather than a formatted NaN.
        return performance != null && !Double.isNaN(performance) ?
                NumericFormat.formatPercent(performance) : "n/a";
    }

    public boolean isPerformanceNegative() {
        // A null performance counts as not negative.
        return performance != null && performance < 0;
    }

    public String getFrom() {
        return DateFormat.formatDateDayMonthYear(from);
    }

    public String getTo() {
        return DateFormat.formatDateDayMonthYear(to);
    }

    public DateTime getDateTo() {
        return to;
    }

    public String getTotalValBegPer() {
        return getCurrencyValue(totalValBegPer);
    }

    public String getTotalValEndPer() {
        return getCurrencyValue(totalValEndPer);
    }

    public String getTotalDepWith() {
        return getCurrencyValue(totalDepWith);
    }

    public String getTotalIncome() {
        return getCurrencyValue(totalIncome);
    }

    public String getCapitalVariation() {
        return getCurrencyValue(capitalVariation);
    }

    /**
     * Every amount getter funnels through here. The result is the currency code, a space, then the
     * formatted number, or "n/a" when the value is null or NaN.
     */
    private String getCurrencyValue(Double value) {
        if (value != null && !Double.isNaN(value)) {
            return String.format("%s %s", currency.getCode(), NumericFormat.formatNumber(value));
        }
        return "n/a";
    }
}
