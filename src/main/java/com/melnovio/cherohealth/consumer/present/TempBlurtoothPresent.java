/*
 * Uploads a block of raw bytes for a device, stamped with an upload time. The bytes are sent as a
 * Base64 string to a fixed host rather than to a Constants base URL. The outcome is only written
 * to the log, and no view is updated.
 */
package com.melnovio.cherohealth.consumer.present;

import android.os.Build;
import android.util.Log;

import com.melnovio.cherohealth.consumer.api.ApiCallBack;
import com.melnovio.cherohealth.consumer.api.ApiInstanceSubscriber;
import com.melnovio.cherohealth.consumer.api.ApiRetrofitClient;
import com.melnovio.cherohealth.consumer.api.ApiService;
import com.melnovio.cherohealth.consumer.base.BasePresent;

import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class TempBlurtoothPresent extends BasePresent {

    /**
     * The bytes in inputStream are encoded to Base64 and passed with deviceId and uploadTime to
     * ApiService.uploadTemp.
     */
    public void uploadTemp(String deviceId, long uploadTime, byte[] inputStream) {
        Map<String, Object> params = new HashMap<>();
        params.put("deviceId", deviceId);
        params.put("uploadTime", uploadTime);
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), inputStream);
        String output = "";
        // java.util.Base64 exists only from API 26 (O), so older devices use android.util.Base64.
        // NO_WRAP keeps the output on a single line, which matches the basic java.util encoder, so
        // both branches produce the same string. For example, 3 bytes become 4 characters, and 4
        // bytes become 8 characters including "==" padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            output = Base64.getEncoder().encodeToString(inputStream);
        } else {
            output = android.util.Base64.encodeToString(inputStream, android.util.Base64.NO_WRAP);
        }
        addIOSubscription(ApiRetrofitClient.builderRetrofit("https://203.0.113.10:8005/hs-api/").create(ApiService.class).uploadTemp(
                deviceId, uploadTime, output),
                new ApiInstanceSubscriber<>(new ApiCallBack<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody bean) {
                        // Success and failure are only logged. Callers get no result back from
                        // this method.
                        Log.d("onSuccess", bean.toString());
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        Log.d("onFailure", msg);
                    }
                }));
    }
}
