/*
 * Sends report, alarm, temperature and user-info requests for the file and monitoring screens, and
 * passes each result to the attached FileView. Each method builds its parameters and hands an API
 * call and a subscriber to addIOSubscription. The subscriber wraps an ApiCallBack whose onSuccess,
 * onFailure and the optional onStart and onCompleted drive the view. Callbacks that touch the view
 * first check getView() for null, so a response that arrives after the view has detached is
 * dropped. Most failures show a localized network-error string for UNKNOWN_CODE and the server
 * message for any other code. The single file download uses DownloadUtils rather than Retrofit.
 */
package com.melnovio.cherohealth.consumer.present;

import android.text.TextUtils;
import android.widget.Toast;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.api.ApiCallBack;
import com.melnovio.cherohealth.consumer.api.ApiInstanceSubscriber;
import com.melnovio.cherohealth.consumer.api.ApiRetrofitClient;
import com.melnovio.cherohealth.consumer.api.ApiService;
import com.melnovio.cherohealth.consumer.api.ApiSubscriber;
import com.melnovio.cherohealth.consumer.api.ApiSubscriberJson;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.base.BasePresent;
import com.melnovio.cherohealth.consumer.bean.DownFileDatePermissionsBean;
import com.melnovio.cherohealth.consumer.bean.FileDownLoadBean;
import com.melnovio.cherohealth.consumer.bean.ReportTemBean;
import com.melnovio.cherohealth.consumer.bean.ResponseBean;
import com.melnovio.cherohealth.consumer.callback.FileListCallBack;
import com.melnovio.cherohealth.consumer.charts.staticraw.ChStaticRawView;
import com.melnovio.cherohealth.consumer.common.Constants;
import com.melnovio.cherohealth.consumer.intefaceview.FileView;
import com.melnovio.cherohealth.consumer.listener.JsDownloadListener;
import com.melnovio.cherohealth.consumer.okhttp.DownloadUtils;
import com.melnovio.cherohealth.consumer.utils.GsonTools;
import com.melnovio.cherosdk.temp.model.ChTempData;
import com.valrovio.commonlib.model.MainRoleBean;
import com.valrovio.commonlib.utils.SPUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class FilePresent extends BasePresent<FileView> {
    /**
     * Passed as the second argument to FileView.onFail by the list request, so the view can tell a
     * list failure apart from a download failure.
     */
    public static final String FILE_LIST_TAG = "FILE_LIST_TAG";
    /**
     * Passed to FileView.onFail when a DownloadUtils download fails, as the counterpart of
     * FILE_LIST_TAG.
     */
    public static final String DOWNLOAD_FILE_TAG = "DOWNLOAD_FILE_TAG";

    /**
     * Posts a JSON body with userInfoId, tempTime and a fixed tempFlag of "2" to the report
     * server. The loading indicator is shown in onStart and hidden in onCompleted, and a success
     * changes nothing on the view.
     */
    public void postTempFlag(String token, String userInfoId, String tempTime){
        JSONObject json = new JSONObject();
        // A JSONException is only printed, and the request is still sent with whichever fields
        // were put before the exception.
        try{
            json.put("userInfoId",userInfoId);
            json.put("tempTime", tempTime);
            json.put("tempFlag","2");
        }catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON media type with a UTF-8 charset goes with the string body so the server
        // receives it as JSON text.
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json.toString());
        addIOSubscription(ApiRetrofitClient
                        .builderRetrofit(Constants.BASE_URL_REPORT).create(ApiService.class)
                        .postTempFlag(token,requestBody),
                new ApiInstanceSubscriber<ResponseBean>(new ApiCallBack<ResponseBean>() {
                    @Override
                    public void onStart() {
                        // The base onStart runs first, then the loading indicator is shown.
                        super.onStart();
                        if (getView() != null) {
                            getView().showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(ResponseBean result) {
                        if (getView() != null) {

                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (getView() != null) {
                            // UNKNOWN_CODE maps to the app's generic network-error string
                            // resource; any other code shows the message the subscriber supplied.
                            if (code == ApiSubscriberJson.UNKNOWN_CODE) {
                                getView().showMessage(R.string.alert_net_error);
                            } else {
                                getView().showMessage(msg);
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (getView() != null) {
                            // Hides the indicator shown in onStart, so the two stay paired for
                            // each request.
                            getView().dismissLoading();
                        }
                    }
                })
        );
    }
    /**
     * 获取ppg和ecg列表
     */
    public void downloadFileList(String token, Map<String, String> map) {
        // Sends the token and the caller's query map to the report server, and gives the resulting
        // list to FileView.downloadFileList. No loading indicator is shown for this request.
        addIOSubscription(ApiRetrofitClient
                        .builderRetrofit(Constants.BASE_URL_REPORT).create(ApiService.class)
                        .downloadFileList(token,map),
                new ApiSubscriber<List<FileDownLoadBean>>(new ApiCallBack<List<FileDownLoadBean>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(List<FileDownLoadBean> result) {
                        if (getView() != null) {
                            getView().downloadFileList(result);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (getView() != null) {
                            // onFail with FILE_LIST_TAG is called before the message is shown, so
                            // the view can reset its list state and still show the toast.
                            getView().onFail(msg,FILE_LIST_TAG);
                            if (code == ApiSubscriberJson.UNKNOWN_CODE) {
                                getView().showMessage(R.string.alert_net_error);
                            } else {
                                getView().showMessage(msg);
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                })
        );
    }

    /**
     * 获取ppg和ecg列表
     */
    public void downloadFileList(String token, Map<String, String> map, FileListCallBack callBack) {
        // Makes the same request as the view-based overload, but reports to the given
        // FileListCallBack instead of the view. This lets a caller use the list without a FileView
        // attached. callBack must be non-null, since it is called without a check.
        addIOSubscription(ApiRetrofitClient
                        .builderRetrofit(Constants.BASE_URL_REPORT).create(ApiService.class)
                        .downloadFileList(token,map),
                new ApiSubscriber<List<FileDownLoadBean>>(new ApiCallBack<List<FileDownLoadBean>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(List<FileDownLoadBean> result) {
                        // The result goes to the callback whether or not a view is attached.
                        callBack.onDownLoadList(result);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                         // The raw code and message are forwarded unchanged, and no toast is shown
                         // here.
                         callBack.onFailure(code,msg);
                    }

                    @Override
                    public void onCompleted() {
                    }
                })
        );
    }

    /**
     * 下载ppg和ecg文件,OKhttp下载
     */
    public void downloadFile(String fileName, String bucket,String savePath) {
        // Builds a path relative to the report base URL, which DownloadUtils receives separately.
        // fileName and bucket are put in exactly as given. For example, fileName "ecg/a.dat" and
        // bucket "b1" give "/file/download?fileName=ecg/a.dat&bucket=b1".
        String url = "/file/download?fileName="+fileName+"&bucket="+bucket;
        // Only the single-path onFinishDownload and onFail reach the view. Start, progress, the
        // list overload and the chart-view overload are no-ops for this download.
        DownloadUtils downloadUtils = new DownloadUtils(Constants.BASE_URL_REPORT, new JsDownloadListener() {
            @Override
            public void onStartDownload(){
            }
            @Override
            public void onProgress(int total) {
            }
            @Override
            public void onFinishDownload(String filePath) {

                if (getView() != null) {
                    // The finished path is wrapped in a File before being handed to the view.
                    File file = new File(filePath);
                    getView().downloadFile(file);
                }

            }

            @Override
            public void downloadFileList(List<FileDownLoadBean> fileList) {

            }

            @Override
            public void onFinishDownload(ChStaticRawView staticRawView, int cutFileIndex, int cutFileNumber) {

            }
            @Override
            public void onFail(String errorInfo) {
                if (getView() != null) {
                    // Tagged with DOWNLOAD_FILE_TAG so the view can tell this failure apart from a
                    // list failure.
                    getView().onFail(errorInfo,DOWNLOAD_FILE_TAG);
                }
            }
        });

        // Every '/' in fileName becomes '_', so a server path is stored as one flat file directly
        // under savePath. For example, savePath "dir" and fileName "ecg/a.dat" give
        // "dir/ecg_a.dat".
        downloadUtils.download2(url,savePath+"/"+fileName.replace('/','_'));

    }


    /**
     * 警报装置报警推送
     */
    public void pushEcgWarn(String token,int[] diseaseId) {
        // Gson serializes the id array, so {3,7} becomes "[3,7]", which the next lines cut down to
        // "3,7". An empty array gives "[]" and then an empty string.
        String diseaseStr = GsonTools.createGsonString(diseaseId);
        Map map = new HashMap();
        map.put("userInfoId", ""+ MyApplication.getInstance().getSelectRole().getUserInfoId()); //当前登录的角色的userInfoId
        // JSON 数组去掉首尾的方括号
        map.put("diseaseIds",""+diseaseStr.substring(1,diseaseStr.length()-1));
        // Uses the default Retrofit base URL, not the report URL. A success response is ignored,
        // and only failures produce a message.
        addIOSubscription(ApiRetrofitClient
                        .builderRetrofit().create(ApiService.class)
                        .setEcgWarnPush(token,map),
                new ApiSubscriber<ResponseBean>(new ApiCallBack<ResponseBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(ResponseBean result) {

                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (getView() != null) {
                            if (code == ApiSubscriberJson.UNKNOWN_CODE) {
                                getView().showMessage(R.string.alert_net_error);
                            } else {
                                getView().showMessage(msg);
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                })
        );

    }

    /**
     * 跌倒报警推送
     */
    public void pushFallWarn(String token) {
        Map map = new HashMap();
        map.put("userInfoId", ""+ MyApplication.getInstance().getSelectRole().getUserInfoId()); //当前登录的角色的userInfoId
        // Sends only the selected role's userInfoId to the fall-alarm endpoint on the default base
        // URL. Success does nothing visible, and failures show the usual message.
        addIOSubscription(ApiRetrofitClient
                        .builderRetrofit().create(ApiService.class)
                        .fallDownWran(token,map),
                new ApiSubscriber<ResponseBean>(new ApiCallBack<ResponseBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(ResponseBean result) {

                        if (getView() != null) {

                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (getView() != null) {
                            if (code == ApiSubscriberJson.UNKNOWN_CODE) {
                                getView().showMessage(R.string.alert_net_error);
                            } else {
                                getView().showMessage(msg);
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                })
        );
    }

    /**
     * 体温超过预设值，发生警报推送
     */
    public void setTempWarnPush(String token,ChTempData mChTempData) {
        // Nothing is sent when the temperature-warning switch stored through SPUtils is off, or
        // when there is no temperature data. The switch is checked first.
        if(!SPUtils.getTempWarningOpen(MyApplication.getInstance()))
            return;
        if(mChTempData ==  null)
            return;

        Map map = new HashMap();
        // The id is taken from getDetectionRole(), whereas the ECG and fall pushes use
        // getSelectRole().
        map.put("userInfoId", ""+ MyApplication.getInstance().getDetectionRole().getUserInfoId());
        // The temperature is sent as its string form, built by concatenation.
        map.put("temp", ""+ mChTempData.temp);

        addIOSubscription(ApiRetrofitClient
                        .builderRetrofit().create(ApiService.class)
                        .setTempWarnPush(token,map),
                new ApiSubscriber<String>(new ApiCallBack<String>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(String message) {
                        if (getView() != null) {
                            getView().onTempWarnPush(message);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (getView() != null) {
                            if (code == ApiSubscriberJson.UNKNOWN_CODE) {
                                getView().showMessage(R.string.alert_net_error);
                            } else {
                                getView().showMessage(msg);
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                })
        );
    }

    /*****通过userInfoId查询客户端所需用户信息*******/
    public void getUserInfo(String userInfoId ,String accountId) {


        // accountId is only checked for emptiness. If it is empty, a short toast is shown and no
        // request is made. Only userInfoId is sent in the request.
        if (TextUtils.isEmpty(accountId)) {
            Toast.makeText(MyApplication.mApplication,"当前角色id为空",Toast.LENGTH_SHORT).show();
            return;
        }

        // Looks up the user info for userInfoId on the default base URL and passes the returned
        // role list to showUserInfoDetail.
        addIOSubscription(ApiRetrofitClient.builderRetrofit()
                        .create(ApiService.class)
                        .getUserInfoById(userInfoId),
                new ApiSubscriber<List<MainRoleBean>>(new ApiCallBack<List<MainRoleBean>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        if (getView() != null) {
                            getView().showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(List<MainRoleBean> result) {

                        if (getView() != null) {
                           getView().showUserInfoDetail(result);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (getView() != null) {
                            if (code == ApiSubscriberJson.UNKNOWN_CODE) {
                                getView().showMessage(R.string.alert_net_error);
                            } else {
                                getView().showMessage(msg);
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // The base onCompleted runs before the loading indicator is hidden.
                        super.onCompleted();
                        if (getView() != null) {
                            getView().dismissLoading();
                        }
                    }
                })
        );
    };

    /**
     * 心电报警推送
     */
    public void pushEcgwarn(String token ,String accountId, String extra) {
        // Unlike pushEcgWarn, this posts to push/ecgwarn with the token alone: the endpoint
        // declares no field for accountId or extra. It hands the result to showUserInfoDetail,
        // with the same loading handling as getUserInfo.
        addIOSubscription(ApiRetrofitClient.builderRetrofit()
                        .create(ApiService.class)
                        .pushEcgwarn(token),
                new ApiSubscriber<List<MainRoleBean>>(new ApiCallBack<List<MainRoleBean>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        if (getView() != null) {
                            getView().showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(List<MainRoleBean> result) {

                        if (getView() != null) {
                            getView().showUserInfoDetail(result);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (getView() != null) {
                            if (code == ApiSubscriberJson.UNKNOWN_CODE) {
                                getView().showMessage(R.string.alert_net_error);
                            } else {
                                getView().showMessage(msg);
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        if (getView() != null) {
                            getView().dismissLoading();
                        }
                    }
                })
        );
    }

    public void test(){
    };

    /**
     * Sends userInfoId, the start and end times and the type to the report server, all converted
     * to strings in a query map. No token is passed. The returned temperature report list goes to
     * FileView.onTempReport, with loading shown for the length of the request.
     */
    public void getTempReport(String userInfoId, long startTime, long endTime, int type) {
        Map map = new HashMap();
        map.put("userInfoId",userInfoId);
        map.put("startTime",""+startTime);
        map.put("endTime",""+endTime);
        map.put("type",""+type);

        addIOSubscription(ApiRetrofitClient
                        .builderRetrofit(Constants.BASE_URL_REPORT).create(ApiService.class)
                        .getReporTemperature(map),
                new ApiSubscriber<List<ReportTemBean>>(new ApiCallBack<List<ReportTemBean>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        if (getView() != null) {
                            getView().showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(List<ReportTemBean> result) {
                        if (getView() != null) {
                            getView().onTempReport(result);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (getView() != null) {
                            if (code == ApiSubscriberJson.UNKNOWN_CODE) {
                                getView().showMessage(R.string.alert_net_error);
                            } else {
                                getView().showMessage(msg);
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        if (getView() != null) {
                            getView().dismissLoading();
                        }
                    }
                })
        );
    }

    /**
     * Queries the permissions for userInfoId on the given date from the default base URL. Only
     * onSuccess and onFailure are overridden, so no loading indicator is shown. Any failure calls
     * getPermissionsFailure, and its code and message are not used.
     */
    public void getPermissions(String userInfoId, long date) {
        addIOSubscription(ApiRetrofitClient
                        .builderRetrofit().create(ApiService.class)
                         .getPermissions(userInfoId,date),
                new ApiSubscriber<DownFileDatePermissionsBean>(new ApiCallBack<DownFileDatePermissionsBean>() {


                    @Override
                    public void onSuccess(DownFileDatePermissionsBean result) {
                        if (getView() != null) {
                            getView().getPermissionsSuccess(result);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (getView() != null) {
                               getView().getPermissionsFailure();
                        }
                    }


                })
        );

    }


    /**
     * Every value is put into the JSON body as a string, and a JSONException is only printed, as
     * in postTempFlag.
     */
    public void sendTemperature(String token, String deviceId, String userInfoId, String nickname, String userAccount, String recordTime, String temperatureValue){
        JSONObject json = new JSONObject();
        try{
            json.put("deviceId",deviceId);
            json.put("userInfoId", userInfoId);
            json.put("nickname",nickname);
            json.put("userAccount",userAccount);
            json.put("recordTime",recordTime);
            json.put("temperatureValue",temperatureValue);
        }catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json.toString());
        // Posts to the default base URL and reads the response as a raw ResponseBody. Both
        // callbacks are empty, so the view is never told about the outcome.
        addIOSubscription(ApiRetrofitClient
                        .builderRetrofit().create(ApiService.class)
                        .sendTemperature(token,requestBody),
                new ApiInstanceSubscriber<ResponseBody>(new ApiCallBack<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody result) {

                    }

                    @Override
                    public void onFailure(int code, String msg) {


                    }

                })
        );
    }
}
