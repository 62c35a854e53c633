/*
 * Builds a sleep-stage chart inside a LinearLayout from downloaded sleep-state files, and accepts
 * breathing-rate, breathing-pause and low-ventilation points as extra series. The constructor sets
 * up a combined line and scatter chart with empty data, then starts the inherited file download.
 * onDownloadFileFinish reads the stored files, flattens them into parallel time and state lists,
 * and either calls addSleepState or shows a tip image and text. addSleepState maps each state code
 * to a plot level and hands each sample to addData, which splits the trace into separate line sets
 * at gaps and at stage changes. All x values are offsets from mStartTime, the first sample's time,
 * which the x-axis formatter adds back.
 */
package com.melnovio.cherohealth.consumer.views.ecgsleep;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.bean.ProtoFile;
import com.melnovio.cherohealth.consumer.charts.CrCommonLineChartWrapper;
import com.melnovio.cherohealth.consumer.cheroutils.CrLog;
import com.melnovio.cherohealth.consumer.protobuf.ProtoBufUtil;
import com.melnovio.cherohealth.consumer.utils.CrChartUtils;
import com.melnovio.cherohealth.consumer.views.CrCombinedChart;
import com.melnovio.cherohealth.consumer.views.ecgraw.FileDownLoad;
import com.melnovio.cherohealth.proto.EcgSleepStateProto;
import com.valrovio.commonlib.utils.CrTime;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * 睡眠状态图表
 */

public class CrSleepChartWrapper extends FileDownLoad {
    Context mContext;

    /**
     * Holds either the chart or the tip view; it is created only by getChart.
     */
    private LinearLayout mLayout;
    private CrCombinedChart mChart;  //组合图表
    private LineDataSet mSleepDataSet;  //睡眠状态数据
    private LineDataSet mBreatheDataSet;    //呼吸数据
    private ScatterDataSet mBreatheSuspendDataSet;//呼吸暂停
    private ScatterDataSet mLowDataSet; //低通气
    private LineDataSet mDeepSleep;//深睡
    private LineDataSet mLightSleep;//浅睡
    private LineDataSet mSoberSleep;//清醒
    private LineDataSet mUnknown;//未知状态
    /**
     * Values 0, 1 and 2 pick the image and message in showTipView.
     */
    private int mDownloadFlag;//文件下载状态

    private long mStartTime;    //睡眠状态开始时间

    /**
     * The order matters: the chart and its empty LineData and ScatterData must exist before
     * startFileDownload, because the download callback and the add methods write into them.
     */
    public CrSleepChartWrapper(Context context, String reportCode, String userId, String uuid, int downloadFlag) {
        super(reportCode, null, 3, userId, uuid, ProtoFile.TYPE_SLEEP_STATE, downloadFlag);
        mContext = context;
        mDownloadFlag = downloadFlag;
        initChart();
        initLegend();
        initXAxis();
        initYAxis();
        initData();
        startFileDownload();
    }

    /**
     * Creates the container once and returns the same instance on later calls; since mLayout is
     * only created here, this must run before onDownloadFileFinish or addSleepState, which both
     * add views to it.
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
     * Called by FileDownLoad when downloading ends. Every stored sleep-state file for this report
     * and user is parsed, and a file that parses to null is skipped. Each sample's absolute time
     * is the file start time plus the sample offset, so a file starting at 1000 with offsets 0 and
     * 30 gives times 1000 and 1030.
     */
    @Override
    public void onDownloadFileFinish(boolean isAllDownloadFinish) {
        //解析文件，并显示睡眠状态
        List<ProtoFile> list = new ArrayList<>(ProtoFile.selectSleepFileByFileType(reportCode, ProtoFile.TYPE_SLEEP_STATE, userId));
        List<Long> timeList = new ArrayList<>();
        List<Integer> stateList = new ArrayList<>();
        for (ProtoFile protoFile : list) {
            EcgSleepStateProto.SleepStateData data = ProtoBufUtil.revertSleepStateProto(protoFile.getFilePath());
            if (null == data) {
                continue;
            }
            List<EcgSleepStateProto.SleepState> stateSetList = data.getStateSetList();
            for (EcgSleepStateProto.SleepState state : stateSetList) {
                timeList.add(data.getStartTime() + state.getTime());
                stateList.add(state.getState());
            }
        }

        //测试
        long pre = 0L;
        // This only logs when a time is earlier than the one before it; the lists are not sorted,
        // so out-of-order samples reach addData as they are.
        for (Long l : timeList) {
            if (pre > l) CrLog.e("出现时间倒序");
            pre = l;
        }

        // Clears any earlier chart or tip view before new content is added, so repeated callbacks
        // do not stack views.
        mLayout.removeAllViews();

        // Any stored file, even one that parsed to nothing, draws the chart. With no files the
        // chart is drawn only once all downloads are done; otherwise the tip explains why data is
        // missing.
        if (list.size() > 0) {
            addSleepState(timeList, stateList);
            return;
        }

        if (isAllDownloadFinish) {
            addSleepState(timeList, stateList);
            return;
        }

        showTipView();

    }


