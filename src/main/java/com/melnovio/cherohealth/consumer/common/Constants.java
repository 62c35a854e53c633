package com.melnovio.cherohealth.consumer.common;

/**
 * App-wide constants. Every server address the app uses comes from SERVER_URL, the one server
 * setting: the system property "cherohealth.server", or the loopback stand-in server when it is
 * not set. The stand-in is one process that serves every path, so each base below is SERVER_URL
 * itself; the realtime start/stop requests are its "realtime/" paths.
 */
public class Constants {

    /**
     * The one server setting. It always ends with "/", as Retrofit requires of a base URL.
     */
    public static final String SERVER_URL = System.getProperty("cherohealth.server", "http://127.0.0.1:8090/");

    /**
     * 报告服务器
     */
    public static final String BASE_URL_REPORT = SERVER_URL;
    /**
     * 媒体（助眠音乐、视频）服务器
     */
    public static final String BASE_URL_MEDIA = SERVER_URL;
    /**
     * 医生服务器
     */
    public static final String BASE_URL_DOCTOR = SERVER_URL;
    /**
     * 升级（APP、皮肤）服务器
     */
    public static final String BASE_URL_ONLINE = SERVER_URL;
    /**
     * 用户服务器（固件下载）
     */
    public static final String BASE_URL_USER = SERVER_URL;

    /**
     * 实时分享：开始、结束
     */
    public static final String START_URL = SERVER_URL + "realtime/start";
    public static final String STOP_URL = SERVER_URL + "realtime/stop";

    /**
     * Temperatures are stored as ints in hundredths of a degree: 36.57 is kept as 3657.
     */
    public static final int TEMP_ADJUST = 100;

    /**
     * Milliseconds in one minute (event durations are entered in minutes, stored in ms).
     */
    public static final long millisecond = 60 * 1000L;

    /**
     * Milliseconds in one day; the chart x axis counts days.
     */
    public static final long oneDay = 24 * 60 * 60 * 1000L;
}
