/*
 * Draws ECG traces on an MPAndroidChart LineChart in two modes. In live mode, addData feeds points
 * into two alternating 1200-point buffers that sweep across the chart like a monitor, and it
 * redraws at most once every 30 ms. In playback mode, stored points are plotted by index.
 * drawAllDatasRange reads a window of points from protobuf files, finding the first file through
 * per-file point counts. drawCurrentPageRaw, which assumes 400 points per second, fills only the
 * visible 1600-point page from smoothDatas by matching segment times. As the chart's gesture
 * listener, onChartTranslate turns visible x into absolute indices by adding startDrawPos and asks
 * the ChartDragCallBack for the neighbouring 18000-point window. The setters for lists, times and
 * positions must run before the playback methods that read them.
 */
package com.melnovio.cherohealth.consumer.chartutil;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.MotionEvent;

import com.melnovio.cherohealth.consumer.listener.ChartDragCallBack;
import com.melnovio.cherohealth.consumer.protobuf.ProtoBufUtil;
import com.melnovio.cherohealth.consumer.utils.GsonTools;
import com.melnovio.cherohealth.proto.SmoothedDataProto;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds two groups of state that share one lineChart: the live buffers entries1 and entries2 with
 * currentIndex and lastTeime, and the playback window startDrawPos..endDrawPos with the time range
 * startTime..endTime.
 */
public class EcgRawLineChartManager extends BaseLineChartManager implements OnChartGestureListener {
    /**缓存图表长度*/
    public static final int LEN = 6000;

    /**
     * Set true by addData once either buffer holds 1200 points, and set back to false when the
     * other buffer's first 50 points are trimmed.
     */
    private boolean isFull = false;
    private int drawStartPos = 0;
    private long currentPos = 0;
    private boolean isDraw = false;
    /**
     * Absolute point index drawn at chart x 0; onChartTranslate adds it to visible x values and
     * uses it to compute the previous window.
     */
    private int startDrawPos;
    /**
     * Set by drawAllDatasRange to the index it stopped at: stop when the files reach it, otherwise
     * the index after the last point read. A distance of LEN * 3 from startDrawPos marks a full
     * window.
     */
    private int endDrawPos;
    private int currentPointCount;

    public void setStartDrawPos(int startDrawPos) {
        this.startDrawPos = startDrawPos;
    }

    public void setEndDrawPos(int endDrawPos) {
        this.endDrawPos = endDrawPos;
    }

    /**
     * Anchor points at x 0 and x 18000 (LEN * 3) are placed in a transparent set, so the x axis
     * spans a whole window even when fewer points are plotted.
     */
    Entry startE = new Entry(0, 0);
    Entry stopE = new Entry(18000, 0);

    /**
     * Playback set filled by drawAllDatasRange, drawAllDatas and drawCurrentPageRaw; drawAllDatas
     * needs one of the other two to have created it.
     */
    private ILineDataSet lineDataSet;

    /**
     * Recordings walked by drawAllDatas and drawCurrentPageRaw; this must be set before either of
     * them is called.
     */
    private List<SmoothedDataProto.SmoothedData> smoothDatas;

    private Activity context;

    private float zyValue;

    boolean waitInvalidateOk = true;
    boolean mIsCanLoad = false;



    float currentRightXIndex = 0;
    private ChartDragCallBack callBackListener;
    /**
     * Files read in order by drawAllDatasRange; the start file is picked by its position in
     * SmoothedDataPointCount, so both lists must follow the same file order.
     */
    private List<String> protoFileFullPathList=new ArrayList<>();

    List<Long> smoothedDataStartTimerList = new ArrayList<>();
    List<Float> smoothedDataRawTimerSpeedList = new ArrayList<>();
    List<Float> smoothedDataRateTimerSpeedList = new ArrayList<>();
    /**
     * Number of points in each file, in file order, summed by drawAllDatasRange to find which file
     * holds a start index.
     */
    List<Integer> SmoothedDataPointCount = new ArrayList<>();
    /**
     * 开始时间
     */
    private long startTime;
    long allTimer = 0;
    /**
     * 结束时间
     */
    private long endTime;
    /**
     * Upper bound on the visible x for which onChartTranslate reports a drag position while moving
     * left.
     */
    int allPointCount = 0;

