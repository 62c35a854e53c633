/*
 * Declares one callback that receives a ReportRecordBean holding a page of reports.
 */
package com.melnovio.cherohealth.consumer.intefaceview;

import com.melnovio.cherohealth.consumer.base.BaseMvpView;
import com.melnovio.cherohealth.consumer.bean.ReportRecordBean;

public interface ReportView extends BaseMvpView {
    void getAllKindReportByPage(ReportRecordBean bean);
}
