/*
 * Holds a portfolio's performance data: one summary entry for each rolling window, lists of yearly
 * and monthly entries, and four history series for charts. The chart layer reads from it in two
 * ways. getHeaderByType picks a summary entry by chart type, and the four history getters supply
 * the points to plot. All fields are final and set once in the constructor, so an instance never
 * changes after it is built.
 */
package com.ixlerex.apps.pwm.wealth.model.portfolio;

import com.google.gson.annotations.SerializedName;
import com.ixlerex.apps.pwm.wealth.ui.widgets.charts.performance.PerformanceChart;

import java.io.Serializable;
import java.util.List;

public class Performance implements Serializable {

    private final PerformanceEntry ytd;
    private final PerformanceEntry y1;
    private final PerformanceEntry y3;
    private final PerformanceEntry y5;

    private final List<PerformanceEntry> pastYears;
    private final List<PerformanceEntry> currentYear;

    private final List<PerformanceHistory> historyYtd;
    private final List<PerformanceHistory> history1Y;
    private final List<PerformanceHistory> history3Y;
    private final List<PerformanceHistory> history5Y;

    /**
     * Gson reads the period from the JSON strings in SerializedName, so "1Y" becomes Y1 and "PY"
     * becomes PY.
     */
    public enum Period {
        @SerializedName("YTD") YTD,
        @SerializedName("1Y") Y1,
        @SerializedName("3Y") Y3,
        @SerializedName("5Y") Y5,
        @SerializedName("PY") PY,
    }

    public enum Frequency {
        DAILY,
        MONTHLY,
        QUARTERLY,
        YEARLY
    }

    /**
     * The history parameters go into the fields by position. Daily goes to the year-to-date
     * series, monthly to one year, quarterly to three years and yearly to five years.
     */
    public Performance(PerformanceEntry ytd,
                       PerformanceEntry y1,
                       PerformanceEntry y3,
                       PerformanceEntry y5,
                       List<PerformanceEntry> pastYears,
                       List<PerformanceEntry> currentYear,
                       List<PerformanceHistory> historyDaily,
                       List<PerformanceHistory> historyMonthlyY1,
                       List<PerformanceHistory> historyQuarterlyY3,
                       List<PerformanceHistory> historyYearlyY5) {

        this.ytd = ytd;
        this.y1 = y1;
        this.y3 = y3;
        this.y5 = y5;

        this.pastYears = pastYears;
        this.currentYear = currentYear;

        this.historyYtd = historyDaily;
        this.history1Y = historyMonthlyY1;
        this.history3Y = historyQuarterlyY3;
        this.history5Y = historyYearlyY5;
    }

    /**
     * Maps each chart tab to its summary entry. Any chart type not listed in the switch falls
     * through and gets null.
     */
    public PerformanceEntry getHeaderByType(PerformanceChart.Type type) {
        switch (type) {
            case YEAR_TO_DATE:
                return ytd;
            case ONE_YEAR:
                return y1;
            case THREE_YEARS:
                return y3;
            case FIVE_YEARS:
                return y5;
        }
        return null;
    }

    public List<PerformanceEntry> getPastYears() {
        return pastYears;
    }

    public List<PerformanceEntry> getCurrentYear() {
        return currentYear;
    }

    /**
     * True when at least one of the four series holds a point, so a single non-empty series is
     * enough to show the chart. The check calls isEmpty on each list.
     */
    public boolean hasHistory() {
        return !historyYtd.isEmpty() || !history1Y.isEmpty() ||
                !history3Y.isEmpty() || !history5Y.isEmpty();
    }

    public List<PerformanceHistory> getYearToDate() {
        return historyYtd;
    }

    public List<PerformanceHistory> getOneYear() {
        return history1Y;
    }

    public List<PerformanceHistory> getThreeYears() {
        return history3Y;
    }

    public List<PerformanceHistory> getFiveYears() {
        return history5Y;
    }

}
