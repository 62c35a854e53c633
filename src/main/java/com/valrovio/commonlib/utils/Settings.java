/*
 * Holds process-wide mutable static values for display and status bar sizes and for several file
 * paths, which stay 0 or empty until something assigns them.
 */
package com.valrovio.commonlib.utils;

public class Settings {
    public static int DISPLAY_WIDTH = 0;
    public static int DISPLAY_HEIGHT = 0;
    public static int STATUS_BAR_HEIGHT = 0;

    public static String APK_PATH = "";
    public static String COMMON_LOG = "";
    public static String HIGHESTHR_PATH = "";// 最高心率日志文件路径
    public static String LOWESTHR_PATH = "";// 最低心率日志文件路径
    public static String RRHR_PATH = "";// 心率日志文件路径
    public static String HRV_PATH = "";// hrv日志文件路径
    public static String QRS_PATH = "";// qrs日志文件路径
    public static String DATA_FILE_PATH = "";// 检测数据文件路径

    public static String REPORT_IMG_PATH = "";

    public static String REPORT_HEARRATE = "";
    public static String REPORT_LOG = "";
}
