/*
 * Builds JSON request bodies and sends create, update and label-list calls for ECG and temperature
 * medication records, then passes each result to a MedicationRecordsView. Each method builds a
 * Retrofit ApiService against Constants.BASE_URL_REPORT, hands the call to addIOSubscription from
 * BasePresent, and wraps its callback in ApiInstanceSubscriber. The create and label-list calls
 * show loading in onStart and hide it in onCompleted, while the two update calls only log in those
 * hooks, so the view gets no loading indicator for updates. A response status of 0 counts as
 * success; any other status, or a failure, is reported to the user as a message.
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
import com.melnovio.cherohealth.consumer.common.Constants;
import com.melnovio.cherohealth.consumer.intefaceview.MedicationRecordsView;
import com.melnovio.cherohealth.consumer.result.CreateMedicationSuccess;
import com.melnovio.cherohealth.consumer.result.GetMedicationLabelSuccess;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter for medication records and their label lists. All calls go to
 * Constants.BASE_URL_REPORT. Callbacks may run after the view has gone, so every view call is
 * guarded by a getView() null check.
 */
public class MedicationRecordsPresent extends BasePresent<MedicationRecordsView> {
    /**
     * Log tag used only by the debug logging in the two update methods.
     */
    private static final String TAG = "ContentValues";

