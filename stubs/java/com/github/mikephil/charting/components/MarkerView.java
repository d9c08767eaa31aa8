// Stand-in for MPAndroidChart 2.x MarkerView: a layout the chart fills for the highlighted entry and draws beside it.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public abstract class MarkerView extends RelativeLayout
{
    public MarkerView(Context context, int layoutResource)
    {
        super(context);
        // This stub only inflates the layout, unlike the library, which also gives it wrap-content
        // layout params and measures and lays it out here.
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    /**
     * Called before each draw with the highlighted entry, to fill the layout
     */
    public abstract void refreshContent(Entry e, Highlight highlight);

    /**
     * @param xpos x of the highlighted point on the chart, in pixels
     * @return where the marker's left edge goes, relative to xpos
     */
    public abstract int getXOffset(float xpos);

    /**
     * @param ypos y of the highlighted point on the chart, in pixels
     * @return where the marker's top edge goes, relative to ypos
     */
    public abstract int getYOffset(float ypos);

    /**
     * Draws the marker, already refreshed, measured and laid out, at the highlighted point
     */
    public void draw(Canvas canvas, float posx, float posy)
    {
        canvas.save();
        canvas.translate(posx + getXOffset(posx), posy + getYOffset(posy));
        draw(canvas);
        canvas.restore();
    }
}
