/* Stand-in for MPAndroidChart 3.0.x (not served): only what this app calls. */
package com.github.mikephil.charting.utils;

import android.graphics.Color;

/** Colour constants read by the app. */
public final class ColorTemplate {

    /** Five saturated colours for data sets. */
    public static final int[] COLORFUL_COLORS = {
            Color.rgb(192, 57, 43), Color.rgb(230, 126, 34), Color.rgb(241, 196, 15),
            Color.rgb(39, 174, 96), Color.rgb(41, 128, 185)
    };

    private ColorTemplate() {
    }

    /** The Android holo blue (#33B5E5). */
    public static int getHoloBlue() {
        return Color.rgb(51, 181, 229);
    }
}