    /**
     * 提示图
     */

    private void showTipView() {

        // Adds a 60dp square image with a text line below it. The switch on the download flag
        // picks image and message for 0, 1 and 2, and any other flag leaves both views empty.
        ImageView imageView = new ImageView(mContext);
        TextView textView = new TextView(mContext);
        int imageWidth = (int) mContext.getResources().getDimension(R.dimen.dp_60);
        int imageHeight = (int) mContext.getResources().getDimension(R.dimen.dp_60);
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(imageWidth, imageHeight);
        mLayout.addView(imageView, imageParams);
        LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tvParams.setMargins(0, 10, 0, 0);
        mLayout.addView(textView, tvParams);
        switch (mDownloadFlag) {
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

    /**
     * Drawing lines first and scatter second keeps the breathing-pause and low-ventilation dots on
     * top of the stage lines. Vertical zoom is off, so the fixed level range stays in view.
     */
    protected void initChart() {
        mChart = new CrCombinedChart(mContext);
        mChart.getDescription().setEnabled(false);
        mChart.setExtraRightOffset(25f);
        mChart.setDrawGridBackground(false);
        mChart.setHighlightFullBarEnabled(false);

        CombinedChart.DrawOrder[] orders = {CombinedChart.DrawOrder.LINE, CombinedChart.DrawOrder.SCATTER};
        mChart.setDrawOrder(orders);

        mChart.setScaleYEnabled(false);
    }


    /**
     * 去掉图例
     */
    public void initLegend() {
        // Hiding the legend form and disabling the legend together leave no legend area beside the
        // chart.
        Legend l = mChart.getLegend();
        l.setForm(Legend.LegendForm.NONE);
        l.setEnabled(false);
    }

    /**
     * 初始化Y轴
     */
    public void initYAxis() {
        // The right axis is styled and then disabled, so all stage labels come from the left axis.
        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setAxisLineColor(mContext.getResources().getColor(R.color.color_eeeeee));    //设置坐标轴颜色
        rightAxis.setAxisLineWidth(3f);//坐标轴粗细
        rightAxis.setEnabled(false);

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setDrawGridLines(true);

        // A fixed range of 0 to 4 with a forced count of 5 labels puts one label exactly at each
        // whole level 0, 1, 2, 3 and 4, which the formatter below relies on.
        leftAxis.setAxisMaximum(4f);  //设置Max
        leftAxis.setAxisMinimum(0f);//设置Min

        //设置Y轴显示数据个数
        leftAxis.setLabelCount(5, true);
        leftAxis.setGridColor(mContext.getResources().getColor(R.color.color_eeeeee));//设置纵向线条颜色
        leftAxis.setGridLineWidth(1f);//纵向线条宽度

        leftAxis.setAxisLineColor(mContext.getResources().getColor(R.color.color_eeeeee));
        leftAxis.setAxisLineWidth(3f);

        leftAxis.setTextColor(mContext.getResources().getColor(R.color.radioText));//文字颜色
        //刻度显示格式
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Levels map to text as 1 deep, 2 light and 3 awake. Level 0, where unknown
                // samples are drawn, the top level 4 and any other value stay blank. floatEqual is
                // used because the axis passes computed floats.
                if (CrMathUtils.floatEqual(value, 0f)) {
                    return "";
                } else if (CrMathUtils.floatEqual(value, 1f)) {
                    //深睡
                    return MyApplication.getInstance().getString(R.string.report_sleep_deep);
                } else if (CrMathUtils.floatEqual(value, 2f)) {
                    return MyApplication.getInstance().getString(R.string.report_sleep_light);
                } else if (CrMathUtils.floatEqual(value, 3f)) {
                    return MyApplication.getInstance().getString(R.string.report_sleep_awake);
                }
                return "";
            }
        });
    }

    /**
     * 初始化X轴
     */
    public void initXAxis() {
        XAxis xl = mChart.getXAxis();
        //设置x轴的位置
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        //设置显示
        xl.setDrawLabels(true);
        // Six forced labels are spread evenly over the visible x range, so the times they show are
        // generally not round values.
        xl.setLabelCount(6, true);
        //设置字体大小
        xl.setTextSize(11f);
        //设置颜色
        xl.setTextColor(mContext.getResources().getColor(R.color.radioText));    //设置字体颜色
        //刻度显示格式
        xl.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Turns an x offset back into an absolute time by passing it through x2sFromBegin
                // and adding mStartTime, pairing with the ms2xFromBegin call used when entries are
                // created. Until addSleepState runs, mStartTime is 0.
                return "" + CrTime.getTimeHMS(CrCommonLineChartWrapper.x2sFromBegin(value) + mStartTime);
            }
        });
        //线条宽度
        xl.setGridLineWidth(1f);
        //网格颜色
        xl.setGridColor(mContext.getResources().getColor(R.color.color_eeeeee));
    }


    /**
     * The empty LineData and ScatterData placed here are the containers that addSleepState,
     * addData and the add methods later fetch through getLineData and getScatterData and fill.
     */
    public void initData() {

        CombinedData combinedData = new CombinedData();
        LineData lineData = generateLineData();
        combinedData.setData(lineData);
        ScatterData scatterData = generateScatterData();
        combinedData.setData(scatterData);
        mChart.setData(combinedData);
        mChart.invalidate();
    }

    /**
     * Returns an empty container; data sets are added to it later.
     */
    private LineData generateLineData() {
        LineData d = new LineData();
        return d;
    }


    private ScatterData generateScatterData() {
        ScatterData d = new ScatterData();
        return d;
    }

    /**
     * Builds the 1 dp breathing-rate line with no circles, values or highlight lines; the colour
     * in effect is orange, from the second setColor call.
     */
    private LineDataSet createBreatheRateLineSet(String label) {
        LineDataSet set = new LineDataSet(null, label);
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setColor(mContext.getResources().getColor(R.color.color_report_weekly_chart_2));
        set.setColor(mContext.getResources().getColor(R.color.color_orange));
        set.setDrawCircleHole(false);
        set.setLineWidth(1f);
        set.setDrawValues(false);
        set.setDrawCircles(false);
        set.setDrawFilled(false);
        set.setValueTextSize(9f);
        set.setMode(LineDataSet.Mode.LINEAR);
        set.setFillFormatter(null);
        set.setDrawHighlightIndicators(false);

        return set;
    }

    /**
     * Builds the 4 dp line used for each stage segment; addData narrows some of these to 1 dp for
     * gradient transition lines.
     */
    private LineDataSet createLineSet(String label, int color) {
        LineDataSet set = new LineDataSet(null, label);
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setColor(color);
        set.setDrawCircleHole(false);
        set.setLineWidth(4f);
        set.setDrawValues(false);
        set.setDrawCircles(false);
        set.setDrawFilled(false);
        set.setValueTextSize(9f);
        set.setFillAlpha(40); //填充的alpha
        set.setFillFormatter(null);
        set.setMode(LineDataSet.Mode.LINEAR);
        set.setDrawHighlightIndicators(false);
        return set;
    }

    /**
     * Builds a 1 dp cyan line with the same options as createLineSet apart from width and colour.
     */
    private LineDataSet createSleepStateLineSet(String label) {
        LineDataSet set = new LineDataSet(null, label);
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setColor(mContext.getResources().getColor(R.color.color_cyan));
        set.setDrawCircleHole(false);
        set.setLineWidth(1f);
        set.setDrawValues(false);
        set.setDrawCircles(false);
        set.setDrawFilled(false);
        set.setValueTextSize(9f);
        set.setFillAlpha(40); //填充的alpha
        set.setFillFormatter(null);
        set.setMode(LineDataSet.Mode.LINEAR);
        set.setDrawHighlightIndicators(false);
        return set;
    }

    /**
     * The hole colour equals the fill colour, so each point is drawn as a solid circle.
     */
    private ScatterDataSet createScatterDataSet(int color) {
        ScatterDataSet scatterDataSet = new ScatterDataSet(null, null);
        scatterDataSet.setColor(color);
        scatterDataSet.setScatterShapeSize(7.5f);
        scatterDataSet.setDrawValues(false);
        scatterDataSet.setScatterShape(ScatterChart.ScatterShape.CIRCLE);
        scatterDataSet.setScatterShapeHoleRadius(3f);
        scatterDataSet.setScatterShapeHoleColor(color);
        return scatterDataSet;
    }




    /********************数据添加*******************/

    public void addSleepState(List<Long> timeList, List<Integer> stateList) {
        // The chart is attached even when there are no samples, so an empty chart is shown rather
        // than the tip.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mLayout.addView(mChart, params);
        if (null == timeList || timeList.size() <= 0) {
            return;
        }
        // On the first call the four per-stage sets are created and added; addData never writes
        // into them, because it only appends to the last set in the line data. On later calls
        // every other set except these four and the breathing-rate set is removed, walking from
        // the end so removals do not shift indices still to be visited.
        if (null == mDeepSleep) {

            mDeepSleep = createLineSet(null, mContext.getResources().getColor(R.color.sleep_deep));
            mLightSleep = createLineSet(null, mContext.getResources().getColor(R.color.sleep_light));
            mUnknown = createLineSet(null, mContext.getResources().getColor(R.color.color_orange));
            mSoberSleep = createLineSet(null, mContext.getResources().getColor(R.color.sleep_sober));


            mChart.getLineData().addDataSet(mDeepSleep);
            mChart.getLineData().addDataSet(mLightSleep);
            mChart.getLineData().addDataSet(mUnknown);
            mChart.getLineData().addDataSet(mSoberSleep);
        } else {
            LineData oldData = mChart.getLineData();
            for (int i = oldData.getDataSetCount() - 1; i >= 0; i--) {
                ILineDataSet oldSet = oldData.getDataSetByIndex(i);
                if (oldSet != mDeepSleep && oldSet != mLightSleep && oldSet != mUnknown && oldSet != mSoberSleep && oldSet != mBreatheDataSet) {
                    oldData.removeDataSet(i);
                }
            }
            mChart.clearValues();
        }
        // The first sample's time becomes the x origin for every entry drawn below.
        mStartTime = timeList.get(0);

        LineData lineData = mChart.getLineData();

        // The -1 start values make the first sample look like a gap to addData, since -1 plus
        // 90000 is below any time over 89999, so that sample opens a fresh segment.
        long preTime = -1;
        int preState = -1;

        for (int i = 0; i < timeList.size(); i++) {
            long currentTime = timeList.get(i);
            int currentState = stateList.get(i);
            // State codes map to plot levels: 0 awake to 3, 1 light to 2, 2 deep to 1, and -1
            // unknown to 0. A sample with any other code adds no point, yet it still becomes
            // preTime and preState for the next sample.
            switch (currentState) {
                case 0://清醒
                    addData(0, 3, preState, lineData, mSoberSleep, currentTime, preTime, mContext.getResources().getColor(R.color.sleep_sober));
                    break;

                case 1://浅睡
                    //当前数据
                    addData(1, 2, preState, lineData, mLightSleep, currentTime, preTime, mContext.getResources().getColor(R.color.sleep_light));
                    break;

                case 2://深睡
                    addData(2, 1, preState, lineData, mDeepSleep, currentTime, preTime, mContext.getResources().getColor(R.color.sleep_deep));
                    break;


                case -1://未知
                    //当前数据
                    addData(-1, 0, preState, lineData, mUnknown, currentTime, preTime, mContext.getResources().getColor(R.color.color_orange));
                    break;
            }
            preTime = currentTime;
            preState = currentState;
        }

        refreshChart();

    }

    /**
     * 添加数据
     * @param state         当前状态
     * @param stateValue    当前状态值
     * @param preState      上一个状态
     * @param lineData      总的数据
     * @param curStateSet    当前状态的数据集
     * @param currentTime   当前状态数据时间
     * @param preTime   上个状态时间
     * @param curColor     当前状态颜色值
     */
    private void addData(int state, int stateValue, int preState, LineData lineData, LineDataSet curStateSet, long currentTime, long preTime, int curColor) {
        // A sample more than 90 seconds after the previous one starts a new line set in the
        // current stage colour, so no line bridges the gap. With preTime 1000000 and currentTime
        // 1095000, the limit 1090000 is passed and a new set begins.
        if (preTime + (90 * 1000) < currentTime) {
            lineData.addDataSet(createLineSet(null, curColor));
            lineData.addEntry(new Entry(CrCommonLineChartWrapper.ms2xFromBegin(mStartTime, currentTime), stateValue), lineData.getDataSetCount() - 1);
            return;
        }

        //当前状态数据和上一个状态不一致，说明状态有改变
        if (preState != state) {
            // On a stage change this entry sits at the current x but at the previous stage's
            // level. It is appended to the current last set, so the old segment runs flat up to
            // the moment of change. With preState 1 and state 2 it gets y 2 while the new level is
            // 1. If preState is none of the four codes, the entry keeps the new level, and the
            // colour and level slots stay zero.
            Entry entry = new Entry(CrCommonLineChartWrapper.ms2xFromBegin(mStartTime, currentTime), stateValue);
            int[] colorValues = new int[2];//颜色值
            int[] yValues = new int[2]; //y值
            switch (preState) {
                case 0://清醒
                    entry.setY(3);
                    colorValues[0] = mContext.getResources().getColor(R.color.sleep_sober);
                    yValues[0] = 3;
                    break;

                case 1://浅睡
                    entry.setY(2);
                    colorValues[0] = mContext.getResources().getColor(R.color.sleep_light);
                    yValues[0] = 2;
                    break;

                case 2://深睡
                    entry.setY(1);
                    colorValues[0] = mContext.getResources().getColor(R.color.sleep_deep);
                    yValues[0] = 1;
                    break;

                case -1://未知
                    entry.setY(0);
                    colorValues[0] = mContext.getResources().getColor(R.color.color_orange);
                    yValues[0] = 0;
                    break;
            }

            lineData.addEntry(entry, lineData.getDataSetCount() - 1);
            //下一个和当前状态一致
            switch (state) {
                case 0:
                    colorValues[1] = mContext.getResources().getColor(R.color.sleep_sober);
                    break;

                case 1:
                    colorValues[1] = mContext.getResources().getColor(R.color.sleep_light);
                    break;

                case 2:
                    colorValues[1] = mContext.getResources().getColor(R.color.sleep_deep);
                    break;

                case -1:
                    colorValues[1] = mContext.getResources().getColor(R.color.color_orange);
                    break;
            }
            yValues[1] = stateValue;
            // Sorts the two levels ascending, so yValues[0] is the lower level and yValues[1] the
            // higher.
            for (int i = 0; i < 2; i++) {
                for (int j = i + 1; j < 2; j++) {
                    if (yValues[i] > yValues[j]) {
                        int temp = yValues[i];
                        yValues[i] = yValues[j];
                        yValues[j] = temp;
                    }
                }
            }
            // The transition is its own 1 dp set holding two points at the same x, from the old
            // level to the new one, drawn with a colour gradient. After the swap below,
            // colorValues[0] always holds the higher level's colour. From light (2) to deep (1),
            // the levels sort to 1 and 2 and the colours stay light, deep.
            LineDataSet dataSet = createLineSet(null, curColor);
            dataSet.setChartValue(yValues);

            dataSet.setLineWidth(1f);
            dataSet.setShader(true);

            // The plot levels are compared, not the state numbers (unknown -1 sits lowest at 0),
            // and the colours are swapped when the previous level is the lower one.
            if (entry.getY() < stateValue) {
                int temp = colorValues[0];
                colorValues[0] = colorValues[1];
                colorValues[1] = temp;
            }
            dataSet.setChartValue(yValues);
            dataSet.setShaderColorList(colorValues);

            dataSet.addEntry(entry);

            Entry currentEntry = new Entry(CrCommonLineChartWrapper.ms2xFromBegin(mStartTime, currentTime), stateValue);

            dataSet.addEntry(currentEntry);

            lineData.addDataSet(dataSet);
            // A new stage-coloured set starts at the change point. Because the code then falls
            // through to the final addEntry, which targets the last set, this set receives the
            // same point twice, and later same-stage samples extend it.
            LineDataSet setTemp = createLineSet(null, curColor);
            lineData.addDataSet(setTemp);
            //解决过度的正常点显示不明显问题
            setTemp.addEntry(currentEntry);
        }
        //这是正常的数据
        lineData.addEntry(new Entry(CrCommonLineChartWrapper.ms2xFromBegin(mStartTime, currentTime), stateValue), lineData.getDataSetCount() - 1);
    }

    /**
     * Builds an orange segment from the previous to the current sample in ms2Sec units, leaving
     * out the first point when preTime holds the -1 start value.
     */
    private void addEntry(LineDataSet dataSet, long preTime, int preValue, long currentTime, int currentValue) {
        LineDataSet segmentSet = createLineSet(null, mContext.getResources().getColor(R.color.color_orange));
        if (preTime != -1) {
            segmentSet.addEntry(new Entry(CrChartUtils.ms2Sec(preTime, 0), preValue));
        }
        //数据添加尾
        segmentSet.addEntry(new Entry(CrChartUtils.ms2Sec(currentTime, 0), currentValue));
    }



    /**
     * The breathing-rate set is created and added on first use, and the removal loop in
     * addSleepState skips it, so its points survive a redraw. Its x values use mStartTime, which
     * stays 0 until addSleepState has run.
     */
    public void addBreatheRate(long time, float breatheRate) {
        if (null == mBreatheDataSet) {
            mBreatheDataSet = createBreatheRateLineSet(null);
            mChart.getLineData().addDataSet(mBreatheDataSet);
        }

        // The X value here is an offset from mStartTime, like the sleep state entries.
        Entry entry = new Entry(CrCommonLineChartWrapper.ms2xFromBegin(mStartTime, time), breatheRate);

        mBreatheDataSet.addEntry(entry);
        refreshChart();
    }

    /**
     * Red dots for breathing pauses go into a scatter set created on first use. The y value is the
     * caller's value unchanged.
     */
    public void addBreatheSuspend(long time, float value) {
        if (null == mBreatheSuspendDataSet) {
            mBreatheSuspendDataSet = createScatterDataSet(mContext.getResources().getColor(R.color.color_red));
            mChart.getScatterData().addDataSet(mBreatheSuspendDataSet);
        }

        Entry entry = new Entry(CrCommonLineChartWrapper.ms2xFromBegin(mStartTime, time), value);

        mBreatheSuspendDataSet.addEntry(entry);
        refreshChart();
    }

    /**
     * Works like addBreatheSuspend, but uses orange dots in a separate scatter set for low
     * ventilation.
     */
    public void addLow(long time, float value) {
        if (null == mLowDataSet) {
            mLowDataSet = createScatterDataSet(mContext.getResources().getColor(R.color.color_orange));
            mChart.getScatterData().addDataSet(mLowDataSet);
        }

        Entry entry = new Entry(CrCommonLineChartWrapper.ms2xFromBegin(mStartTime, time), value);

        mLowDataSet.addEntry(entry);
        refreshChart();
    }

    private void refreshChart() {
        // CombinedData recomputes the bounds of its sub-data first, and then the chart recomputes
        // axes and offsets from them. postInvalidate schedules the redraw and can be called off
        // the UI thread.
        mChart.getCombinedData().notifyDataChanged();
        mChart.notifyDataSetChanged();
        mChart.postInvalidate();
    }


    protected float getRandom(float range, float startsfrom) {
        // Returns a value from startsfrom up to, but not including, startsfrom plus range, since
        // Math.random is always below 1.
        return (float) (Math.random() * range) + startsfrom;
    }

}
