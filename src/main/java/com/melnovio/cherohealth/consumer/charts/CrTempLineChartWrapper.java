/*
 * Sets up a line chart for temperature readings whose x values count seconds and are labelled
 * HH:MM:SS. initChart creates mChart, and the other init methods style its description, axes and
 * empty data through that same field, so they rely on initChart having run first. Afterwards
 * callers can place one red horizontal line with setRedLine and one vertical line with
 * setMedicineLine, and call notifyDataChanged after changing data so the chart recomputes its
 * ranges and redraws.
 */
package com.melnovio.cherohealth.consumer.charts;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.melnovio.cherohealth.consumer.R;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public class CrTempLineChartWrapper extends CrCommonLineChartWrapper {

    public static final int AXIS_SIZE = 10;

    public CrTempLineChartWrapper(Context context) {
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
        mChart.setScaleXEnabled(true);
        mChart.setScaleYEnabled(false);
        mChart.setDrawBorders(false);
        mChart.getAxisRight().setEnabled(false);
        // Adds 25 of extra offset to the right of the content area; the right axis is disabled
        // above, so it takes no room there.
        mChart.setExtraRightOffset(25f);
        // Color.alpha(0) evaluates to 0, which as a colour int is fully transparent, so whatever
        // is behind the chart shows through.
        mChart.setBackgroundColor(Color.alpha(0));
        mChart.setDragEnabled(true);
        mChart.setTouchEnabled(true);
        // At most 5 x units, five seconds of readings, are visible at once; only x scaling is
        // enabled, so the window is moved by dragging and zoomed horizontally only.
        mChart.setVisibleXRangeMaximum(5f);
        mChart.setNoDataText(mContext.getString(R.string.temp_no_data));
    }

    @Override
    protected void initDescription() {
        super.initDescription();
        final Description description = new Description();
        description.setEnabled(true);
        description.setTextColor(Color.parseColor("#999999"));
        description.setTextSize(13f);
        description.setYOffset(7f);
        description.setTextAlign(Paint.Align.LEFT);
        description.setText(mContext.getString(R.string.string_temp_with_unit));
        mChart.setDescription(description);
    }
    public void setDescription(String string){
        if(mChart.getDescription()!=null){
            mChart.getDescription().setText(string);
        }
    }

    @Override
    protected void initXAxis() {
        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//x轴文字位置
        xAxis.setDrawGridLines(false);
        // With force set to true, the 5 labels are spread evenly over the visible range instead of
        // snapping to round values, so their x values are often fractional; the formatter below
        // truncates them to whole seconds.
        xAxis.setLabelCount(5, true);//x轴标签数
        xAxis.setTextColor(mContext.getResources().getColor(R.color.text_color_999));
        xAxis.setAxisLineColor(Color.WHITE);
        xAxis.setGridColor(Color.WHITE);
        xAxis.setTextSize(AXIS_SIZE);
        // Turns seconds into zero-padded HH:MM:SS: for 3725.6, time is 3725, hour 1, minute 125 /
        // 60 = 2, second 3725 % 60 = 5, giving "01:02:05". Hours do not wrap at 24, so 90000 gives
        // "25:00:00".
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                StringBuilder sb = new StringBuilder();
                int time = (int) value;
                int hour = time / 3600;
                if (hour < 10) {
                    sb.append("0");
                }
                sb.append(hour);
                sb.append(":");

                int min = (time % 3600) / 60;
                if (min < 10) {
                    sb.append("0");
                }
                sb.append(min);
                sb.append(":");

                int sec = time % 60;
                if (sec < 10) {
                    sb.append("0");
                }
                sb.append(sec);

                return sb.toString();
            }
        });

        // The custom x-axis renderer uses the left-axis transformer, the only one in use since the
        // right axis is off, and is handed a drawable for its own drawing.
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
        CrTempLeftYAxisRenderer yAxisRenderer = new CrTempLeftYAxisRenderer(mChart.getViewPortHandler(), leftAxis,
                mChart.getTransformer(YAxis.AxisDependency.LEFT));
        mChart.setRendererLeftYAxis(yAxisRenderer);
    }

    @Override
    protected void initData() {
        LineData data = new LineData();
        mChart.setData(data);
    }

    @Override
    public CrCommonLineChart getChart() {
        return mChart;
    }

    /**
     * Keeps at most one left-axis limit line: existing lines are removed before a thin red line is
     * added at value, so setRedLine(37.3f) moves the line to 37.3 rather than adding a second one.
     * No redraw is requested here, so it shows on the next draw, such as after notifyDataChanged;
     * a later initYAxis call removes it again.
     */
    public void setRedLine(float value) {
        mChart.getAxisLeft().removeAllLimitLines();
        LimitLine limitAlertLine = new LimitLine(value, "");
        limitAlertLine.setLineWidth(0.5f);
        limitAlertLine.setLineColor(Color.RED);
        limitAlertLine.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_TOP);
        limitAlertLine.setTextSize(9f);
        mChart.getAxisLeft().getLimitLines().clear();
        mChart.getAxisLeft().addLimitLine(limitAlertLine);
    }
    /**
     * Same single-line rule on the x axis: value is an x position in seconds, the grey vertical
     * line replaces any earlier one, and postInvalidate schedules a redraw.
     */
    public void setMedicineLine(float value) {
        mChart.getXAxis().removeAllLimitLines();
        LimitLine limitAlertLine = new LimitLine(value, "");
        limitAlertLine.setLineWidth(1f);
        limitAlertLine.setLineColor(mContext.getResources().getColor(R.color.color999999));
        limitAlertLine.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_TOP);
        limitAlertLine.setTextSize(9f);
        mChart.getXAxis().getLimitLines().clear();
        mChart.getXAxis().addLimitLine(limitAlertLine);
        mChart.postInvalidate();
    }

    /**
     * Builds a thin white filled data set on the left axis with no circles, values or highlight
     * lines, starting from a null entry list so entries are added afterwards.
     */
    public static LineDataSet createTempSet(Context mContext, String label) {
        LineDataSet set = new LineDataSet(null, label);
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setColor(Color.WHITE);
        set.setDrawCircleHole(false);//圆圈是否画空心
        set.setLineWidth(0.5f);
        set.setDrawValues(false);//点的数值是否显示
        set.setDrawCircles(false);//是否在点的位置画个圆圈
        set.setDrawFilled(true);
        //设置节点文字的大小
        set.setValueTextSize(9f);
        // The custom fill alpha and colour are applied only below API level 21; on newer levels
        // the fill keeps the data set's defaults.
        if (Build.VERSION.SDK_INT < 21) {
            set.setFillAlpha(110);
            set.setFillColor(0x60FFFFFF);
        }
        set.setDrawHighlightIndicators(false);
        return set;
    }

    /**
     * 重绘图表
     */
    public void notifyDataChanged() {
        if (mChart != null) {
            mChart.notifyDataSetChanged();
            // The visible range limit is applied again after the refresh because the library turns
            // it into a scale based on the current x range, which new data may have changed.
            mChart.setVisibleXRangeMaximum(5f);
            mChart.postInvalidate();
        }
    }
}
