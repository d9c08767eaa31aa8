/*
 * Holds one market instrument's quote data and turns each nullable figure into display text, with
 * "n/a" shown for any missing number or date. The full constructor takes every figure plus a price
 * history, while the short one leaves all detail figures null and starts an empty history. The
 * period getters filter that history against a cutoff counted back from the current time, all
 * through getPoints. isValid decides whether enough data exists, first by history and otherwise by
 * counting groups of present figures that differ for funds and for other types. Equality and
 * hashing rest on id alone.
 */
package com.ixlerex.apps.pwm.wealth.model.markets;

import android.content.Context;
import android.text.TextUtils;

import com.ixlerex.apps.pwm.wealth.R;
import com.ixlerex.apps.pwm.wealth.formatters.DateFormat;
import com.ixlerex.apps.pwm.wealth.formatters.NumericFormat;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Instant;

public class Instrument implements Serializable {
    private final String id;

    private final Type type;

    private final String isin;

    private final String name;

    private final String symbol;

    private final String market;

    private final String currencyCode;

    private final Double valuation;

    private final DateTime valuationDate;

    private final String timeZoneLabel;

    /**
     * The only non-final field, so watchlist membership can change after construction through
     * setInWatchlist; a null here reads as false.
     */
    private Boolean inWatchlist;

    private final Double dailyRelativePerformance;

    private final Double dailyAbsolutePerformance;

    private final Double volume;

    private final Double bid;

    private final Double ask;

    private final Double low;

    private final Double high;

    private final Double open;

    private final Double close;

    private final Double low52weeks;

    private final Double high52weeks;

    private final Double dividend;

    private final DateTime dividendDate;

    private final Double fundSize;

    private final Double numberOfUnits;

    private final Double previousQuote;

    private final Double ytdLow;

    private final Double ytdHigh;

    private final Double ytdPerformance;

    private final Double mtdPerformance;

    /**
     * Must not be null, since hasHistory and getPoints iterate it without a check; the full
     * constructor stores the caller's list reference as given.
     */
    private final List<QuotePrice> history;

    private final String quotesUrl;

    /**
     * Stores every argument as given with no checks or defaults, so any figure may be null and
     * each getter below handles that case itself.
     */
    public Instrument(String id, Type type, String isin, String name, String symbol, String market,
        String currencyCode, Double valuation, DateTime valuationDate, Boolean inWatchlist, Double dailyRelativePerformance, Double dailyAbsolutePerformance,
        String timeZoneLabel, Double volume, Double bid, Double ask, Double low, Double high, Double open, Double close, Double low52weeks, Double high52weeks,
        Double dividend, DateTime dividendDate, Double fundSize, Double numberOfUnits, Double previousQuote, Double ytdLow, Double ytdHigh, Double ytdPerformance,
        Double mtdPerformance, String quotesUrl, List<QuotePrice> history) {
        this.id = id;
        this.type = type;
        this.isin = isin;
        this.name = name;
        this.symbol = symbol;
        this.market = market;
        this.currencyCode = currencyCode;
        this.valuation = valuation;
        this.valuationDate = valuationDate;
        this.inWatchlist = inWatchlist;
        this.dailyRelativePerformance = dailyRelativePerformance;
        this.dailyAbsolutePerformance = dailyAbsolutePerformance;
        this.timeZoneLabel = timeZoneLabel;
        this.volume = volume;
        this.bid = bid;
        this.ask = ask;
        this.low = low;
        this.high = high;
        this.open = open;
        this.close = close;
        this.low52weeks = low52weeks;
        this.high52weeks = high52weeks;
        this.dividend = dividend;
        this.dividendDate = dividendDate;
        this.fundSize = fundSize;
        this.numberOfUnits = numberOfUnits;
        this.previousQuote = previousQuote;
        this.ytdLow = ytdLow;
        this.ytdHigh = ytdHigh;
        this.ytdPerformance = ytdPerformance;
        this.mtdPerformance = mtdPerformance;
        this.history = history;
        this.quotesUrl = quotesUrl;
    }

