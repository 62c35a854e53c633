/* Stand-in for MPAndroidChart 3.0.x (not served): only what this app calls. */
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.utils.Utils;

/** A vertical axis, on the left or the right of the content area. */
public class YAxis extends AxisBase {

    public enum AxisDependency { LEFT, RIGHT }

    public enum YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    private final AxisDependency mAxisDependency;
    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;
    private boolean mDrawTopYLabelEntry = true;
    private boolean mDrawZeroLine = false;
    private int mZeroLineColor = Color.GRAY;
    private float mZeroLineWidth = Utils.convertDpToPixel(1f);
    /** Space added above and below the data range, in percent of the range. */
    private float mSpacePercentTop = 10f;
    private float mSpacePercentBottom = 10f;

    public YAxis() {
        this(AxisDependency.LEFT);
    }

    public YAxis(AxisDependency position) {
        mAxisDependency = position;
        mYOffset = 0f;
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    public void setPosition(YAxisLabelPosition pos) {
        mPosition = pos;
    }

    public YAxisLabelPosition getLabelPosition() {
        return mPosition;
    }

    public void setDrawTopYLabelEntry(boolean enabled) {
        mDrawTopYLabelEntry = enabled;
    }

    public boolean isDrawTopYLabelEntryEnabled() {
        return mDrawTopYLabelEntry;
    }

    public void setDrawZeroLine(boolean enabled) {
        mDrawZeroLine = enabled;
    }

    public boolean isDrawZeroLineEnabled() {
        return mDrawZeroLine;
    }

    public void setZeroLineColor(int color) {
        mZeroLineColor = color;
    }

    public int getZeroLineColor() {
        return mZeroLineColor;
    }

    public float getZeroLineWidth() {
        return mZeroLineWidth;
    }

    /** Whether the labels take room outside the content area. */
    public boolean needsOffset() {
        return isEnabled() && isDrawLabelsEnabled() && mPosition == YAxisLabelPosition.OUTSIDE_CHART;
    }

    @Override
    public void calculate(float dataMin, float dataMax) {
        float min = mCustomAxisMin ? mAxisMinimum : dataMin;
        float max = mCustomAxisMax ? mAxisMaximum : dataMax;
        float range = Math.abs(max - min);
        if (range == 0f) {
            max = max + 1f;
            min = min - 1f;
            // Setting range to 2 pads a flat range too: 5 and 5 give 3.8 to 6.2. MPAndroidChart
            // keeps its range at 0 there, adds no padding, and gives 4 to 6.
            range = 2f;
        }
        if (!mCustomAxisMin) {
            min = min - range / 100f * mSpacePercentBottom;
        }
        if (!mCustomAxisMax) {
            max = max + range / 100f * mSpacePercentTop;
        }
        mAxisMinimum = min;
        mAxisMaximum = max;
        mAxisRange = Math.abs(max - min);
    }
}
