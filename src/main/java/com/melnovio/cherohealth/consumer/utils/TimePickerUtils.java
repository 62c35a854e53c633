/*
 * Opens date pickers from the pickerview library with cancel and confirm labels, grey buttons,
 * white backgrounds and centred layout. The picker can't be dismissed by tapping outside it. The
 * second overload also caps selection at the current moment and preselects a date parsed from a
 * dash-separated string. getTime formats a Date with the same yyyy-MM-dd pattern, so its output
 * can be passed back as that string.
 */
package com.melnovio.cherohealth.consumer.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;

import com.bigkoo.pickerview.TimePickerView;
import com.melnovio.cherohealth.consumer.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Suppresses the lint warning for building SimpleDateFormat without an explicit locale.
 */
@SuppressLint("SimpleDateFormat")
public class TimePickerUtils {
    private static final String TAG = TimePickerUtils.class.getSimpleName();

    /**
     * 显示时间选择器
     *
     * @param isLimit
     * @param title
     * @param context
     * @param listener
     */
    public static void showTimeSelector(boolean isLimit, String title, Context context, TimePickerView.OnTimeSelectListener listener) {
        // The setType flags select the year, month, day, hour, minute and second columns in that
        // order. Year and month always show, the day column follows isLimit, and time columns
        // never show.
        TimePickerView pvTime = new TimePickerView.Builder(context, listener)
                .setCancelText("取消")
                .setCancelColor(context.getResources().getColor(R.color.color_999999))
                .setSubmitText("确认")
                .setSubmitColor(context.getResources().getColor(R.color.color_999999))
                .setTitleText(title)
                .setType(new boolean[]{true, true, isLimit, false, false, false})
                .isCenterLabel(false)
                .setTextColorCenter(Color.BLACK)
                .setLineSpacingMultiplier(3.5f)
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setOutSideCancelable(false)
                .gravity(Gravity.CENTER)
                .build();
        pvTime.show(true);
    }


    public static void showTimeSelector(boolean isLimit, String title, Context context, TimePickerView.OnTimeSelectListener listener, String date) {
        Log.d(TAG, "date:" + date);
        // The range is given as null to now, which blocks picking any date after the current
        // moment.
        TimePickerView pvTime = new TimePickerView.Builder(context, listener)
                .setCancelText("取消")
                .setCancelColor(context.getResources().getColor(R.color.color_999999))
                .setSubmitText("确认")
                .setSubmitColor(context.getResources().getColor(R.color.color_999999))
                .setRangDate(null, Calendar.getInstance())
                .setTitleText(title)
                .setType(new boolean[]{true, true, isLimit, false, false, false})
                .isCenterLabel(false)
                .setTextColorCenter(Color.BLACK)
                .setLineSpacingMultiplier(3.5f)
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setOutSideCancelable(false)
                .gravity(Gravity.CENTER)
                .build();
        String[] datas = null;
        // A null date makes split throw; the exception is caught, datas stays null and the picker
        // opens on its default date.
        try {
            datas = date.split("-");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only a string with exactly three parts is applied; any other count is ignored.
        // Non-numeric parts throw NumberFormatException from parseInt outside the try.
        if (datas != null && datas.length == 3) {
            Calendar calendar = Calendar.getInstance();
            // Calendar months are zero-based, so the parsed month is reduced by one. Time-of-day
            // fields keep their current values.
            calendar.set(Integer.parseInt(datas[0]), Integer.parseInt(datas[1]) - 1, Integer.parseInt(datas[2]));
            pvTime.setDate(calendar);
        }
        pvTime.show(true);
    }

    public static String getTime(Date date) {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe to
        // share.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
}
