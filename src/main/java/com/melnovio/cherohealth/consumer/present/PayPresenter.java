/*
 * Starts payment requests for an order and hands the server's payment result to the attached
 * PayView. Two public entry points, pay and payNew, branch on paymode to a WeChat or Alipay
 * request, and payNew also sends a package ID and a product ID. Each request creates an ApiService
 * through builderRetrofit and is registered with addIOSubscription from BasePresent. Its callback
 * shows loading on start, forwards the bean on success, shows a message on failure and dismisses
 * loading on completion. Every callback re-checks getView() before touching the view, since no
 * view may be attached when the response arrives.
 */
package com.melnovio.cherohealth.consumer.present;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.api.ApiCallBack;
import com.melnovio.cherohealth.consumer.api.ApiRetrofitClient;
import com.melnovio.cherohealth.consumer.api.ApiService;
import com.melnovio.cherohealth.consumer.api.ApiSubscriber;
import com.melnovio.cherohealth.consumer.api.ApiSubscriberJson;
import com.melnovio.cherohealth.consumer.base.BasePresent;
import com.melnovio.cherohealth.consumer.bean.ALiPayBean;
import com.melnovio.cherohealth.consumer.bean.WXPayBean;
import com.melnovio.cherohealth.consumer.intefaceview.PayView;

public class PayPresenter extends BasePresent<PayView> {
    public PayPresenter() {
    }

    /**
     * @param paymode 1: 支付宝  0: 微信
     */
    public void pay(String userId, String id, int paymode) {
        // paymode 1 selects Alipay and 0 selects WeChat; any other value starts no request and
        // leaves the view untouched, so no loading indicator appears either.
        if (1 == paymode) {
            aliPay(userId, id);
        } else if (paymode == 0) {
            wxPay(userId, id);
        }
    }

    private void wxPay(String userId, String orderId) {
        // The literal 0 passed to wxPayNew is the same value as the paymode that routed the call
        // here.
        addIOSubscription(ApiRetrofitClient.builderRetrofit()
                        .create(ApiService.class)
                        .wxPayNew(userId, orderId, 0),
                new ApiSubscriber<>(new ApiCallBack<WXPayBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        if (getView() != null) getView().showLoading();
                    }

                    @Override
                    public void onSuccess(WXPayBean json) {
                        // This presenter does nothing more with the WXPayBean than hand it
                        // unchanged to getWXPay.
                        if (getView() != null) getView().getWXPay(json);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if (getView() == null) return;
                        // A failure code equal to ApiSubscriberJson.UNKNOWN_CODE shows the generic
                        // alert_net_error string resource; any other code shows the message text
                        // supplied with the failure as is.
                        if (code == ApiSubscriberJson.UNKNOWN_CODE) {
                            getView().showMessage(R.string.alert_net_error);
                        } else {
                            getView().showMessage(message);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Only this callback dismisses the loading indicator shown in onStart;
                        // onSuccess and onFailure leave it visible.
                        if (getView() != null) getView().dismissLoading();
                    }
                }));
    }

    private void aliPay(String userId, String orderId) {
        // Same flow as wxPay, but the literal 1 matches the Alipay paymode and the result is an
        // ALiPayBean passed to getAliPay.
        addIOSubscription(ApiRetrofitClient.builderRetrofit()
                        .create(ApiService.class)
                        .aliPayNew(userId, orderId, 1),
                new ApiSubscriber<>(new ApiCallBack<ALiPayBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        if (getView() != null) getView().showLoading();
                    }

                    @Override
                    public void onSuccess(ALiPayBean json) {
                        if (getView() != null) getView().getAliPay(json);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if (getView() == null) return;
                        if (code == ApiSubscriberJson.UNKNOWN_CODE) {
                            getView().showMessage(R.string.alert_net_error);
                        } else {
                            getView().showMessage(message);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (getView() != null) getView().dismissLoading();
                    }
                }));
    }


    /**
     * 付款新增
     *
     * @param userId    用户ID
     * @param orderId   订单ID
     * @param id        套餐ID
     * @param paymode   pay 模式（1: 支付宝  0: 微信）
     * @param productId 产品ID
     */
    public void payNew(String userId, String orderId, int id, int paymode, int productId) {
        // Same paymode rule as pay(): 1 routes to Alipay, 0 to WeChat, anything else is ignored;
        // id is forwarded as the packageId argument.
        if (1 == paymode) {
            aliPayNew(userId, orderId, id, productId);
        } else if (paymode == 0) {
            wxPayNew(userId, orderId, id, productId);
        }

    }

    /**
     * 微信新增
     */
   private void wxPayNew(String userId, String orderId, int packageId, int productId) {
       // Uses the five-argument wxPayNew overload, which places the fixed WeChat code 0 between
       // packageId and productId; the callback handling is identical to wxPay.
       addIOSubscription(ApiRetrofitClient.builderRetrofit()
                       .create(ApiService.class)
                       .wxPayNew(userId, orderId, packageId, 0, productId),
               new ApiSubscriber<>(new ApiCallBack<WXPayBean>() {
                   @Override
                   public void onStart() {
                       super.onStart();
                       if (getView() != null) getView().showLoading();
                   }

                   @Override
                   public void onSuccess(WXPayBean json) {
                       if (getView() != null) getView().getWXPay(json);
                   }

                   @Override
                   public void onFailure(int code, String message) {
                       // With no view attached the failure is dropped without any message.
                       if (getView() == null) return;
                       if (code == ApiSubscriberJson.UNKNOWN_CODE) {
                           getView().showMessage(R.string.alert_net_error);
                       } else {
                           getView().showMessage(message);
                       }
                   }

                   @Override
                   public void onCompleted() {
                       if (getView() != null) getView().dismissLoading();
                   }
               }));
   }

    /**
     * 支付宝新增
     */
    private void aliPayNew(String userId, String orderId, int packageId, int productId) {
        // Five-argument aliPayNew with the fixed Alipay code 1 between packageId and productId;
        // the callbacks match aliPay and end in getAliPay or a message.
        addIOSubscription(ApiRetrofitClient.builderRetrofit()
                        .create(ApiService.class)
                        .aliPayNew(userId, orderId, packageId, 1, productId),
                new ApiSubscriber<>(new ApiCallBack<ALiPayBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        if (getView() != null) getView().showLoading();
                    }

                    @Override
                    public void onSuccess(ALiPayBean json) {
                        if (getView() != null) getView().getAliPay(json);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if (getView() == null) return;
                        if (code == ApiSubscriberJson.UNKNOWN_CODE) {
                            getView().showMessage(R.string.alert_net_error);
                        } else {
                            getView().showMessage(message);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (getView() != null) getView().dismissLoading();
                    }
                }));
    }


}
