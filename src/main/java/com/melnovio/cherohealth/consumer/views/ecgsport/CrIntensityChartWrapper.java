/*
 * Builds a motion-intensity line chart from downloaded protobuf files, or shows a status tip when
 * there is nothing to plot. The constructor sets up the chart, legend, axes and an empty data
 * object, then starts the download inherited from the base class. When the download ends,
 * onDownloadFileFinish reads every stored file of this type for the report and user, flattens them
 * into parallel time and value lists, and hands them to addData. The caller must call getChart
 * first, because the finish callback and addData use the container layout without creating it.
 * addData sets startTime, which the x-axis formatter later adds back onto each offset.
 */
package com.melnovio.cherohealth.consumer.views.ecgsport;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.bean.ProtoFile;
import com.melnovio.cherohealth.consumer.protobuf.ProtoBufUtil;
import com.melnovio.cherohealth.consumer.utils.TimeUtil;
import com.melnovio.cherohealth.consumer.views.ecgraw.FileDownLoad;
import com.melnovio.cherohealth.proto.EcgAccIntensityDataProto;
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
import java.util.List;
import java.util.Random;

/**
 * 体动幅度波形
 */
public class CrIntensityChartWrapper extends FileDownLoad {
    Context mContext;
    private LineChart mChart;
    /**
     * The data set currently receiving points; addData swaps in a new set whenever a gap splits
     * the curve.
     */
    private LineDataSet mRawValue;
    /**
     * Chooses which tip showTipView displays; only 0, 1 and 2 have a case.
     */
    private int mDownloadFlag;
    /**
     * Created lazily by getChart and used without a null check by onDownloadFileFinish,
     * showTipView and addData.
     */
    private LinearLayout mLayout;
    /**
     * Timestamp of the first plotted point; entries store x as an offset from it, and it stays 0
     * until addData runs.
     */
    private long startTime;

    /**
     * mChart must exist before the legend, axis and data setup touch it, and the download starts
     * last so its callback finds the chart fully configured.
     */
    public CrIntensityChartWrapper(Context context, String reportCode, String userId, String fileTime,int downloadFlag) {
        super(reportCode, null,3, userId, fileTime,ProtoFile.TYPE_SLEEP_ACCLNTENSITY,downloadFlag);
        mContext = context;
        mDownloadFlag = downloadFlag;
        initChart();
        initLegend();
        initXAxis();
        initYAxis();
        initData();
        startFileDownload();
    }


    public View getChart() {
        if (mLayout == null) {
            mLayout = new LinearLayout(mContext);
            mLayout.setGravity(Gravity.CENTER);
            mLayout.setOrientation(LinearLayout.VERTICAL);
        }
        return mLayout;
    }

    @Override
    public void onDownloadFileFinish(boolean isSuccess) {
        List<ProtoFile> fileList = new ArrayList<>(ProtoFile.selectFileByFileType(reportCode,ProtoFile.TYPE_SLEEP_ACCLNTENSITY,userId));
        List<Long> times = new ArrayList<>();
        List<Integer> values = new ArrayList<>();
        for(ProtoFile file : fileList) {
            EcgAccIntensityDataProto.EcgAccIntensityData data = ProtoBufUtil.revertAccIntensityProto(file.getFilePath());
            // A file that cannot be parsed is skipped, and the remaining files still contribute
            // points.
            if (data == null){
                continue;
            }

            for (EcgAccIntensityDataProto.AccIntensity proto : data.getIntensitySetList()) {
                // Each point's absolute time is the file's start time plus the point's own offset.
                times.add(data.getStartTime() + proto.getTime());
                values.add(proto.getValue());
            }
        }

        // Clears any chart or tip added by an earlier call before adding the new content.
        mLayout.removeAllViews();
        // Any stored file means the chart is shown. With no files, a successful download still
        // shows an empty chart, because addData adds the chart before its empty-list return. Only
        // a failed download with no files shows the tip.
        if (fileList.size() > 0) {
            addData(times,values);
        }else if (isSuccess) {
                addData(times,values);
        }else {
            showTipView();
        }
    }


