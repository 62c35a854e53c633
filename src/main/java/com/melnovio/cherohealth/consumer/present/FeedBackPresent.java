/*
 * Submits user feedback through ApiService.saveFeedback and reflects the request on a
 * FeedbackView. It shows a loading indicator on start, calls saveFeedback on success, shows an
 * error message on failure and dismisses the indicator on completion. Each callback skips the view
 * when none is attached.
 */
package com.melnovio.cherohealth.consumer.present;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.api.ApiCallBack;
import com.melnovio.cherohealth.consumer.api.ApiRetrofitClient;
import com.melnovio.cherohealth.consumer.api.ApiService;
import com.melnovio.cherohealth.consumer.api.ApiSubscriber;
import com.melnovio.cherohealth.consumer.api.ApiSubscriberJson;
import com.melnovio.cherohealth.consumer.base.BasePresent;
import com.melnovio.cherohealth.consumer.intefaceview.FeedbackView;

public class FeedBackPresent extends BasePresent<FeedbackView>{
    /**
     * 意见反馈
     */
    public void saveFeedback(String token,String content,int contactType,int type,String userId){

        addIOSubscription(ApiRetrofitClient.builderRetrofit().create(ApiService.class).saveFeedback(token,content,contactType,type,userId),new ApiSubscriber<Object>(
                new ApiCallBack<Object>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        if(getView() != null) {
                            getView().showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(Object model) {
                        {
                            if(getView() != null) {
                                getView().saveFeedback();
                            }
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if(getView() != null) {
                            // ApiSubscriberJson.UNKNOWN_CODE selects the localized network-error
                            // string resource; any other code shows the server's msg text as is.
                            if(code == ApiSubscriberJson.UNKNOWN_CODE) {
                                getView().showMessage(R.string.alert_net_error);
                            }else {
                                getView().showMessage(msg);
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                        {
                            if(getView() != null) {
                                // Loading is dismissed here, once completion is signalled, not in
                                // onSuccess or onFailure.
                                getView().dismissLoading();
                            }
                        }
                    }
                }));
    }
}
