/*
 * Presenter that fetches the current community user for a token and forwards either the result or
 * the server's error message to the attached view. The request goes through the shared Retrofit
 * service and is registered with addIODisposable. Each callback first checks that a view is still
 * attached, so a response that arrives after detaching is dropped.
 */
package com.altelio.cherohealth.monitor.present;

import com.altelio.cherohealth.monitor.api.ApiCallBack;
import com.altelio.cherohealth.monitor.api.ApiManager;
import com.altelio.cherohealth.monitor.api.ApiService;
import com.altelio.cherohealth.monitor.api.ApiSubscriber;
import com.altelio.cherohealth.monitor.base.BasePresenter;
import com.altelio.cherohealth.monitor.interfaceView.CurrentCommunityUserView;
import com.valrovio.commonlib.model.CurrentCommunityUserBean;

public class CurrentCommunityUser extends BasePresenter<CurrentCommunityUserView> {
    /**
     * Requests the current community user with token and shows loading while it runs. On
     * success the view gets the bean; on failure it is shown the server message.
     */
    public void getCurrentCommunityUser(String token){

        addIODisposable(ApiManager.builderRetrofit().create(ApiService.class).getCurrentCommunityUser(token), new ApiSubscriber<>(mContext, new ApiCallBack<CurrentCommunityUserBean>() {
            @Override
            public void onStart() {
                super.onStart();
                if(null != getView()){
                    getView().showLoading();
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                if (null != getView()){
                    getView().dismissLoading();
                }
            }

            @Override
            public void onSuccess(CurrentCommunityUserBean result) {
                // The bean is forwarded as received; nothing here checks its contents.
                if (null != getView()){
                    getView().CurrentCommunityUserSuccess(result);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // The failure code is ignored: only msg is shown. RecordPresent, by contrast, maps
                // an unknown code to a network error text.
                if (null != getView()){
                    getView().showMessage(msg);
                }
            }
        }));
    }
}
