/*
 * Wraps the year-to-date and previous-year figures in Percentage objects at construction, so a
 * null input still yields a Percentage. For each figure it reports display text and a sign flag.
 */
package com.ixlerex.apps.pwm.wealth.model.portfolio;

import java.io.Serializable;

public class SummaryPerformance implements Serializable
{
    private final Percentage ytd;
    private final String previousYearName;
    private final Percentage previousYearValue;

    public SummaryPerformance(Double ytd, String previousYearName, Double previousYearValue)
    {
        this.ytd = new Percentage(ytd);
        this.previousYearName = previousYearName;
        this.previousYearValue = new Percentage(previousYearValue);
    }

    public String getYtd()
    {
        return ytd.get();
    }

    public boolean isNegativeYtd()
    {
        return isNegative(ytd);
    }

    public String getPreviousYearValue()
    {
        return previousYearValue.get();
    }

    public String getPreviousYearName()
    {
        return (previousYearName == null ? "n/a" : previousYearName);
    }

    public boolean isNegativePreviousYear()
    {
        return isNegative(previousYearValue);
    }

    /**
     * A null value counts as not negative, so a missing figure is never reported as a loss; for
     * example -0.5 gives true and 0 gives false.
     */
    private boolean isNegative(Percentage value)
    {
        Double valueAsDouble = value.value();
        return (valueAsDouble != null) && (valueAsDouble < 0);
    }
}
