/*
 * Two requests on different servers. getServersAllownce pages through the user's services on the
 * default base URL and passes each page to getPageDataSuccess. applyForDiagnosisStatus posts the
 * request to the report server (Constants.BASE_URL_REPORT). Both wrap their callbacks in
 * ApiSubscriber, show loading in onStart, hide it in onCompleted, and skip the view when getView()
 * is null. A failure shows the generic network error for UNKNOWN_CODE and the server's message
 * otherwise.
 */
package com.melnovio.cherohealth.consumer.present;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.api.ApiCallBack;
import com.melnovio.cherohealth.consumer.api.ApiRetrofitClient;
import com.melnovio.cherohealth.consumer.api.ApiService;
import com.melnovio.cherohealth.consumer.api.ApiSubscriber;
import com.melnovio.cherohealth.consumer.api.ApiSubscriberJson;
import com.melnovio.cherohealth.consumer.base.BasePresent;
import com.melnovio.cherohealth.consumer.bean.ServersAllowanceBean;
import com.melnovio.cherohealth.consumer.common.Constants;
import com.melnovio.cherohealth.consumer.intefaceview.ReportInterpretationView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Asking a doctor to interpret a report: lists the user's services that can pay for it, then
 * submits the request with the chosen one.
 */
public class ReportInterpretationPresent extends BasePresent<ReportInterpretationView> {

    /**
     * 分页获取服务列表 (GET users/me/services)
     *
     * @param status   serviceStatus sent to the server
     * @param size     page size; -1 sends nothing
     * @param lastTime time of the last item shown; 0 asks for the first page
     */
    public void getServersAllownce(String token, int status, int size, long lastTime) {
        // Returning here means no loading indicator and no view callback at all, so a caller
        // passing -1 hears nothing back.
        if (-1 == size) {
            return;
        }
        // Every value goes into the map as a string, for example status 2 and size 10 become "2"
        // and "10".
        Map<String, String> map = new HashMap<>();
        map.put("serviceStatus", status + "");
        map.put("size", size + "");
        // With lastTime 0 the map holds only serviceStatus and size. Any other value adds lastTime
        // so the server continues after that item.
        if (lastTime != 0) {
            map.put("lastTime", lastTime + "");
        }
        // Uses the default base URL, while the diagnosis request below uses the report server.
        addIOSubscription(ApiRetrofitClient.builderRetrofit().create(ApiService.class).getServersAllownceList(token, map),
                new ApiSubscriber<>(new ApiCallBack<List<ServersAllowanceBean>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        if (getView() != null) {
                            getView().showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(List<ServersAllowanceBean> list) {
                        // A null list produces no callback, but an empty list is still passed on,
                        // so the view can tell that the last page was reached.
                        if (getView() != null && list != null) {
                            getView().getPageDataSuccess(list);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (getView() != null) {
                            // UNKNOWN_CODE becomes the generic network-error string; any other
                            // code shows msg as given.
                            if (code == ApiSubscriberJson.UNKNOWN_CODE) {
                                getView().showMessage(R.string.alert_net_error);
                            } else {
                                getView().showMessage(msg);
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (getView() != null) {
                            getView().dismissLoading();
                        }
                    }
                }));
    }

    /**
     * 申请诊断 (POST report/diagnosisNew). The view gets the report's new state from the server;
     * getResult(1) on completion, success or not, allows the next submit.
     */
    public void applyForDiagnosisStatus(String token, String userInfoId, int reportType, String reportId,
                                        String serviceInfoDetailId, String reportCode) {
        // Built against Constants.BASE_URL_REPORT, not the default base URL.
        addIOSubscription(ApiRetrofitClient.builderRetrofit(Constants.BASE_URL_REPORT).create(ApiService.class)
                        .applyForDiagnosis(token, userInfoId, reportType, reportId, serviceInfoDetailId, reportCode),
                new ApiSubscriber<>(new ApiCallBack<Integer>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        if (getView() != null) {
                            getView().showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(Integer state) {
                        if (getView() != null) {
                            // A null state is passed on as 0, so the view always receives an int.
                            getView().applyForDiagnosisStatus(state == null ? 0 : state);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (getView() != null) {
                            if (code == ApiSubscriberJson.UNKNOWN_CODE) {
                                getView().showMessage(R.string.alert_net_error);
                            } else {
                                getView().showMessage(msg);
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (getView() != null) {
                            getView().dismissLoading();
                            // Runs after dismissLoading and only while a view is attached; with no
                            // view, getResult is never called.
                            getView().getResult(1);
                        }
                    }
                }));
    }
}
