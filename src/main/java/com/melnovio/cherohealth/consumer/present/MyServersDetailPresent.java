/*
 * Deletes one service allowance record and reports the result to a MyServersDetailView. The
 * request goes through ApiService and an ApiSubscriber passed to addIOSubscription. A loader is
 * shown in onStart and hidden in onCompleted, and success and failure each turn into a message for
 * the view.
 */
package com.melnovio.cherohealth.consumer.present;

import android.text.TextUtils;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.api.ApiCallBack;
import com.melnovio.cherohealth.consumer.api.ApiRetrofitClient;
import com.melnovio.cherohealth.consumer.api.ApiService;
import com.melnovio.cherohealth.consumer.api.ApiSubscriber;
import com.melnovio.cherohealth.consumer.api.ApiSubscriberJson;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.base.BasePresent;
import com.melnovio.cherohealth.consumer.bean.ResponseBean;
import com.melnovio.cherohealth.consumer.intefaceview.MyServersDetailView;

public class MyServersDetailPresent extends BasePresent<MyServersDetailView>{
    public void deleteServiceAllowance(String id,String serviceId){
        // An empty or null serviceId returns before any request or view callback, so the user sees
        // nothing in that case.
        if(TextUtils.isEmpty(serviceId)){
            return;
        }
        ApiService apiService = ApiRetrofitClient.builderRetrofit().create(ApiService.class);
        ApiSubscriber<ResponseBean> MyDoctorApplyBeanApiSubscriber = new ApiSubscriber<>(new ApiCallBack<ResponseBean>() {
            @Override
            public void onStart() {
                super.onStart();
                if(getView()!=null)
                    getView().showLoading();
            }

            @Override
            public void onCompleted() {
                // This only dismisses the loader; unlike deleteDoctor in the doctor presenter, no
                // result code is sent to the view.
                if(getView()!=null){
                    getView().dismissLoading();
                }
            }

            @Override
            public void onSuccess(ResponseBean responseBean) {
                if (getView() != null) {
                    // When the body is null, the success text falls back to the localized
                    // delete_success resource; otherwise the server's message is passed through as
                    // it is.
                    if(responseBean!=null)
                        getView().getMessageSuccess(responseBean.getMessage());
                    else
                        getView().getMessageSuccess(MyApplication.getInstance().getString(R.string.delete_success));
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getView() != null) {
                    // UNKNOWN_CODE maps to the alert_net_error resource, and any other code shows
                    // msg unchanged.
                    if (code == ApiSubscriberJson.UNKNOWN_CODE) {
                        getView().showMessage(R.string.alert_net_error);
                    } else {
                        getView().showMessage(msg);
                    }
                }
            }
        });
        addIOSubscription(apiService.deleteServiceAllowance(id,serviceId), MyDoctorApplyBeanApiSubscriber);
    }
}
