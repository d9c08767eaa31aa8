/*
 * Turns a list of JSON performance periods into one Performance model. convert looks up each
 * period by its enum, requires YTD, and uses the YTD currency for every entry. It then builds
 * summary entries for YTD, Y1, Y3 and Y5, a newest-first list of past years from PY, a
 * current-year list shaped by the YTD frequency, and history points per period. Missing optional
 * periods yield filler entries or empty lists rather than failures, while an exception from the
 * date checks inside a used period or series aborts the whole conversion.
 */
package com.ixlerex.apps.pwm.wealth.converters.portfolio;

import com.ixlerex.apps.pwm.wealth.api.portfolio.json.JsonPerformancePeriod;
import com.ixlerex.apps.pwm.wealth.api.portfolio.json.JsonPerformanceSeries;
import com.ixlerex.apps.pwm.wealth.converters.base.BaseConverter;
import com.ixlerex.apps.pwm.wealth.converters.base.InvalidJsonObjectException;
import com.ixlerex.apps.pwm.wealth.formatters.DateFormat;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Currency;
import com.ixlerex.apps.pwm.wealth.model.portfolio.Performance;
import com.ixlerex.apps.pwm.wealth.model.portfolio.PerformanceEntry;
import com.ixlerex.apps.pwm.wealth.model.portfolio.PerformanceHistory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.joda.time.DateTime;

public class PerformanceConverter extends BaseConverter {

    public Performance convert(List<JsonPerformancePeriod> jsonPerformances) throws InvalidJsonObjectException {

        // A null list is an error, but an empty one returns null rather than a Performance, so
        // callers must handle both outcomes.
        if (jsonPerformances == null) {
            throw new InvalidJsonObjectException(null, "Empty JSON");
        }

        if (!jsonPerformances.isEmpty()) {

            // getPeriod throws when YTD is missing, so the code below only dereferences
            // jsonPerformanceYTD when it is non-null.
            JsonPerformancePeriod jsonPerformanceYTD  = getPeriod(jsonPerformances, Performance.Period.YTD);
            JsonPerformancePeriod jsonPerformanceY1   = getPeriod(jsonPerformances, Performance.Period.Y1);
            JsonPerformancePeriod jsonPerformanceY3   = getPeriod(jsonPerformances, Performance.Period.Y3);
            JsonPerformancePeriod jsonPerformanceY5   = getPeriod(jsonPerformances, Performance.Period.Y5);
            JsonPerformancePeriod jsonPerformancePY   = getPeriod(jsonPerformances, Performance.Period.PY);

            // The YTD currency is applied to all entries and series. A missing or invalid YTD
            // currency fails the whole conversion.
            Currency currency = new CurrencyConverter().convert(jsonPerformanceYTD.currency);

            PerformanceEntry ytd = getEntryFromPeriod(jsonPerformanceYTD, PerformanceEntry.Type.YEAR_TO_DATE, currency);
            // When Y1, Y3 or Y5 is absent, an entry is built with NaN for every number and the
            // current time for both dates, so the model always has all four summary entries.
            PerformanceEntry y1  = jsonPerformanceY1 != null ? getEntryFromPeriod(jsonPerformanceY1, PerformanceEntry.Type.Y1, currency) : getEntryFromPeriod(PerformanceEntry.Type.Y1, currency);
            PerformanceEntry y3  = jsonPerformanceY3 != null ? getEntryFromPeriod(jsonPerformanceY3, PerformanceEntry.Type.Y3, currency) : getEntryFromPeriod(PerformanceEntry.Type.Y3, currency);
            PerformanceEntry y5  = jsonPerformanceY5 != null ? getEntryFromPeriod(jsonPerformanceY5, PerformanceEntry.Type.Y5, currency) : getEntryFromPeriod(PerformanceEntry.Type.Y5, currency);
            List<PerformanceEntry> pastYearPerformance = jsonPerformancePY != null ? getEntriesFromSeries(jsonPerformancePY, PerformanceEntry.Type.PAST_YEARS, currency) : new ArrayList<>();

            List<PerformanceEntry> currentYearPerformance = new ArrayList<>();
            // MONTHLY YTD data gives one entry per series item, sorted by month descending. DAILY
            // gives a single entry covering the whole YTD period. Any other frequency, or null,
            // leaves the list empty.
            if (jsonPerformanceYTD.frequency != null && jsonPerformanceYTD.frequency.equals(Performance.Frequency.MONTHLY)) {
                currentYearPerformance.addAll(getEntriesFromSeries(jsonPerformanceYTD, PerformanceEntry.Type.CURRENT_YEAR, currency));
            } else if (jsonPerformanceYTD.frequency != null && jsonPerformanceYTD.frequency.equals(Performance.Frequency.DAILY)) {
                currentYearPerformance.add(getEntryFromPeriod(jsonPerformanceYTD, PerformanceEntry.Type.CURRENT_YEAR, currency));
            }

            // History for an absent Y1, Y3 or Y5 period comes back empty, since getHistory accepts
            // null.
            List<PerformanceHistory> historyYTD = getHistory(jsonPerformanceYTD, Performance.Period.YTD);
            List<PerformanceHistory> historyY1 = getHistory(jsonPerformanceY1, Performance.Period.Y1);
            List<PerformanceHistory> historyY3 = getHistory(jsonPerformanceY3, Performance.Period.Y3);
            List<PerformanceHistory> historyY5 = getHistory(jsonPerformanceY5, Performance.Period.Y5);

            return new Performance(ytd, y1, y3, y5,
                    pastYearPerformance, currentYearPerformance,
                    historyYTD, historyY1, historyY3, historyY5);
        }

        return null;
    }

