/*
 * Retrofit service for uploading one file: a multipart POST to file/uploadPic, resolved against
 * the client's base URL, with extra text parts keyed by name in the map and a BaseResult as the
 * reply.
 */
package com.melnovio.cherohealth.consumer.common;

import com.melnovio.cherohealth.consumer.result.BaseResult;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * 对应接口
 */

public class Interface {
    /**
     * 上传文件接口
     */
    public interface UploadFile{
        @Multipart
        @POST("file/uploadPic")
        Call<BaseResult> upload(@Part MultipartBody.Part file, @PartMap() Map<String, RequestBody> params);
    }
}
