/*
 * Opens a date picker dialog from the Bigkoo pickerview library with shared cancel and confirm
 * text, colours and sizes, and hands the chosen Date to the caller's OnTimeSelectListener. The two
 * overloads that take a date string cap the range at the current moment and preselect that date
 * when it splits into three dash-separated numbers. The last overload also limits the year column
 * to the previous and current year. getTime formats a Date with the same yyyy-MM-dd pattern, so
 * its output can be passed back in as that date string.
 */
package com.valrovio.commonlib.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;

import com.bigkoo.pickerview.TimePickerView;
import com.valrovio.commonlib.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimePickerUtils {
    private static final String TAG = TimePickerUtils.class.getSimpleName();

    /**
     * @param showDay 是否显示日
     * @param title   标题
     * @param context 上下文
     */
    public static void showTimeSelector(boolean showDay, String title, Context context, TimePickerView.OnTimeSelectListener listener) {
        // Builds and shows the picker in one chain, with no date range and no preset date set
        // here.
        new TimePickerView.Builder(context, listener)
                .setCancelText(context.getString(R.string.cr_common_cancel))
                .setCancelColor(Color.parseColor("#999999"))
                .setSubmitText(context.getString(R.string.common_confirm))
                .setSubmitColor(Color.parseColor("#ff7566"))
                .setTitleText(title)
                .setSubCalSize(14)
                .setTitleSize(14)
                .setType(new boolean[]{true,true, showDay,false, false, false})
                .isCenterLabel(false)
                .setTextColorCenter(Color.BLACK)
                .setLineSpacingMultiplier(3.5f)
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setOutSideCancelable(false)
                .gravity(Gravity.CENTER)
                .build().show(true);
    }

    /**
     * @param showDay 是否显示日
     * @param title   标题
     * @param context 上下文
     * @param date 选中日期
     */
    public static void showTimeSelector(boolean showDay, String title, Context context, TimePickerView.OnTimeSelectListener listener, String date) {
        Log.d(TAG, "date:" + date);
        TimePickerView pvTime = new TimePickerView.Builder(context, listener)
                .setCancelText(context.getString(R.string.cr_common_cancel))
                .setCancelColor(Color.parseColor("#999999"))
                .setSubmitText(context.getString(R.string.common_confirm))
                .setSubmitColor(Color.parseColor("#ff7566"))
                .setSubCalSize(14)
                .setTitleSize(14)
                .setRangDate(null, Calendar.getInstance())
                .setTitleText(title)
                .setType(new boolean[]{true,true, showDay,false, false, false})
                .isCenterLabel(false)
                .setTextColorCenter(Color.BLACK)
                .setLineSpacingMultiplier(3.5f)
                .setOutSideCancelable(false)
                .gravity(Gravity.CENTER)
                .build();

        String[] times = null;
        // If date is null, split throws; the catch leaves times null, so the picker opens without
        // a preset date.
        try {
            times = date.split("-");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only a string with exactly three parts is applied. For example, "2023-05-07" sets year
        // 2023, month index 4 (Calendar months start at 0) and day 7. Each part must be a decimal
        // number, because parseInt runs outside the try block.
        if (times != null && times.length == 3) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Integer.parseInt(times[0]), Integer.parseInt(times[1])-1, Integer.parseInt(times[2]));
            pvTime.setDate(calendar);
        }

        pvTime.show(true);
    }

    /**
     * 末次月经,最小为去年
     * @param showDay 是否显示日
     * @param context 上下文
     * @param date 选中日期
     */
    public static void showTimeSelector(boolean showDay, Context context, TimePickerView.OnTimeSelectListener listener, String date) {
        Log.d(TAG, "date:" + date);

        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);

        TimePickerView pvTime = new TimePickerView.Builder(context, listener)
                .setCancelText(context.getString(R.string.cr_common_cancel))
                .setCancelColor(Color.parseColor("#999999"))
                .setSubmitText(context.getString(R.string.common_confirm))
                .setSubmitColor(Color.parseColor("#ff7566"))
                .setSubCalSize(14)
                .setTitleSize(14)
                .setRangDate(null, Calendar.getInstance())
                .setTitleText(context.getString(R.string.last_menstrual))
                .setType(new boolean[]{true,true, showDay,false, false, false})
                .isCenterLabel(false)
                .setTextColorCenter(Color.BLACK)
                .setLineSpacingMultiplier(3.5f)
                .setRange(year-1, year)
                .setOutSideCancelable(false)
                .gravity(Gravity.CENTER)
                .build();

        String[] times = null;
        try {
            times = date.split("-");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Same parsing as the overload above: a null date leaves times null, and a string with
        // other than three parts leaves the picker without a preset date.
        if (times != null && times.length == 3) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Integer.parseInt(times[0]), Integer.parseInt(times[1])-1, Integer.parseInt(times[2]));
            pvTime.setDate(calendar);
        }

        pvTime.show(true);
    }



    public static String getTime(Date date) {//可根据需要自行截取数据显示
        // Builds a new formatter on each call, using the default locale. Its pattern matches the
        // dash-separated form the picker overloads split, so the result can preselect the same
        // date.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


}
