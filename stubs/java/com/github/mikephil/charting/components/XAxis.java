// Stand-in for MPAndroidChart 2.x XAxis: the x labels, drawn below the chart.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase
{
    /**
     * Only the position the app uses; the stand-in draws the x axis at the bottom.
     */
    public enum XAxisPosition
    {
        BOTTOM
    }

    private int spaceBetweenLabels = 4;

    /**
     * The position is ignored in this stub, unlike the library, which stores it.
     */
    public void setPosition(XAxisPosition position)
    {
    }

    /**
     * @param characters the least room between two labels, in characters; labels that would come
     *                   closer are skipped
     */
    public void setSpaceBetweenLabels(int characters)
    {
        this.spaceBetweenLabels = characters;
    }

    public int getSpaceBetweenLabels()
    {
        return spaceBetweenLabels;
    }
}
