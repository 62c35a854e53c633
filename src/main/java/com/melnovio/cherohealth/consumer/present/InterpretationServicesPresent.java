/*
 * Loads the purchasable interpretation service goods for an account and submits a recharge for a
 * chosen good. Each request shows loading in onStart and hides it in onCompleted. Results and
 * errors go to InterpretationServicesView. The view's rechargeService hook is called both after a
 * failed list load and after a successful recharge, so the view can refresh in either case.
 */
package com.melnovio.cherohealth.consumer.present;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.api.ApiCallBack;
import com.melnovio.cherohealth.consumer.api.ApiInstanceSubscriber;
import com.melnovio.cherohealth.consumer.api.ApiRetrofitClient;
import com.melnovio.cherohealth.consumer.api.ApiService;
import com.melnovio.cherohealth.consumer.api.ApiSubscriber;
import com.melnovio.cherohealth.consumer.api.ApiSubscriberJson;
import com.melnovio.cherohealth.consumer.base.BasePresent;
import com.melnovio.cherohealth.consumer.bean.ResponseBean;
import com.melnovio.cherohealth.consumer.bean.ServiceCommodity;
import com.melnovio.cherohealth.consumer.intefaceview.InterpretationServicesView;

import java.util.List;

public class InterpretationServicesPresent extends BasePresent<InterpretationServicesView> {

    /*****服务列表*******/
    public void getServiceList(String accountId){
        // Sends accountId to the default base URL and passes the returned goods list to the view's
        // getServiceList.
        addIOSubscription(ApiRetrofitClient.builderRetrofit()
                .create(ApiService.class)
                .getServiceGoodsList(accountId),
                new ApiSubscriber<List<ServiceCommodity>>(new ApiCallBack<List<ServiceCommodity>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        if (getView() != null) {
                            getView().showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(List<ServiceCommodity> result) {

                        if (getView() != null) {
                            getView().getServiceList(result);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {

                        if (getView() != null) {
                            if (code == ApiSubscriberJson.UNKNOWN_CODE) {
                                getView().showMessage(R.string.alert_net_error);
                            } else {
                                getView().showMessage(msg);
                            }
                            // After the error message is shown, the view's rechargeService hook is
                            // also called, so a failed list load leads to the same view step as a
                            // completed recharge.
                            getView().rechargeService();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (getView() != null) {
                            getView().dismissLoading();
                        }
                    }
                })
        );

    };

    /*****充值服务*******/
    public void rechargeService(String accountId,String goodsId,String payType) {
        // accountId, goodsId and payType are passed through unchanged. The result is read as a
        // ResponseBean, so its status and message can be checked.
        addIOSubscription(ApiRetrofitClient.builderRetrofit()
                        .create(ApiService.class)
                        .rechargeService(accountId,goodsId,payType),
                new ApiInstanceSubscriber<ResponseBean>(new ApiCallBack<ResponseBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        if (getView() != null) {
                            getView().showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(ResponseBean result) {

                        if (getView() != null) {
                            // The server message is shown for every response, whatever its status.
                            getView().showMessage(result.getMessage());
                            // Only a status of 0 counts as a completed recharge and triggers the
                            // view's rechargeService. For example, a status of 1 shows the message
                            // and stops there.
                            if(result.getStatus() == 0)
                                getView().rechargeService();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {

                        if (getView() != null) {
                            // UNKNOWN_CODE shows the generic network-error string, and any other
                            // code shows the server message.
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
                            getView().dismissLoading();
                        }
                    }
                })
        );
    };

}
