/*
 * Builds and configures a line chart whose x axis is measured in fractions of a day, then feeds it
 * single points or whole data sets. The constructor runs the init steps in a fixed order and
 * creates the chart first, because every later step and public method works on mChart and its
 * LineData. Timestamps become x values through ms2x or ms2xFromBegin, and the x-axis formatter
 * turns x back into hours and minutes through x2s. The data methods either add one entry, replace
 * or append the entries of the last data set, or add whole sets, and each then tells the chart its
 * data changed.
 */
package com.melnovio.cherohealth.consumer.charts;

import android.content.Context;
import android.util.Pair;
import android.view.View;

import com.melnovio.cherohealth.consumer.R;
import com.valrovio.commonlib.utils.CrTime;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.List;

/**
 **********************
 * 线性图表
 */
public class CrCommonLineChartWrapper extends CrBasicLineChartWrapper {

    /**
     * Milliseconds in a day (86,400,000) as a float, so an x of 1 spans one day and the divisions
     * below stay fractional.
     */
    public static final float ONE_DAY = 24 * 60 * 60 * 1000;
    public static final int COLOR_LABEL = -R.anim.abc_fade_in;
    public static final int COLOR_LINE = 0xFFFFFFFF;
    /**
     * Divisor in x2s that turns the millisecond product of x and ONE_DAY into seconds.
     */
    public static final float MAX = 1000f;

    /**
     * Created in initChart; only initYAxis, removeData and setBackgroudColor check it for null.
     */
    protected CrCommonLineChart mChart;
    protected Context mContext;

    /**
     * 毫秒数转换为单位x
     * @param ms 毫秒数（有效时间段00时00分00秒000毫秒）
     * @return
     */
    public static float ms2x(long ms) {
        // Adds getHms(ms) times 1000 to the leftover milliseconds; if getHms gives 3600 for a time
        // carrying 250 ms, the sum is 3,600,250 and x is about 0.04167.
        int ms_int = (int) (CrTime.getHms(ms) * 1000 + (ms % 1000));
        // The int divided by the float constant gives a float, so the fraction is kept rather than
        // truncated.
        return ms_int / ONE_DAY;
    }

    /**
     * 毫秒数转换为单位x
     * @param start 起始毫秒数（有效时间段00时00分00秒000毫秒）
     * @param end 结束毫秒数（有效时间段00时00分00秒000毫秒）
     * @return x值
     */
    public static float ms2xFromBegin(long start, long end) {
        // Narrowing to int wraps spans longer than Integer.MAX_VALUE ms (about 24.8 days); a
        // 12-hour span of 43,200,000 ms gives x = 0.5.
        int ms_int = (int) (end - start);
        return ms_int / ONE_DAY;
    }

    /**
     * 单位x转换为秒数
     * @param x 单位x
     * @return 秒数
     */
    public static int x2s(float x) {
        // Inverse of ms2x at second precision: x = 0.5 gives 0.5 × 86,400,000 / 1000 = 43,200
        // seconds.
        return Math.round(x * ONE_DAY / MAX);
    }


    /**
     * 单位x转换为毫秒数
     * @param x 单位x
     * @return 毫秒数
     */
    public static long x2sFromBegin(float x) {
        // Returns milliseconds, not seconds: x = 0.5 gives 43,200,000. Math.round on a float
        // yields an int, so the result is clamped to the int range before it widens to long.
        return Math.round(x * ONE_DAY);
    }

    /**
     * 构造
     * @param context 上下文
     */
    public CrCommonLineChartWrapper(Context context) {
        // initChart must run first because every later step reads mChart; a subclass's overrides
        // of these methods run before that subclass's own field initializers.
        mContext = context;
        initChart();
        initLegend();
        initDescription();
        initXAxis();
        initYAxis();
        initData();
    }