    private PerformanceEntry getEntryFromPeriod(JsonPerformancePeriod jsonPerformancePeriod,
                                                PerformanceEntry.Type type,
                                                Currency currency)
            throws InvalidJsonObjectException {

        Double value = jsonPerformancePeriod.performance;
        DateTime dateFrom = getDateNotEmpty(jsonPerformancePeriod, jsonPerformancePeriod.beginPeriod);
        DateTime dateTo = getDateNotEmpty(jsonPerformancePeriod, jsonPerformancePeriod.endPeriod);
        Double initialMarketValue = jsonPerformancePeriod.beginMarketValue;
        Double finalMarketValue = jsonPerformancePeriod.endMarketValue;
        Double depositWithdrawal = jsonPerformancePeriod.totalDepositWithdrawal;
        Double totalIncome = jsonPerformancePeriod.totalIncome;
        Double capitalVariation = jsonPerformancePeriod.capitalVariation;

        PerformanceEntry performanceEntry = new PerformanceEntry(type, currency, value, dateFrom, dateTo,
                initialMarketValue, finalMarketValue, depositWithdrawal, totalIncome, capitalVariation);
        return performanceEntry;
    }

    /**
     * Fills every number with NaN rather than null; the two dates come from separate now() calls.
     */
    private PerformanceEntry getEntryFromPeriod(PerformanceEntry.Type type, Currency currency) {
        PerformanceEntry performanceEntry = new PerformanceEntry(type, currency,
                Double.NaN,
                DateTime.now(),
                DateTime.now(),
                Double.NaN,
                Double.NaN,
                Double.NaN,
                Double.NaN,
                Double.NaN);
        return performanceEntry;
    }

    private PerformanceEntry getEntryFromSeries(JsonPerformanceSeries jsonPerformanceSeries,
                                                PerformanceEntry.Type type,
                                                Currency currency)
            throws InvalidJsonObjectException {

        Double value = jsonPerformanceSeries.performance;
        DateTime dateFrom = getDateNotEmpty(jsonPerformanceSeries, jsonPerformanceSeries.beginPeriod);
        DateTime dateTo = getDateNotEmpty(jsonPerformanceSeries, jsonPerformanceSeries.endPeriod);
        Double initialMarketValue = jsonPerformanceSeries.beginMarketValue;
        Double finalMarketValue = jsonPerformanceSeries.endMarketValue;
        Double depositWithdrawal = jsonPerformanceSeries.totalDepositWithdrawal;
        Double totalIncome = jsonPerformanceSeries.totalIncome;
        Double capitalVariation = jsonPerformanceSeries.capitalVariation;

        PerformanceEntry performanceEntry = new PerformanceEntry(type, currency, value, dateFrom, dateTo,
                initialMarketValue, finalMarketValue, depositWithdrawal, totalIncome, capitalVariation);
        return performanceEntry;
    }

