package com.melnovio.cherohealth.consumer.utils;

import android.os.Build;

/**
 * Phone model and Android version, sent with uploads.
 */
public class SystemUtil {

    /**
     * The Android version, e.g. "14".
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * The phone model, e.g. "Pixel 8".
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }
}
