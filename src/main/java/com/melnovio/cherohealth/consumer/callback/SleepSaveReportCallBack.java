/*
 * Reports the result of saving a sleep report, returning the response paired with a
 * SleepReportParam, or a code and message on failure.
 */
package com.melnovio.cherohealth.consumer.callback;

import com.melnovio.cherohealth.consumer.bean.ResponseBean;
import com.melnovio.cherohealth.consumer.params.SleepReportParam;

/**
 * 睡眠报告上传回调
 */
public interface SleepSaveReportCallBack {
    void onReportSaveSuccess(ResponseBean response, SleepReportParam param);

    void onFail(int code, String msg);
}
