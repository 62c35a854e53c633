/*
 * Asks the server for the latest app version and relays each stage to the attached
 * ChAppUpdateView. It shows loading on start, passes the response bean on success and the error
 * text on failure, and on completion hides loading and sends result code 1.
 */
package com.melnovio.cherohealth.consumer.upgrade;

import com.melnovio.cherohealth.consumer.api.ApiCallBack;
import com.melnovio.cherohealth.consumer.api.ApiInstanceSubscriber;
import com.melnovio.cherohealth.consumer.api.ApiRetrofitClient;
import com.melnovio.cherohealth.consumer.api.ApiService;
import com.melnovio.cherohealth.consumer.base.BasePresent;
import com.melnovio.cherohealth.consumer.bean.AppUpdateInfoBean;
import com.melnovio.cherohealth.consumer.common.Constants;

public class ChAppUpdatePresent extends BasePresent<ChAppUpdateView> {

    public void getLatestVersion(String uuid,final String version,final String code){
        // The request goes to Constants.BASE_URL_ONLINE with the device uuid, version and code,
        // and is registered through addIOSubscription.
        addIOSubscription(ApiRetrofitClient.buildSingleRetrofit(Constants.BASE_URL_ONLINE)
                .create(ApiService.class).getAppLatestVersion(uuid,version,code),new ApiInstanceSubscriber<>(new ApiCallBack<AppUpdateInfoBean>() {

            @Override
            public void onStart() {
                super.onStart();
                // The view can be detached before a callback runs, so each callback checks for it
                // first.
                if (null != getView()){
                    getView().showLoading();
                }
            }

            @Override
            public void onSuccess(AppUpdateInfoBean model) {
                if (null!=getView()){
                     getView().onUpdateInfo(model);
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                if (null!=getView()){
                    getView().showMessage(errMsg);
                }
            }

            @Override
            public void onCompleted() {
                if (null!=getView()){
                    getView().dismissLoading();
                    // 1 is the only result code sent from here.
                    getView().getResult(1);
                }
            }
        }));
    }


}
