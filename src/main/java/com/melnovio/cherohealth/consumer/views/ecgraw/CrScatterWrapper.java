/*
 * Builds a scatter chart of RR intervals for one report, each interval plotted against the one
 * after it, or shows a tip image and text when there is nothing to chart. The constructor hands
 * the report code, user and RR file type to the FileDownLoad base and starts its fetch at once.
 * The base later calls onDownloadFileFinish, which rereads every locally stored RR file, decodes
 * the intervals and fills the layout returned by getScatterView. That layout is created lazily, so
 * getScatterView has to be called before the finish callback arrives.
 */
package com.melnovio.cherohealth.consumer.views.ecgraw;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.bean.ProtoFile;
import com.melnovio.cherohealth.consumer.charts.ScatterPointChart;
import com.melnovio.cherohealth.consumer.protobuf.ProtoBufUtil;
import com.melnovio.cherohealth.proto.RrIntervalDataProto;
import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class CrScatterWrapper extends FileDownLoad{
    private Context mContext;
    /**
     * Set to true once onDownloadFileFinish has rebuilt the layout, whether it drew the chart or
     * the tip; nothing resets it.
     */
    private boolean ScatterLoadFlag = false;
    /**
     * The same value is passed to the base as its download flag, and showTipView picks its icon
     * and text by it; a value outside 0 to 2 leaves both empty.
     */
    private int mDownloadFlag;//0 网络异常，1 数据过期，2 云端存储超限
    private LinearLayout mScatterLayout;
    private ScatterPointChart mScatterChart;
    /**
     * The int userid goes into the base's type parameter, and the date is null, so no date is sent
     * with the file-list request. startFileDownload runs last, after the chart and fields that the
     * finish callback relies on are set.
     */
    public CrScatterWrapper(Context context,String header,int userid, String userId, String reportCode,int downflag) {
        super(header, null, userid, userId, reportCode, ProtoFile.TYPE_RR_INTERVAL,downflag);
        mScatterChart = new ScatterPointChart(context);
        mScatterChart.setNoDataText("");
        mScatterChart.setDescription(null);
        mContext = context;
        mDownloadFlag = downflag;
        startFileDownload();
    }
    /**
     * Returns the same LinearLayout on every call, creating it centered and vertical on the first
     * call; onDownloadFileFinish clears and refills it.
     */
    public View getScatterView()
    {
        if (mScatterLayout == null) {
            mScatterLayout = new LinearLayout(mContext);
            mScatterLayout.setGravity(Gravity.CENTER);
            mScatterLayout.setOrientation(LinearLayout.VERTICAL);
        }
        return mScatterLayout;
    }
    @Override
    public void onDownloadFileFinish(boolean downFlag) {
        List<ProtoFile> listLocalRR = ProtoFile.selectFileByFileType(reportCode, ProtoFile.TYPE_RR_INTERVAL, userId);
        List<Integer> rrIntervals = new ArrayList<>();
        List<Integer> rrIntervalsLast = new ArrayList<>();
        for (ProtoFile rr : listLocalRR) {
            // A file that fails to decode yields null and adds no intervals.
            RrIntervalDataProto.RrIntervalData RRIntervalData = ProtoBufUtil.revertRRIntervalProto(rr.getFilePath());
            if (RRIntervalData != null) {
                for (int i = 0; i < RRIntervalData.getRrintervalSetCount(); i++) {
                    // The very first interval goes only into rrIntervals, so rrIntervalsLast is
                    // the same sequence shifted by one. For intervals 300, 320, 310 the lists are
                    // [300,320,310] and [320,310], which setScatterChart pairs as (300,320) and
                    // (320,310). Intervals from separate files are chained into one sequence.
                    if (rrIntervals.size() == 0){
                        rrIntervals.add(RRIntervalData.getRrintervalSet(i));
                    } else {
                        rrIntervals.add(RRIntervalData.getRrintervalSet(i));
                        rrIntervalsLast.add(RRIntervalData.getRrintervalSet(i));
                    }
                }
            }
        }
        // The layout exists only after getScatterView has run, so that call must come before this
        // callback.
        mScatterLayout.removeAllViews();
        ScatterLoadFlag = true;
        if (listLocalRR.size()>0){
            setScatterChart(rrIntervals,rrIntervalsLast);
        }else {
            if (downFlag){
                // With no local files both lists are empty, so setScatterChart only adds the blank
                // chart and returns before setting any data.
                setScatterChart(rrIntervals,rrIntervalsLast);
            }else {
                showTipView();
            }
        }
    }
    public boolean getScatterLoadFlag()
    {
        return ScatterLoadFlag;
    }

    /**
     * Adds an image sized by R.dimen.dp_60 in both width and height above a wrapped text line.
     * Both views are added before the switch, so an unknown flag leaves an empty image and text in
     * the layout.
     */
    private void showTipView()
    {
        ImageView imageView = new ImageView(mContext);
        TextView textView = new TextView(mContext);
        int imgSize = (int)(mContext.getResources().getDimension(R.dimen.dp_60));
        int txtSize = (int)(mContext.getResources().getDimension(R.dimen.dp_60));

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imgSize,txtSize);
        mScatterLayout.addView(imageView,params);

        LinearLayout.LayoutParams paramsText = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        paramsText.setMargins(0,10,0,0);
        mScatterLayout.addView(textView,paramsText);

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
            default:
                break;
        }
    }
    /**
     * lastRR holds interval n and rrIntervalsLast interval n+1 at the same index. The loop runs
     * over the shorter second list, so the last element of lastRR is never used as an x value.
     */
    private void setScatterChart(List<Integer> lastRR,List<Integer> rrIntervalsLast){
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // The chart is added before the empty-list check, so even with no data the blank chart
        // fills the layout.
        mScatterLayout.addView(mScatterChart,params);
        mScatterChart.setNoDataText("");
        mScatterChart.setDescription(null);
        float lineWidth = 1.0f;
        // MPAndroidChart takes line widths in dp and converts them to pixels, so passing one pixel
        // converted to dp gives lines one pixel wide at any screen density.
        lineWidth = Utils.convertPixelsToDp(lineWidth);

        if (lastRR == null || lastRR.size() <= 0 || rrIntervalsLast == null || rrIntervalsLast.size() <= 0){
            return;
        }
        ArrayList<Entry> values = new ArrayList<>();
        float val2 =0.0f ;
        float val1 =0.0f ;
        for (int i=0; i<rrIntervalsLast.size(); i++) {
            // Each raw value is divided by 400 and multiplied by 1000 in float arithmetic: a raw
            // 320 becomes 320/400*1000 = 800.
            val1 = ((float)lastRR.get(i))/400*1000 ;
            val2 = ((float)rrIntervalsLast.get(i))/400*1000;
            // Pairs with either value above 2000 would lie beyond both axis maxima and are
            // dropped; any raw value above 800 is enough, since 801 maps to 2002.5.
            if(val1>2000 || val2>2000){
                continue;
            }
            values.add(new Entry(val1, val2));
        }
        // If every pair was dropped, one point at (1,1) is plotted so the data set is never empty.
        if (values.size() <= 0){
            for (int i=0; i<1; i++) {
                values.add(new Entry(1.0f, 1.0f));
            }
        }
        mScatterChart.setDrawGridBackground(false);
        mScatterChart.setGridBackgroundColor(Color.TRANSPARENT);
        mScatterChart.setDrawBorders(false);
        mScatterChart.setNoDataText("");
        // disable touch gestures
        mScatterChart.setTouchEnabled(false);
        // disable scaling and dragging
        mScatterChart.setDragEnabled(false);
        mScatterChart.setScaleEnabled(false);
        mScatterChart.setScaleXEnabled(false);
        mScatterChart.setScaleYEnabled(false);
        mScatterChart.setPinchZoom(false);
        mScatterChart.setDoubleTapToZoomEnabled(false);
        mScatterChart.setHighlightPerDragEnabled(false);
        mScatterChart.setHighlightPerTapEnabled(false);
        mScatterChart.setDragDecelerationEnabled(false);

        XAxis xAxis = mScatterChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelCount(10);
        xAxis.setAxisMaximum(2000);
        xAxis.setAxisMinimum(0);
        xAxis.setDrawGridLines(true);
        xAxis.setGridColor(Color.parseColor("#999999"));
        xAxis.setGridLineWidth(lineWidth);
        xAxis.setTextColor(Color.parseColor("#999999"));
        xAxis.setTextSize(8);
        xAxis.setAxisLineColor(Color.parseColor("#999999"));
        xAxis.setAxisLineWidth(lineWidth);
        xAxis.setAvoidFirstLastClipping(true);
        // A label is printed only where value/200 is an even whole number, so only at multiples of
        // 400. For example, 800 gives 4 and is printed, while 1000 gives 5 and 300 gives 1.5, and
        // both come out blank.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if((value/200)%2 != 0){
                    return "";
                }
                return String.valueOf((int) value);
            }
        });

        YAxis leftAxis = mScatterChart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setLabelCount(10);
        leftAxis.setAxisMaximum(2000);
        leftAxis.setAxisMinimum(0);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(Color.parseColor("#999999"));
        leftAxis.setGridLineWidth(lineWidth);
        leftAxis.setTextColor(Color.parseColor("#999999"));
        leftAxis.setTextSize(8);
        leftAxis.setAxisLineColor(Color.parseColor("#999999"));
        leftAxis.setAxisLineWidth(lineWidth);
        // Uses the same rule as the x axis, so both axes show only the multiples of 400 that fall
        // on a tick.
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if((value/200)%2 != 0){
                    return "";
                }
                return String.valueOf((int) value);
            }
        });
        YAxis rightAxis = mScatterChart.getAxisRight();
        // Only the left axis is drawn, and the y values are read against its 0 to 2000 range.
        rightAxis.setEnabled(false);
        ScatterDataSet set = new ScatterDataSet(values, "");
        set.setScatterShape(ScatterChart.ScatterShape.CIRCLE);
        set.setValueTextColor(Color.TRANSPARENT);
        // Points are tiny circles of size 1 with a red hole of radius 1, and value labels are
        // transparent, so no numbers appear beside the points.
        set.setScatterShapeHoleColor(Color.RED);
        set.setScatterShapeHoleRadius(1.0f);
        set.setScatterShapeSize(1.0f);
        ArrayList<IScatterDataSet> dataSets = new ArrayList<>();
        dataSets.add(set);
        ScatterData data = new ScatterData(dataSets);
        Legend scatterLegend = mScatterChart.getLegend();
        scatterLegend.setEnabled(false);
        // Data is set after all axis and style settings, and notifyDataSetChanged makes the chart
        // recompute its ranges from it.
        mScatterChart.setData(data);
        mScatterChart.notifyDataSetChanged();
    }
}
