/*
 * Extends the charting library's LineChart with an opt-in hardware layer. When shouldLayer is
 * true, the view switches to a hardware layer as it is attached to a window and returns to no
 * layer as it is detached. The flag is read only in those two callbacks, so it must be set before
 * attach to take effect.
 */
package com.melnovio.cherohealth.consumer.charts;

import android.content.Context;
import android.view.View;

import com.github.mikephil.charting.charts.LineChart;

/**
 **********************
 * 线性图表
 */
public class CrCommonLineChart extends LineChart {

    /**
     * 附着到窗口时是否使用硬件层
     */
    private boolean shouldLayer = false;

    public CrCommonLineChart(Context context) {
        super(context);
    }

    /**
     * 是否使用硬件层
     * @return 是否使用硬件层
     */
    public boolean isShouldLayer() {
        return shouldLayer;
    }

    /**
     * 设置是否使用硬件层
     * @param shouldLayer 是否使用硬件层
     */
    public void setShouldLayer(boolean shouldLayer) {
        this.shouldLayer = shouldLayer;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (shouldLayer) {
            this.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Reads the flag as it is now, so clearing it while attached skips this reset.
        if (shouldLayer) {
            this.setLayerType(View.LAYER_TYPE_NONE, null);
        }
    }
}
