/*
 * Fetches health records for one user role and routes each result to a RecordView. The results are
 * temperature or ECG report values, a CYSignBean, a single day's pregnancy record, the records
 * within a time range, and a temperature list. getData is the one request aimed at
 * Constants.BASE_URL_REPORT and the one that picks its endpoint from a type code; the others use
 * the default builderRetrofit. Every request shows loading on start and hides it on completion.
 * Most turn failures into a message, with UNKNOWN_CODE mapped to alert_net_error, while getData
 * reports failure by passing null data to the view.
 */
package com.melnovio.cherohealth.consumer.present;

import android.text.TextUtils;
import android.widget.Toast;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.api.ApiCallBack;
import com.melnovio.cherohealth.consumer.api.ApiRetrofitClient;
import com.melnovio.cherohealth.consumer.api.ApiService;
import com.melnovio.cherohealth.consumer.api.ApiSubscriber;
import com.melnovio.cherohealth.consumer.api.ApiSubscriberJson;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.base.BasePresent;
import com.melnovio.cherohealth.consumer.bean.CYSignBean;
import com.melnovio.cherohealth.consumer.bean.PregnantRecordBean;
import com.melnovio.cherohealth.consumer.bean.ResponseBean;
import com.melnovio.cherohealth.consumer.bean.TemperatureBean;
import com.melnovio.cherohealth.consumer.common.Constants;
import com.melnovio.cherohealth.consumer.intefaceview.RecordView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class RecordPresenter extends BasePresent<RecordView> {

    public void getData(final int type, String userId, String data) {
        // A null or empty userId stops the method before any request: a short toast is shown
        // through the application context, and neither loading nor showData happens.
        if (TextUtils.isEmpty(userId)) {
            Toast.makeText(MyApplication.mApplication, "当前角色id为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // The report endpoints take a single map of parameters; userId is sent under the key
        // userInfoId and the data argument under the key date.
        Map<String, String> map = new HashMap<>();
        map.put("userInfoId", userId);
        map.put("date", data);
        Observable<ResponseBean<List<Integer>>> observable = null;
        // type selects the report: 1 requests body temperature and 2 requests ECG, both against
        // the report base URL and both yielding a list of integers.
        switch (type) {
            case 1://体温
                observable = ApiRetrofitClient.builderRetrofit(Constants.BASE_URL_REPORT)
                        .create(ApiService.class).getReport_BodyTemperature(map);
                break;
            case 2://心电
                observable = ApiRetrofitClient.builderRetrofit(Constants.BASE_URL_REPORT)
                        .create(ApiService.class).getReport_Ecg(map);
                break;
            default:
                break;
        }

        addIOSubscription(observable,
                new ApiSubscriber<>(new ApiCallBack<List<Integer>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        if (getView() != null) getView().showLoading();
                    }

                    @Override
                    public void onSuccess(List<Integer> json) {
                        // type is captured by the callback and sent back with the values, so a
                        // single showData method serves both report kinds.
                        if (getView() != null)
                            getView().showData(json, type);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // A failure shows no message and passes null as the data with the same
                        // type, so showData must accept a null list; the code and message are
                        // ignored.
                        if (getView() != null)
                            getView().showData(null, type);
                    }

                    @Override
                    public void onCompleted() {
                        // Unlike the other callbacks in this class, this one calls the base
                        // onCompleted before dismissing loading.
                        super.onCompleted();
                        if (getView() != null) getView().dismissLoading();
                    }
                }));
    }

    public void getCYSign(String userInfoId, String sign) {
        // Sends userInfoId and sign to getCYSign over the default base URL and hands the resulting
        // CYSignBean to the view's getSign.
        addIOSubscription(ApiRetrofitClient.builderRetrofit().create(ApiService.class).getCYSign(userInfoId, sign), new ApiSubscriber<>(new ApiCallBack<CYSignBean>() {

            @Override
            public void onStart() {
                super.onStart();
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            public void onSuccess(CYSignBean cySignBean) {
                if (getView() != null) {
                    getView().getSign(cySignBean);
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
                if (getView() != null) {
                    getView().dismissLoading();
                }
            }
        }));
    }


    public void getRecordByDate(String userId, String date, long time) {
        // Both the date string and the long time value are sent for this lookup, and the single
        // PregnantRecordBean that comes back goes to the view's getRecordByDate.
        addIOSubscription(ApiRetrofitClient.builderRetrofit().create(ApiService.class)
                        .getRecordByDate(userId, date, time),
                new ApiSubscriber<>(new ApiCallBack<PregnantRecordBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        if (getView() != null) getView().showLoading();
                    }

                    @Override
                    public void onSuccess(PregnantRecordBean json) {
                        if (getView() != null) getView().getRecordByDate(json);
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

    public void findRecordDate(String userInfoId, String date, long dateTime, long endDateTime) {
        // Asks findAllByDateBetweenAndUserInfoId for the records between dateTime and endDateTime,
        // also sending the date string; the list goes to getListRecordByDate without a null or
        // empty check.
        addIOSubscription(ApiRetrofitClient.builderRetrofit().create(ApiService.class)
                        .findAllByDateBetweenAndUserInfoId(userInfoId, date, dateTime, endDateTime),
                new ApiSubscriber<>(new ApiCallBack<List<PregnantRecordBean>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        if (getView() != null) getView().showLoading();
                    }

                    @Override
                    public void onSuccess(List<PregnantRecordBean> json) {
                        if (getView() != null) {
                            getView().getListRecordByDate(json);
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


    public void getTemperatureListByUserInfoId(String userInfoId, String date) {
        // Requests the temperature list for a role and a date and passes it to getListTemp as
        // received; failures follow the same UNKNOWN_CODE mapping as the other methods here.
        addIOSubscription(ApiRetrofitClient.builderRetrofit().create(ApiService.class)
                        .getTemperatureListByUserInfoId(userInfoId, date),
                new ApiSubscriber<>(new ApiCallBack<List<TemperatureBean>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        if (getView() != null) getView().showLoading();
                    }

                    @Override
                    public void onSuccess(List<TemperatureBean> json) {
                        if (getView() != null) getView().getListTemp(json);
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
