/*
 * Delivers diagnosis report results: a list of report details on success, or a code and message on
 * failure.
 */
package com.melnovio.cherohealth.consumer.callback;

import com.melnovio.cherohealth.consumer.bean.ReportDetailBean;

import java.util.List;

public interface DiagnoseReportCallBack {
    void onDiagnoseReportSuccess(List<ReportDetailBean> reports);

    void onFail(int code, String msg);
}
