/*
 * Fetches data for the MineView screen: the user's role, a list of doctor information entries, a
 * help URL and the DXY login web URL, and hands each one to the matching view method. getRole,
 * getHelpUrl and getDXYLoginWebUrl build the default client through builderRetrofit() and wrap
 * callbacks in ApiSubscriber. getDoctorApply uses buildSingleRetrofit against
 * Constants.BASE_URL_DOCTOR with ApiReportSubscriber. Every failure follows one rule: UNKNOWN_CODE
 * shows the network-error resource, and any other code shows the failure message. Only getRole and
 * getDXYLoginWebUrl toggle the loading indicator.
 */
package com.melnovio.cherohealth.consumer.present;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.api.ApiCallBack;
import com.melnovio.cherohealth.consumer.api.ApiReportSubscriber;
import com.melnovio.cherohealth.consumer.api.ApiRetrofitClient;
import com.melnovio.cherohealth.consumer.api.ApiService;
import com.melnovio.cherohealth.consumer.api.ApiSubscriber;
import com.melnovio.cherohealth.consumer.api.ApiSubscriberJson;
import com.melnovio.cherohealth.consumer.base.BasePresent;
import com.melnovio.cherohealth.consumer.bean.DoctorInformationBean;
import com.melnovio.cherohealth.consumer.common.Constants;
import com.melnovio.cherohealth.consumer.intefaceview.MineView;
import com.valrovio.commonlib.model.MainRoleBean;

import java.util.List;

public class MinePresent extends BasePresent<MineView> {

    public void getRole(String token, String id){
        // The MainRoleBean is passed straight to the view, with no status check in this method.
        addIOSubscription(ApiRetrofitClient.builderRetrofit().create(ApiService.class).getRole(token,id), new ApiSubscriber<>(new ApiCallBack<MainRoleBean>() {
            @Override
            public void onStart() {
                super.onStart();
                if (getView() != null){
                    getView().showLoading();
                }
            }

            @Override
            public void onSuccess(MainRoleBean result) {
                if (getView() != null){
                    // The view gets the role only while it is attached; a result that arrives
                    // after the view is gone is dropped.
                    getView().getRole(result);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getView() != null){
                    if (code == ApiSubscriberJson.UNKNOWN_CODE){
                        getView().showMessage(R.string.alert_net_error);
                    }else {
                        getView().showMessage(msg);
                    }
                }
            }

            @Override
            public void onCompleted() {
                if (getView() != null){
                    getView().dismissLoading();
                }
            }
        }));
    }

    /**
     * 查询医生申请情况
     */
    public void getDoctorApply(String token){
        // The list goes to getDoctorApplySuccess unchanged, even when it is empty. This call shows
        // no loading, and its onStart and onCompleted do nothing beyond the base start handling.
        addIOSubscription(ApiRetrofitClient.buildSingleRetrofit(Constants.BASE_URL_DOCTOR).create(ApiService.class).getDoctorApply(token), new ApiReportSubscriber<>(new ApiCallBack<List<DoctorInformationBean>>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(List<DoctorInformationBean> result) {
                if (getView() != null){
                    getView().getDoctorApplySuccess(result);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getView() != null){
                    // Same failure rule as getRole, so a lookup that fails in the background can
                    // still raise a message.
                    if (code == ApiSubscriberJson.UNKNOWN_CODE){
                        getView().showMessage(R.string.alert_net_error);
                    }else {
                        getView().showMessage(msg);
                    }
                }
            }

            @Override
            public void onCompleted() {
            }
        }));
    }

    /**
     * 获取帮助信息
     */
    public void getHelpUrl(String token,String type){
        // No onStart or onCompleted override, so the help request runs without a loading
        // indicator.
        addIOSubscription(ApiRetrofitClient.builderRetrofit().create(ApiService.class).getHelpUrl(token,type), new ApiSubscriber<>(new ApiCallBack<Object>() {
            @Override
            public void onSuccess(Object result) {
                if (getView() != null){
                    // The untyped payload is cast to String before it reaches the view; a null
                    // result passes through as null.
                    String helpUrl = (String) result;
                    getView().getHelpUrl(helpUrl);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getView() != null){
                    if (code == ApiSubscriberJson.UNKNOWN_CODE){
                        getView().showMessage(R.string.alert_net_error);
                    }else {
                        getView().showMessage(msg);
                    }
                }
            }
        }));
    }

    /*
     * 获取DXY登录WebUrl
     */
    public void getDXYLoginWebUrl(String token){
        // The loading indicator shown in onStart is hidden in onCompleted.
        addIOSubscription(ApiRetrofitClient.builderRetrofit().create(ApiService.class).getDXYLoginWebUrl(token), new ApiSubscriber<>(new ApiCallBack<Object>() {
            @Override
            public void onStart() {
                super.onStart();
                if (getView() != null){
                    getView().showLoading();
                }
            }

            @Override
            public void onSuccess(Object result) {
                if (getView() != null){
                    // Same cast as getHelpUrl: the payload is treated as the login web URL string
                    // and passed on.
                    String oauthWebUrl = (String) result;
                    getView().getDXYLoginWebUrl(oauthWebUrl);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getView() != null){
                    if (code == ApiSubscriberJson.UNKNOWN_CODE){
                        getView().showMessage(R.string.alert_net_error);
                    }else {
                        getView().showMessage(msg);
                    }
                }
            }

            @Override
            public void onCompleted() {
                if (getView() != null){
                    getView().dismissLoading();
                }
            }
        }));
    }
}