    /**
     * Posts a new medication record on the ECG side through createEcgRecords; the JSON keys type,
     * name, dosage, time, label and userInfoId map one-to-one to the parameters, with the two ints
     * written as JSON numbers and the strings as JSON strings.
     */
    public void createMedicationEcgRecords(String token, int type,String name,String dosage,String time,int label, String userInfoId){
        JSONObject jsonObject = new JSONObject();
        // JSONObject.put throws only for a null key or a non-finite number, which these literal
        // keys and int or String values cannot produce; a null String value removes that key from
        // the body instead of throwing.
        try {
            jsonObject.put("type",type);
            jsonObject.put("name",name);
            jsonObject.put("dosage",dosage);
            jsonObject.put("time",time);
            jsonObject.put("label",label);
            jsonObject.put("userInfoId",userInfoId);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The object is serialized once into a UTF-8 JSON body, so a call with type 1 and label 2
        // sends "type":1 and "label":2 as numbers, not strings.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

        // A fresh Retrofit client and ApiService proxy are built on every call, and the token
        // travels as its own argument next to the body.
        addIOSubscription(ApiRetrofitClient.builderRetrofit(Constants.BASE_URL_REPORT).create(ApiService.class).createEcgRecords(token,requestBody), new ApiInstanceSubscriber<>(new ApiCallBack<CreateMedicationSuccess>() {

            @Override
            public void onStart() {
                // The base callback's start handling runs before the loading indicator appears.
                super.onStart();
                if (getView() != null){
                    getView().showLoading();
                }
            }

            @Override
            public void onSuccess(CreateMedicationSuccess result) {
                if (getView() != null){
                    // Status 0 is the only success value: the view gets the event_record_success
                    // text and then addRecordSuccess; for example, status 1 shows
                    // event_record_error and skips addRecordSuccess.
                    if (result.getStatus() == 0){
                        getView().showMessage(MyApplication.getInstance().getString(R.string.event_record_success));
                        getView().addRecordSuccess();
                    }else {
                        getView().showMessage(MyApplication.getInstance().getString(R.string.event_record_error));
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failures ignore code and msg and show the same fixed error text as a non-zero
                // status, so the user cannot tell a server rejection from a network failure.
                if (getView() != null){
                    getView().showMessage(MyApplication.getInstance().getString(R.string.event_record_error));
                }
            }

            @Override
            public void onCompleted() {
                // Loading is hidden only here, so onSuccess and onFailure leave the indicator to
                // this hook.
                if (getView() != null){
                    getView().dismissLoading();
                }
            }
        }));

    }

    /**
     * Same request shape and callbacks as createMedicationEcgRecords, but sent through
     * createTempRecords for the temperature side.
     */
    public void createMedicationTempRecords(String token, int type,String name,String dosage,String time,int label, String userInfoId){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type",type);
            jsonObject.put("name",name);
            jsonObject.put("dosage",dosage);
            jsonObject.put("time",time);
            jsonObject.put("label",label);
            jsonObject.put("userInfoId",userInfoId);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

        // Only the ApiService method differs from the ECG variant; the success and error strings
        // and the addRecordSuccess callback are shared.
        addIOSubscription(ApiRetrofitClient.builderRetrofit(Constants.BASE_URL_REPORT).create(ApiService.class).createTempRecords(token,requestBody), new ApiInstanceSubscriber<>(new ApiCallBack<CreateMedicationSuccess>() {

            @Override
            public void onStart() {
                super.onStart();
                if (getView() != null){
                    getView().showLoading();
                }
            }

            @Override
            public void onSuccess(CreateMedicationSuccess result) {
                if (getView() != null){
                    if (result.getStatus() == 0){
                        getView().showMessage(MyApplication.getInstance().getString(R.string.event_record_success));
                        getView().addRecordSuccess();
                    }else {
                        getView().showMessage(MyApplication.getInstance().getString(R.string.event_record_error));
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getView() != null){
                    getView().showMessage(MyApplication.getInstance().getString(R.string.event_record_error));
                }
            }

            @Override
            public void onCompleted() {
                if (getView() != null){
                    getView().dismissLoading();
                }
            }
        }));

    }

    /**
     * Fetches the ECG label list for userInfoId; unlike the create calls, error text here comes
     * from the server or the failure rather than fixed strings.
     */
    public void getEcgLabelList(String token, String userInfoId) {
        addIOSubscription(ApiRetrofitClient.builderRetrofit(Constants.BASE_URL_REPORT).create(ApiService.class).getEcgLabelList(token,userInfoId), new ApiInstanceSubscriber<>(new ApiCallBack<GetMedicationLabelSuccess>() {

            @Override
            public void onStart() {
                super.onStart();
                if (getView() != null){
                    getView().showLoading();
                }
            }

            @Override
            public void onSuccess(GetMedicationLabelSuccess result) {
                if (getView() != null){
                    // Status 0 passes result.getContent() to showLabelList; any other status shows
                    // the server's own message as it is.
                    if (result.getStatus() == 0){
                        getView().showLabelList(result.getContent());
                    }else {
                        getView().showMessage(result.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getView() != null){
                    // ApiSubscriberJson.UNKNOWN_CODE shows the localized network-error resource;
                    // any other code shows msg from the failure.
                    if (code == ApiSubscriberJson.UNKNOWN_CODE){
                        getView().showMessage(R.string.alert_net_error);
                    }else {
                        getView().showMessage(msg);
                    }
                }
            }

            @Override
            public void onCompleted() {
                if (getView() != null){
                    getView().dismissLoading();
                }
            }
        }));
    }

    /**
     * Mirror of getEcgLabelList that uses getTempLabelList; the view handling is the same, and
     * both end in showLabelList.
     */
    public void getTempLabelList(String token,String userInfoId) {
        addIOSubscription(ApiRetrofitClient.builderRetrofit(Constants.BASE_URL_REPORT).create(ApiService.class).getTempLabelList(token,userInfoId), new ApiInstanceSubscriber<>(new ApiCallBack<GetMedicationLabelSuccess>() {

            @Override
            public void onStart() {
                super.onStart();
                if (getView() != null){
                    getView().showLoading();
                }
            }

            @Override
            public void onSuccess(GetMedicationLabelSuccess result) {
                if (getView() != null){
                    if (result.getStatus() == 0){
                        getView().showLabelList(result.getContent());
                    }else {
                        getView().showMessage(result.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (getView() != null){
                    if (code == ApiSubscriberJson.UNKNOWN_CODE){
                        getView().showMessage(R.string.alert_net_error);
                    }else {
                        getView().showMessage(msg);
                    }
                }
            }

            @Override
            public void onCompleted() {
                if (getView() != null){
                    getView().dismissLoading();
                }
            }
        }));
    }

    /**
     * Returns true and shows msg when obj is null or exactly empty, and false otherwise, so a
     * string of spaces counts as filled. It calls getView() with no null check, so it needs an
     * attached view.
     */
    public boolean StringNull(String obj, String msg) {
        if (obj == null || obj.equals("")) {
            getView().showMessage(msg);
            return true;
        }
        return false;
    }

    // Updates an existing temperature medication record
    public void putTempMedicationRecord(String token, String id,int type, String name,String dosage, String time,int label) {
        // The body carries id to select the record and has no userInfoId, unlike the create calls.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("type", type);
            jsonObject.put("name", name);
            jsonObject.put("dosage", dosage);
            jsonObject.put("time", time);
            jsonObject.put("label", label);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // Sent through putTempRecord; the response uses the same CreateMedicationSuccess type as
        // the create calls.
        addIOSubscription(ApiRetrofitClient.builderRetrofit(Constants.BASE_URL_REPORT).create(ApiService.class).putTempRecord(token, requestBody), new ApiInstanceSubscriber<>(new ApiCallBack<CreateMedicationSuccess>() {
            @Override
            public void onStart() {
                super.onStart();
                // Only logs, so the view is not told that the request has started.
                Log.d(TAG, "onStart: \u8bf7\u6c42\u5f00\u59cb");
            }

            @Override
            public void onSuccess(CreateMedicationSuccess result) {
                // putRecordSuccess is called only when the status is 0; any other status shows
                // the fixed change_failed string.
                if (getView() != null){
                    if (result.getStatus() == 0){
                        getView().putRecordSuccess();
                    }else {
                        getView().showMessage(MyApplication.getInstance().getString(R.string.change_failed));
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Code and msg reach only the debug log; the user sees the fixed change_failed
                // text.
                Log.d(TAG, "onFailure: code = " + code + "  msg = " + msg);
                if (getView() != null){
                    getView().showMessage(MyApplication.getInstance().getString(R.string.change_failed));
                }
            }

            @Override
            public void onCompleted() {
                // No dismissLoading here, since onStart never showed loading.
                Log.d(TAG, "onCompleted: \u8bf7\u6c42\u7ed3\u675f");
            }
        }));
    }

    // Updates an existing ECG medication record
    public void putEcgMedicationRecord(String token, String id,int type, String name,String dosage, String time,int label) {
        // Same body and result handling as putTempMedicationRecord; only the ApiService endpoint
        // differs, and success reaches the view through putRecordSuccess.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("type", type);
            jsonObject.put("name", name);
            jsonObject.put("dosage", dosage);
            jsonObject.put("time", time);
            jsonObject.put("label", label);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // Sent through putEcgRecordsList; a non-zero status and a failure both end in the
        // change_failed message.
        addIOSubscription(ApiRetrofitClient.builderRetrofit(Constants.BASE_URL_REPORT).create(ApiService.class).putEcgRecordsList(token, requestBody), new ApiInstanceSubscriber<>(new ApiCallBack<CreateMedicationSuccess>() {
            @Override
            public void onStart() {
                super.onStart();
                Log.d(TAG, "onStart: \u8bf7\u6c42\u5f00\u59cb");
            }

            @Override
            public void onSuccess(CreateMedicationSuccess result) {
                if (getView() != null){
                    if (result.getStatus() == 0){
                        getView().putRecordSuccess();
                    }else {
                        getView().showMessage(MyApplication.getInstance().getString(R.string.change_failed));
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // The same debug logging as the temperature update; the failure code does not
                // change what the user sees.
                Log.d(TAG, "onFailure: code = " + code + "  msg = " + msg);
                if (getView() != null){
                    getView().showMessage(MyApplication.getInstance().getString(R.string.change_failed));
                }
            }

            @Override
            public void onCompleted() {
                Log.d(TAG, "onCompleted: \u8bf7\u6c42\u7ed3\u675f");
            }
        }));
    }
}
