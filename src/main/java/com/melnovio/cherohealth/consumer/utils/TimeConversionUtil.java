/*
 * Formats a millisecond-epoch string as date and or time text in the default time zone, with
 * placeholder text when the input is empty.
 */
package com.melnovio.cherohealth.consumer.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class TimeConversionUtil {

    /**
     * 毫秒转 Date
     *
     * @param type 0 表示 yyyy-MM-dd HH:mm:ss，-1 表示 yyyy-MM-dd， 1 表示 HH:mm:ss 否则为 HH:mm
     * @param millisecond 时间
     */
    public static String setMillisToDate(int type, String millisecond) {
        SimpleDateFormat simpleDateFormat;
        if (TextUtils.isEmpty(millisecond)) {
            // Only type 0 gets "----"; every other type, including -1, gets "--:--:--".
            return type == 0 ? "----" : "--:--:--";
        }
        if (type == 0) {
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        } else if (type == -1) {
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        } else if (type == 1) {
            simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
        } else {
            simpleDateFormat = new SimpleDateFormat("HH:mm");
        }
        Calendar calendar = Calendar.getInstance();
        // Non-numeric input throws NumberFormatException; for example type 1 with "0" gives
        // "00:00:00" in a UTC time zone.
        calendar.setTimeInMillis(Long.parseLong(millisecond));
        return simpleDateFormat.format(calendar.getTime());
    }

}
