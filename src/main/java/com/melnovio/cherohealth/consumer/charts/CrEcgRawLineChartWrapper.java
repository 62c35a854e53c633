/*
 * Sets up a CrLineChart as a bare ECG strip. It has a fixed background image and no grid, borders,
 * labels, description or right axis. All offsets are zero so the plot fills the view, and both
 * axes have fixed ranges. Each init method overrides a CrCommonLineChartWrapper hook and works on
 * the chart created in initChart, so initChart has to run first. Data starts as an empty LineData,
 * and notifyDataChanged recomputes the chart and schedules a redraw after entries change.
 */
package com.melnovio.cherohealth.consumer.charts;

import android.content.Context;

import com.melnovio.cherohealth.consumer.R;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class CrEcgRawLineChartWrapper extends CrCommonLineChartWrapper {
    public CrEcgRawLineChartWrapper(Context context) {
        super(context);
    }

    @Override
    protected LineDataSet createSet(String label) {
        LineDataSet lineDataSet = super.createSet(label);
        return lineDataSet;
    }

    @Override
    protected void initChart() {
        mChart = new CrLineChart(mContext);
        mChart.setDrawGridBackground(false);
        mChart.setScaleXEnabled(false);
        mChart.setScaleYEnabled(false);
        mChart.setDrawBorders(false);
        mChart.getAxisRight().setEnabled(false);
        mChart.setBackgroundResource(R.mipmap.ecgrawbg);
        mChart.setDragEnabled(true);
        mChart.setTouchEnabled(true);
        mChart.fitScreen();

        // All offsets are zeroed so the plot area covers the whole view and lines up with the
        // background image.
        mChart.setViewPortOffsets(0f, 0f, 0f, 0f);
        mChart.setMinOffset(0f);
        mChart.setExtraOffsets(0f, 0f, 0f, 0f);
        mChart.offsetTopAndBottom(0);
    }

    @Override
    protected void initDescription() {
        super.initDescription();
        // The description set up by the superclass is replaced with null.
        mChart.setDescription(null);
    }

    @Override
    protected void initXAxis() {
        XAxis xAxis = mChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(false);
        // Fixed bounds keep the X window at 0–1200 however many entries are added, just as the Y
        // range stays at −50 to 50.
        xAxis.setAxisMaximum(1200f);
        xAxis.setAxisMinimum(0f);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setEnabled(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(false);
    }

    @Override
    protected void initYAxis() {
        if (mChart == null) {
            return;
        }
        YAxis axisLeft = mChart.getAxisLeft();
        axisLeft.setDrawLabels(false);
        axisLeft.setDrawZeroLine(false);
        axisLeft.setDrawTopYLabelEntry(false);
        axisLeft.setDrawAxisLine(false);
        axisLeft.setAxisMaximum(50f);
        axisLeft.setAxisMinimum(-50f);
        axisLeft.setEnabled(false);

        // Left-axis drawing goes through CrTempLeftYAxisRenderer, bound to the chart's viewport
        // and left-axis transformer.
        CrTempLeftYAxisRenderer leftYAxisRenderer = new CrTempLeftYAxisRenderer(mChart.getViewPortHandler(), axisLeft, mChart.getTransformer(YAxis.AxisDependency.LEFT));
        mChart.setRendererLeftYAxis(leftYAxisRenderer);
    }

    @Override
    protected void initData() {
        LineData lineData = new LineData();
        mChart.setData(lineData);
    }

    @Override
    public CrCommonLineChart getChart() {
        return mChart;
    }

    public void notifyDataChanged() {
        // Does nothing before initChart; postInvalidate allows the call from a thread other than
        // the main one.
        if (mChart != null) {
            mChart.notifyDataSetChanged();
            mChart.postInvalidate();
        }
    }
}
