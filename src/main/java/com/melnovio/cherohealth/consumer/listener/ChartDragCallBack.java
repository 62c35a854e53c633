/*
 * Callbacks for chart dragging; each one carries a float difference value.
 */
package com.melnovio.cherohealth.consumer.listener;

public interface ChartDragCallBack {
    void onNewDataDraw(int start, int end, float difference);

    void onDrag(float difference);

}