    public void setSmoothedDataStartTimerList(List<Long> smoothedDataStartTimerList) {
        this.smoothedDataStartTimerList = smoothedDataStartTimerList;
    }
    public void setProtoFileFullPath(List<String> protoFileFullPathList) {
        this.protoFileFullPathList = protoFileFullPathList;
    }

    public void setSmoothedDataRawTimerSpeedList(List<Float> smoothedDataRawTimerSpeedList) {
        this.smoothedDataRawTimerSpeedList = smoothedDataRawTimerSpeedList;
    }

    public void setSmoothedDataPointCount(List<Integer> smoothedDataPointCount) {
        SmoothedDataPointCount = smoothedDataPointCount;
    }

    public void setAllPointCount(int allPointCount) {
        this.allPointCount = allPointCount;
    }

    public void setSmoothDatas(List<SmoothedDataProto.SmoothedData> smoothDatas) {
        this.smoothDatas = smoothDatas;
    }

    public ChartDragCallBack getCallBackListener() {
        return callBackListener;
    }

    public void setCallBackListener(ChartDragCallBack callBackListener) {
        this.callBackListener = callBackListener;
    }


    public List<Long> getPointTimer() {
        return pointTimer;
    }

    /**
     * Live buffer of at most 1200 points; each point's x is the buffer size when it was added, so
     * both buffers share x 0..1199.
     */
    private List<Entry> entries1 = new ArrayList<Entry>();

    public List<Entry> getEntries1() {
        return entries1;
    }

    public void setEntries1(List<Entry> entries1) {
        this.entries1 = entries1;
    }

    public List<Entry> getEntries2() {
        return entries2;
    }

    public void setEntries2(List<Entry> entries2) {
        this.entries2 = entries2;
    }

    /**
     * Second live buffer, filled while currentIndex is 2; it follows the same rules as entries1.
     */
    private List<Entry> entries2 = new ArrayList<Entry>();

    private List<Long> pointTimer = new ArrayList<Long>();

    /**
     * Which live buffer addData appends to: 1 means entries1 and 2 means entries2. It flips when
     * that buffer reaches 1200.
     */
    private int currentIndex = 1;

    private LineChart lineChart;

    public boolean isFull() {
        return isFull;
    }

    public void setFull(boolean full) {
        isFull = full;
    }

    /**
     * Registers this object as the chart's gesture listener, so drags reach onChartTranslate.
     */
    public EcgRawLineChartManager(Activity c, LineChart lineChart) {
        super(c, lineChart);
        this.lineChart = lineChart;
        context = c;
        lineChart.setOnChartGestureListener(this);
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }


    float dX;

    public void setDX(float dX) {
        this.dX = dX;
    }

    /**
     * Sets the left axis to plus and minus zyRangeValue / value, so 10 and 2 give -5..5, then
     * redraws. It returns early when value equals the stored one; because the field starts at 0, a
     * first call with 0 does nothing.
     */
    public void setZyValue(int zyRangeValue, float value) {
        if (zyValue == value) return;
        zyValue = value;
        lineChart.getAxisLeft().setAxisMaximum((float) zyRangeValue / value);
        lineChart.getAxisLeft().setAxisMinimum((float) -zyRangeValue / value);
        lineChart.invalidate();
    }

