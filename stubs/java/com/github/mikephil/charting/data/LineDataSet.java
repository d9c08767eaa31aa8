// Stand-in for MPAndroidChart 2.x LineDataSet: a line series drawn as a plain stroke.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet
{
    private float lineWidth = 1f;

    public LineDataSet(List<Entry> yVals, String label)
    {
        super(yVals, label);
    }

    /**
     * @param lineWidth in dp
     */
    public void setLineWidth(float lineWidth)
    {
        // The width is stored as given, unlike the library, which holds it to 0.2 to 10 dp and
        // stores it in pixels.
        this.lineWidth = lineWidth;
    }

    @Override
    public float getLineWidth()
    {
        return lineWidth;
    }

    // Circles and the filled area are not drawn by this stand-in; the app turns circles off and
    // never turns filling on, so these settings change nothing.

    public void setDrawCircles(boolean enabled)
    {
    }

    public void setDrawCircleHole(boolean enabled)
    {
    }

    public void setCircleRadius(float radius)
    {
    }

    public void setFillColor(int color)
    {
    }
}
