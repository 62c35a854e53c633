/*
 * Draws a temperature curve on an MPAndroidChart LineChart, split into consecutive data sets
 * coloured red at or above warningTemp and green below it. Whenever two neighbouring readings fall
 * on opposite sides of the threshold, calculateEntry interpolates a point exactly on warningTemp.
 * That point is appended to the closing set and again to the newly opened one, so the coloured
 * segments meet. addEntry handles single live readings and keeps them in entries, so
 * refreshCurrentChart can replay them through addEntrys after the threshold changes. addEntryTem
 * also opens a new set whenever the day piece of a reading's timestamp changes.
 */
package com.melnovio.cherohealth.consumer.chartutil;

import android.app.Activity;
import android.graphics.Color;

import com.melnovio.cherohealth.consumer.cheroutils.CrLog;
import com.melnovio.cherohealth.consumer.common.CommonUtils;
import com.melnovio.cherohealth.consumer.common.Constants;
import com.melnovio.cherohealth.consumer.utils.TimeUtil;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 体温曲线管理器
 */

public class TempLineChartManager extends BaseLineChartManager {

    private LineChart lineChart;
    /**
     * Zero means no threshold has been set yet; setWarningTemp relies on this to skip the redraw
     * on the first assignment.
     */
    private float warningTemp = 0;//警戒温度
    private boolean isWarning = false;//上次是否告警
    /**
     * Highest Y seen so far; it starts at 0 and is never lowered, not even by clearChart or
     * refreshCurrentChart.
     */
    private float maxTemp = 0;
    /**
     * Positions of each reading that met or exceeded the running maximum in addEntry, used by
     * clearIcon to drop icons from maxima that were later passed.
     */
    private List<IconPoint> maxList = new ArrayList<>();
    /**
     * Every reading passed to addEntry, kept so refreshCurrentChart can rebuild the segments; the
     * batch methods do not add to it.
     */
    private List<Entry> entries = new ArrayList<>();
    private Activity context;
    /**
     * Sum of the crossing point's Y over each downward crossing seen by the batch methods;
     * calculateEntry sets that Y to warningTemp, so each crossing adds warningTemp.
     */
    private float timeCount = 0;
    private float maxTime = 0;
    /**
     * Formats point labels to one decimal, e.g. 37.46 is shown as 37.5.
     */
    DecimalFormat fnum  = new DecimalFormat("##0.0");

