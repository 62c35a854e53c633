/*
 * Retrofit endpoint definitions for the monitor app. Every call sends the token in the
 * Authorization header. Most calls return an Observable of a ResponseBean envelope, which suits
 * ApiSubscriber. uploadingFile returns an unwrapped FileUploadBean, and downloadFile returns a
 * plain Call.
 */
package com.altelio.cherohealth.monitor.api;

import com.altelio.cherohealth.monitor.filemanager.FileUploadBean;
import com.altelio.cherohealth.monitor.model.CommunityBean;
import com.altelio.cherohealth.monitor.model.FileInfoBean;
import com.altelio.cherohealth.monitor.model.ReportBean;
import com.altelio.cherohealth.monitor.model.ResponseBean;
import com.valrovio.commonlib.model.CurrentCommunityUserBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiService {

    /**
     * userInfoId and date are sent as URL query parameters.
     */
    @GET("file/getUFileList")
    Observable<ResponseBean<List<FileInfoBean>>> getUFileList(@Header("Authorization")String token, @Query("userInfoId")String userInfoId,
                                                        @Query("date")String date);
    /**
     * The result is not wrapped in ResponseBean, so the status check in ApiSubscriber does not fit
     * this call.
     */
    @GET("file/uploading")
    Observable<FileUploadBean> uploadingFile(@Header("Authorization")String token);

    /**
     * The JSON content type is set here because the body is passed in as a ready-made RequestBody.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("userTemperatureMonitor/sendUserTemperature")
    Observable<ResponseBean> sendUserTemperature(@Header("Authorization")String token,
                                                 @Body RequestBody body);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("userTemperatureMonitor/sendUserLongitudeLatitude")
    Observable<ResponseBean> sendLocation(@Header("Authorization")String token,
                                          @Body RequestBody body);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("userTemperatureMonitor/sendElectricQuantity")
    Observable<ResponseBean>sendElectricQuantity(@Header("Authorization")String token,
                                                 @Body RequestBody body);
    @GET("tempReport/getTempReports")
    Observable<ResponseBean<List<ReportBean>>>getTempReports(@Header("Authorization")String token,
                                                       @Query("userInfoId")String userInfoId);

    @GET("communityInfo/getConnunityInfo")
    Observable<ResponseBean<List<CommunityBean>>>getCommunityInfo(@Header("Authorization")String token);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("communityUser/submitCommunityUser")
    Observable<ResponseBean>submitCommunityUser(@Header("Authorization")String token,
                                                @Body RequestBody body);
    /**
     * The content can be null; TestActivity treats a null user as having no record and opens the
     * audit info screen.
     */
    @GET("communityUser/getCurrentCommunityUser")
    Observable<ResponseBean<CurrentCommunityUserBean>>getCurrentCommunityUser(@Header("Authorization")String token);

    @GET
    @Streaming
    Call<ResponseBody>downloadFile(@Header("Authorization")String token, @Url String fileUrl);

}
