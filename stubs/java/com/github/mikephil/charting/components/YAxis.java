// Stand-in for MPAndroidChart 2.x YAxis: value range rules and the formatter of the y labels.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.YAxisValueFormatter;

public class YAxis extends AxisBase
{
    private boolean startAtZero = true;
    private int labelCount = 6;
    private YAxisValueFormatter valueFormatter = null;

    /**
     * @param startAtZero true to always include 0 in the range, false to follow the data
     */
    public void setStartAtZero(boolean startAtZero)
    {
        this.startAtZero = startAtZero;
    }

    public boolean isStartAtZeroEnabled()
    {
        return startAtZero;
    }

    /**
     * The stand-in always draws exactly count labels, evenly spread over the range.
     */
    public void setLabelCount(int count, boolean force)
    {
        // Unlike the library, this stub sets no upper cap of 25 on the count and ignores force.
        this.labelCount = Math.max(2, count);
    }

    public int getLabelCount()
    {
        return labelCount;
    }

    public void setValueFormatter(YAxisValueFormatter formatter)
    {
        this.valueFormatter = formatter;
    }

    /**
     * The formatter's label for a value, or the plain number without a formatter
     */
    public String getFormattedLabel(float value)
    {
        return (valueFormatter != null) ? valueFormatter.getFormattedValue(value, this) : String.valueOf(value);
    }
}
