/*
 * Logging stays off until startLog() sets a shared flag. After that, each level method prints to
 * logcat and then hands the line to the synchronized write method. write creates the log folder
 * when needed and appends one timestamped line per call. Write failures are dropped silently, so
 * logging never throws into the caller.
 */
package com.melnovio.cherosdk.tool;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * SDK log. After startLog() every line goes to logcat and is appended to a daily file
 * (sdk_yyyyMMdd.log) under getLogPath(), whose files the app uploads; a file that can't be
 * written is skipped.
 */
public class CrLog implements ChNoProguard {

    private static final String TAG = "CheroSdk";

    /**
     * SimpleDateFormat is not thread-safe; both formats are used only inside the static
     * synchronized write, which serializes every use.
     */
    private static final SimpleDateFormat sFileFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
    private static final SimpleDateFormat sLineFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

    /**
     * volatile so that a startLog() call on one thread is seen by logging calls on any other.
     */
    private static volatile boolean sEnabled = false;

    public static void startLog() {
        sEnabled = true;
    }

    /**
     * Folder of the SDK log files on the shared storage.
     */
    public static String getLogPath() {
        return Environment.getExternalStorageDirectory().getPath() + "/CheroSdk/Logs";
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (sEnabled) {
            // String.valueOf passes the text "null" for a null message instead of handing null to
            // Log.
            Log.d(tag, String.valueOf(msg));
            write("D", tag, msg);
        }
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (sEnabled) {
            Log.i(tag, String.valueOf(msg));
            write("I", tag, msg);
        }
    }

    /**
     * This level has only the default-tag form.
     */
    public static void w(String msg) {
        if (sEnabled) {
            Log.w(TAG, String.valueOf(msg));
            write("W", TAG, msg);
        }
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (sEnabled) {
            Log.e(tag, String.valueOf(msg));
            write("E", tag, msg);
        }
    }

    /**
     * Logs the throwable with its stack trace.
     */
    public static void e(Throwable t) {
        // A null throwable is logged as the text "null" rather than failing.
        if (t == null) {
            e(TAG, "null");
            return;
        }
        StringWriter sw = new StringWriter();
        t.printStackTrace(new PrintWriter(sw));
        e(TAG, sw.toString());
    }

    private static synchronized void write(String level, String tag, String msg) {
        File dir = new File(getLogPath());
        // If the folder is missing and can't be created, the line is lost without an error.
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        // The same Date stamps both the file name and the line, so a line written just after
        // midnight lands in the new day's file.
        Date now = new Date();
        File file = new File(dir, "sdk_" + sFileFormat.format(now) + ".log");
        FileWriter writer = null;
        try {
            // true opens the file in append mode, so earlier lines of the day are kept.
            writer = new FileWriter(file, true);
            writer.write(sLineFormat.format(now) + " " + level + "/" + tag + ": " + msg + "\n");
        } catch (IOException e) {
            // no log file on this storage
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
