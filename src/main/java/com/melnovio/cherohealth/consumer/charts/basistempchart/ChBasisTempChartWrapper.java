/*
 * Builds an MPAndroidChart line chart of daily basal body temperature across a cycle, with one x
 * slot for each element of the ovulation-day array. initChart turns each day into an Entry. A
 * matching user record overrides the algorithm's temperature, and gaps between measured days are
 * filled linearly. initXAxis and initYAxis set up the axes against those entries, and initData
 * groups them into coloured data sets by cycle phase. The hosting context must implement
 * DataListener, which is told when no day has any temperature.
 */
package com.melnovio.cherohealth.consumer.charts.basistempchart;

import android.content.Context;
import android.graphics.Color;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.bean.PregnantRecordBean;
import com.melnovio.cherohealth.consumer.charts.CrCommonLineChart;
import com.melnovio.cherohealth.consumer.charts.CrHeartRateXAxisRenderer;
import com.melnovio.cherohealth.consumer.charts.CrLineChart;
import com.melnovio.cherohealth.consumer.utils.TimeUtil;
import com.example.libbbtalg.libOvulationDefine;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class ChBasisTempChartWrapper {

    protected Context mContext;
    protected CrCommonLineChart mChart;
    List<PregnantRecordBean> model;
    /**
     * One entry per element of ovulationDayInfos, where each entry's x equals its array index.
     * After gap filling, a zero y means the day has no temperature.
     */
    List<Entry> mValues;
    libOvulationDefine.OVULATION_DAY_INFO[] ovulationDayInfos;
    /**
     * Entries that had a nonzero temperature before interpolation, in ascending x order. They
     * serve as anchors for gap filling and show whether the chart is empty.
     */
    List<Entry> mHaveValues;
    /**
     * Stays true until initData meets the first nonzero entry, where it opens the first data set
     * whatever that day's phase is.
     */
    boolean isStart = true;
    private LineData lineData;
    /**
     * The segment initData is currently filling. colors and radius hold one circle colour and one
     * circle size per entry added to it, and are replaced together with it.
     */
    private LineDataSet dataSet;
    private List<Float> radius;
    private List<Integer> colors;
    DataListener listener;
    public interface DataListener {
        void dataListener();
    }

    /**
     * The init calls must stay in this order, because the axis formatters and initData read the
     * chart, entries and day array that initChart creates.
     */
    public ChBasisTempChartWrapper(Context context, List<PregnantRecordBean> model, libOvulationDefine.OVULATION_DAY_INFO[] ovulationDayInfos) {
        mContext = context;
        // Throws ClassCastException unless the context implements DataListener.
        listener = (DataListener) mContext;
        initChart(model, ovulationDayInfos);
        initLegend();
        initDescription();
        initXAxis();
        initYAxis();
        initData();
    }

    private void initChart(List<PregnantRecordBean> model, libOvulationDefine.OVULATION_DAY_INFO[] ovulationDayInfos) {
        this.model = model;
        this.ovulationDayInfos = ovulationDayInfos;
        mChart = new CrLineChart(mContext);
        // Dragging is on and pinch scaling is off. The width of the visible x window is fixed
        // later, in initData.
        mChart.setDragEnabled(true);
        mChart.setDragXEnabled(true);
        mChart.getDescription().setEnabled(false);
        mChart.setDrawBorders(true);
        mChart.setTouchEnabled(true);
        mChart.setScaleEnabled(false);
        mChart.setViewPortOffsets(120f, 40f, 120f, 120f);
        // Limits how far from a point a touch may land and still highlight it.
        mChart.setMaxHighlightDistance(30f);
        // The marker gets the same record list and day array, so it can look up a day's phase and
        // date from an entry's x.
        DetailsMarkerView mv = new DetailsMarkerView(mContext, R.layout.record_bubbles, model, ovulationDayInfos);
        mv.setChartView(mChart);
        mChart.setMarkerView(mv);
        mValues = new ArrayList<>();
        mHaveValues = new ArrayList<>();

        lineData = new LineData();

        // i and j always advance together, so every fifth day (0, 5, 10, ...) is labelled "MM/dd
        // n" and the others "• n", where n is dayNum + 1. The timestamp is in seconds, hence the *
        // 1000L. substring(5, 10) of "yyyy-MM-dd" keeps the month-day part.
        for (int i = 0, j = 0; i < ovulationDayInfos.length; i++, j++) {
            Entry entry;
            if (j % 5 == 0) {
                entry = new Entry(i, ovulationDayInfos[i].bbtVal, TimeUtil.stampToDate(ovulationDayInfos[i].tempTimeStamp * 1000L, "yyyy-MM-dd").substring(5, 10).replace("-", "/") + " " + (ovulationDayInfos[i].dayNum + 1));
            } else {
                entry = new Entry(i, ovulationDayInfos[i].bbtVal, "•" + " " + (ovulationDayInfos[i].dayNum + 1));
            }

            // A user record with a nonzero temperature on the same calendar day replaces the
            // algorithm's bbtVal. bodyTemp is in hundredths of a degree, so 3652 becomes 36.52. If
            // several records share the date, the last one in the list wins.
            for(int index = 0; index < model.size(); index++) {
                if (model.get(index).getBodyTemp() != 0) {
                    if (model.get(index).getDate().equals(TimeUtil.stampToDate(ovulationDayInfos[i].tempTimeStamp * 1000L, "yyyy-MM-dd"))) {
                        if (j % 5 == 0) {
                            entry = new Entry(i, model.get(index).getBodyTemp() / 100.00f, TimeUtil.stampToDate(ovulationDayInfos[i].tempTimeStamp * 1000L, "yyyy-MM-dd").substring(5, 10).replace("-", "/") + " " + (ovulationDayInfos[i].dayNum + 1));
                        } else {
                            entry = new Entry(i, model.get(index).getBodyTemp() / 100.00f, "•" + " " + (ovulationDayInfos[i].dayNum + 1));
                        }
                    }
                }
            }

            mValues.add(entry);
            // Only days that have a reading become interpolation anchors.
            if (entry.getY() != 0) {
                mHaveValues.add(entry);
            }
        }

        // 连接值
        for (int i = 0; i < mHaveValues.size(); i++) {
            // Stops at the last anchor so that get(i + 1) stays in range.
            if (i == mHaveValues.size() - 1) {
                break;
            }
            if (mHaveValues.get(i + 1).getX() - mHaveValues.get(i).getX() > 1) {
                for (int j = 1; j < mHaveValues.get(i + 1).getX() - mHaveValues.get(i).getX(); j++) {
                    // The 0.00001 offset moves a filled-in value off a two-decimal value, so its
                    // String form usually runs past five characters. initData and
                    // DetailsMarkerView use that length to draw such points as small circles and
                    // to hide the bubble background.
                    float value = mHaveValues.get(i).getY() + ((mHaveValues.get(i + 1).getY() - mHaveValues.get(i).getY()) * j) / (mHaveValues.get(i + 1).getX() - mHaveValues.get(i).getX())  - (float) 0.00001;
                    // The int cast is exact because every x is a whole day index.
                    mValues.get((int) (mHaveValues.get(i).getX() + j)).setY(value);
                }
            }
        }

        // Runs inside the constructor, before the axes and data are set, so the listener is called
        // while the chart is still unpopulated.
        if (mHaveValues.size() <= 0) {
            listener.dataListener();
        }
    }

    private void initDescription() {

    }

    private void initLegend() {
        Legend l = mChart.getLegend();
        // Hides the legend swatches. The labels are the phase names passed to
        // createPostureRateSet.
        l.setForm(Legend.LegendForm.NONE);
        l.setTextColor(Color.WHITE);
    }

    private void initXAxis() {

        XAxis xAxis = mChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // The range spans exactly the day indices. Twenty forced, evenly spaced labels need not
        // fall on whole indices, which is why the formatter rounds.
        xAxis.setAxisMinimum(0);
        xAxis.setAxisMaximum(ovulationDayInfos.length - 1);
        xAxis.setLabelCount(20, true);

        // A light grey vertical limit line at each day index acts as a per-day grid in place of
        // the disabled grid lines.
        for (int i = 0; i < ovulationDayInfos.length; i++) {
            LimitLine limitLine = new LimitLine(i);
            limitLine.setLineColor(mContext.getResources().getColor(R.color.color_cccccc));
            xAxis.addLimitLine(limitLine);
        }


        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Rounds the axis position to the nearest day and returns the label stored in that
                // entry's data. Positions past the last entry show a bullet.
                if (mValues.size() > Math.round(value)) {
                    return mValues.get(Math.round(value)).getData().toString();
                }
                return "•";
            }
        });

        xAxis.setAvoidFirstLastClipping(true);
        CrHeartRateXAxisRenderer xAxisRenderer = new CrHeartRateXAxisRenderer(mChart.getViewPortHandler(), xAxis, mChart.getTransformer(YAxis.AxisDependency.LEFT));
        mChart.setXAxisRenderer(xAxisRenderer);

    }

    private void initYAxis() {
        YAxis leftAxis = mChart.getAxisLeft();
        YAxis rightAxis = mChart.getAxisRight();
        // Both axes cover 35.5 to 37.5 with 21 forced labels, which puts one label every 0.1
        // degree.
        rightAxis.setEnabled(true);

        rightAxis.setAxisMinimum((float) 35.5);
        rightAxis.setAxisMaximum((float) 37.5);

        rightAxis.setLabelCount(21, true);
        rightAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Rounds to one decimal. Whole and half degrees such as 36.0 and 36.5 show in
                // full, and the two bounds get ≤ and ≥. Other ticks show only the decimal part, so
                // 36.7 becomes "36.7".substring(2, 4) = ".7".
                value = (float) Math.round(value * 10) / 10;
                if (10 * value % 5 == 0) {
                    if (value == (float) 35.5) {
                        return "≤" + value;
                    }
                    if (value == (float) 37.5) {
                        return "≥" + value;
                    }
                    return value + "";
                }
                return (value + "").substring(2, 4);
            }
        });
        // Same range, label count and formatter as the right axis, so both sides show identical
        // labels.
        leftAxis.setAxisMinimum((float)35.5);
        leftAxis.setAxisMaximum((float)37.5);
        leftAxis.setLabelCount(21, true);
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                value = (float) Math.round(value * 10) / 10;
                if (10 * value % 5 == 0) {
                    if (value == (float) 35.5) {
                        return "≤" + value;
                    }
                    if (value == (float) 37.5) {
                        return "≥" + value;
                    }
                    return value + "";
                }
                return (value + "").substring(2, 4);
            }
        });
    }

    /**
     * Splits the entries into consecutive data sets, one for each run of a phase, each with its
     * own line and fill colour and its own per-point circle colours and sizes. Entries with zero y
     * are skipped, so days outside the measured span draw nothing.
     */
    private void initData() {

        for (int j = 0; j < mValues.size(); j++) {

            // The first measured day may fall mid-phase, where no BEGIN status would open a set.
            // Opening one here ensures dataSet, colors and radius exist before the phase switch
            // below uses them.
            if (isStart && mValues.get(j).getY() != 0) {
                isStart = false;
                switch (ovulationDayInfos[j].status) {
                    // 首个有效数据时，创建初始的dataSet
                    case MENSES_BEGIN:
                    case MENSES_PERIOD:
                    case MENSES_END:
                        dataSet = createPostureRateSet(mContext.getResources().getColor(R.color.color_menstrual),
                                mContext.getResources().getColor(R.color.color_menstrual_fill),
                                "月经期");
                        colors = new ArrayList<>();
                        radius = new ArrayList<>();
                        break;
                    case EASY_BEGIN:
                    case EASY_PERIOD:
                    case EASY_END:
                    case OVULATION_DAY:
                        dataSet = createPostureRateSet(mContext.getResources().getColor(R.color.color_pregnancy),
                                mContext.getResources().getColor(R.color.color_pregnancy_fill),
                                "易孕期");
                        colors = new ArrayList<>();
                        radius = new ArrayList<>();
                        break;
                    case HARD_PERIOD:
                        dataSet = createPostureRateSet(mContext.getResources().getColor(R.color.color_security),
                                mContext.getResources().getColor(R.color.color_security_fill),
                                "安全期");
                        colors = new ArrayList<>();
                        radius = new ArrayList<>();
                        break;
                }
            }

            switch (ovulationDayInfos[j].status) {
                case MENSES_BEGIN:
                case MENSES_PERIOD:
                case MENSES_END:
                    if (mValues.get(j).getY() != 0) {
                        // A BEGIN status starts a fresh segment. The previous segment was already
                        // added to lineData when its own phase ended.
                        if (ovulationDayInfos[j].status == libOvulationDefine.OVULATION_STATUS.MENSES_BEGIN) {
                            dataSet = createPostureRateSet(mContext.getResources().getColor(R.color.color_menstrual),
                                    mContext.getResources().getColor(R.color.color_menstrual_fill),
                                    "月经期");
                            colors = new ArrayList<>();
                            radius = new ArrayList<>();
                        }
                        dataSet.addEntry(mValues.get(j));
                        // Radius 1 marks interpolated points and radius 10 marks measured ones,
                        // using the string-length test set up in initChart.
                        if (String.valueOf(mValues.get(j).getY()).length() > 5) {
                            radius.add(1f);
                        } else {
                            radius.add(10f);
                        }
                        colors.add(mContext.getResources().getColor(R.color.color_menstrual));
                        // On the phase's END day, the next day's entry is also added when it
                        // exists and is nonzero. This makes the line reach the next segment, so
                        // the curve does not break where the colour changes. The empty then-branch
                        // means no bridge, and j >= size - 1 is tested first so that j + 1 never
                        // goes out of range.
                        if (j >= mValues.size() - 1 || ovulationDayInfos[j].status != libOvulationDefine.OVULATION_STATUS.MENSES_END || mValues.get(j + 1).getY() == 0)  {
                        } else {
                            dataSet.addEntry(mValues.get(j + 1));
                            if (String.valueOf(mValues.get(j + 1).getY()).length() > 5) {
                                radius.add(1f);
                            } else {
                                radius.add(10f);
                            }
                            colors.add(mContext.getResources().getColor(R.color.color_menstrual));
                        }
                        dataSet.setLineWidth(3f);
                        // 阶段切换之前，绘制该段
                        if (ovulationDayInfos[j].status == libOvulationDefine.OVULATION_STATUS.MENSES_END || j == mValues.size() - 1 || mValues.get(j + 1).getY() == 0) {
                            dataSet.setCircleColors(colors);
                            dataSet.setCircleRadius(radius);
                            lineData.addDataSet(dataSet);
                        }
                    }
                    break;
                case EASY_BEGIN:
                case EASY_PERIOD:
                case EASY_END:
                case OVULATION_DAY:
                    if (mValues.get(j).getY() != 0) {
                        if (ovulationDayInfos[j].status == libOvulationDefine.OVULATION_STATUS.EASY_BEGIN) {
                            dataSet = createPostureRateSet(mContext.getResources().getColor(R.color.color_pregnancy),
                                    mContext.getResources().getColor(R.color.color_pregnancy_fill),
                                    "易孕期");
                            colors = new ArrayList<>();
                            radius = new ArrayList<>();
                        }
                        dataSet.addEntry(mValues.get(j));
                        if (String.valueOf(mValues.get(j).getY()).length() > 5) {
                            radius.add(1f);
                        } else {
                            radius.add(10f);
                        }
                        // The ovulation day gets its own circle colour inside the fertile segment,
                        // while the line and fill keep the segment colours.
                        if (ovulationDayInfos[j].status == libOvulationDefine.OVULATION_STATUS.OVULATION_DAY) {
                            colors.add(mContext.getResources().getColor(R.color.color_ovulation));
                        } else {
                            colors.add(mContext.getResources().getColor(R.color.color_pregnancy));
                        }
                        if (j >= mValues.size() - 1 || ovulationDayInfos[j].status != libOvulationDefine.OVULATION_STATUS.EASY_END || mValues.get(j + 1).getY() == 0)  {
                        } else {
                            dataSet.addEntry(mValues.get(j + 1));
                            if (String.valueOf(mValues.get(j + 1).getY()).length() > 5) {
                                radius.add(1f);
                            } else {
                                radius.add(10f);
                            }
                            colors.add(mContext.getResources().getColor(R.color.color_pregnancy));
                        }
                        dataSet.setLineWidth(3f);
                        // 阶段切换之前，绘制该段
                        if (ovulationDayInfos[j].status == libOvulationDefine.OVULATION_STATUS.EASY_END || j == mValues.size() - 1 || mValues.get(j + 1).getY() == 0) {
                            dataSet.setCircleColors(colors);
                            dataSet.setCircleRadius(radius);
                            lineData.addDataSet(dataSet);
                        }
                    }
                    break;
                case HARD_PERIOD:
                    if (mValues.get(j).getY() != 0) {
                        // The safe phase has no BEGIN status, so a new segment starts whenever the
                        // previous day had another status. At j == 0, the set opened by the
                        // isStart block is used instead.
                        if (j != 0 && ovulationDayInfos[j - 1].status != libOvulationDefine.OVULATION_STATUS.HARD_PERIOD) {
                            dataSet = createPostureRateSet(mContext.getResources().getColor(R.color.color_security),
                                    mContext.getResources().getColor(R.color.color_security_fill),
                                    "安全期");
                            colors = new ArrayList<>();
                            radius = new ArrayList<>();

                        }
                        dataSet.addEntry(mValues.get(j));
                        if (String.valueOf(mValues.get(j).getY()).length() > 5) {
                            radius.add(1f);
                        } else {
                            radius.add(10f);
                        }
                        colors.add(mContext.getResources().getColor(R.color.color_security));
                        // Bridges to the next day when it has a value and a different status, like
                        // the END-day bridge of the other phases.
                        if (j >= mValues.size() - 1 || ovulationDayInfos[j + 1].status == libOvulationDefine.OVULATION_STATUS.HARD_PERIOD || mValues.get(j + 1).getY() == 0) {
                        } else {
                            dataSet.addEntry(mValues.get(j + 1));
                            if (String.valueOf(mValues.get(j + 1).getY()).length() > 5) {
                                radius.add(1f);
                            } else {
                                radius.add(10f);
                            }
                            colors.add(mContext.getResources().getColor(R.color.color_security));
                        }
                        dataSet.setLineWidth(3f);
                        // 阶段切换之前，绘制该段
                        if (j != mValues.size() - 1 && mValues.get(j + 1).getY() != 0 && ovulationDayInfos[j + 1].status == libOvulationDefine.OVULATION_STATUS.HARD_PERIOD) {
                        } else {
                            dataSet.setCircleColors(colors);
                            dataSet.setCircleRadius(radius);
                            lineData.addDataSet(dataSet);
                        }
                    }
                    break;
            }
        }
        // With ten or more days, a window 19 x units wide is shown and the rest is reached by
        // dragging. Shorter cycles keep the default full view.
        if (ovulationDayInfos.length >= 10) {
            mChart.setVisibleXRange(19, 19);
            //x轴上可显示的数据范围
        }

        mChart.setData(lineData);
        // Scrolls so that the last day is in view.
        mChart.moveViewToX(ovulationDayInfos.length - 1);
        // Recomputes the data bounds and chart layout after the sets were added, then schedules a
        // redraw that may be requested from any thread.
        mChart.getData().notifyDataChanged();
        mChart.notifyDataSetChanged();
        mChart.postInvalidate();
    }

    /**
     * Exposes the built chart so that the caller can place it in a layout.
     */
    public LineChart getmChart() {
        return mChart;
    }

    /**
     * Returns an empty data set styled as one phase segment: line colour, filled area below, solid
     * circles, and no value text or highlight lines. initData supplies the entries, circle colours
     * and radii.
     */
    public static LineDataSet createPostureRateSet(int color, int fillColor, String label) {
        LineDataSet set = new LineDataSet(null, label);
        set.setColor(color);
        set.setDrawCircleHole(false);
        set.setDrawFilled(true);
        set.setFillColor(fillColor); //区域填充颜色
        set.setDrawIcons(false);
        set.setDrawValues(false); //数值
        set.setDrawHighlightIndicators(false);  //高亮线
        return set;
    }
}
