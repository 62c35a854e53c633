/*
 * Brief report screen contract: it receives the service allowance list, an int result code and a
 * string used when sharing a report.
 */
package com.melnovio.cherohealth.consumer.intefaceview;

import com.melnovio.cherohealth.consumer.base.BaseMvpView;
import com.melnovio.cherohealth.consumer.bean.ServersAllowanceBean;

import java.util.List;

public interface ConciseReportView extends BaseMvpView {
    void getPageDataSuccess(List<ServersAllowanceBean> serversAllowanceBean);
    void getResult(int code);

    void getShareReport(String anyString);
}
