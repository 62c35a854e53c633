/*
 * Handles the order flow for an OrderView: listing orders by status, loading one order's detail,
 * and cancelling, deleting and submitting orders. Each method builds an ApiService from
 * builderRetrofit, wraps an anonymous ApiCallBack in an ApiSubscriber and passes the request and
 * subscriber to addIOSubscription. Every method except the list request shows a loader in onStart
 * and hides it in onCompleted, calling the base callback first. Failures compare the code with
 * ApiSubscriber.UNKNOWN_CODE to choose between the network-error string and msg.
 */
package com.melnovio.cherohealth.consumer.present;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.api.ApiCallBack;
import com.melnovio.cherohealth.consumer.api.ApiRetrofitClient;
import com.melnovio.cherohealth.consumer.api.ApiService;
import com.melnovio.cherohealth.consumer.api.ApiSubscriber;
import com.melnovio.cherohealth.consumer.base.BasePresent;
import com.melnovio.cherohealth.consumer.bean.OrderBean;
import com.melnovio.cherohealth.consumer.bean.OrderDetailBean;
import com.melnovio.cherohealth.consumer.bean.OrderSubmitBean;
import com.melnovio.cherohealth.consumer.intefaceview.OrderView;

import java.util.List;

public class OrderPresenter extends BasePresent<OrderView> {
    /**
     * The onStart and onCompleted overrides here only call the base versions, so order lists load
     * without a loader.
     */
    public void getOrderList(String userId, String status){
        ApiService apiService = ApiRetrofitClient.builderRetrofit().create(ApiService.class);
        ApiSubscriber<List<OrderBean>> subscriber = new ApiSubscriber<>(new ApiCallBack<List<OrderBean>>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onSuccess(List<OrderBean> list) {
                if(getView()!=null){
                    // The status that filtered the request is passed back together with the list,
                    // so the view can tell which status the result belongs to.
                    getView().getOrderList(list, status);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if(getView()!=null){
                    // Here UNKNOWN_CODE is read from ApiSubscriber instead of ApiSubscriberJson as
                    // in the other presenters; a match shows alert_net_error, and anything else
                    // shows msg.
                    if(code == ApiSubscriber.UNKNOWN_CODE)
                        getView().showMessage(R.string.alert_net_error);
                    else
                        getView().showMessage(msg);

                }

            }
        });
        addIOSubscription(apiService.getOrderList(userId, status), subscriber);
    }

    /**
     * Loads the detail for orderId and forwards the bean to getOrderDetail unchanged, with the
     * loader covering the request.
     */
    public void getOrderDetail(String id, String orderId){
        ApiService apiService = ApiRetrofitClient.builderRetrofit().create(ApiService.class);
        ApiSubscriber<OrderDetailBean> subscriber = new ApiSubscriber<>(new ApiCallBack<OrderDetailBean>() {
            @Override
            public void onStart() {
                super.onStart();
                if(getView()!=null)
                    getView().showLoading();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                if(getView()!=null)
                    getView().dismissLoading();
            }

            @Override
            public void onSuccess(OrderDetailBean detailBean) {
                if(getView()!=null){
                    getView().getOrderDetail(detailBean);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if(getView()!=null){
                    if(code == ApiSubscriber.UNKNOWN_CODE)
                        getView().showMessage(R.string.alert_net_error);
                    else
                        getView().showMessage(msg);

                }
            }
        });
        addIOSubscription(apiService.getOrderDetail(id, orderId), subscriber);
    }

    /**
     * With the raw ApiCallBack the payload is an Object whose value is ignored, so only
     * orderCancel() is signalled. The arguments come as orderId then userId, the reverse of
     * getOrderList, and go to the ApiService method named orderCancle.
     */
    public void orderCancel(String orderId, String userId){
        ApiService apiService = ApiRetrofitClient.builderRetrofit().create(ApiService.class);
        ApiSubscriber<Object> subscriber = new ApiSubscriber<>(new ApiCallBack() {
            @Override
            public void onStart() {
                super.onStart();
                if(getView()!=null)
                    getView().showLoading();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                if(getView()!=null)
                    getView().dismissLoading();
            }

            @Override
            public void onSuccess(Object o) {
                if(getView()!=null){
                    getView().orderCancel();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if(getView()!=null){
                    if(code == ApiSubscriber.UNKNOWN_CODE)
                        getView().showMessage(R.string.alert_net_error);
                    else
                        getView().showMessage(msg);

                }
            }
        });
        addIOSubscription(apiService.orderCancle(orderId, userId), subscriber);
    }

    /**
     * Has the same shape as orderCancel: the payload is ignored and the view only gets
     * orderDelete().
     */
    public void orderDelete(String orderId, String userId){
        ApiService apiService = ApiRetrofitClient.builderRetrofit().create(ApiService.class);
        ApiSubscriber<Object> subscriber = new ApiSubscriber<>(new ApiCallBack() {
            @Override
            public void onStart() {
                super.onStart();
                if(getView()!=null)
                    getView().showLoading();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                if(getView()!=null)
                    getView().dismissLoading();
            }

            @Override
            public void onSuccess(Object o) {
                if(getView()!=null){
                    getView().orderDelete();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if(getView()!=null){
                    if(code == ApiSubscriber.UNKNOWN_CODE)
                        getView().showMessage(R.string.alert_net_error);
                    else
                        getView().showMessage(msg);

                }
            }
        });
        addIOSubscription(apiService.orderDelete(orderId, userId), subscriber);
    }

    /**
     * pTp and quantity go to doSubmit as plain ints with no range check here, so a zero or
     * negative quantity reaches the request exactly as passed.
     */
    public void orderSubmit(String uId, String pId, int pTp, int quantity){
        ApiService apiService = ApiRetrofitClient.builderRetrofit().create(ApiService.class);
        ApiSubscriber<OrderSubmitBean> orderSubmitBeanApiSubscriber = new ApiSubscriber<>(new ApiCallBack<OrderSubmitBean>() {
            @Override
            public void onSuccess(OrderSubmitBean orderSubmitBean) {
                if(getView()!=null){
                    // From the whole response, only the order record id is forwarded to the view's
                    // doSubmit.
                    getView().doSubmit(orderSubmitBean.getOrderRecordId());
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                if(getView()!=null){
                    getView().showLoading();
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                if(getView()!=null){
                    getView().dismissLoading();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if(getView()!=null){
                    if(code == ApiSubscriber.UNKNOWN_CODE)
                        getView().showMessage(R.string.alert_net_error);
                    else
                        getView().showMessage(msg);

                }
            }
        });
        addIOSubscription(apiService.doSubmit(uId, pId, pTp, quantity), orderSubmitBeanApiSubscriber);
    }
}
