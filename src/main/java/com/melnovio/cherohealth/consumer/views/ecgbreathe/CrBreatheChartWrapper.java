/*
 * Builds a line chart of respiration readings for one report and user, fed from locally stored
 * protobuf files of the respiration type. The constructor configures the chart with an empty
 * LineData, then starts the file download inherited from FileDownLoad. onDownloadFileFinish
 * gathers every stored reading into parallel time and value lists and either draws them through
 * addData or shows a tip view chosen by the download flag. The container from getChart is created
 * lazily and must exist before results arrive, because both result paths add views to it. addData
 * plots times as millisecond offsets from the first reading, kept in startTime for the x-axis
 * formatter, and splits the series into separate data sets around -1 readings and long gaps.
 */
package com.melnovio.cherohealth.consumer.views.ecgbreathe;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.bean.ProtoFile;
import com.melnovio.cherohealth.consumer.protobuf.ProtoBufUtil;
import com.melnovio.cherohealth.consumer.utils.TimeUtil;
import com.melnovio.cherohealth.consumer.views.ecgraw.FileDownLoad;
import com.melnovio.cherohealth.proto.EcgRespDataProto;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class CrBreatheChartWrapper extends FileDownLoad {

    Context mContext;
    private LineChart mChart;
    private LinearLayout mLayout;
    /**
     * Absolute time of the first plotted reading; addData sets it and the x-axis formatter adds it
     * back to each offset to print a clock time.
     */
    long startTime;
    /**
     * Picks the icon and text in showTipView; only 0, 1 and 2 have a case there.
     */
    private int mDownloadFlag;
    /**
     * Data set currently receiving entries; addData replaces it whenever the series is split, so
     * it always refers to the last set added.
     */
    private LineDataSet mRawValue;
    public CrBreatheChartWrapper(Context context, String reportCode, String userId, String fileSuf, int downloadFlag) {
        super(reportCode, null, 3, userId, fileSuf, ProtoFile.TYPE_RESP,downloadFlag);
        this.mContext = context;
        this.mDownloadFlag = downloadFlag;
        // initChart must run first because the legend, axis and data setup all read mChart;
        // initData leaves an empty LineData that addData later appends sets to.
        initChart();
        initLegend();
        initXAxis();
        initYAxis();
        initData();
        // Runs last, once the chart and its empty data are in place.
        startFileDownload();
    }


    /**
     * Created on the first call and reused afterwards; it must exist before onDownloadFileFinish
     * or addData run, since both add views to it with no null check.
     */
    public View getChart() {
        if (mLayout == null) {
            mLayout = new LinearLayout(mContext);
            mLayout.setGravity(Gravity.CENTER);
            mLayout.setOrientation(LinearLayout.VERTICAL);
        }
        return mLayout;
    }

    /**
     * Each reading's absolute time is its file's start time plus its own offset, and its value is
     * its normal count; files that fail to parse are skipped. Any stored file, even one that
     * failed to parse, leads to the chart. With no files, a finished download gives an empty chart
     * and an unfinished one gives the tip view.
     */
    @Override
    public void onDownloadFileFinish(boolean downloadfinish) {
        List<ProtoFile> protoFiles = new ArrayList<>(ProtoFile.selectFileByFileType(reportCode, ProtoFile.TYPE_RESP, userId));

        List<Long> breathTimes = new ArrayList<>();
        List<Integer> breathValues = new ArrayList<>();
        Iterator<ProtoFile> iterator = protoFiles.iterator();
        while (iterator.hasNext()) {
            ProtoFile file = iterator.next();
            EcgRespDataProto.EcgRespData resp = ProtoBufUtil.revertRespProto(file
                    .getFilePath());
            if (resp == null) {
                continue;
            }
            Iterator<EcgRespDataProto.RespData> iter = resp.getRespSetList().iterator();
            while (iter.hasNext()) {
                EcgRespDataProto.RespData respData = iter.next();
                breathTimes.add(resp.getStartTime() + respData.getTime());
                breathValues.add(respData.getNormalTimes());
            }
        }
        // Clears the earlier chart or tip so this result replaces it rather than stacking below
        // it, and so mChart has no parent when addData adds it again; Android throws if a view
        // that already has a parent is added.
        mLayout.removeAllViews();
        if(protoFiles.size() > 0){
            addData(breathTimes,breathValues);
        } else {
            if (downloadfinish) {
                addData(breathTimes,breathValues);
            }else{
                showTipView();
            }
        }
    }


    private void showTipView() {
        ImageView imageView = new ImageView(mContext);
        TextView textView = new TextView(mContext);
        int iconWidth = (int) mContext.getResources().getDimension(R.dimen.dp_60);
        int iconHeight = (int) mContext.getResources().getDimension(R.dimen.dp_60);
        LinearLayout.LayoutParams layoutParamImage = new LinearLayout.LayoutParams(iconWidth,iconHeight);
        mLayout.addView(imageView, layoutParamImage);
        LinearLayout.LayoutParams layoutParamText = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParamText.setMargins(0, 10, 0, 0);
        mLayout.addView(textView, layoutParamText);

        switch (mDownloadFlag) {
            case 0:
                //无网络
                imageView.setImageResource(R.mipmap.network_abnormal_small);
                textView.setText(MyApplication.getInstance().getString(R.string.network_tip));
                break;
            case 1:
                imageView.setImageResource(R.mipmap.data_over_small);
                textView.setText(MyApplication.getInstance().getString(R.string.past_due_tip_1));
                break;
            case 2:
                imageView.setImageResource(R.mipmap.cloud_over_small);
                textView.setText(MyApplication.getInstance().getString(R.string.past_due_tip_2));
                break;
        }
    }

    /**
     * Turns off the description, grid background, double-tap zoom and vertical scaling, so
     * pinching only zooms along time, and adds 25 and 30 of extra offset on the right and bottom.
     */
    protected void initChart() {
        mChart = new LineChart(mContext);
        mChart.getDescription().setEnabled(false);
        mChart.setDrawGridBackground(false);
        mChart.setExtraRightOffset(25f);
        mChart.setDoubleTapToZoomEnabled(false);
        mChart.setExtraBottomOffset(30f);
        mChart.setScaleYEnabled(false);
    }

    public void initLegend() {
        Legend l = mChart.getLegend();
        l.setForm(Legend.LegendForm.NONE);
        l.setEnabled(false);
    }

    /**
     * Only the left axis shows, fixed to 0..20; forcing 5 labels on that range puts them at 0, 5,
     * 10, 15 and 20, and -1 markers lie below the minimum.
     */
    public void initYAxis() {
        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);
        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        leftAxis.setAxisMaximum(20);
        leftAxis.setAxisMinimum(0);
        leftAxis.setLabelCount(5, true);
        leftAxis.setGridColor(mContext.getResources().getColor(R.color.color_eeeeee));
        leftAxis.setAxisLineColor(mContext.getResources().getColor(R.color.color_blue));
        leftAxis.setTextColor(mContext.getResources().getColor(R.color.color666666));
        leftAxis.setTextSize(12);
    }

    /**
     * Six labels are forced at even spacing across the visible x range.
     */
    public void initXAxis() {
        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawLabels(true);
        xAxis.setLabelCount(6, true);
        xAxis.setTextSize(11f);
        xAxis.setTextColor(mContext.getResources().getColor(R.color.status_88color));
        xAxis.setGridColor(mContext.getResources().getColor(R.color.white));
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Entry x values are millisecond offsets from startTime, so with startTime T a
                // label at 90000 prints the clock time of T plus 90 s.
                long time = (long) value + startTime;
                return TimeUtil.getTimeFormat(new Date(time), "HH:mm:ss");
            }
        });
    }

    /**
     * Installs an empty LineData so addData can fetch it from the chart and append sets to it.
     */
    public void initData() {
        LineData data = generateLineData();
        mChart.setData(data);
        mChart.invalidate();
    }

    private LineData generateLineData() {
        return new LineData();
    }


    /**
     * Builds a set with no entries yet, on the left axis, drawn as straight segments without
     * circles, values or fill; callers recolor it for gap sets.
     */
    private LineDataSet createBreathValueLineSet(String label) {
        LineDataSet rawValue = new LineDataSet(null, label);
        rawValue.setAxisDependency(YAxis.AxisDependency.LEFT);
        rawValue.setColor(mContext.getResources().getColor(R.color.sleep_sober));
        rawValue.setDrawCircleHole(false);
        rawValue.setLineWidth(1f);
        rawValue.setDrawValues(false);
        rawValue.setDrawCircles(false);
        rawValue.setDrawFilled(false);
        rawValue.setValueTextSize(9f);
        rawValue.setMode(LineDataSet.Mode.LINEAR);
        rawValue.setFillFormatter(null);
        rawValue.setDrawHighlightIndicators(false);
        return rawValue;
    }



    /**
     * Adds the chart to the container, then plots the readings paired by index, so breathValues
     * needs at least as many items as breathTimes. Null or empty input leaves the chart shown with
     * no new data.
     */
    public void addData(List<Long> breathTimes, List<Integer> breathValues) {
        LinearLayout.LayoutParams layoutParamsMain = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mLayout.addView(mChart, layoutParamsMain);
        if (breathTimes == null || breathValues == null || breathTimes.isEmpty() || breathValues.isEmpty()) {
            return;
        }
        Entry preEntry = null;
        // Only the first call with data creates the initial set, with a null label; a later call
        // continues in whichever set was last current.
        if (mRawValue == null) {
            mRawValue = createBreathValueLineSet(null);
            mChart.getLineData().addDataSet(mRawValue);
        }
        // The first entry sits at x 0; a reading 2 min later sits at 120000.
        startTime = breathTimes.get(0);
        // A value of -1 marks missing data; it is drawn in separate, transparent data sets
        for (int i = 0; i < breathTimes.size(); i++) {
            Entry entry = new Entry(breathTimes.get(i) - startTime, breathValues.get(i));
            // Trace for values 5, -1, -1, 6: 5 goes into the current set, the first -1 opens a
            // gap-colored set, the second -1 joins it, and 6 opens a fresh default-colored set, so
            // no visible line joins 5 to 6.
            if (preEntry != null && preEntry.getY() == -1) {
                if (entry.getY() == -1) {
                    mRawValue.addEntry(entry);
                } else {
                    mRawValue = createBreathValueLineSet("");
                    LineData data = mChart.getData();
                    data.addDataSet(mRawValue);
                    mRawValue.addEntry(entry);
                }
            } else {
                if (entry.getY() == -1) {
                    mRawValue = createBreathValueLineSet("");
                    mRawValue.setColor(mContext.getResources().getColor(R.color.color_00eeeeee));
                    mRawValue.addEntry(entry);
                    LineData data = mChart.getData();
                    data.addDataSet(mRawValue);
                } else {
                    // Gaps longer than 90 s are bridged by an invisible segment
                    if (preEntry != null && entry.getX() - preEntry.getX() > 1000 * 90) {

                        // E.g. readings at x 0 and 100000 are 100 s apart, beyond 90000: a
                        // gap-colored set gets (0, -1) and (100000, -1), then a new default set
                        // starts at 100000, so the visible line breaks instead of spanning the
                        // gap.
                        mRawValue = createBreathValueLineSet("");
                        mRawValue.setColor(mContext.getResources().getColor(R.color.color_00eeeeee));

                        Entry entry1 = new Entry(preEntry.getX(), -1);
                        Entry entry2 = new Entry(entry.getX(), -1);

                        mRawValue.addEntry(entry1);
                        mRawValue.addEntry(entry2);

                        LineData data = mChart.getData();
                        data.addDataSet(mRawValue);

                        // The reading after the gap goes into this new set, not the gap set, so it
                        // keeps the default color.
                        mRawValue = createBreathValueLineSet("");
                        LineData data1 = mChart.getData();
                        data1.addDataSet(mRawValue);
                    }
                    mRawValue.addEntry(entry);
                }
            }
            // Both branch tests for the next reading compare against this entry.
            preEntry = entry;
        }
        refreshChart();
    }

    /**
     * The data recomputes its ranges before the chart recomputes its axes, then a redraw is
     * requested; postInvalidate may be called off the UI thread.
     */
    private void refreshChart() {
        LineData data = mChart.getData();
        data.notifyDataChanged();
        mChart.notifyDataSetChanged();
        mChart.postInvalidate();
    }

}