    /**
     * A null series yields an empty list. Otherwise every series item must convert, and one
     * failing item throws out of the whole conversion. PAST_YEARS entries are ordered by end year
     * descending and CURRENT_YEAR entries by end month descending, so months 3, 11, 7 become 11,
     * 7, 3; other types keep their input order.
     */
    private List<PerformanceEntry> getEntriesFromSeries(JsonPerformancePeriod jsonPerformancePeriod,
                                                        PerformanceEntry.Type type,
                                                        Currency currency)
            throws InvalidJsonObjectException {

        List<PerformanceEntry> performanceEntries = new ArrayList<>();

        if (jsonPerformancePeriod.series != null) {
            for (JsonPerformanceSeries jsonPerformanceSeries : jsonPerformancePeriod.series) {
                performanceEntries.add(getEntryFromSeries(jsonPerformanceSeries, type, currency));
            }
        }

        if (type == PerformanceEntry.Type.PAST_YEARS) {
            // Subtracting entry1's year from entry2's reverses the natural order, putting later
            // years first. Entries ending in the same year keep their relative order because
            // Collections.sort is stable.
            Collections.sort(performanceEntries, new Comparator<PerformanceEntry>() {
                @Override
                public int compare(PerformanceEntry entry1, PerformanceEntry entry2) {
                    return entry2.getDateTo().getYear() - entry1.getDateTo().getYear();
                }
            });

        } else if (type == PerformanceEntry.Type.CURRENT_YEAR) {
            Collections.sort(performanceEntries, new Comparator<PerformanceEntry>() {
                @Override
                public int compare(PerformanceEntry entry1, PerformanceEntry entry2) {
                    return entry2.getDateTo().getMonthOfYear() - entry1.getDateTo().getMonthOfYear();
                }
            });
        }

        return performanceEntries;
    }

    /**
     * Returns the first period whose enum matches, so a duplicate later in the list is ignored. A
     * missing YTD throws, while any other missing period returns null for the caller to fill in.
     */
    private JsonPerformancePeriod getPeriod(List<JsonPerformancePeriod> jsonPerformances, Performance.Period period) throws InvalidJsonObjectException {
        for (JsonPerformancePeriod jsonPerformancePeriod : jsonPerformances) {
            if (jsonPerformancePeriod.period == period) {
                return jsonPerformancePeriod;
            }
        }

        if (period == Performance.Period.YTD)
            throw new InvalidJsonObjectException(null, String.format("Period %s doesn't exist in performance", period.toString()));
        else
            return null;
    }

    /**
     * Each series item becomes a point only when it has a performance value and
     * DateFormat.getServerDate yields a date for its end. Other items are skipped without error,
     * unlike in entry conversion, and a null cumulated value is still kept. A null period, series
     * or frequency gives an empty list.
     */
    private List<PerformanceHistory> getHistory(JsonPerformancePeriod jsonPerformancePeriod, Performance.Period period) {

        if (jsonPerformancePeriod == null ||
                jsonPerformancePeriod.series == null ||
                jsonPerformancePeriod.frequency == null) {
            return new ArrayList<>();
        }

        List<PerformanceHistory> history = new ArrayList<>();
        for (JsonPerformanceSeries jsonPerformanceSeries : jsonPerformancePeriod.series) {
            Double value = jsonPerformanceSeries.performance;
            Double cumulatedValue = jsonPerformanceSeries.cumulatedPerformance;
            DateTime date = DateFormat.getServerDate(jsonPerformanceSeries.endPeriod);
            if (value != null && date != null) {
                history.add(new PerformanceHistory(value, cumulatedValue, date, period, jsonPerformancePeriod.frequency));
            }
        }

        return history;
    }

}
