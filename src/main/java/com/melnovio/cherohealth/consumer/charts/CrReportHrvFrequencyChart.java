/*
 * Draws a list of values as three filled, colored line bands on this LineChart view. initChart
 * styles the view and its axes. setData then turns each list index into an x of index / 100,
 * splits the points into three bands and replaces the chart data. initdate1 builds each band, and
 * its tag picks the band's line and fill colors.
 */
package com.melnovio.cherohealth.consumer.charts;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * All settings and data go through mChart, which refers to this view. Call initChart() before
 * setData(), or mChart is still null.
 */
public class CrReportHrvFrequencyChart extends LineChart {

    private LineChart mChart;

    private Context mContext;

    private XAxis xAxis;

    private YAxis yAxis;
    public CrReportHrvFrequencyChart(Context context) {
        super(context);
        this.mContext = context;

    }

    public void initChart(){

        mChart = this;

        xAxis = mChart.getXAxis();
        yAxis = mChart.getAxisLeft();
        // Only the left axis is shown, and every band is tied to it through
        // setAxisDependency(LEFT).
        YAxis yAxislift = mChart.getAxisRight();

        yAxislift.setEnabled(false);

        //图表描述
        Description description = new Description();
        // An empty text hides the library's default description label.
        description.setText("");
        description.setTextColor(Color.RED);
        description.setTextSize(15);
        mChart.setDescription(description);
        mChart.setNoDataText("没有数据");    //没有数据时显示的文字
        mChart.setNoDataTextColor(Color.BLUE);    //没有数据时显示文字的颜色
        mChart.setDrawGridBackground(false);  //不绘制 chart 绘图区后面的背景矩形
        mChart.setDrawBorders(false);     //禁止绘制图表边框的线
        mChart.setTouchEnabled(true); // 设置是否可以触摸



        xAxis.setEnabled(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(true);
        xAxis.setDrawLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        // The axis is fixed to 0..0.5 Hz with 11 labels, as setData plots index i at i / 100.
        xAxis.setAxisMinimum(0f);

        xAxis.setAxisMaximum(0.5f);

        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setLabelRotationAngle(10f);
        xAxis.setLabelCount(11);

        yAxis.enableGridDashedLine(10f, 0f, 0f);
        yAxis.setDrawZeroLine(false);
        // y starts at 0, and since no maximum is set its top follows the data.
        yAxis.setAxisMinValue(0f);
        yAxis.setLabelCount(10);
    }



    /**
     * Indices 0–4 form the first band, 4–15 the second and 15 onward the third. Indices 4 and 15
     * sit in two bands, so neighboring fills meet at x 0.04 and 0.15 with no gap. Example: 30
     * values give sets of 5, 12 and 15 points. An empty list gives three empty sets.
     */
    public void setData(List<Float> busRecords){
        ArrayList<Entry> yValueall = new ArrayList<>();
        ArrayList<Entry> yValueVlf = new ArrayList<>();
        ArrayList<Entry> yValueLfHF = new ArrayList<>();

        for(int i = 0;i<busRecords.size();i++){
            if(i<=4) {
                yValueall.add(new Entry(i / 100f, busRecords.get(i)));
            }
            if(i>=4 && i<=15){
                yValueVlf.add(new Entry(i / 100f, busRecords.get(i)));
            }
            if(i>=15 ){
                yValueLfHF.add(new Entry(i / 100f, busRecords.get(i)));
            }
        }

        LineDataSet hrLineData = initdate1(null, yValueall,0);
        LineDataSet hrVlfLineData = initdate1(null, yValueVlf,1);
        LineDataSet vlfLfhf = initdate1(null, yValueLfHF,2);

        // These fills replace the tag colors from initdate1 on every API level except 18, where
        // the tag colors stay.
        if (Utils.getSDKInt() != 18 ) {
            hrLineData.setFillColor(Color.BLACK);
            hrVlfLineData.setFillColor(Color.YELLOW);
            vlfLfhf.setFillColor(Color.GREEN);
        }

        ArrayList<ILineDataSet> alLineDataSets = new ArrayList<ILineDataSet>();
        alLineDataSets.add(hrLineData);
        alLineDataSets.add(hrVlfLineData);
        alLineDataSets.add(vlfLfhf);

        LineData lineData = new LineData(alLineDataSets);

        // The new LineData replaces any earlier data, so each call shows only the latest list.
        mChart.setData(lineData);

        lineData.notifyDataChanged();//刷新数据
        mChart.notifyDataSetChanged();//刷新表格内容
        mChart.postInvalidate();

    }

    /**
     * The passed-in set is never read, since a new LineDataSet is built from yVals each time. Some
     * properties are set twice and the later call wins: width ends at 0.5, filling ends enabled
     * and values are not drawn. Tags 0, 1 and 2 pick the line and fill colors of the three bands.
     */
    private LineDataSet initdate1(LineDataSet lineDataSet, ArrayList<Entry> yVals, int tag) {
        lineDataSet = new LineDataSet(yVals, "");
        lineDataSet.setColor(Color.BLACK); // 修改线条颜色为纯黑
        lineDataSet.setCircleColor(Color.BLACK); // 修改线条圆点的颜色为纯黑
        lineDataSet.setLineWidth(1f); // 修改线条宽度
        lineDataSet.setCircleRadius(0f); // 修改圆点的大小
        lineDataSet.setValueTextSize(0f); // 修改数值文字的大小
        lineDataSet.setDrawFilled(false);

        lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        if (tag == 0) {
            lineDataSet.setColor(ColorTemplate.getHoloBlue());
        } else if (tag == 1) {
            lineDataSet.setColor(Color.parseColor("#C1FFC1"));
        }else if (tag == 2) {
            lineDataSet.setColor(Color.parseColor("#ffff00"));
        }
        else if (tag == 3) {
            lineDataSet.setColor(Color.parseColor("#C1FFC1"));
        }
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setLineWidth(0.5f);

        lineDataSet.setDrawValues(false);  //不显示数据点的数值
        lineDataSet.setDrawCircles(false);//不显示圆圈
        lineDataSet.setDrawFilled(true);//显示填充
        lineDataSet.setValueTextSize(9f);

        // An alpha of 110 out of 255 keeps the fill partly see-through, so the grid shows beneath
        // it.
        lineDataSet.setFillAlpha(110);
        if (tag == 0) {
            lineDataSet.setFillColor(Color.parseColor("#ff00ff"));
        } else if (tag == 1) {
            lineDataSet.setFillColor(Color.parseColor("#00ff00"));
        }else if (tag == 2) {
            lineDataSet.setFillColor(Color.parseColor("#ffff00"));
        }else if (tag == 3) {
            lineDataSet.setFillColor(Color.parseColor("#C1FFC1"));
        }

        lineDataSet.setDrawHighlightIndicators(false);
        // Form NONE means no legend key is drawn for the band.
        lineDataSet.setForm(Legend.LegendForm.NONE);

        return lineDataSet;

    }

}
