/*
 * Configures an MPAndroidChart line chart for heart-rate history and fills one LineData with
 * layered data sets: posture bands, status markers, two invisible boundary points and the
 * heart-rate line. Every x value is stored in milliseconds relative to mStartTime, and the x-axis
 * formatter adds mStartTime back to print clock time. A y of -1 means no reading and is drawn in a
 * transparent color, and a gap over 3000 ms between points splits a line into separate sets. A
 * single vertical limit line serves as a cursor, and the lookup methods return the heart rate or
 * pixel x nearest a given x.
 */
package com.melnovio.cherohealth.consumer.charts.sectionchart;

import android.content.Context;
import android.graphics.Color;
import android.util.Pair;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.charts.CrCommonLineChart;
import com.melnovio.cherohealth.consumer.charts.CrCommonLineChartWrapper;
import com.melnovio.cherohealth.consumer.charts.CrHeartRateXAxisRenderer;
import com.melnovio.cherohealth.consumer.utils.TimeUtil;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.Date;
import java.util.List;

public class ChHrHistoryChartWrapper extends CrCommonLineChartWrapper {
    /**
     * ARGB color: alpha 0x90 over pure red.
     */
    public static final int COLOR_LINE = 0x90F00000;

    /**
     * Offset subtracted from every x value in setData and added back by the x-axis formatter, so
     * both must use the same value.
     */
    private long mStartTime;

    /**
     * The single LineData instance that setData clears, refills and hands to the chart.
     */
    private LineData lineData;

    public ChHrHistoryChartWrapper(Context context) {
        super(context);
    }


    @Override
    protected void initChart() {
        mChart = new CrCommonLineChart(mContext);
        mChart.setDrawGridBackground(false);
        mChart.setDrawBorders(false);
        mChart.getAxisRight().setEnabled(false);
        mChart.getAxisLeft().setEnabled(true);

        mChart.setExtraRightOffset(20);

        mChart.setDragEnabled(true);
        mChart.setTouchEnabled(true);
        // Dragging is allowed but pinch and double-tap scaling are not.
        mChart.setScaleEnabled(false);

        lineData = new LineData();
    }

    @Override
    protected void initLegend() {
        super.initLegend();

    }

