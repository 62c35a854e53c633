package com.melnovio.cherohealth.consumer.charts;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 温度图左侧Y轴渲染
 * Left y axis renderer of the temperature charts. Besides the usual labels, each limit line (the
 * warning temperature) shows its value with one decimal in the label column, in the line's colour,
 * e.g. "37.5". Axis labels that would overlap such a value are left out.
 */
public class CrTempLeftYAxisRenderer extends YAxisRenderer {

    private final DecimalFormat mLimitFormat = new DecimalFormat("0.0");

    public CrTempLeftYAxisRenderer(ViewPortHandler viewPortHandler, YAxis yAxis, Transformer trans) {
        super(viewPortHandler, yAxis, trans);
    }

    /** Also leaves room for the limit line values. */
    @Override
    public float getRequiredWidth() {
        float width = super.getRequiredWidth();
        if (width <= 0f) {
            return width;
        }
        mLimitLinePaint.setTextSize(mYAxis.getTextSize());
        List<LimitLine> lines = mYAxis.getLimitLines();
        for (int i = 0; i < lines.size(); i++) {
            String text = mLimitFormat.format(lines.get(i).getLimit());
            width = Math.max(width, Utils.calcTextWidth(mLimitLinePaint, text) + 2f * mYAxis.getXOffset());
        }
        return width;
    }

    @Override
    protected void drawYLabels(Canvas c, float x) {
        float textHeight = Utils.calcTextHeight(mAxisLabelPaint, "A");
        int count = mYAxis.isDrawTopYLabelEntryEnabled() ? mYAxis.mEntryCount : mYAxis.mEntryCount - 1;
        for (int i = 0; i < count; i++) {
            float y = mTrans.getPixelY(mYAxis.mEntries[i]);
            if (isNearLimitLine(y, textHeight)) {
                continue;
            }
            String text = mYAxis.getFormattedLabel(i);
            if (text != null) {
                c.drawText(text, x, y + textHeight / 2f + mYAxis.getYOffset(), mAxisLabelPaint);
            }
        }
    }

    /** Whether a label at pixel y would touch the value text of a limit line. */
    private boolean isNearLimitLine(float y, float textHeight) {
        List<LimitLine> lines = mYAxis.getLimitLines();
        for (int i = 0; i < lines.size(); i++) {
            LimitLine l = lines.get(i);
            if (l.isEnabled() && Math.abs(mTrans.getPixelY(l.getLimit()) - y) < textHeight * 1.5f) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void drawLimitLine(Canvas c, LimitLine l, float y) {
        super.drawLimitLine(c, l, y);
        if (!mYAxis.isEnabled() || !mYAxis.isDrawLabelsEnabled() || !mViewPortHandler.isInBoundsY(y)) {
            return;
        }
        boolean outside = mYAxis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        mLimitLinePaint.setStyle(Paint.Style.FILL);
        mLimitLinePaint.setPathEffect(null);
        mLimitLinePaint.setColor(l.getLineColor());
        mLimitLinePaint.setTextSize(mYAxis.getTextSize());
        mLimitLinePaint.setTextAlign(outside ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float x = outside ? mViewPortHandler.contentLeft() - mYAxis.getXOffset()
                : mViewPortHandler.contentLeft() + mYAxis.getXOffset();
        String text = mLimitFormat.format(l.getLimit());
        c.drawText(text, x, y + Utils.calcTextHeight(mLimitLinePaint, text) / 2f, mLimitLinePaint);
    }
}
