/*
 * Feeds live temperature samples one at a time into the inherited line chart, keeping every
 * received sample in a list so that each new one can be compared with the one before it. A sample
 * whose date differs from the previous sample's clears the chart and the list and starts a new
 * segment. Otherwise a sample less than 20 s after the previous one extends the last line segment,
 * and a later one opens a new segment through the inherited getSet. After each addition the set,
 * the chart data and the chart are notified and the chart is redrawn.
 */
package com.melnovio.cherohealth.consumer.charts.tempchart;

import android.content.Context;

import com.melnovio.cherosdk.temp.model.ChTempData;
import com.valrovio.commonlib.utils.CrTime;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

public class ChDynamicTempChartWrapper extends ChTempHistoryChartWrapper {

    /**
     * Samples in arrival order; only the last element is read, as the reference for the date and
     * gap checks.
     */
    private List<ChTempData> mHistoryData = new ArrayList<>();

    public ChDynamicTempChartWrapper(Context c) {
        super(c);
    }


    public void addValue(ChTempData chTempData) {
        if (chTempData == null) {
            return;
        }

        ChTempData lastData = null;
        // firstData stays null after a date change, which forces the gap check below to open a new
        // set.
        ChTempData firstData = null;

        if (mHistoryData.size() > 0)
            lastData = mHistoryData.get(mHistoryData.size() - 1);
        mHistoryData.add(chTempData);

        LineData data = mChart.getData();

        // a new day starts an empty chart
        if (lastData != null && CrTime.getDate(chTempData.time) != CrTime.getDate(lastData.time)) {
            // This also empties mHistoryData, including the sample just added, so it is added back
            // and the next call compares against it.
            clearValues();
            mHistoryData.add(chTempData);
        } else {
            firstData = lastData;
        }

        LineDataSet lineDataSet = null;

        // a gap of 20 s or more starts a new line segment
        if (firstData != null && (chTempData.time - firstData.time < 20000)) {
            lineDataSet = getSet(false, data, lineColorGreen);
        } else {
            lineDataSet = getSet(true, data, lineColorGreen);

        }
        Entry entry = new Entry();
        entry.setX(ms2x(chTempData.time));
        entry.setY(chTempData.temp);


        lineDataSet.addEntry(entry);
        lineDataSet.notifyDataSetChanged();

        data.notifyDataChanged();
        mChart.notifyDataSetChanged();
        mChart.invalidate();

    }

    /**
     * Also called by addValue on a date change; the null checks let it run while either field is
     * still unset.
     */
    public void clearValues() {
        if (mHistoryData != null) {
            mHistoryData.clear();
        }
        if (mChart != null)
            mChart.clearValues();

    }

}
