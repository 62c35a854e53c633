/* Stand-in for MPAndroidChart 3.0.x (not served): only what this app calls. */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Computes an axis' label values and draws its labels, line, grid and limit lines. */
public abstract class AxisRenderer {

    protected ViewPortHandler mViewPortHandler;
    protected Transformer mTrans;
    protected AxisBase mAxis;

    protected Paint mAxisLabelPaint;
    protected Paint mGridPaint;
    protected Paint mAxisLinePaint;
    protected Paint mLimitLinePaint;
    /** Reused for straight lines, so dash effects apply. */
    protected final Path mLinePath = new Path();

    public AxisRenderer(ViewPortHandler viewPortHandler, Transformer trans, AxisBase axis) {
        mViewPortHandler = viewPortHandler;
        mTrans = trans;
        mAxis = axis;
        mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGridPaint.setStyle(Paint.Style.STROKE);
        mAxisLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mAxisLinePaint.setStyle(Paint.Style.STROKE);
        mLimitLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /** Computes the label values (mAxis.mEntries) for the value range min..max. */
    public void computeAxis(float min, float max) {
        // Unlike MPAndroidChart, whose computeAxis also takes an inverted flag and, when the chart
        // is zoomed, narrows min and max to the range in view, this stub always computes labels
        // for the full min..max it is given.
        computeAxisValues(min, max);
    }

    protected void computeAxisValues(float min, float max) {
        int labelCount = mAxis.getLabelCount();
        double range = Math.abs((double) max - min);
        if (labelCount <= 0 || range <= 0 || Double.isInfinite(range) || Double.isNaN(range)) {
            mAxis.mEntries = new float[]{};
            mAxis.mEntryCount = 0;
            mAxis.mDecimals = 0;
            return;
        }
        double interval;
        float[] entries;
        if (mAxis.isForceLabelsEnabled()) {
            interval = range / (labelCount - 1);
            entries = new float[labelCount];
            for (int i = 0; i < labelCount; i++) {
                entries[i] = (float) (min + i * interval);
            }
        } else {
            // Unlike MPAndroidChart, which keeps a rounded step such as 3 or 4, raises only
            // leading digits above 5 to 10 and honours the axis granularity, this stub always
            // rounds the step up to 1, 2 or 5 times a power of ten.
            interval = niceStep(range / labelCount);
            double first = Math.ceil(min / interval - 1e-9) * interval;
            double last = Math.floor(max / interval + 1e-9) * interval;
            int count = last >= first ? (int) Math.round((last - first) / interval) + 1 : 0;
            entries = new float[count];
            for (int i = 0; i < count; i++) {
                double v = first + i * interval;
                entries[i] = v == 0.0 ? 0f : (float) v;
            }
        }
        mAxis.mEntries = entries;
        mAxis.mEntryCount = entries.length;
        mAxis.mDecimals = interval < 1 ? (int) Math.ceil(-Math.log10(interval) - 1e-6) : 0;
    }

    /** Rounds a raw step up to 1, 2 or 5 times a power of ten. */
    private static double niceStep(double raw) {
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double normalized = raw / magnitude;
        double step;
        if (normalized <= 1.0 + 1e-9) {
            step = 1;
        } else if (normalized <= 2.0 + 1e-9) {
            step = 2;
        } else if (normalized <= 5.0 + 1e-9) {
            step = 5;
        } else {
            step = 10;
        }
        return step * magnitude;
    }

    /** Values of the scale ticks: every label, plus scaleCount - 1 ticks between neighbouring labels. */
    protected float[] getScaleValues() {
        int count = mAxis.mEntryCount;
        int steps = mAxis.getScaleCount();
        if (count == 0) {
            return new float[]{};
        }
        float[] values = new float[(count - 1) * steps + 1];
        int n = 0;
        for (int i = 0; i < count; i++) {
            values[n++] = mAxis.mEntries[i];
            if (i < count - 1) {
                float step = (mAxis.mEntries[i + 1] - mAxis.mEntries[i]) / steps;
                for (int k = 1; k < steps; k++) {
                    values[n++] = mAxis.mEntries[i] + k * step;
                }
            }
        }
        return values;
    }

    protected void setupLabelPaint() {
        mAxisLabelPaint.setTextSize(mAxis.getTextSize());
        mAxisLabelPaint.setColor(mAxis.getTextColor());
    }

    protected void setupGridPaint() {
        mGridPaint.setColor(mAxis.getGridColor());
        mGridPaint.setStrokeWidth(mAxis.getGridLineWidth());
        mGridPaint.setPathEffect(mAxis.getGridDashPathEffect());
    }

    protected void setupAxisLinePaint() {
        mAxisLinePaint.setColor(mAxis.getAxisLineColor());
        mAxisLinePaint.setStrokeWidth(mAxis.getAxisLineWidth());
    }

    protected void drawStraightLine(Canvas c, float x1, float y1, float x2, float y2, Paint paint) {
        mLinePath.reset();
        mLinePath.moveTo(x1, y1);
        mLinePath.lineTo(x2, y2);
        c.drawPath(mLinePath, paint);
    }

    /** Length of a scale tick in pixels. */
    protected float getScaleTickLength() {
        return Utils.convertDpToPixel(4f);
    }

    public abstract void renderAxisLabels(Canvas c);

    public abstract void renderGridLines(Canvas c);

    public abstract void renderAxisLine(Canvas c);

    public abstract void renderLimitLines(Canvas c);
}