    /**
     * Sweep display: new points are written into one buffer from x 0, while the other buffer,
     * holding the previous sweep, loses points from its front, so the old trace stays visible to
     * the right of the new one.
     */
    public void addData(float label) {
        if (currentIndex == 1) {
            if (entries2.size() == 0) {
                entries1.add(new Entry(entries1.size(), label));
            } else {
                // A still-full old buffer means this is the first point of a new sweep, so 50
                // points are cut at once to open a gap, and then one point per call keeps the gap
                // near 50 wide. For example, with entries1 full at x 0..1199, the first point to
                // entries2 gets x 0 and entries1 keeps x 50..1199; the next call leaves x 51..1199
                // beside the new x 0..1.
                if (entries2.size() == 1200) {
                    for (int i = 0; i < 50; i++) {
                        entries2.remove(0);
                    }
                    isFull = false;
                } else {
                    entries2.remove(0);
                }

                entries1.add(new Entry(entries1.size(), label));
            }
        } else if (currentIndex == 2) {
            // Mirror of the branch above, with the two buffers swapped.
            if (entries1.size() == 0) {
                entries2.add(new Entry(entries2.size(), label));
            } else {
                if (entries1.size() == 1200) {
                    for (int i = 0; i < 50; i++) {
                        entries1.remove(0);
                    }
                    isFull = false;
                } else {
                    entries1.remove(0);
                }
                entries2.add(new Entry(entries2.size(), label));
            }
        }

        // These checks run after the append. When a buffer reaches 1200, the other buffer has
        // already been drained to empty, so the second check cannot flip back in the same call.
        if (entries1.size() == 1200 || entries2.size() == 1200) {
            isFull = true;
        }
        if (currentIndex == 1 && entries1.size() == 1200) {
            currentIndex = 2;
        }
        if (currentIndex == 2 && entries2.size() == 1200) {
            currentIndex = 1;
        }
        long currentTime = System.currentTimeMillis();
        // Redraws at most once per 30 ms; points added in between wait in the buffers until a
        // later call passes this check.
        if (currentTime - lastTeime > 30) {
            lastTeime = currentTime;
            LineData data = lineChart.getData();

            // clearValues drops every data set, then addNewLineDataSet is called once for each
            // buffer that has points, before the set count is read again below.
            if (data.getDataSetCount() < 2) {
                data.clearValues();
                if (entries1.size() > 0) {
                    addNewLineDataSet(lineChart, Color.BLACK);
                }
                if (entries2.size() > 0) {
                    addNewLineDataSet(lineChart, Color.BLACK);
                }
            }
            // On each redraw, each set is emptied and refilled from its whole buffer, so the chart
            // mirrors the buffers instead of accumulating points.
            if (data.getDataSetCount() > 0) {
                ILineDataSet iLineDataSet = data.getDataSetByIndex(0);
                iLineDataSet.clear();
                for (Entry e : entries1) {
                    data.addEntry(e, 0);
                }
            }
            if (data.getDataSetCount() > 1) {
                ILineDataSet iLineDataSet = data.getDataSetByIndex(1);
                iLineDataSet.clear();
                for (Entry e : entries2) {
                    data.addEntry(e, 1);
                }
            }
            data.notifyDataChanged();
            lineChart.notifyDataSetChanged();
            // Uses postInvalidate, which Android accepts from any thread.
            lineChart.postInvalidate();
        }

    }

    private long lastTeime;

    /**
     * Empties only the live buffers; the chart's sets keep their points until addData next
     * redraws.
     */
    public void clear() {
        if (entries1 != null) {
            entries1.clear();
        }
        if (entries2 != null) {
            entries2.clear();
        }
    }


    /**
     * Replaces the points of set 0 with the list, using each value's index as x, so [0.1, 0.3]
     * becomes (0, 0.1) and (1, 0.3). A set is requested first when the chart has none.
     */
    public void addDatas(List<Float> data) {
        LineData lineData = lineChart.getData();
        if (lineData.getDataSetCount() == 0) {
            addNewLineDataSet(lineChart, Color.BLACK);
        }
        lineData.getDataSetByIndex(0).clear();
        for (int i = 0; i < data.size(); i++) {
            lineData.addEntry(new Entry(i, data.get(i)), 0);
        }
        lineData.notifyDataChanged();
        lineChart.notifyDataSetChanged();
        // Unlike postInvalidate in addData, invalidate has to run on the UI thread.
        lineChart.invalidate();
    }

