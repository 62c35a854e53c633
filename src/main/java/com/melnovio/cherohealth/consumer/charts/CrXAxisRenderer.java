package com.melnovio.cherohealth.consumer.charts;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * 温度图X轴渲染
 * X axis renderer of the temperature charts. The time labels are drawn as usual. An x axis limit
 * line (the medication line set by setMedicineLine) gets the bubble drawable from setDrawable at
 * the top of the content area, and the line runs from under the bubble to the bottom. Without a
 * drawable the limit lines are drawn as usual.
 */
public class CrXAxisRenderer extends XAxisRenderer {

    /**
     * 用药气泡
     */
    private Drawable mDrawable;

    public CrXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, xAxis, trans);
    }

    public void setDrawable(Drawable drawable) {
        mDrawable = drawable;
    }

    @Override
    protected void drawLimitLine(Canvas c, LimitLine l, float x) {
        if (mDrawable == null) {
            super.drawLimitLine(c, l, x);
            return;
        }
        // Drawables without an intrinsic size get a 24dp square.
        int width = mDrawable.getIntrinsicWidth() > 0 ? mDrawable.getIntrinsicWidth() : (int) Utils.convertDpToPixel(24f);
        int height = mDrawable.getIntrinsicHeight() > 0 ? mDrawable.getIntrinsicHeight() : (int) Utils.convertDpToPixel(24f);
        float top = mViewPortHandler.contentTop();

        int saveId = c.save();
        c.clipRect(mViewPortHandler.getContentRect());
        mLimitLinePaint.setStyle(Paint.Style.STROKE);
        mLimitLinePaint.setColor(l.getLineColor());
        mLimitLinePaint.setStrokeWidth(l.getLineWidth());
        mLimitLinePaint.setPathEffect(l.getDashPathEffect());
        drawStraightLine(c, x, top + height, x, mViewPortHandler.contentBottom(), mLimitLinePaint);

        int left = Math.round(x - width / 2f);
        mDrawable.setBounds(left, (int) top, left + width, (int) top + height);
        mDrawable.draw(c);
        c.restoreToCount(saveId);
    }
}