    public TempLineChartManager(Activity context, LineChart lineChart) {
        super(context, lineChart);
        this.lineChart = lineChart;
        this.context = context;
        // The chart must already hold LineData when super returns, since getLineData() is
        // dereferenced here.
        lineChart.getLineData().setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return fnum.format(value);
            }
        });
    }


    public void setWarningTemp(float warningTemp) {
        // Going from 0 to 37.5 only stores the value; a later change from 37.5 to 38 stores it and
        // rebuilds the chart from entries, so segment colours match the new threshold.
        if (this.warningTemp != 0)
        {
            this.warningTemp  = warningTemp;
            refreshCurrentChart();
        }else{
            this.warningTemp  = warningTemp;
        }
    }
    public float getWarningTemp() {
        return warningTemp;
    }

    /**
     * Appends one live reading, opening a new coloured set when it lands on the other side of
     * warningTemp from isWarning, then scrolls the chart to it.
     */
    public void addEntry(Entry entry) {
        entries.add(entry);
        LineData lineData = lineChart.getData();

        Entry preEntry=null;
        // When a set exists, only a change of side relative to isWarning opens a new set; readings
        // that stay on one side go into the current set.
        if(lineData.getDataSetCount()>0)
        {
            if (entry.getY() >= warningTemp && !isWarning) {//变成高温警戒
                ILineDataSet dataSet = lineData.getDataSetByIndex(lineData.getDataSetCount() - 1);
                Entry lastEntry = dataSet.getEntryForIndex(dataSet.getEntryCount() - 1);
                // The split happens only when the last plotted point really lies on the other
                // side, so the interpolated point falls between the two.
                if (lastEntry.getY() < warningTemp) {
                    preEntry = calculateEntry(lastEntry, entry);
                    // The crossing point closes the old set here and is added again to the new set
                    // further down, so the red and green lines share an endpoint.
                    lineData.addEntry(preEntry, lineData.getDataSetCount() - 1);
                    CrLog.e("=============> add calculateEntry  " + preEntry.toString());
                    addNewLineDataSet(lineChart, lineColorRed);
                }
                isWarning = true;

            } else if (entry.getY() < warningTemp && isWarning) {//变成正常
                ILineDataSet dataSet = lineData.getDataSetByIndex(lineData.getDataSetCount() - 1);
                Entry lastEntry = dataSet.getEntryForIndex(dataSet.getEntryCount() - 1);
                if (lastEntry.getY() >= warningTemp) {
                    preEntry = calculateEntry(lastEntry, entry);
                    lineData.addEntry(preEntry, lineData.getDataSetCount() - 1);
                    addNewLineDataSet(lineChart, lineColorGreen);
                }
                isWarning = false;
            }
        }
        else
        {
            // The very first reading opens the first set in the colour of its side.
            if (entry.getY() >= warningTemp) {
                addNewLineDataSet(lineChart, lineColorRed);
            }
            else
                addNewLineDataSet(lineChart, lineColorGreen);
            isWarning = entry.getY() >= warningTemp;
        }

        if(lineData.getDataSetCount()==0)
            return;

        if(preEntry!=null)
            lineData.addEntry(preEntry, lineData.getDataSetCount() - 1);

        // Because of >=, ties with the current maximum also get an IconPoint; the entry index is
        // the count before adding, which is the position entry takes after any crossing point.
        if (entry.getY() >= maxTemp) {
            maxTemp = entry.getY();
            ILineDataSet dataSet = lineData.getDataSetByIndex(lineData.getDataSetCount() - 1);
            maxList.add(new IconPoint(lineData.getDataSetCount() - 1, dataSet.getEntryCount(),entry.getY()));
        }

        lineData.addEntry(entry, lineData.getDataSetCount() - 1);
        lineData.notifyDataChanged();
        lineChart.notifyDataSetChanged();
        // Scrolls so the newest reading is in view.
        lineChart.moveViewToX(entry.getX());
    }


    public void clearChart() {
        LineData lineData = lineChart.getData();
        // Only chart values are cleared; entries, maxTemp and maxList keep their contents, so a
        // later refreshCurrentChart redraws the earlier readings.
        lineData.clearValues();
        lineChart.notifyDataSetChanged();
        lineChart.postInvalidate();
    }

    /**
     * Builds segments from a whole list, judging each crossing by the previous list element rather
     * than by what is plotted; a null or empty list leaves the chart untouched, and isWarning ends
     * on the side of the last element.
     */
    public void addEntrys(List<Entry> list,float vibR) {
        LineData lineData = lineChart.getData();
        if (list == null || list.size() <= 0) {
            return;
        }

        for (int i = 0; i < list.size(); i++) {
            Entry preEntry=null;

            Entry entry = list.get(i);
            if (entry.getY() >= maxTemp) {
                maxTemp = entry.getY();
            }

            if (i == 0) {
                if (entry.getY() >= warningTemp) {
                    entry.getX();
                    addNewLineDataSet(lineChart, lineColorRed);
                }
                else
                    addNewLineDataSet(lineChart, lineColorGreen);
            } else {
                Entry preData = list.get(i - 1);
                if (preData.getY() < warningTemp && entry.getY() >= warningTemp) {
                    preEntry = calculateEntry(preData, entry);
                    lineData.addEntry(preEntry, lineData.getDataSetCount() - 1);
                    preEntry.getX();
                    addNewLineDataSet(lineChart, lineColorRed);

                } else if (preData.getY() >= warningTemp && entry.getY() < warningTemp) {
                    // Example: with warningTemp 37.5, readings 38.0 then 37.0 give a crossing
                    // point with Y 37.5, which updates maxTime and timeCount before the green set
                    // opens.
                    preEntry = calculateEntry(preData, entry);
                    lineData.addEntry(preEntry, lineData.getDataSetCount() - 1);

                    if(preEntry.getY() > maxTime)
                        maxTime = preEntry.getY();

                    timeCount=timeCount+preEntry.getY();

                    isWarning = false;
                    addNewLineDataSet(lineChart, lineColorGreen);
                }
            }

            // When a set exists, the crossing point goes in first so the new set starts at the
            // join.
            if(lineData.getDataSetCount()!=0) {
                if(preEntry!=null)
                    lineData.addEntry(preEntry, lineData.getDataSetCount() - 1);
                lineData.addEntry(entry, lineData.getDataSetCount() - 1);
            }
            isWarning = entry.getY() >= warningTemp;
        }
        lineData.notifyDataChanged();
        lineChart.notifyDataSetChanged();
    }

    /**
     * Same segmentation as addEntrys, plus a new set whenever the date piece of the reading's time
     * differs from the previous one; unlike addEntrys, it updates isWarning only on downward
     * crossings.
     */
    public void addEntryTem(List<Entry> list, float vibR, long firsStartTime) {
        LineData lineData = lineChart.getData();
        if (list == null || list.size() <= 0) {
            return;
        }
        // Seeded from the first element, so the first reading never counts as a change.
        String lastMinute=dayPiece(list.get(0), firsStartTime);
        for (int i = 0; i < list.size(); i++) {
            Entry preEntry=null;

            Entry entry = list.get(i);
            if (entry.getY() >= maxTemp) {
                maxTemp = entry.getY();
            }

            if (i == 0) {
                if (entry.getY() >= warningTemp) {
                    entry.getX();
                    addNewLineDataSet(lineChart, lineColorRed);
                }
                else
                    addNewLineDataSet(lineChart, lineColorGreen);
            } else {
                Entry preData = list.get(i - 1);
                if (preData.getY() < warningTemp && entry.getY() >= warningTemp) {
                    preEntry = calculateEntry(preData, entry);
                    lineData.addEntry(preEntry, lineData.getDataSetCount() - 1);
                    preEntry.getX();
                    addNewLineDataSet(lineChart, lineColorRed);

                } else if (preData.getY() >= warningTemp && entry.getY() < warningTemp) {
                    preEntry = calculateEntry(preData, entry);
                    lineData.addEntry(preEntry, lineData.getDataSetCount() - 1);

                    if(preEntry.getY() > maxTime)
                        maxTime = preEntry.getY();

                    timeCount=timeCount+preEntry.getY();

                    isWarning = false;
                    addNewLineDataSet(lineChart, lineColorGreen);
                }

                // Same computation as dayPiece: X 2.7 with firsStartTime 100 gives startDay 102.0,
                // which is scaled by Constants.oneDay before formatting.
                double startDay = (long) entry.getX() + firsStartTime;
                double oneDay = Constants.oneDay;
                String timeStr=TimeUtil.stampToDate((long) (startDay * oneDay));
                String minuteStr = timeStr.substring(timeStr.lastIndexOf("-")+1,timeStr.lastIndexOf(" "));
                // 日期变化时另起一条曲线
                if(!CommonUtils.isEmpty(minuteStr) && !lastMinute.equals(minuteStr))
                {
                    // If a threshold crossing happened at the same step, the set it opened stays
                    // empty, and the crossing point and the reading land in this set instead.
                    addNewLineDataSet(lineChart, entry.getY() >= warningTemp ? lineColorRed : lineColorGreen);
                    lastMinute=minuteStr;
                }
            }

            if(lineData.getDataSetCount()!=0) {
                if(preEntry!=null)
                    lineData.addEntry(preEntry, lineData.getDataSetCount() - 1);
                lineData.addEntry(entry, lineData.getDataSetCount() - 1);
            }
        }
        lineData.notifyDataChanged();
        lineChart.notifyDataSetChanged();
    }

    /**
     * Replays entries through addEntrys with the current warningTemp; maxList stays empty
     * afterwards, since addEntrys records no IconPoints.
     */
    public void refreshCurrentChart() {
        LineData lineData = lineChart.getData();
        lineData.clearValues();
        maxList.clear();
        addEntrys(entries,maxTemp);
    }

    public void clearIcon() {
        // Removes the icon from each recorded point whose temperature is below the current maxTemp
        // and drops that point from maxList; points equal to maxTemp keep their icons.
        for (int i = 0; i < maxList.size(); i++) {
            IconPoint iconPoint = maxList.get(i);
            if(iconPoint.getTemp()<maxTemp) {
                if(iconPoint.getLineIndex()!=-1 && iconPoint.getEntryIndex()!=-1) {
                    ILineDataSet set = lineChart.getLineData().getDataSetByIndex(iconPoint.getLineIndex());
                    // Skips points whose set no longer holds that index, e.g. after the chart was
                    // cleared; such points stay in maxList.
                    if(set!=null && set.getEntryCount()>iconPoint.getEntryIndex()) {
                        set.getEntryForIndex(iconPoint.getEntryIndex()).setIcon(null);
                        maxList.remove(iconPoint);
                        // remove shifts later elements left, so i is stepped back to examine the
                        // element now at i.
                        i--;
                    }
                }
            }
        }
    }

    /**
     * 计算两点之间真实值Y=警戒线时的x
     */
    private Entry calculateEntry(Entry minEntry, Entry maxEntry) {
        Entry entry = new Entry();
        entry.setY(warningTemp);
        // Linear interpolation: minEntry (10, 36.5), maxEntry (20, 38.5) and warningTemp 37.5 give
        // X = 0.5 * 10 + 10 = 15. Callers pass the earlier point first, whichever is lower, and
        // only when the two Ys lie on opposite sides, so the denominator is never zero.
        entry.setX((entry.getY() - minEntry.getY()) / (maxEntry.getY() - minEntry.getY()) * (maxEntry.getX() - minEntry.getX()) + minEntry.getX());
        return entry;
    }

    private String dayPiece(Entry entry, long firsStartTime) {
        // Casting X to long drops its fraction before firsStartTime is added; the result is the
        // text between the last '-' and the last space of the formatted date.
        double startDay = (long) entry.getX() + firsStartTime;
        double oneDay = Constants.oneDay;
        String timeStr = TimeUtil.stampToDate((long) (startDay * oneDay));
        return timeStr.substring(timeStr.lastIndexOf("-")+1, timeStr.lastIndexOf(" "));
    }

    public void setHightLimitLine(float value, String name,int color) {
        // Despite the variable name, the line goes on the left axis; existing limit lines are
        // cleared first, so only this one remains after the call.
        YAxis axisRight = lineChart.getAxisLeft();
        if (axisRight.getLimitLines().size() > 0)
            axisRight.getLimitLines().clear();
        if (name == null) {
            // A null name falls back to a fixed default label.
            name = "高限制线";
        }
        LimitLine hightLimit = new LimitLine(value, name);
        hightLimit.setLineWidth(1f);
        hightLimit.setTextSize(10f);
        hightLimit.setLineColor(color);
        // The label text colour is fixed; the color argument sets only the line.
        hightLimit.setTextColor(Color.parseColor("#e60000"));
        axisRight.addLimitLine(hightLimit);
        lineChart.invalidate();
    }

    public float getTimeCount() {
        return timeCount;
    }

    public float getMaxTime() {return maxTime;}

    /**
     * Locates a plotted maximum by its set index and its entry index within that set, along with
     * its temperature; -1 marks an unset index, which clearIcon skips.
     */
    class IconPoint{
        private int lineIndex=-1;
        private int entryIndex=-1;
        private float temp;
        public IconPoint(int lineIndex,int entryIndex,float temp)
        {
            this.lineIndex=lineIndex;
            this.entryIndex=entryIndex;
            this.temp=temp;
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

}