    /**
     * Loads absolute points from start (inclusive) to stop (exclusive) out of the protobuf files
     * and plots them at x = index - start, so the window begins at chart x 0.
     */
    private void drawAllDatasRange(int start, int stop) {
        // The anchors are written to set 0, in a transparent colour, so they fix the x range
        // without showing a line.
        addNewLineDataSet(lineChart, Color.parseColor("#00000000"));
        lineChart.getLineData().addEntry(startE, 0);
        lineChart.getLineData().addEntry(stopE, 0);


        // A new black set replaces lineDataSet on each call and receives the real points.
        lineDataSet = createSet(Color.BLACK);
        lineChart.getLineData().addDataSet(lineDataSet);


        // find the file holding the start point and the point index at which that file begins
        int index=0;
        int startIndex = 0;
        int preIndex=0;
        int PreSmoothedDataPointCount=0;
        // Example with counts [1000, 2000, 1500] and start 2500: after file 0, index is 1000 and
        // startIndex is 1; file 1 would end at 3000, past 2500, so index falls back to 1000 and
        // the loop stops. If start lies past all counts, index ends as the total and startIndex as
        // the list size, so no file is read.
        for (int i = 0; i < SmoothedDataPointCount.size(); i++) {
           PreSmoothedDataPointCount  =  SmoothedDataPointCount.get(i);
           index=preIndex+PreSmoothedDataPointCount;

           if (start>=index){
               startIndex=startIndex+1;
           }else if (start<index){
               index=preIndex;
                break;
           }
            preIndex=index;
        }

        // Counts absolute points from the first point of the start file; points of that file
        // before start are read but fail the range check below.
        long entryIndex = index;
        int rawCount=0;
        stop:
        for (int i = 0; i < protoFileFullPathList.size(); i++) {
            // Files before the start file are skipped without being read.
            if (rawCount<startIndex){
                rawCount=rawCount+1;
                continue;
            }
            SmoothedDataProto.SmoothedData smoothedData = ProtoBufUtil.revertSmoothProto(protoFileFullPathList.get(i));
            if (smoothedData != null) {

                for (SmoothedDataProto.EcgSmoothedRawData ecgSmoothedRawData : smoothedData.getSmoothedset().getV2DataList()) {
                    for (int j = 0; j < ecgSmoothedRawData.getValueCount(); j++) {
                        if (entryIndex >= start && entryIndex < stop) {
                            // Each raw value is multiplied by the fixed factor 0.002288, the same
                            // factor every drawing method here uses.
                            lineDataSet.addEntry(new Entry(entryIndex-start, ecgSmoothedRawData.getValue(j) * 0.002288f));
                        }
                        // The labelled break leaves both loops at the first point at or past stop,
                        // so later files are not read.
                        if (entryIndex >= stop) {
                            break stop;
                        }
                        entryIndex++;
                    }
                }
            }
        }
        endDrawPos = (int) entryIndex;
        lineChart.getLineData().notifyDataChanged();
        lineChart.notifyDataSetChanged();
        lineChart.postInvalidate();
    }



    /**
     * Appends every value of every smoothDatas segment to lineDataSet at consecutive x from 0,
     * ignoring segment times.
     */
    private void drawAllDatas() {
        long entryIndex = 0;
        for (SmoothedDataProto.SmoothedData smoothedData : smoothDatas) {
            for (SmoothedDataProto.EcgSmoothedRawData ecgSmoothedRawData : smoothedData.getSmoothedset().getV2DataList()) {
                for (int j = 0; j < ecgSmoothedRawData.getValueCount(); j++) {
                        lineDataSet.addEntry(new Entry(entryIndex, ecgSmoothedRawData.getValue(j) * 0.002288f));
                    entryIndex++;
                }
            }
        }
        lineChart.getLineData().notifyDataChanged();
        lineChart.notifyDataSetChanged();
        lineChart.invalidate();
    }

    /**
     * Appends to entries1 and to the chart's last set, requesting a set first when the chart has
     * none; the entry keeps the caller's x.
     */
    public void addEntry(Entry entry) {
        entries1.add(entry);
        LineData data = lineChart.getData();

        if (data.getDataSetCount() == 0) {
            addNewLineDataSet(lineChart, Color.BLACK);
        }

        // The set count is read again because addNewLineDataSet may have changed it.
        if (data.getDataSetCount() != 0) {
            data.addEntry(entry, data.getDataSetCount() - 1);
            data.notifyDataChanged();
            lineChart.notifyDataSetChanged();
            lineChart.invalidate();
        }
    }

    /**
     * Requests one new set before the first entry, then appends every entry to the last set. An
     * empty list adds no set. Nothing is redrawn here, so the caller has to invalidate the chart.
     */
    public void addEntrys2(List<Entry> entryList) {
        LineData data = lineChart.getData();
        for (int i = 0; i < entryList.size(); i++) {
            if (i == 0) {
                addNewLineDataSet(lineChart, Color.BLACK);
            }
            if (data.getDataSetCount() != 0) {
                data.addEntry(entryList.get(i), data.getDataSetCount() - 1);
            }
        }
        data.notifyDataChanged();
        lineChart.notifyDataSetChanged();
    }

    /**
     * Follows the same steps as addEntrys2.
     */
    public void addEntrys(List<Entry> entryList) {
        LineData data = lineChart.getData();
        for (int i = 0; i < entryList.size(); i++) {
            if (i == 0) {
                addNewLineDataSet(lineChart, Color.BLACK);
            }
            if (data.getDataSetCount() != 0) {
                data.addEntry(entryList.get(i), data.getDataSetCount() - 1);
            }
        }
        data.notifyDataChanged();
        lineChart.notifyDataSetChanged();
    }

