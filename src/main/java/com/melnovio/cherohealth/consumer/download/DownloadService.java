package com.melnovio.cherohealth.consumer.download;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

/**
 * Retrofit定义网络请求的接口
 *
 */

public interface DownloadService {

    /**
     * 文件下载
     *
     * @return 是一个ResponseBody类型
     */
    @GET("device/downloadDevice")
    @Streaming
    Call<ResponseBody> downloadWithDynamicUrl(@Header("Authorization") String Authorization,@Query("filename") String fileName);


}
