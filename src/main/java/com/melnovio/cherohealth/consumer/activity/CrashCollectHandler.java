/*
 * Records each uncaught exception in a timestamped log file, then passes it on to the handler that
 * was the default before this one was installed. getInstance returns the one shared handler. init
 * stores the Application and places this handler in Thread's default slot. uncaughtException
 * writes the report through saveCrashInfo and then delegates. A failure while writing is only
 * logged, so delegation still happens. The Application is used only to find a folder when
 * Settings.COMMON_LOG is empty.
 */
package com.melnovio.cherohealth.consumer.activity;

import android.app.Application;
import android.os.Build;
import android.util.Log;

import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.valrovio.commonlib.utils.Settings;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 崩溃信息收集：未捕获的异常写入日志目录 (Settings.COMMON_LOG/crash) 下的一个文件，然后交给原来的处理器
 * (系统的或 Bugly 的)，由它结束进程。
 */
public class CrashCollectHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashCollectHandler";
    private static final String CRASH_DIR = "crash";

    /**
     * volatile makes a thread that skips the lock see a fully built instance.
     */
    private static volatile CrashCollectHandler sInstance;

    private Application mApplication;
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private CrashCollectHandler() {
    }

    public static CrashCollectHandler getInstance() {
        // The outer check skips the lock once the instance exists; the inner one stops two racing
        // threads from each creating one.
        if (sInstance == null) {
            synchronized (CrashCollectHandler.class) {
                if (sInstance == null) {
                    sInstance = new CrashCollectHandler();
                }
            }
        }
        return sInstance;
    }

    /**
     * Installs this handler in front of the current default one. A second call keeps the handler
     * found by the first, so the chain does not loop back to this one.
     */
    public void init(Application application) {
        // Replaced on every call, even when the handler chain is left as it is.
        mApplication = application;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (current != this) {
            mDefaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Throwable is caught, not just IOException, so that no error while writing can keep the
        // earlier handler from running.
        try {
            saveCrashInfo(thread, ex);
        } catch (Throwable t) {
            Log.e(TAG, "save crash info failed: " + t);
        }
        // Null when no default handler existed at init; the exception then goes no further than
        // the saved file.
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }

    /**
     * The folder is the one MyApplication sets up in Settings.COMMON_LOG; before that is set
     * (a crash during start-up) the app's files folder is used instead.
     */
    private File getCrashDir() {
        String base = Settings.COMMON_LOG;
        if (base == null || base.length() == 0) {
            if (mApplication == null) {
                // Neither the shared log folder nor an Application is known yet, so saveCrashInfo
                // writes nothing.
                return null;
            }
            // The files folder plus /Logs, with the crash folder below it.
            base = mApplication.getFilesDir().getPath() + "/Logs";
        }
        return new File(base, CRASH_DIR);
    }

    private void saveCrashInfo(Thread thread, Throwable ex) throws IOException {
        File dir = getCrashDir();
        // mkdirs runs only when the folder is missing; if it still cannot be made, the report is
        // dropped.
        if (dir == null || (!dir.exists() && !dir.mkdirs())) {
            return;
        }
        // One Date serves both the file name and the header, so they match.
        Date now = new Date();
        // Milliseconds in the name keep two crashes in the same second apart, and the names sort
        // by time. Locale.US keeps the digits ASCII on any device.
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(now);
        File file = new File(dir, "crash_" + time + ".log");

        StringWriter stack = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stack);
        ex.printStackTrace(printWriter);
        // The trace must be flushed into the StringWriter before toString reads it.
        printWriter.flush();

        StringBuilder sb = new StringBuilder();
        sb.append("time: ").append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(now)).append('\n');
        // While MyApplication.mApplication is still null, the version line is left out.
        MyApplication app = MyApplication.mApplication;
        if (app != null) {
            sb.append("version: ").append(MyApplication.getVerName(app))
                    .append(" (").append(MyApplication.getVersionCode(app)).append(")\n");
        }
        sb.append("device: ").append(Build.MANUFACTURER).append(' ').append(Build.MODEL)
                .append(", Android ").append(Build.VERSION.RELEASE)
                .append(" (API ").append(Build.VERSION.SDK_INT).append(")\n");
        sb.append("thread: ").append(thread == null ? "?" : thread.getName()).append('\n');
        sb.append('\n').append(stack.toString());

        // This creates the file or truncates it. close runs even if write throws, and the
        // IOException then reaches the catch in uncaughtException.
        FileWriter writer = new FileWriter(file);
        try {
            writer.write(sb.toString());
        } finally {
            writer.close();
        }
        // This is reached only after a complete write.
        Log.e(TAG, "crash saved to " + file.getPath());
    }
}
