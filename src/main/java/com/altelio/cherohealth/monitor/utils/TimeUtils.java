/*
 * Converts between date strings, epoch-millisecond timestamps and duration text using a new
 * SimpleDateFormat on each call. Parsing helpers print a ParseException and return 0 (dateToStamp
 * returns "0"). Most helpers use the device's default time zone; getTime fixes Asia/Shanghai, and
 * getSchemaDate takes the zone from the string itself. secToTime1 turns a second count into
 * zero-padded minute/second or hour/minute/second text for the history summary.
 */
package com.altelio.cherohealth.monitor.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class TimeUtils {

    // date转时间戳
    public static long dateToStampLong(String time, String dateFormat) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat);
        Date date = null;
        try {
            date = simpleDateFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Unparsable input yields 0 rather than an exception.
        return date == null ? 0 : date.getTime();
    }

    public static String getTimeFormat(Date date, String dateFormat) {

        SimpleDateFormat simpleDateFormat;
        // A null or empty pattern falls back to "yyyy-MM-dd HH:mm:ss". Any formatting failure,
        // such as a null date, yields an empty string.
        if (TextUtils.isEmpty(dateFormat)) {
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        } else {
            simpleDateFormat = new SimpleDateFormat(dateFormat);
        }
        try {
            return simpleDateFormat.format(date);
        } catch (Exception e) {
            return "";
        }
    }

    /*
     * 将时间戳转换为时间
     */
    public static String stampToDate(long stamp, String dateFormat) {

        SimpleDateFormat format = new SimpleDateFormat(dateFormat);
        return format.format(new Date(stamp));
    }

    /**
     * Expects a "yyyy-MM-dd" string and returns the millisecond stamp of 23:59:59 on that day in
     * the default zone, or 0 if parsing fails.
     */
    public static long getDayEndTime(String time) {
        String dayEndTime = time + " 23:59:59";
        return dateToStampLong(dayEndTime, "yyyy-MM-dd HH:mm:ss");
    }

    public static long getEndTimeByStartTime(long startTime) {
        if (TextUtils.isEmpty(startTime + "")) {
            return 0;
        }
        // Takes the local calendar day of startTime and round-trips through text to get that day's
        // 23:59:59 stamp.
        String dayEndTime = TimeUtils.stampToDate(startTime, "yyyy-MM-dd");
        return parseLong(dateToStamp(dayEndTime + " 23:59:59"));
    }

    public static String getTime(long date, String formatStr) {
        SimpleDateFormat format = new SimpleDateFormat(formatStr);
        // The zone is fixed regardless of the device setting.
        TimeZone timeZone = TimeZone.getTimeZone("Asia/Shanghai");//获取中国所在时区
        format.setTimeZone(timeZone);
        return format.format(new Date(date));//规定返回格式
    }

    public static String dateToStamp(String s) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = simpleDateFormat.parse(s);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //获得时间戳
        long ts = date == null ? 0 : date.getTime();
        return String.valueOf(ts);
    }

    /**
     * Null, empty or non-numeric input yields 0.
     */
    public static long parseLong(String str) {
        long parseLong = 0;
        try {
            if (!TextUtils.isEmpty(str))
                parseLong = Long.parseLong(str);
        } catch (NumberFormatException e) {
        }
        return parseLong;
    }


    /**
     * @param date yyyy-MM-dd'T'HH:mm:ssZ 格式的UTC时间
     */
    public static long getSchemaDate(String date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss Z");
        Date parsedDate = null;
        try {
            // Every "Z" becomes " UTC" so the pattern's space and zone token can parse it. For
            // example, a time part "T08:30:00Z" becomes "T08:30:00 UTC".
            date = date.replace("Z", " UTC");//注意是空格+UTC
            parsedDate = simpleDateFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return parsedDate == null ? 0 : parsedDate.getTime();
    }

    /**
     * 时间转换 秒 > 16h 50min 08s
     *
     * @param second 秒
     */
    public static String secToTime1(long second) {
        long hours = 0;
        long minute = 0;
        long seconds = 0;
        String time = "";
        if (second == 0) {
            return 0 + " min " + "0s";
        }
        minute = second / 60;
        if (minute < 60) {
            seconds = (second % 60);
            time = unitFormat(minute) + "min " + unitFormat(seconds) + "s";
        } else {
            hours = minute / 60;
            if (hours > 99)
                return "995959";
            minute = minute % 60;
            seconds = (second % 60);
            time = unitFormat(hours) + "h" + " " + unitFormat(minute) + "min " + unitFormat(seconds) + "s";
        }
        return time;
    }

    /**
     * Pads 0 to 9 to two digits; other values, including negatives, are returned as they are.
     */
    private static String unitFormat(long i) {
        String retStr = null;
        if (i >= 0L && i < 10L)
            retStr = "0" + Long.toString(i);
        else
            retStr = "" + i;
        return retStr;
    }
}
