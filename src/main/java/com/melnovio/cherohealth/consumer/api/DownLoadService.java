/*
 * Retrofit interface for streamed GET downloads from a full URL. One method returns an RxJava
 * Observable; the other returns a Call that sends an Authorization header.
 */
package com.melnovio.cherohealth.consumer.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface DownLoadService {

    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String path);

    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Header("Authorization") String authorization, @Url String path);
}
