/*
 * Sets up and feeds an MPAndroidChart LineChart that plots measurements. The constructor caches
 * the chart's axes, and each showLineChart call first restyles the chart through initLineChart. It
 * then installs a LineData that is either empty or built from parallel lists of x values, series,
 * names and colours. addEntry, addEntrys and addHighTempEntrys only act once the chart holds data,
 * and they append to data set 0 (the temperature curve) or data set 1 (high-temperature points),
 * creating those sets with createSet when absent. The other setters adjust axis ranges, limit
 * lines, description and legend, while markers are stored through setters and placed by
 * showLineChart() and setSpecialMarkers.
 */
package com.melnovio.cherohealth.consumer.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 测量时的曲线图操作类
 */

public class LineChartManager {

    private LineChart lineChart;
    private YAxis leftAxis;
    private YAxis rightAxis;
    private XAxis xAxis;
    private Context context;
    /**
     * Formats values with at least one integer digit and exactly one decimal, e.g. 123.456 gives
     * "123.5" and 0.5 gives "0.5".
     */
    private DecimalFormat fnum = new DecimalFormat("##0.0");//保留一位小数

    /**
     * Applied to the chart only by the no-argument showLineChart; the other two markers are placed
     * by setSpecialMarkers.
     */
    protected IMarker mMarker; //体温曲线的marker
    private IMarker mHighTempMarker; //高温点的marker
    private IMarker mMedicMarker; //用药点的marker

    private ArrayList<Entry> highTempEntrys=new ArrayList<Entry>(); //高温值集合


    /**
     * The axis objects are the chart's own, so changes made through them later show up after the
     * next redraw.
     */
    public LineChartManager(LineChart lineChart, Context context) {
        this.lineChart = lineChart;
        leftAxis = lineChart.getAxisLeft();
        rightAxis = lineChart.getAxisRight();
        xAxis = lineChart.getXAxis();
        this.context = context;
    }


    /**
     * Stored only; nothing is drawn until setSpecialMarkers reads it.
     */
    public void setmHighTempMarker(IMarker mHighTempMarker) {
        this.mHighTempMarker = mHighTempMarker;
    }

    public void setmMedicMarker(IMarker mMedicMarker) {
        this.mMedicMarker = mMedicMarker;
    }

    public void setmMarker(IMarker mMarker) {
        this.mMarker = mMarker;
    }

    /**
     * 初始化折线图表
     */
    private void initLineChart() {
        lineChart.getDescription().setEnabled(false);// 表描述，这里不需要

        // 启用/禁用所有图表交互(并接受图表事件)。
        lineChart.setTouchEnabled(true);

        // 设置表的背景是否可以拖动
        lineChart.setDrawBorders(false);
        lineChart.setDragEnabled(true);
        // Every scaling and zoom gesture is switched off, which leaves dragging as the only touch
        // gesture on the chart.
        lineChart.setScaleEnabled(false);
        lineChart.setScaleYEnabled(false);
        lineChart.setScaleXEnabled(false);   //这个是启动关闭设置在同一时间x或y轴上的两个手指缩放
        lineChart.setDrawGridBackground(false);   //如果设置为true,chart 绘图区后面的背景矩形将会绘制。

        //不允许双击放大
        lineChart.setDoubleTapToZoomEnabled(false);

        //右轴不显示
        rightAxis.setEnabled(false);

        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(true);  //是否将此轴（axis）上设置的 GridLines 显示或隐藏。
        leftAxis.setTextColor(Color.parseColor("#999999"));//坐标轴字体颜色
        leftAxis.setGridColor(Color.parseColor("#eeeeee"));//网格线字体颜色

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);  //把标签放到底部
        xAxis.setTextColor(Color.parseColor("#999999"));//坐标轴字体颜色
        xAxis.setDrawGridLines(false); //是否将此轴（axis）上设置的 GridLines 显示或隐藏。
        //在开始和结束时设置布尔值为true避免绘制boundings 超出视图(视图偏移)。
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setEnabled(true);  //启用/禁用此的所有屏幕端点轴之线的图表是否应该画画。默认enabled是true。

