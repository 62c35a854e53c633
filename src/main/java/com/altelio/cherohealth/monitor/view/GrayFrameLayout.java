package com.altelio.cherohealth.monitor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Draws everything in grayscale: saturation 0 drops colour, and the filter applies when the saved
 * layer is composited on restore. Only the XML constructor exists.
 */
public class GrayFrameLayout extends FrameLayout {
    private Paint mPaint;

    public GrayFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // init paint
        mPaint = new Paint();

        // create color matrix
        ColorMatrix cm = new ColorMatrix();

        // set saturation to 0, this is used to adjust color saturation
        cm.setSaturation(0f);

        // create color matrix filter to coordinating the work of color matrix
        ColorMatrixColorFilter cf = new ColorMatrixColorFilter(cm);

        // set color matrix filter to paint
        mPaint.setColorFilter(cf);
    }

    /**
     * A ViewGroup with nothing of its own to draw is drawn through dispatchDraw alone, skipping
     * draw, so both paths need the layer.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        // apply paint task to every canvas operation of Canvas
        canvas.saveLayer(null, mPaint,Canvas.ALL_SAVE_FLAG);
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    @Override
    public void draw(Canvas canvas) {
        // apply paint task to every canvas operation of Canvas
        canvas.saveLayer(null, mPaint,Canvas.ALL_SAVE_FLAG);
        super.draw(canvas);
        canvas.restore();
    }
}
