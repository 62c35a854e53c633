/*
 * Sends ECG, sleep and pregnancy records to the report server and fetches lists of ECG, sleep and
 * diagnosed reports for a user and date, passing each result to a caller-supplied callback. Each
 * method except downloadFile builds a request, either a JSON body from a param object or a key
 * map, creates an ApiService from ApiRetrofitClient, and hands the observable plus a subscriber
 * wrapping an ApiCallBack to addIOSubscription. That helper runs the request on an IO thread,
 * delivers callbacks on the Android main thread, and tracks it in one CompositeSubscription shared
 * through the instance from getInstance. downloadFile instead hands a URL to DownloadUtils with a
 * listener that ignores every event.
 */
package com.melnovio.cherohealth.consumer.business;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.melnovio.cherohealth.consumer.api.ApiCallBack;
import com.melnovio.cherohealth.consumer.api.ApiInstanceSubscriber;
import com.melnovio.cherohealth.consumer.api.ApiRetrofitClient;
import com.melnovio.cherohealth.consumer.api.ApiService;
import com.melnovio.cherohealth.consumer.api.ApiSubscriber;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.bean.EcgReportDatabase;
import com.melnovio.cherohealth.consumer.bean.FileDownLoadBean;
import com.melnovio.cherohealth.consumer.bean.FileUploadBean;
import com.melnovio.cherohealth.consumer.bean.PregnantRecordBean;
import com.melnovio.cherohealth.consumer.bean.PregnantRecordDatabase;
import com.melnovio.cherohealth.consumer.bean.ReportDetailBean;
import com.melnovio.cherohealth.consumer.bean.ResponseBean;
import com.melnovio.cherohealth.consumer.bean.SleepReportBean;
import com.melnovio.cherohealth.consumer.callback.DiagnoseReportCallBack;
import com.melnovio.cherohealth.consumer.callback.FileTokenCallBack;
import com.melnovio.cherohealth.consumer.callback.HttpReportCallBack;
import com.melnovio.cherohealth.consumer.callback.PregnantRecordCallBack;
import com.melnovio.cherohealth.consumer.callback.ReportCallBack;
import com.melnovio.cherohealth.consumer.callback.ShortReportCallBack;
import com.melnovio.cherohealth.consumer.callback.SleepReportCallBack;
import com.melnovio.cherohealth.consumer.callback.SleepSaveReportCallBack;
import com.melnovio.cherohealth.consumer.charts.staticraw.ChStaticRawView;
import com.melnovio.cherohealth.consumer.common.Constants;
import com.melnovio.cherohealth.consumer.listener.JsDownloadListener;
import com.melnovio.cherohealth.consumer.okhttp.DownloadUtils;
import com.melnovio.cherohealth.consumer.params.ReportParam;
import com.melnovio.cherohealth.consumer.params.SleepReportParam;
import com.melnovio.cherohealth.consumer.utils.TimeUtil;
import com.valrovio.commonlib.utils.Settings;
import com.google.gson.internal.LinkedTreeMap;
import com.orhanobut.logger.Logger;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.Subscriptions;

/**
 * Meant to be used through getInstance, so the instance field below is shared by every caller of
 * that instance.
 */
public class FileOperation {
    /**
     * Null until the first addIOSubscription call; afterwards it holds the subscription of each
     * request still running.
     */
    CompositeSubscription mCompositeSubscription;
    /**
     * Set on the first getInstance call and never reset in this class.
     */
    static FileOperation operation;

    public static FileOperation getInstance() {
        // Lazily creates the instance on first use; every later call returns that same object.
        if (operation == null) {
            operation = new FileOperation();
        }
        return operation;
    }

