/* Stand-in for MPAndroidChart 3.0.x (not served): only what this app calls. */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/** Gives the y value a filled line set is filled down (or up) to. */
public interface IFillFormatter {

    float getFillLinePosition(ILineDataSet dataSet, float axisMinimum, float axisMaximum);
}
