// Stand-in for MPAndroidChart 2.x ILineDataSet: what the chart reads from a line data set to draw it.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public interface ILineDataSet
{
    List<Entry> getYVals();

    int getColor();

    /**
     * In dp
     */
    float getLineWidth();

    boolean isHighlightEnabled();

    float getYMin();

    float getYMax();
}
