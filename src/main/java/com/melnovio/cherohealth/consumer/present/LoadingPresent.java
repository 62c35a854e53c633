/*
 * Looks up the main role for a user and account, and reports to LoadingView either the role,
 * through getRole, or a failure, through getFail. No loading indicator is shown.
 */
package com.melnovio.cherohealth.consumer.present;

import com.melnovio.cherohealth.consumer.api.ApiCallBack;
import com.melnovio.cherohealth.consumer.api.ApiRetrofitClient;
import com.melnovio.cherohealth.consumer.api.ApiService;
import com.melnovio.cherohealth.consumer.api.ApiSubscriber;
import com.melnovio.cherohealth.consumer.base.BasePresent;
import com.melnovio.cherohealth.consumer.intefaceview.LoadingView;
import com.valrovio.commonlib.model.MainRoleBean;

public class LoadingPresent  extends BasePresent<LoadingView> {

    public void getRole(String userId, String accountId) {
        // Sends userId and accountId to the default base URL, and the single MainRoleBean result
        // goes straight to the view.
        addIOSubscription(ApiRetrofitClient.builderRetrofit()
                .create(ApiService.class)
                .getRole(userId, accountId),
                new ApiSubscriber<MainRoleBean>(new ApiCallBack<MainRoleBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(MainRoleBean result) {

                        if (getView() != null) {
                            getView().getRole(result);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {

                        // Every failure ends in getFail with no arguments, so the view does not
                        // receive the code or the message.
                        if (getView() != null) {
                            getView().getFail();
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                })
        );
    }
}
