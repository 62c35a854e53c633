/* Stand-in for MPAndroidChart 3.0.x (not served): only what this app calls. */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/** Draws a y axis: labels through the axis' formatter, axis line, horizontal grid, zero line and limit lines. */
public class YAxisRenderer extends AxisRenderer {

    protected YAxis mYAxis;
    private final Paint mZeroLinePaint;

    public YAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans) {
        super(viewPortHandler, trans, yAxis);
        mYAxis = yAxis;
        mZeroLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mZeroLinePaint.setStyle(Paint.Style.STROKE);
    }

    private boolean isLeft() {
        return mYAxis.getAxisDependency() == YAxis.AxisDependency.LEFT;
    }

    /** The room the labels need beside the content area, in pixels. */
    public float getRequiredWidth() {
        if (!mYAxis.needsOffset()) {
            return 0f;
        }
        setupLabelPaint();
        return Utils.calcTextWidth(mAxisLabelPaint, mYAxis.getLongestLabel()) + 2f * mYAxis.getXOffset();
    }

    @Override
    public void renderAxisLabels(Canvas c) {
        if (!mYAxis.isEnabled() || !mYAxis.isDrawLabelsEnabled()) {
            return;
        }
        setupLabelPaint();
        boolean outside = mYAxis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        float xOffset = mYAxis.getXOffset();
        float x;
        if (isLeft()) {
            mAxisLabelPaint.setTextAlign(outside ? Paint.Align.RIGHT : Paint.Align.LEFT);
            x = outside ? mViewPortHandler.contentLeft() - xOffset : mViewPortHandler.contentLeft() + xOffset;
        } else {
            mAxisLabelPaint.setTextAlign(outside ? Paint.Align.LEFT : Paint.Align.RIGHT);
            x = outside ? mViewPortHandler.contentRight() + xOffset : mViewPortHandler.contentRight() - xOffset;
        }
        drawYLabels(c, x);
    }

    /** Draws the labels at pixel x, each vertically centred on its value. */
    protected void drawYLabels(Canvas c, float x) {
        // Real MPAndroidChart divides the height of "A" by 2.5, not 2, before adding the y offset,
        // so the labels here sit slightly lower than in the library.
        float halfHeight = Utils.calcTextHeight(mAxisLabelPaint, "A") / 2f;
        int count = mYAxis.isDrawTopYLabelEntryEnabled() ? mYAxis.mEntryCount : mYAxis.mEntryCount - 1;
        for (int i = 0; i < count; i++) {
            float y = mTrans.getPixelY(mYAxis.mEntries[i]);
            String text = mYAxis.getFormattedLabel(i);
            if (text != null) {
                c.drawText(text, x, y + halfHeight + mYAxis.getYOffset(), mAxisLabelPaint);
            }
        }
    }

    @Override
    public void renderAxisLine(Canvas c) {
        if (!mYAxis.isEnabled()) {
            return;
        }
        setupAxisLinePaint();
        float x = isLeft() ? mViewPortHandler.contentLeft() : mViewPortHandler.contentRight();
        if (mYAxis.isDrawAxisLineEnabled()) {
            c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mAxisLinePaint);
        }
        if (mYAxis.isDrawScaleEnabled()) {
            float tick = isLeft() ? -getScaleTickLength() : getScaleTickLength();
            for (float v : getScaleValues()) {
                float y = mTrans.getPixelY(v);
                if (mViewPortHandler.isInBoundsY(y)) {
                    c.drawLine(x, y, x + tick, y, mAxisLinePaint);
                }
            }
        }
    }

    @Override
    public void renderGridLines(Canvas c) {
        if (!mYAxis.isEnabled()) {
            return;
        }
        int saveId = c.save();
        c.clipRect(mViewPortHandler.getContentRect());
        if (mYAxis.isDrawGridLinesEnabled()) {
            setupGridPaint();
            for (int i = 0; i < mYAxis.mEntryCount; i++) {
                float y = mTrans.getPixelY(mYAxis.mEntries[i]);
                drawStraightLine(c, mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mGridPaint);
            }
        }
        if (mYAxis.isDrawZeroLineEnabled() && mYAxis.mAxisMinimum <= 0f && mYAxis.mAxisMaximum >= 0f) {
            mZeroLinePaint.setColor(mYAxis.getZeroLineColor());
            mZeroLinePaint.setStrokeWidth(mYAxis.getZeroLineWidth());
            float y = mTrans.getPixelY(0f);
            c.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mZeroLinePaint);
        }
        c.restoreToCount(saveId);
    }

    @Override
    public void renderLimitLines(Canvas c) {
        List<LimitLine> lines = mYAxis.getLimitLines();
        for (int i = 0; i < lines.size(); i++) {
            LimitLine l = lines.get(i);
            if (!l.isEnabled()) {
                continue;
            }
            drawLimitLine(c, l, mTrans.getPixelY(l.getLimit()));
        }
    }

    /** Draws one limit line at pixel y across the content area, with its label. */
    protected void drawLimitLine(Canvas c, LimitLine l, float y) {
        int saveId = c.save();
        c.clipRect(mViewPortHandler.getContentRect());
        mLimitLinePaint.setStyle(Paint.Style.STROKE);
        mLimitLinePaint.setColor(l.getLineColor());
        mLimitLinePaint.setStrokeWidth(l.getLineWidth());
        mLimitLinePaint.setPathEffect(l.getDashPathEffect());
        drawStraightLine(c, mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mLimitLinePaint);
        String label = l.getLabel();
        if (label != null && !label.isEmpty()) {
            mLimitLinePaint.setStyle(Paint.Style.FILL);
            mLimitLinePaint.setPathEffect(null);
            mLimitLinePaint.setColor(l.getTextColor());
            mLimitLinePaint.setTextSize(l.getTextSize());
            float textHeight = Utils.calcTextHeight(mLimitLinePaint, label);
            float above = y - l.getLineWidth() - l.getYOffset();
            float below = y + l.getLineWidth() + l.getYOffset() + textHeight;
            // Real MPAndroidChart adds 4 dp to the limit line's x offset when placing the label.
            // This stub uses the x offset alone, so the labels sit closer to the edges of the
            // content area.
            float left = mViewPortHandler.contentLeft() + l.getXOffset();
            float right = mViewPortHandler.contentRight() - l.getXOffset();
            switch (l.getLabelPosition()) {
                case RIGHT_TOP:
                    mLimitLinePaint.setTextAlign(Paint.Align.RIGHT);
                    c.drawText(label, right, above, mLimitLinePaint);
                    break;
                case RIGHT_BOTTOM:
                    mLimitLinePaint.setTextAlign(Paint.Align.RIGHT);
                    c.drawText(label, right, below, mLimitLinePaint);
                    break;
                case LEFT_TOP:
                    mLimitLinePaint.setTextAlign(Paint.Align.LEFT);
                    c.drawText(label, left, above, mLimitLinePaint);
                    break;
                default:
                    mLimitLinePaint.setTextAlign(Paint.Align.LEFT);
                    c.drawText(label, left, below, mLimitLinePaint);
                    break;
            }
        }
        c.restoreToCount(saveId);
    }
}
