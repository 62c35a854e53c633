/*
 * Wraps a CrCommonLineChart and configures it for plotting time against temperature. The x value
 * is a fraction of one day, and the static converters map it to and from milliseconds or seconds.
 * The constructor builds the chart first and then styles the legend, description and both axes,
 * and it finishes by attaching an empty LineData. Callers get the view from getChart, bound the
 * visible window with setXRange, and obtain a line to append to through getSet.
 */
package com.altelio.cherohealth.monitor.chart;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.altelio.cherohealth.monitor.R;
import com.valrovio.commonlib.utils.CrTime;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class CrCommonLineChartWrapper extends CrBasicLineChartWrapper {

    public static final int COLOR_TRANS = 0xffffffff;
    public static final int COLOR_LINE = 0x66434343;
    public static final int COLOR_LABEL = 0xFF333333;

    /**
     * Milliseconds in one day, 86,400,000. It is the scale between chart x values and time: x = 1
     * spans a full day.
     */
    public static final float ONE_DAY = 3600 * 24 * 1000.f;
    public static final float MAX = 1000.f;

    public int lineColorGreen = Color.parseColor("#009aff");
    CrCommonLineChart mChart;
    protected Context mContext;

    /**
     * The init calls run in this order because every step after initChart reads mChart. initData
     * runs last, so the chart always holds a LineData that getSet can add to.
     */
    CrCommonLineChartWrapper(Context context) {
        mContext = context;
        initChart();
        initLegend();
        initDescription();
        initXAxis();
        initYAxis();
        initData();
    }

    private void initChart() {
        mChart = new CrCommonLineChart(mContext);
        mChart.setDrawGridBackground(false);
        mChart.setScaleXEnabled(false);
        mChart.setScaleYEnabled(false);
        mChart.setDrawBorders(false);
        mChart.getAxisRight().setEnabled(false);
        mChart.setDragEnabled(true);
        mChart.setTouchEnabled(true);
        mChart.setNoDataText(mContext.getString(R.string.temp_no_data));
    }

    protected void initLegend() {
        Legend lgd = mChart.getLegend();
        if (lgd != null) {
            lgd.setForm(Legend.LegendForm.NONE);
        }
    }

    private void initDescription() {
        mChart.setDescription(null);
    }

    /**
     * Combines CrTime.getHms(ms) times 1000 with the sub-second remainder of ms, then divides by
     * ONE_DAY to place the timestamp on the 0..1 day axis.
     */
    static float ms2x(long ms) {
        return (int) (CrTime.getHms(ms) * 1000 + ms % 1000) / ONE_DAY;
    }

    /**
     * Gives the elapsed time since begin as a fraction of a day. For example, begin=0 and
     * ms=3,600,000 give 0.041666 (one hour).
     */
    public static float ms2xFromBegin(long begin, long ms) {
        return (int) (ms - begin) / ONE_DAY;
    }

    /**
     * Inverse of ms2xFromBegin, and it returns milliseconds. For example, x=0.25 gives round(0.25
     * * 86,400,000) = 21,600,000.
     */
    public static long x2sFromBegin(float x) {
        return Math.round(x * ONE_DAY);
    }

    /**
     * Converts a day fraction to whole seconds. For example, x=0.5 gives round(43,200,000 / 1000)
     * = 43,200.
     */
    public static int x2s(float x) {
        return Math.round(x * ONE_DAY / 1000.f);
    }

    public void initXAxis() {
        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(COLOR_LABEL);
        xAxis.setTextSize(10f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int s = x2s(value);
                int h = s / 3600;
                int m = (s % 3600) / 60;
                int se = s % 60;
                return String.format("%02d", h) + ":" + String.format("%02d", m) + ":" + String.format("%02d", se);
            }
        });
        // Forces exactly five evenly spaced labels. With setXRange(0, 1) they fall at 00:00:00,
        // 06:00:00, 12:00:00, 18:00:00 and 24:00:00.
        xAxis.setLabelCount(5, true);
        xAxis.setAxisLineColor(COLOR_TRANS);
    }

    public void initYAxis() {
        if (mChart == null) return;
        YAxis leftaxis = mChart.getAxisLeft();
        leftaxis.removeAllLimitLines();
        // Eight forced labels over the fixed range 34..41 put one label on each whole degree: 34,
        // 35, ..., 41.
        leftaxis.setLabelCount(8, true);
        leftaxis.setAxisMinimum(34);
        leftaxis.setAxisMaximum(41);
        leftaxis.setDrawZeroLine(true);
        leftaxis.setDrawTopYLabelEntry(true);
        leftaxis.setDrawAxisLine(true);
        leftaxis.enableGridDashedLine(10f, 10f, 0);
        leftaxis.setDrawGridLines(true);
        leftaxis.setAxisLineColor(COLOR_TRANS);
        leftaxis.setGridColor(COLOR_LINE);
        leftaxis.setTextColor(COLOR_LABEL);
    }

    private void initData() {
        LineData data = new LineData();
        mChart.setData(data);
    }

    @Override
    public View getChart() {
        return mChart;
    }


    /**
     * Bounds the visible x window in day fractions. The five forced labels are spread across
     * exactly this span.
     */
    public void setXRange(float min, float max) {
        mChart.getXAxis().setAxisMinimum(min);
        mChart.getXAxis().setAxisMaximum(max);
    }


    /**
     * Returns the line to append points to. A new styled set is created and added to data when
     * createNew is true or data has no sets. Otherwise the last set added is reused, so
     * consecutive calls keep extending one line.
     */
    LineDataSet getSet(boolean createNew, LineData data, int color) {
        LineDataSet set;
        if (createNew || data.getDataSetCount() <= 0) {
            set = createSet(color);
            data.addDataSet(set);
        } else {
            set = (LineDataSet) data.getDataSetByIndex(data.getDataSetCount() - 1);
        }
        return set;
    }

    /**
     * Builds a linear, left-axis line with no circles, no value labels and highlighting off. Each
     * new line gets the supplied stroke color and the shared fill drawable.
     */
    private LineDataSet createSet(int color) {
        LineDataSet set = new LineDataSet(null, "");
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setHighlightEnabled(false);
         set.setDrawHighlightIndicators(false);
        set.setDrawVerticalHighlightIndicator(false);
        set.setDrawHorizontalHighlightIndicator(false);
        set.setHighLightColor(Color.parseColor("#e60000"));
        set.setColor(color);
        set.setDrawValues(false);
        set.setDrawCircles(false);
        set.setDrawIcons(true);
        set.setLineWidth(1f);
        set.setValueTextSize(9f);
        //设置是否显示区域填充
        set.setDrawFilled(true);
        //设置填充颜色
        set.setFillDrawable(mContext.getResources().getDrawable(R.drawable.fill_color));
        set.setFormLineWidth(1f);
        set.setFormSize(15.f);
        set.setMode(LineDataSet.Mode.LINEAR);
        return set;
    }
}
