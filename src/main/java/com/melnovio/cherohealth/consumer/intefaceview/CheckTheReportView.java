/*
 * Short and long reports are each fetched in two rounds. The first round hands over a list of
 * CheckTheReportBean and the second a list of ReportDetailBean, with a separate method for each
 * round of each report type.
 */
package com.melnovio.cherohealth.consumer.intefaceview;

import com.melnovio.cherohealth.consumer.base.BaseMvpView;
import com.melnovio.cherohealth.consumer.bean.CheckTheReportBean;
import com.melnovio.cherohealth.consumer.bean.ReportDetailBean;

import java.util.List;

public interface CheckTheReportView extends BaseMvpView {
    void getShortReportFirstTime(List<CheckTheReportBean> by_order_type);
    void getShortReportSecondTime(List<ReportDetailBean> by_order_no);
    void getLongReportFirstTime(List<CheckTheReportBean> by_order_type);
    void getLongReportSecondTime(List<ReportDetailBean> by_order_no);
}