    /**
     * 初始化曲线图表
     */
    protected void initChart() {
        mChart = new CrCommonLineChart(mContext);

        mChart.setDrawGridBackground(false);
        // Scaling is off on both axes while dragging stays on, so the chart pans but does not
        // zoom.
        mChart.setScaleXEnabled(false);
        mChart.setScaleYEnabled(false);

        mChart.setDrawBorders(false);

        // Only the left axis is used, and createCommonSet binds every set it makes to that axis.
        mChart.getAxisRight().setEnabled(false);

        // enable dragging and touch
        mChart.setDragEnabled(true);
        mChart.setTouchEnabled(true);

        // The chart shows this text whenever it holds no data, including after removeData.
        mChart.setNoDataText(mContext.getString(R.string.temp_no_data));
    }

    /**
     * 初始化图例
     */
    protected void initLegend() {
        // get the legend
        Legend l = mChart.getLegend();
        if (l != null) {
            // modify the legend ...
            l.setForm(Legend.LegendForm.NONE);
        }
    }

    /**
     * 初始化描述
     */
    protected void initDescription() {
        // override default description
        mChart.setDescription(null);
    }

    /**
     * 初始化X轴
     */
    protected void initXAxis() {
        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(COLOR_LABEL);

        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Converts x to seconds and prints hours:minutes without zero padding, so x = 0.5
                // shows as 12:0 and x = 0.3 (25,920 s) shows as 7:12.
                int second = x2s(value);
                StringBuilder sb = new StringBuilder();
                sb.append(second / 3600).append(":").append((second % 3600) / 60);
                return sb.toString();
            }
        });

        // Forcing the count places exactly five evenly spaced labels from the axis minimum to the
        // maximum, whether or not they fall on round values.
        xAxis.setLabelCount(5, true);
    }

    /**
     * 初始化Y轴
     */
    protected void initYAxis() {
        // Skips setup if an overridden initChart left mChart null.
        if (mChart == null) {
            return;
        }

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.removeAllLimitLines();
        // Nine forced labels split the left axis range into eight equal steps.
        leftAxis.setLabelCount(9, true);
        leftAxis.setDrawZeroLine(true);
        leftAxis.setDrawTopYLabelEntry(true);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setDrawLimitLinesBehindData(false);

        leftAxis.setTextColor(COLOR_LABEL);
    }

    /**
     * 初始化数据对象
     */
    protected void initData() {
        LineData data = new LineData();
        // An empty LineData is installed up front because the setData overloads and setDataSets
        // call getData() without a null check; removeData clears it, and only the addData
        // overloads put a new one back.
        mChart.setData(data);
    }


    @Override
    public View getChart() {
        return mChart;
    }

    /**
     * 设置Y轴范围
     * @param range 范围
     */
    public void setYRange(Pair<Float, Float> range) {
        // range.first becomes the minimum and range.second the maximum; both are unboxed, so a
        // null element throws a NullPointerException.
        mChart.getAxisLeft().setAxisMinimum(range.first);
        mChart.getAxisLeft().setAxisMaximum(range.second);
    }

    /**
     * 设置X轴范围
     * @param startX 起始值
     * @param endX 结束值
     */
    public void setXRange(float startX, float endX) {
        mChart.getXAxis().setAxisMinimum(startX);
        mChart.getXAxis().setAxisMaximum(endX);
    }

    /**
     * 获取X轴的范围
     * @return X轴的范围
     */
    public Pair<Float, Float> getXRange() {
        // Reads back the limits the axis currently holds.
        float start = mChart.getXAxis().getAxisMinimum();
        float end = mChart.getXAxis().getAxisMaximum();
        return new Pair<>(start, end);
    }

    /**
     * 添加数据
     * @param x X轴值
     * @param y Y轴值
     * @param newSet 是否新开数据集，否：表示使用最后一个数据集对象（多数情况下，应设置为true，即一个数据集对应一个曲线对象）
     */
    public void addData(float x, float y, boolean newSet) {
        LineData data = mChart.getData();
        // A null LineData, as left by removeData, is replaced here so points can be added again.
        if (data == null) {
            data = new LineData();
            mChart.setData(data);
        }

        if (data != null) {
            LineDataSet set = null;
            int setCount = data.getDataSetCount();
            // A new set is started when asked for or when none exists, so passing false on an
            // empty chart still creates one; otherwise the point joins the last set.
            if (newSet || setCount <= 0) {
                set = createSet(null);
                data.addDataSet(set);
            } else {
                set = (LineDataSet) data.getDataSetByIndex(setCount - 1);
            }

            // addEntryOrdered inserts the entry by x, so points may arrive out of order;
            // notifyDataSetChanged then recomputes the axes and bounds.
            set.addEntryOrdered(new Entry(x, y));
            mChart.notifyDataSetChanged();
        }
    }

    /**
     * 设置数据
     * @param x X轴支持数据
     * @param y Y轴支持数据
     * @param newSet 是否新开数据集
     */
    public void setData(float[] x, float[] y, boolean newSet) {
        ArrayList<Entry> values = new ArrayList<>();
        // The loop length comes from y, so x must hold at least as many values or an
        // ArrayIndexOutOfBoundsException is thrown.
        int count = y.length;
        for (int i = 0; i < count; i ++) {
            values.add(new Entry(x[i], y[i]));
        }

        LineData data = mChart.getData();

        LineDataSet set = null;
        // Reuses the last data set, or creates and adds one when the chart has none.
        if (data.getDataSetCount() > 0) {
            set = (LineDataSet) data.getDataSetByIndex(data.getDataSetCount() - 1);
        } else {
            set = createSet(null);
            data.addDataSet(set);
        }

        // setValues replaces every entry of that set, and the set must recompute its own min and
        // max before the chart recalculates.
        set.setValues(values);
        set.notifyDataSetChanged();

        mChart.notifyDataSetChanged();
    }

    /**
     * 添加数据
     * @param time 时间戳值,以毫秒为单位
     * @param y Y轴值
     * @param newSet 是否新开数据集，否：表示使用最后一个数据集对象（多数情况下，应设置为true，即一个数据集对应一个曲线对象）
     */
    public void addData(long time, float y, boolean newSet) {
        LineData data = mChart.getData();
        if (data == null) {
            data = new LineData();
            mChart.setData(data);
        }

        if (data != null) {
            LineDataSet set = null;
            int setCount = data.getDataSetCount();
            // Picks the target set the same way as the float overload.
            if (newSet || setCount <= 0) {
                set = createSet(null);
                data.addDataSet(set);
            } else {
                set = (LineDataSet) data.getDataSetByIndex(setCount - 1);
            }

            // The timestamp is mapped through ms2x, which keeps only what getHms returns plus the
            // millisecond remainder.
            float x = ms2x(time);
            set.addEntryOrdered(new Entry(x, y));
            mChart.notifyDataSetChanged();
        }
    }

    /**
     * 设置数据
     * @param time 时间戳值，以毫秒为单位
     * @param y Y轴支持数据
     * @param newSet 是否新开数据集，否：表示使用最后一个数据集对象（多数情况下，应设置为true，即一个数据集对应一个曲线对象）
     */
    public void setData(long[] time, float[] y, boolean newSet) {
        LineData data = mChart.getData();

        LineDataSet set = null;
        if (data.getDataSetCount() > 0) {
            set = (LineDataSet) data.getDataSetByIndex(data.getDataSetCount() - 1);
        } else {
            set = createSet(null);
            data.addDataSet(set);
        }

        // Unlike the float-array overload, entries are appended with addEntry after whatever the
        // last set already holds, with no sorting by x; time must be at least as long as y.
        int count = y.length;
        for (int i = 0; i < count; i ++) {
            float x = ms2x(time[i]);
            Entry entry = new Entry(x, y[i]);
            set.addEntry(entry);
        }

        // The data is notified first so its aggregate bounds are current when the chart
        // recalculates; postInvalidate then queues a redraw.
        data.notifyDataChanged();
        mChart.notifyDataSetChanged();
        mChart.postInvalidate();
    }

    /**
     * 设置数据
     * @param values X和Y轴支持数据
     */
    public void setData(ArrayList<Entry> values) {
        LineData data = mChart.getData();

        LineDataSet set = null;
        if (data.getDataSetCount() > 0) {
            set = (LineDataSet) data.getDataSetByIndex(data.getDataSetCount() - 1);
        } else {
            set = createSet(null);
            data.addDataSet(set);
        }

        // Replaces the last set's entries with the given list and turns off its highlight lines.
        set.setValues(values);
        set.notifyDataSetChanged();
        set.setDrawHighlightIndicators(false);

        data.notifyDataChanged();
        mChart.notifyDataSetChanged();
        mChart.postInvalidate();
    }

    /**
     * 设置数据集
     * @param sets 数据集
     */
    public void setDataSets(List<LineDataSet> sets) {
        // Null or empty input leaves the chart untouched.
        if (sets == null || sets.size() <= 0) {
            return;
        }

        LineData data = mChart.getData();

        int setCount = sets.size();
        for (int i = 0; i < setCount; i ++) {
            // New sets are appended after any existing ones, which are kept.
            data.addDataSet(sets.get(i));
        }

        data.notifyDataChanged();
        mChart.notifyDataSetChanged();
        mChart.postInvalidate();
    }

    /**
     * 删除全部数据
     */
    public void removeData() {
        if (mChart != null) {
            // Drops the whole LineData rather than just its entries; see initData for what this
            // means for later calls.
            mChart.setData(null);
        }
    }

    /**
     * 设置背景色
     * @param color
     */
    public void setBackgroudColor(int color) {
        if (mChart != null) {
            mChart.setBackgroundColor(color);
        }
    }

    /**
     * 生成曲线对象
     * @param label 标签
     * @return
     */
    protected LineDataSet createSet(String label) {
        // Subclasses can override this hook to style the sets that addData and setData create.
        return createCommonSet(label);
    }

    /**
     * 生成通用曲线对象
     * @param label 标签
     * @return
     */
    public static LineDataSet createCommonSet(String label) {
        // The set starts with no entries, which are added later through addEntry, addEntryOrdered
        // or setValues.
        LineDataSet set1 = new LineDataSet(null, label);
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setColor(ColorTemplate.getHoloBlue());
        set1.setDrawCircleHole(false);
        set1.setLineWidth(0.5f);
        set1.setDrawValues(false);
        set1.setDrawCircles(false);
        set1.setDrawFilled(true);
        set1.setValueTextSize(9f);

        // The fill is drawn at alpha 110 out of 255 under a fill colour that carries its own alpha
        // bits.
        set1.setFillAlpha(110);
        set1.setFillColor(0x6089cfe4);

        set1.setDrawHighlightIndicators(false);
        return set1;
    }

    /**
     * 生成通用曲线对象
     * @param label 标签
     * @return
     */
    public static LineDataSet createCommonSet(String label, int count) {
        LineDataSet set1 = new LineDataSet(null, label);
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        // The line and the fill share the colour for the index, so several sets on one chart are
        // told apart by colour.
        set1.setColor(getColorByIndex(count));
        set1.setDrawCircleHole(false);
        set1.setLineWidth(0.5f);
        set1.setDrawValues(false);
        set1.setDrawCircles(false);
        set1.setDrawFilled(true);
        set1.setValueTextSize(9f);

        // Fill alpha is 40 here against 110 in the single-argument variant.
        set1.setFillAlpha(40);
        set1.setFillFormatter(null);
        set1.setFillColor(getColorByIndex(count));

        set1.setDrawHighlightIndicators(false);
        return set1;
    }

    /**
     * Indices 0, 1 and 2 get distinct colours; any other value, negative ones included, falls back
     * to the fifth entry of COLORFUL_COLORS.
     */
    public static final int getColorByIndex(int idx) {
        if (idx == 0) {
            return ColorTemplate.getHoloBlue();
        }

        if (idx == 1) {
            return 0xff8e44ad;
        }

        if (idx == 2) {
            return 0xfff1c40f;
        }

        return ColorTemplate.COLORFUL_COLORS[4];
    }
}
