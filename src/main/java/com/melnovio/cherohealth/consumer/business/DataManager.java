/*
 * Runs one background thread that uploads stored ProtoFile records that are not yet uploaded, one
 * file at a time. Each pass queries for pending files; if there are none, it blocks on mSleepSemp
 * until uploadFile() wakes it. For each file it first waits for an acceptable network state. Files
 * of TYPE_DETECT must first post their abnormal-beat list to the report API, and they are skipped
 * for this pass if that post fails. The loop then starts the COS upload and blocks on mLoopSemp
 * until a callback releases it, after the registered listeners have been notified.
 */
package com.melnovio.cherohealth.consumer.business;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.melnovio.cherohealth.consumer.api.ApiRetrofitClient;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.bean.ProtoFile;
import com.melnovio.cherohealth.consumer.bean.ResponseBean;
import com.melnovio.cherohealth.consumer.cheroutils.CrLog;
import com.melnovio.cherohealth.consumer.common.Constants;
import com.melnovio.cherohealth.consumer.oss.CosController;
import com.melnovio.cherohealth.consumer.protobuf.ProtoBufUtil;
import com.melnovio.cherohealth.consumer.utils.GsonTools;
import com.melnovio.cherohealth.consumer.utils.NetUtil;
import com.melnovio.cherohealth.proto.DetectDataProto;
import com.valrovio.commonlib.utils.SPUtils;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Semaphore;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public class DataManager extends Thread {

    /**
     * Lazily created and started by getInstance; every later call returns this same running
     * thread.
     */
    private static volatile DataManager sintance;

    /**
     * Starts with zero permits, so uploadDiseaseList blocks until its Retrofit callback releases
     * one. uploadResult carries that callback's outcome back to the waiting worker thread.
     */
    private static Semaphore uploadSema = new Semaphore(0);
    private static boolean uploadResult = false;

    /**
     * Created in run(), so this stays null until the thread has started. The loop waits on it once
     * per file until a COS callback releases it.
     */
    private Semaphore mLoopSemp;
    /**
     * Waited on when no file is pending; permits add up, so several uploadFile() calls during a
     * pass cause extra re-queries rather than lost wake-ups.
     */
    private Semaphore mSleepSemp;

    private boolean isCanceled = false;

    private List<OnFileUploadListener> listeners = new ArrayList<>();
    private Context context;

    private DataManager(){
        context = MyApplication.getInstance();
    }

    public void addOnFileUploadListener(OnFileUploadListener listener){
        // The contains check keeps a listener from being registered, and so notified, twice.
        if( !listeners.contains(listener) ){
            listeners.add(listener);
        }
    }

    public void removeOnFileUploadListener(OnFileUploadListener listener){
        listeners.remove(listener);
    }

    public static DataManager getInstance(){
        // Creation and start() both happen inside the lock, so at most one thread is ever started.
        synchronized (DataManager.class){
            synchronized (DataManager.class){
                if(sintance == null){
                    sintance = new DataManager();
                    sintance.start();
                }
            }
        }
        return sintance;
    }

    @Override
    public void run() {
        super.run();
        mLoopSemp = new Semaphore(0);
        mSleepSemp = new Semaphore(0);

        // Every path through this callback releases exactly one mLoopSemp permit, which the loop
        // needs to move to the next file. The two failure paths release it only after a 5 s delay
        // on the main looper, which spaces out retries.
        CosController.COSUploadCallback callback = new CosController.COSUploadCallback() {
            @Override
            public void uploadSuccess(ProtoFile file) {
                CrLog.i("[OSSFileUpload]oss upload file success.");
                for (OnFileUploadListener listener : listeners) {
                    listener.uploadSuccess(file);
                }
                mLoopSemp.release();
            }

            @Override
            public void uploadFailed(ProtoFile file) {
                CrLog.i("[OSSFileUpload]oss upload file failed");
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        for (OnFileUploadListener listener : listeners) {
                            listener.uploadFailed(file);
                        }
                        mLoopSemp.release();
                    }
                }, 5 * 1000);

            }

            @Override
            public void uploadNoSuchFileFailed(ProtoFile file) {
                // Turns any '/' in the name into '_' before deleting the row by name, the reverse
                // of the '_'-to-'/' mapping used for the disease upload.
                String deleteName = file.getFileName().replaceAll("/", "_");
                CrLog.i("[OSSFileUpload]deleted upload failed file");
                ProtoFile.deleteFromFileName(deleteName);
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mLoopSemp.release();
                    }
                }, 5 * 1000);
            }
        };


        while (!isCanceled) {
            CrLog.i("[OSSFileUpload]loop start");
            List<ProtoFile> files = ProtoFile.selectUnUploadFile();
            // With nothing pending, the thread sleeps until uploadFile() releases a permit, then
            // queries again; an interrupt also leads to a re-query.
            if (files == null || files.size() == 0) {
                CrLog.i("[OSSFileUpload]select file is empty, wait new file upload message..." + mSleepSemp.availablePermits());
                try {
                    mSleepSemp.acquire();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                continue;
            }
            for (ProtoFile file : files) {
                waitNetworkValid();
                CrLog.i("[OSSFileUpload]start upload file reportType:" + file.getType() + "reportCode" +file.getReportCode());

                //处理病征表
                if (file.getType() == ProtoFile.TYPE_DETECT) {
                    // On failure, continue skips both the COS upload and the mLoopSemp wait, so
                    // this file is not uploaded in this pass. The false result has already been
                    // delayed 10 s inside uploadDiseaseList.
                    boolean result = uploadDiseaseList(file);
                    if (!result) {
                        CrLog.i("[OSSFileUpload] upload disease failed, file:" + file.getFileName());
                        continue;
                    }else{
                        try {
                            CosController.getInstance().uploadFile(file, callback);
                        } catch (CosXmlServiceException e) {
                            e.printStackTrace();
                            // Exceptions thrown before the upload starts are routed into
                            // uploadFailed, so mLoopSemp still gets its permit and the acquire
                            // below cannot block forever.
                            callback.uploadFailed(file);
                        } catch (CosXmlClientException e) {
                            e.printStackTrace();
                            callback.uploadFailed(file);
                        }
                    }
                } else {
                    try {
                        CosController.getInstance().uploadFile(file, callback);
                    } catch (CosXmlServiceException e) {
                        e.printStackTrace();
                        callback.uploadFailed(file);
                    } catch (CosXmlClientException e) {
                        e.printStackTrace();
                        callback.uploadFailed(file);
                    }
                }


                CrLog.i("[OSSFileUpload] wait network request call back.");
                try {
                    // Blocks until the callback for this file releases a permit, so uploads never
                    // overlap.
                    mLoopSemp.acquire();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            CrLog.i("[OSSFileUpload]current loop end..");
        }

    }

    /**
     * Returns when the state is 1, or when it is 0 and the wifi-only setting is off; otherwise it
     * polls every 5 s. For example, state 0 with wifi-only on keeps waiting, and state 0 with it
     * off proceeds at once.
     */
    private void waitNetworkValid() {
        while (NetUtil.getNetWorkState(context) != 1){
            boolean onlyWifi = SPUtils.isWifiOnly(context);
            if( NetUtil.getNetWorkState(context) == 0 &&  !onlyWifi ){
                break;
            }
            CrLog.i("[OSSFileUpload]current network status:" + NetUtil.getNetWorkState(context) +" wifi switch:"+ onlyWifi);
            try {
                sleep(5*1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * Wakes the loop if it is idle. Before run() has created mSleepSemp this does nothing, but the
     * next query still finds the pending files.
     */
    public void uploadFile() {
        CrLog.i("[OSSFileUpload]DataManager receive message upload ....");
        if (mSleepSemp != null) {
            mSleepSemp.release();
        }
    }


    //上传病征表
    private boolean uploadDiseaseList(ProtoFile currentFile) {
        // Reset first so a true value left by an earlier file cannot leak into this result.
        uploadResult = false;
        DetectDataProto.DetectData detectData = ProtoBufUtil.revertDetectProtoForPath(currentFile.getFilePath());
        // A file that cannot be parsed counts as success, so its COS upload still goes ahead.
        if (detectData == null) {
            return true;
        }

        List<Object> list = new ArrayList<>();
        for (DetectDataProto.BeatData beatData : detectData.getDetectSetList()) {

            // Keeps beats whose type is in 0..195 and not 1, whose qrsIndex is not 1, and which
            // carry at least one abnormal beat.
            if (beatData.getBeatType() >= 0 && beatData.getBeatType() < 196 &&
                    beatData.getQrsIndex() != 1 && beatData.getAbnormalbeatCount() != 0 && beatData.getBeatType() != 1) {

                StringBuffer typeBuffer = new StringBuffer("[");
                // For abnormal beats 3 and 7 this builds "[3,7,"; the count is non-zero, so
                // deleteCharAt always removes a trailing comma and never the "[", giving "[3,7]".
                for (int i = 0; i < beatData.getAbnormalbeatCount(); i++) {
                    typeBuffer.append( beatData.getAbnormalbeat(i) + ",");
                }
                typeBuffer.deleteCharAt(typeBuffer.length() - 1);
                typeBuffer.append("]");

                Map<String, String> paramsMap = new HashMap<>();
                // The two numbers are added before the "" concatenation, so a time of 500 with a
                // start of 1000 gives "1500", not "5001000".
                paramsMap.put("diseaseTime", beatData.getTime() + detectData.getStartTime() + "");           // 时间
                paramsMap.put("diseaseMode", beatData.getMorphType() + "");       // 心拍形态
                paramsMap.put("heartRate", beatData.getHeartRate() + "");
                paramsMap.put("beatType", beatData.getBeatType() + "");      // 心拍类型
                paramsMap.put("rrInterval", beatData.getRrInterval() + "");
                paramsMap.put("qrsDelay", beatData.getQrsDelay() + "");
                paramsMap.put("qrsIndex", beatData.getQrsIndex() + "");         // QRS Index
                paramsMap.put("diseaseType", typeBuffer.toString());     // 异常心拍类型
                list.add(paramsMap);
            }
        }
        if (list.size() == 0) {
            return true;
        } else {
            // Double quotes in the JSON are swapped for single quotes before it is sent as the
            // diseaseList form field.
            String content = GsonTools.createGsonString(list).replace('"','\'');
            String fileName = currentFile.getFileName().replace('_', '/');
            String token = "bearer " + SPUtils.getAccessToken(MyApplication.getInstance());
            ApiRetrofitClient.builderRetrofit(Constants.BASE_URL_REPORT).create(UploadDiseaseApi.class).uploadDiseaseList(token, fileName, currentFile.getReportCode(),
                    content, currentFile.getData1() + "", currentFile.getRoleId()).enqueue(new Callback<ResponseBean>() {
                @Override
                public void onResponse(Call<ResponseBean> call, Response<ResponseBean> response) {
                    // Success requires both a body and status 0. A failed response releases the
                    // semaphore only after 10 s, which delays the false return and therefore the
                    // loop's next file.
                    uploadResult = response.body() != null && response.body().getStatus() == 0;
                    if( uploadResult ){
                        uploadSema.release();
                    }else{
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                uploadSema.release();
                            }
                        },10000);
                    }
                }

                @Override
                public void onFailure(Call<ResponseBean> call, Throwable t) {
                    uploadResult = false;
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            uploadSema.release();
                        }
                    },10000);
                }
            });

            try {
                // Blocks the worker thread until one of the callbacks above releases a permit; the
                // result is read only after that.
                uploadSema.acquire();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return uploadResult;
        }
    }


    /**
     * Called from the COS callback on success, and on the main looper after a 5 s delay on
     * failure; a missing-file result notifies no listener.
     */
    public interface OnFileUploadListener {
        void uploadSuccess(ProtoFile file);

        void uploadFailed(ProtoFile file);
    }

    /**
     * Form-encoded POST for the abnormal-beat list; the token is sent as "bearer " plus the stored
     * access token.
     */
    public interface UploadDiseaseApi {
        @FormUrlEncoded
        @POST("report/saveDiseaseList")
        Call<ResponseBean> uploadDiseaseList(@Header("Authorization") String token, @Field("fileName") String fileName, @Field("reportCode") String reportCode,
                                             @Field("diseaseList") String diseaseList, @Field("reportType") String reportType, @Field("userInfoId") String userInfoId);
    }
}
