/*
 * Keeps a list of (timestamp, value) pairs and mirrors it into an MPAndroidChart LineData that an
 * attached CrCommonLineChart can draw. Live points come in through updateData, which appends them.
 * Stored history comes in through onDbHistoryLoaded, which puts the older part in front and
 * rebuilds the data set from the whole list. Timestamps become x values through
 * CrCommonLineChartWrapper.ms2x. Data is kept while no chart is attached, and redraw requests are
 * sent only when one is.
 */
package com.melnovio.cherohealth.consumer.charts;

import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.melnovio.cherohealth.consumer.cheroutils.CrLog;
import com.valrovio.commonlib.utils.CrTime;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

/*
    单纯点数据
 */
public class CrLocalLinedata {

    protected LineData mLineData;

    protected Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Every plotted point is kept here, and refreshChart rebuilds the chart entries from this list
     * in its order.
     */
    protected List<Pair<Long, Float>> mHistoryRecord;

    protected CrCommonLineChart mChart;

    public CrLocalLinedata() {

        init();
    }

    protected void init() {
        mLineData = new LineData();
        mHistoryRecord = new ArrayList<>();
    }

    /**
     * The point is recorded before it is plotted, so a later refreshChart draws it again.
     * getSet(false) reuses the last data set, or creates one if there is none.
     */
    public void updateData(long timestamp, float temperature) {

        mHistoryRecord.add(new Pair<>(timestamp, temperature));

        Entry entry = new Entry(getTime(timestamp), temperature);


        CrLog.d("zyb entry " + entry.toString());

        LineDataSet dataSet = getSet(false);
        dataSet.addEntry(entry);

        dataSet.notifyDataSetChanged();
        if (mChart != null) {
            mLineData.notifyDataChanged();
            mChart.notifyDataSetChanged();//刷新表格内容
            mChart.postInvalidate();
        }
    }



    public void addList(List<Pair<Long, Float>> addList) {

    }

    public LineData getData() {

        return mLineData;
    }

    public void setChart(CrCommonLineChart chart) {

        if (chart == null) {

            mChart = null;

            return;
        }
        mChart = chart;

        // Labels reverse the x mapping: x2s turns x back into seconds, and CrTime.seconds2hhmm
        // formats them.
        mChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {

                return CrTime.seconds2hhmm(CrCommonLineChartWrapper.x2s(value));
            }
        });
    }

    public void unInstallChart() {

        mChart = null;
    }

    public int getSize() {

        return mHistoryRecord == null ? 0 : mHistoryRecord.size();
    }

    /**
     * Check getSize() first: the list is never null after init, so an empty list makes get(0)
     * throw IndexOutOfBoundsException.
     */
    public long getStartTime() {

        return mHistoryRecord == null ? 0 : mHistoryRecord.get(0).first;
    }

    public long getEndTime() {

        return mHistoryRecord == null ? 0 : mHistoryRecord.get(mHistoryRecord.size() - 1).first;
    }

    public Pair<Long, Float> get(int idx) {

        if (mHistoryRecord == null) {
            return null;
        }

        if (idx < 0 || idx >= mHistoryRecord.size()) {
            return null;
        }

        return mHistoryRecord.get(idx);
    }

    /**
     * Changes the passed list in place. Scanning from its end, it drops entries whose timestamp is
     * not earlier than the first recorded point and stops at the first earlier one, so it expects
     * ascending order. Example: recorded start 1000 and history [500, 900, 1000, 1200] drop 1200
     * and 1000, then put [500, 900] in front.
     */
    public void onDbHistoryLoaded(List<Pair<Long, Float>> history) {

        if (mHistoryRecord.size() <= 0) {
            mHistoryRecord.addAll(history);
        } else {
            //合并之前把重复的历史纪录剔除掉
            int i = history.size() - 1;
            long start = mHistoryRecord.get(0).first;

            for (; i >= 0; i--) {
                long temp = history.get(i).first;
                if (temp >= start) {
                    history.remove(i);
                } else {
                    break;
                }
            }

            mHistoryRecord.addAll(0, history);

        }

        refreshChart();
    }

    /**
     * clearValues drops every data set, and getSet(true) adds one fresh set that gets every
     * recorded pair in order.
     */
    protected void refreshChart() {

        mLineData.clearValues();

        int size = mHistoryRecord.size();

        LineDataSet dataSet = getSet(true);

        for (int i = 0; i < size; i++) {
            Pair<Long, Float> pair = mHistoryRecord.get(i);
            Entry entry = new Entry(getTime(pair.first), pair.second);
            CrLog.d("zyb history entry " + entry.toString());

            dataSet.addEntry(entry);
        }

        if (mChart != null) {
            mLineData.notifyDataChanged();
            mChart.notifyDataSetChanged();//刷新表格内容
            mChart.postInvalidate();
        }
    }

    /**
     * init() gives a new LineData, and the chart still holds the old one, so it must be passed in
     * again through setData.
     */
    public void reset() {

        if (mHistoryRecord != null) {
            mHistoryRecord.clear();
        }

        init();

        if (mChart != null) {
            mChart.setData(mLineData);
            mLineData.notifyDataChanged();
            mChart.notifyDataSetChanged();//刷新表格内容
            mChart.postInvalidate();
        }
    }

    /**
     * Returns the last data set. A new set from createSet is added when forceCreate is true or the
     * LineData has none.
     */
    protected LineDataSet getSet(boolean forceCreate) {

        if (forceCreate || (mLineData.getDataSetCount() <= 0)) {
            LineDataSet dataset = createSet(null);
            mLineData.addDataSet(dataset);

            return dataset;
        }

        int index = mLineData.getDataSetCount();

        return (LineDataSet) mLineData.getDataSetByIndex(index - 1);
    }

    protected LineDataSet createSet(String label) {

        return CrTempLineChartWrapper.createCommonSet(label);
    }

    protected float getTime(long ms) {

        return CrCommonLineChartWrapper.ms2x(ms);
    }

    public void release() {

        mChart = null;
    }

}
