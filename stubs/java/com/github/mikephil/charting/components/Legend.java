// Stand-in for MPAndroidChart 2.x Legend: a custom legend of colours and labels, drawn below the chart.
package com.github.mikephil.charting.components;

public class Legend
{
    /**
     * Only the position the app uses; the stand-in draws the legend below the chart, on the left.
     */
    public enum LegendPosition
    {
        BELOW_CHART_LEFT
    }

    private boolean enabled = true;
    private int[] colors = null;
    private String[] labels = null;

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    /**
     * @param colors one colour for each label, in the same order
     */
    public void setCustom(int[] colors, String[] labels)
    {
        this.colors = colors;
        this.labels = labels;
    }

    public int[] getColors()
    {
        return colors;
    }

    public String[] getLabels()
    {
        return labels;
    }

    /**
     * The position is ignored in this stub, unlike the library, which stores it and places the
     * legend by it.
     */
    public void setPosition(LegendPosition position)
    {
    }
}
