/*
 * Wraps one OSS client that uploads temp files using short-lived STS credentials. getInstance
 * creates the singleton and fetches a token synchronously: requestUploadToken blocks on
 * mRefreshToken until a FileTokenCallBack method releases it. On success, the bucket name is
 * decrypted, the client is rebuilt, and the expiry is stored. uploadFile takes mOSSLock, which has
 * a single permit, refreshes the token if it has expired, and starts an asynchronous put that
 * carries server-callback parameters. The lock is released only in the completion callback, or
 * when no client exists, so only one put is ever in flight. The result is marked in the database
 * and passed to the caller's OSSUploadCallback.
 */
package com.altelio.cherohealth.monitor.filemanager;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.altelio.cherohealth.monitor.protobuf.ProtoTempFile;
import com.altelio.cherohealth.monitor.utils.TimeUtils;
import com.melnovio.cherosdk.tool.CrLog;
import com.valrovio.commonlib.commom.Constants;
import com.valrovio.commonlib.utils.AESUtil;
import com.valrovio.commonlib.utils.SPUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Semaphore;

public class OssController implements FileTokenCallBack {
    /**
     * Sent as x:version and echoed through ${x:version} in the callback body.
     */
    private static final String OSS_FILE_VERSION = "1";
    private OSS oss;
    private String callbackHost;
    private String mBucketName;
    private Context context;
    /**
     * Deadline in milliseconds parsed from the token's Expiration. It stays 0 until a token
     * succeeds, so the first upload after a failed fetch requests a new one.
     */
    private long mTokenOverdueTime;
    private ClientConfiguration conf;
    private FilePresent present;
    /**
     * Starts with zero permits, so requestUploadToken waits until a token callback releases one.
     */
    private Semaphore mRefreshToken;
    /**
     * One permit, held from before the expiry check until the put completes. This serialises
     * uploads and token refreshes.
     */
    private Semaphore mOSSLock;
    private static volatile OssController sintance;

    private OssController(Context context) {
        this.context = context;
        mRefreshToken = new Semaphore(0);
        mOSSLock = new Semaphore(1);
        present = new FilePresent();
        init();
    }

    public static OssController getInstance(Context mContext) {
        synchronized (OssController.class) {
            synchronized (OssController.class) {
                if (sintance == null) {
                    sintance = new OssController(mContext);
                    // The first caller blocks here, inside the class lock, until the token fetch
                    // finishes: at once on success, or 5 seconds after a failure. Other
                    // getInstance callers wait on the lock meanwhile.
                    sintance.requestUploadToken();
                }
                return sintance;
            }
        }
    }

    /**
     * The constructor calls this before any token arrives, because initOss passes conf into every
     * new OSSClient.
     */
    private void init() {
        conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
    }

