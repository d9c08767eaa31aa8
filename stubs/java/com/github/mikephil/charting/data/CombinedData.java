// Stand-in for MPAndroidChart 2.x CombinedData: x labels shared by a line part and a bar part.
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

public class CombinedData
{
    private final List<String> xVals;
    private LineData lineData = null;
    private BarData barData = null;

    public CombinedData(String[] xVals)
    {
        this.xVals = Arrays.asList(xVals);
    }

    public void setData(LineData data)
    {
        this.lineData = data;
    }

    public void setData(BarData data)
    {
        this.barData = data;
    }

    public List<String> getXVals()
    {
        return xVals;
    }

    public LineData getLineData()
    {
        return lineData;
    }

    public BarData getBarData()
    {
        return barData;
    }
}