    @Override
    protected void initYAxis() {

        YAxis leftAxis = mChart.getAxisLeft();

        leftAxis.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines

        // Five labels requested without forcing them onto the axis ends.
        leftAxis.setLabelCount(5, false);
        leftAxis.setDrawTopYLabelEntry(true);
        leftAxis.setDrawLimitLinesBehindData(false);
        leftAxis.setTextColor(mContext.getResources().getColor(R.color.color666666));

        leftAxis.setDrawAxisLine(false);
        leftAxis.setGridColor(mContext.getResources().getColor(R.color.collect_grey));
        leftAxis.setDrawZeroLine(false);
        leftAxis.setGridLineWidth(0.5f);

        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Casting truncates toward zero, so 72.9 shows as 72.
                return String.valueOf((int) value);
            }
        });
    }

    @Override
    protected void initXAxis() {
        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(mContext.getResources().getColor(R.color.color999999));

        xAxis.setAxisLineColor(mContext.getResources().getColor(R.color.color999999));
        xAxis.setAxisLineWidth(1);
        xAxis.setGridColor(Color.WHITE);

        // Forced, so the first and last labels sit exactly on the axis minimum and maximum.
        xAxis.setLabelCount(5, true);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // x is relative, so a value of 90000 prints the time 1 min 30 s after mStartTime.
                long time = ((long) value) + mStartTime;
                Date date = new Date(time);
                return TimeUtil.getTimeFormat(date, "HH:mm:ss");
            }
        });
        xAxis.setAvoidFirstLastClipping(true);

        CrHeartRateXAxisRenderer renderer = new CrHeartRateXAxisRenderer(mChart.getViewPortHandler(), xAxis, mChart.getTransformer(YAxis.AxisDependency.LEFT));
        mChart.setXAxisRenderer(renderer);

    }

    @Override
    public void setYRange(Pair<Float, Float> yRange) {
        mChart.getAxisLeft().setAxisMinimum(yRange.first);
        mChart.getAxisLeft().setAxisMaximum(yRange.second);
    }

    @Override
    public void setXRange(float min, float max) {
        mChart.getXAxis().setAxisMinimum(min);
        mChart.getXAxis().setAxisMaximum(max);
    }


    @Override
    protected LineDataSet createSet(String label) {
        return createHeartRateSet(label, mContext);
    }

    /**
     * Clearing first keeps only one cursor line; isBottom overrides isLeft and always puts the
     * label at LEFT_BOTTOM.
     */
    public void setXPos(float pos, String Tag, boolean isLeft, boolean isBottom) {
        mChart.getXAxis().removeAllLimitLines();
        LimitLine line = new LimitLine(pos, Tag);
        line.setLineWidth(1f);
        line.setLineColor(mContext.getResources().getColor(R.color.color_ff7566));
        if (isLeft) {
            line.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_TOP);
        } else {
            line.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        }
        if (isBottom) {
            line.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_BOTTOM);
        }
        line.setTextSize(9f);
        line.setTextColor(mContext.getResources().getColor(R.color.color999999));
        mChart.getXAxis().setDrawLimitLinesBehindData(true);
        mChart.getXAxis().addLimitLine(line);

        mChart.postInvalidate();
    }


    /**
     * Scans every set whose x range covers x and keeps the last one found, so heart-rate sets,
     * added after posture and marker sets, win where they overlap. The entry is the closest one by
     * x; -2 is returned when no set covers x, and -1 where the reading is missing.
     */
    public int getXPosValue(float x) {
        LineData data = mChart.getLineData();
        float yValue = -2;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            DataSet set = (DataSet) data.getDataSetByIndex(i);
            if (set.getXMax() < x || set.getXMin() > x) continue;
            yValue = set.getEntryForXValue(x, Float.NaN).getY();
        }
        return Math.round(yValue);
    }

    /**
     * Same scan as getXPosValue, but returns the screen x of the closest entry, so the result
     * snaps to a data point; -2 when no set covers x.
     */
    public int getXPosCoordinate(float x) {
        LineData data = mChart.getLineData();
        double xPixel = -2;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            DataSet set = (DataSet) data.getDataSetByIndex(i);
            if (set.getXMax() < x || set.getXMin() > x) continue;
            Entry e = set.getEntryForXValue(x, Float.NaN);
            xPixel = mChart.getPixelForValues(e.getX(), e.getY(), YAxis.AxisDependency.LEFT).x;
        }
        return (int) Math.round(xPixel);
    }

    public void setStartTime(long time) {
        mStartTime = time;
    }

    /**
     * xValue/yValue are absolute heart-rate times and values; spointValue holds posture times
     * matched by index with spointXValue posture codes and statusXValue status codes. xValue must
     * be non-empty when posture points exist, and spointValue and statusXValue need at least as
     * many items as spointXValue.
     */
    public void setData(List<Long> xValue, List<Integer> yValue,
                        List<Long> spointValue, List<Integer> spointXValue, List<Integer> statusXValue, List<Integer> statusYValue, List<Long> statusYXValue, long startTime, long stopTime) {

        mStartTime = startTime;
        LineData data = mChart.getData();
        // Clears the chart's current data, which after the first call is lineData itself.
        data.clearValues();
        LineDataSet set2 = null;
        LineDataSet set5 = null;
        Entry last = null;

        set2 = createPostureRateSet(null);
        set5 = createPostureRateSet5(null, mContext);

        for (int i = 0; i < spointXValue.size(); i++) {
            // Posture points outside the heart-rate time span are dropped.
            if (spointValue.get(i) < xValue.get(0) || spointValue.get(i) > xValue.get(xValue.size() - 1)) {
                continue;
            }

            Entry entry = new Entry(spointValue.get(i) - mStartTime, 0);
            // After a gap over 3000 ms the current band is closed and a fresh transparent set is
            // started at y -1. The next point starts yet another set only if its code differs from
            // the code at i − 1; otherwise it is appended to this set, which takes that code's
            // color.
            if (last != null && entry.getX() - last.getX() > 3000) {


                lineData.addDataSet(set2);
                set2 = createPostureRateSet(null);

                entry.setY(-1);
                set2.setColor(mContext.getResources().getColor(R.color.color_00eeeeee));
                set2.addEntry(entry);
                last = entry;
                continue;
            } else {
                // Codes 1–4 select walk, run, upright and lie colors; a code change closes the
                // current band into lineData and starts a new one. For example, codes 1, 1, 2 give
                // a walk band of two points and a run band starting with the third; other codes
                // add nothing but still move last.
                switch (spointXValue.get(i)) {
                    case 1:
                        if (i > 0 && spointXValue.get(i - 1) != 1) {
                            lineData.addDataSet(set2);
                            set2 = createPostureRateSet(null);

                        }
                        set2.setColor(mContext.getResources().getColor(R.color.color_posture_walk));
                        set2.addEntry(entry);
                        break;
                    case 2:
                        if (i > 0 && spointXValue.get(i - 1) != 2) {
                            lineData.addDataSet(set2);
                            set2 = createPostureRateSet(null);

                        }
                        set2.setColor(mContext.getResources().getColor(R.color.color_posture_run));
                        set2.addEntry(entry);
                        break;
                    case 3:
                        if (i > 0 && spointXValue.get(i - 1) != 3) {
                            lineData.addDataSet(set2);
                            set2 = createPostureRateSet(null);
                        }
                        set2.setColor(mContext.getResources().getColor(R.color.color_posture_upright));
                        set2.addEntry(entry);
                        break;
                    case 4:
                        if (i > 0 && spointXValue.get(i - 1) != 4) {
                            lineData.addDataSet(set2);
                            set2 = createPostureRateSet(null);
                        }
                        set2.setColor(mContext.getResources().getColor(R.color.color_posture_lie));
                        set2.addEntry(entry);
                        break;
                }
                last = entry;
            }
        }
        // Each status 6 point becomes its own red two-point segment from (t, 0) to (t + 1000, 15);
        // these are not range-filtered like the posture points.
        for (int i = 0; i < spointXValue.size(); i++) {
            if (statusXValue.get(i) != 6) continue;

            Entry entry1 = new Entry(spointValue.get(i) - mStartTime, 0.0f);

            Entry entry2 = new Entry(spointValue.get(i) - mStartTime + 1000L, 15.0f);

            set5.setColor(mContext.getResources().getColor(R.color.color_red));
            set5.addEntry(entry1);
            set5.addEntry(entry2);
            lineData.addDataSet(set5);
            set5 = createPostureRateSet5(null, mContext);

        }
        // The last open band is added here; it may be empty.
        lineData.addDataSet(set2);
        // lineData becomes the chart's data before the heart-rate sets are added, which is why
        // they are appended through getLineData().
        mChart.setData(lineData);

        mChart.getData().notifyDataChanged();
        mChart.notifyDataSetChanged();
        mChart.postInvalidate();

        // One-point sets at y -1 at startTime and stopTime stretch the data's x extent over the
        // full window; with circles off a single point draws nothing.
        LineDataSet sdata = createSet(null);
        sdata.addEntry(new Entry(startTime - mStartTime, -1));
        mChart.getLineData().addDataSet(sdata);
        LineDataSet edata = createSet(null);
        edata.addEntry(new Entry(stopTime - mStartTime, -1));
        mChart.getLineData().addDataSet(edata);


        LineDataSet set = createSet(null);
        mChart.getLineData().addDataSet(set);
        Entry lastHr = null;
        // Heart-rate line states: a missing reading after a valid one opens a transparent set, and
        // further missing readings join it. A valid reading after a missing one opens a new green
        // set. Two valid readings more than 3000 ms apart get a transparent bridge at -1 and a new
        // green set, for example (1000, 72) then (5000, 75).
        for (int i = 0; i < xValue.size(); i++) {
            Entry entry = new Entry(xValue.get(i) - mStartTime, yValue.get(i));
            if (lastHr != null && lastHr.getY() == -1) {
                if (entry.getY() == -1) {
                    set.addEntry(entry);
                } else {
                    set = createSet("");
                    set.addEntry(entry);
                    mChart.getData().addDataSet(set);
                }
            } else {
                if (entry.getY() == -1) {
                    set = createSet("");
                    set.setColor(mContext.getResources().getColor(R.color.color_00eeeeee));

                    set.addEntry(entry);
                    mChart.getData().addDataSet(set);
                } else {
                    if (lastHr != null && entry.getX() - lastHr.getX() > 3000) {
                        LineDataSet s = createSet("");
                        s.setColor(mContext.getResources().getColor(R.color.color_00eeeeee));
                        Entry e = null;

                        e = new Entry(lastHr.getX(), -1);
                        s.addEntry(e);
                        e = new Entry(entry.getX(), -1);
                        s.addEntry(e);
                        mChart.getData().addDataSet(s);
                        set = createSet("");
                        mChart.getData().addDataSet(set);
                    }
                    set.addEntry(entry);
                }
            }

            lastHr = entry;

        }


        // Notified again because sets were added after setData.
        mChart.getData().notifyDataChanged();
        mChart.notifyDataSetChanged();
        mChart.postInvalidate();
    }

    /**
     * Thin 1 px line in the heart-rate green with values, circles, fill and highlight off.
     */
    public static LineDataSet createHeartRateSet(String label, Context context) {
        LineDataSet set1 = new LineDataSet(null, label);
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setColor(context.getResources().getColor(R.color.chart_line_green));
        set1.setDrawCircleHole(false);

        set1.setLineWidth(1f);
        set1.setDrawValues(false);
        set1.setDrawCircles(false);
        set1.setDrawFilled(false);

        set1.setValueTextSize(9f);
        set1.setDrawHighlightIndicators(false);
        return set1;
    }

    /**
     * 7 px band with no color set; setData assigns a color per posture code.
     */
    public static LineDataSet createPostureRateSet(String label) {
        LineDataSet set1 = new LineDataSet(null, label);
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setLineWidth(7f);
        set1.setDrawCircleHole(false);
        set1.setDrawValues(false);
        set1.setDrawCircles(false);
        set1.setDrawFilled(false);

        set1.setDrawHighlightIndicators(false);


        return set1;
    }
    /**
     * 1 px marker line with icons on, colored red by setData.
     */
    public static LineDataSet createPostureRateSet5(String label, Context context) {
        LineDataSet set1 = new LineDataSet(null, label);
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setLineWidth(1f);
        set1.setDrawFilled(false);
        set1.setDrawCircleHole(false);
        set1.setDrawValues(false);
        set1.setDrawCircles(false);
        set1.setDrawIcons(true);
        set1.setDrawHighlightIndicators(false);
        return set1;
    }
    /**
     * Same as the posture set but 2 px wide.
     */
    public static LineDataSet createfatigueRateSet(String label, Context context) {
        LineDataSet set1 = new LineDataSet(null, label);
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setLineWidth(2f);
        set1.setDrawCircleHole(false);
        set1.setDrawValues(false);
        set1.setDrawCircles(false);
        set1.setDrawFilled(false);

        set1.setDrawHighlightIndicators(false);


        return set1;
    }

}