    /**
     * Starts a download of one file from one bucket; the file lands on disk and the caller is told
     * nothing about progress, success or failure.
     */
    public void downloadFile(String fileName, String bucket, Context context) {
        // Values are concatenated into the query as given. For example, fileName "a/b.dat" and
        // bucket "x" give "/file/download?fileName=a/b.dat&bucket=x", which is passed to
        // DownloadUtils with Constants.BASE_URL_REPORT.
        String url = "/file/download?fileName=" + fileName + "&bucket=" + bucket;
        // Every listener method below is empty, so download events, including onFail, are dropped
        // here.
        DownloadUtils downloadUtils = new DownloadUtils(Constants.BASE_URL_REPORT, new JsDownloadListener() {
            @Override
            public void onStartDownload() {

            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onFinishDownload(String tempFilePath) {

            }

            @Override
            public void onFinishDownload(ChStaticRawView staticRawView, int lastSysLabel, int lastGain) {

            }

            @Override
            public void onFail(String errorInfo) {

            }

            @Override
            public void downloadFileList(List<FileDownLoadBean> downloadBeans) {

            }
        });
        // Each '/' in fileName becomes '_' so the file is stored directly under
        // Settings.DATA_FILE_PATH; "a/b.dat" is saved as DATA_FILE_PATH + "/a_b.dat".
        downloadUtils.download2(url, Settings.DATA_FILE_PATH + "/" + fileName.replace('/','_'));
    }

    /**
     * 睡眠报告上传
     */
    public void uploadReportSleep(String authorization, SleepReportParam reportParam, SleepSaveReportCallBack uploadCallBack) {

        // The body is whatever reportParam.toString() returns, sent with a JSON content type, so
        // that method's output is the wire format.
        String json = reportParam.toString();
        final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, json);

        // Posts through uploadRetrofit with the authorization header value, and uses
        // ApiInstanceSubscriber rather than the ApiSubscriber used by the list queries.
        addIOSubscription(ApiRetrofitClient.uploadRetrofit(Constants.BASE_URL_REPORT).create(ApiService.class)
                .reportSleep(authorization, body), new ApiInstanceSubscriber<ResponseBean>(new ApiCallBack<ResponseBean>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(ResponseBean result) {
                // A response that arrives with a nonzero status takes the same onFail path as a
                // transport failure, with the status as the code; status 2 gives onFail(2, "upload
                // sleep report failed. result2"), with no space before the number.
                if (result.getStatus() == 0) {//0:success
                    // reportParam is handed back so the caller knows which sleep report was saved.
                    uploadCallBack.onReportSaveSuccess(result, reportParam);
                } else {
                    uploadCallBack.onFail(result.getStatus(), "upload sleep report failed. result" + result.getStatus());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                uploadCallBack.onFail(code, msg);
            }

            // Left empty, without calling super.onCompleted(), unlike the list queries below.
            @Override
            public void onCompleted() {

            }

        }));

    }

    /**
     * 发送报告长文本
     */
    public void uploadReportLong(String authorization, ReportDetailBean reportDetailBean, ReportParam reportParam, HttpReportCallBack uploadCallBack) {
        // The JSON body depends on reportParam.getReportType(), which toJson receives.
        String json = reportDetailBean.toJson(reportParam.getReportType());
        final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, json);

