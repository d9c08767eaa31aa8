// Stand-in for MPAndroidChart 2.x LineData: the x labels and the line data sets of a chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineData
{
    private final List<String> xVals;
    private final List<ILineDataSet> dataSets;

    /**
     * Without x labels, for the line part of a CombinedData, which holds the labels
     */
    public LineData()
    {
        this(new ArrayList<>(), new ArrayList<>());
    }

    public LineData(List<String> xVals, List<ILineDataSet> dataSets)
    {
        this.xVals = xVals;
        this.dataSets = dataSets;
    }

    public void addDataSet(ILineDataSet dataSet)
    {
        dataSets.add(dataSet);
    }

    public List<String> getXVals()
    {
        return xVals;
    }

    public List<ILineDataSet> getDataSets()
    {
        return dataSets;
    }

    /**
     * Over the sets that have entries; 0 when none has
     */
    public float getYMin()
    {
        Float min = null;

        for (ILineDataSet set : dataSets)
        {
            if (!set.getYVals().isEmpty())
            {
                min = (min == null) ? set.getYMin() : Math.min(min, set.getYMin());
            }
        }

        return (min != null) ? min : 0;
    }

    public float getYMax()
    {
        Float max = null;

        for (ILineDataSet set : dataSets)
        {
            if (!set.getYVals().isEmpty())
            {
                max = (max == null) ? set.getYMax() : Math.max(max, set.getYMax());
            }
        }

        return (max != null) ? max : 0;
    }
}
