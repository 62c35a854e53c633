/*
 * Presenter that loads the list of communities for a token and hands it to the attached view, with
 * a loading indicator shown around the request. Only the failure callback checks for a null view.
 * The start, completion and success callbacks call the view directly, so the view must stay
 * attached until the request finishes.
 */
package com.altelio.cherohealth.monitor.present;

import com.altelio.cherohealth.monitor.api.ApiCallBack;
import com.altelio.cherohealth.monitor.api.ApiManager;
import com.altelio.cherohealth.monitor.api.ApiService;
import com.altelio.cherohealth.monitor.api.ApiSubscriber;
import com.altelio.cherohealth.monitor.base.BasePresenter;
import com.altelio.cherohealth.monitor.interfaceView.CommunityView;
import com.altelio.cherohealth.monitor.model.CommunityBean;

import java.util.List;

public class CommunityPresent extends BasePresenter<CommunityView> {


    /**
     * Fetches the community list with token and passes it to the view. Loading is shown while the
     * request runs.
     */
    public void getCommunityinfo(String token){
        addIODisposable(ApiManager.builderRetrofit().create(ApiService.class).getCommunityInfo(token), new ApiSubscriber<>(mContext, new ApiCallBack<List<CommunityBean>>() {
            @Override
            public void onStart() {
                super.onStart();
                getView().showLoading();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                getView().dismissLoading();
            }

            @Override
            public void onSuccess(List<CommunityBean> result) {
                getView().CommunityInfo(result);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (null != getView()){
                    getView().showMessage(msg);
                }
            }
        }));

    }


}
