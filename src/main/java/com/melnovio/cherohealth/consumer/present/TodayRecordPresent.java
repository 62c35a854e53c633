/*
 * Loads ECG, temperature and event records for a time range from the report service, deletes
 * single ECG or event records, and formats the current date. All list loads share one callback
 * shape: onStart shows loading, onSuccess checks the response status, onFailure reports an error,
 * and onCompleted dismisses loading. Each result goes to the view through notifyChangeDate.
 * Deletes send a JSON body containing only the id and report the outcome with a success or error
 * string resource. Every view access is guarded by a null check on getView().
 */
package com.melnovio.cherohealth.consumer.present;

import android.util.Log;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.api.ApiCallBack;
import com.melnovio.cherohealth.consumer.api.ApiInstanceSubscriber;
import com.melnovio.cherohealth.consumer.api.ApiRetrofitClient;
import com.melnovio.cherohealth.consumer.api.ApiService;
import com.melnovio.cherohealth.consumer.api.ApiSubscriberJson;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.base.BasePresent;
import com.melnovio.cherohealth.consumer.bean.EventRecord;
import com.melnovio.cherohealth.consumer.common.Constants;
import com.melnovio.cherohealth.consumer.intefaceview.TodayRecordsView;
import com.melnovio.cherohealth.consumer.result.CreateMedicationSuccess;
import com.melnovio.cherohealth.consumer.result.GetEventSuccess;
import com.melnovio.cherohealth.consumer.result.GetMedicationLabelSuccess;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import static android.content.ContentValues.TAG;

public class TodayRecordPresent extends BasePresent<TodayRecordsView> {

