package com.melnovio.cherohealth.consumer.charts;

import android.graphics.Canvas;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * 心率图X轴渲染
 * X axis renderer of the heart rate and basal temperature charts. A label with spaces is drawn as
 * one line per word, e.g. "05/12 3" as the date over the cycle day; a label without spaces is
 * drawn as usual (time labels such as "08:30:15"). Every line is kept inside the chart.
 */
public class CrHeartRateXAxisRenderer extends XAxisRenderer {

    public CrHeartRateXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, xAxis, trans);
    }

    @Override
    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
        String[] lines = formattedLabel.split(" ");
        if (lines.length <= 1) {
            super.drawLabel(c, formattedLabel, x, y, anchor, angleDegrees);
            return;
        }
        float lineHeight = Utils.getLineHeight(mAxisLabelPaint);
        float top = y - lineHeight * lines.length * anchor.y;
        float chartWidth = mViewPortHandler.getChartWidth();
        MPPointF lineAnchor = new MPPointF(0.5f, 0f);
        for (int i = 0; i < lines.length; i++) {
            float half = mAxisLabelPaint.measureText(lines[i]) / 2f;
            float lineX = Math.max(half, Math.min(chartWidth - half, x));
            super.drawLabel(c, lines[i], lineX, top + i * lineHeight, lineAnchor, angleDegrees);
        }
    }

    /** Room for the label with the most lines. */
    @Override
    public float getRequiredHeight() {
        float height = super.getRequiredHeight();
        if (height <= 0f) {
            return height;
        }
        int maxLines = 1;
        for (int i = 0; i < mXAxis.mEntryCount; i++) {
            String label = mXAxis.getFormattedLabel(i);
            if (label != null) {
                maxLines = Math.max(maxLines, label.split(" ").length);
            }
        }
        return height + (maxLines - 1) * Utils.getLineHeight(mAxisLabelPaint);
    }
}
