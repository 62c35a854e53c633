/*
 * Presenter that fetches the current community user for CurrentCommunityUserView. It shows a
 * loading indicator from onStart until onCompleted and hands the returned bean to
 * CurrentCommunityUserSuccess.
 */
package com.melnovio.cherohealth.consumer.present;

import com.melnovio.cherohealth.consumer.api.ApiCallBack;
import com.melnovio.cherohealth.consumer.api.ApiRetrofitClient;
import com.melnovio.cherohealth.consumer.api.ApiService;
import com.melnovio.cherohealth.consumer.api.ApiSubscriber;
import com.melnovio.cherohealth.consumer.base.BasePresent;
import com.melnovio.cherohealth.consumer.intefaceview.CurrentCommunityUserView;
import com.valrovio.commonlib.model.CurrentCommunityUserBean;

public class CurrentCommunityPresenter extends BasePresent<CurrentCommunityUserView> {

    /**
     * token is final and is passed unchecked to ApiService.getCurrentCommunityUser on the default
     * client.
     */
    public void getCurrentCommunityUser(final String token) {
        ApiService apiService = ApiRetrofitClient.builderRetrofit().create(ApiService.class);
        addIOSubscription(apiService.getCurrentCommunityUser(token), new ApiSubscriber<CurrentCommunityUserBean>(new ApiCallBack<CurrentCommunityUserBean>() {
            @Override
            public void onStart() {
                super.onStart();
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            public void onSuccess(CurrentCommunityUserBean currentCommunityUserBean) {
                if (getView() != null) {
                    getView().CurrentCommunityUserSuccess(currentCommunityUserBean);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                // Unlike the other presenters here, this handler makes no UNKNOWN_CODE check, so
                // every failure shows the message passed in, whatever its code.
                if (getView() != null) {
                    getView().showMessage(message);
                }
            }

            @Override
            public void onCompleted() {
                // super.onCompleted() runs before the view is touched, so any base handling in
                // ApiCallBack happens before dismissLoading.
                super.onCompleted();
                if (getView() != null) {
                    getView().dismissLoading();
                }
            }
        }));
    }
}
