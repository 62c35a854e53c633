/*
 * Uploads report files to a Tencent COS bucket and then registers each object with the report
 * server. The bucket name lives in a static field filled from the file/uploading endpoint, either
 * by getBucketName or by ServerCredentialProvider, which the COS service uses to fetch temporary
 * credentials from that same endpoint. uploadData (bytes) and uploadFile (a ProtoFile on disk)
 * follow one path: turn underscores in the name into slashes, fetch the bucket name if still
 * empty, put the object, and on HTTP 200 "OK" build Base64 metadata, block until the server
 * accepts the record, then mark the ProtoFile with state 1 and call the success callback. All
 * network calls here are blocking, so these methods must run off the Android main thread.
 */
package com.melnovio.cherohealth.consumer.oss;

import android.content.Context;
import android.util.Base64;

import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.bean.ProtoFile;
import com.melnovio.cherohealth.consumer.common.CommonUtils;
import com.melnovio.cherohealth.consumer.common.Constants;
import com.melnovio.cherohealth.consumer.utils.SystemUtil;
import com.melnovio.cherohealth.consumer.utils.ToastUtils;
import com.melnovio.cherosdk.tool.CrLog;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.model.object.PutObjectRequest;
import com.tencent.cos.xml.model.object.PutObjectResult;
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class CosController {

    /**
     * Written as "version" in every metadata record.
     */
    private static final String COS_FILE_VERSION = "1";
    /**
     * Lazily created shared instance; volatile so other threads see the fully built object.
     */
    private static volatile CosController sintance;

    private Context mContext;
    /**
     * Static so the credential provider can update it; empty until a reply with StatusCode "200"
     * arrives, and each upload refetches it while it is still empty.
     */
    private static String mBucketName = "";
    private CosXmlService cosXmlService;

    /**
     * The constructor sets up the COS service but does not fetch the bucket name, so an instance
     * made directly relies on an upload or the credential provider to fill it.
     */
    public CosController(Context context) {
        mContext = context;
        cosSDKInit();
    }

    /**
     * The first call builds the instance with the application context and fetches the bucket name
     * on the calling thread, a blocking network request; later calls return the same object. The
     * check runs under the class lock so only one instance is created this way.
     */
    public static CosController getInstance() {
        synchronized (CosController.class) {
            synchronized (CosController.class) {
                if (sintance == null) {
                    sintance = new CosController(MyApplication.getInstance());
                    //get bucket name
                    sintance.getBucketName();
                }
            }
        }
        return sintance;
    }

    /**
     * The region is fixed and requests use HTTPS; ServerCredentialProvider supplies the
     * credentials to the service.
     */
    private void cosSDKInit() {
        String region = "ap-shanghai";
        CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                .setRegion(region)
                .isHttps(true) // 使用 HTTPS 请求
                .builder();
        cosXmlService = new CosXmlService(mContext, serviceConfig, new ServerCredentialProvider());
    }

    /**
     * Uploads in-memory data. COS exceptions from putObject propagate to the caller, and no
     * callback is made for them.
     */
    public void uploadData(String filename, String userinfoId, String reportCode, String reportType,
                           long startTime, long endTime, int fileType,
                           byte[] data,
                           CosUploadDataCallback cosUploadCallback) throws CosXmlServiceException, CosXmlClientException {
        com.melnovio.cherohealth.consumer.cheroutils.CrLog.i("[COSFileUpload] cos upload filename=" + filename);
        if ("0".equals(reportType)) {
            com.melnovio.cherohealth.consumer.cheroutils.CrLog.d("[COSFileUpload] short report cos upload filename=" + filename);
        }
        //修改文件名字格式
        String objectName = "" + filename.replace('_', '/');
        if (mBucketName.isEmpty())
            getBucketName();
        PutObjectRequest putObjectRequest = new PutObjectRequest(mBucketName, objectName, data);
        // 设置进度回调
        putObjectRequest.setProgressListener((complete, target) -> com.melnovio.cherohealth.consumer.cheroutils.CrLog.i("onProgress: l:" + complete + " ll:" + target));


        //封装结果
        PutObjectResult result = cosXmlService.putObject(putObjectRequest);
        CrLog.i("PutObjectResult:" + result.printResult());

        CrLog.i("result.eTag:" + result.eTag);
        // Success needs both status 200 and the exact message "OK"; anything else goes to
        // uploadDataFailed.
        if (result.httpCode == 200 && result.httpMessage.equals("OK")) {
            CrLog.i("httpMessage:" + result.httpMessage);
            //上传完成，生成meta信息
            String metaStr;
            // fileSize is the byte array length; the last argument, from
            // CommonUtils.isEmpty(reportType), chooses the layout that leaves out reportType and
            // reportCode.
            metaStr = generateMetaData(objectName, userinfoId, reportCode, reportType, startTime, endTime, fileType
                    , data.length, CommonUtils.isEmpty(reportType));
            // Blocks until the server replies with a non-empty body or the thread is interrupted,
            // so the success callback and the state update only happen after that reply.
            syncFileRecordToServer(mBucketName, objectName, metaStr);//同步到服务器
            // syncFileRecordToServer sets the interrupt flag again when its sleep is interrupted,
            // so this check turns an abandoned sync into a failure and skips the state update.
            if (Thread.currentThread().isInterrupted()) {
                cosUploadCallback.uploadDataFailed();
                return;
            }

            cosUploadCallback.uploadDataSuccess(reportCode, userinfoId);
            // The record is marked with state 1 only after the server has accepted it; here the
            // callback runs first, unlike in uploadFile.
            ProtoFile.updateState(1, filename);
        } else {
            cosUploadCallback.uploadDataFailed();
        }


    }

    /**
     * Same flow as uploadData, but the service reads the file from its path and the callback may
     * be null. Files of TYPE_TEMP get an empty reportType; others use data1 as text.
     */
    public void uploadFile(ProtoFile file, COSUploadCallback cosUploadCallback) throws CosXmlServiceException, CosXmlClientException {
        String tempUtils = file.getFilePath();
        String filename = file.getFileName();
        String userinfoId = file.getRoleId();
        String reportCode = file.getReportCode();
        String reportType = file.getType() == ProtoFile.TYPE_TEMP?"":file.getData1()+"";   //兼容根据类型判断
        long startTime = file.getStartTime();
        long endTime = file.getEndTime();
        int fileType = file.getType();


        String objectName = "";
        //修改文件名字格式
        objectName = objectName + filename.replace('_', '/');
        if (mBucketName.isEmpty())
            getBucketName();
        // Built from a path, so the file is read from disk; fileSize in the metadata comes from
        // file.getSize rather than from the bytes sent.
        PutObjectRequest putObjectRequest = new PutObjectRequest(mBucketName, objectName, tempUtils);
        // 设置进度回调
        putObjectRequest.setProgressListener((complete, target) -> com.melnovio.cherohealth.consumer.cheroutils.CrLog.i("onProgress: l:" + complete + " ll:" + target));

        //封装结果
        PutObjectResult result = cosXmlService.putObject(putObjectRequest);
        CrLog.i("PutObjectResult:" + result.printResult());

        CrLog.i("result.eTag:" + result.eTag);
        if (result.httpCode == 200 && result.httpMessage.equals("OK")) {
            CrLog.i("httpMessage:" + result.httpMessage);
            String metaStr;
            metaStr = generateMetaData(objectName, userinfoId, reportCode, reportType, startTime, endTime, fileType
                    , file.getSize(), CommonUtils.isEmpty(reportType));

            syncFileRecordToServer(mBucketName, objectName, metaStr);//同步到服务器
            // Same interrupt check as in uploadData; a null callback is skipped in every branch.
            if (Thread.currentThread().isInterrupted()) {
                if (cosUploadCallback != null)
                    cosUploadCallback.uploadFailed(file);
                return;
            }
            // State is updated before the success callback, so the callback sees the file already
            // marked.
            ProtoFile.updateState(1, filename);

            if (cosUploadCallback != null)
                cosUploadCallback.uploadSuccess(file);
        } else if (cosUploadCallback != null) {
            cosUploadCallback.uploadFailed(file);
        }
    }


    /**
     * Collects the fields in a map, turns it into JSON and encodes it as URL-safe Base64 without
     * wrapping or padding, so the result holds no '+', '/', '=' or line breaks and can go straight
     * into a query string.
     */
    private String generateMetaData(String path, String userinfoId, String reportCode, String reportType, long startTime, long endTime, int fileType, long dataLength, boolean isTempReport) {
        HashMap<String, String> metaHead = new HashMap<>();
        metaHead.put("fileName", path);
        metaHead.put("fileIndex", "0");
        metaHead.put("version", COS_FILE_VERSION);
        metaHead.put("userInfoId", userinfoId);
        metaHead.put("bucket", mBucketName);
        // Temp reports leave out reportType and reportCode entirely rather than sending empty
        // values.
        if (!isTempReport)
            metaHead.put("reportType", reportType);
        metaHead.put("system", SystemUtil.getSystemVersion());
        metaHead.put("fileSize", String.valueOf(dataLength));
        metaHead.put("phone", SystemUtil.getSystemModel());
        if (!isTempReport)
            metaHead.put("reportCode", reportCode);
        // fileIndex, callback and version are fixed values, and every number is stored as text.
        metaHead.put("callback", "@unused");
        metaHead.put("startTime", String.valueOf(startTime));
        metaHead.put("endTime", String.valueOf(endTime));
        metaHead.put("fileType", fileType + "");
        JSONObject objmeta = new JSONObject(metaHead);
        //metaStr must BASE64 !!!!!!
        return Base64.encodeToString(objmeta.toString().getBytes(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }


    //////////////////////////////////////////////////////////////////
    //////////////////////////  同步回调 ///////////////////////////////
    //////////////////////////////////////////////////////////////////
    // 重试直到服务器返回非空结果
    private void syncFileRecordToServer(String bucketname, String objectname, String metaheader) {
        // Each attempt builds a new client and posts an empty form. An IOException, an error
        // status or an empty body counts as failure and is followed by a 5 second pause and
        // another attempt. There is no attempt limit, so the calling thread stays blocked until
        // the server replies with a non-empty body or the thread is interrupted.
        boolean res;
        do {
            res = false;
            // Object name, bucket and metadata travel in the query string while the form body
            // stays empty.
            String url = Constants.BASE_URL_REPORT + "gateWayOssCallBack?" +
                    "objectname=" + objectname +
                    "&bucketname=" + bucketname +
                    "&metaheader=" + metaheader;
            String string = null;
            OkHttpClient client = new OkHttpClient();
            FormBody.Builder body = new FormBody.Builder();
            Request.Builder request = new Request.Builder().url(url).post(body.build());
            try (Response response = client.newCall(request.build()).execute()) {
                // An HTTP error status leaves string null, so it is retried just like a network
                // error.
                if (response.isSuccessful() && response.body() != null)
                    string = response.body().string();
            } catch (IOException e) {
                e.printStackTrace();
            }
            CrLog.i("syncFileRecordToServer result:" + string);
            // Any non-empty body counts as acceptance; its content is not checked.
            if (string == null || string.isEmpty()) {
                res = true;
            }

            if (res) {
                try {
                    Thread.sleep(5000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // Restoring the interrupt flag lets the upload methods see the interruption
                    // and report failure instead of success.
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        } while (res);

    }

    /**
     * Fetches the bucket name with a blocking GET. The body is read whatever the HTTP status, and
     * mBucketName changes only when the JSON has StatusCode "200"; a network error, bad JSON or
     * another status leaves it as it was.
     */
    private void getBucketName() {
        String url = Constants.BASE_URL_REPORT + "file/uploading";
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(url).build();
        String responseStr = null;
        try (Response response = client.newCall(request).execute()) {
            if (response.body() != null)
                responseStr = response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
        }


        // get reponse string , then dispose it by json;
        if (responseStr != null) {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(responseStr);
                //判断返回值 状态
                String status = jsonObject.getString("StatusCode");
                if (status.equals("200")) {
                    mBucketName = jsonObject.getString("bucket");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    //////////////////////////////////////////////////////////////////
    ////////////////////////// server credential provider ///////////////////////////
    //////////////////////////////////////////////////////////////////

    public static class ServerCredentialProvider extends BasicLifecycleCredentialProvider {

        @Override
        protected QCloudLifecycleCredentials fetchNewCredentials() {
            String tmpSecretId = "";
            String tmpSecretKey = "";
            String sessionToken = "";
            long startTime = 0, expiredTime = 0;

            CrLog.i("ServerCredentialProvider->fetchNewCredentials");
            //向服务器请求带时限的认证信息
            String url = Constants.BASE_URL_REPORT + "file/uploading";
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder().url(url).build();
            //return StatusCode ,bucket, credentials :{tmpSecretId,
            // tmpSecretKey, sessionToken}, startTime, expiredTime
            String responseStr = null;
            try (Response response = client.newCall(request).execute()) {
                responseStr = response.body().string();
            } catch (IOException e) {
                e.printStackTrace();
            }


            // get reponse string , then dispose it by json;

            JSONObject jsonObject;
            if (responseStr != null) {
                try {
                    jsonObject = new JSONObject(responseStr);
                    //判断返回值 状态
                    String status = jsonObject.getString("StatusCode");
                    if (status.equals("200")) {
                        tmpSecretId = jsonObject.getJSONObject("credentials").getString("tmpSecretId");
                        tmpSecretKey = jsonObject.getJSONObject("credentials").getString("tmpSecretKey");
                        sessionToken = jsonObject.getJSONObject("credentials").getString("sessionToken");
                        startTime = jsonObject.getLong("startTime");
                        expiredTime = jsonObject.getLong("expiredTime");
                        // A successful reply also refreshes the shared bucket name used by the
                        // upload methods.
                        mBucketName = jsonObject.getString("bucket");
                    } else {
                        // With any other status the credentials stay empty and the status is shown
                        // to the user in a toast.
                        tmpSecretId = "";
                        tmpSecretKey = "";
                        sessionToken = "";
                        //获取上传的token失败
                        ToastUtils.showShort("获取上传的token失败：api_gateway/api-report/file/uploading, status: " + status);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            CrLog.i("ServerCredentialProvider->fetchNewCredentials finish");
            return new SessionQCloudCredentials(tmpSecretId, tmpSecretKey, sessionToken,
                    startTime, expiredTime);
        }
    }

    /**
     * 回调接口
     */
    public interface COSUploadCallback {

        /**
         * 上传成功
         */
        void uploadSuccess(ProtoFile file);

        /**
         * 上传失败
         */
        void uploadFailed(ProtoFile file);

        void uploadNoSuchFileFailed(ProtoFile file);
    }

    /**
     * uuid receives the userinfoId passed to uploadData, and reportCode its report code.
     */
    public interface CosUploadDataCallback {

        void uploadDataSuccess(String reportCode, String uuid);

        void uploadDataFailed();
    }
}
