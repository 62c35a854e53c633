/*
 * Loads a role's details and its message-push settings, and changes those settings, for a
 * UserDetailView. Each call uses the no-argument builderRetrofit(), shows loading in onStart and
 * dismisses it in onCompleted. Failures map UNKNOWN_CODE to the generic network-error string and
 * otherwise show the server message. Reading and updating the push settings both deliver a
 * CirclePutMessageBean to showPutMessage, so the view is redrawn from whatever the server returns.
 */
package com.melnovio.cherohealth.consumer.present;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.api.ApiCallBack;
import com.melnovio.cherohealth.consumer.api.ApiRetrofitClient;
import com.melnovio.cherohealth.consumer.api.ApiService;
import com.melnovio.cherohealth.consumer.api.ApiSubscriber;
import com.melnovio.cherohealth.consumer.api.ApiSubscriberJson;
import com.melnovio.cherohealth.consumer.base.BasePresent;
import com.melnovio.cherohealth.consumer.bean.CirclePutMessageBean;
import com.melnovio.cherohealth.consumer.intefaceview.UserDetailView;
import com.valrovio.commonlib.model.MainRoleBean;

public class UserDetailPresent extends BasePresent<UserDetailView> {
    /**
     * Fetches one role by roleId with token and passes the MainRoleBean to showRoleInfo.
     */
    public void getRoleDetailInfo(String token, String roleId) {
        addIOSubscription(ApiRetrofitClient.builderRetrofit().create(ApiService.class)
                .getRoleWithId(token, roleId), new ApiSubscriber<>(new ApiCallBack<MainRoleBean>() {
            @Override
            public void onStart() {
                super.onStart();
                if (getView() != null) getView().showLoading();
            }

            @Override
            public void onSuccess(MainRoleBean roleBean) {
                if (getView() != null) getView().showRoleInfo(roleBean);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getView() != null) {
                    // The code is compared with ApiSubscriberJson.UNKNOWN_CODE, even though the
                    // subscriber used here is ApiSubscriber.
                    if (code == ApiSubscriberJson.UNKNOWN_CODE) {
                        getView().showMessage(R.string.alert_net_error);
                    } else {
                        getView().showMessage(msg);
                    }
                }
            }

            @Override
            public void onCompleted() {
                if (getView() != null) getView().dismissLoading();
            }
        }));
    }

    /**
     * Reads the role's current push settings.
     */
    public void getPutMessageStatus(String token, String roleId) {
        addIOSubscription(ApiRetrofitClient.builderRetrofit().create(ApiService.class)
                .getRolePutMessageStatus(token, roleId), new ApiSubscriber<>(new ApiCallBack<CirclePutMessageBean>() {
            @Override
            public void onStart() {
                super.onStart();
                if (getView() != null) getView().showLoading();
            }

            @Override
            public void onSuccess(CirclePutMessageBean circlePutMessageBean) {
                if (getView() != null) getView().showPutMessage(circlePutMessageBean);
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
                if (getView() != null) getView().dismissLoading();
            }
        }));
    }

    /**
     * Sends the new type and push and sound flags in a single update call.
     */
    public void changePutMessageStatus(String token, String roleId, String type, Boolean pushEnabled, Boolean soundEnabled) {
        addIOSubscription(ApiRetrofitClient.builderRetrofit().create(ApiService.class)
                .updateRolePutMessageStatus(token, roleId, type, pushEnabled, soundEnabled), new ApiSubscriber<>(new ApiCallBack<CirclePutMessageBean>() {
            @Override
            public void onStart() {
                super.onStart();
                if (getView() != null) getView().showLoading();
            }

            @Override
            public void onSuccess(CirclePutMessageBean circlePutMessageBean) {
                // The update response, not the requested values, drives the view, so what is
                // displayed reflects the server's result.
                if (getView() != null) getView().showPutMessage(circlePutMessageBean);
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
                if (getView() != null) getView().dismissLoading();
            }
        }));
    }
}
