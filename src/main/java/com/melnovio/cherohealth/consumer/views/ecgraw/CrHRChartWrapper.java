/*
 * Builds a line chart of heart-rate readings for one report and user, fed from locally stored
 * protobuf files of the heart-rate type under the heart-rate root path. The constructor configures
 * the chart with an empty LineData, then starts the download inherited from FileDownLoad.
 * onDownloadFileFinish collects every stored rate into parallel time and value lists, marks the
 * chart as loaded, and either plots them through addData or shows a tip chosen by the download
 * flag. The lazily created container from getChart must exist before results arrive. addData
 * stores x values as millisecond offsets from the first reading, kept in startTime for the axis
 * labels, and starts new data sets at -1 readings and at gaps over 3 s.
 */
package com.melnovio.cherohealth.consumer.views.ecgraw;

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
import com.melnovio.cherohealth.proto.HeartDataProto;
import com.valrovio.commonlib.utils.Settings;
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

public class CrHRChartWrapper extends FileDownLoad {

    Context mContext;
    private LineChart mChart;
    private LinearLayout mLayout;
    /**
     * First plotted reading's absolute time; the x-axis formatter adds it to each offset, so
     * labels are only meaningful after addData has set it.
     */
    long startTime = 0;
    private int mDownloadFlag;
    private LineDataSet mRawValue;
    /**
     * Becomes true once onDownloadFileFinish has run, whichever view it then shows; it is never
     * reset to false.
     */
    private boolean HRChartLoadFlag = false;

    public CrHRChartWrapper(Context context, String reportCode, int sourceFrom, String userId, String fileSuf, int downloadFlag) {
        super(reportCode, null, sourceFrom, userId, fileSuf, ProtoFile.TYPE_HEART_RATE, downloadFlag);
        // Sets the root path in the base class before the download starts at the end of this
        // constructor.
        setFileRootPath(Settings.REPORT_HEARRATE);
        this.mContext = context;
        this.mDownloadFlag = downloadFlag;
        initChart();
        initLegend();
        initXAxis();
        initYAxis();
        initData();
        startFileDownload();
    }

    /**
     * Made on the first call and reused; onDownloadFileFinish and addData add views to it with no
     * null check, so this must be called first.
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
     * Each rate's absolute time is its file's start time plus its own offset; files that fail to
     * parse are skipped. Any stored file, even one that failed to parse, leads to the chart; with
     * no files, a finished download gives an empty chart and an unfinished one gives the tip.
     */
    @Override
    public void onDownloadFileFinish(boolean downloadfinish) {
        List<ProtoFile> files = new ArrayList<>(ProtoFile.selectFileByFileType(reportCode, ProtoFile.TYPE_HEART_RATE, userId));
        List<Long> times = new ArrayList<>();
        List<Integer> values = new ArrayList<>();
        Iterator<ProtoFile> iterator = files.iterator();
        while (iterator.hasNext()) {
            ProtoFile file = iterator.next();
            HeartDataProto.EcgHeartRateData heartRate = ProtoBufUtil.revertReportHeartRateProto(file.getFilePath());
            if (heartRate == null) {
                continue;
            }
            Iterator<HeartDataProto.HeartRate> iter = heartRate.getHeartRateSetList().iterator();
            while (iter.hasNext()) {
                HeartDataProto.HeartRate thisheart = iter.next();
                times.add(heartRate.getStartTime() + thisheart.getTime());
                values.add(thisheart.getRate());
            }
        }
        // Removes the previous chart or tip so this result replaces it and mChart has no parent
        // when addData adds it again.
        mLayout.removeAllViews();
        HRChartLoadFlag = true;
        if (files.size() > 0) {
            addData(times, values);
        } else {
            if (downloadfinish) {
                addData(times, values);
            } else {
                showTipView();
            }
        }
    }


    public boolean isHRChartLoadFlag() {
        return HRChartLoadFlag;
    }


