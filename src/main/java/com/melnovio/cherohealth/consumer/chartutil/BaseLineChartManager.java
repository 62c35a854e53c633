/*
 * Shared styling for MPAndroidChart line data sets, plus a helper that renders a marker bubble
 * layout into a drawable. createSet builds an empty, unlabeled set styled by addLineDataSet.
 * addNewLineDataSet appends such a set to a chart's existing LineData. LayoutToDrawable inflates a
 * layout, picks its background from two flags and rasterizes it through BitmapUtil. Subclasses
 * pass the activity and chart through the constructor and use the public colour fields when they
 * create sets.
 */
package com.melnovio.cherohealth.consumer.chartutil;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.utils.BitmapUtil;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class BaseLineChartManager {

    /**
     * The colours are parsed once per instance and are public so that subclasses and callers can
     * pass them to createSet or addNewLineDataSet.
     */
    public int lineColorGreen = Color.parseColor("#1ec390");
    public int lineColorRed = Color.parseColor("#e60000");
    public int lineColorLightGreen = Color.parseColor("#a4edd7");
    public int lineColorLightRed = Color.parseColor("#f7b2b2");

    /**
     * Configures the style of a line data set.
     *
     * @param set       the data set to configure
     * @param filled    use fill color
     * @param lineColor line color
     */
    protected void addLineDataSet(LineDataSet set, boolean filled, int lineColor) {
        // Binding to the left axis means a subclass's left-axis minimum and maximum decide how
        // this set's y values are scaled.
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setHighlightEnabled(false); //默认是-true，点击图表数据，从而显示纵横交叉线
        // All highlight indicators are off, so the highlight colour set below matters only if a
        // caller turns highlighting back on.
        set.setDrawHighlightIndicators(false);
        set.setDrawVerticalHighlightIndicator(false);
        set.setDrawHorizontalHighlightIndicator(false);
        set.setHighLightColor(Color.parseColor("#e60000"));
        set.setColor(lineColor);
        set.setDrawValues(false);//在图表曲线上，不显示具体的数值
        set.setDrawCircles(false);
        set.setLineWidth(1f);

        // The value text size has no visible effect while setDrawValues(false) is in force.
        set.setValueTextSize(9f);
        set.setDrawFilled(filled);

        set.setFormLineWidth(1f);//legend 的形状
        set.setFormSize(15.f);

        set.setMode(LineDataSet.Mode.LINEAR); //折线
    }

    public LineDataSet createSet(int color) {
        // The set starts with no entries and an empty label; callers add entries to it later.
        LineDataSet set = new LineDataSet(null, "");
        addLineDataSet(set, false, color);
        return set;
    }

    public void addNewLineDataSet(LineChart lineChart, int color) {
        // When the chart has no LineData yet, nothing is added, so callers must have set chart
        // data before relying on a new set.
        LineData data = lineChart.getData();
        if (data != null) {
            LineDataSet set = createSet(color);
            data.addDataSet(set);
        }
    }

    /**
     * 初始化一个气泡样式的drawable
     *
     * @param activity
     * @param isBpm          为true时显示数值，并根据isAbnormalTemp选择背景
     * @param isAbnormalTemp 是否异常
     * @param curValue       显示的数值
     * @return
     */
    public static Drawable LayoutToDrawable(Activity activity, boolean isBpm, boolean isAbnormalTemp, float curValue) {
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        View markerView = layoutInflater.inflate(R.layout.custom_marker_view, null);
        TextView tvContent = (TextView) markerView.findViewById(R.id.tvContent);
        View containerView = markerView.findViewById(R.id.container_view);
        // With isBpm true the text is the float concatenated to a string, so 72f shows as "72.0".
        // Otherwise the text keeps whatever the layout defines and only the background changes.
        if (isBpm) {
            tvContent.setText("" + curValue);
            //改变气泡背景色
            if (isAbnormalTemp) {
                containerView.setBackgroundResource(R.mipmap.chart_paopao_red1);
            } else {
                containerView.setBackgroundResource(R.mipmap.temp_paopao_gray);
            }
        } else {
            containerView.setBackgroundResource(R.mipmap.chart_paopao_blue_medic1);
        }
        Bitmap convertViewToBitmap = BitmapUtil.convertViewToBitmap(markerView);
        // Building the drawable from the activity's resources ties its density to that activity.
        Drawable customDrawable = new BitmapDrawable(activity.getResources(), convertViewToBitmap);
        return customDrawable;
    }

    private Activity conctext;
    private LineChart lineChart;

    /**
     * Subclasses keep their own references to the chart and activity, because these fields are
     * private.
     */
    public BaseLineChartManager(Activity context, LineChart lineChart) {
        this.conctext = context;
        this.lineChart = lineChart;
    }
}
