/*
 * Presenter for GetDeviceView that lists a user's patch device records and registers a new one.
 * getPatchRecords shows a loading indicator and forwards the returned list to getPatchRecordsView.
 * It maps failures to alert_net_error for UNKNOWN_CODE and to the raw message otherwise.
 * createPatchRecords sends the new record's details and leaves the view untouched.
 */
package com.melnovio.cherohealth.consumer.present;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.api.ApiCallBack;
import com.melnovio.cherohealth.consumer.api.ApiRetrofitClient;
import com.melnovio.cherohealth.consumer.api.ApiService;
import com.melnovio.cherohealth.consumer.api.ApiSubscriber;
import com.melnovio.cherohealth.consumer.api.ApiSubscriberJson;
import com.melnovio.cherohealth.consumer.base.BasePresent;
import com.melnovio.cherohealth.consumer.bean.DeviceRecordsBean;
import com.melnovio.cherohealth.consumer.intefaceview.GetDeviceView;

import java.util.List;

public class DeviceManagerPresent extends BasePresent<GetDeviceView> {

    /**
     * token and userId are forwarded as given on the default client, and the returned list reaches
     * the view without null or empty checks.
     */
    public void getPatchRecords(String token, String userId) {
        ApiService apiService = ApiRetrofitClient.builderRetrofit().create(ApiService.class);
        addIOSubscription(apiService.getPatchRecords(token, userId), new ApiSubscriber<List<DeviceRecordsBean>>(new ApiCallBack<List<DeviceRecordsBean>>() {

            @Override
            public void onStart() {
                super.onStart();
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            public void onSuccess(List<DeviceRecordsBean> recordsBean) {
                if (getView() != null) {
                    getView().getPatchRecordsView(recordsBean);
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


    /**
     * status is a boxed Short, so a null value passes through to createDevice unchanged; none of
     * the arguments is checked here.
     */
    public void createPatchRecords(String token, String userId, String patchId, Short status, String patchName, String patchImg, String signUrl) {

        ApiService apiService = ApiRetrofitClient.builderRetrofit().create(ApiService.class);
        // The response is typed as a list of DeviceRecordsBean, but no callback reads it. The view
        // gets no loading indicator, success notice or error message, so refreshing the list is
        // left to a later getPatchRecords call.
        addIOSubscription(apiService.createDevice(token, userId, patchId, status, patchName, patchImg, signUrl), new ApiSubscriber<List<DeviceRecordsBean>>(new ApiCallBack<List<DeviceRecordsBean>>() {

            @Override
            public void onStart() {
                super.onStart();

            }

            @Override
            public void onSuccess(List<DeviceRecordsBean> list) {

            }

            @Override
            public void onFailure(int code, String message) {

            }

            @Override
            public void onCompleted() {

            }
        }));
    }
}
