/*
 * Delivers a list of report details, or an error code and message on failure.
 */
package com.melnovio.cherohealth.consumer.callback;

import com.melnovio.cherohealth.consumer.bean.ReportDetailBean;

import java.util.List;

public interface ReportCallBack {
    void onFail(int code, String msg);
    void onReportSuccess(List<ReportDetailBean> beans);
}
