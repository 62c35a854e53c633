/*
 * Fetches monitoring service data for a mobile number over a date range and hands either the
 * result bean or the error text to a MonitorServerView.
 */
package com.melnovio.cherohealth.consumer.present;

import com.melnovio.cherohealth.consumer.api.ApiCallBack;
import com.melnovio.cherohealth.consumer.api.ApiRetrofitClient;
import com.melnovio.cherohealth.consumer.api.ApiService;
import com.melnovio.cherohealth.consumer.api.ApiSubscriber;
import com.melnovio.cherohealth.consumer.base.BasePresent;
import com.melnovio.cherohealth.consumer.bean.MonitorServerBean;
import com.melnovio.cherohealth.consumer.intefaceview.MonitorServerView;

public class MonitorServerPresent extends BasePresent<MonitorServerView> {

    /**
     * Overrides neither onStart nor onCompleted, so no loading indicator is shown; every failure,
     * UNKNOWN_CODE included, goes to getMonitorServerFaile with errorInfo unchanged.
     */
    public void getMonitorServer(String mobile, String startDate, String endDate) {
        addIOSubscription(ApiRetrofitClient.builderRetrofit().create(ApiService.class).getMonitorServer(mobile, startDate, endDate), new ApiSubscriber<>(new ApiCallBack<MonitorServerBean>() {

            @Override
            public void onSuccess(MonitorServerBean monitorServerBean) {
                if (getView() != null) {
                    getView().getMonitorServer(monitorServerBean);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorInfo) {
                if (getView() != null) {
                    getView().getMonitorServerFaile(errorInfo);
                }
            }
        }));
    }
}
