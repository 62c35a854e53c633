/* Stand-in for MPAndroidChart 3.0.x (not served): only what this app calls. */
package com.github.mikephil.charting.animation;

/** Animation phases of a chart. This stand-in does not animate, so the phases stay at 1. */
public class ChartAnimator {

    public float getPhaseY() {
        return 1f;
    }
}
