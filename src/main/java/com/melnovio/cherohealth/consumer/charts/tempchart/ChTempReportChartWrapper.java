/*
 * Variant of the history chart for reports that span several days. It labels the x axis HH:mm and
 * replaces setData. Each reading's x becomes its distance from the bean's start time in days,
 * computed by time2Datex. Readings more than one day apart start new segments. Unlike the parent,
 * there is no end-time clipping, no ordering filter and no high-temperature marker. setFormat and
 * setLabCount let callers replace the x formatter and label count after construction.
 */
package com.melnovio.cherohealth.consumer.charts.tempchart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.bean.TempData;
import com.melnovio.cherohealth.consumer.bean.TempHistoryBean;
import com.melnovio.cherohealth.consumer.charts.CrCommonLineChartWrapper;
import com.melnovio.cherohealth.consumer.charts.CrXAxisRenderer;
import com.melnovio.cherohealth.consumer.common.Constants;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

public class ChTempReportChartWrapper extends ChTempHistoryChartWrapper {


    public ChTempReportChartWrapper(Context context) {
        super(context);
    }

    @Override
    protected void initXAxis() {
        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelCount(5, true);
        xAxis.setTextColor(mContext.getResources().getColor(R.color.text_color_999));
        xAxis.setAxisLineColor(Color.WHITE);
        xAxis.setGridColor(Color.WHITE);
        xAxis.setTextSize(HISTORY_AXIS_SIZE);

        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int second = CrCommonLineChartWrapper.x2s(value);
                // Example: x mapping to 3725 s shows "01:02"; seconds are dropped here.
                return String.format("%02d", second / 3600) + ":" + String.format("%02d", (second % 3600) / 60);

            }
        });
        CrXAxisRenderer xAxisRenderer = new CrXAxisRenderer(mChart.getViewPortHandler(), mChart.getXAxis(), mChart.getTransformer(YAxis.AxisDependency.LEFT));

        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.chart_paopao_blue_medic1);
        xAxisRenderer.setDrawable(drawable);
        mChart.setXAxisRenderer(xAxisRenderer);

    }

    public void setFormat(IAxisValueFormatter formatter) {
        // Replaces the HH:mm formatter installed by initXAxis.
        mChart.getXAxis().setValueFormatter(formatter);
    }

    public void setLabCount(int count, boolean isCenter) {
        // The flag goes to XAxis.setLabelCount as its second argument, which MPAndroidChart treats
        // as forcing exactly count evenly spaced labels.
        mChart.getXAxis().setLabelCount(count, isCenter);
    }


    @Override
    public void setData(TempHistoryBean tempHistoryBean) {

        if (tempHistoryBean == null)
            return;

        // No x range is set here, and entries are appended to the chart's existing line data.
        LineData lineData = mChart.getLineData();
        List<TempData> entryBeen = tempHistoryBean.getEntryList();
        TempData lastDate = null;
        if (entryBeen != null) {
            for (int i = 0; i < entryBeen.size(); i++) {
                TempData data1 = entryBeen.get(i);
                Entry entry = new Entry();
                // Example: a reading 36 hours after the start time is placed at x = 1.5.
                entry.setX(time2Datex(tempHistoryBean.getStartTime(), data1.tempTime));
                entry.setY((float) data1.tempValue / Constants.TEMP_ADJUST);

                // a gap of more than one day starts a new line segment
                LineDataSet lineDataSet = null;
                // A gap exactly equal to Constants.oneDay stays on the current set; the first
                // reading always opens a new set.
                if (lastDate != null && (data1.tempTime - lastDate.tempTime) <= Constants.oneDay) {
                    lineDataSet = getSet(false, lineData, lineColorGreen);
                } else {
                    lineDataSet = getSet(true, lineData, lineColorGreen);

                }
                lastDate = data1;
                lineDataSet.addEntry(entry);
            }


        }


        lineData.notifyDataChanged();
        mChart.notifyDataSetChanged();
        mChart.postInvalidate();


    }

    // x position in days since the start time
    private float time2Datex(long startTime, long tempTime) {

        // Dividing as double keeps fractions, so half a day gives 0.5 rather than 0 from long
        // division; readings before startTime give negative x.
        return (float) ((double) (tempTime - startTime) / Constants.oneDay);
    }

}
