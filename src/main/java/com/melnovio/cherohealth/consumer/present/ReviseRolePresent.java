/*
 * Sends the edited role fields in one request through ApiSubscriber and hands the returned
 * MainRoleBean to the view's modifyRole. Loading is shown in onStart and hidden in onCompleted.
 * Every view call is skipped when the view has been detached. A failure shows the generic network
 * error for UNKNOWN_CODE, otherwise the server's message.
 */
package com.melnovio.cherohealth.consumer.present;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.api.ApiCallBack;
import com.melnovio.cherohealth.consumer.api.ApiRetrofitClient;
import com.melnovio.cherohealth.consumer.api.ApiService;
import com.melnovio.cherohealth.consumer.api.ApiSubscriber;
import com.melnovio.cherohealth.consumer.api.ApiSubscriberJson;
import com.melnovio.cherohealth.consumer.base.BasePresent;
import com.melnovio.cherohealth.consumer.intefaceview.ReviseRoleView;
import com.valrovio.commonlib.model.MainRoleBean;

/**
 * Saves one role's profile (PUT users/me/infos/{roleId}); the view gets the role as the server
 * stored it.
 */
public class ReviseRolePresent extends BasePresent<ReviseRoleView> {

    /**
     * @param url   "users/me/infos/" + roleId
     * @param token "bearer " + access token
     */
    public void modifyRole(String url, String token, String nickname, String avatar, String gender, Long birth,
                           String height, String weight, String medicalHistory) {
        // The role id travels inside url, so the caller builds the full path. birth is a boxed
        // Long and can be passed as null.
        addIOSubscription(ApiRetrofitClient.builderRetrofit().create(ApiService.class)
                        .modifyRole(url, token, nickname, avatar, gender, birth, height, weight, medicalHistory),
                new ApiSubscriber<>(new ApiCallBack<MainRoleBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        if (getView() != null) {
                            getView().showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(MainRoleBean mainRoleBean) {
                        if (getView() != null) {
                            // The bean is passed on as received, with no status or null check
                            // here.
                            getView().modifyRole(mainRoleBean);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (getView() != null) {
                            // UNKNOWN_CODE maps to the generic network-error string; any other
                            // code shows msg unchanged.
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
                            // Loading stays visible until this completion callback runs.
                            getView().dismissLoading();
                        }
                    }
                }));
    }
}
