/*
 * Presenter that uploads device readings for an isolated user: a temperature, a battery level or a
 * location. Each method builds a JSON body with the user id and the device code plus its own
 * values, posts it with the token and registers the call with addIODisposable. The success and
 * failure callbacks are empty, so callers get no result. BasePresenter is used without a view
 * type, and no method touches a view.
 */
package com.altelio.cherohealth.monitor.present;

import com.altelio.cherohealth.monitor.api.ApiCallBack;
import com.altelio.cherohealth.monitor.api.ApiManager;
import com.altelio.cherohealth.monitor.api.ApiService;
import com.altelio.cherohealth.monitor.api.ApiSubscriber;
import com.altelio.cherohealth.monitor.base.BasePresenter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SendDataPresent extends BasePresenter {
    //上传温度数据
    public void sendTempData(String token,String isolateUserId,String deviceCode,double tempValue,String tempType){
        JSONObject param = new JSONObject();
        try {
            param.put("isolateUserId", isolateUserId);
            param.put("temperatureDeviceId", deviceCode);
            param.put("temperatureValue", tempValue);
            param.put("temperatureFlag", tempType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body =RequestBody.create(MediaType.parse("application/json; charset=utf-8"),param.toString());

        addIODisposable(ApiManager.builderRetrofit().create(ApiService.class).sendUserTemperature(token,body),new ApiSubscriber<>(mContext, new ApiCallBack() {
            // The outcome is discarded: a failed upload is neither retried nor reported.
            @Override
            public void onSuccess(Object result) {
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        }));
    }

    //上传电量
    public void sendBatteryData(String token,String isolateUserId,String deviceCode,double power){
        JSONObject param = new JSONObject();
        try {
            param.put("isolateUserId", isolateUserId);
            param.put("temperatureDeviceId", deviceCode);
            param.put("electricQuantity", power);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body =RequestBody.create(MediaType.parse("application/json; charset=utf-8"),param.toString());

        addIODisposable(ApiManager.builderRetrofit().create(ApiService.class).sendElectricQuantity(token,body),new ApiSubscriber<>(mContext, new ApiCallBack() {
            @Override
            public void onSuccess(Object result) {
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        }));
    }

    //上传位置信息
    public void sendLocationData(String token,String isolateUserId,String deviceCode,double longitude,double latitude){
        JSONObject param = new JSONObject();
        try {
            param.put("isolateUserId", isolateUserId);
            param.put("temperatureDeviceId", deviceCode);
            param.put("longitudeValue", longitude);
            param.put("latitudeValue", latitude);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body =RequestBody.create(MediaType.parse("application/json; charset=utf-8"),param.toString());

        addIODisposable(ApiManager.builderRetrofit().create(ApiService.class).sendLocation(token,body),new ApiSubscriber<>(mContext, new ApiCallBack() {
            @Override
            public void onSuccess(Object result) {
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        }));

    }

}
