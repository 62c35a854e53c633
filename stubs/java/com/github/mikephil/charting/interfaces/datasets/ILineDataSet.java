/* Stand-in for MPAndroidChart 3.0.x (not served): only what this app calls. */
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;

/** What the chart reads from a line data set when drawing it. Sizes are in pixels. */
public interface ILineDataSet extends IDataSet<Entry> {

    LineDataSet.Mode getMode();

    float getLineWidth();

    boolean isDrawCirclesEnabled();

    /** Circle radius of the entry at index. */
    float getCircleRadius(int index);

    int getCircleColor(int index);

    boolean isDrawCircleHoleEnabled();

    boolean isDrawFilledEnabled();

    int getFillColor();

    int getFillAlpha();

    Drawable getFillDrawable();

    IFillFormatter getFillFormatter();

    boolean isDrawVerticalHighlightIndicatorEnabled();

    boolean isDrawHorizontalHighlightIndicatorEnabled();

    int getHighLightColor();

    /** Whether the line is drawn with a two-colour vertical gradient (see LineDataSet.setShader). */
    boolean isShader();

    int[] getChartValue();

    int[] getShaderColorList();
}
