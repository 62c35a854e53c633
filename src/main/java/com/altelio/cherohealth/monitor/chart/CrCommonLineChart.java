/*
 * LineChart that can render through a hardware layer while it is attached to a window, and drops
 * the layer when it is detached.
 */
package com.altelio.cherohealth.monitor.chart;

import android.content.Context;
import android.view.View;

import com.github.mikephil.charting.charts.LineChart;

/**
 * @Desc 默认表格样式
 */
public class CrCommonLineChart extends LineChart {

    /**
     * Read only on attach and detach. Changing it while attached has no effect until the next
     * attach or detach.
     */
    private boolean shouldLayer = false;

    public CrCommonLineChart(Context context) {
        super(context);
    }

    public boolean isShouldLayer() {
        return shouldLayer;
    }

    public void setShouldLayer(boolean shouldLayer) {
        this.shouldLayer = shouldLayer;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (shouldLayer) {
            // The layer is set to NONE again on detach, so a chart that is off screen does not
            // keep it.
            setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (shouldLayer) {
            setLayerType(View.LAYER_TYPE_NONE, null);
        }
    }
}
