/*
 * Delivers a list of sleep report beans on success, or an error code and message on failure.
 */
package com.melnovio.cherohealth.consumer.callback;

import com.melnovio.cherohealth.consumer.bean.SleepReportBean;

import java.util.List;

/**
 * 睡眠报告回调
 */
public interface SleepReportCallBack {
    void onReportSuccess(List<SleepReportBean> reportList);

    void onFail(int code, String msg);
}
