/* Stand-in for MPAndroidChart 3.0.x (not served): only what this app calls. */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/** Draws the x axis: labels through the axis' formatter, axis line, vertical grid and limit lines. */
public class XAxisRenderer extends AxisRenderer {

    protected XAxis mXAxis;

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, trans, xAxis);
        mXAxis = xAxis;
        mAxisLabelPaint.setTextAlign(Paint.Align.LEFT);
    }

    /** The room the labels need above or below the content area, in pixels. */
    public float getRequiredHeight() {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) {
            return 0f;
        }
        setupLabelPaint();
        float height = Utils.getLineHeight(mAxisLabelPaint);
        float angle = mXAxis.getLabelRotationAngle();
        if (angle != 0f) {
            double rad = Math.toRadians(angle);
            float width = Utils.calcTextWidth(mAxisLabelPaint, mXAxis.getLongestLabel());
            height = (float) (Math.abs(width * Math.sin(rad)) + Math.abs(height * Math.cos(rad)));
        }
        return height + mXAxis.getYOffset();
    }

    @Override
    public void renderAxisLabels(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) {
            return;
        }
        setupLabelPaint();
        float yOffset = mXAxis.getYOffset();
        XAxis.XAxisPosition position = mXAxis.getPosition();
        if (position == XAxis.XAxisPosition.TOP || position == XAxis.XAxisPosition.BOTH_SIDED) {
            drawLabels(c, mViewPortHandler.contentTop() - yOffset, new MPPointF(0.5f, 1f));
        }
        if (position == XAxis.XAxisPosition.BOTTOM || position == XAxis.XAxisPosition.BOTH_SIDED) {
            drawLabels(c, mViewPortHandler.contentBottom() + yOffset, new MPPointF(0.5f, 0f));
        }
        if (position == XAxis.XAxisPosition.TOP_INSIDE) {
            drawLabels(c, mViewPortHandler.contentTop() + yOffset, new MPPointF(0.5f, 0f));
        }
        if (position == XAxis.XAxisPosition.BOTTOM_INSIDE) {
            drawLabels(c, mViewPortHandler.contentBottom() - yOffset, new MPPointF(0.5f, 1f));
        }
    }

    /** Draws every label in the visible range at height pos. */
    protected void drawLabels(Canvas c, float pos, MPPointF anchor) {
        float angle = mXAxis.getLabelRotationAngle();
        float chartWidth = mViewPortHandler.getChartWidth();
        int count = mXAxis.mEntryCount;
        for (int i = 0; i < count; i++) {
            float x = mTrans.getPixelX(mXAxis.mEntries[i]);
            if (!mViewPortHandler.isInBoundsX(x)) {
                continue;
            }
            String label = mXAxis.getValueFormatter().getFormattedValue(mXAxis.mEntries[i], mXAxis);
            if (label == null) {
                continue;
            }
            // When this is on, real MPAndroidChart always shifts the first label right by half its
            // width. It moves the last label left by half its width only when that width exceeds
            // twice the right offset and x plus the width passes the chart width. This stub
            // instead moves either label only as far as keeps it inside the chart's edges.
            if (mXAxis.isAvoidFirstLastClippingEnabled()) {
                float width = Utils.calcTextWidth(mAxisLabelPaint, label);
                if (i == count - 1 && count > 1 && x + width / 2f > chartWidth) {
                    x = chartWidth - width / 2f;
                } else if (i == 0 && x - width / 2f < 0f) {
                    x = width / 2f;
                }
            }
            drawLabel(c, label, x, pos, anchor, angle);
        }
    }

    /** Draws one label so that its anchor point (fractions of its width and height) lies at x, y. */
    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
        Paint.FontMetrics fm = mAxisLabelPaint.getFontMetrics();
        float width = mAxisLabelPaint.measureText(formattedLabel);
        float height = fm.descent - fm.ascent;
        int saveId = c.save();
        c.translate(x, y);
        if (angleDegrees != 0f) {
            c.rotate(angleDegrees);
        }
        c.drawText(formattedLabel, -width * anchor.x, -height * anchor.y - fm.ascent, mAxisLabelPaint);
        c.restoreToCount(saveId);
    }

    @Override
    public void renderGridLines(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawGridLinesEnabled()) {
            return;
        }
        setupGridPaint();
        int saveId = c.save();
        c.clipRect(mViewPortHandler.getContentRect());
        for (int i = 0; i < mXAxis.mEntryCount; i++) {
            float x = mTrans.getPixelX(mXAxis.mEntries[i]);
            drawStraightLine(c, x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mGridPaint);
        }
        c.restoreToCount(saveId);
    }

    @Override
    public void renderAxisLine(Canvas c) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        setupAxisLinePaint();
        XAxis.XAxisPosition position = mXAxis.getPosition();
        boolean top = position == XAxis.XAxisPosition.TOP || position == XAxis.XAxisPosition.TOP_INSIDE
                || position == XAxis.XAxisPosition.BOTH_SIDED;
        boolean bottom = position == XAxis.XAxisPosition.BOTTOM || position == XAxis.XAxisPosition.BOTTOM_INSIDE
                || position == XAxis.XAxisPosition.BOTH_SIDED;
        float left = mViewPortHandler.contentLeft();
        float right = mViewPortHandler.contentRight();
        if (mXAxis.isDrawAxisLineEnabled()) {
            if (top) {
                c.drawLine(left, mViewPortHandler.contentTop(), right, mViewPortHandler.contentTop(), mAxisLinePaint);
            }
            if (bottom) {
                c.drawLine(left, mViewPortHandler.contentBottom(), right, mViewPortHandler.contentBottom(), mAxisLinePaint);
            }
        }
        if (mXAxis.isDrawScaleEnabled()) {
            float tick = mXAxis.getAxisScale() == XAxis.XAxisScale.BOTTOM ? getScaleTickLength() : -getScaleTickLength();
            float y = bottom ? mViewPortHandler.contentBottom() : mViewPortHandler.contentTop();
            for (float v : getScaleValues()) {
                float x = mTrans.getPixelX(v);
                if (mViewPortHandler.isInBoundsX(x)) {
                    c.drawLine(x, y, x, y + tick, mAxisLinePaint);
                }
            }
        }
    }

    @Override
    public void renderLimitLines(Canvas c) {
        List<LimitLine> lines = mXAxis.getLimitLines();
        for (int i = 0; i < lines.size(); i++) {
            LimitLine l = lines.get(i);
            if (!l.isEnabled()) {
                continue;
            }
            drawLimitLine(c, l, mTrans.getPixelX(l.getLimit()));
        }
    }

    /** Draws one limit line at pixel x from the top to the bottom of the content area, with its label. */
    protected void drawLimitLine(Canvas c, LimitLine l, float x) {
        int saveId = c.save();
        c.clipRect(mViewPortHandler.getContentRect());
        mLimitLinePaint.setStyle(Paint.Style.STROKE);
        mLimitLinePaint.setColor(l.getLineColor());
        mLimitLinePaint.setStrokeWidth(l.getLineWidth());
        mLimitLinePaint.setPathEffect(l.getDashPathEffect());
        drawStraightLine(c, x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mLimitLinePaint);
        String label = l.getLabel();
        if (label != null && !label.isEmpty()) {
            mLimitLinePaint.setStyle(Paint.Style.FILL);
            mLimitLinePaint.setPathEffect(null);
            mLimitLinePaint.setColor(l.getTextColor());
            mLimitLinePaint.setTextSize(l.getTextSize());
            float textHeight = Utils.calcTextHeight(mLimitLinePaint, label);
            float dx = l.getLineWidth() + l.getXOffset();
            float top = mViewPortHandler.contentTop() + l.getYOffset() + textHeight;
            float bottom = mViewPortHandler.contentBottom() - l.getYOffset();
            switch (l.getLabelPosition()) {
                case RIGHT_TOP:
                    mLimitLinePaint.setTextAlign(Paint.Align.LEFT);
                    c.drawText(label, x + dx, top, mLimitLinePaint);
                    break;
                case RIGHT_BOTTOM:
                    mLimitLinePaint.setTextAlign(Paint.Align.LEFT);
                    c.drawText(label, x + dx, bottom, mLimitLinePaint);
                    break;
                case LEFT_TOP:
                    mLimitLinePaint.setTextAlign(Paint.Align.RIGHT);
                    c.drawText(label, x - dx, top, mLimitLinePaint);
                    break;
                default:
                    mLimitLinePaint.setTextAlign(Paint.Align.RIGHT);
                    c.drawText(label, x - dx, bottom, mLimitLinePaint);
                    break;
            }
        }
        c.restoreToCount(saveId);
    }
}
