/*
 * Sets up a line chart with the same axis styling as the temperature chart, but with an empty
 * description, default x labels and no zoom in either direction, so the user can only drag through
 * a window of at most 5 x units. initChart creates mChart, and the other init methods configure it
 * through that field, so they depend on it having run first. notifyDataChanged refreshes and
 * redraws after the data changes.
 */
package com.melnovio.cherohealth.consumer.charts;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import com.melnovio.cherohealth.consumer.R;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class EcgLineChartWrapper extends CrCommonLineChartWrapper {

    public static final int AXIS_SIZE = 10;

    public EcgLineChartWrapper(Context context) {
        super(context);
    }

    @Override
    protected LineDataSet createSet(String title) {
        return super.createSet(title);
    }

    @Override
    protected void initChart() {
        mChart = new CrLineChart(mContext);
        mChart.setDrawGridBackground(false);
        // Both scale directions are off, so unlike the temperature chart the 5-unit window set
        // below can be dragged but not zoomed.
        mChart.setScaleXEnabled(false);
        mChart.setScaleYEnabled(false);
        mChart.setDrawBorders(false);
        mChart.getAxisRight().setEnabled(false);
        mChart.setBackgroundColor(Color.alpha(0));
        mChart.setDragEnabled(true);
        mChart.setTouchEnabled(true);
        mChart.setVisibleXRangeMaximum(5f);
    }
    private List<String> timeList = null;

    public void setTimerList(List<String> timeList) {
        this.timeList = timeList;
    }

    @Override
    protected void initDescription() {
        super.initDescription();
        final Description description = new Description();
        description.setEnabled(true);
        description.setTextColor(Color.parseColor("#999999"));
        description.setTextSize(13f);
        description.setTextAlign(Paint.Align.LEFT);
        // The description starts empty and gets its text later through setDescription.
        description.setText("");
        mChart.setDescription(description);
    }
    public void setDescription(String string){
        // Only the text is replaced; the colour, size and alignment from initDescription stay, and
        // nothing happens if the chart has no description.
        if(mChart.getDescription()!=null){
            mChart.getDescription().setText(string);
        }
    }

    @Override
    protected void initXAxis() {
        // No value formatter or label count is set here, so x labels use the library's default
        // number formatting.
        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//x轴文字位置
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(mContext.getResources().getColor(R.color.text_color_999));
        xAxis.setAxisLineColor(Color.WHITE);
        xAxis.setGridColor(Color.WHITE);
        xAxis.setTextSize(AXIS_SIZE);
        xAxis.setXOffset(2)
        ;

        // Same renderer setup as the temperature chart: the left-axis transformer plus a drawable
        // handed to the custom x-axis renderer.
        CrXAxisRenderer renderer = new CrXAxisRenderer(mChart.getViewPortHandler(), mChart.getXAxis(), mChart.getTransformer(YAxis.AxisDependency.LEFT));
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.chart_paopao_blue_medic);
        renderer.setDrawable(drawable);
        mChart.setXAxisRenderer(renderer);
    }

    @Override
    protected void initYAxis() {
        if (mChart == null) {
            return;
        }
        YAxis leftAxis = mChart.getAxisLeft();

        leftAxis.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines
        //设置y轴格子的数量
        leftAxis.setLabelCount(6, true);
        //设置原点是否是粗实线
        leftAxis.setDrawZeroLine(true);
        //是否绘制最顶上的y轴的label名称
        leftAxis.setDrawTopYLabelEntry(true);
        //是否绘制y轴线
        leftAxis.setDrawAxisLine(true);
        //限制数据线是否显示在最前面
        leftAxis.setDrawLimitLinesBehindData(false);

        leftAxis.setTextColor(Color.parseColor("#999999"));
        leftAxis.setGridColor(Color.parseColor("#eeeeee"));
        leftAxis.setAxisLineColor(Color.WHITE);
        leftAxis.setZeroLineColor(Color.WHITE);

        leftAxis.setTextSize(AXIS_SIZE);
        // Reuses the temperature chart's left-axis renderer class, with the same transformer the
        // x-axis renderer uses.
        CrTempLeftYAxisRenderer yAxisRenderer = new CrTempLeftYAxisRenderer(mChart.getViewPortHandler(), leftAxis,
                mChart.getTransformer(YAxis.AxisDependency.LEFT));
        mChart.setRendererLeftYAxis(yAxisRenderer);
    }

    @Override
    protected void initData() {
        // Starts from an empty LineData so later data sets have a data object to join.
        LineData data = new LineData();
        mChart.setData(data);
    }

    @Override
    public CrCommonLineChart getChart() {
        return mChart;
    }


    /**
     * 重绘图表
     */
    public void notifyDataChanged() {
        if (mChart != null) {
            mChart.notifyDataSetChanged();
            // Reapplied after notifyDataSetChanged because the limit becomes a scale computed from
            // the current x range.
            mChart.setVisibleXRangeMaximum(5f);
            mChart.postInvalidate();
        }
    }
}