    /**
     * Blocks the calling thread until the token request resolves either way. On failure, oss and
     * mTokenOverdueTime keep their previous values.
     */
    private void requestUploadToken() {
        String accessToken = "bearer " + SPUtils.getAccessToken(context);
        present.getUploadFileInfo(accessToken, this);

        try {
            mRefreshToken.acquire();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initOss(String accessKeyId, String accessKeySecret, String Sts_token, String host) {
        if (host == null || host.length() == 0) {
            callbackHost = Constants.OSS_CALLBACK_HOST;
        } else {
            callbackHost = host;
        }
        String endpoint = "https://" + callbackHost;
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                accessKeyId,
                accessKeySecret,
                Sts_token);

        oss = new OSSClient(context, endpoint, credentialProvider, conf);
    }

    //上传到阿里云
    void uploadFile(ProtoTempFile file, OSSUploadCallback callBack) {
        // Must be paired with a later callBack outcome, because FileUploadController waits for
        // one. The current thread may block here first on the lock and on a token refresh.
        final String filePath = file.getFilePath();
        final String fileName = file.getFileName();
        final String roleid = file.getRoleId();
        final long startTime = file.getStartTime();
        final long endTime = file.getEndTime();
        final int filetype = file.getType();

        CrLog.i("[TEMP_OSSFileUpload] oss upload filename=" + fileName);

        // The object key turns every underscore in the file name into a slash, so "a_b_c.bin"
        // becomes the key "a/b/c.bin".
        final PutObjectRequest put = new PutObjectRequest(
                mBucketName, "" + fileName.replace('_', '/'), filePath);


        // OSS fills the ${...} placeholders in callbackBody: ${bucket} and ${size} come from the
        // stored object, and ${x:...} names come from callbackVars below.
        Map<String, String> callbackParam = new HashMap<String, String>() {
            {
                put("callbackUrl", Constants.CALLBACK_URL);
                put("callbackHost", callbackHost);
                put("callbackBodyType", "application/json");

                put("callbackBody", "{\"bucket\":${bucket}," +
                        "\"fileIndex\":${x:fileIndex}," +
                        "\"fileType\":${x:fileType}," +
                        "\"fileName\":${x:fileName}," +
                        "\"fileSize\":${size}," +
                        "\"userInfoId\":${x:userInfoId}," +
                        "\"startTime\":${x:startTime}," +
                        "\"endTime\":${x:endTime}," +

                        "\"system\":${x:system}," +
                        "\"phone\":${x:phone}," +
                        "\"version\":${x:version}" +
                        "}");
            }
        };
        put.setCallbackParam(callbackParam);

        // Times are sent as decimal strings. x:reportType and x:reportCode are sent empty, and the
        // callback body does not reference them.
        Map<String, String> callbackVars = new HashMap<String, String>() {
            {
                put("x:userInfoId", roleid);
                put("x:startTime", "" + startTime);
                put("x:endTime", "" + endTime);
                put("x:system", Build.VERSION.RELEASE);
                put("x:phone", Build.MODEL);
                put("x:reportType", "");
                put("x:reportCode", "");
                put("x:fileType", "" + filetype);
                put("x:fileName", "" + fileName.replace('_', '/'));
                put("x:fileIndex", "0");
                put("x:version", OSS_FILE_VERSION);
            }
        };
        // 将参数设置到PutObjectRequest中
        put.setCallbackVars(callbackVars);

        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                CrLog.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });

        OSSAsyncTask task;
        CrLog.i("[TEMP_OSSFileUpload] upload file wait get lock.");
        try {
            // Waits until the previous upload's completion callback, or the null-client path
            // below, gives the permit back.
            mOSSLock.acquire();
        } catch (Exception e) {
            CrLog.e(e.getMessage());
        }
        CrLog.i("[TEMP_OSSFileUpload] upload file get lock.");
        // The token counts as expired when now is at or past the deadline. With mTokenOverdueTime
        // 1000 and now 1000, 0 >= 0 is true, so a refresh follows.
        boolean isTimeout = (System.currentTimeMillis() - mTokenOverdueTime) >= 0 ? true : false;
        if (isTimeout) {
            CrLog.i("[TEMP_OSSFileUpload]pre oss token is expiration. request new token.");
            // The refresh runs while this thread holds mOSSLock, so no put can start on stale
            // credentials in the meantime.
            requestUploadToken();
        }
        // oss is still null when no token fetch has ever succeeded. The permit must be released
        // here because no completion callback will run.
        if (oss == null) {
            mOSSLock.release();
            CrLog.i("[TEMP_OSSFileUpload] upload file release lock");
            CrLog.e("oss object is null");
            callBack.uploadFailed(file);
            return;
        }
        task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The permit is released first, so the next uploadFile can go ahead while this
                // result is still being recorded.
                mOSSLock.release();
                CrLog.i("[TEMP_OSSFileUpload] upload file release lock");
                // 上传成功

