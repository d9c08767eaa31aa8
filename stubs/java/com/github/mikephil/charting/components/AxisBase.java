// Stand-in for MPAndroidChart 2.x AxisBase: the look of an axis line, its grid lines and its labels.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Typeface;

public abstract class AxisBase
{
    private boolean drawLabels = true;
    private boolean drawGridLines = true;
    private int axisLineColor = Color.GRAY;
    private int gridColor = Color.GRAY;
    private float gridLineWidth = 1f;
    private DashPathEffect gridDashPathEffect = null;
    private int textColor = Color.BLACK;
    private Typeface typeface = null;
    private float textSize = 10f;

    public void setDrawLabels(boolean enabled)
    {
        this.drawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled()
    {
        return drawLabels;
    }

    public void setDrawGridLines(boolean enabled)
    {
        this.drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled()
    {
        return drawGridLines;
    }

    public void setAxisLineColor(int color)
    {
        this.axisLineColor = color;
    }

    public int getAxisLineColor()
    {
        return axisLineColor;
    }

    public void setGridColor(int color)
    {
        this.gridColor = color;
    }

    public int getGridColor()
    {
        return gridColor;
    }

    /**
     * @param width in dp
     */
    public void setGridLineWidth(float width)
    {
        // The width is stored as given, so getGridLineWidth returns dp, unlike the library, which
        // converts it to pixels here.
        this.gridLineWidth = width;
    }

    public float getGridLineWidth()
    {
        return gridLineWidth;
    }

    /**
     * Grid lines drawn as dashes of lineLength, separated by spaceLength, in pixels
     */
    public void enableGridDashedLine(float lineLength, float spaceLength, float phase)
    {
        this.gridDashPathEffect = new DashPathEffect(new float[] {lineLength, spaceLength}, phase);
    }

    public DashPathEffect getGridDashPathEffect()
    {
        return gridDashPathEffect;
    }

    public void setTextColor(int color)
    {
        this.textColor = color;
    }

    public int getTextColor()
    {
        return textColor;
    }

    public void setTypeface(Typeface typeface)
    {
        this.typeface = typeface;
    }

    public Typeface getTypeface()
    {
        return typeface;
    }

    /**
     * @param size in dp
     */
    public void setTextSize(float size)
    {
        // There is no limit or conversion here, unlike the library, which holds the size to 6 to
        // 24 dp and stores it in pixels.
        this.textSize = size;
    }

    public float getTextSize()
    {
        return textSize;
    }
}
