/*
 * A scatter chart that, after the library's normal drawing, draws a blue straight line from the
 * bottom-left to the top-right corner of the content area whenever it has at least one entry. The
 * paint is created in init, which the library's constructors call, and the view uses a software
 * layer while attached to a window and no layer once detached.
 */
package com.melnovio.cherohealth.consumer.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.melnovio.cherohealth.consumer.cheroutils.CrUI;
import com.github.mikephil.charting.charts.ScatterChart;

public class ScatterPointChart extends ScatterChart {
    public ScatterPointChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ScatterPointChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScatterPointChart(Context context) {
        super(context);
    }

    Paint paint;
    @Override
    protected void init() {
        super.init();
        paint = new Paint();
        paint.setColor(Color.BLUE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(CrUI.getDensityDimen(1));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        //使用软件绘制层
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The drawing cache is dropped and the layer reset so nothing from the software layer
        // outlives the attachment.
        destroyDrawingCache();
        setLayerType(LAYER_TYPE_NONE, null);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

    }


    private Paint mBitmapPaint;
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without data, or with zero entries, only the library's own drawing happens and no line
        // is added.
        if(null == getData() || getData().getEntryCount() <= 0) {
            return;
        }

        /*
         * 从内容区左下角到右上角画一条对角线
         */
        float endX = getViewPortHandler().contentRight();
        float endY = getViewPortHandler().contentBottom();
        canvas.drawLine(getViewPortHandler().contentLeft(), endY, endX, getViewPortHandler().contentTop(), paint);

    }

}