    /**
     * 拖动到起始时间
     */
    public void dragToStartTime(long startTime) {
        // MPAndroidChart's moveViewToX puts the left edge of the view at this x value, with the
        // long converted to float.
        lineChart.moveViewToX(startTime);
    }

    /**
     * Assumes 400 points per second, so one point is 2.5 ms. With pointNo 800 the shown range
     * starts at startTime + 2000. The data comes from setSmoothDatas; the set it is drawn into is
     * added to the chart's line data on the first call.
     */
    public void drawCurrentPageRaw() {
        // The set is created once and reused; each call clears it and refills only the visible
        // page.
        if (lineDataSet == null) {
            lineDataSet = createSet(Color.BLACK);
            lineChart.getLineData().addDataSet(lineDataSet);
        }
        lineDataSet.clear();
        // The lowest visible x is read as a point index counted from startTime at 400 points per
        // second.
        float pointNo = lineChart.getLowestVisibleX();
        long showStartTime = startTime + (long) (pointNo * 1000 / 400f);
        // The page spans 1600 points but stops at the last point of the recording. The length
        // counts only whole seconds because the long division by 1000 runs first. Example:
        // startTime 0 and endTime 10500 give 10 s, 4000 points and a cap of 3999; with pointNo 800
        // the end is point 2400, which is 6000 ms.
        long showEndTime = startTime + (long) (Math.min(pointNo + 1600, (int) ((endTime - startTime) / 1000 * 400) - 1) * 1000 / 400f);

        Log.e("@@@@@@@", "\nshowStartTime=" + showStartTime + "\n" + "showEndTime=" + showEndTime);
        for (SmoothedDataProto.SmoothedData smoothedData : smoothDatas) {
            for (SmoothedDataProto.EcgSmoothedRawData rawData : smoothedData.getSmoothedset().getV2DataList()) {
                //计算本段数据的开始和结束时间
                long dataStartTime = smoothedData.getStartTime() + rawData.getTime();
                // A segment of n values lasts n / 400 seconds, so 1000 values end 2500 ms after
                // dataStartTime.
                long dataEndTime = dataStartTime + (int) ((float) (rawData.getValueCount() / 400.0) * 1000);

                // Segment starts before the page and ends inside it, so only its tail is drawn,
                // from the page start. Example: for page 2000..6000 ms and a segment from 1500 ms
                // with 1000 values ending at 4000, 200 values are skipped and values 200..999 go
                // to x 800..1599.
                if (dataStartTime < showStartTime && dataEndTime >= showStartTime && dataEndTime < showEndTime) {
                    //计算x
                    int localX = (int) ((showStartTime - startTime) / (double) 1000 * 400);
                    Log.e("@@@@@@@右部分", "\ndataStartTime=" + dataStartTime + "dataEndTime=" + dataEndTime + "localX=" + localX);
                    Log.e("@@@@@@@rawData", GsonTools.createGsonString(rawData));
                    int intervalPassedCnt = (int) ((showStartTime - dataStartTime) / (double) 1000 * 400);
                    Log.e("@@@@@intervalPassedCnt", intervalPassedCnt + "");
                    for (int i = intervalPassedCnt; i < rawData.getValueCount(); i++) {
                        lineDataSet.addEntry(new Entry(localX++, rawData.getValue(i) * 0.002288f));
                    }
                } else if (dataStartTime >= showStartTime && dataEndTime <= showEndTime) {
                    //全部显示
                    int localX = (int) ((dataStartTime - startTime) / (double) 1000 * 400);
                    // Segment lies wholly inside the page, so all its values are drawn from x
                    // equal to its offset from startTime in points.
                    Log.e("@@@@@@@全部显示", "\ndataStartTime=" + dataStartTime + "dataEndTime=" + dataEndTime + "localX=" + localX);
                    Log.e("@@@@@@@rawData", GsonTools.createGsonString(rawData));

                    for (int i = 0; i < rawData.getValueCount(); i++) {
                        lineDataSet.addEntry(new Entry(localX++, rawData.getValue(i) * 0.002288f));
                    }
                } else if (dataStartTime >= showStartTime && dataStartTime <= showEndTime && dataEndTime > showEndTime) {
                    //左部分
                    int localX = (int) ((dataStartTime - startTime) / (double) 1000 * 400);
                    // Segment starts inside the page and runs past its end, so only the values up
                    // to the page end are drawn, also limited by the segment length.
                    Log.e("@@@@@@@左部分", "\ndataStartTime=" + dataStartTime + "dataEndTime=" + dataEndTime + "localX=" + localX);
                    Log.e("@@@@@@@rawData", GsonTools.createGsonString(rawData));
                    int cIntervalDataCnt = (int) ((showEndTime - dataStartTime) / (double) 1000 * 400);
                    Log.e("@@@@@cIntervalDataCnt", cIntervalDataCnt + "");

                    for (int i = 0; i < cIntervalDataCnt; i++) {
                        if (i < rawData.getValueCount()) {
                            lineDataSet.addEntry(new Entry(localX++, rawData.getValue(i) * 0.002288f));
                        } else {
                            break;
                        }
                    }
                } else if (dataStartTime <= showStartTime && dataEndTime >= showEndTime) {
                    //中间部分
                    int localX = (int) ((showStartTime - startTime) / (double) 1000 * 400);
                    // Segment covers the whole page, so a page-long run is taken from the page
                    // start's offset inside it. Segments wholly before or after the page match no
                    // branch and are skipped.
                    Log.e("@@@@@@@中间部分", "\ndataStartTime=" + dataStartTime + "dataEndTime=" + dataEndTime + "localX=" + localX);
                    Log.e("@@@@@@@rawData", GsonTools.createGsonString(rawData));
                    int intervalPassedCnt = (int) ((showStartTime - dataStartTime) / (double) 1000 * 400);
                    int cIntervalDataCnt = (int) ((showEndTime - showStartTime) / (double) 1000 * 400);
                    for (int i = intervalPassedCnt; i < intervalPassedCnt + cIntervalDataCnt; i++) {
                        if (i < rawData.getValueCount()) {
                            lineDataSet.addEntry(new Entry(localX++, rawData.getValue(i) * 0.002288f));
                        } else {
                            break;
                        }
                    }
                }
            }
        }

        lineChart.getLineData().notifyDataChanged();
        lineChart.notifyDataSetChanged();
        lineChart.invalidate();
    }

