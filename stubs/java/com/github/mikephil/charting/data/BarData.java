// Stand-in for MPAndroidChart 2.x BarData: the bar data sets of a CombinedData.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class BarData
{
    private final List<BarDataSet> dataSets = new ArrayList<>();

    public void addDataSet(BarDataSet dataSet)
    {
        dataSets.add(dataSet);
    }

    public List<BarDataSet> getDataSets()
    {
        return dataSets;
    }
}
