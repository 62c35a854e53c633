/* Stand-in for MPAndroidChart 3.0.x (not served): only what this app calls. */
package com.github.mikephil.charting.listener;

/** Holds the gesture kinds reported to an OnChartGestureListener. */
public abstract class ChartTouchListener {

    public enum ChartGesture { NONE, DRAG, SINGLE_TAP }
}
