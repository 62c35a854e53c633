/*
 * Posts a JSON string to the URL given at construction and hands the reply text to a callback.
 * request() builds a fresh OkHttp client with a 10-second connect timeout and a 20-second read
 * timeout. It adds a language header taken from the app's string resources and runs the call
 * synchronously, blocking the calling thread until a reply or a timeout.
 */
package com.melnovio.cherohealth.consumer.realtime;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.cheroutils.CrLog;
import com.melnovio.cherohealth.consumer.cheroutils.CrNotProguard;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class CrRealtimePostJsonRequest implements CrNotProguard {
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private String url;

    public CrRealtimePostJsonRequest(String url) {
        this.url = url;
    }

    /**
     * If the callback is not null, it gets the body text for a successful response, or null for a
     * non-success status or an IOException.
     */
    public void request(String json, final IResponseCallback callback) {
        //建立一个支持Post Json 请求的OkHttpClient
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)//设置连接超时时间
                .readTimeout(20, TimeUnit.SECONDS)//设置读取超时时间
                .build();
        // 创建请求体实例
        RequestBody body = RequestBody.create(JSON, json);
        // 创建请求request
        Request request = new Request.Builder().url(url).addHeader("language", MyApplication.getInstance().getString(R.string.language)).post(body).build();

        try {
            Response response = client.newCall(request).execute();
            CrLog.e("dev : request execute");
            if (response.isSuccessful()) {
                // string() reads the whole body into memory and closes it.
                if (callback != null) callback.onResponse(response.body().string());
                CrLog.e("dev : request success");
            } else {
                // A non-success response is closed here because its body is never read.
                response.close();
                if (callback != null) callback.onResponse(null);
            }
        } catch (IOException e) {
            CrLog.e("dev : request exception");
            e.printStackTrace();
            if (callback != null) callback.onResponse(null);
        }

    }

    /**
     * Receives either the body text or null, once per request.
     */
    public interface IResponseCallback {
        public void onResponse(String response);
    }
}
