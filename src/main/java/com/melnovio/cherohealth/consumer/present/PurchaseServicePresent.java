/*
 * Loads the purchasable service packages for a user and pages through the details of one package
 * and product for a PurchaseServiceView. getMealtype fetches the type list with the loading
 * indicator shown. getPageMealType fetches one page of details without it and returns that page
 * together with an index supplied by the caller.
 */
package com.melnovio.cherohealth.consumer.present;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.api.ApiCallBack;
import com.melnovio.cherohealth.consumer.api.ApiRetrofitClient;
import com.melnovio.cherohealth.consumer.api.ApiService;
import com.melnovio.cherohealth.consumer.api.ApiSubscriber;
import com.melnovio.cherohealth.consumer.api.ApiSubscriberJson;
import com.melnovio.cherohealth.consumer.base.BasePresent;
import com.melnovio.cherohealth.consumer.bean.MealTypeBean;
import com.melnovio.cherohealth.consumer.bean.PurchasePackgeDetailBean;
import com.melnovio.cherohealth.consumer.intefaceview.PurchaseServiceView;

import java.util.List;

/**
 * 功能：购买服务presenter
 **/
public class PurchaseServicePresent extends BasePresent<PurchaseServiceView> {


    public void getMealtype(String userId) {
        addIOSubscription(ApiRetrofitClient.builderRetrofit()
                .create(ApiService.class)
                .getMealtypeList(userId), new ApiSubscriber<>(new ApiCallBack<List<MealTypeBean>>() {
            @Override
            public void onStart() {
                super.onStart();
                if (getView() != null) getView().showLoading();
            }

            @Override
            public void onSuccess(List<MealTypeBean> list) {
                if (getView() == null) return;
                // A null or empty list is not forwarded, so the view gets no callback at all for
                // an empty result and keeps whatever it already shows.
                if (null != list && list.size() > 0) {
                    getView().getMealTypeList(list);
                }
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


    public void getPageMealType(String userId, int packageId, int productId, int pageNum, int index) {
        // A value of -1 in packageId, productId or pageNum makes the method return before any
        // request, so for example a call with productId -1 produces no network call and no view
        // callback.
        if (packageId == -1 || -1 == productId || -1 == pageNum) {
            return;
        }
        addIOSubscription(ApiRetrofitClient.builderRetrofit()
                .create(ApiService.class)
                .getPageMealTypeList(userId, packageId, productId, pageNum), new ApiSubscriber<>(new ApiCallBack<List<PurchasePackgeDetailBean>>() {
            // Unlike getMealtype, neither onStart nor onCompleted touches the loading indicator,
            // so page loads run without one.
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(List<PurchasePackgeDetailBean> list) {
                if (getView() == null) return;
                // index is never sent to the server; it is captured by the callback and passed
                // back unchanged alongside the list, and no null or empty check is made here,
                // unlike getMealtype.
                getView().getPageDataSuccess(list, index);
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
            }
        }));
    }


}