    /**
     * Shows a 60 dp icon with text 10 px below it; a flag other than 0, 1 or 2 matches no case,
     * leaving both views empty.
     */
    private void showTipView() {
        ImageView imageView = new ImageView(mContext);
        TextView textView = new TextView(mContext);
        int iconWidth = (int) mContext.getResources().getDimension(R.dimen.dp_60);
        int iconHeight = (int) mContext.getResources().getDimension(R.dimen.dp_60);
        LinearLayout.LayoutParams layoutParamImage = new LinearLayout.LayoutParams(iconWidth, iconHeight);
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
     * Vertical scaling and double-tap zoom are off, so the user can only zoom along time; 25 and
     * 30 of extra offset are added on the right and bottom.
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
     * Left axis only, fixed to 0..150; 4 forced labels fall at 0, 50, 100 and 150, and -1 markers
     * lie below the minimum.
     */
    public void initYAxis() {
        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);
        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        leftAxis.setAxisMaximum(150);
        leftAxis.setAxisMinimum(0);
        leftAxis.setLabelCount(4, true);
        leftAxis.setGridColor(mContext.getResources().getColor(R.color.color_eeeeee));
        leftAxis.setAxisLineColor(mContext.getResources().getColor(R.color.color_blue));
        leftAxis.setTextColor(mContext.getResources().getColor(R.color.color666666));
        leftAxis.setTextSize(12);
    }

    /**
     * Six labels are forced at even spacing across the visible range.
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
                // The label value is an offset in ms, so adding startTime restores the reading
                // time: offset 3000 prints startTime plus 3 s as HH:mm:ss.
                long time = (long) value + startTime;
                return TimeUtil.getTimeFormat(new Date(time), "HH:mm:ss");
            }
        });
    }


    /**
     * An empty LineData is set now so addData can later fetch it and add sets.
     */
    public void initData() {
        LineData data = generateLineData();
        mChart.setData(data);
        mChart.invalidate();
    }


    private LineData generateLineData() {
        LineData lineData = new LineData();
        return lineData;
    }

    /**
     * Returns an empty, default-colored linear set without circles, values or fill; addData
     * recolors it for gap sets.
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
     * Adds the chart to the container before plotting, so even empty or null input shows the
     * chart; rates pair with times by index, so breathValues needs at least as many items as
     * breathTimes.
     */
    public void addData(List<Long> breathTimes, List<Integer> breathValues) {
        LinearLayout.LayoutParams layoutParamsMain = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mLayout.addView(mChart, layoutParamsMain);
        if (breathTimes == null || breathValues == null || breathTimes.isEmpty() || breathValues.isEmpty()) {
            return;
        }
        Entry preEntry = null;
        // Only the first call with data creates a set here; a later call appends to the set left
        // current by the previous call.
        if (mRawValue == null) {
            mRawValue = createBreathValueLineSet(null);
            mChart.getLineData().addDataSet(mRawValue);
        }
        // Every x is stored relative to this first time, e.g. a rate read 10 s later sits at
        // 10000.
        startTime = breathTimes.get(0);
        // A value of -1 marks missing data; it is drawn in separate, transparent data sets
        for (int i = 0; i < breathTimes.size(); i++) {
            Entry entry = new Entry(breathTimes.get(i) - startTime, breathValues.get(i));
            // A run of -1 readings shares one gap-colored set; the first real reading after the
            // run starts a new default-colored set, so the visible line does not pass through the
            // run.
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

                    // Gaps longer than 3 s are bridged by an invisible segment
                    if (preEntry != null && entry.getX() - preEntry.getX() > 1000 * 3) {
                        // E.g. rates at x 0 and 5000 are 5 s apart, above 3000: a gap-colored set
                        // gets (0, -1) and (5000, -1), then a new default set starts with the rate
                        // at 5000, breaking the visible line.
                        mRawValue = createBreathValueLineSet("");
                        mRawValue.setColor(mContext.getResources().getColor(R.color.color_00eeeeee));

                        Entry entry1 = new Entry(preEntry.getX(), -1);
                        Entry entry2 = new Entry(entry.getX(), -1);

                        mRawValue.addEntry(entry1);
                        mRawValue.addEntry(entry2);

                        LineData data = mChart.getData();
                        data.addDataSet(mRawValue);

                        // The new set gets the reading that follows the gap, so drawing resumes in
                        // the default color.
                        mRawValue = createBreathValueLineSet("");
                        LineData data1 = mChart.getData();
                        data1.addDataSet(mRawValue);
                    }
                    mRawValue.addEntry(entry);
                }
            }
            // The next reading's -1 and gap tests compare against this entry.
            preEntry = entry;
        }
        refreshChart();
    }

    /**
     * The data must recompute its min and max before the chart recomputes its axes; postInvalidate
     * then schedules a redraw and works off the UI thread too.
     */
    private void refreshChart() {
        LineData data = mChart.getData();
        data.notifyDataChanged();
        mChart.notifyDataSetChanged();
        mChart.postInvalidate();
    }
}
