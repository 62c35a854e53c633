/* Stand-in for MPAndroidChart 3.0.x (not served): only what this app calls. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.utils.MPPointD;

/**
 * A chart of line data sets. Besides the highlight marker it can show two fixed markers (a high
 * temperature marker and a medication marker) at given pixel positions.
 */
public class LineChart extends BarLineChartBase<LineData> {

    private IMarker mHighTempMarker;
    private MPPointD mHighTempPoint;
    private IMarker mMedicMarker;
    private MPPointD mMedicPoint;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LineData getLineData() {
        return mData;
    }

    /** Shows marker at pixel position p on every draw; a null marker removes it. */
    public void setmHighTempMarker(IMarker marker, MPPointD p) {
        mHighTempMarker = marker;
        mHighTempPoint = p;
    }

    /** Shows marker at pixel position p on every draw; a null marker removes it. */
    public void setmMedicMarker(IMarker marker, MPPointD p) {
        mMedicMarker = marker;
        mMedicPoint = p;
    }

    @Override
    protected void drawMarkers(Canvas c) {
        super.drawMarkers(c);
        if (mHighTempMarker != null && mHighTempPoint != null) {
            mHighTempMarker.draw(c, (float) mHighTempPoint.x, (float) mHighTempPoint.y);
        }
        if (mMedicMarker != null && mMedicPoint != null) {
            mMedicMarker.draw(c, (float) mMedicPoint.x, (float) mMedicPoint.y);
        }
    }
}
