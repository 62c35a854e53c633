/*
 * Global constants and mutable statics: request codes for camera, album and crop, a temp-file
 * extension, a log tag, and fields for display metrics and storage paths. The int fields default
 * to 0.
 */
package com.melnovio.cherohealth.consumer.common;

public class Settings {
    public static final int CAMERA = 777;
    public static final int ALBUM = 888;
    public static final int CROP = 999;
    public static final String PICTURE_TEMP_EXTENSION = ".tmp";
    public static final String TAG = "baoan_company";
    public static int DISPLAY_HEIGHT;
    public static int DISPLAY_WIDTH;
    public static int STATUS_BAR_HEIGHT;
    public static String TEMP_PATH = "";
    public static String PIC_PATH = "";
    public static String DATA_FILE_PATH = "";
    public static String APK_PATH = "";
    public static final boolean DEBUG = true;
}
