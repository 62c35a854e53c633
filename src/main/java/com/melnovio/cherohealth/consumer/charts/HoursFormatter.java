/*
 * Labels x values as times: each value is multiplied by 1000 and added to startTime, and the
 * TimeUtil.stampToDate string for that stamp is cut to the text after its last space, minus the
 * last colon and what follows.
 */
package com.melnovio.cherohealth.consumer.charts;

import com.melnovio.cherohealth.consumer.utils.TimeUtil;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class HoursFormatter implements IAxisValueFormatter {
    long startTime = 0;

    public HoursFormatter(long startTime) {
        this.startTime = startTime;
    }

    String time = "";
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        long l = startTime + (long) (value * 1000);
        String s = TimeUtil.stampToDate(l);
        // The space itself is kept, so every label starts with one.
        int start = s.lastIndexOf(" ");
        int end = s.length();
        time=s.substring(start,end);

        int end1 = time.lastIndexOf(":");
        return ""+time.substring(0,end1);
    }
}
