/*
 * Fetches the account's role list for the account management screen and hands it to an
 * AccountManagementView, refusing to start without a current role id. The single request follows
 * the usual callback pattern: loading shown on start, list forwarded on success, error shown on
 * failure, loading hidden on completion.
 */
package com.melnovio.cherohealth.consumer.present;

import android.text.TextUtils;
import android.widget.Toast;

import com.melnovio.cherohealth.consumer.api.ApiCallBack;
import com.melnovio.cherohealth.consumer.api.ApiRetrofitClient;
import com.melnovio.cherohealth.consumer.api.ApiService;
import com.melnovio.cherohealth.consumer.api.ApiSubscriber;
import com.melnovio.cherohealth.consumer.api.ApiSubscriberJson;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.base.BasePresent;
import com.melnovio.cherohealth.consumer.intefaceview.AccountManagementView;
import com.valrovio.commonlib.model.MainRoleBean;

import java.util.List;

public class AccountManagementPresent extends BasePresent<AccountManagementView> {

    /**
     * 获取用户信息
     */
    public void getUserInfo(String userId, String currentRoleId) {
        // A null or empty role id shows a short toast on the application context and returns
        // before any request; the role id is not sent, since only userId goes to getUserInfoById.
        if (TextUtils.isEmpty(currentRoleId)) {
            Toast.makeText(MyApplication.mApplication, "当前角色id为空", Toast.LENGTH_SHORT).show();
            return;
        }
        addIOSubscription(ApiRetrofitClient.builderRetrofit().create(ApiService.class).getUserInfoById(userId), new ApiSubscriber<>(new ApiCallBack<List<MainRoleBean>>() {
            @Override
            public void onStart() {
                super.onStart();
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            public void onSuccess(List<MainRoleBean> userInfoBean) {
                if (getView() != null) {
                    getView().showUserInfoDetail(userInfoBean);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (getView() != null) {
                    if (code == ApiSubscriberJson.UNKNOWN_CODE) {
                        // An unknown-code failure passes null to showUserInfoDetail instead of a
                        // message, so the view must handle a null list as well as a filled one.
                        getView().showUserInfoDetail(null);
                    } else {
                        getView().showMessage(message);
                    }
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                if (getView() != null) {
                    getView().dismissLoading();
                }
            }

        }));
    }


}
