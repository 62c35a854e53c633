/*
 * View contract for loading temperature reports: one call delivers the list, the other signals
 * that loading failed.
 */
package com.altelio.cherohealth.monitor.interfaceView;

import com.altelio.cherohealth.monitor.base.BaseView;
import com.altelio.cherohealth.monitor.model.ReportBean;

import java.util.List;

public interface RecordView extends BaseView {
    void tempReportSuccess(List<ReportBean> reportList);
    void tempReportFail();
}
