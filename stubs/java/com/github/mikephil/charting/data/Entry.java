// Stand-in for MPAndroidChart 2.x Entry: a value at an x index, with an optional object of the app's.
package com.github.mikephil.charting.data;

public class Entry
{
    private final float val;
    private final int xIndex;
    private Object data;

    public Entry(float val, int xIndex)
    {
        this(val, xIndex, null);
    }

    public Entry(float val, int xIndex, Object data)
    {
        this.val = val;
        this.xIndex = xIndex;
        this.data = data;
    }

    public float getVal()
    {
        return val;
    }

    public int getXIndex()
    {
        return xIndex;
    }

    public Object getData()
    {
        return data;
    }

    public void setData(Object data)
    {
        this.data = data;
    }
}
