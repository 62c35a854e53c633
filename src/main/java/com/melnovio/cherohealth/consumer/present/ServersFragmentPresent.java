/*
 * Presenter for the services screen: it deletes an order, fetches one page of package details for
 * a service type, and fetches orders by status, handing each result to the attached
 * ServersFragmentView. Each method builds an ApiService from ApiRetrofitClient and passes the
 * request, with an ApiSubscriber wrapping an ApiCallBack, to addIOSubscription from BasePresent.
 * All three callbacks follow one pattern: show loading on start, pass data on success, show a
 * message on failure, and dismiss loading on completion. Every callback checks getView() for null
 * first, so a response that arrives with no view attached is dropped silently.
 */
package com.melnovio.cherohealth.consumer.present;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.api.ApiCallBack;
import com.melnovio.cherohealth.consumer.api.ApiRetrofitClient;
import com.melnovio.cherohealth.consumer.api.ApiService;
import com.melnovio.cherohealth.consumer.api.ApiSubscriber;
import com.melnovio.cherohealth.consumer.api.ApiSubscriberJson;
import com.melnovio.cherohealth.consumer.base.BasePresent;
import com.melnovio.cherohealth.consumer.bean.OrderBean;
import com.melnovio.cherohealth.consumer.bean.PurchasePackgeDetailBean;
import com.melnovio.cherohealth.consumer.intefaceview.ServersFragmentView;

import java.util.List;

public class ServersFragmentPresent extends BasePresent<ServersFragmentView> {

    /**
     * Deletes one order; the response body is ignored, and success only notifies the view through
     * orderDelete().
     */
    public void orderDelete(String orderId, String userId) {
        addIOSubscription(ApiRetrofitClient.builderRetrofit().create(ApiService.class)
                .orderDelete(orderId, userId), new ApiSubscriber<>(new ApiCallBack() {
            @Override
            public void onStart() {
                super.onStart();
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            public void onSuccess(Object o) {
                if (getView() != null) {
                    getView().orderDelete();
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (getView() != null) {
                    // Only UNKNOWN_CODE is mapped to the generic network-error string; any other
                    // code shows the message text that came with the failure.
                    if (code == ApiSubscriber.UNKNOWN_CODE) {
                        getView().showMessage(R.string.alert_net_error);
                    } else {
                        getView().showMessage(message);
                    }
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                if (getView() != null) {
                    getView().dismissLoading();
                }
            }
        }));
    }

    /**
     * Requests one page of package details; -1 in page, size or service_type acts as a "not set"
     * marker.
     */
    public void getPageMealType(String userId, int page, int size, int service_type) {
        // If any of the three is -1, nothing is requested, so the view gets no loading indicator
        // and no callback at all.
        if (page != -1 && -1 != size && -1 != service_type) {
            addIOSubscription(ApiRetrofitClient.builderRetrofit().create(ApiService.class)
                    .getPageMealTypeList(userId, page, size, service_type), new ApiSubscriber<>(new ApiCallBack<List<PurchasePackgeDetailBean>>() {
                @Override
                public void onStart() {
                    super.onStart();
                    if (getView() != null) {
                        getView().showLoading();
                    }
                }

                @Override
                public void onSuccess(List<PurchasePackgeDetailBean> purchasePackgeDetailBeans) {
                    if (getView() != null) {
                        getView().getPageDataSuccess(purchasePackgeDetailBeans);
                    }
                }

                @Override
                public void onFailure(int code, String message) {
                    if (getView() != null) {
                        if (code == ApiSubscriberJson.UNKNOWN_CODE) {
                            getView().showMessage(R.string.alert_net_error);
                        } else {
                            getView().showMessage(message);
                        }
                    }
                }

                @Override
                public void onCompleted() {
                    if (getView() != null) {
                        getView().dismissLoading();
                    }
                }
            }));
        }
    }

    /**
     * Fetches a user's orders filtered by status; the status string is sent as given.
     */
    public void getOrderList(String userId, String status) {
        addIOSubscription(ApiRetrofitClient.builderRetrofit().create(ApiService.class).getOrderList(userId, status),
                new ApiSubscriber<List<OrderBean>>(new ApiCallBack<List<OrderBean>>() {
            @Override
            public void onStart() {
                super.onStart();
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            public void onSuccess(List<OrderBean> orderBeans) {
                if (getView() != null) {
                    // The status captured from the call is handed back with the list, so a view
                    // that requests several statuses can tell which list a response belongs to.
                    getView().getOrderList(orderBeans, status);
                }
            }

            @Override
            public void onFailure(int code, String message) {
                if (getView() != null) {
                    if (code == ApiSubscriber.UNKNOWN_CODE) {
                        getView().showMessage(R.string.alert_net_error);
                    } else {
                        getView().showMessage(message);
                    }
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                if (getView() != null) {
                    getView().dismissLoading();
                }
            }
        }));

    }
}
