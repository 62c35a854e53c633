package com.altelio.cherohealth.monitor.api;

import com.melnovio.cherohealth.consumer.common.Constants;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit clients of the monitor module: JSON through Gson, calls as RxJava 2 Observables. Every
 * endpoint sends its token itself, so no header is added here.
 */
public class ApiManager {

    private static OkHttpClient sClient;
    private static OkHttpClient sDownloadClient;
    private static Retrofit sRetrofit;

    /**
     * 默认服务器
     */
    public static synchronized Retrofit builderRetrofit() {
        if (sRetrofit == null) {
            sRetrofit = buildSingleRetrofit(Constants.SERVER_URL);
        }
        return sRetrofit;
    }

    public static Retrofit buildSingleRetrofit(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * For file downloads, whose full address is passed with each call (@Url): a longer read
     * timeout, and the body is read by the caller as a stream.
     */
    public static synchronized Retrofit downloadRetrofit() {
        if (sDownloadClient == null) {
            sDownloadClient = client().newBuilder()
                    .readTimeout(120, TimeUnit.SECONDS)
                    .build();
        }
        return new Retrofit.Builder()
                .baseUrl(Constants.SERVER_URL)
                .client(sDownloadClient)
                .build();
    }

    private static synchronized OkHttpClient client() {
        if (sClient == null) {
            sClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .build();
        }
        return sClient;
    }
}
