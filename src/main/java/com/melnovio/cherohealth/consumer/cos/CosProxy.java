/*
 * Keeps one shared uploader that links Flutter method-channel replies to file uploads. Each
 * pending reply is stored under its file name in a concurrent map, and the upload runs on a pool
 * of four threads. When CosController reports success, failure or no-such-file, the stored reply
 * is answered once and its entry removed. Exceptions thrown by CosController on the worker thread
 * are posted to the main thread and reported as a failure. clear drops every pending reply without
 * answering it.
 */
package com.melnovio.cherohealth.consumer.cos;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;

import io.flutter.plugin.common.MethodChannel;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CosProxy implements CosController.COSUploadCallback {
    private static final String TAG = "CoxProxy";
    private static final CosProxy _instance = new CosProxy();
    private static final String COS_FAILED_CODE = "failed";
    private static final String COS_NO_SUCH_FILE_CODE = "no such file";
    /**
     * An entry lives from uploadFile until a callback answers it or clear runs. Being keyed by
     * file name, it allows only one pending upload per name.
     */
    private final Map<String, MethodChannel.Result> file2ResultMap = new ConcurrentHashMap<>();
    /**
     * At most four uploads run at once; further tasks wait in the pool's queue.
     */
    private final ExecutorService executorService = Executors.newFixedThreadPool(4);

    private CosProxy() {
    }

    public static CosProxy getInstance() {
        return _instance;
    }

    public void uploadFile(ProtoFile file, MethodChannel.Result result) {
        // A repeat request for a file name that is still pending is refused with an error. Only
        // the first caller's result waits for the upload.
        if (file2ResultMap.containsKey(file.getFileName())) {
            result.error(COS_FAILED_CODE, "upload already pending", null);
            return;
        }

        // The result is stored before the task is submitted so that a callback, even a fast one,
        // can find it.
        file2ResultMap.put(file.getFileName(), result);
        executorService.execute(() -> {
            try {
                // The singleton itself is passed as the callback, so every outcome comes back
                // through the three methods below.
                CosController.getInstance().uploadFile(file, getInstance());
            } catch (CosXmlServiceException | CosXmlClientException e) {
                e.printStackTrace();
                // The failure is posted to the main looper so the Flutter result is answered on
                // the main thread.
                new Handler(Looper.getMainLooper()).post(() -> uploadFailed(file, e.getMessage()));
            }
        });
    }

    @Override
    public void uploadSuccess(ProtoFile file) {
        // If no entry exists (already answered or cleared), the callback does nothing.
        MethodChannel.Result result = file2ResultMap.get(file.getFileName());
        if (null != result) {
            result.success(file.getFileName());
            // Removing the entry after answering frees the file name for a new upload.
            file2ResultMap.remove(file.getFileName());
        }
    }

    @Override
    public void uploadFailed(ProtoFile file, String errMessage) {
        MethodChannel.Result result = file2ResultMap.get(file.getFileName());
        if (null != result) {
            Log.d(TAG, "uploadFailed: " + file.getFileName() + ", result = " + result);
            result.error(COS_FAILED_CODE, errMessage, null);
            file2ResultMap.remove(file.getFileName());
        }
    }

    @Override
    public void uploadNoSuchFileFailed(ProtoFile file) {
        MethodChannel.Result result = file2ResultMap.get(file.getFileName());
        Log.d(TAG, "uploadNoSuchFileFailed: " + file.getFileName() + ", result = " + result);
        if (null != result) {
            // The no-such-file string serves as both the error code and the message.
            result.error(COS_NO_SUCH_FILE_CODE, COS_NO_SUCH_FILE_CODE, null);
            file2ResultMap.remove(file.getFileName());
        }
    }

    static void uploadData(ProtoFile file) {

    }

    public void clear(){
        // Pending results are dropped unanswered, so later callbacks for those files find no entry
        // and are ignored.
        file2ResultMap.clear();
    }
}
