/*
 * Sets up a temperature history chart whose x value is a point index across several data segments
 * placed one after another. Callers first supply each segment's point count, start time in
 * milliseconds and spacing in milliseconds per point, plus the total point count. The x-axis
 * formatter uses these to map an index back to a clock time. Without segment counts, x is read as
 * seconds and printed as HH:MM:SS. The left y axis is fixed to 25..45, and CrXAxisRenderer and
 * CrTempLeftYAxisRenderer draw the axes.
 */
package com.melnovio.cherohealth.consumer.charts;

import android.content.Context;
import android.graphics.Color;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.proto.SmoothedDataProto;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

// 单纯展示数据，不设置其他数据
public class CrTempHistoryLineChartWrapper extends CrTempLineChartWrapper {

    public static final int HISTORY_AXIS_SIZE = 13;

    private List<String> protoFileFullPathList = new ArrayList<>();
    //点数
    private List<Integer> SmoothedDataPointCount = new ArrayList<>();

    //开始时间
    List<Long> smoothedDataStartTimerList = new ArrayList<>();
    //体温间隔
    List<Float> smoothedDataRawTimerSpeedList = new ArrayList<>();

    private List<SmoothedDataProto.SmoothedData> smoothDatas;

    /**
     * Total point count. x values at or above it are clamped to the last point, allPointCount - 1.
     */
    int allPointCount = 0;

    public CrTempHistoryLineChartWrapper(Context context) {
        super(context);
    }


    public void setProtoFileFullPath(List<String> fullPath){

        this.protoFileFullPathList = fullPath;
    }

    public void setAllPointCount(int allPointCount){

        this.allPointCount = allPointCount;

    }

    /**
     * The setters keep the given lists themselves, so later changes by the caller show up in the
     * labels.
     */
    public void setsmoothedDataRawTimerSpeedList(List<Float> smoothedDataRawTimerSpeedList){
        this.smoothedDataRawTimerSpeedList =   smoothedDataRawTimerSpeedList;

    }

    public void setsmoothedDataStartTimerList(List<Long> smoothedDataStartTimerList){
        this.smoothedDataStartTimerList =   smoothedDataStartTimerList;

    }

    public void setSmoothedDataPointCount(List<Integer> SmoothedDataPointCount){
        this.SmoothedDataPointCount =   SmoothedDataPointCount;

    }

    public void setSmoothData(List<SmoothedDataProto.SmoothedData> list) {
        this.smoothDatas = list;
    }

    @Override
    protected void initXAxis() {
        Legend l = mChart.getLegend();
        // The legend is hidden, so no data set key appears under the chart.
        l.setEnabled(false);
        l.setForm(Legend.LegendForm.NONE);

        XAxis x = mChart.getXAxis();
        x.setPosition(XAxis.XAxisPosition.BOTTOM);
        x.setDrawGridLines(false);
        x.setLabelCount(5, true);
        x.setTextColor(mContext.getResources().getColor(R.color.text_color_999));
        x.setAxisLineColor(Color.WHITE);
        x.setGridColor(Color.WHITE);
        x.setTextSize(HISTORY_AXIS_SIZE);
        x.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {

                StringBuilder sb2 = new StringBuilder();
                int dataIndex = 0;
                int count = 0;
                // 当前点所在的数据段序号
                int segmentIndex = 0;

                if( SmoothedDataPointCount.size() > 0) {
                    if( (int)value >= allPointCount){
                        dataIndex = allPointCount-1;
                    }else{
                        dataIndex = (int)value;
                    }
                    for (int s: SmoothedDataPointCount) {
                        count += s;
                        if(dataIndex >= count){
                            segmentIndex++;

                        }else if(dataIndex < count){
                            count -= s;
                            break;
                        }
                    }
                    long valueLong = smoothedDataStartTimerList.get(segmentIndex) + (long) (smoothedDataRawTimerSpeedList.get(segmentIndex) * (dataIndex - count));
                    Date date = new Date(valueLong);
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
                    String dateNow = sdf.format(date);
                    sb2.append(dateNow);
                }else{
                    // x is cut to whole seconds, so 3725 prints as 01:02:05.
                    int seconds = (int) value;
                    String timeStr = String.format("%02d:%02d:%02d", seconds / 3600, (seconds % 3600) / 60, seconds % 60);
                    sb2.append(timeStr);
                }
                return sb2.toString();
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
        // Six forced labels over 25..45 step by 4: 25, 29, 33, 37, 41, 45.
        left.setAxisMinimum(25);
        left.setAxisMaximum(45);

        CrTempLeftYAxisRenderer rendererLeftYAxis = new CrTempLeftYAxisRenderer(
                mChart.getViewPortHandler(), left, mChart.getTransformer(YAxis.AxisDependency.LEFT));
        mChart.setRendererLeftYAxis(rendererLeftYAxis);
    }



}
