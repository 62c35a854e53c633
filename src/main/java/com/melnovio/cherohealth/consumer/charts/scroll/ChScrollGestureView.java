/*
 * Empty view whose only job is to take up a chosen width, giving an enclosing scroll view a scroll
 * range as wide as the data.
 */
package com.melnovio.cherohealth.consumer.charts.scroll;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

/**
 * --Features: support scrollview
 */
public class ChScrollGestureView extends View {

    private double dataWidth;
    public ChScrollGestureView(Context context) {
        super(context);
    }

    /**
     * requestLayout forces a new measure pass so the new width takes effect.
     */
    public void setDataWidth(double width){
        this.dataWidth = width;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        // A positive dataWidth is rounded, so 1234.6 becomes 1235 px; zero or a negative value
        // falls back to the offered width. Height is always the offered height.
        if(dataWidth > 0){
            setMeasuredDimension((int) Math.round(dataWidth), h);
        }else{
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
