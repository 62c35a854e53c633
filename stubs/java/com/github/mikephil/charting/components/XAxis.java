/* Stand-in for MPAndroidChart 3.0.x (not served): only what this app calls. */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.utils.Utils;

/** The horizontal axis. */
public class XAxis extends AxisBase {

    public enum XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    /** Side of the axis line the scale ticks point to. */
    public enum XAxisScale { TOP, BOTTOM }

    private XAxisPosition mPosition = XAxisPosition.TOP;
    private XAxisScale mAxisScale = XAxisScale.BOTTOM;
    private float mLabelRotationAngle = 0f;
    private boolean mAvoidFirstLastClipping = false;

    public XAxis() {
        mYOffset = Utils.convertDpToPixel(4f);
    }

    public void setPosition(XAxisPosition pos) {
        mPosition = pos;
    }

    public XAxisPosition getPosition() {
        return mPosition;
    }

    /**
     * MPAndroidChart's XAxis has no scale setting of this kind.
     */
    public void setAxisScale(XAxisScale scale) {
        mAxisScale = scale;
    }

    public XAxisScale getAxisScale() {
        return mAxisScale;
    }

    public void setLabelRotationAngle(float angle) {
        mLabelRotationAngle = angle;
    }

    public float getLabelRotationAngle() {
        return mLabelRotationAngle;
    }

    /** Keeps the first and last label inside the chart. */
    public void setAvoidFirstLastClipping(boolean enabled) {
        mAvoidFirstLastClipping = enabled;
    }

    public boolean isAvoidFirstLastClippingEnabled() {
        return mAvoidFirstLastClipping;
    }

    @Override
    public void calculate(float dataMin, float dataMax) {
        float min = mCustomAxisMin ? mAxisMinimum : dataMin;
        float max = mCustomAxisMax ? mAxisMaximum : dataMax;
        // Equal bounds are widened by 0.5 each way here, so a single x of 3 gives 2.5 to 3.5.
        // MPAndroidChart widens them by 1.
        if (Math.abs(max - min) == 0f) {
            max = max + 0.5f;
            min = min - 0.5f;
        }
        mAxisMinimum = min;
        mAxisMaximum = max;
        mAxisRange = Math.abs(max - min);
    }
}
