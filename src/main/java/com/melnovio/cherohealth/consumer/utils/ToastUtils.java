package com.melnovio.cherohealth.consumer.utils;

import android.widget.Toast;

import com.melnovio.cherohealth.consumer.application.MyApplication;

public class ToastUtils {

    /**
     * A single Toast is reused, so later calls update its text instead of stacking new toasts.
     */
    protected static Toast toast = null;

    private static long oneTime = 0;
    private static long twoTime = 0;
    private static String oldMsg;

    /**
     * long型 Toast
     *
     * @param content
     */
    public static void showLong(String content) {
        show(content, Toast.LENGTH_LONG);
    }

    /**
     * short型 Toast
     *
     * @param content
     */
    public static void showShort(String content) {
        show(content, Toast.LENGTH_SHORT);
    }

    /**
     * Each toast uses the given length. After the first, repeated text is shown only if the
     * time since the previous call exceeds duration, while new text is shown immediately. The
     * first text is not stored in oldMsg, and content must be non-null once a toast exists.
     */
    private static void show(String content, int duration) {
        if (toast == null) {
            toast = Toast.makeText(MyApplication.getInstance(), content, duration);
            toast.show();
            oneTime = System.currentTimeMillis();
        } else {
            twoTime = System.currentTimeMillis();
            toast.setDuration(duration);
            if (content.equals(oldMsg)) {
                if (twoTime - oneTime > duration) {
                    toast.show();
                }
            } else {
                oldMsg = content;
                toast.setText(content);
                toast.show();
            }
        }
        oneTime = twoTime;
    }

}
