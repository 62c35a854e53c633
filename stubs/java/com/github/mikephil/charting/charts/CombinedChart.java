/* Stand-in for MPAndroidChart 3.0.x (not served): only what this app calls. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/** Line, bar and scatter data in one chart, drawn part by part in the draw order. */
public class CombinedChart extends BarLineChartBase<CombinedData> {

    /**
     * Only three kinds exist here; MPAndroidChart's enum also has BUBBLE and CANDLE.
     */
    public enum DrawOrder { BAR, LINE, SCATTER }

    private DrawOrder[] mDrawOrder;
    private boolean mHighlightFullBarEnabled;

    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CombinedChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mDrawOrder = new DrawOrder[]{DrawOrder.BAR, DrawOrder.LINE, DrawOrder.SCATTER};
    }

    public void setDrawOrder(DrawOrder[] order) {
        if (order != null && order.length > 0) {
            mDrawOrder = order;
        }
    }

    /**
     * The flag is only stored in this stub; in MPAndroidChart it makes a tap on a stacked bar
     * highlight the whole bar.
     */
    public void setHighlightFullBarEnabled(boolean enabled) {
        mHighlightFullBarEnabled = enabled;
    }

    public CombinedData getCombinedData() {
        return mData;
    }

    public LineData getLineData() {
        return mData == null ? null : mData.getLineData();
    }

    public BarData getBarData() {
        return mData == null ? null : mData.getBarData();
    }

    public ScatterData getScatterData() {
        return mData == null ? null : mData.getScatterData();
    }

    @Override
    protected float getBarWidth() {
        BarData bars = getBarData();
        return bars == null ? super.getBarWidth() : bars.getBarWidth();
    }

    @Override
    protected List<IDataSet<? extends Entry>> getDataSetsInDrawOrder() {
        List<IDataSet<? extends Entry>> sets = new ArrayList<>();
        for (DrawOrder order : mDrawOrder) {
            if (order == DrawOrder.LINE && getLineData() != null) {
                sets.addAll(getLineData().getDataSets());
            } else if (order == DrawOrder.BAR && getBarData() != null) {
                sets.addAll(getBarData().getDataSets());
            } else if (order == DrawOrder.SCATTER && getScatterData() != null) {
                sets.addAll(getScatterData().getDataSets());
            }
        }
        return sets;
    }
}
