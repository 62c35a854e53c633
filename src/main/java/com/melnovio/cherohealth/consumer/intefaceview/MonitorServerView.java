/*
 * Monitoring service lookup: a success delivers a MonitorServerBean, while a failure delivers only
 * a message string.
 */
package com.melnovio.cherohealth.consumer.intefaceview;

import com.melnovio.cherohealth.consumer.base.BaseMvpView;
import com.melnovio.cherohealth.consumer.bean.MonitorServerBean;

public interface MonitorServerView extends BaseMvpView {
    void getMonitorServerFaile(String message);

    void getMonitorServer(MonitorServerBean bean);
}
