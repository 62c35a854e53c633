/*
 * Draws a stored temperature history as a touchable, zoomable line chart. setData clips the record
 * to the day it starts on, sets the x range, and adds the readings in time order. Each raw value
 * is divided by Constants.TEMP_ADJUST, and a break flag goes to getSet when consecutive readings
 * are more than 20 s apart. The y axis is fixed from 32 to 42. x labels turn x back into seconds
 * with x2s. setWarnTemp draws a single dashed warning line, and getXPosValue reads back the y
 * value at a given x.
 */
package com.altelio.cherohealth.monitor.chart;

import android.content.Context;
import android.graphics.Color;

import com.altelio.cherohealth.monitor.R;
import com.altelio.cherohealth.monitor.model.TempData;
import com.altelio.cherohealth.monitor.model.TempHistoryBean;
import com.altelio.cherohealth.monitor.utils.TimeUtils;
import com.valrovio.commonlib.commom.Constants;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

/**
 * @Desc 表格连接绘制包装类
 */
public class ChTempHistoryChartWrapper extends CrCommonLineChartWrapper {

    public ChTempHistoryChartWrapper(Context context) {
        super(context);
        // MPAndroidChart draws value labels only while fewer entries than this count are visible.
        mChart.setMaxVisibleValueCount(10000);
        mChart.setTouchEnabled(true);
        mChart.setScaleEnabled(true);

        mChart.setExtraRightOffset(30);
    }

    @Override
    public void initXAxis() {
        final XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Forces exactly 5 labels, evenly spaced, across the visible x span.
        xAxis.setLabelCount(5, true);
        xAxis.setTextColor(mContext.getResources().getColor(R.color.text_color_999));   //text
        xAxis.setGridColor(COLOR_LINE);                  //scale
        xAxis.setTextSize(10);
        xAxis.setAxisLineColor(COLOR_TRANS);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Example: s = 3725 gives 3725/3600 = 1, (3725%3600)/60 = 2 and 3725%60 = 5, which
                // prints "01:02:05". Hours do not wrap, so 90000 prints "25:00:00".
                int s = x2s(value);
                return String.format("%02d", (s / 3600)) + ":" + String.format("%02d", (s % 3600) / 60) + ":" + String.format("%02d", (s % 60));
            }
        });
    }

    @Override
    public void initYAxis() {
        if (mChart == null)
            return;

        YAxis leftAxis = mChart.getAxisLeft();

        // Clearing first stops a repeated initYAxis call from stacking duplicate limit lines.
        leftAxis.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines
        // Six forced labels over 32 to 42 give a step of 2: 32, 34, 36, 38, 40, 42.
        leftAxis.setLabelCount(6, true);
        leftAxis.setTextSize(10);
        leftAxis.setAxisMinimum(32);
        leftAxis.setAxisMaximum(42);
        leftAxis.setDrawZeroLine(true);
        leftAxis.setDrawTopYLabelEntry(true);
        leftAxis.setDrawAxisLine(true);
        leftAxis.enableGridDashedLine(10, 10, 0);
        leftAxis.setDrawGridLines(true);

        leftAxis.setAxisLineColor(COLOR_TRANS);
        leftAxis.setGridColor(COLOR_LINE);
        leftAxis.setTextColor(COLOR_LABEL);
    }

    public void setWarnTemp(float val) {
        // Only one warning line is kept, and any earlier one is removed before the new one is
        // added.
        mChart.getAxisLeft().removeAllLimitLines();
        LimitLine ll = new LimitLine(val, null);//High warn
        ll.setLineWidth(1.0f);
        ll.setLineColor(mContext.getResources().getColor(R.color.chart_line_light_red));
        ll.enableDashedLine(10f, 5f, 0f);
        ll.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        ll.setTextColor(Color.parseColor("#e60000"));
        ll.setTextSize(10f);

        mChart.getAxisLeft().getLimitLines().clear();
        mChart.getAxisLeft().addLimitLine(ll);
    }


    public void setData(TempHistoryBean bean) {
        if (bean == null)
            return;

        TempData lastAdded = null;

        long startMs = bean.getStartTime();
        long endMs = bean.getEndTime();
        // The day end comes from the start date in "yyyy-MM-dd" form, so a record that crosses
        // midnight is cut off at the end of its start day.
        long dayEndstamp = TimeUtils.getDayEndTime(TimeUtils.stampToDate(startMs, "yyyy-MM-dd"));

        if (endMs > dayEndstamp) {
            endMs = dayEndstamp;
        }

        setXRange(ms2x(startMs), ms2x(endMs));

        LineData lineData = mChart.getLineData();
        List<TempData> entryList = bean.getEntryList();

        // Null readings are skipped. From the second added reading on, a reading later than endMs
        // ends the loop, and one earlier than the last added reading is skipped. The first
        // non-null reading is always added.
        if (entryList != null) {
            for (int i = 0; i < entryList.size(); i++) {
                TempData temp = entryList.get(i);
                if (temp == null)
                    continue;

                if (temp != null && lastAdded != null) {
                    if (temp.tempTime > endMs)
                        break;
                    if (temp.tempTime < lastAdded.tempTime)
                        continue;
                }
                Entry entry = new Entry();
                entry.setX(ms2x(temp.tempTime));
                // The value is cast to float before dividing, so the fractional part of the scaled
                // value is kept.
                entry.setY((float) (temp.tempValue) / Constants.TEMP_ADJUST);
                LineDataSet set;
                // Here a gap of exactly 20,000 ms still counts as continuous (<=), while the live
                // wrapper uses < and treats the same gap as a break.
                if (lastAdded != null && temp.tempTime - lastAdded.tempTime <= 1000 * 20) {
                    set = getSet(false, lineData, lineColorGreen);
                    //数据未断层
                } else {
                    //数据已断层
                    set = getSet(true, lineData, lineColorGreen);
                }
                set.addEntry(entry);
                lastAdded = temp;
            }
        }
        lineData.notifyDataChanged();
        mChart.notifyDataSetChanged();
        // postInvalidate schedules the redraw, so it also works when called off the main thread.
        mChart.postInvalidate();
    }

    /**
     * Returns -2 when no data set's x span contains focusPoint. If several spans contain it, the
     * last data set checked gives the result, using its entry nearest to focusPoint.
     */
    public float getXPosValue(float focusPoint) {
        LineData lineData = mChart.getLineData();
        float select = -2;
        for (int j = 0; j < lineData.getDataSetCount(); j++) {
            DataSet dataSet = (DataSet) lineData.getDataSetByIndex(j);
            float xMax = dataSet.getXMax();
            float xMin = dataSet.getXMin();
            // Both ends are inclusive, so the set matches when xMin <= focusPoint <= xMax.
            if (!(xMax < focusPoint) && !(xMin > focusPoint)) {
                Entry entry = dataSet.getEntryForXValue(focusPoint, Float.NaN);
                select = entry.getY();
            }
        }
        return select;
    }

    private static final int HISTORY_AXIS_SIZE = 10;

    public void release() {
    }

    /**
     * Colour used for every segment that setData draws.
     */
    public int lineColorGreen = Color.parseColor("#009aff");
    public int lineColorRed = Color.parseColor("#e60000");

}
