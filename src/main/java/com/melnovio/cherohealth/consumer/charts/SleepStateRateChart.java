/*
 * Builds a pie chart of sleep-state shares with a centre title, no legend, no touch and no slice
 * values. The class is itself a PieChart, but its constructor creates a second PieChart in mChart,
 * and both the settings in initChart and the data from setData go to that inner chart, so the view
 * to place on screen is the one returned by getChart.
 */
package com.melnovio.cherohealth.consumer.charts;

import android.content.Context;
import android.graphics.Color;

import com.melnovio.cherohealth.consumer.R;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;

import java.util.ArrayList;
import java.util.List;

public class SleepStateRateChart extends PieChart {

    private PieChart mChart;
    private Context mContext;

    public PieChart getChart() {
        return mChart;
    }

    public SleepStateRateChart(Context context) {
        super(context);
        // mContext must be stored before initChart runs, because it reads the context to build the
        // inner chart and its strings.
        this.mContext = context;
        initChart();
    }

    /**
     * Calling this again replaces mChart with a fresh chart, dropping any data set on the previous
     * one.
     */
    public void initChart() {
        mChart = new PieChart(mContext);
        mChart.setRotationEnabled(false);//设置饼状图是否可以旋转（默认为true）
        mChart.setCenterText(mContext.getString(R.string.report_sleep_ratio));//设置中心text

        mChart.getDescription().setEnabled(false);
        mChart.setDrawHoleEnabled(true);
        Description description = new Description();//设置PieChart图表的描述
        description.setText("");
        description.setTextColor(Color.RED);
        description.setTextSize(15);
        mChart.setDescription(description);
        mChart.setNoDataText("没有数据");
        mChart.setNoDataTextColor(Color.BLUE);
        mChart.setTouchEnabled(false);
        mChart.setTransparentCircleColor(Color.WHITE);// 设置环形与中间空白区域之间的环形的颜色
        mChart.setTransparentCircleAlpha(110);
        mChart.getDescription().setEnabled(false);
        mChart.getLegend().setEnabled(false);
        mChart.setDrawCenterText(true);

    }


    /**
     * 添加数据
     *
     * @param pieEntries
     */
    public void setData(List<PieEntry> pieEntries) {

        //饼图数据
        PieDataSet pieDataSet = new PieDataSet(pieEntries, "");
        pieDataSet.setDrawValues(false);
        pieDataSet.setDrawIcons(false);

        //设置饼块之间的间隔
        pieDataSet.setSliceSpace(1f);
        pieDataSet.setSelectionShift(5f);

        // Colours are assigned by entry index and repeat every three, so entries are expected in
        // the order sober, light, deep; a fourth entry would reuse the first colour.
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(mContext.getResources().getColor(R.color.sleep_sober));
        colors.add(mContext.getResources().getColor(R.color.sleep_light));
        colors.add(mContext.getResources().getColor(R.color.sleep_deep));
        pieDataSet.setColors(colors);


        PieData mPieData = new PieData(pieDataSet);
        mPieData.setValueFormatter(new PercentFormatter());//百分比显示
        mPieData.setValueTextSize(10f);
        mPieData.setValueTextColor(mContext.getResources().getColor(R.color.color_eeeeee));


        mChart.setData(mPieData);
        // undo all highlights
        mChart.highlightValues(null);
        // invalidate redraws at once, so setData has to be called on the UI thread.
        mChart.invalidate();

    }

}
