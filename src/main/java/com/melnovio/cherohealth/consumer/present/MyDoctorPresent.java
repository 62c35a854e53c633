/*
 * Drives the doctor screen by sending four network requests through ApiService and passing each
 * outcome to a MyDoctorView. Every method creates a fresh ApiService, wraps an anonymous
 * ApiCallBack in a subscriber, and hands the request and subscriber to the inherited
 * addIOSubscription. Callbacks call getView() each time and skip the view when it returns null, so
 * a result that arrives with no view is dropped. Failures all follow one rule: UNKNOWN_CODE shows
 * the generic network-error string, and any other code shows the server message unchanged. The
 * doctor-apply query differs from the rest by using a separate base URL and an
 * ApiReportSubscriber.
 */
package com.melnovio.cherohealth.consumer.present;

import android.text.TextUtils;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.api.ApiCallBack;
import com.melnovio.cherohealth.consumer.api.ApiReportSubscriber;
import com.melnovio.cherohealth.consumer.api.ApiRetrofitClient;
import com.melnovio.cherohealth.consumer.api.ApiService;
import com.melnovio.cherohealth.consumer.api.ApiSubscriber;
import com.melnovio.cherohealth.consumer.api.ApiSubscriberJson;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.base.BasePresent;
import com.melnovio.cherohealth.consumer.bean.DoctorInformationBean;
import com.melnovio.cherohealth.consumer.bean.ResponseBean;
import com.melnovio.cherohealth.consumer.common.Constants;
import com.melnovio.cherohealth.consumer.intefaceview.MyDoctorView;

import java.util.List;

public class MyDoctorPresent extends BasePresent<MyDoctorView> {
    /**
     * Loads the doctor list for the given id with no loading indicator, and the list goes to
     * getDoctorInformationSuccess exactly as received.
     */
    public void getDoctorInformation(String id) {
        ApiService apiService = ApiRetrofitClient.builderRetrofit().create(ApiService.class);
        ApiSubscriber<List<DoctorInformationBean>> doctorInformationBeanApiSubscriber = new ApiSubscriber<>(new ApiCallBack<List<DoctorInformationBean>>() {
            @Override
            public void onStart() {
                super.onStart();

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onSuccess(List<DoctorInformationBean> doctorInformationBeans) {
                if (getView() != null) {
                    getView().getDoctorInformationSuccess(doctorInformationBeans);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getView() != null) {
                    // UNKNOWN_CODE is treated as a connectivity failure, so the localized
                    // alert_net_error resource replaces msg; every other code shows msg as
                    // delivered.
                    if (code == ApiSubscriberJson.UNKNOWN_CODE) {
                        getView().showMessage(R.string.alert_net_error);
                    } else {
                        getView().showMessage(msg);
                    }
                }
            }
        });
        addIOSubscription(apiService.getDoctorInformationList(id),doctorInformationBeanApiSubscriber);
    }

    /**
     * An empty or null mId returns before any request is built, and the view gets no callback at
     * all, so from the view's side this case looks the same as a request that never answers.
     */
    public void deleteDoctor(String id, String mId){
        if(TextUtils.isEmpty(mId)){
            return;
        }
        ApiService apiService = ApiRetrofitClient.builderRetrofit().create(ApiService.class);
        ApiSubscriber<ResponseBean> MyDoctorApplyBeanApiSubscriber = new ApiSubscriber<>(new ApiCallBack<ResponseBean>() {
            @Override
            public void onStart() {
                // The loader is raised here and cleared in onCompleted.
                super.onStart();
                if(getView()!=null)
                    getView().showLoading();
            }

            @Override
            public void onCompleted() {
                if(getView()!=null){
                    getView().dismissLoading();
                    // After hiding the loader, the view receives result 1. This happens in
                    // onCompleted and does not depend on what onSuccess reported.
                    getView().getResult(1);
                }
            }

            @Override
            public void onSuccess(ResponseBean responseBean) {
                if (getView() != null) {
                    // A null body still counts as success: the message then falls back to the
                    // delete_success string, looked up through the application instance.
                    if(responseBean!=null)
                        getView().getMessageSuccess(responseBean.getMessage());
                    else
                        getView().getMessageSuccess(MyApplication.getInstance().getString(R.string.delete_success));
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
        });
        addIOSubscription(apiService.deleteDoctor(id,mId), MyDoctorApplyBeanApiSubscriber);
    }

    /**
     * Uses the same empty-mId guard as deleteDoctor. The four strings go to setMonitorDoctor
     * unchanged, no loader is shown, and on success the response body is ignored so that only
     * setMonitorDoctorSuccess is called.
     */
    public void setMonitorDoctor(String id, String mId, String monitor, String mmType){
        if(TextUtils.isEmpty(mId)){
            return;
        }
        ApiService apiService = ApiRetrofitClient.builderRetrofit().create(ApiService.class);
        ApiSubscriber<ResponseBean> MyDoctorApplyBeanApiSubscriber = new ApiSubscriber<>(new ApiCallBack<ResponseBean>() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                if (getView() != null) {
                    getView().setMonitorDoctorSuccess();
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
        });
        addIOSubscription(apiService.setMonitorDoctor(id,mId,monitor,mmType), MyDoctorApplyBeanApiSubscriber);
    }

    public void getDoctorApply(String id){
        // buildSingleRetrofit with BASE_URL_DOCTOR points at a different base URL from the
        // builderRetrofit client used elsewhere in this class, so this ApiService cannot be
        // swapped for the others.
        ApiService apiService = ApiRetrofitClient.buildSingleRetrofit(Constants.BASE_URL_DOCTOR).create(ApiService.class);
        // ApiReportSubscriber replaces ApiSubscriber here, but it takes the same ApiCallBack, so
        // the handlers match the other methods.
        ApiReportSubscriber<List<DoctorInformationBean>> doctorInformationBeanApiReportSubscriber = new ApiReportSubscriber<>(new ApiCallBack<List<DoctorInformationBean>>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(List<DoctorInformationBean> msgBeen) {
                if (getView() != null) {
                    getView().getDoctorApplySuccess(msgBeen);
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

            }
        });
        addIOSubscription(apiService.getDoctorApply(id), doctorInformationBeanApiReportSubscriber);
    }
}