        addIOSubscription(ApiRetrofitClient.uploadRetrofit(Constants.BASE_URL_REPORT).create(ApiService.class)
                .reportLong(authorization, body), new ApiInstanceSubscriber<ResponseBean>(new ApiCallBack<ResponseBean>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(ResponseBean result) {
                if (result.getStatus() == 0) {//0:success
                    // Gson turns an untyped JSON object into a LinkedTreeMap, so content must be a
                    // JSON object, and "userInfoId", "reportCode" and "id" must be JSON strings
                    // for the casts below to succeed.
                    LinkedTreeMap<String, Object> map = (LinkedTreeMap<String, Object>) result.getContent();
                    // Upserts the local record: rows matching the returned user and report code
                    // are looked up, and only the first match is updated with the server id; with
                    // no match a new row is built from the response fields.
                    List<EcgReportDatabase> reportDatabases = EcgReportDatabase.seleEcgReport(1, (String) map.get("userInfoId"), (String) map.get("reportCode"));
                    if (reportDatabases != null && reportDatabases.size() > 0) {
                        EcgReportDatabase reportDatabase = reportDatabases.get(0);
                        reportDatabase.setReportId((String) map.get("id"));
                        // Both branches store report type 1, whatever reportParam.getReportType()
                        // was.
                        reportDatabase.setReportType(1);
                        reportDatabase.save();
                    } else {
                        EcgReportDatabase reportDatabase = new EcgReportDatabase();
                        reportDatabase.setUserInfoId((String) map.get("userInfoId"));
                        reportDatabase.setReportCode((String) map.get("reportCode"));
                        reportDatabase.setReportId((String) map.get("id"));
                        reportDatabase.setReportType(1);
                        reportDatabase.save();
                    }
                    //成功
                    uploadCallBack.onUploadReportSuccess(reportParam);
                } else {//失败
                    // A nonzero status and a transport failure (onFailure below) both end here,
                    // and the caller gets only reportParam, with no code or message.
                    uploadCallBack.onUploadReportFailed(reportParam);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                uploadCallBack.onUploadReportFailed(reportParam);
            }

            @Override
            public void onCompleted() {

            }
        }));

    }

    /**
     * 获取文件上传信息
     */
    public void getUploadInfo(String bucket, FileTokenCallBack tokenCallBack) {


        // The result goes to the callback with no status check; on failure the callback gets
        // neither code nor message.
        addIOSubscription(ApiRetrofitClient.builderRetrofit(Constants.BASE_URL_REPORT).create(ApiService.class)
                .uploadingFile(bucket), new ApiInstanceSubscriber<FileUploadBean>(new ApiCallBack<FileUploadBean>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(FileUploadBean result) {
                tokenCallBack.onUploadTokenSuccess(result);
            }

            @Override
            public void onFailure(int code, String msg) {
                tokenCallBack.onUploadTokenFailed();
            }

            @Override
            public void onCompleted() {

            }
        }));

    }

    /**
     * 获取详细报告列表
     */
    public void getLongReport(String date, ReportParam reportParam, HttpReportCallBack callBack) {
        // Guard: with a null or empty user id a short toast is shown on the application context
        // and the method returns without a request and without calling callBack, so a caller
        // waiting on the callback hears nothing.
        if (TextUtils.isEmpty(reportParam.getUserInfoId())) {
            Toast.makeText(MyApplication.mApplication, "当前角色id为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // A raw Map, so the keys and values are unchecked; it is logged before the request is
        // sent.
        Map map = new HashMap<>();
        map.put("userInfoId", reportParam.getUserInfoId());
        // The date is sent unchanged.
        map.put("date", date);
        Logger.d("getLongReport map=" + map.toString());
        // Same endpoint and map as the overload below that takes a ReportCallBack; this one adds
        // the empty-id guard and echoes reportParam back on success and failure.
        addIOSubscription(ApiRetrofitClient.builderRetrofit(Constants.BASE_URL_REPORT).create(ApiService.class)
                .getLongReportDetail(map), new ApiSubscriber<List<ReportDetailBean>>(new ApiCallBack<List<ReportDetailBean>>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(List<ReportDetailBean> result) {
                callBack.onLoadReportSuccess(reportParam, result);
            }

            @Override
            public void onFailure(int code, String msg) {
                callBack.onFail(code, msg, reportParam);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }));
    }

    /**
     * 上传报告
     */
    public void uploadReportShort(String authorization, ReportParam reportParam, ShortReportCallBack callBack) {
        // Escapes only when both strings are non-null; each " becomes \", so a"b turns into a\"b.
        // The caller's reportParam is changed in place, so passing the same object twice escapes
        // again: a\"b becomes a\\"b.
        if (reportParam.getDiseaseTime() != null && reportParam.getDiseaseTimeValid() != null) {
            reportParam.setDiseaseTime(reportParam.getDiseaseTime().replace("\"", "\\\""));
            reportParam.setDiseaseTimeValid(reportParam.getDiseaseTimeValid().replace("\"", "\\\""));
        }

        // The JSON body is built from the already escaped fields, and that same mutated
        // reportParam is passed to onShortReportCallBack.
        String json = reportParam.toString();
        final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, json);

        addIOSubscription(ApiRetrofitClient.uploadRetrofit(Constants.BASE_URL_REPORT).create(ApiService.class)
                .reportShort(authorization, body), new ApiInstanceSubscriber<ResponseBean>(new ApiCallBack<ResponseBean>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(ResponseBean result) {
                // Unlike the sleep and long uploads, the response status is not checked here; the
                // callback receives the raw ResponseBean.
                callBack.onShortReportCallBack(result, reportParam);
            }

            @Override
            public void onFailure(int code, String msg) {
                callBack.onShortFail(code, msg);
            }

            @Override
            public void onCompleted() {
            }
        }));
    }

    /**
     * Posts one day's pregnancy record as a map of named values and returns the same database
     * object to the callback, so the caller knows which local row the result belongs to.
     */
    public void uploadPregnantRecord(String authorization, PregnantRecordDatabase pregnantRecordDatabase, PregnantRecordCallBack callBack) {
        // The stored date is combined with a fixed " 10:00:00" time before conversion, so
        // getDate() must be a date-only string in the form TimeUtil.dateToStampLong parses, and
        // every record is stamped at 10:00.
        long testDate = TimeUtil.dateToStampLong(pregnantRecordDatabase.getDate() + " 10:00:00");
        // Keys are the server field names; values are the getters' results, possibly null.
        Map<String, Object> param = new HashMap<>();
        param.put("userInfoId", pregnantRecordDatabase.getUserInfoId());
        param.put("testDate", testDate);
        param.put("tempDate", pregnantRecordDatabase.getTemp());
        param.put("bodySensor", pregnantRecordDatabase.getBodySensor());
        param.put("envSensor1", pregnantRecordDatabase.getEnvSensor1());
        param.put("envSensor2", pregnantRecordDatabase.getEnvSensor2());
        param.put("bodyTemp", pregnantRecordDatabase.getBodyTemp());
        param.put("remarks", pregnantRecordDatabase.getRemarks());
        param.put("periodMark", pregnantRecordDatabase.getPeriodMark());
        param.put("periodColor", pregnantRecordDatabase.getPeriodColor());
        param.put("periodFlow", pregnantRecordDatabase.getPeriodFlow());
        param.put("periodPain", pregnantRecordDatabase.getPeriodPain());
        param.put("periodBlood", pregnantRecordDatabase.getPeriodBlood());
        param.put("pregnantFluidType", pregnantRecordDatabase.getPregnantFluidType());
        param.put("pregnantFluidAmount", pregnantRecordDatabase.getPregnantFluidAmount());
        param.put("pregnantBed", pregnantRecordDatabase.getPregnantBed());
        param.put("pregnantPaper", pregnantRecordDatabase.getPregnantPaper());
        param.put("dailySleep", pregnantRecordDatabase.getDailySleep());
        param.put("dailyEmotion", pregnantRecordDatabase.getDailyEmotion());
        param.put("dailySports", pregnantRecordDatabase.getDailySports());
        param.put("dailyMedicine", pregnantRecordDatabase.getDailyMedicine());
        param.put("dailyWine", pregnantRecordDatabase.getDailyWine());
        param.put("dailyWeight", pregnantRecordDatabase.getDailyWeight());
        param.put("dailyWeightBmi", pregnantRecordDatabase.getDailyWeightBmi());
        param.put("mathResultPercent", pregnantRecordDatabase.getMathResultPercent());
        param.put("currentPeriod", pregnantRecordDatabase.getCurrentPeriod());
        param.put("cycleStatus", pregnantRecordDatabase.getCycleStatus());
        param.put("dayNum", pregnantRecordDatabase.getDayNum());
        // A form field can't be null: a day saved from a basal temperature alone has no remarks,
        // medicine or result text, and those are left out.
        param.values().removeAll(Collections.singleton(null));

        // builderRetrofit() is called with no argument here, so this request does not go to
        // Constants.BASE_URL_REPORT like the report calls.
        addIOSubscription(ApiRetrofitClient.builderRetrofit().create(ApiService.class).addOrUpdatePregnantInfo(authorization, param),
                new ApiSubscriber<PregnantRecordBean>(new ApiCallBack<PregnantRecordBean>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(PregnantRecordBean pregnantRecordBean) {
                        callBack.onUploadSuccess(pregnantRecordBean, pregnantRecordDatabase);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // The failure code and message are dropped; only the record is returned.
                        callBack.onUploadFail(pregnantRecordDatabase);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));

    }

    /**
     * 得到确诊的长报告列表
     */
    public void getDiagnosedLongReport(String userInfoId, String date, DiagnoseReportCallBack callBack) {
        // Shares the getReportList endpoint with getDiagnosedShortReport; the only difference is
        // "type": this method sends "1", the short one sends "0".
        Map<String, String> map = new HashMap<>();
        map.put("userInfoId", userInfoId);
        map.put("date", date);
        map.put("type", "1");
        addIOSubscription(ApiRetrofitClient.builderRetrofit(Constants.BASE_URL_REPORT).create(ApiService.class)
                .getReportList(map), new ApiSubscriber<List<ReportDetailBean>>(new ApiCallBack<List<ReportDetailBean>>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(List<ReportDetailBean> result) {
                // A null callBack is allowed here: the request still runs and its result is
                // dropped, whereas the upload methods above would throw on a null callback.
                if (callBack != null) {
                    callBack.onDiagnoseReportSuccess(result);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (callBack != null) {
                    callBack.onFail(code, msg);

                }

            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }));
    }


    /**
     * 得到确诊的短报告列表
     */
    public void getDiagnosedShortReport(String userInfoId, String date, DiagnoseReportCallBack callBack) {
        // Same request as getDiagnosedLongReport except that "type" is "0".
        Map<String, String> map = new HashMap<>();
        map.put("userInfoId", userInfoId);
        map.put("date", date);
        map.put("type", "0");
        addIOSubscription(ApiRetrofitClient.builderRetrofit(Constants.BASE_URL_REPORT).create(ApiService.class)
                .getReportList(map), new ApiSubscriber<List<ReportDetailBean>>(new ApiCallBack<List<ReportDetailBean>>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(List<ReportDetailBean> result) {
                if (callBack != null) {
                    callBack.onDiagnoseReportSuccess(result);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (callBack != null) {
                    callBack.onFail(code, msg);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }));
    }

    /**
     * 获取 短 报告的列表
     */
    public void getShortReportList(String date, String userInfoId, ReportCallBack callBack) {
        // The date is sent unchanged.
        Map<String, String> map = new HashMap<>();
        // The parameter order here is (date, userInfoId), the reverse of getSleepReportList's
        // (userInfoId, sleepDate); both are Strings, so swapped arguments still compile.
        map.put("userInfoId", userInfoId);
        map.put("date", date);
        addIOSubscription(ApiRetrofitClient.builderRetrofit(Constants.BASE_URL_REPORT).create(ApiService.class)
                .getShortReportDetail(map), new ApiSubscriber<List<ReportDetailBean>>(new ApiCallBack<List<ReportDetailBean>>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(List<ReportDetailBean> result) {
                if(callBack!=null) {
                    callBack.onReportSuccess(result);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (callBack != null) {
                    callBack.onFail(code, msg);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }));
    }

    /**
     * 获取 睡眠 报告的列表
     */
    public void getSleepReportList(String userInfoId, String sleepDate, SleepReportCallBack callBack) {
        Map<String, String> map = new HashMap<>();
        map.put("userInfoId", userInfoId);
        // The sleep endpoint takes the day under the key "sleepDate", not "date".
        map.put("sleepDate", sleepDate);
        addIOSubscription(ApiRetrofitClient.builderRetrofit(Constants.BASE_URL_REPORT).create(ApiService.class)
                .getSleepReportDetail(map), new ApiSubscriber<List<SleepReportBean>>(new ApiCallBack<List<SleepReportBean>>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(List<SleepReportBean> result) {
                if (callBack != null) {
                    callBack.onReportSuccess(result);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (callBack != null) {
                    callBack.onFail(code, msg);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }));
    }


    /**
     * 获取详细心电 报告列表
     */
    public void getLongReport(String userId, String date, ReportCallBack reportCallBack) {
        // Overload picked by the third argument's type; both take a String first, and the other
        // reads it as the date while this one reads it as the user id. Passing null for both later
        // arguments makes the call ambiguous and does not compile. This variant has no empty-id
        // guard.
        Map map = new HashMap<>();
        map.put("userInfoId", userId);
        map.put("date", date);
        Logger.d("getLongReport map=" + map.toString());
        addIOSubscription(ApiRetrofitClient.builderRetrofit(Constants.BASE_URL_REPORT).create(ApiService.class)
                .getLongReportDetail(map), new ApiSubscriber<List<ReportDetailBean>>(new ApiCallBack<List<ReportDetailBean>>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(List<ReportDetailBean> result) {
                if (reportCallBack != null) {
                    reportCallBack.onReportSuccess(result);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (reportCallBack != null) {
                    reportCallBack.onFail(code, msg);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }));
    }


    /**
     * 注册订阅
     */
    protected void addIOSubscription(Observable observable, Subscriber subscriber) {
        // The CompositeSubscription is created on first use, and each request from this shared
        // instance is held in it until it ends.
        if (mCompositeSubscription == null) {
            // Created lazily, so nothing is allocated until the first request.
            mCompositeSubscription = new CompositeSubscription();
        }
        // The request runs on Schedulers.io() and the subscriber's callbacks run on the main
        // thread, which lets the callbacks above show toasts or touch views.
        Subscription subscription = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        // Tracked so the composite holds every request that is still running.
        mCompositeSubscription.add(subscription);
        // When the subscriber unsubscribes, which RxJava does after onCompleted or onError, this
        // action removes the entry, and CompositeSubscription.remove also unsubscribes it, so
        // finished requests do not pile up. If the subscriber had already unsubscribed before this
        // line, Subscriber.add runs the action at once, so the entry is still removed.
        subscriber.add(Subscriptions.create(() -> mCompositeSubscription.remove(subscription)));
    }
}