                CrLog.i("[TEMP_OSSFileUpload] oss upload result=" + result.getRequestId());
                // Sets state 1 on the record matched by the unconverted, underscore form of the
                // file name.
                ProtoTempFile.updateState(1, fileName);
                CrLog.i("[TEMP_OSSFileUpload] oss upload fileName=" + fileName);
                if (callBack != null) {
                    callBack.uploadSuccess(file);
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // The lock is released on failure as well. Otherwise every later upload would
                // block at acquire.
                mOSSLock.release();
                CrLog.i("[TEMP_OSSFileUpload] upload file release lock");
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                    CrLog.e("[TEMP_OSSFileUpload] oss upload onFailure="
                            + clientException.getMessage());

                    // A client error with no message falls through to uploadFailed. A missing
                    // local file goes to uploadNoSuchFileFailed so the record is removed instead
                    // of retried.
                    if (clientException.getMessage() != null && clientException.getMessage()
                            .contains("No such file or directory")) {
                        callBack.uploadNoSuchFileFailed(file);
                        return;
                    }
                }
                // A service error does not end in the missing-file case, so it always reaches
                // uploadFailed below.
                if (serviceException != null) {
                    // 服务异常
                    CrLog.e("[TEMP_OSSFileUpload] oss upload onFailure=" + serviceException.getRawMessage());
                }
                if (callBack != null)
                    callBack.uploadFailed(file);
            }
        });
        // A null task is only logged here.
        if (task == null) {
            CrLog.e("oss create task failed");
        }
    }

    @Override
    public void onUploadTokenSuccess(FileUploadBean bean) {
        CrLog.i("[TEMP_OSSFileUpload]refresh token success...  access key id:"
                + bean.getAccessKeyId());
        // The bucket name is decrypted before initOss, and the deadline is set before the release,
        // so the thread waiting in requestUploadToken resumes with all three already updated.
        getBucketName(bean);

        initOss(bean.getAccessKeyId(),
                bean.getAccessKeySecret(),
                bean.getSecurityToken(),
                bean.getHost());
        mTokenOverdueTime = TimeUtils.getSchemaDate(bean.getExpiration());
        mRefreshToken.release();
    }

    @Override
    public void onUploadTokenFailed() {
        // Releasing the waiting caller only after 5 seconds limits how fast failed fetches repeat.
        // The old deadline is kept, so the next upload asks for a token again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                CrLog.e("[TEMP_OSSFileUpload]refresh token failed..");
                mRefreshToken.release();
            }
        }, 5 * 1000);
    }

    /**
     * Leaves mBucketName unchanged when name or BucketName is empty. name needs at least ten
     * characters and a space. Example: name "ABCDEFGHIJ K:L" gives arg1 "ABCD", arg2 "G", arg3
     * "J", and arg4 " K:L", whose pieces " K" and "L" give arg5 "KL". The key is then PRIVATE_KEY
     * + "ABCDGJKL".
     */
    private void getBucketName(FileUploadBean bean) {
        if (TextUtils.isEmpty(bean.getName()) || TextUtils.isEmpty(bean.getBucketName())) {
            return;
        }
        String key;
        String arg1 = bean.getName().substring(0, 4);

        String arg2 = bean.getName().substring(6, 7);

        String arg3 = bean.getName().substring(9, 10);

        int idx = bean.getName().indexOf(" ");

        String arg4 = bean.getName().substring(idx, bean.getName().length());

        String[] tempStr = arg4.split(":");

        String arg5 = "";
        for (String str : tempStr) {
            // Each piece adds its first non-blank character. An all-blank piece throws here.
            arg5 += str.trim().charAt(0);
        }
        key = Constants.PRIVATE_KEY + arg1 + arg2 + arg3 + arg5;

        // The hex text is turned into bytes and decrypted with the derived key. The resulting
        // bytes become a String in the default charset.
        byte[] bte = AESUtil.parseHexStr2Byte(bean.getBucketName());
        byte[] result = AESUtil.decrypt(bte, key);

        mBucketName = new String(result);

        CrLog.i("bukectName==" + mBucketName);
    }

}
