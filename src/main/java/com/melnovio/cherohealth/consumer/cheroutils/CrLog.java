/*
 * Each level method logs to logcat first and then calls write(), which looks up the folder through
 * getLogPath() on every call and appends one timestamped line to that day's file. e(Throwable) and
 * printStackTrace turn the throwable into its full stack trace text before logging it. The two
 * static date formats are shared state and are used only inside the synchronized write(). A line
 * that cannot reach the file is still in logcat.
 */
package com.melnovio.cherohealth.consumer.cheroutils;

import android.content.Context;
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
 * The app's logger. Every line goes to logcat and is appended to a daily file under
 * getLogPath(); CrLogUploader uploads the files of that folder except the newest one.
 */
public class CrLog {

    /**
     * Tag of the overloads without one, and of write()'s own failure message.
     */
    private static final String TAG = "CrLog";
    private static final String LOG_DIR = "ui";

    /**
     * The file name holds the day's date as eight digits, so one file is written per calendar day.
     */
    private static final SimpleDateFormat sFileFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
    private static final SimpleDateFormat sLineFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

    /**
     * Folder of the UI log files: Settings.COMMON_LOG/ui, or the app's files folder when the
     * application has not set COMMON_LOG yet.
     */
    public static String getLogPath() {
        // Read on every call, so once the application sets COMMON_LOG, later lines go to the new
        // folder.
        String base = Settings.COMMON_LOG;
        if (base == null || base.length() == 0) {
            // Fallback order: CrBasicContext.sContext, then the application instance.
            Context context = CrBasicContext.sContext;
            if (context == null) {
                context = MyApplication.getInstance();
            }
            if (context == null) {
                // With no folder, write() drops the line.
                return null;
            }
            base = context.getFilesDir().getPath() + "/Logs";
        }
        return base + "/" + LOG_DIR;
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        // String.valueOf logs a null message as the text "null" instead of passing null on.
        Log.d(tag, String.valueOf(msg));
        write("D", tag, msg);
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
        write("I", tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
        write("W", tag, msg);
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
        write("E", tag, msg);
    }

    public static void e(Throwable t) {
        e(TAG, stackTrace(t));
    }

    public static void printStackTrace(Throwable t) {
        e(t);
    }

    private static String stackTrace(Throwable t) {
        if (t == null) {
            return "null";
        }
        StringWriter sw = new StringWriter();
        t.printStackTrace(new PrintWriter(sw));
        return sw.toString();
    }

    /**
     * Synchronized so lines from several threads do not interleave and the shared formats are
     * never used at once.
     */
    private static synchronized void write(String level, String tag, String msg) {
        String path = getLogPath();
        if (path == null) {
            return;
        }
        File dir = new File(path);
        // If the folder cannot be made, the line is dropped.
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        Date now = new Date();
        File file = new File(dir, "ui_" + sFileFormat.format(now) + ".log");
        FileWriter writer = null;
        try {
            // Append mode keeps the lines already written that day.
            writer = new FileWriter(file, true);
            writer.write(sLineFormat.format(now) + " " + level + "/" + tag + ": " + msg + "\n");
        } catch (IOException e) {
            // Log is called directly, since e() would go back into write().
            Log.e(TAG, "write log failed: " + e.getMessage());
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
