// Stand-in for MPAndroidChart 2.x DataSet: the entries of one line or bar series and its colour.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public abstract class DataSet<T extends Entry>
{
    private final List<T> yVals;
    private int color = Color.rgb(140, 234, 255);
    private boolean highlightEnabled = true;

    /**
     * @param label names the set in a legend built from the data, which this stand-in does not
     *              draw (the app sets a custom legend)
     */
    public DataSet(List<T> yVals, String label)
    {
        // A null list is kept as null here, so later calls throw, unlike the library, which puts
        // an empty list in its place.
        this.yVals = yVals;
    }

    public List<T> getYVals()
    {
        return yVals;
    }

    public void setColor(int color)
    {
        this.color = color;
    }

    public int getColor()
    {
        return color;
    }

    /**
     * Value labels on the points are not drawn by this stand-in; the app turns them off.
     */
    public void setDrawValues(boolean enabled)
    {
    }

    public void setHighlightEnabled(boolean enabled)
    {
        this.highlightEnabled = enabled;
    }

    public boolean isHighlightEnabled()
    {
        return highlightEnabled;
    }

    /**
     * 0 for a set without entries, as in the library
     */
    public float getYMin()
    {
        float min = yVals.isEmpty() ? 0 : Float.MAX_VALUE;

        for (T entry : yVals)
        {
            min = Math.min(min, entry.getVal());
        }

        return min;
    }

    public float getYMax()
    {
        float max = yVals.isEmpty() ? 0 : -Float.MAX_VALUE;

        for (T entry : yVals)
        {
            max = Math.max(max, entry.getVal());
        }

        return max;
    }
}
