/*
 * Drives the event-record screen: each request method builds a call to the report service at
 * Constants.BASE_URL_REPORT, hands it to addIOSubscription from BasePresent with a subscriber
 * wrapping a callback, and routes the reply to the attached EventRecordsView. Fetching sorts the
 * returned list before display. Update, delete and create turn EventRecord fields into a JSON
 * request body, choosing medication or symptom fields by incidentType. The view must be attached,
 * because the callbacks call getView() without a check. getDate is a separate helper that formats
 * the current time.
 */
package com.melnovio.cherohealth.consumer.present;

import android.util.Log;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.api.ApiCallBack;
import com.melnovio.cherohealth.consumer.api.ApiInstanceSubscriber;
import com.melnovio.cherohealth.consumer.api.ApiRetrofitClient;
import com.melnovio.cherohealth.consumer.api.ApiService;
import com.melnovio.cherohealth.consumer.api.ApiSubscriber;
import com.melnovio.cherohealth.consumer.api.ApiSubscriberJson;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.base.BasePresent;
import com.melnovio.cherohealth.consumer.bean.EventRecord;
import com.melnovio.cherohealth.consumer.bean.EventRecordOrder;
import com.melnovio.cherohealth.consumer.common.Constants;
import com.melnovio.cherohealth.consumer.intefaceview.EventRecordsView;
import com.melnovio.cherohealth.consumer.result.CreateMedicationSuccess;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventRecordsPresent extends BasePresent<EventRecordsView> {
    /**
     * Requests one user's records within a time window. Both bounds are sent as decimal strings,
     * so startTime 1500 becomes "1500", and id is sent under the key userInfoId.
     */
    public void getEventRecords(String token,long startTime,long endTime,String id){
        Map<String,String> params = new HashMap<>();
        params.put("startTime",""+startTime);
        params.put("endTime",""+endTime);
        params.put("userInfoId",id);
        addIOSubscription(ApiRetrofitClient.builderRetrofit(Constants.BASE_URL_REPORT).create(ApiService.class).getEventRecordsList(token,params),new ApiSubscriber<List<EventRecord>>(
                new ApiCallBack<List<EventRecord>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        Log.d("ContentValues", "onStart: 请求开始");
                    }

                    @Override
                    public void onSuccess(List<EventRecord> model) {
                        // Sorts the received list in place with EventRecordOrder, so the view gets
                        // it in that order rather than in the order it arrived.
                        Collections.sort(model, new EventRecordOrder());
                        getView().getRecord(model);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        Log.d("ContentValues", "onFailure: code = " + code + "  msg = " + msg);
                        // Appends the server message to the localized request-error text, so an
                        // empty msg shows only the prefix.
                        getView().showMessage(MyApplication.getInstance().getString(R.string.request_error)+msg);
                    }

                    @Override
                    public void onCompleted() {
                        Log.d("ContentValues", "onCompleted: 请求结束");

                    }
                }));
    }

    /**
     * Sends the edited record as a JSON body through putEcgEventRecord. The id identifies the
     * record, and userInfoId comes from the caller, not from the record.
     */
    public void updateEventRecords(String token,EventRecord record,String userInfoId){
        JSONObject obj = new JSONObject();
        try {
            obj.put("id",record.id);
            obj.put("userInfoId",userInfoId);
            obj.put("incidentType",record.incidentType);
            obj.put("incidentTime",record.incidentTime);
            // incidentType 0 marks a medication entry and sends only the three medication fields.
            // Any other value, for example 1, sends symptom, movement and duration instead, so the
            // other kind's fields are left out of the body.
            if(record.incidentType == 0){
                obj.put("medicationsName",record.medicationsName);
                obj.put("medicationsDosage",record.medicationsDosage);
                obj.put("medicationsDosageUnits",record.medicationsDosageUnits);
            }else {
                obj.put("symptom",record.symptom);
                obj.put("movement",record.movement);
                obj.put("duration",record.duration);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),obj.toString());
        addIOSubscription(ApiRetrofitClient.builderRetrofit(Constants.BASE_URL_REPORT).create(ApiService.class).putEcgEventRecord(token,body), new ApiInstanceSubscriber<CreateMedicationSuccess>(new ApiCallBack<CreateMedicationSuccess>() {
            @Override
            public void onStart() {
                super.onStart();
                Log.d("ContentValues", "onStart: 请求开始");
            }

            @Override
            public void onSuccess(CreateMedicationSuccess model) {
                getView().putRecord();
            }

            @Override
            public void onFailure(int code, String msg) {
                Log.d("ContentValues", "onFailure: code = " + code + "  msg = " + msg);
                // The server message is only logged, and the user sees the generic change-failed
                // text.
                getView().showMessage(MyApplication.getInstance().getString(R.string.change_failed));
            }

            @Override
            public void onCompleted() {
                // Reports result code 1 to the view from the completion callback, not from
                // onSuccess or onFailure.
                getView().getResult(1);
                Log.d("ContentValues", "onCompleted: 请求结束");

            }
        }));

    }

    /**
     * Deletion sends only id and incidentType. The EventRecord parsed from the reply, not the
     * argument object, is what gets passed to deleteRecord.
     */
    public void deleteEventRecords(String token,EventRecord record){
        JSONObject obj = new JSONObject();
        try {
            obj.put("id",record.id);
            obj.put("incidentType",record.incidentType);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),obj.toString());
        addIOSubscription(ApiRetrofitClient.builderRetrofit(Constants.BASE_URL_REPORT).create(ApiService.class).deleteEventRecords(token,body), new ApiInstanceSubscriber<EventRecord>(new ApiCallBack<EventRecord>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(EventRecord model) {
                getView().showMessage(MyApplication.getInstance().getString(R.string.delete_success));
                getView().deleteRecord(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                getView().showMessage(MyApplication.getInstance().getString(R.string.delete_error));
            }

            @Override
            public void onCompleted() {
                Log.d("ContentValues", "onCompleted: 请求结束");
            }
        }));
    }

    /**
     * Creates several records in one request. Each element of mList becomes one JSON object in an
     * array, with the caller's userInfoId on every one, and an empty list sends "[]". No id is
     * sent, unlike in update.
     */
    public void createEventEcgRecords(String token,List<EventRecord> mList, String userInfoId){
        JSONArray objArray = new JSONArray();
        for(EventRecord record:mList){
            JSONObject obj = new JSONObject();
            try {
                if(record.incidentType == 0){
                    obj.put("medicationsDosage",record.medicationsDosage);
                    obj.put("medicationsDosageUnits",record.medicationsDosageUnits);
                    obj.put("medicationsName",record.medicationsName);
                }else {
                    obj.put("symptom",record.symptom);
                    obj.put("movement",record.movement);
                    obj.put("duration",record.duration);
                }
                // These three keys are added after the type-specific branch, so every object
                // carries them whichever kind it is.
                obj.put("userInfoId",userInfoId);
                obj.put("incidentTime",record.incidentTime);
                obj.put("incidentType",record.incidentType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The object is appended even if a put above threw, so the array has one entry per
            // input record.
            objArray.put(obj);
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),objArray.toString());
        // The reply is parsed as a raw JSONObject through ApiSubscriberJson, and its content is
        // not read; success only calls createRecord on the view.
        addIOSubscription(ApiRetrofitClient.builderRetrofit(Constants.BASE_URL_REPORT).create(ApiService.class).createEcgEventRecords(token,body),new ApiSubscriberJson<JSONObject>(
                new ApiCallBack<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject model) {
                        getView().createRecord();
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        Log.d("ContentValues", "onStart: 请求开始");
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        Log.d("ContentValues", "onFailure: code = " + code + "  msg = " + msg);
                        getView().showMessage(MyApplication.getInstance().getString(R.string.change_failed));
                    }

                    @Override
                    public void onCompleted() {
                        Log.d("ContentValues", "onCompleted: 请求结束");

                    }
                }));
    }

    /**
     * Formats the current time with the given SimpleDateFormat pattern in the default locale and
     * time zone, so "yyyy-MM-dd" yields today's date in that form. The literal text "null" is
     * returned as "null" instead of being used as a pattern.
     */
    public String getDate(String pattern){
        if(!pattern.equals("null")){
            //格式化日期对象
            Date date = new Date();
            SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
            return dateFormat.format(date);
        }else {
            return "null";
        }

    }
}
