/*
 * Sets up a LineChart with a fixed 0–200 left axis and feeds it entries by three paths: single
 * live entries, a sorted batch split on x gaps, and a list in which y == -1 marks missing points.
 * Each path splits the series across several LineDataSets so that distant points are drawn with a
 * break rather than joined. addEntry and addEntrys append through the base class helper, so the
 * chart must already hold a LineData; addEntryList creates sets and adds them directly. After
 * adding, each path notifies the data and the chart of the change and asks for a redraw.
 */
package com.melnovio.cherohealth.consumer.chartutil;

import android.app.Activity;
import android.graphics.Color;

import com.melnovio.cherohealth.consumer.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class EcgBpmLineChartManager extends BaseLineChartManager {

    private boolean drawIcon = true;//是否绘制图标,true:绘制,false:不绘制

    private LineChart lineChart;
    private LineDataSet mHrSet; //心电(血氧)onLine图表的数据集
    /**
     * Running maximum of the y values seen by addEntry and addEntrys. It starts at 0, so negative
     * values never raise it.
     */
    private float maxTemp = 0.0f;
    private Activity context;
    private int rateCount = 200;
    /**
     * Wall-clock milliseconds of the previous addEntry call; 0 means no entry has been added yet.
     */
    private long lastTime = 0;


    /**
     * @param context   界面
     * @param lineChart 图表
     */
    public EcgBpmLineChartManager(Activity context, LineChart lineChart) {
        super(context, lineChart);
        this.lineChart = lineChart;
        this.context = context;
        //设置Y轴上的最大值
        lineChart.getAxisLeft().setAxisMaximum(200f);//左侧Y轴
        lineChart.getAxisLeft().setAxisMinimum(0f);//左侧Y轴
        // Passing true forces exactly 5 evenly spaced labels over 0–200, giving 0, 50, 100, 150
        // and 200.
        lineChart.getAxisLeft().setLabelCount(5, true);//标签及其格式 注释掉会显示9个label
        lineChart.setBackgroundColor(Color.WHITE);

    }


    public void setRateCount(int rateCount) {

        this.rateCount = rateCount;
    }

    public void setDrawIcon(boolean isDrawIcon) {
        drawIcon = isDrawIcon;
    }


    public void addEntry(Entry temp) {
        LineData data = lineChart.getData();
        //第一次加入
        if (data.getDataSetCount() == 0) {
            addNewLineDataSet(lineChart, lineColorGreen);
        }

        // Example: calls at t=0 ms and t=61000 ms give a gap of 61000, which is more than 60000,
        // so the second entry starts a new set and the line breaks.
        if (lastTime > 0) { //设置 超过一分钟就新开一个数据集  为了界面展示特效
            if (System.currentTimeMillis() - lastTime > 60 * 1000) {
                addNewLineDataSet(lineChart, lineColorGreen);
            }
        }

        lastTime = System.currentTimeMillis();

        // No set exists to receive the entry, so the method returns before touching the data.
        if (data == null || data.getDataSetCount() == 0) {
            return;
        } else {
            if (temp.getY() >= maxTemp) {
                maxTemp = temp.getY();
            }
        }
        // The entry always goes to the newest set, which is the one just created whenever a split
        // happened.
        data.addEntry(temp, data.getDataSetCount() - 1);// 加入最后一个数据集

        //通知数据已经改变
        data.notifyDataChanged();
        //通知已经根据数据的改变而改变
        lineChart.notifyDataSetChanged();

        lineChart.invalidate();//刷新一次表格
    }


    /**
     * The list is sorted in place, so the caller's list comes back reordered by x.
     */
    public void addEntrys(final List<Entry> mDataSet, float startTime) {
        if (mDataSet.size() != 0)
            Collections.sort(mDataSet, new Comparator<Entry>() {
                @Override
                public int compare(Entry lhs, Entry rhs) {
                    // Entries are ordered by x in ascending order. Equal x values keep their input order.
                    return Float.compare(lhs.getX(), rhs.getX());
                }
            });

        if (mDataSet != null && mDataSet.size() > 0) {
            // The axis spans the sorted first and last x: for xs 10, 20, 40 the minimum is 10 and
            // the maximum is 40.
            lineChart.getXAxis().setAxisMinimum(mDataSet.get(0).getX());
            lineChart.getXAxis().setAxisMaximum(mDataSet.get(mDataSet.size() - 1).getX());

            LineData data = lineChart.getData();

            for (int i = 0; i < mDataSet.size(); i++) {
                Entry tempData = mDataSet.get(i);
                if (tempData.getY() >= maxTemp) {
                    maxTemp = tempData.getY();
                }

                //和前一个值的x轴差值大于等于15时新开一个数据集
                if ((i == 0) || (tempData.getX() - mDataSet.get(i - 1).getX() >= 15)) {
                    addNewLineDataSet(lineChart, lineColorGreen);
                }

                if (data.getDataSetCount() != 0)
                    data.addEntry(tempData, data.getDataSetCount() - 1);
            }

            //通知数据已经改变
            data.notifyDataChanged();
            //通知已经根据数据的改变而改变
            lineChart.notifyDataSetChanged();

            lineChart.invalidate();
        }

    }


    /**
     * Every call begins a fresh set, so a new list never continues a line from an earlier call.
     */
    public void addEntryList(List<Entry> mDataSet) {
        LineDataSet lineDataSet = createSet(context.getResources().getColor(R.color.chart_line_green));
        lineChart.getLineData().addDataSet(lineDataSet);
        Entry lastEntry = null;
        for (int i = 0; i < mDataSet.size(); i++) {
            // Trace for (0,80), (1000,−1), (2000,−1), (3000,85): 80 goes to the first set; the
            // first −1 opens a gap-coloured set; the second −1 joins that set; 85 opens a new
            // line-coloured set.
            if (lastEntry != null && lastEntry.getY() == -1) { // 上一个是-1 ，说明是缺失的点
                if (mDataSet.get(i).getY() == -1) { // 当前点也是-1。说明在没有断点过，把当前点放进去 。不需要新建数据集
                    lineDataSet.addEntry(mDataSet.get(i));
                } else { // 当前点不是-1。说明补完了数据。新建数据集
                    lineDataSet = createSet(context.getResources().getColor(R.color.chart_line_green));
                    lineDataSet.addEntry(mDataSet.get(i));
                    lineChart.getLineData().addDataSet(lineDataSet);
                }
            } else {
                if (mDataSet.get(i).getY() == -1) { // 当前点是-1  说明出现断点，新建数据集
                    lineDataSet = createSet(context.getResources().getColor(R.color.chart_line_green));
                    // Sets holding missing points use the color_00eeeeee resource instead of the
                    // line colour, so they are drawn differently from real data.
                    lineDataSet.setColor(context.getResources().getColor(R.color.color_00eeeeee));
                    lineDataSet.addEntry(mDataSet.get(i));
                    lineChart.getLineData().addDataSet(lineDataSet);
                } else { // 上一个不是-1 。说明不是缺失的点
                    // For real points at x 5000 and 9000, the gap of 4000 exceeds 3000. A
                    // gap-coloured set from (5000,−1) to (9000,−1) is added, then a fresh line set
                    // receives the point at 9000.
                    if (lastEntry != null && (mDataSet.get(i).getX() - lastEntry.getX()) > 3 * 1000) {  //说明心电线这个时间段出现断点。x差值超过3000才算断点
                        LineDataSet ecgLineDataSet = createSet(context.getResources().getColor(R.color.chart_line_green));
                        ecgLineDataSet.setColor(context.getResources().getColor(R.color.color_00eeeeee));
                        Entry start = new Entry(lastEntry.getX(), -1);
                        Entry end = new Entry(mDataSet.get(i).getX(), -1);
                        ecgLineDataSet.addEntry(start);
                        ecgLineDataSet.addEntry(end);
                        lineChart.getLineData().addDataSet(ecgLineDataSet);

                        lineDataSet = createSet(context.getResources().getColor(R.color.chart_line_green));
                        lineChart.getLineData().addDataSet(lineDataSet);
                    }
                    lineDataSet.addEntry(mDataSet.get(i));
                }
            }

            // lastEntry includes −1 points, which is how the next iteration knows whether it is
            // still inside a missing run.
            lastEntry = mDataSet.get(i);

        }
        //通知数据已经改变
        lineChart.getLineData().notifyDataChanged();

        //通知已经根据数据的改变而改变
        lineChart.notifyDataSetChanged();//通知表格数据已经改变

        // Unlike the other paths, this one uses postInvalidate, which Android allows from a thread
        // other than the UI thread.
        lineChart.postInvalidate();//刷新一次表格
    }


    private long startTime, endTime;

    public void setStartTime(long time) {
        this.startTime = time;
    }

    public void setEndTime(long time) {
        this.endTime = time;
    }


    //绘制图标点
    class IconPoint {
        /**
         * lineIndex selects the data set and entryIndex the entry within it. The −1 initializers
         * are always overwritten by the only constructor.
         */
        private int lineIndex = -1;
        private int entryIndex = -1;
        private float temp;

        public IconPoint(int lineIndex, int entryIndex, float temp) {
            this.lineIndex = lineIndex;
            this.entryIndex = entryIndex;
            this.temp = temp;
        }

        public int getLineIndex() {
            return lineIndex;
        }

        public void setLineIndex(int lineIndex) {
            this.lineIndex = lineIndex;
        }

        public int getEntryIndex() {
            return entryIndex;
        }

        public void setEntryIndex(int entryIndex) {
            this.entryIndex = entryIndex;
        }

        public float getTemp() {
            return temp;
        }

        public void setTemp(float temp) {
            this.temp = temp;
        }
    }


    public void refreshCurrentChart(){

    }
    //清除图表图标
    public void clearIcon() {
    }
}
