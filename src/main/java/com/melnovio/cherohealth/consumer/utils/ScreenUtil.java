/*
 * Reads the screen width and height in pixels from the DisplayMetrics of the context's resources,
 * afresh on each call.
 */
package com.melnovio.cherohealth.consumer.utils;

import android.content.Context;

/**
 * Screen size in px.
 */
public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
