/*
 * Fetches the four parts of the temperature report (long or short, header or lower half) and hands
 * each result to the attached CheckTheReportView. Each public method follows the same path. It
 * rejects an empty userInfoId with a toast, builds a parameter map, creates a Retrofit ApiService
 * and calls one endpoint, then registers an ApiSubscriber through addIOSubscription. The callback
 * shows loading on start, passes the list or null to the matching view method, and hides loading
 * on completion. Every view call is guarded by a null check on getView(), so a result that arrives
 * with no view attached is dropped.
 */
package com.melnovio.cherohealth.consumer.present;

import android.text.TextUtils;
import android.widget.Toast;

import com.melnovio.cherohealth.consumer.api.ApiCallBack;
import com.melnovio.cherohealth.consumer.api.ApiRetrofitClient;
import com.melnovio.cherohealth.consumer.api.ApiService;
import com.melnovio.cherohealth.consumer.api.ApiSubscriber;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.base.BasePresent;
import com.melnovio.cherohealth.consumer.bean.CheckTheReportBean;
import com.melnovio.cherohealth.consumer.bean.ReportDetailBean;
import com.melnovio.cherohealth.consumer.bean.ResponseBean;
import com.melnovio.cherohealth.consumer.intefaceview.CheckTheReportView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class CheckTheReportPresent extends BasePresent<CheckTheReportView> {

    //获取体温长报告头部
    public void getLongReportFirstTime(String beginTime, String userInfoId) {
        // Only userInfoId is validated, and beginTime goes into the map as is, even when it is
        // null or empty. With an empty id the method shows a toast on the application context and
        // sends no request, so the view gets no callback at all.
        if (TextUtils.isEmpty(userInfoId)) {
            Toast.makeText(MyApplication.mApplication, "当前角色id为空", Toast.LENGTH_SHORT).show();
            return;
        } else {
            //请求参数
            Map<String, String> map = new HashMap<>();
            map.put("userInfoId", userInfoId);
            map.put("date", beginTime);
            // The type value "1" selects the long report header from getReportList;
            // getShortReportFirstTime sends "0" to the same endpoint.
            map.put("type", "1");


            // A new Retrofit client and service are built on every call, and nothing is cached
            // between requests.
            Observable<ResponseBean<List<ReportDetailBean>>> observable = ApiRetrofitClient
                    .builderRetrofit("http://203.0.113.10:7080/")
                    .create(ApiService.class)
                    .getReportList(map);

            // The request is registered through the inherited addIOSubscription. Each callback
            // below acts only when a view is attached.
            addIOSubscription(observable, new ApiSubscriber<List<CheckTheReportBean>>(new ApiCallBack<List<CheckTheReportBean>>() {
                @Override
                public void onStart() {
                    super.onStart();
                    // Loading is shown here and hidden only in onCompleted, so the two calls must
                    // stay paired.
                    if (null != getView()) {
                        getView().showLoading();
                    }
                }

                @Override
                public void onSuccess(List<CheckTheReportBean> model) {
                    if (null != getView()) {
                        getView().getLongReportFirstTime(model);
                    }
                }

                // On failure the code and message are discarded and the view receives null, so the
                // view's getLongReportFirstTime must handle a null list as the error case.
                @Override
                public void onFailure(int code, String msg) {
                    if (null != getView()) {
                        getView().getLongReportFirstTime(null);
                    }
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    if (null != getView()) {
                        getView().dismissLoading();
                    }
                }
            }));
        }
    }

    //获取体温短报告头部
    public void getShortReportFirstTime(String beginTime, String userInfoId) {


        // Uses the same empty-id guard as the other three methods: it shows a toast and returns
        // without any request or view callback.
        if (TextUtils.isEmpty(userInfoId)) {
            Toast.makeText(MyApplication.mApplication, "当前角色id为空", Toast.LENGTH_SHORT).show();
            return;
        } else {
            //请求参数
            Map<String, String> map = new HashMap<>();
            map.put("userInfoId", userInfoId);
            map.put("date", beginTime);
            // Same request as the long header except for type "0"; the rest of the flow matches
            // getLongReportFirstTime.
            map.put("type", "0");


            Observable<ResponseBean<List<ReportDetailBean>>> observable = ApiRetrofitClient
                    .builderRetrofit("http://203.0.113.10:7080/")
                    .create(ApiService.class)
                    .getReportList(map);

            addIOSubscription(observable, new ApiSubscriber<List<CheckTheReportBean>>(new ApiCallBack<List<CheckTheReportBean>>() {
                @Override
                public void onStart() {
                    super.onStart();
                    if (null != getView()) {
                        getView().showLoading();
                    }
                }

                @Override
                public void onSuccess(List<CheckTheReportBean> model) {
                    if (null != getView()) {
                        getView().getShortReportFirstTime(model);
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    if (null != getView()) {
                        getView().getShortReportFirstTime(null);
                    }
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    if (null != getView()) {
                        getView().dismissLoading();
                    }
                }
            }));
        }
    }


    /**
     * 获取长报告下半部分*/
    public void getLongReportSecondTime(String beginTime, String userInfoId) {

        // For the lower half of the long report, the map carries only userInfoId and date, with no
        // type key. Long versus short is chosen by calling getLongReportDetail rather than
        // getShortReportDetail.
        if (TextUtils.isEmpty(userInfoId)) {
            Toast.makeText(MyApplication.mApplication, "当前角色id为空", Toast.LENGTH_SHORT).show();
            return;
        } else {
            //请求参数
            Map<String, String> map = new HashMap<>();
            map.put("userInfoId", userInfoId);
            map.put("date", beginTime);

            Observable<ResponseBean<List<ReportDetailBean>>> observable = ApiRetrofitClient
                    .builderRetrofit("http://203.0.113.10:7080/")
                    .create(ApiService.class)
                    .getLongReportDetail(map);

            // Results reach the view as a List<ReportDetailBean> through getLongReportSecondTime,
            // and a failure passes null instead.
            addIOSubscription(observable, new ApiSubscriber<List<ReportDetailBean>>(new ApiCallBack<List<ReportDetailBean>>() {
                @Override
                public void onStart() {
                    super.onStart();
                    if (null != getView()) {
                        getView().showLoading();
                    }
                }

                @Override
                public void onSuccess(List<ReportDetailBean> model) {
                    if (null != getView()) {
                        getView().getLongReportSecondTime(model);
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    if (null != getView()) {
                        getView().getLongReportSecondTime(null);
                    }
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                    if (null != getView()) {
                        getView().dismissLoading();
                    }
                }
            }));
        }
    }

    /**
     * 获取短报告下半部分*/
    public void getShortReportSecondTime(String beginTime, String userInfoId) {

        // Works like getLongReportSecondTime, but calls getShortReportDetail and reports to
        // getShortReportSecondTime. An empty userInfoId again stops it with a toast.
        if (TextUtils.isEmpty(userInfoId)) {
            Toast.makeText(MyApplication.mApplication, "当前角色id为空", Toast.LENGTH_SHORT).show();
            return;
        } else {
            //请求参数
            Map<String, String> map = new HashMap<>();
            map.put("userInfoId", userInfoId);
            map.put("date", beginTime);

            Observable<ResponseBean<List<ReportDetailBean>>> observable = ApiRetrofitClient
                    .builderRetrofit("http://203.0.113.10:7080/")
                    .create(ApiService.class)
                    .getShortReportDetail(map);

            addIOSubscription(observable, new ApiSubscriber<List<ReportDetailBean>>(new ApiCallBack<List<ReportDetailBean>>() {
                @Override
                public void onStart() {
                    super.onStart();
                    if (null != getView()) {
                        getView().showLoading();
                    }
                }

                @Override
                public void onSuccess(List<ReportDetailBean> model) {
                    if (null != getView()) {
                        getView().getShortReportSecondTime(model);
                    }
                }

                // As in the other methods, code and msg go unused, and the view must treat null as
                // the failure signal.
                @Override
                public void onFailure(int code, String msg) {
                    if (null != getView()) {
                        getView().getShortReportSecondTime(null);
                    }
                }

                // dismissLoading here pairs with showLoading in onStart.
                @Override
                public void onCompleted() {
                    super.onCompleted();
                    if (null != getView()) {
                        getView().dismissLoading();
                    }
                }
            }));
        }
    }
}