    /**
     * Passes null for the twenty figures from dailyAbsolutePerformance through mtdPerformance and
     * an empty history, so such an instrument is never valid: a fund counts zero groups in
     * isValid, and any other type counts at most one, for isin.
     */
    public Instrument(String id, Type type, String isin, String name, String symbol, String market,
        String currencyCode, Double valuation, DateTime valuationDate, Boolean inWatchlist, Double dailyRelativePerformance, String quotesUrl) {
        this(id, type, isin, name, symbol, market, currencyCode, valuation, valuationDate, inWatchlist, dailyRelativePerformance, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, quotesUrl, new ArrayList<QuotePrice>());
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Funds are titled by ISIN through getIsin, so a fund without one gets "n/a"; every other type
     * uses the raw symbol, which may be null.
     */
    public String getTitle() {
        if (isFunds()) {
            return getIsin();
        } else {
            return symbol;
        }
    }

    /**
     * Rejects null, empty and the "n/a" placeholder, so a fund with a null isin has no title:
     * getIsin gives "n/a", which fails the second test.
     */
    public boolean hasTitle() {
        String title = getTitle();
        return !TextUtils.isEmpty(title) && !TextUtils.equals(title, "n/a");
    }

    public String getMarket() {
        return market;
    }

    public Type getType() {
        return type;
    }

    public boolean isFunds() {
        return getType() == Type.FUNDS;
    }

    /**
     * Guards the unboxing, so an instrument built with a null flag is treated as not in the
     * watchlist.
     */
    public boolean isInWatchlist() {
        return inWatchlist != null && inWatchlist;
    }

    public void setInWatchlist(boolean inWatchlist) {
        this.inWatchlist = inWatchlist;
    }

    /**
     * isValid checks the raw isin field instead, so the placeholder never counts as data there.
     */
    public String getIsin() {
        return isin == null ? "n/a" : isin;
    }

    private String getCurrencyCode() {
        return currencyCode == null ? "" : currencyCode;
    }

    public String getValuation() {
        // With currencyCode "EUR", the result is "EUR " followed by the formatted number; with no
        // currency the text begins with a space because the empty code still fills the first slot.
        return valuation != null ? String.format("%s %s", getCurrencyCode(), NumericFormat.formatNumber(valuation)) : "n/a";
    }

    public String getValuationDate() {
        if (valuationDate != null) {
            // The zone label falls back on its own, so a known date with no label still prints the
            // date followed by "(n/a)".
            return String.format("%s (%s)", DateFormat.formatDateDayMonthYearHoursMinutes(valuationDate), timeZoneLabel != null ? timeZoneLabel : "n/a");
        }
        return "n/a";
    }

    public boolean hasDailyAbsolutePerformance() {
        return dailyAbsolutePerformance != null;
    }

    public boolean isDailyAbsolutePerformancePositive() {
        // Zero counts as positive, for example 0.0 gives true; null and negative values both give
        // false, so hasDailyAbsolutePerformance is what tells a missing value apart from a loss.
        return dailyAbsolutePerformance != null && dailyAbsolutePerformance >= 0;
    }

    public String getDailyAbsolutePerformance() {
        return dailyAbsolutePerformance != null ? NumericFormat.formatNumber(dailyAbsolutePerformance, true) : "n/a";
    }

    public boolean hasDailyRelativePerformance() {
        return dailyRelativePerformance != null;
    }

    public boolean isDailyRelativePerformancePositive() {
        return dailyRelativePerformance != null && dailyRelativePerformance >= 0;
    }

    public String getDailyRelativePerformance() {
        // Uses the two-argument percent formatter with true, unlike the year-to-date and
        // month-to-date figures below, which use the one-argument form.
        return dailyRelativePerformance != null ? NumericFormat.formatPercent(dailyRelativePerformance, true) : "n/a";
    }

    /**
     * This and the detail getters that follow share one pattern: format the value when present,
     * otherwise return "n/a".
     */
    public String getVolume() {
        return volume != null ? NumericFormat.formatNumber(volume) : "n/a";
    }

    public String getBid() {
        return bid != null ? NumericFormat.formatNumber(bid) : "n/a";
    }

    public String getAsk() {
        return ask != null ? NumericFormat.formatNumber(ask) : "n/a";
    }

    public String getLow() {
        return low != null ? NumericFormat.formatNumber(low) : "n/a";
    }

    public String getHigh() {
        return high != null ? NumericFormat.formatNumber(high) : "n/a";
    }

    public String getOpen() {
        return open != null ? NumericFormat.formatNumber(open) : "n/a";
    }

    public String getClose() {
        return close != null ? NumericFormat.formatNumber(close) : "n/a";
    }

    public String getLow52weeks() {
        return low52weeks != null ? NumericFormat.formatNumber(low52weeks) : "n/a";
    }

    public String getHigh52weeks() {
        return high52weeks != null ? NumericFormat.formatNumber(high52weeks) : "n/a";
    }

    public String getDividend() {
        return dividend != null ? NumericFormat.formatNumber(dividend) : "n/a";
    }

    public String getDividendDate() {
        return dividendDate != null ? DateFormat.formatDateDayMonthYear(dividendDate) : "n/a";
    }

    public String getFundSize() {
        return fundSize != null ? NumericFormat.formatNumber(fundSize) : "n/a";
    }

    public String getNumberOfUnits() {
        return numberOfUnits != null ? NumericFormat.formatNumber(numberOfUnits) : "n/a";
    }

    public String getPreviousQuote() {
        return previousQuote != null ? NumericFormat.formatNumber(previousQuote) : "n/a";
    }

    public String getYtdLow() {
        return ytdLow != null ? NumericFormat.formatNumber(ytdLow) : "n/a";
    }

    public String getYtdHigh() {
        return ytdHigh != null ? NumericFormat.formatNumber(ytdHigh) : "n/a";
    }

    public String getYtdPerformance() {
        return ytdPerformance != null ? NumericFormat.formatPercent(ytdPerformance) : "n/a";
    }

    public String getMtdPerformance() {
        return mtdPerformance != null ? NumericFormat.formatPercent(mtdPerformance) : "n/a";
    }

    public List<QuotePrice> getOneMonth() {
        // The cutoff is taken from the clock at each call, so the same history can yield fewer
        // points later; each call builds a new list.
        return getPoints(new DateTime().minusMonths(1).toInstant());
    }

    public List<QuotePrice> getThreeMonths() {
        return getPoints(new DateTime().minusMonths(3).toInstant());
    }

    public List<QuotePrice> getOneYear() {
        return getPoints(new DateTime().minusYears(1).toInstant());
    }

    public List<QuotePrice> getThreeYears() {
        return getPoints(new DateTime().minusYears(3).toInstant());
    }

    public List<QuotePrice> getFiveYears() {
        return getPoints(new DateTime().minusYears(5).toInstant());
    }

    /**
     * Scans the whole history in order and keeps points dated on or after the cutoff, so the
     * result keeps the history's order and is empty when nothing qualifies; the history itself is
     * left untouched.
     */
    private List<QuotePrice> getPoints(Instant instant) {
        List<QuotePrice> points = new ArrayList<>();
        for (QuotePrice point : history) {
            if (point.isAfterInstant(instant)) {
                points.add(point);
            }
        }
        return points;
    }

    public boolean hasHistory() {
        return !history.isEmpty();
    }

    private boolean isValidData(Double data) {
        return data != null;
    }

    /**
     * Any history at all makes the instrument valid, whatever figures are missing.
     */
    public boolean isValid() {
        boolean hasHistory = hasHistory();
        if (hasHistory) {
            return true;
        }

        // Without history, at least four groups of data must be present
        int validData;

        // Funds have six groups, with ytdLow and ytdHigh counted together as one.
        if (isFunds()) {
            validData = isValidData(fundSize) ? 1 : 0;
            if (isValidData(numberOfUnits)) validData++;
            if (isValidData(previousQuote)) validData++;
            if (isValidData(ytdLow) || isValidData(ytdHigh)) validData++;
            if (isValidData(ytdPerformance)) validData++;
            if (isValidData(mtdPerformance)) validData++;
        } else {
            // Other types have eight groups, and each low/high or bid/ask style pair scores once
            // even when both sides are present; for example a stock with volume, bid, ask and low
            // scores 3 and fails, while adding a dividend raises it to 4 and passes.
            validData = isValidData(volume) ? 1 : 0;
            if (isValidData(bid) || isValidData(ask)) validData++;
            if (isValidData(low) || isValidData(high)) validData++;
            if (isValidData(open) || isValidData(close)) validData++;
            if (isValidData(low52weeks) || isValidData(high52weeks)) validData++;
            if (isValidData(dividend)) validData++;
            if (dividendDate != null) validData++;
            if (isin != null) validData++;
        }

        // Four groups is the bar for both branches, so a fund needs four of its six groups and any
        // other type four of its eight.
        return validData >= 4;
    }

    public String getQuotesUrl() {
        return quotesUrl;
    }

    /**
     * Linear search that stops at the first id match; TextUtils.equals lets a null instrumentId
     * match an instrument whose id is also null.
     */
    public static boolean inList(String instrumentId, List<Instrument> instruments) {
        for (Instrument instrument : instruments) {
            if (TextUtils.equals(instrument.getId(), instrumentId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the id is compared and the classes must match exactly, so two instruments with the same
     * id but different figures or watchlist flags are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Instrument that = (Instrument) o;

        return TextUtils.equals(id, that.id);
    }

    /**
     * Agrees with equals by hashing the id alone; the id must not be null here because it is
     * dereferenced directly.
     */
    @Override
    public int hashCode() {
        return id.hashCode();
    }

    /**
     * Each type pairs the code used to match incoming data with a string resource id for its
     * label.
     */
    public enum Type {
        ALL("", R.string.markets_type_all),
        STOCK("STOCK", R.string.markets_type_stocks),
        FUNDS("FUNDS", R.string.markets_type_funds),
        INDEX("INDEX", R.string.markets_type_indexes),
        EXCHANGE_RATE("EXCHANGE_RATE", R.string.markets_type_currencies);

        private final String code;

        private final int name;

        Type(String code, int name) {
            this.code = code;
            this.name = name;
        }

        public String code() {
            return code;
        }

        public int getName() {
            return name;
        }

        /**
         * Resolves the label resource through the given context, while getName() returns only the
         * resource id.
         */
        public String getName(Context context) {
            return context.getString(name);
        }

        /**
         * Linear match on the code with TextUtils.equals; a null or unknown code matches no entry
         * and yields null, so callers must handle a missing type.
         */
        public static Type fromCode(String code) {
            for (Type type : Type.values()) {
                if (TextUtils.equals(code, type.code)) {
                    return type;
                }
            }
            return null;
        }
    }
}
