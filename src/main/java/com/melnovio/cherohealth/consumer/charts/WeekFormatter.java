/*
 * Labels x values with TimeUtil.getWeekByDateStr applied to the date part of a stamp that lies
 * value Constants.oneDay steps after startTime.
 */
package com.melnovio.cherohealth.consumer.charts;

import com.melnovio.cherohealth.consumer.common.Constants;
import com.melnovio.cherohealth.consumer.utils.TimeUtil;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class WeekFormatter implements IAxisValueFormatter {
    long startTime = 0;

    public WeekFormatter(long startTime) {
        this.startTime = startTime;
    }

    String time = "";
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        long l = startTime + (int) ((double) value * Constants.oneDay);
        String s = TimeUtil.stampToDate(l);
        int end=s.indexOf(" ");
        // Keeps the text up to and including the first space; with no space, end + 1 is 0 and an
        // empty string is passed on.
        time=s.substring(0,end+1);
        time = TimeUtil.getWeekByDateStr(time);
        return ""+time;
    }
}
