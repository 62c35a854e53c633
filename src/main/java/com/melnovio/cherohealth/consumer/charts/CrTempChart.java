/*
 * Fills in the two axis setup hooks of CrTempLineChartWrapper for a temperature line chart. The x
 * axis shows five labels, reads each x as a millisecond timestamp and prints it as HH:mm:ss, and
 * CrXAxisRenderer draws it with a drawable. The left y axis is fixed to 32..42, and
 * CrTempLeftYAxisRenderer draws it.
 */
package com.melnovio.cherohealth.consumer.charts;

import android.content.Context;
import android.graphics.Color;

import com.melnovio.cherohealth.consumer.R;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;

// 单纯展示数据，不设置其他数据
public class CrTempChart extends CrTempLineChartWrapper {
    public static final int HISTORY_AXIS_SIZE = 13;

    public CrTempChart(Context context) {
        super(context);
    }

    @Override
    protected void initXAxis() {
        XAxis x = mChart.getXAxis();
        x.setPosition(XAxis.XAxisPosition.BOTTOM);
        x.setDrawGridLines(false);
        // With force set to true, exactly five labels are spread evenly from axis minimum to
        // maximum instead of being rounded to round values.
        x.setLabelCount(5, true);
        x.setTextColor(mContext.getResources().getColor(R.color.text_color_999));
        x.setAxisLineColor(Color.WHITE);
        x.setGridColor(Color.WHITE);
        x.setTextSize(HISTORY_AXIS_SIZE);
        x.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {

                // The float x is cast to long and read as milliseconds since the epoch, then
                // printed in the device's default time zone.
                Date date = new Date((long) value);
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
                String dateNow = sdf.format(date);

                return dateNow;
            }
        });

        CrXAxisRenderer crXAxisRenderer = new CrXAxisRenderer(mChart.getViewPortHandler(),mChart.getXAxis(),mChart.getTransformer(YAxis.AxisDependency.LEFT));
        crXAxisRenderer.setDrawable(mContext.getResources().getDrawable(R.mipmap.chart_paopao_blue_medic1));
        mChart.setXAxisRenderer(crXAxisRenderer);
    }

    @Override
    protected void initYAxis() {
        if (mChart == null) {
            return;
        }

        //y轴
        YAxis left = mChart.getAxisLeft();

        left.removeAllLimitLines();
        // With the fixed range below, six forced labels step by (42 - 32) / 5 = 2: 32, 34, 36, 38,
        // 40, 42.
        left.setLabelCount(6, true);
        left.setDrawZeroLine(true);
        left.setDrawTopYLabelEntry(true);
        left.setDrawLimitLinesBehindData(false);
        left.setAxisLineColor(Color.WHITE);
        left.setZeroLineColor(Color.WHITE);
        left.setTextSize(13f);
        left.setDrawAxisLine(false);
        left.setDrawGridLines(true);
        left.setTextColor(Color.parseColor("#999999"));
        left.setGridColor(Color.parseColor("#eeeeee"));
        left.setAxisMinimum(32);
        left.setAxisMaximum(42);

        // Replaces the chart's default left-axis renderer, using the axis set up above.
        CrTempLeftYAxisRenderer rendererLeftYAxis = new CrTempLeftYAxisRenderer(
                mChart.getViewPortHandler(), left, mChart.getTransformer(YAxis.AxisDependency.LEFT));
        mChart.setRendererLeftYAxis(rendererLeftYAxis);
    }


}
