/*
 * Declares a set of HTTP endpoints as Retrofit methods, each returning an RxJava 1 Observable that
 * emits the converted response body. Retrofit builds the implementation at runtime from the
 * annotations. Relative paths resolve against the Retrofit instance's base URL, while methods
 * taking @Url use the string the caller passes. Callers pass the Authorization header value on
 * each call rather than storing it here, and getToken trades a refresh token for a new TokenBean.
 * Requests go out as form fields, query strings, query maps, multipart parts or a raw RequestBody,
 * and the call runs only when the Observable is subscribed.
 */
package com.melnovio.cherohealth.consumer.api;

import com.melnovio.cherohealth.consumer.bean.ALiPayBean;
import com.melnovio.cherohealth.consumer.bean.AbnormalEcgSegmentsBean;
import com.melnovio.cherohealth.consumer.bean.AccountBean;
import com.melnovio.cherohealth.consumer.bean.AppUpdateInfoBean;
import com.melnovio.cherohealth.consumer.bean.CYSignBean;
import com.melnovio.cherohealth.consumer.bean.CirclePutMessageBean;
import com.melnovio.cherohealth.consumer.bean.DeviceRecordsBean;
import com.melnovio.cherohealth.consumer.bean.DiseaseBean;
import com.melnovio.cherohealth.consumer.bean.DoctorInformationBean;
import com.melnovio.cherohealth.consumer.bean.DoctorMemberBean;
import com.melnovio.cherohealth.consumer.bean.DownFileDatePermissionsBean;
import com.melnovio.cherohealth.consumer.bean.EffectiveDiseaseListDetailBean;
import com.melnovio.cherohealth.consumer.bean.EventRecord;
import com.melnovio.cherohealth.consumer.bean.FileDownLoadBean;
import com.melnovio.cherohealth.consumer.bean.FileUploadBean;
import com.melnovio.cherohealth.consumer.bean.FirmwareInfo;
import com.melnovio.cherohealth.consumer.bean.GetSmsBean;
import com.melnovio.cherohealth.consumer.bean.ImageUploadBean;
import com.melnovio.cherohealth.consumer.bean.LoginSuccessBean;
import com.melnovio.cherohealth.consumer.bean.MealTypeBean;
import com.melnovio.cherohealth.consumer.bean.MemMessageBean;
import com.melnovio.cherohealth.consumer.bean.MemStorageBean;
import com.melnovio.cherohealth.consumer.bean.MonitorServerBean;
import com.melnovio.cherohealth.consumer.bean.OrderBean;
import com.melnovio.cherohealth.consumer.bean.OrderDetailBean;
import com.melnovio.cherohealth.consumer.bean.OrderSubmitBean;
import com.melnovio.cherohealth.consumer.bean.PasterHistroyBean;
import com.melnovio.cherohealth.consumer.bean.PrdMessageServiceBean;
import com.melnovio.cherohealth.consumer.bean.PregnancyInformationBean;
import com.melnovio.cherohealth.consumer.bean.PregnantRecordBean;
import com.melnovio.cherohealth.consumer.bean.PurchasePackgeDetailBean;
import com.melnovio.cherohealth.consumer.bean.QrsBean;
import com.melnovio.cherohealth.consumer.bean.RecordServersBean;
import com.melnovio.cherohealth.consumer.bean.RegisterBean;
import com.melnovio.cherohealth.consumer.bean.ReportDetailBean;
import com.melnovio.cherohealth.consumer.bean.ReportRecordBean;
import com.melnovio.cherohealth.consumer.bean.ReportTemBean;
import com.melnovio.cherohealth.consumer.bean.ResponseBean;
import com.melnovio.cherohealth.consumer.bean.ServerInformationBean;
import com.melnovio.cherohealth.consumer.bean.ServerMusicBean;
import com.melnovio.cherohealth.consumer.bean.ServerVideoBean;
import com.melnovio.cherohealth.consumer.bean.ServersAllowanceBean;
import com.melnovio.cherohealth.consumer.bean.ServiceAcllowance;
import com.melnovio.cherohealth.consumer.bean.ServiceCommodity;
import com.melnovio.cherohealth.consumer.bean.SettingBean;
import com.melnovio.cherohealth.consumer.bean.SleepReportBean;
import com.melnovio.cherohealth.consumer.bean.StorageServiceBean;
import com.melnovio.cherohealth.consumer.bean.TemperatureBean;
import com.melnovio.cherohealth.consumer.bean.TokenBean;
import com.melnovio.cherohealth.consumer.bean.UserChooseBean;
import com.melnovio.cherohealth.consumer.bean.UserFamiyLoveBean;
import com.melnovio.cherohealth.consumer.bean.UserInfoBean;
import com.melnovio.cherohealth.consumer.bean.UserOnLineInfoBean;
import com.melnovio.cherohealth.consumer.bean.WXPayBean;
import com.melnovio.cherohealth.consumer.music.Music;
import com.melnovio.cherohealth.consumer.result.CreateMedicationSuccess;
import com.melnovio.cherohealth.consumer.result.GetEventSuccess;
import com.melnovio.cherohealth.consumer.result.GetMedicationLabelSuccess;
import com.valrovio.commonlib.model.CurrentCommunityUserBean;
import com.valrovio.commonlib.model.MainRoleBean;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface ApiService {

    /**user start**/
    /*  * 登录 */
    @FormUrlEncoded
    @POST("authentication/form")
    Observable<LoginSuccessBean> loginByPassword(@Header("Authorization") String authorization,
                                                 @Field("username")String username,
                                                 @Field("password")String password,
                                                 @Field("globalRoaming")String globalRoaming);
    @FormUrlEncoded
    @POST("authentication/mobile")
    Observable<LoginSuccessBean> loginByCode(@Header("Authorization") String authorization,
                                             @Field("mobile")String username,
                                             @Field("smsCode")String password,
                                             @Field("globalRoaming")String globalRoaming);
    /**
     * Binds GET users/me/infos/{id} to UserChooseBean. getRoleWithId binds the same path to
     * MainRoleBean, so the body is the same but the deserialized type differs, and fields absent
     * from the chosen bean are dropped. Retrofit percent-encodes the id into the path segment, and
     * a null id throws IllegalArgumentException when the request is built, not when the server
     * replies. The Authorization value is passed through unchanged, so an empty or expired token
     * only fails at the server.
     */
    @GET("users/me/infos/{id}")
    Observable<ResponseBean<UserChooseBean>> getRoleList(@Header("Authorization") String authorization,
                                                         @Path("id") String id);

    /* 注册 */
    @FormUrlEncoded
    @POST("users")
    Observable<ResponseBean<RegisterBean>> onSubmit(@Header("Authorization") String authorization,
                                                    @Field("mobile")String username,
                                                    @Field("password")String password,
                                                    @Field("smsCode")String smsCode,
                                                    @Field("globalRoaming")String globalRoaming);

    /**邮箱注册*/
    @FormUrlEncoded
    @POST("users/registerByEmail")
    Observable<ResponseBean<RegisterBean>> onEmailSubmit(@Header("Authorization") String authorization,
                                                         @Field("email")String email,
                                                         @Field("password")String password);

    /**
     * 获取角色
     */
    @GET
    Observable<ResponseBean<MainRoleBean>> getRole(@Url String url,
                                                   @Header("Authorization") String authorization);
    /**
     * 绑定手机
     */
    @FormUrlEncoded
    @POST
    Observable<ResponseBean<MainRoleBean>> bindMobile(@Url String url,
                                                      @Header("Authorization") String authorization,
                                                      @Field("smsCode") String smsCode,
                                                      @Field("mobile") String mobile);
    /**绑定手机获取验证码*/
    @GET("code/sms/userinfo/bindmobile")
    Observable<GetSmsBean> getBindingMobilePhoneToSMS(@Header("Authorization") String authorization,
                                                      @Query("mobile") String mobile,
                                                      @Query("globalRoaming") String globalRoaming);
    /**解绑手机*/
    @DELETE("users/me/infos/{id}/bindmobile")
    Observable<ResponseBean> unbindMobile(@Header("Authorization") String authorization,
                                          @Path("id") String id);
    /**
     * 创建其他角色
     */
    @FormUrlEncoded
    @POST("users/me/infos")
    Observable<ResponseBean<MainRoleBean>> foundRole(@Header("Authorization") String authorization,
                                                     @Field("nickname") String nickname,
                                                     @Field("avatar") String avatar,
                                                     @Field("gender") String gender,
                                                     @Field("birth") Long birth,
                                                     @Field("height") String height,
                                                     @Field("weight") String weight,
                                                     @Field("medicalHistory") String medicalHistory,
                                                     @Field("guardianMobile") String guardianMobile,
                                                     @Field("code") String code,
                                                     @Field("guardianEmail") String guardianEmail,
                                                     @Field("emailCode") String emailCode,
                                                     @Field("globalRoaming") String globalRoaming);

    /**
     * 修改角色
     */
    @FormUrlEncoded
    @PUT
    Observable<ResponseBean<MainRoleBean>> modifyRole(@Url String url,
                                                      @Header("Authorization") String authorization,
                                                      @Field("nickname")String nickNmae,
                                                      @Field("avatar")String avater,
                                                      @Field("gender")String sex,
                                                      @Field("birth")Long birthday,
                                                      @Field("height")String hight,
                                                      @Field("weight")String weight,
                                                      @Field("medicalHistory")String medical);
    /**
     * 删除角色
     */
    @DELETE
    Observable<ResponseBean> deleteRole(@Url String url,
                                        @Header("Authorization") String authorization);
    /**
     * 手机获取验证码
     */
    @GET("code/sms")
    Observable<GetSmsBean> getSMS(@Query("mobile") String mobile,
                                  @Query("isRegister")int isRegister,
                                  @Query("globalRoaming")String globalRoaming);
    /**
     * 重置密码
     */
    @FormUrlEncoded
    @POST("users/me/resetpassword")
    Observable<ResponseBean> resetPassword(
            @Field("smsCode") String smsCode,
            @Field("password") String password,
            @Field("mobile") String mobile,
            @Field("globalRoaming") String globalRoaming);

    /**token刷新*/
    @FormUrlEncoded
    @POST("oauth/token")
    Observable<TokenBean> getToken(@Header("Authorization") String authorization,
                                   @Field("refresh_token")String refreshToken,
                                   @Field("grant_type")String grantType);

    /** 发送反馈意见 */
    @FormUrlEncoded
    @POST("feedback/saveFeedback")
    Observable<ResponseBean<Object>> saveFeedback(@Header("Authorization") String authorization,
                                                  @Field("userInfoId") String userInfoId,
                                                  @Field("feedbackFrom") int feedbackFrom,
                                                  @Field("feedbackType") int feedbackType,
                                                  @Field("feedbackDetail") String feedbackDetail);
    /**获取帮助页面地址*/
    @GET("faq/getHelpUrl")
    Observable<ResponseBean<Object>> getHelpUrl(@Header("Authorization") String authorization,
                                                @Query("fatherTypeId") String fatherTypeId);

    /**获取报告分享*/
    @GET("shareReporot")
    Observable<ResponseBean<Object>> getShareReport(@Header("Authorization") String authorization,
                                                    @Query("reportId") String reportId,
                                                    @Query("reportType") String reportType);

    /**申请诊断*/
    @FormUrlEncoded
    @POST("report/diagnosisNew")
    Observable<ResponseBean<Integer>> applyForDiagnosis(@Header("Authorization") String authorization,
                                                        @Field("userInfoId") String userInfoId,
                                                        @Field("reportType") int reportType,
                                                        @Field("reportId") String reportId,
                                                        @Field("serviceInfoDetailId") String serviceInfoDetailId,
                                                        @Field("reportCode") String reportCode);

    /**获取简要报告分享*/
    @GET("shareSimpleReporot")
    Observable<ResponseBean<Object>> getConciseShareReport(@Header("Authorization") String authorization,
                                                           @Query("reportId") String reportId,
                                                           @Query("reportType") String reportType);

    /**绑定邮箱*/
    @GET("code/userinfo/bindEmail")
    Observable<ResponseBean> bindEmail(@Header("Authorization") String authorization,
                                       @Query("email") String email);

    /**用户操作日志*/
    @FormUrlEncoded
    @POST("users/andUserOperate")
    Observable<ResponseBean<Object>> andUserOperate(@Header("Authorization") String authorization,
                                                    @Field("userId") String userId,
                                                    @Field("deviceType") String deviceType,
                                                    @Field("deviceSystem") String deviceSystem,
                                                    @Field("appVersion") String appVersion,
                                                    @Field("operate") String operate);
    /**通过邮箱重置密码*/
    @GET("users/resetPasswordByEmail")
    Observable<ResponseBean> resetPasswordByEmail(@Header("Authorization") String authorization,
                                                  @Query("email") String email);
    /**修改密码*/
    @FormUrlEncoded
    @POST("users/me/updatepassword")
    Observable<ResponseBean> updatePassword(@Header("Authorization") String authorization,
                                            @Field("oldPassword") String oldPassword,
                                            @Field("password") String password);
    /**获取个人信息*/
    @GET("users/me")
    Observable<ResponseBean<UserInfoBean>> getUserInfo(@Header("Authorization") String authorization);

    /**获取角色信息*/
    @GET("users/me/infos")
    Observable<ResponseBean<List<MainRoleBean>>> getRoleInfomation(@Header("Authorization") String authorization);

    /**获取所有角色信息*/
    @GET("users/me/infos")
    Observable<ResponseBean<List<MainRoleBean>>> getUserInfoById(@Header("Authorization") String authorization);

    /**获取支付记录*/
    @GET("payment")
    Observable<ResponseBean<List<AccountBean>>> getAccountList(@Header("Authorization") String authorization,
                                                               @Query("date") String date);
    /**获取丁香园登录地址*/
    @GET("app/getDXYLoginWebUrl")
    Observable<ResponseBean<Object>> getDXYLoginWebUrl(@Header("Authorization") String authorization);

    /**获取用户信息细节*/
    @GET("users/me/normal")
    Observable<ResponseBean<UserInfoBean>> getUserInfoDetail(@Header("Authorization") String authorization);
    /*** user end ***/

    /**设备 start**/
    /**
     * 获取设备
     */
    @GET("users/me/patchrecords")
    Observable<ResponseBean<List<DeviceRecordsBean>>> getPatchRecords(
            @Header("Authorization") String authorization,
            @Query("roleId") String roleId);
    /**
     * 绑定设备
     */
    @FormUrlEncoded
    @POST("users/me/patchrecords")
    Observable<ResponseBean<List<DeviceRecordsBean>>> createDevice(
            @Header("Authorization") String authorization,
            @Field("roleId") String roleId,
            @Field("patchId") String patchId,
            @Field("patchType") Short patchType,
            @Field("patchName") String patchName,
            @Field("swVersion") String swVersion,
            @Field("hwVersion") String hwVersion);
    /**
     * 获取贴片历史记录
     */
    @GET("users/me/patchrecords")
    Observable<ResponseBean<List<PasterHistroyBean>>> getPasterHistroy(
            @Header("Authorization") String authorization,
            @Query("roleId") String roleId);

    /**获取最新固件版本*/
    @GET("device/ecgHardwareCheck")
    Observable<ResponseBean<FirmwareInfo>> getLastUpgradedVersion(
            @Header("Authorization") String authorization,
            @Query("deviceName") String deviceName,
            @Query("deviceType") String deviceType);
    /**设备 end**/

    /**setting start**/
    /**
     * 设置
     */
    @GET("users/me/settings")
    Observable<ResponseBean<List<SettingBean>>> getSetting(@Header("Authorization") String authorization);

    /**
     * 修改设置
     */
    @FormUrlEncoded
    @PUT("users/me/infos/{id}/setting")
    Observable<ResponseBean<SettingBean>> updateSetting(
            @Header("Authorization") String authorization,
            @Path("id") String id,
            @FieldMap Map<String, Object> fields);

    /*** setting end ***/

    /**家庭爱start**/
    /* * 获取所有用户 */
    @GET("users/me/infos")
    Observable<ResponseBean<List<DoctorMemberBean>>> getFamilyInformation(@Header("Authorization") String authorization);

    /**获取家庭爱*/
    @GET("users/me/infos/{id}/circle")
    Observable<ResponseBean<UserFamiyLoveBean>> getFamilyInfoWithId(@Header("Authorization") String authorization,
                                                                    @Path("id") String id);

    /**获取主用户家庭爱*/
    @GET("users/me/infos/me/circle")
    Observable<ResponseBean<UserFamiyLoveBean>> getMainRoleCircle(@Header("Authorization") String authorization);

    /**获取推送报告与警告信息状态*/
    @GET("users/me/infos/{id}/circle/switch")
    Observable<ResponseBean<CirclePutMessageBean>> getRolePutMessageStatus(@Header("Authorization") String authorization,
                                                                           @Path("id") String id,
                                                                           @Query("otherRoleId")String otherRoleId);

    /**获取主用户推送报告与警告信息状态*/
    @GET("users/me/infos/me/circle/switch")
    Observable<ResponseBean<CirclePutMessageBean>> getRolePutMessageStatus(@Header("Authorization") String authorization,
                                                                           @Query("otherRoleId") String otherRoleId);
    /**设置其他用户通知*/
    @FormUrlEncoded
    @POST("users/me/infos/{id}/circle/switch")
    Observable<ResponseBean<CirclePutMessageBean>> updateRolePutMessageStatus(@Header("Authorization") String authorization,
                                                                              @Path("id") String id,
                                                                              @Field("roleId") String roleId,
                                                                              @Field("reportStartup") Boolean reportStartup,
                                                                              @Field("warnStartup") Boolean warnStartup);
    /**获取其他人信息*/
    @GET("users/me/infos/{id}")
    Observable<ResponseBean<MainRoleBean>> getRoleWithId(@Header("Authorization") String authorization,
                                                         @Path("id") String id);
    /**更换绑定手机*//*家属申请修改手机号*/
    @FormUrlEncoded
    @PUT
    Observable<ResponseBean<MainRoleBean>> getFamilyChangesTheirPhoneNumber(@Url String url,
                                                                            @Header("Authorization") String authorization,
                                                                            @Field("guardianMobile") String guardianMobile,
                                                                            @Field("code") String code,
                                                                            @Field("globalRoaming")String globalRoaming);
    /**更改邮箱*/
    @FormUrlEncoded
    @PUT("users/me/infos/{userInfoId}/updateEmail")
    Observable<ResponseBean> updateEmail(@Header("Authorization") String authorization,
                                         @Path("userInfoId") String userInfoId,
                                         @Field("email") String email,
                                         @Field("code") String code);

    /**更改主帐号手机号*/
    @FormUrlEncoded
    @POST("users/me/updatemobile")
    Observable<ResponseBean> updateMobile(@Header("Authorization") String authorization,
                                          @Field("smsCode") String smsCode,
                                          @Field("mobile") String mobile,
                                          @Field("globalRoaming")String globalRoaming);
    /**心率失常推送*/
    @POST("push/ecgwarn")
    Observable<ResponseBean<List<MainRoleBean>>> pushEcgwarn(@Header("Authorization") String authorization);
    /*设置心电警告推送*/
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("push/ecgwarn")
    Observable<ResponseBean> setEcgWarnPush(@Header("Authorization") String authorization,
                                            @QueryMap Map<String, String> map);
    /**关爱start**/

    /**设置体温警告推送*/
    @POST("push/tempwarn")
    Observable<ResponseBean<String>> setTempWarnPush(@Header("Authorization") String authorization,
                                                     @QueryMap Map<String, String> map);

    /**上报跌倒警报 */
    @POST("push/fallwarn")
    Observable<ResponseBean> fallDownWran(@Header("Authorization") String authorization,
                                          @QueryMap Map<String, String> map);

    /**关爱end**/

    /**获取用户所用服务*/
    @GET("users/me/service")
    Observable<ResponseBean<List<ServiceAcllowance>>> getServiceAcllowanceList(@Header("Authorization") String authorization);

    /**删除服务*/
    @DELETE("users/me/services/{serviceInfoId}")
    Observable<ResponseBean> deleteServiceAllowance(@Header("Authorization") String authorization,
                                                    @Path("serviceInfoId") String serviceInfoId);
    /**充值服务卡购买服务*/
    @FormUrlEncoded
    @POST("rechargecard/verify")
    Observable<ResponseBean> rechargeService(@Header("Authorization") String authorization,
                                             @Field("cardName") String cardName,
                                             @Field("cardPassword") String cardPassword);
    /**获取会员费支付记录*/
    @GET("users/me/payment")
    Observable<ResponseBean<List<RecordServersBean>>> getServersUsersList(@Header("Authorization") String authorization,
                                                                          @QueryMap Map<String, String> queryMap);

    /**获取会员费扣费记录*/
    @GET("users/me/services")
    Observable<ResponseBean<List<ServersAllowanceBean>>> getServersAllownceList(@Header("Authorization") String authorization,
                                                                                @QueryMap Map<String, String> queryMap);
    /**获取服务商品*/
    @GET("products/up/service")
    Observable<ResponseBean<List<ServiceCommodity>>> getServiceGoodsList(@Header("Authorization") String authorization);
    /**分页获取服务套餐*/
    @GET("products/meals")
    Observable<ResponseBean<List<PurchasePackgeDetailBean>>> getPageMealTypeList(@Header("Authorization") String authorization,
                                                                                 @Query("mealType") int mealType,
                                                                                 @Query("page") int page,
                                                                                 @Query("size") int size);
    /**获取服务类型*/
    @GET("products/mealtype")
    Observable<ResponseBean<List<MealTypeBean>>> getMealtypeList(@Header("Authorization") String authorization);
    /**获取订单*/
    @GET("order/getOrderList")
    Observable<ResponseBean<List<OrderBean>>> getOrderList(@Header("Authorization") String authorization,
                                                           @Query("orderStatus")String orderStatus);

    /**获取订单详情*/
    @GET("order/getOrderDetail")
    Observable<ResponseBean<OrderDetailBean>> getOrderDetail(@Header("Authorization") String authorization,
                                                             @Query("orderRecordId") String orderRecordId);
    /**rx提交订单*/
    @FormUrlEncoded
    @POST("order/doSubmit")
    Observable<ResponseBean<OrderSubmitBean>> doSubmit(@Header("Authorization") String authorization,
                                                       @Field("mealId") String mealId,
                                                       @Field("quantity") int quantity,
                                                       @Field("prdType") int prdType);
    /**服务文件同步*/
    @FormUrlEncoded
    @POST("file/getPermissions")
    Observable<ResponseBean<DownFileDatePermissionsBean>> getPermissions(@Header("Authorization") String authorization,
                                                                         @Field("downFileDate") long downFileDate);
    /**消息服务账户*/
    @GET("meal/getMemMessageAccount")
    Observable<ResponseBean<List<MemMessageBean>>> getMemMessageAccount(@Header("Authorization") String authorization,
                                                                        @Query("isLost") String isLost);
    /**存储服务账户*/
    @GET("meal/getMemStorageAccount")
    Observable<ResponseBean<List<MemStorageBean>>> getMemStorageAccount(@Header("Authorization") String authorization,
                                                                        @Query("isLost") String isLost);

    /** alipay*/
    /**无orderId情况*/
    @FormUrlEncoded
    @POST("pay/service")
    Observable<ResponseBean<ALiPayBean>> aliPayNew(@Header("Authorization") String authorization,
                                                   @Field("mealId") String mealId,
                                                   @Field("quantity") int quantity,
                                                   @Field("payType") int payType,
                                                   @Field("prdType") int prdType);

    /**有orderId情况*/
    @FormUrlEncoded
    @POST("order/pay")
    Observable<ResponseBean<ALiPayBean>> aliPayNew(@Header("Authorization") String authorization,
                                                   @Field("orderId") String orderId,
                                                   @Field("payType") int payType);

    /**微信支付*/
    @FormUrlEncoded
    @POST("pay/service")
    Observable<ResponseBean<WXPayBean>> wxPayNew(@Header("Authorization") String authorization,
                                                 @Field("mealId") String mealId,
                                                 @Field("quantity") int quantity,
                                                 @Field("payType") int payType,
                                                 @Field("prdType") int prdType);

    /**
     * Pays an existing order by POSTing orderId and payType to order/pay, the same endpoint and
     * fields as the three-argument aliPayNew. The only difference is the declared result type
     * WXPayBean, so which method the caller invokes decides how the reply is parsed. That choice
     * must agree with the payType sent, or the converter fills the wrong bean. The overload taking
     * mealId, quantity, payType and prdType goes to pay/service instead. That overload is for
     * buying a meal without an order id, and Java tells the two apart by argument count.
     */
    @FormUrlEncoded
    @POST("order/pay")
    Observable<ResponseBean<WXPayBean>> wxPayNew(@Header("Authorization") String authorization,
                                                 @Field("orderId") String orderId,
                                                 @Field("payType") int payType);

    /**取消订单*/
    @FormUrlEncoded
    @POST("order/cancle")
    Observable<ResponseBean<Object>> orderCancle(@Header("Authorization") String authorization,
                                                 @Field("orderId") String orderId);
    /**删除订单*/
    @FormUrlEncoded
    @POST("order/delete")
    Observable<ResponseBean<Object>> orderDelete(@Header("Authorization") String authorization,
                                                 @Field("orderId") String orderId);

    /**分页获取所有类型报告*/
    @FormUrlEncoded
    @POST("report/all/getAllKindReportByPage")
    Observable<ResponseBean<ReportRecordBean>> getAllKindReportByPage(
            @Header("Authorization") String authorization,
            @FieldMap Map<String, Object> fields);
    /***异常心电片断数据****/
    @GET("report/disease/show")
    Observable<ResponseBean<List<AbnormalEcgSegmentsBean>>> getAbnormalEcgSegmentsList();
    /**获取合作方登录地址*/
    @GET("cooperation/wap/login")
    Observable<ResponseBean<CirclePutMessageBean>> getAdviceUrl(@QueryMap Map<String, Object> fields);

    /**关怀接口==================*/
    /**最新关怀报告*/
    @GET("report/temp/count")
    Observable<ResponseBean<List<Integer>>> getReport_BodyTemperature(@QueryMap Map<String, String> map);
    /**文件上传*/
    @GET("file/uploading")
    Observable<FileUploadBean> uploadingFile(@Header("Authorization") String authorization);
    /**上传日志文件*/
    @POST("altelio-admin/log/upload")
    Observable<ResponseBean> uploadLogFile(@Body RequestBody body);
    /**关怀接口==================*/

    /**poss接口==================*/

    /**获取icp对象存储参数*/
    @GET("meal/getStorageService")
    Observable<ResponseBean<List<StorageServiceBean>>> getStorageService(
            @Header("Authorization") String authorization,
            @Query("token") String token
    );

    /**上传图像*/
    @Multipart
    @POST("file/avatar")
    Observable<ImageUploadBean> uploadImg(
            @Header("Authorization") String authorization,
            @Part("avatar\"; filename=\"avatar.png\"") RequestBody file);

    /*获取消息服务链接*/
    @GET("meal/getPrdMessageService")
    Observable<ResponseBean<List<PrdMessageServiceBean>>> getPrdMessageService(
            @Header("Authorization") String authorization,
            @Query("token") String token
    );
    /**获取报告=============================*/
    /**睡眠数据列表*/
    @GET("sleepReport/getReportByDate")
    Observable<ResponseBean<List<SleepReportBean>>> getSleepReportDetail(@QueryMap Map<String, String> map);

    /**获取心电报告详情*/
    @GET("report/short")
    Observable<ResponseBean<List<ReportDetailBean>>> getShortReportDetail(@QueryMap Map<String, String> map);

    /**获取心电长程报告*/
    @GET("report/long")
    Observable<ResponseBean<List<ReportDetailBean>>> getLongReportDetail(@QueryMap Map<String, String> map);

    /**
     * Sends each map entry as a query parameter alongside the Authorization header. Retrofit
     * throws IllegalArgumentException if the map holds a null key or value, so callers must leave
     * absent entries out rather than map them to null. Unlike getShortReportDetail and
     * getLongReportDetail, which decode a List of ReportDetailBean, this endpoint decodes a single
     * ReportDetailBean. A caller that moves between these methods therefore has to change how it
     * unpacks the result.
     */
    @GET("report/getSleepEcgShorReport")
    Observable<ResponseBean<ReportDetailBean>> getSleepEcgShorReport(@Header("Authorization") String authorization,
                                                                     @QueryMap Map<String, String> map);
    /**提交心电长程*/
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("report/long")
    Observable<ResponseBean> reportLong(
            @Header("Authorization") String authorization,
            @Body RequestBody body);

    /**提交心电短程*/
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("report/short")
    Observable<ResponseBean> reportShort(
            @Header("Authorization") String authorization,
            @Body RequestBody body);

    /**提交睡眠报告*/
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("sleepReport/save")
    Observable<ResponseBean> reportSleep(
            @Header("Authorization") String authorization,
            @Body RequestBody body);

    /**体温检测记录*/
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("report/temp/count")
    Observable<ResponseBean> postTempFlag(
            @Header("Authorization") String authorization,
            @Body RequestBody body);

    /**服务全部报告记录*/
    @GET("report/diagnosis/finish/list")
    Observable<ResponseBean<List<ReportDetailBean>>> getReportList(
            @QueryMap Map<String, String> map);
    @GET("report/temp")
    Observable<ResponseBean<List<ReportTemBean>>> getReporTemperature(
            @QueryMap Map<String, String> map);

    /**服务诊断详情*/
    @GET("report/diagnosis/finish")
    Observable<ResponseBean<ReportDetailBean>> getDiagnosticCompletionReportDetails(
            @Header("Authorization") String authorization,
            @Query("id") String id);


    /**报告管理*/
    /**心电*/
    @GET("report/finish/count")
    Observable<ResponseBean<List<Integer>>> getReport_Ecg(@QueryMap Map<String, String> map);
    /**===================*/

    /**=======数据同步=============*/
    /**体温数据提交*/
    @FormUrlEncoded
    @POST("receiveBleOriginalData")
    Observable<ResponseBody> uploadTemp(@Field("deviceId") String deviceId,
                                        @Field("uploadTime") long uploadTime,
                                        @Field("bleData") String bleData);


    /**=====丁香园接口使用===========*/
    /**获取诊断所用的数据*/
    @GET("report/diagnosis")
    Observable<JSONObject> requestDiagnosis(
            @Header("Authorization") String authorization,
            @QueryMap Map<String, String> map);
    /**获取诊断所用的数据*/
    @GET("doctor/fragment/rqs")
    Observable<ResponseBean<List<QrsBean>>> getDiseaseQrs(@QueryMap Map<String, String> map);


    /**获取春雨签名*/
    @GET("chunyusign")
    Observable<ResponseBean<CYSignBean>> getCYSign(@Header("Authorization") String authorization,@Query("roleId") String roleId);

    /**获取DIC参考目录*/
    @GET("report/disease/list")
    Observable<ResponseBean<List<EffectiveDiseaseListDetailBean>>> getEffectiveDiseaseListDetailData(@Query("reportId")String reportId);

    /**获取疾病参考目录*/
    @GET("report/disease/show")
    Observable<ResponseBean<List<DiseaseBean>>> getDiseaseList(@Header("Authorization") String authorization);
    /**获取天数据*/
    @FormUrlEncoded
    @POST("menstruation/getRecordByDate")
    Observable<ResponseBean<PregnantRecordBean>> getRecordByDate(
            @Header("Authorization") String authorization,
            @Field("userInfoId") String userInfoId,
            @Field("testDate") long testDate);

    /**获取时间段内数据*/
    @FormUrlEncoded
    @POST("menstruation/findAllByDateBetweenAndUserInfoId")
    Observable<ResponseBean<List<PregnantRecordBean>>> findAllByDateBetweenAndUserInfoId(
            @Header("Authorization") String authorization,
            @Field("userInfoId") String userInfoId,
            @Field("dateStart") long dateStart,
            @Field("dateEnd") long dateEnd);

    /**新增/修改 经期信息*/
    @FormUrlEncoded
    @POST("menstruation/addOrUpdateMenstruationUserInfo")
    Observable<ResponseBean<PregnancyInformationBean>> addOrUpdateMenstruationUserInfo(
            @Header("Authorization") String authorization,
            @Field("userInfoId") String userInfoId,
            @Field("periodLength") int periodLength,
            @Field("periodTotalTime") int periodTotalTime,
            @Field("periodLastCome") String periodLastCome,
            @Field("periodBedTime") String periodBedTime,
            @Field("periodGetUpTime") String periodGetUpTime,
            @Field("isPregnant") boolean isPregnant
    );
    /**退出孕期*/
    @FormUrlEncoded
    @POST("menstruation/addOrUpdateMenstruationUserInfo")
    Observable<ResponseBean<PregnancyInformationBean>> addOrUpdateMenstruationUserInfo(
            @Header("Authorization") String authorization,
            @Field("userInfoId") String userInfoId,
            @Field("isPregnant") boolean isPregnant);

    /**获取体温体征历史数据*/
    @GET("menstruation/getTemperatureListByUserInfoId")
    Observable<ResponseBean<List<TemperatureBean>>> getTemperatureListByUserInfoId(
            @Header("Authorization") String authorization,
            @Query("userInfoId") String userInfoId);

    /**修改/新增 孕期信息*/
    @FormUrlEncoded
    @POST("menstruation/addOrUpdatePregnantInfo")
    Observable<ResponseBean<PregnantRecordBean>> addOrUpdatePregnantInfo(
            @Header("Authorization") String authorization,
            @FieldMap Map<String, Object> fields);

    @PUT("incident/ecg")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<CreateMedicationSuccess> putEcgEventRecord(@Header("Authorization") String authorization, @Body RequestBody ecgEventRequestBody);

    /**
     * Form-encoded overload of createEcgRecords that POSTs to medications/ecg as individual
     * fields. A second overload posts a JSON RequestBody to the same path and decodes
     * CreateMedicationSuccess, while this one decodes ResponseBean of MainRoleBean. Because type
     * and label are primitive ints they are always sent, with 0 when the caller has nothing
     * better. The String fields name, dosage and time are dropped from the form when null. Java
     * selects between the overloads by argument list, so passing a RequestBody reaches the JSON
     * variant.
     */
    @FormUrlEncoded
    @POST("medications/ecg")
    Observable<ResponseBean<MainRoleBean>> createEcgRecords(@Header("Authorization") String authorization,
                                                            @Field("type") int type,
                                                            @Field("name") String name,
                                                            @Field("dosage") String dosage,
                                                            @Field("time") String time,
                                                            @Field("label") int label );


    @PUT("medications/ecg")
    Observable<CreateMedicationSuccess> putEcgRecord(@Header("Authorization") String authorization,
                                                     @Body RequestBody body );

    /**
     * Removes the doctor link named by the id path segment with a plain DELETE that carries no
     * body. The id is percent-encoded into the path, and a null id throws before any request is
     * made. The reply is the untyped ResponseBean, so the caller sees only the wrapper's own
     * fields and no typed payload. Nothing here checks that the id exists or that the link still
     * holds. Any such error comes back from the server, not from this interface.
     */
    @DELETE("users/me/doctors/{id}")
    Observable<ResponseBean> deleteDoctor(@Header("Authorization") String authorization,@Path("id") String id);

    @HTTP(method = "DELETE", path = "incident/ecg", hasBody = true)
    Observable<EventRecord> deleteEventRecords(@Header("Authorization") String authorization, @Body RequestBody body);

    @HTTP(method = "DELETE", path = "medications/ecg", hasBody = true)
    Observable<CreateMedicationSuccess> deleteEcgMedicationRecords(@Header("Authorization") String authorization, @Body RequestBody body);

    /**
     * Reads incident/ecg with arbitrary query parameters from the map and decodes a ResponseBean
     * holding a List of EventRecord. getEcgEventRecordsList hits the same path with fixed date and
     * userInfoId queries and decodes GetEventSuccess instead. The same server reply therefore
     * reaches the caller in two shapes, depending on which method is called. Null map keys or
     * values throw while the request is built. A map with no entries sends the path with no query
     * string.
     */
    @GET("incident/ecg")
    Observable<ResponseBean<List<EventRecord>>> getEventRecordsList(@Header("Authorization") String authorization, @QueryMap Map<String, String> map);

    // 获取事件记录
    @GET("incident/ecg")
    Observable<GetEventSuccess> getEcgEventRecordsList(@Header("Authorization") String authorization,@Query("date") String date,
                                                       @Query("userInfoId") String userInfoId);

    // 新增事件记录
    @POST("incident/ecg")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<JSONObject> createEcgEventRecords(@Header("Authorization") String authorization, @Body RequestBody body);

    // 创建用药记录 ECG
    @POST("medications/ecg")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<CreateMedicationSuccess> createEcgRecords(@Header("Authorization") String authorization, @Body RequestBody body);

    // 创建用药记录 TEMP
    @POST("medications/temp")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<CreateMedicationSuccess> createTempRecords(@Header("Authorization") String authorization, @Body RequestBody body);

    // 获取用药离表Label ECG
    @GET("medications/ecg/list")
    Observable<GetMedicationLabelSuccess> getEcgLabelList(@Header("Authorization") String authorization,@Query("userInfoId") String userInfoId);


    // 获取用药离表Label TEMP
    @GET("medications/temp/list")
   Observable<GetMedicationLabelSuccess> getTempLabelList(@Header("Authorization") String authorization,@Query("userInfoId") String userInfoId);

    // 获取用药记录 ECG
    @GET("medications/ecg")
    Observable<GetMedicationLabelSuccess> getEcgRecordsList(@Header("Authorization") String authorization,@Query("date") String date,
                                                            @Query("userInfoId") String userInfoId);

    // 修改用药记录 TEMP
    @PUT("medications/temp")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<CreateMedicationSuccess> putTempRecord(@Header("Authorization") String authorization, @Body RequestBody BODY);

    // 获取用药记录 TEMP
    @GET("medications/temp")
    Observable<GetMedicationLabelSuccess> getTempRecordsList(@Header("Authorization") String authorization,@Query("date") String date,
                                                             @Query("userInfoId") String userInfoId);

    // 修改用药记录 ECG
    @PUT("medications/ecg")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<CreateMedicationSuccess> putEcgRecordsList(@Header("Authorization") String authorization,@Body RequestBody BODY);


    /**查询监护列表*/
    @GET("users/me/doctors")
    Observable<ResponseBean<List<DoctorInformationBean>>> getDoctorInformationList(@Header("Authorization") String authorization);

    /**同意监护*/
    @FormUrlEncoded
    @POST("users/me/doctors/acceptinvite")
    Observable<ResponseBean> acceptDoctorsInvitation(@Header("Authorization") String authorization,
                                                     @Field("id") String id,
                                                     @Field("userInfoId") String userInfoId,
                                                     @Field("privilegeNameList") String privilegeNameList);
   /**获取医生申请*/
    @GET("doctorInfo/getDoctorApply")
    Observable<ResponseBean<List<DoctorInformationBean>>> getDoctorApply(
            @Header("Authorization") String authorization);

    /**接受医生邀请*/
    @GET("doctorInfo/acceptInvitationSickExceptCode")
    Observable<ResponseBean> acceptInvitationSickExceptCode(
            @Header("Authorization") String authorization,
            @Query("id") String id,
            @Query("userInfoId") String userInfoId,
            @Query("privilegeNameList") String privilegeNameList);

    /**拒绝监护*/
    @GET("doctorInfo/refuseInvitationSick")
    Observable<ResponseBean> refuseInvitationSick(
            @Header("Authorization") String authorization,
            @Query("id") String id);

    /**通过邀请码获取医生信息*/
    @FormUrlEncoded
    @POST("users/me/doctors/intivtecode")
    Observable<ResponseBean<DoctorInformationBean>> getDoctorInvitationCode(
            @Header("Authorization") String authorization,
            @Field("InvitationCode") String invitationCode);


    /**设置监护状态*/
    @FormUrlEncoded
    @POST("users/me/doctors/setMonitorDoctor")
    Observable<ResponseBean> setMonitorDoctor(@Header("Authorization") String authorization,
                                              @Field("id") String id,
                                              @Field("userInfoId") String userInfoId,
                                              @Field("privilegeNameList") String privilegeNameList);

    /**获取设置后的监护状态*/
    @GET("users/me/doctors/getMonitorServer")
    Observable<ResponseBean<MonitorServerBean>> getMonitorServer(@Header("Authorization") String authorization,
                                                                 @Query("userInfoId") String userInfoId,
                                                                 @Query("monitorType") String monitorType);

    /**
     * Only the Authorization header goes with this GET; no role or user id is passed, so any
     * filtering the server does can only come from the token. The reply is a ResponseBean holding
     * a List of UserOnLineInfoBean. The caller must still unwrap that ResponseBean before it can
     * iterate the online-info entries. Like every method in this interface, nothing is sent until
     * the returned Observable is subscribed.
     */
    @GET("users/getUserOnLineInfo")
    Observable<ResponseBean<List<UserOnLineInfoBean>>> getUserOnLineInfo(
            @Header("Authorization") String authorization);


    /**提交体温*/
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("baiduIot/sendTemperature")
    Observable<ResponseBody> sendTemperature(@Header("Authorization") String authorization,
                                             @Body RequestBody body);
    /**多文件下载接口*/
    @GET("file/download/list")
    Observable<ResponseBean<List<FileDownLoadBean>>> downloadFileList(@Header("Authorization") String authorization,
                                                                      @QueryMap Map<String, String> map);

    /**文件下载接口*/
    @GET("file/download")
    Observable<File> downloadFile(@Header("Authorization") String authorization,
                                  @Query("fileName") String fileName,
                                  @Query("bucket") String bucket);

    @Streaming
    @GET
    Observable<ResponseBody> downloadFileUrl(@Url String url);

    /**获取应用最新版本*/
    @GET("api/appupdate/latestversion")
    Observable<AppUpdateInfoBean> getAppLatestVersion(@Query("deviceType") String deviceType,
                                                      @Query("appName") String appName,
                                                      @Query("appVersion") String appVersion);

    /**获取冥想音频*/
    @GET("hypnotic/audios")
    Observable<ResponseBean<List<ServerMusicBean>>> getHypnoticAudios(@QueryMap Map<String, String> queryMap);

    /**获取冥想视频*/
    @GET("hypnotic/videos")
    Observable<ResponseBean<List<ServerVideoBean>>> getHypnoticVideos(@QueryMap Map<String, Object> queryMap);

    /**获取冥想信息*/
    @GET("hypnotic/infos")
    Observable<ResponseBean<List<ServerInformationBean>>> getInformationVideos(@QueryMap Map<String, Object> queryMap);

    /** 获取当前社区id */
    @GET("communityUser/getCurrentCommunityUser")
    Observable<ResponseBean<CurrentCommunityUserBean>> getCurrentCommunityUser(@Header("Authorization") String authorization);

    /**获取用户喜欢的音频*/
    @GET("hypnotic/audios/favorites")
    Observable<ResponseBean<List<Music>>> getLikeMusic(@Header("Authorization") String authorization,
                                                       @QueryMap Map<String, Object> queryMap);


    /**获取音频专辑*/
    @GET("hypnotic/audios/albums")
    Observable<ResponseBean<List<Music>>> getMusicList(@QueryMap Map<String, String> queryMap);

    /**添加用户喜欢音乐*/
    @POST("hypnotic/audios/favorites")
    Observable<ResponseBean> addLikeMusic(@Header("Authorization") String authorization,
                                          @QueryMap Map<String, String> queryMap);
    /**删除用户喜欢音乐信息*/
    @POST("hypnotic/audios/favorites/delete")
    Observable<ResponseBean> deleteLikeMusic(@Header("Authorization") String authorization,
                                             @QueryMap Map<String, String> queryMap);

}
