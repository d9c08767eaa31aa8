/*
 * Builds display strings from doubles with java.text.NumberFormat; the plus and percent variants
 * wrap formatNumber, and the currency variants put the code and a space before the number.
 */
package com.ixlerex.apps.pwm.wealth.formatters;

import com.ixlerex.apps.pwm.wealth.model.portfolio.Currency;

import java.math.RoundingMode;
import java.text.NumberFormat;

/**
 * Display formats for numbers, percentages and amounts, with the grouping and decimal separators
 * of the current locale. Amounts read "CHF 1,234.50".
 */
public final class NumericFormat
{
    private NumericFormat()
    {
    }

    /**
     * Two decimals, e.g. 1234.5 gives "1,234.50".
     */
    public static String formatNumber(double value)
    {
        return formatNumber(value, 2, 2);
    }

    /**
     * With showPlus, positive values get a leading "+", e.g. "+12.00".
     */
    public static String formatNumber(double value, boolean showPlus)
    {
        return plus(value, showPlus) + formatNumber(value);
    }

    /**
     * Rounds half up to maximumFractionDigits and pads to minimumFractionDigits.
     */
    public static String formatNumber(double value, int minimumFractionDigits, int maximumFractionDigits)
    {
        // A new instance is made on each call because NumberFormat is not thread-safe;
        // getNumberInstance takes its separators from the default locale.
        NumberFormat format = NumberFormat.getNumberInstance();
        format.setGroupingUsed(true);
        // HALF_UP rounds ties away from zero, so with no decimals 2.5 gives 3 and -2.5 gives -3.
        format.setRoundingMode(RoundingMode.HALF_UP);
        format.setMinimumFractionDigits(minimumFractionDigits);
        format.setMaximumFractionDigits(maximumFractionDigits);

        return format.format(value);
    }

    public static String formatNumberInteger(double value)
    {
        return formatNumber(value, 0, 0);
    }

    /**
     * Takes a fraction and shows percent points with the sign last, e.g. 0.0125 gives "1.25%".
     */
    public static String formatPercent(double fraction)
    {
        // Scaling comes first, so the two decimals are percent points, e.g. 0.5 gives 50.00%.
        return formatNumber(fraction * 100.0) + "%";
    }

    public static String formatPercent(double fraction, boolean showPlus)
    {
        // The plus depends on the fraction's sign, and negative values get their minus from the
        // formatter, e.g. -0.02 gives -2.00%.
        return plus(fraction, showPlus) + formatPercent(fraction);
    }

    public static String formatCurrency(String currencyCode, double value)
    {
        return String.format("%s %s", currencyCode, formatNumber(value));
    }

    /**
     * Whole amounts, without decimals.
     */
    public static String formatCurrency(String currencyCode, long value)
    {
        // E.g. 1234 gives CHF 1,234 with an English default locale.
        return String.format("%s %s", currencyCode, formatNumber(value, 0, 0));
    }

    /**
     * The trading currency is shown when there is one, otherwise the currency; one of them must be
     * set.
     */
    public static String formatCurrency(Currency tradingCurrency, Currency currency, double value)
    {
        Currency shown = (tradingCurrency != null) ? tradingCurrency : currency;

        return formatCurrency(shown.getCode(), value);
    }

    private static String plus(double value, boolean showPlus)
    {
        // Zero gets no plus, e.g. formatNumber(0, true) gives 0.00.
        return (showPlus && (value > 0)) ? "+" : "";
    }
}
