package com.valrovio.commonlib.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Time formatting. Arguments named time/ms are epoch milliseconds read in the phone's time zone;
 * durations are formatted as elapsed time, independent of the zone.
 */
public class CrTime {

    /**
     * The calendar day of ms as yyyyMMdd, e.g. 20240305, so two times fall on the same day when
     * the values are equal.
     */
    public static int getDate(long ms) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(ms);
        return calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100
                + calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Seconds since that day's midnight: 01:02:03 gives 3723.
     */
    public static int getHms(long ms) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(ms);
        return calendar.get(Calendar.HOUR_OF_DAY) * 3600 + calendar.get(Calendar.MINUTE) * 60
                + calendar.get(Calendar.SECOND);
    }

    /**
     * Clock time "HH:mm:ss".
     */
    public static String getTimeHMS(long ms) {
        return format("HH:mm:ss", ms);
    }

    /**
     * Clock time for file and log names, "HH_mm_ss".
     */
    public static String getTimeH_M_SForSave(long ms) {
        return format("HH_mm_ss", ms);
    }

    /**
     * Date "yyyy-MM-dd".
     */
    public static String getTimeY_M_D(long ms) {
        return format("yyyy-MM-dd", ms);
    }

    /**
     * A duration in ms as "HH:mm:ss"; hours go past 24 when needed. 3000 gives "00:00:03".
     */
    public static String getTimeHHMMSS(long durationMs) {
        long seconds = Math.max(0, durationMs / 1000);
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /**
     * Seconds of the day as "HH:mm": 3723 gives "01:02".
     */
    public static String seconds2hhmm(long seconds) {
        long daySeconds = ((seconds % 86400) + 86400) % 86400;
        return String.format(Locale.US, "%02d:%02d", daySeconds / 3600, daySeconds / 60 % 60);
    }

    /**
     * A duration in ms with the given pattern, e.g. "mm:ss" turns 65000 into "01:05".
     */
    public static String formatTime(String pattern, long durationMs) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(durationMs));
    }

    private static String format(String pattern, long ms) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(ms));
    }
}