    //获取ECG记录列表
    public void getMedicationEcgRecords(String token, String startTime, String endTime) {

        // Queries ECG records between startTime and endTime, authorised by token.
        addIOSubscription(ApiRetrofitClient.builderRetrofit(Constants.BASE_URL_REPORT).create(ApiService.class)
                .getEcgRecordsList(token, startTime, endTime), new ApiInstanceSubscriber<>(new ApiCallBack<GetMedicationLabelSuccess>() {

            @Override
            public void onStart() {
                super.onStart();
                // The loading indicator is shown as the subscription starts and is hidden again in
                // onCompleted.
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            public void onSuccess(GetMedicationLabelSuccess bean) {
                if (getView() != null) {
                    // A transport success can still carry an application error: only status 0
                    // passes the content to the view, and any other status shows the response's
                    // message.
                    if (bean.getStatus() == 0) {
                        getView().notifyChangeDate(bean.getContent());
                    } else {
                        getView().showMessage(bean.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getView() != null) {
                    // UNKNOWN_CODE shows the generic network-error resource. Every other failure
                    // shows msg.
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
        }));
    }

    //获得测温记录列表
    public void getMedicationTempRecords(String token, String startTime, String endTime) {

        // Has the same flow as the ECG query, but calls getTempRecordsList.
        addIOSubscription(ApiRetrofitClient.builderRetrofit(Constants.BASE_URL_REPORT).create(ApiService.class)
                .getTempRecordsList(token, startTime, endTime), new ApiInstanceSubscriber<>(new ApiCallBack<GetMedicationLabelSuccess>() {

            @Override
            public void onStart() {
                super.onStart();
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            public void onSuccess(GetMedicationLabelSuccess bean) {
                if (getView() != null) {
                    if (bean.getStatus() == 0) {
                        getView().notifyChangeDate(bean.getContent());
                    } else {
                        getView().showMessage(bean.getMessage());
                    }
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

    //获得测温记录列表
    public void getMedicationTempRecords(String token, String startTime, String endTime, String endTimeLast) {
        // This overload sends endTimeLast, not endTime, as the end of the range. Results go
        // through the same notifyChangeDate path as the three-argument version.
        addIOSubscription(ApiRetrofitClient.builderRetrofit(Constants.BASE_URL_REPORT).create(ApiService.class)
                .getTempRecordsList(token, startTime, endTimeLast), new ApiInstanceSubscriber<>(new ApiCallBack<GetMedicationLabelSuccess>() {

            @Override
            public void onStart() {
                super.onStart();
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            public void onSuccess(GetMedicationLabelSuccess bean) {
                if (getView() != null) {
                    if (bean.getStatus() == 0) {
                        getView().notifyChangeDate(bean.getContent());
                    } else {
                        getView().showMessage(bean.getMessage());
                    }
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

    //获得事件获取ECG记录列表
    public void getEventEcgRecords(String header, String startTime, String endTime) {
        // Event records arrive as GetEventSuccess but use the same status-0 check and the same
        // notifyChangeDate target as the record lists.
        addIOSubscription(ApiRetrofitClient.builderRetrofit(Constants.BASE_URL_REPORT).create(ApiService.class)
                .getEcgEventRecordsList(header, startTime, endTime), new ApiInstanceSubscriber<>(new ApiCallBack<GetEventSuccess>() {

            @Override
            public void onStart() {
                super.onStart();
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            public void onSuccess(GetEventSuccess bean) {
                if (getView() != null) {
                    if (bean.getStatus() == 0) {
                        getView().notifyChangeDate(bean.getContent());
                    } else {
                        getView().showMessage(bean.getMessage());
                    }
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
     * 删除Ecg用药记录
     *
     * @param id     记录的ID
     * @param type   未使用
     */
    public void deleteEcgRecords(String header, String id, String type) {
        // Builds a body of the form {"id": "<id>"}. With org.json, putting a null id removes the
        // key, so the body becomes "{}".
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);

        } catch (JSONException e) {
            // A JSONException is only printed, and the request is still sent with whatever the
            // object holds at that point.
            e.printStackTrace();
        }
        // The body is sent as UTF-8 JSON text, not as form fields.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());

        addIOSubscription(ApiRetrofitClient.builderRetrofit(Constants.BASE_URL_REPORT).create(ApiService.class)
                .deleteEcgMedicationRecords(header, requestBody), new ApiInstanceSubscriber<>(new ApiCallBack<CreateMedicationSuccess>() {

            @Override
            public void onStart() {
                super.onStart();
                Log.d(TAG, "onStart: 请求开始");
            }

            @Override
            public void onSuccess(CreateMedicationSuccess success) {
                // After a successful delete, the view is told to show the success text and is then
                // given the response content through notifyDelete.
                if (getView() != null) {
                    getView().showMessage(MyApplication.getInstance().getString(R.string.delete_success));
                    getView().notifyDelete(success.getContent());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getView() != null) {
                    // Every failure shows the same delete_error text, whatever the code or server
                    // message.
                    getView().showMessage(MyApplication.getInstance().getString(R.string.delete_error));
                }
            }

            @Override
            public void onCompleted() {
                Log.d(TAG, "onCompleted: 请求结束");
            }
        }));

    }

    /**
     * Works like deleteEcgRecords but calls deleteEventRecords. On success it only shows
     * delete_success, with no notifyDelete call.
     */
    public void deleteEventRecords(String header, String id, String type) {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());

        addIOSubscription(ApiRetrofitClient.builderRetrofit(Constants.BASE_URL_REPORT).create(ApiService.class)
                .deleteEventRecords(header, requestBody), new ApiInstanceSubscriber<>(new ApiCallBack<EventRecord>() {

            @Override
            public void onStart() {
                super.onStart();
                Log.d(TAG, "onStart: 请求开始");
            }

            @Override
            public void onSuccess(EventRecord success) {
                if (getView() != null) {
                    getView().showMessage(MyApplication.getInstance().getString(R.string.delete_success));
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getView() != null) {
                    getView().showMessage(MyApplication.getInstance().getString(R.string.delete_error));
                }
            }

            @Override
            public void onCompleted() {
                Log.d(TAG, "onCompleted: 请求结束");
            }

        }));

    }


    /**
     * Formats the current time with the given SimpleDateFormat pattern, using the default locale
     * and time zone. For example, "yyyy-MM-dd" yields a ten-character date string.
     */
    public String getDate(String pattern) {
        Date date = null;
        SimpleDateFormat sdf = null;
        String nullPattern = "null";
        // The literal pattern "null" is treated as a sentinel: it is returned unchanged and no
        // formatting happens.
        if (!pattern.equals(nullPattern)) {
            date = new Date();
            // An invalid pattern makes SimpleDateFormat throw IllegalArgumentException here.
            sdf = new SimpleDateFormat(pattern);
            return sdf.format(date);
        }
        return nullPattern;
    }
}
