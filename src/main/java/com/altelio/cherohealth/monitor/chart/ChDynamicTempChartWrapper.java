/*
 * Appends live temperature readings to a line chart one at a time. It keeps past readings in a
 * list so that each new one can be compared with the last. A reading dated on a different day from
 * the previous one clears the chart and the history first. A reading more than 20 s after the
 * previous one passes a break flag to getSet.
 */
package com.altelio.cherohealth.monitor.chart;

import android.content.Context;

import com.melnovio.cherosdk.temp.model.ChTempData;
import com.valrovio.commonlib.utils.CrTime;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * @Desc 表格连接绘制包装类
 */
public class ChDynamicTempChartWrapper extends CrCommonLineChartWrapper {

    private List<ChTempData> mHistoryData = new ArrayList<>();

    public ChDynamicTempChartWrapper(Context context) {
        super(context);
        mChart.setExtraRightOffset(30);
    }

    public void addValue(ChTempData bean) {
        if (bean == null)
            return;

        int size = mHistoryData.size();
        // The previous reading, or null when the history is empty.
        ChTempData oldData = size > 0 ? mHistoryData.get(mHistoryData.size() - 1) : null;

        mHistoryData.add(bean);
        LineData lineData = mChart.getData();

        // On a new day, clearValues empties the list, so the reading is added again. oldData is
        // set to null so that the reading is treated as a break.
        if (oldData == null || CrTime.getDate(bean.time) == CrTime.getDate(oldData.time)) {
            //newDay false
        } else {
            //newDay true
            clearValues();
            mHistoryData.add(bean);
            oldData = null;
        }

        LineDataSet set;
        // A gap under 20,000 ms passes false to getSet, otherwise true. For example, readings at
        // 10,000 and 25,000 ms are 15 s apart and pass false. The first reading, and the first
        // reading of a new day, pass true.
        if (oldData != null && bean.time - oldData.time < 1000 * 20) {//数据未断层
            set = getSet(false, lineData, lineColorGreen);
        } else {//数据断层
            set = getSet(true, lineData, lineColorGreen);
        }

        Entry entry = new Entry();
        entry.setX(ms2x(bean.time));
        entry.setY(bean.temp);
        set.addEntry(entry);
        set.notifyDataSetChanged();

        // The data, the chart and the view are each notified so that the new point is drawn.
        lineData.notifyDataChanged();
        mChart.notifyDataSetChanged();
        mChart.invalidate();
    }

    public void clearValues() {
        if (mHistoryData != null) {
            mHistoryData.clear();
        }
        if (mChart != null) {
            mChart.clearValues();
        }
    }
}
