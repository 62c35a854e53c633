/*
 * Callbacks for one report exchange, where every method carries a ReportParam so an implementer
 * can match each upload result, error or loaded detail list to its parameters.
 */
package com.melnovio.cherohealth.consumer.callback;

import com.melnovio.cherohealth.consumer.bean.ReportDetailBean;
import com.melnovio.cherohealth.consumer.params.ReportParam;

import java.util.List;

public interface HttpReportCallBack {
    void onUploadReportSuccess(ReportParam param);

    void onUploadReportFailed(ReportParam param);

    void onFail(int code, String msg, ReportParam param);

    void onLoadReportSuccess(ReportParam param, List<ReportDetailBean> reports);
}
