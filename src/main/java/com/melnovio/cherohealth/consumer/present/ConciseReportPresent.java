/*
 * Presenter for ConciseReportView with two independent requests: a paged service list and a share
 * link for a report. getServersAllownce builds a query map from the status, the page size and an
 * optional last-time cursor, then forwards the returned page. getShareReport asks the report
 * server for a share link and passes only its URL on. Both methods show a loading indicator until
 * onCompleted. They report failures the same way, with UNKNOWN_CODE mapped to alert_net_error.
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
import com.melnovio.cherohealth.consumer.intefaceview.ConciseReportView;
import com.google.gson.internal.LinkedTreeMap;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConciseReportPresent extends BasePresent<ConciseReportView> {

    /**
     * 分页获取服务列表
     *
     * @param token 用戶token
     */
    public void getServersAllownce(String token, int status, int size, long lastTime) {
        // A size of -1 means no request at all: the method returns before any map is built or any
        // loading indicator is shown.
        if (-1 == size)
            return;

        // All values are sent as strings: status 1, size 10 and lastTime 0 give {serviceStatus=1,
        // size=10}, because a zero lastTime leaves the key out. A lastTime of 1500 adds
        // lastTime=1500.
        Map<String, String> map = new HashMap<>();
        map.put("serviceStatus", status + "");
        map.put("size", size + "");
        if (lastTime != 0) {
            map.put("lastTime", lastTime + "");
        }
        ApiService service = ApiRetrofitClient.builderRetrofit().create(ApiService.class);
        addIOSubscription(service.getServersAllownceList(token, map), new ApiSubscriber<List<ServersAllowanceBean>>
                (new ApiCallBack<List<ServersAllowanceBean>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        if (getView() != null) {
                            getView().showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(List<ServersAllowanceBean> pageMoreBean) {
                        if (getView() != null) {
                            getView().getPageDataSuccess(pageMoreBean);
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if (getView() != null) {
                            if (code == ApiSubscriberJson.UNKNOWN_CODE) {
                                getView().showMessage(R.string.alert_net_error);
                            } else {
                                getView().showMessage(message);
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (getView() != null) {
                            getView().dismissLoading();
                            // getResult(1) follows dismissLoading, matching the accept and refuse
                            // paths in AddDoctorPresent.
                            getView().getResult(1);
                        }
                    }
                }));
    }


    public void getShareReport(String token, String reportId, String userId) {

        // This request uses builderRetrofit with Constants.BASE_URL_REPORT rather than the default
        // client used by getServersAllownce.
        ApiService service = ApiRetrofitClient.builderRetrofit(Constants.BASE_URL_REPORT).create(ApiService.class);
        addIOSubscription(service.getConciseShareReport(token, reportId, userId), new ApiSubscriber<Object>(new ApiCallBack<Object>() {

            @Override
            public void onStart() {
                super.onStart();
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            public void onSuccess(Object object) {
                if (getView() != null) {

                    // The response is typed as Object, so Gson leaves a JSON object as a
                    // LinkedTreeMap; the cast reads it with string keys and values.
                    LinkedTreeMap<String, String> map = (LinkedTreeMap) object;

                    // Only the shareURL entry goes to the view; if that key is absent, the map
                    // returns null and null is passed on.
                    getView().getShareReport(map.get("shareURL"));
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (getView() != null) {
                    if (code == ApiSubscriberJson.UNKNOWN_CODE) {
                        getView().showMessage(R.string.alert_net_error);
                    } else {
                        getView().showMessage(message);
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


}
