// Stand-in for MPAndroidChart 2.x LineChart: a chart of line data sets.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.LineData;

public class LineChart extends BarLineChartBase
{
    public LineChart(Context context)
    {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public void setData(LineData data)
    {
        show(data.getXVals(), data, null);
    }
}
