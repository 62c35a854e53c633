package com.melnovio.ovulationsdk;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Date strings to epoch milliseconds, in the phone's time zone. A string that does not parse gives
 * 0.
 */
public class ChTimeUtils {

    /**
     * 00:00:00.000 of a "yyyy-MM-dd" day.
     */
    public static long getDayStartTime(String date) {
        return parse(date, "yyyy-MM-dd");
    }

    /**
     * A "yyyy-MM-dd HH:mm:ss" time.
     */
    public static long dateToStampLong(String date) {
        return parse(date, "yyyy-MM-dd HH:mm:ss");
    }

    private static long parse(String date, String pattern) {
        if (date == null) {
            return 0;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.US).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