    /**
     * Only onChartTranslate reacts to gestures; this handler and the other empty ones satisfy
     * OnChartGestureListener.
     */
    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

    }

    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

    }

    @Override
    public void onChartLongPressed(MotionEvent me) {

    }

    @Override
    public void onChartSingleTapped(MotionEvent me) {

    }

    @Override
    public void onChartDoubleTapped(MotionEvent me) {

    }

    /**
     * Turns a drag into absolute positions by adding startDrawPos to the visible x, and asks the
     * callback for the adjacent window when an edge of the loaded window comes into view.
     */
    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {
        // A negative dX moves the content left, bringing later points in at the right edge.
        if (dX < 0) {
            float highestVisibleX = lineChart.getHighestVisibleX();
            // Only a full window triggers the next load. Example: with startDrawPos 18000 and
            // endDrawPos 36000, once the right edge reaches x 18000 the callback gets
            // 36000..54000.
            if (highestVisibleX >= endDrawPos - startDrawPos && (endDrawPos - startDrawPos == LEN * 3)) {
                callBackListener.onNewDataDraw(endDrawPos, endDrawPos + LEN * 3, dX);
            }
            // Reports the absolute index at the right edge while the visible x stays within
            // 0..allPointCount.
            if (highestVisibleX >= 0 && highestVisibleX <= allPointCount) {
                if (callBackListener != null) {
                    callBackListener.onDrag(startDrawPos + highestVisibleX);
                }
            }
        }
        // A positive dX brings earlier points in at the left edge.
        if (dX > 0) {
            float lowestVisibleX = lineChart.getLowestVisibleX();
            if (lowestVisibleX <= 0) {
                // A previous window is requested only when a full one fits before startDrawPos:
                // 18000 asks for 0..18000, while 6000 asks for nothing.
                if (startDrawPos - LEN * 3 >= 0) {
                    callBackListener.onNewDataDraw(startDrawPos - LEN * 3, startDrawPos, dX);
                }
            }

            // Reports the absolute index at the left edge.
            if (lowestVisibleX >= 0) {
                if (callBackListener != null) {
                    callBackListener.onDrag(startDrawPos + lowestVisibleX);
                }
            }
        }
    }

    @Override
    public void onChartScale(MotionEvent me, float scaleX, float scaleY) {

    }
}
