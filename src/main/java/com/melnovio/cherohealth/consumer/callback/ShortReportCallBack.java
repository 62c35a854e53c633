/*
 * Delivers a short report response paired with its ReportParam, or a code and message on failure.
 */
package com.melnovio.cherohealth.consumer.callback;

import com.melnovio.cherohealth.consumer.bean.ResponseBean;
import com.melnovio.cherohealth.consumer.params.ReportParam;

public interface ShortReportCallBack {
    void onShortReportCallBack(ResponseBean response, ReportParam param);

    void onShortFail(int code, String msg);
}
