/*
 * Positions a chart marker above its highlighted point and centres it horizontally, but shifts it
 * so it stays inside the chart's left and right edges; subclasses fill in the content.
 */
package com.ixlerex.apps.pwm.wealth.ui.widgets.charts.base;

import android.content.Context;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.MarkerView;

public abstract class CustomMarker extends MarkerView {

    private final BarLineChartBase chart;

    public CustomMarker(Context context, BarLineChartBase chart, int layoutResource) {
        super(context, layoutResource);
        this.chart = chart;
    }

    @Override
    public int getXOffset(float xpos) {

        final int width = getWidth();
        final int offset = width / 2;

        // Example: a 100-pixel marker at xpos 30 gets offset -30, so its left edge sits at chart x
        // 0.
        if (xpos < offset) {
            return -(int) xpos;
        }

        else if ((xpos + width) > chart.getWidth()) {
            return (int) (chart.getWidth() - xpos - width);
        }

        return -offset;
    }

    @Override
    public int getYOffset(float ypos) {
        return -getHeight();
    }
}
