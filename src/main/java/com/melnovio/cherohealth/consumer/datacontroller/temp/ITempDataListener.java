/*
 * Callbacks for a temperature manager: each reading as it arrives, and a check on whether an
 * earlier measurement can continue.
 */
package com.melnovio.cherohealth.consumer.datacontroller.temp;

import com.melnovio.cherosdk.temp.model.ChTempData;

public interface ITempDataListener {
    void onTempData(ChTempData d);

    /**
     * 检查是否可以继续上一次测量结果
     *
     * @param temp
     */
    void onCheckContinueLastMeasurement(ChTempData temp);
}
