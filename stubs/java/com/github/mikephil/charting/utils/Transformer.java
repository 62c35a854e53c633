/* Stand-in for MPAndroidChart 3.0.x (not served): only what this app calls. */
package com.github.mikephil.charting.utils;

/**
 * Maps values to pixels in the content rectangle. The chart sets the value window (visible x
 * range and the axis' y range) before each layout or draw pass.
 */
public class Transformer {

    protected ViewPortHandler mViewPortHandler;
    private float mXMin = 0f;
    private float mXMax = 1f;
    private float mYMin = 0f;
    private float mYMax = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    /** Sets the value window that fills the content rectangle. */
    public void setValueRange(float xMin, float xMax, float yMin, float yMax) {
        mXMin = xMin;
        mXMax = xMax == xMin ? xMin + 1f : xMax;
        mYMin = yMin;
        mYMax = yMax == yMin ? yMin + 1f : yMax;
    }

    public float getPixelX(float x) {
        return mViewPortHandler.contentLeft() + (x - mXMin) / (mXMax - mXMin) * mViewPortHandler.contentWidth();
    }

    public float getPixelY(float y) {
        return mViewPortHandler.contentBottom() - (y - mYMin) / (mYMax - mYMin) * mViewPortHandler.contentHeight();
    }

    public MPPointD getPixelForValues(float x, float y) {
        return new MPPointD(getPixelX(x), getPixelY(y));
    }

    /** The values at a touch point in pixels. */
    public MPPointD getValuesByTouchPoint(float x, float y) {
        float w = mViewPortHandler.contentWidth();
        float h = mViewPortHandler.contentHeight();
        double vx = mXMin + (w == 0 ? 0 : (x - mViewPortHandler.contentLeft()) / w * (mXMax - mXMin));
        double vy = mYMin + (h == 0 ? 0 : (mViewPortHandler.contentBottom() - y) / h * (mYMax - mYMin));
        return new MPPointD(vx, vy);
    }
}
