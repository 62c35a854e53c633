/*
 * Stores two string settings, the temperature device number and an isolate user id, in a private
 * SharedPreferences file. The typed helpers go through setParam and getParam, which choose the
 * SharedPreferences accessor from the runtime class name of the value or default. Because of that,
 * the default passed to getParam must be non-null and of the same type that was stored.
 */
package com.altelio.cherohealth.monitor.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class Sputil {
    private static final String FILE_NAME = "share_date";
    private static final String DEVICE_TEMP_NUMBER = "DEVICE_TEMP_NUMBER";
    private static final String ISOLATE_USER_ID = "ISOLATE_USER_ID";

    /**
     * Returns an empty string when no number has been saved.
     */
    public static String getTempDeviceNumber(Context mContext) {
        return (String) getParam(mContext, DEVICE_TEMP_NUMBER, "");
    }

    public static void setTempDeviceNumber(Context mContext, String value) {
        setParam(mContext, DEVICE_TEMP_NUMBER, value);
    }

    public static String getIsolateUserId(Context mContext) {
        return (String) getParam(mContext, ISOLATE_USER_ID, "");
    }

    public static void setIsolateUserId(Context mContext, String value) {
        setParam(mContext, ISOLATE_USER_ID, value);
    }

    /**
     * Null values and empty keys are ignored silently. A value whose class is not one of the five
     * handled types writes nothing, but commit still runs.
     */
    private static void setParam(Context mContext, String key, Object value) {
        if (value == null || TextUtils.isEmpty(key))
            return;
        String type = value.getClass().getSimpleName();
        SharedPreferences sp = mContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        if ("String".equals(type))
            editor.putString(key, (String) value);
        else if ("Integer".equals(type))
            editor.putInt(key, (Integer) value);
        else if ("Boolean".equals(type))
            editor.putBoolean(key, (Boolean) value);
        else if ("Float".equals(type))
            editor.putFloat(key, (Float) value);
        else if ("Long".equals(type))
            editor.putLong(key, (Long) value);

        // commit writes synchronously and blocks until the file is stored.
        editor.commit();
    }

    /**
     * The default's class picks the getter, so a null default throws NullPointerException, and an
     * unhandled type returns null. Reading a key stored under a different type throws
     * ClassCastException from SharedPreferences.
     */
    public static Object getParam(Context mContext, String key, Object value) {
        String type = value.getClass().getSimpleName();
        SharedPreferences sp = mContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);

        if ("String".equals(type))
            return sp.getString(key, (String) value);

        else if ("Integer".equals(type))
            return sp.getInt(key, Integer.valueOf(String.valueOf(value)));

        else if ("Boolean".equals(type))
            return sp.getBoolean(key, (Boolean) value);

        else if ("Float".equals(type) || "Double".equals(type)) {
            // Double defaults are read through the float slot and widened, so precision is that of
            // a float. For example, a default of 0.1 comes back as 0.10000000149011612.
            float f = sp.getFloat(key, ((Number) value).floatValue());
            return "Double".equals(type) ? (Object) (double) f : (Object) f;
        }

        else if ("Long".equals(type))
            return sp.getLong(key, (Long) value);

        return null;
    }
}
