/*
 * Holds one pie slice's value, colors, title and payload, plus the angle, sweep, path and region
 * that PieChart rewrites on each draw and reads for hit-testing.
 */
package com.ixlerex.apps.pwm.wealth.ui.widgets.charts.overview;

import android.graphics.Path;
import android.graphics.Region;

public class PieSlice {
    private final Path mPath = new Path();
    private final Region mRegion = new Region();
    private String mTitle;
    private int mColor = 0xff33b5e5;
    /**
     * -1 means unset: getSelectedColor then copies mColor here and keeps it, so a later setColor
     * no longer changes the selected color. Because -1 is opaque white as ARGB, setting white here
     * also counts as unset.
     */
    private int mSelectedColor = -1;
    private double mValue;
    /**
     * Start angle in degrees, clockwise from 12 o'clock, including the chart's rotation.
     */
    private float mAngle;
    private float mSweep;
    private Object mData;

    public float getAngle() {
        return mAngle;
    }

    public void setAngle(float mAngle) {
        this.mAngle = mAngle;
    }

    public float getSweep() {
        return mSweep;
    }

    public void setSweep(float mSweep) {
        this.mSweep = mSweep;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public int getColor() {
        return mColor;
    }

    public void setColor(int mColor) {
        this.mColor = mColor;
    }

    public int getSelectedColor() {
        if(-1 == mSelectedColor){
            mSelectedColor = mColor;
        }
        return mSelectedColor;
    }

    public void setSelectedColor(int mSelectedColor) {
        this.mSelectedColor = mSelectedColor;
    }

    public double getValue() {
        return mValue;
    }

    public void setValue(double mValue) {
        this.mValue = mValue;
    }

    public Object getData() {
        return mData;
    }

    public void setData(Object mData) {
        this.mData = mData;
    }

    public Path getPath() {
        return mPath;
    }

    public Region getRegion() {
        return mRegion;
    }
}