    /**
     * Adds an image above a text line; if the flag has no matching case, both views are added but
     * left empty.
     */
    private void showTipView(){
        ImageView imageView = new ImageView(mContext);
        TextView textView = new TextView(mContext);
        int width = (int) mContext.getResources().getDimension(R.dimen.dp_60);
        int height = (int) mContext.getResources().getDimension(R.dimen.dp_60);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width,height);
        mLayout.addView(imageView,params);
        LinearLayout.LayoutParams textLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        // setMargins takes pixels, so this top gap is 10 px whatever the screen density.
        textLp.setMargins(0,10,0,0);
        mLayout.addView(textView,textLp);
        // 按下载状态显示网络异常、数据过期或云端过期提示
        switch (mDownloadFlag){
            case 0:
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

    protected void initChart() {
        mChart = new LineChart(mContext);

        mChart.getDescription().setEnabled(false);
        // The extra right offset gives the last time label room so it is not clipped at the chart
        // edge.
        mChart.setExtraRightOffset(25f);
        mChart.setDrawGridBackground(false);
        mChart.setDoubleTapToZoomEnabled(false);
        mChart.setScaleYEnabled(false);

    }

    public void initLegend() {
        Legend l = mChart.getLegend();
        l.setForm(Legend.LegendForm.NONE);
        l.setEnabled(false);
    }

    /**
     * Fixes the axis to -5000..5000 with exactly two forced labels, so labels fall only on the two
     * bounds. The formatter turns those into the strong and weak strings and leaves any other
     * value blank.
     */
    public void initYAxis() {
        mChart.getAxisRight().setEnabled(false);
        YAxis y = mChart.getAxisLeft();

        y.setAxisMinimum(-5000f);
        y.setAxisMaximum(5000f);
        y.setLabelCount(2,true);
        y.setEnabled(true);
        y.removeAllLimitLines();
        y.setDrawZeroLine(false);
        y.setGridColor(mContext.getResources().getColor(R.color.color_eeeeee));
        y.setDrawAxisLine(false);
        y.setDrawLimitLinesBehindData(false);
        y.setTextColor(mContext.getResources().getColor(R.color.color666666));
        y.setTextSize(12f);
        y.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if (value == 5000f){
                    return mContext.getString(R.string.report_sleep_strong);
                }else if (value == -5000f) {
                    return mContext.getString(R.string.report_sleep_weak);
                }
                return "";
            }
        });
    }

    /**
     * Forces six evenly spaced labels. Each x value is a millisecond offset, so with startTime S a
     * value of 60000 is shown as S plus one minute in HH:mm:ss.
     */
    public void initXAxis() {
        XAxis x = mChart.getXAxis();
        x.setPosition(XAxis.XAxisPosition.BOTTOM);
        x.setDrawLabels(true);
        x.setLabelCount(6,true);
        x.setTextSize(11f);
        x.setTextColor(mContext.getResources().getColor(R.color.status_color));
        x.setGridColor(mContext.getResources().getColor(R.color.white));

        x.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                long time = (long) value + startTime;
                String format = TimeUtil.getTimeFormat(new Date(time), "HH:mm:ss");
                return format;
            }
        });
    }

    private void initData() {
        LineData data = generateLineData();
        // set data
        mChart.setData(data);

        mChart.invalidate();
    }


    /**
     * Starts with no data sets; addData adds them once points arrive.
     */
    private LineData generateLineData() {
        LineData d = new LineData();

        return d;
    }

    private LineDataSet createBreathValueLineSet(String name) {
        // The data set starts with no entries, and addData appends them one at a time.
        LineDataSet respSet = new LineDataSet(null,name);
        respSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        respSet.setColor(mContext.getResources().getColor(R.color.sleep_sober));
        respSet.setDrawCircleHole(false);
        respSet.setLineWidth(1f);
        // 设置是否绘制节点和节点值
        respSet.setDrawValues(false);
        respSet.setDrawCircles(false);
        respSet.setDrawFilled(false);
        respSet.setValueTextSize(9f);
        respSet.setMode(LineDataSet.Mode.LINEAR);
        respSet.setFillFormatter(null);
        respSet.setDrawHighlightIndicators(false);
        return respSet;
    }

    /**
     * Adds the chart to the layout before the empty check, so empty input still shows a blank
     * chart. time and value are read by the same index, so they must be the same length.
     */
    public void addData(List<Long> time,List<Integer> value) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1,-1);
        mLayout.addView(mChart,params);
        if (time == null || value == null || time.isEmpty() || value.isEmpty()){
            return ;
        }
        LineData data = mChart.getLineData();
        // Only the first call creates a set here; later segments are created inside the loop.
        if (mRawValue == null) {
            mRawValue = createBreathValueLineSet(null);
            data.addDataSet(mRawValue);
        }

        Entry prev = null;
        // Example: times 1000000, 1030000 and 1200000 become x values 0, 30000 and 200000.
        startTime = time.get(0);

        for (int i=0;i<time.size();i++) {
            Entry entry = new Entry(time.get(i) - startTime, value.get(i));
            // Values above the axis maximum are replaced by a random value from 4500 to 4999,
            // since nextInt(500) returns 0..499, so they stay inside the fixed range.
            if (entry.getY() > 5000){
                entry.setY(new Random().nextInt(500) + 4500);
            }
            // 相邻点间隔超过90秒时另起一段曲线
            if (prev != null && (entry.getX() - prev.getX() > 90000f)){
                mRawValue = createBreathValueLineSet("");
                data = mChart.getData();
                data.addDataSet(mRawValue);
            }

            mRawValue.addEntry(entry);
            prev = entry;

        }
        refreshChart();
    }

    /**
     * Both the data and the chart must be told of the change so axis bounds are recomputed, and
     * postInvalidate schedules a redraw even when called off the UI thread.
     */
    private void refreshChart() {
        LineData data = mChart.getData();
        data.notifyDataChanged();

        mChart.notifyDataSetChanged();

        mChart.postInvalidate();
    }
}
