package com.melnovio.cherohealth.consumer.utils;

import android.text.TextUtils;

import com.altelio.cherohealth.monitor.utils.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time conversions. Time stamps are milliseconds since 1970; every conversion uses the
 * phone's default time zone. Date strings are "yyyy-MM-dd" and date-times "yyyy-MM-dd HH:mm:ss"
 * unless a pattern is given.
 */
public class TimeUtil {

    private static final String DATE = "yyyy-MM-dd";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final long ONE_DAY = 24L * 60 * 60 * 1000;

    /**
     * Re-formats a date written with inPattern into outPattern with English month and day names,
     * e.g. ("2024-3-5", "yyyy-M-d", "MMM.d yyyy") gives "Mar.5 2024". Unparsable text is returned
     * as it is.
     */
    public static String ChDateToEnDate(String date, String inPattern, String outPattern) {
        try {
            Date d = new SimpleDateFormat(inPattern, Locale.getDefault()).parse(date);
            return new SimpleDateFormat(outPattern, Locale.ENGLISH).format(d);
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" to a time stamp as text; "0" when the text cannot be parsed.
     */
    public static String dateToStamp(String s) {
        return String.valueOf(dateToStampLong(s));
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" to a time stamp; 0 when the text cannot be parsed.
     */
    public static long dateToStampLong(String s) {
        return dateToStampLong(s, DATE_TIME);
    }

    /**
     * Text in the given pattern to a time stamp; 0 when the text cannot be parsed.
     */
    public static long dateToStampLong(String s, String pattern) {
        if (TextUtils.isEmpty(s)) {
            return 0;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(s).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static String dateToString(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * 00:00:00.000 of the day; month is 1-12.
     */
    public static long startOfToDate(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day, 0, 0, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * 23:59:59.999 of the day; month is 1-12.
     */
    public static long endOfTodDate(int year, int month, int day) {
        return startOfToDate(year, month, day + 1) - 1;
    }

    /**
     * Full years from the birth date to today. birth is a time stamp as text or a "yyyy-MM-dd"
     * date; empty or unparsable text gives 0.
     */
    public static int getAge(String birth) {
        if (TextUtils.isEmpty(birth)) {
            return 0;
        }
        long birthTime;
        if (TextUtils.isDigitsOnly(birth)) {
            try {
                birthTime = Long.parseLong(birth);
            } catch (NumberFormatException e) {
                return 0;
            }
        } else {
            birthTime = dateToStampLong(birth, DATE);
            if (birthTime == 0) {
                return 0;
            }
        }
        Calendar born = Calendar.getInstance();
        born.setTimeInMillis(birthTime);
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < born.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == born.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < born.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return Math.max(age, 0);
    }

    /**
     * Today as "yyyy-MM-dd".
     */
    public static String getCurrentDate() {
        return stampToDate(System.currentTimeMillis(), DATE);
    }

    /**
     * Days left until the time stamp, counting a started day as a whole one; 0 once it has passed.
     */
    public static int getDay(long validityTime) {
        long left = validityTime - System.currentTimeMillis();
        if (left <= 0) {
            return 0;
        }
        return (int) ((left + ONE_DAY - 1) / ONE_DAY);
    }

    /**
     * Days from today to the day of the time stamp (calendar days); 0 once that day has passed.
     */
    public static int getValidityToToDay(long validityTime) {
        long days = Math.round((getDayStartTime(stampToDate(validityTime, DATE)) - getTodayStartTime()) / (double) ONE_DAY);
        return days > 0 ? (int) days : 0;
    }

    /**
     * 00:00:00.000 of a "yyyy-MM-dd" day.
     */
    public static long getDayStartTime(String date) {
        return dateToStampLong(date, DATE);
    }

    /**
     * 23:59:59.999 of a "yyyy-MM-dd" day.
     */
    public static long getDayEndTime(String date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getDayStartTime(date));
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTimeInMillis() - 1;
    }

    /**
     * 00:00:00.000 of a "yyyy-MM-dd" day.
     */
    public static long getStartTime(String date) {
        return getDayStartTime(date);
    }

    /**
     * 23:59:59.999 of the day the time stamp falls on.
     */
    public static long getEndTimeByStartTime(long startTime) {
        return getDayEndTime(stampToDate(startTime, DATE));
    }

    public static long getTodayStartTime() {
        return getDayStartTime(getCurrentDate());
    }

    public static long getTodayEndTime() {
        return getDayEndTime(getCurrentDate());
    }

    /**
     * First and last millisecond of the month (month 1-12): {start, end}.
     */
    public static long[] getMonthStartAndEndTime(int year, int month) {
        long start = startOfToDate(year, month, 1);
        long end = endOfTodDate(year, month, getMonthDay(year, month));
        return new long[]{start, end};
    }

    /**
     * Number of days of the month (month 1-12).
     */
    public static int getMonthDay(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * The date as "yyyy-MM-dd".
     */
    public static String getFormatterTime(Date date) {
        return dateToString(date, DATE);
    }

    /**
     * "HH:mm" of the time stamp.
     */
    public static String getHourAndMin(long time) {
        return stampToDate(time, "HH:mm");
    }

    /**
     * "MM-dd HH:mm" of the time stamp.
     */
    public static String getMothToMinTime(long time) {
        return stampToDate(time, "MM-dd HH:mm");
    }

    /**
     * The month a record falls in, "yyyy-MM"; records are grouped under it.
     */
    public static String getTitle(long time) {
        return stampToDate(time, "yyyy-MM");
    }

    public static String getTime(long time, String pattern) {
        return stampToDate(time, pattern);
    }

    /**
     * Short time of a message: "HH:mm" today, "MM-dd" earlier this year, otherwise "yyyy-MM-dd".
     */
    public static String getTime(long time) {
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        Calendar now = Calendar.getInstance();
        if (then.get(Calendar.YEAR) != now.get(Calendar.YEAR)) {
            return stampToDate(time, DATE);
        }
        if (then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)) {
            return stampToDate(time, "HH:mm");
        }
        return stampToDate(time, "MM-dd");
    }

    /**
     * The date in the given pattern; an empty pattern means "yyyy-MM-dd HH:mm:ss".
     */
    public static String getTimeFormat(Date date, String pattern) {
        return dateToString(date, TextUtils.isEmpty(pattern) ? DATE_TIME : pattern);
    }

    /**
     * "yyyy-MM-dd" of the time stamp.
     */
    public static String getTimeFormat(long time) {
        return stampToDate(time, DATE);
    }

    /**
     * Weekday name (short, in the phone's language) of a "yyyy-MM-dd" date; surrounding spaces
     * are ignored. Unparsable text is returned as it is.
     */
    public static String getWeekByDateStr(String date) {
        try {
            Date d = new SimpleDateFormat(DATE, Locale.getDefault()).parse(date.trim());
            return new SimpleDateFormat("EEE", Locale.getDefault()).format(d);
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * {year, month (1-12), day} of a "yyyy-MM-dd" date.
     */
    public static int[] getYearMonthDay(String date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getDayStartTime(date));
        return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH)};
    }

    /**
     * A duration in seconds as "01h 02min 05s" (or "02min 05s" under an hour), the same text the
     * monitor module shows; see TimeUtils.secToTime1.
     */
    public static String secToTime1(long second) {
        return TimeUtils.secToTime1(second);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" of the time stamp.
     */
    public static String stampToDate(long time) {
        return stampToDate(time, DATE_TIME);
    }

    public static String stampToDate(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /**
     * The time stamp in the pattern with English month and day names.
     */
    public static String stampToDateEng(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date(time));
    }
}
