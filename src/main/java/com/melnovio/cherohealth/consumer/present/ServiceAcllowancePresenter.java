/*
 * Loads a user's service allowances and the service goods they can buy, reports a paid recharge,
 * and offers static helpers that summarize an allowance list for display. The three requests
 * follow the shared loading, success, failure and completion callback pattern and report to
 * ServiceAcllowanceView, and the view's rechargeService() is called after a recharge attempt and
 * after a failed goods fetch. The static helpers are pure functions over a
 * List<ServiceAcllowance>: total remaining count, earliest end time, day formatting, and the
 * remaining count due on that earliest day.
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
import com.melnovio.cherohealth.consumer.bean.ServiceAcllowance;
import com.melnovio.cherohealth.consumer.bean.ServiceCommodity;
import com.melnovio.cherohealth.consumer.intefaceview.ServiceAcllowanceView;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class ServiceAcllowancePresenter extends BasePresent<ServiceAcllowanceView> {

    public void getServiceAcllowanceList(String userId, String status) {
        addIOSubscription(ApiRetrofitClient.builderRetrofit().create(ApiService.class).getServiceAcllowanceList(userId),
                new ApiSubscriber<>(new ApiCallBack<List<ServiceAcllowance>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        if (getView() != null) {
                            getView().showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(List<ServiceAcllowance> serviceAcllowances) {
                        if (getView() != null) {
                            getView().getServiceAcllowance(serviceAcllowances);
                        }
                    }

                    // Unlike the other requests in this class, this failure path always shows the
                    // message text, with no network-error substitution for UNKNOWN_CODE.
                    @Override
                    public void onFailure(int code, String message) {
                        if (getView() != null) {
                            getView().showMessage(message);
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

    public void getServiceList(String userId) {
        addIOSubscription(ApiRetrofitClient.builderRetrofit().create(ApiService.class).getServiceGoodsList(userId),
                new ApiSubscriber<List<ServiceCommodity>>(new ApiCallBack<List<ServiceCommodity>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        if (getView() != null) {
                            getView().showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(List<ServiceCommodity> serviceCommodities) {
                        if (getView() != null) {
                            getView().getServiceList(serviceCommodities);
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
                            // This runs after the message whenever the goods list fails to load,
                            // so the view's rechargeService() callback fires on this failure as
                            // well as after a successful recharge.
                            getView().rechargeService();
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

    /**
     * Reports a paid recharge by serviceInfoId and payment serial; it uses ApiInstanceSubscriber
     * with a ResponseBean, so onSuccess shows that bean's message before calling rechargeService()
     * on the view.
     */
    public void rechargeService(String userId, String serviceInfoId, String orderPaySn) {
        addIOSubscription(ApiRetrofitClient.builderRetrofit().create(ApiService.class).rechargeService(userId, serviceInfoId, orderPaySn),
                new ApiInstanceSubscriber<>(new ApiCallBack<ResponseBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        if (getView() != null) {
                            getView().showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(ResponseBean responseBean) {
                        if (getView() != null) {
                            getView().showMessage(responseBean.getMessage());
                            getView().rechargeService();
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if (getView() != null) {
                            getView().showMessage(message);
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
    /**
     * Sums getRemainCount() over all allowances into an int; a null or empty list gives 0.
     * Example: remaining counts of 3, 5 and 2 give 10.
     */
    public static int getAllAcllowance(List<ServiceAcllowance> data) {
        int remind = 0;
        if (data == null || data.size() == 0) {
            return remind;
        }
        for (ServiceAcllowance serviceBean : data) {
            remind += serviceBean.getRemainCount();
        }
        return remind;
    }
    /**
     * 最近要过期的时间
     */
    public static long getMinServieAcllowance(List<ServiceAcllowance> data) {
        // -1 is returned for a null or empty list, so callers must check for it before treating
        // the result as a time.
        long minTime = -1;
        if (data == null || data.size() == 0) {
            return minTime;
        }
        // Starts from the first entry's end time and keeps any smaller one. Example: end times
        // 500, 200 and 300 give 200; on ties the earlier value is kept.
        minTime = data.get(0).getEndTime();
        for (ServiceAcllowance serviceBean : data) {
            if (minTime > serviceBean.getEndTime()) {
                minTime = serviceBean.getEndTime();
            }
        }
        return minTime;
    }
    public static String long2string(long day) {
        // The pattern keeps only the year, month and day, and a new formatter is made on each
        // call. The long is autoboxed, and DateFormat.format(Object) treats a Number as epoch
        // milliseconds, so the default time zone decides which calendar day a timestamp falls on.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
        return simpleDateFormat.format(day);
    }
    /**
     * 获得到下次截至日期的总数
     */
    public static int getRecentlyService(List<ServiceAcllowance> data) {
        int remind = 0;
        if (data == null || data.size() == 0) {
            return remind;
        }
        // Entries are matched by their formatted day rather than by exact time, so allowances
        // ending at any time on the same calendar day as the earliest one are counted together.
        // Example: end times of 10:00 and 18:00 on one day with counts 2 and 3, plus one on the
        // next day with count 4, give 5.
        String date = long2string(getMinServieAcllowance(data));
        for (ServiceAcllowance serviceBean : data) {
            if (date.equals(long2string(serviceBean.getEndTime()))) {
                remind += serviceBean.getRemainCount();
            }
        }
        return remind;
    }
}
