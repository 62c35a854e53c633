/*
 * Subclass of the charting library's CombinedChart that adds only its two constructors, so it
 * behaves as the base chart.
 */
package com.melnovio.cherohealth.consumer.views;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.CombinedChart;

public class CrCombinedChart extends CombinedChart{
	
	public CrCombinedChart(Context context) {
		super(context);
	}

	public CrCombinedChart(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