        // Every x-axis label is drawn as the text "1", whatever its value.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return "1";
            }
        });

        // Both axes start at 0; because each showLineChart call runs this again, call setYAxis
        // after showLineChart or its minimum is reset to 0.
        leftAxis.setAxisMinimum(0f);
        rightAxis.setAxisMinimum(0f);


    }


    /**
     * 初始化LineDataSet
     *
     * @param lineDataSet LineDataSet
     */
    private void initLineDataSet(LineDataSet lineDataSet, boolean type, int color) {
        // type switches filling under the line on or off, and color sets the line colour; every
        // set is tied to the left axis, the only one shown.
        lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);  //设置应分配此DataSet值的轴 LEFT Y值轴（左侧）
        lineDataSet.setHighlightEnabled(false); //启用/禁用突出显示指标DataSet
        lineDataSet.setDrawHighlightIndicators(false); //设置true/false以切换为数据集绘制高亮指示器

        //启动/禁用垂直亮点线
        lineDataSet.setDrawVerticalHighlightIndicator(true);
        //启用/禁用水平突出显示指标指示线
        lineDataSet.setDrawHorizontalHighlightIndicator(false);
        //设置突出显示的线条颜色--垂直线
        lineDataSet.setHighLightColor(Color.parseColor("#e60000"));

        lineDataSet.setColor(color);//折线颜色
        lineDataSet.setDrawValues(false);  //设置是否画Y值
        lineDataSet.setDrawCircles(false); //设置画圆是否开启
        lineDataSet.setLineWidth(1f);
        lineDataSet.setValueTextSize(9f);
        lineDataSet.setDrawFilled(type); //启动/禁用折线图下方y值中心线 启/禁此数据集的填充模式

        lineDataSet.setFormLineWidth(1f);  //图例线宽
        lineDataSet.setFormSize(15.f);  //图例（）的大小
        // CUBIC_BEZIER draws a smoothed curve through the points instead of straight segments.
        lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);


        //自定义y值显示格式
        lineDataSet.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return fnum.format(value);
            }
        });

    }

    /**
     * 展示折线图(只有一条线)
     */
    public void showLineChart() {
        initLineChart();
        // entries is always empty here, so the branch below is skipped and the chart gets an empty
        // LineData with no data sets; the add methods later create the sets they need inside it.
        ArrayList<Entry> entries = new ArrayList<>();

        LineData lineData = new LineData();
        if(entries.size()>0){
            LineDataSet lineDataSet = new LineDataSet(entries, ""); // 添加entry数据
            initLineDataSet(lineDataSet, false, Color.parseColor("#1ec390"));//线的颜色

            //将折线DataSet放到一个列表中
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(lineDataSet);

            lineData = new LineData(dataSets);
        }

        lineChart.setData(lineData);

        // mMarker has to be set before this call, because a later setmMarker does not reach the
        // chart.
        lineChart.setMarker(mMarker);
    }

    /**
     * 展示多条折线
     *
     * @param listDate   x轴线
     * @param listData
     * @param listName
     * @param listColorId
     */
    public void showLineChart(List<Float> listDate, List<List<Float>> listData, List<String> listName, List<Integer> listColorId) {
        // listName and listColorId are read at the same index as listData, so each needs at least
        // as many elements as listData.
        initLineChart();
        ArrayList<ILineDataSet> dataSets = new ArrayList<>(); //所有线
        LineDataSet lineDataSet; //声明一条线
        //直接传入数据就可以
        for (int i = 0; i < listData.size(); i++) {
            ArrayList<Entry> entries = new ArrayList<>();
            for (int j = 0; j < listData.get(i).size(); j++) {
                // A series longer than listDate is cut: with 5 x values and 7 y values only the
                // first 5 points are used, and shorter series simply end early.
                if (j >= listDate.size()) { //当y值超出x值时
                    break;
                }
                entries.add(new Entry(listDate.get(j), listData.get(i).get(j)));
            }

            lineDataSet = new LineDataSet(entries, listName.get(i)); // 添加entry数据
            initLineDataSet(lineDataSet, false, listColorId.get(i));//线的颜色

            dataSets.add(lineDataSet); // add the datasets
        }
        // create a data object with the datasets
        LineData lineData = new LineData(dataSets);

        // Forcing the count puts exactly one label per x value, e.g. 7 dates give 7 evenly spaced
        // labels.
        xAxis.setLabelCount(listDate.size(), true);


        lineChart.setData(lineData);

    }


    /**
     * 设置y轴范围
     */
    public void setYAxis(float max, float min, int labelCount) {
        // A reversed range is ignored without any change, while max equal to min is accepted.
        if (max < min) {
            return;
        }
        leftAxis.setAxisMaximum(max);
        leftAxis.setAxisMinimum(min);
        // Forced labels split the range evenly: max 42, min 35 and 8 labels put one label every
        // 1.0.
        leftAxis.setLabelCount(labelCount, true);

        lineChart.invalidate();
    }

    //设置X轴范围
    public void setXAxis(float max, float min, int labelCount) {
        xAxis.setAxisMaximum(max);
        xAxis.setAxisMinimum(min);
        xAxis.setLabelCount(labelCount, true);

        lineChart.invalidate();
    }


    /**
     * 设置高限制线
     *
     * @param high      高限制线的值
     * @param name      高限制线名称
     * @param lineColor line color
     */
    public void setHightLimitLine(float high, String name, int lineColor) {
        if (name == null) {
            name = "高限制线";
        }
        // Every limit line on the left axis is removed first, including one from setLowLimitLine,
        // so add the low line after the high one.
        if (leftAxis.getLimitLines().size() > 0) {
            leftAxis.getLimitLines().clear();
        }

        LimitLine hightLimit = new LimitLine(high, name);
        hightLimit.setLineWidth(1f);
        hightLimit.setTextSize(10f);
        hightLimit.setLineColor(lineColor);
        // The label text is always red; only the line itself takes lineColor.
        hightLimit.setTextColor(Color.parseColor("#e60000"));
        leftAxis.addLimitLine(hightLimit);

        lineChart.invalidate();
    }


    /**
     * Builds labels from "X0" up to "X" plus size-1, e.g. size 3 gives X0, X1, X2.
     */
    private List<String> getLabels(int size) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            list.add("X" + i);
        }

        return list;
    }

    /**
     * 设置低限制线
     *
     * @param low  mLowLimit 低限制线
     * @param name 低限制线名称
     */
    public void setLowLimitLine(int low, String name) {
        if (name == null) {
            name = "低限制线";
        }
        // Existing limit lines are kept, so each call adds another line at the given value.
        LimitLine hightLimit = new LimitLine(low, name);
        hightLimit.setLineWidth(4f);
        hightLimit.setTextSize(10f);
        leftAxis.addLimitLine(hightLimit);
        lineChart.invalidate();
    }


    /**
     * 设置描述信息
     *
     * @param str
     */
    public void setDescription(String str) {
        // A new Description object takes the place of the one initLineChart disabled.
        Description description = new Description();
        description.setText(str);
        lineChart.setDescription(description);
        lineChart.invalidate();
    }


    /**
     * 设置图示
     */
    public void setLegend(boolean flag, Legend.LegendVerticalAlignment la, Legend.LegendHorizontalAlignment lh, Legend.LegendOrientation lo) {
        Legend legend = lineChart.getLegend();

        // 是否显示图示
        legend.setEnabled(flag);

        // Styling is applied only while the legend is enabled; turning it off leaves earlier
        // styling as it was.
        if (flag) {
            // 将图示设置为线
            legend.setForm(Legend.LegendForm.LINE);
            // 线的大小
            legend.setFormLineWidth(0f);
            // 图示的字体大小
            legend.setTextSize(14f);
            legend.setVerticalAlignment(la);  //上下位置
            legend.setHorizontalAlignment(lh); //左右位置

            //设置方向
            legend.setOrientation(lo);
            // 是否绘制在图表里面
            legend.setDrawInside(false);
        }
    }


    /**
     * Nothing happens if the chart has no data yet, so showLineChart has to run first.
     */
    public void addEntrys(ArrayList<Entry> ys) {

        LineData lineData = lineChart.getData();
        if (lineData != null) {
            // getDataSetByIndex gives null when no set exists at that index, which here means an
            // empty LineData like the one from showLineChart().
            ILineDataSet lineset = lineData.getDataSetByIndex(0);

            if (lineset==null) {
                lineData.addDataSet(createSet(Color.parseColor("#1ec390")));
            }

            for(Entry entry:ys){
                lineData.addEntry(entry, 0);
            }
            //刷新界面
            lineChart.setData(lineData);
            lineChart.notifyDataSetChanged();
            lineChart.invalidate();
        }

    }


    public void addHighTempEntrys(ArrayList<Entry> ys){
        LineData lineData = lineChart.getData();
        if (lineData != null) {
            //第一组是体温曲线，第二组是高温点
            if(lineData.getDataSetCount() == 0){
                lineData.addDataSet(createSet(Color.parseColor("#1ec390")));
            }
            if(lineData.getDataSetCount()<2){
                lineData.addDataSet(createSet(Color.parseColor("#e60000"))); //此时size=2
            }

            for(Entry entry:ys){
                // Entries go into set 1, which is styled like the curve (a line with no circles)
                // but drawn in red.
                lineData.addEntry(entry, 1);
            }

            lineChart.setData(lineData);
            lineChart.notifyDataSetChanged();

            lineChart.invalidate();
        }
    }


    public void addEntry(Entry entry) {

        LineData lineData = lineChart.getData();
        if (lineData != null) {
            ILineDataSet lineset = lineData.getDataSetByIndex(0);

            if (lineset==null) {
                lineData.addDataSet(createSet(Color.parseColor("#1ec390")));
            }

            lineData.addEntry(entry, 0);
            // notifyDataChanged recalculates the data's min and max before the chart recomputes
            // its own layout.
            lineData.notifyDataChanged();

            lineChart.notifyDataSetChanged();
            //设置多少个数据显示一屏，这里一屏120个数据
            lineChart.setVisibleXRangeMaximum(120);
            // The target is the total entry count across all sets; when x values count up from 0,
            // this lies just past the newest point, so the view follows live data.
            lineChart.moveViewToX(lineData.getEntryCount());
        }
    }


    private LineDataSet createSet(int color) {
        // Passing null gives an empty set that entries are added to later.
        LineDataSet lineDataSet = new LineDataSet(null, "");
        initLineDataSet(lineDataSet, false, color);
        return lineDataSet;
    }

    /**
     * 显示需要显示marker的布局
     * （也在绘图过程）
     */
    public void setSpecialMarkers() {
        //显示高温点
        IDataSet set = lineChart.getData().getDataSetByIndex(0);
        // The high-temperature marker is placed at the entry with index 3 of set 0, so that set
        // needs at least 4 entries; the medicine marker below uses index 5 and needs 6.
        if (mHighTempMarker != null) {
            //获取到需要显示的高温的位置
            Entry entry = lineChart.getData().getDataSetByIndex(0).getEntryForIndex(3);
            // Converts the entry's value coordinates to screen pixels on its axis, with y scaled
            // by the animator phase so the point matches the line while a Y animation runs.
            MPPointD p = lineChart.getTransformer(set.getAxisDependency()).
                    getPixelForValues(entry.getX(), entry.getY() * lineChart.getAnimator().getPhaseY());
            // The marker and its pixel position go to the chart, and invalidate redraws so the
            // marker appears.
            lineChart.setmHighTempMarker(mHighTempMarker, p);
            lineChart.invalidate();
        }
        //显示用药点
        if (mMedicMarker != null) {
            //获取到需要显示的用药点的位置
            Entry entry = lineChart.getData().getDataSetByIndex(0).getEntryForIndex(5);

            MPPointD p = lineChart.getTransformer(set.getAxisDependency()).
                    getPixelForValues(entry.getX(), entry.getY() * lineChart.getAnimator().getPhaseY());
            Log.e("pix",p.x+"---"+p.y);
            lineChart.setmMedicMarker(mMedicMarker, p);
            lineChart.invalidate();
        }
    }


}
