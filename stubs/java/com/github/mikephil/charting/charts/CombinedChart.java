// Stand-in for MPAndroidChart 2.x CombinedChart: bars and lines over shared x labels, in a chosen drawing order.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.CombinedData;

public class CombinedChart extends BarLineChartBase
{
    /**
     * The kinds of data the stand-in draws
     */
    public enum DrawOrder
    {
        /**
         * The library's DrawOrder also has BUBBLE, CANDLE and SCATTER; this stub knows only bars
         * and lines.
         */
        BAR,
        LINE
    }

    private DrawOrder[] drawOrder = {DrawOrder.BAR, DrawOrder.LINE};

    public CombinedChart(Context context)
    {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public CombinedChart(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public void setData(CombinedData data)
    {
        show(data.getXVals(), data.getLineData(), data.getBarData());
    }

    /**
     * Kinds drawn later lie on top of those drawn earlier
     */
    public void setDrawOrder(DrawOrder[] order)
    {
        this.drawOrder = order;
        invalidate();
    }

    /**
     * Bar shadows are not drawn by this stand-in; the app turns them off.
     */
    public void setDrawBarShadow(boolean enabled)
    {
    }

    @Override
    protected void drawData(Canvas canvas)
    {
        for (DrawOrder kind : drawOrder)
        {
            if (kind == DrawOrder.BAR)
            {
                drawBars(canvas);
            }
            else
            {
                drawLines(canvas);
            }
        }
    }
}
