/*
 * Runs one background thread that uploads pending temp files to OSS one at a time. Each pass reads
 * the un-uploaded records. When there are none, the thread blocks until uploadFile() signals new
 * work. Otherwise, for each record it waits for an allowed network, hands the file to
 * OssController, and blocks on mLoopSemp until one of the OSSUploadCallback methods releases it.
 * Failure outcomes wait 5 seconds before releasing, which paces retries. After a pass ends, the
 * loop queries again, so files that still have no uploaded state come back in the next pass.
 */
package com.altelio.cherohealth.monitor.filemanager;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;

import com.altelio.cherohealth.monitor.protobuf.ProtoTempFile;
import com.altelio.cherohealth.monitor.utils.NetUtil;
import com.melnovio.cherosdk.tool.CrLog;
import com.valrovio.commonlib.utils.SPUtils;

import java.util.List;
import java.util.concurrent.Semaphore;

public class FileUploadController extends Thread
        implements OSSUploadCallback {
    private Context mContext;
    /**
     * Singleton instance. The first getInstance call also starts the thread.
     */
    private static volatile FileUploadController sintance;
    /**
     * Starts with zero permits and gets one release per upload outcome, so the loop handles one
     * file at a time.
     */
    private Semaphore mLoopSemp;
    /**
     * Permits pile up, so several uploadFile() calls made while the loop is busy each lead to an
     * extra query pass later.
     */
    private Semaphore mSleepSemp;

    private FileUploadController(Context context) {
        mContext = context;
    }

    /**
     * The context from the first call is the only one kept. Later calls return the running thread
     * and ignore their argument.
     */
    public static FileUploadController getInstance(Context context) {
        synchronized (FileUploadController.class) {
            synchronized (FileUploadController.class) {
                if (sintance == null) {
                    sintance = new FileUploadController(context);
                    sintance.start();
                }
                return sintance;
            }
        }
    }

    @Override
    public void run() {
        super.run();
        // Both semaphores are created here on the loop thread, so they stay null until run()
        // starts. uploadFile() checks for that case, and a signal sent before then is dropped.
        mLoopSemp = new Semaphore(0);
        mSleepSemp = new Semaphore(0);

        while (true) {
            CrLog.i("[TEMP_OSSFileUpload]loop start");
            // step1: select files not yet uploaded
            List<ProtoTempFile> list = ProtoTempFile.selectUpuploadFile();
            // A null result and an empty list are treated the same way: the loop sleeps until new
            // work is signalled.
            if (list == null || list.size() == 0) {
                CrLog.i("[TEMP_OSSFileUpload]select file is empty, wait new file upload message..." + mSleepSemp.availablePermits());
                try {
                    mSleepSemp.acquire();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            } else {
                // Each file must get exactly one callback release. Otherwise the loop stays
                // blocked at the acquire below.
                for (ProtoTempFile item : list) {

                    // step2: check network state
                    waitNetworkValid();
                    CrLog.i("[TEMP_OSSFileUpload]start upload file reportType:" + item.getType()
                            + "reportCode" + item.getReportCode());
                    // step3: upload file to OSS
                    OssController.getInstance(mContext).uploadFile(item, this);
                    // step4: wait oss callback
                    CrLog.i("[TEMP_OSSFileUpload] wait network request call back.");
                    try {
                        mLoopSemp.acquire();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // step5: current list file upload finish...
                CrLog.i("[TEMP_OSSFileUpload]current loop end..");
            }
        }
    }

    /**
     * Returns only once uploads are allowed. WiFi is always allowed, and mobile data is allowed
     * only when the wifi-only setting is off. In any other state it logs and polls every 5
     * seconds.
     */
    private void waitNetworkValid() {
        while (true) {
            if (NetUtil.getNetWorkState(mContext) == ConnectivityManager.TYPE_WIFI) {
                break;
            }
            // The setting is read again on every poll, so turning wifi-only off frees a waiting
            // loop within about 5 seconds.
            boolean isWifi = SPUtils.isWifiOnly(mContext);
            if (NetUtil.getNetWorkState(mContext) == ConnectivityManager.TYPE_MOBILE &&
                    !isWifi) {
                break;
            }
            CrLog.i("[TEMP_OSSFileUpload]current network status:"
                    + NetUtil.getNetWorkState(mContext) + " wifi switch:" + isWifi);
            // if current network is invalid sleep five seconde
            try {
                // Thread.sleep acts on the calling thread, which is this loop thread because run()
                // is the only caller.
                sleep(5 * 1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Wakes the loop when it is idle waiting for files. If the loop is busy, the permit is saved
     * and causes one more query pass.
     */
    public void uploadFile() {
        CrLog.i("[TEMP_OSSFileUpload]DataManager receive message upload ....");
        if (mSleepSemp != null) {
            mSleepSemp.release();
        }
    }

    @Override
    public void uploadSuccess(ProtoTempFile file) {
        CrLog.i("[TEMP_OSSFileUpload]oss upload file success.");
        mLoopSemp.release();
    }

    @Override
    public void uploadFailed(ProtoTempFile file) {
        CrLog.i("[TEMP_OSSFileUpload]oss upload file failed");
        // The permit is released only after 5 seconds, so the next file, or the retry of this one
        // in a later pass, does not start right away.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mLoopSemp.release();
            }
        }, 5 * 1000);
    }

    @Override
    public void uploadNoSuchFileFailed(ProtoTempFile file) {
        // Any slash becomes an underscore to match the stored record name, so "a/b.bin" becomes
        // "a_b.bin". This is the reverse of OssController's underscore-to-slash object key.
        String fileName = file.getFileName().replaceAll("/", "_");
        CrLog.i("[TEMP_OSSFileUpload]deleted upload failed file");
        // Deleting the record stops the next pass from selecting a file whose local copy is gone.
        ProtoTempFile.deleteFromFileName(fileName);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mLoopSemp.release();
            }
        }, 5 * 1000);
    }
}
