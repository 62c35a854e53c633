/*
 * Labels x values with the part of a date string between its last '-' and its last space, for an
 * axis whose values count Constants.oneDay steps after startTime.
 */
package com.melnovio.cherohealth.consumer.charts;

import com.melnovio.cherohealth.consumer.common.Constants;
import com.melnovio.cherohealth.consumer.utils.TimeUtil;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class MonthFormatter implements IAxisValueFormatter {
    long startTime = 0;

    public MonthFormatter(long startTime) {
        this.startTime = startTime;
    }

    String time = "";
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // Widening to double before multiplying keeps fractional days, so 1.5 adds one and a half
        // oneDay; the product is then truncated to long.
        long l = startTime + (long) ((double) value * Constants.oneDay);
        String s = TimeUtil.stampToDate(l);
        int last1 = s.lastIndexOf("-");
        int end = s.lastIndexOf(" ");
        time=s.substring(last1+1,end);
        return ""+time;
    }
}
