/*
 * Downloads an APK over HTTP to a fixed file name in the cache directory on a one-off background
 * thread, then opens the system package installer for it. Progress goes out through
 * IDownloaderProgress from that worker thread. It is throttled so small steps are skipped, with a
 * final 100 sent before the installer starts. The saved file is remembered, so installApk can
 * reopen the installer later without downloading again.
 */
package com.melnovio.cherohealth.consumer.upgrade;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.melnovio.cherohealth.consumer.cheroutils.CrLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ChAppUpdateDownloader {
    /**
     * 20 KiB, that is 20480 bytes, read per loop pass at most.
     */
    private static final int BUFFER_SIZE = 1024 * 20;

    /**
     * Each download overwrites this same file in the cache directory.
     */
    public static final String FILENAME = "cherohealth.apk";

    private boolean mIsWorking;
    private IDownloaderProgress mListener;
    /**
     * Set only by install, so installApk does nothing until a download has finished and install
     * has run.
     */
    private File mApkFile;

    public interface IDownloaderProgress {
        void onProgress(int percent);

        void onFail();
    }

    public void setListener(IDownloaderProgress listener) {
        mListener = listener;
    }

    public void download(final String url, final Context context) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                downloadImpl(url, context);
            }
        };
        // A single-thread executor is made per call. Calling shutdown still lets the submitted
        // task finish, after which the thread ends.
        ExecutorService mThreadPool = Executors.newSingleThreadExecutor();
        mThreadPool.submit(r);
        mThreadPool.shutdown();
    }


    private void downloadImpl(String url, Context context) {
        mIsWorking = true;
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            HttpURLConnection huc = CrUpgradeHttpUtils.createConnect(url);
            huc.setRequestMethod("GET");
            huc.setDoOutput(false);
            huc.setConnectTimeout(10 * 1000);
            huc.setReadTimeout(10 * 1000);
            huc.setRequestProperty("Connection", "Keep-Alive");// 维持长连接
            huc.setRequestProperty("Charset", "UTF-8");
            huc.setRequestProperty("Accept-Encoding", "identity");
            huc.connect();

            // This is -1 when the server sends no length; percent then stays 0 below.
            long totalSize = huc.getContentLength();
            long curSize = 0;

            is = huc.getInputStream();

            File parent = StorageUtils.getCacheDirectory(context);
            File apkFile = new File(parent, FILENAME);

            fos = new FileOutputStream(apkFile);

            byte[] buffer = new byte[BUFFER_SIZE];

            int percent = 0;
            int lastpercent = 0;
            int ncount = 0;
            while ((ncount = is.read(buffer)) != -1) {
                curSize += ncount;
                fos.write(buffer, 0, ncount);
                // For example, 3000 of 10000 bytes gives 30.
                percent = totalSize > 0 ? (int) (curSize * 100 / totalSize) : 0;

                // Reports on each chunk while the last reported value is 0, and after that only on
                // a jump of at least 2. After 30, a 31 is skipped and 32 is sent.
                if (percent > lastpercent + 1 || lastpercent == 0) {
                    updateProgress(percent);
                    lastpercent = percent;
                }
            }
            // Sent even when the length was unknown, so a listener sees completion before the
            // installer opens.
            updateProgress(100);

            install(apkFile, context);
        } catch (Exception e) {
            CrLog.e("download apk file error");
            if (mListener != null) {
                mListener.onFail();
            }
        } finally {
            // Streams are closed on success and failure alike; errors while closing are ignored.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
            }

            mIsWorking = false;
        }
    }

    private void updateProgress(int percent) {
        if (mListener != null) {
            mListener.onProgress(percent);
        }
    }

    /**
     * 安装 APK 文件
     */
    public void installApk(Context context) {
        if (mApkFile != null) {
            install(mApkFile,context);
        }
    }

    /**
     * 安装 APK 文件
     *
     * @param file APK 文件
     */
    private void install(File file, Context context) {
        mApkFile = file;

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Needed because the context passed in may not be an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //Android进入7.0的时代
            // From Android 7.0 a file URI cannot be handed to another app, so a content URI from
            // the FileProvider with this authority is used. The file must lie under a path that
            // the provider exposes.
            Uri apkUri = FileProvider.getUriForFile(context, "com.melnovio.cherohealth.consumer.fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//对目标应用临时授权该Uri所代表的文件
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }

        context.startActivity(intent);
    }
}
