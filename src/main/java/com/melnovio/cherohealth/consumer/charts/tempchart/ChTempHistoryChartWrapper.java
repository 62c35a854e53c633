/*
 * Configures a line chart for a day of temperature readings and fills it from a TempHistoryBean.
 * The constructor enables touch and scaling. The initXAxis and initYAxis overrides give the x axis
 * HH:mm:ss labels and a custom renderer, and fix the left axis to 32–42. setData clips the x range
 * to the start day and converts each reading into an Entry. It splits readings into separate
 * LineDataSets wherever the gap exceeds 20 s, through getSet and createSet. It also attaches a
 * rendered bitmap marker to the first entry equal to the bean's high temperature. setWarnTemp
 * keeps a single dashed limit line, and getXPosValue reads a plotted y value back for an x
 * position.
 */
package com.melnovio.cherohealth.consumer.charts.tempchart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.bean.TempData;
import com.melnovio.cherohealth.consumer.bean.TempHistoryBean;
import com.melnovio.cherohealth.consumer.charts.CrCommonLineChartWrapper;
import com.melnovio.cherohealth.consumer.charts.CrTempHistoryLineChartWrapper;
import com.melnovio.cherohealth.consumer.charts.CrTempLeftYAxisRenderer;
import com.melnovio.cherohealth.consumer.charts.CrXAxisRenderer;
import com.melnovio.cherohealth.consumer.common.Constants;
import com.melnovio.cherohealth.consumer.utils.TimeUtil;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

/**
 * 温度历史折线图
 */

public class ChTempHistoryChartWrapper extends CrTempHistoryLineChartWrapper {

    /**
     * Text size shared by both axes here and by the report subclass's x axis.
     */
    public static final int HISTORY_AXIS_SIZE = 13;

    /**
     * Colour that setData here and in both subclasses passes to getSet for every segment.
     */
    public int lineColorGreen = Color.parseColor("#1ec390");
    public int lineColorRed = Color.parseColor("#e60000");

    public ChTempHistoryChartWrapper(Context context) {
        super(context);
        // MPAndroidChart skips drawing values and icons once more entries than this are visible,
        // so a large limit keeps the high-temperature icon drawn on dense days.
        mChart.setMaxVisibleValueCount(10000);
        mChart.setTouchEnabled(true);
        mChart.setScaleEnabled(true);
        mChart.setExtraRightOffset(30);
    }

    @Override
    protected void initXAxis() {
        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Forcing the count spreads exactly five labels evenly from the axis minimum to its
        // maximum.
        xAxis.setLabelCount(5, true);
        xAxis.setTextColor(mContext.getResources().getColor(R.color.text_color_999));
        xAxis.setAxisLineColor(Color.WHITE);
        xAxis.setGridColor(Color.WHITE);
        xAxis.setTextSize(HISTORY_AXIS_SIZE);

        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int second = CrCommonLineChartWrapper.x2s(value);
                // Example: x mapping to 3725 s gives 1 hour, 125 % 60... that is 2 minutes and 5
                // seconds, shown as "01:02:05".
                return String.format("%02d", second / 3600) + ":" + String.format("%02d", (second % 3600) / 60) + ":" + String.format("%02d", second % 60);

            }
        });
        CrXAxisRenderer xAxisRenderer = new CrXAxisRenderer(mChart.getViewPortHandler(), mChart.getXAxis(), mChart.getTransformer(YAxis.AxisDependency.LEFT));


        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.chart_paopao_blue_medic1);
        xAxisRenderer.setDrawable(drawable);
        mChart.setXAxisRenderer(xAxisRenderer);

    }

    @Override
    protected void initYAxis() {


        // initYAxis returns without configuring anything while mChart is not yet set.
        if (mChart == null) {
            return;
        }


        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines
        leftAxis.setLabelCount(6, true);

        leftAxis.setDrawZeroLine(true);

        leftAxis.setDrawTopYLabelEntry(true);

        leftAxis.setDrawLimitLinesBehindData(false);
        leftAxis.setAxisLineColor(Color.WHITE);
        leftAxis.setZeroLineColor(Color.WHITE);
        leftAxis.setTextSize(HISTORY_AXIS_SIZE);

        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(true);

        leftAxis.setTextColor(Color.parseColor("#999999"));
        leftAxis.setGridColor(Color.parseColor("#eeeeee"));

        // With six forced labels over this fixed range, ticks fall every (42 − 32) / 5 = 2: 32,
        // 34, 36, 38, 40, 42.
        leftAxis.setAxisMinimum(32.0f);
        leftAxis.setAxisMaximum(42f);

        CrTempLeftYAxisRenderer leftYAxisRenderer = new CrTempLeftYAxisRenderer(mChart.getViewPortHandler(),
                leftAxis, mChart.getTransformer(YAxis.AxisDependency.LEFT));
        mChart.setRendererLeftYAxis(leftYAxisRenderer);

    }

    public void setWarnTemp(float warnTemp) {
        // Both this call and the clear below empty the left axis's limit lines, so exactly one
        // line remains after each call, and any other limit line on that axis is dropped too.
        mChart.getAxisLeft().removeAllLimitLines();
        LimitLine ll = new LimitLine(warnTemp, null);
        ll.setLineWidth(1f);
        ll.setLineColor(mContext.getResources().getColor(R.color.chart_line_light_red));
        // Dashes are 10 units drawn and 5 units blank, with no phase offset.
        ll.enableDashedLine(10f, 5f, 0f);
        ll.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        ll.setTextColor(Color.parseColor("#e60000"));
        ll.setTextSize(10f);
        mChart.getAxisLeft().getLimitLines().clear();
        mChart.getAxisLeft().addLimitLine(ll);
    }

    /**
     * Entries are appended to the chart's current LineData, which is not cleared here, so each
     * call adds new sets next to those already present.
     */
    public void setData(TempHistoryBean tempHistoryBean) {
        if (tempHistoryBean == null)
            return;
        long startTime = tempHistoryBean.getStartTime();
        long endTime = tempHistoryBean.getEndTime();

        // never show past the end of the start day
        long endTimeStamp = TimeUtil.getDayEndTime(TimeUtil.stampToDate(startTime, "yyyy-MM-dd"));
        if (endTime > endTimeStamp) {
            endTime = endTimeStamp;
        }
        // The visible x range is set from the clipped times before any entries are added.
        setXRange(ms2x(startTime), ms2x(endTime));
        LineData lineData = mChart.getLineData();
        List<TempData> entryBeen = tempHistoryBean.getEntryList();
        if (entryBeen != null) {
            TempData lastDate = null;
            // Stays true until the marker has been attached once.
            boolean hasHight = true;
            for (int i = 0; i < entryBeen.size(); i++) {
                TempData data1 = entryBeen.get(i);
                // The first entry skips both filters and is always plotted. A later entry past
                // endTime ends the loop for all that follow. An entry older than the last plotted
                // one is skipped without updating lastDate, so for times 10, 5, 12 the 5 is
                // dropped and 12 is compared with 10.
                if (data1 != null && lastDate != null) {
                    if (data1.tempTime > endTime) {
                        break;
                    }
                    if (data1.tempTime < lastDate.tempTime) {
                        continue;
                    }
                }
                Entry entry = new Entry();
                entry.setX(ms2x(data1.tempTime));
                // The stored integer value is scaled down by TEMP_ADJUST to the plotted
                // temperature.
                entry.setY((float) data1.tempValue / Constants.TEMP_ADJUST);
                // mark only the first occurrence of the highest temperature
                if (entry.getY() == tempHistoryBean.getHighTemp() && hasHight) {
                    View view = LayoutInflater.from(mContext).inflate(R.layout.temp_hight, null);
                    TextView textView = view.findViewById(R.id.tv);
                    TextView tv_time = view.findViewById(R.id.tv_time);
                    textView.setText("" + tempHistoryBean.getHighTemp());
                    tv_time.setText(TimeUtil.stampToDate(data1.tempTime, "HH:mm:ss"));
                    WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);

                    // Screen pixel sizes are passed so convertViewToBitmap can estimate the
                    // physical diagonal.
                    int width = wm.getDefaultDisplay().getWidth();
                    int height = wm.getDefaultDisplay().getHeight();
                    Bitmap bitmap = convertViewToBitmap(view, width, height);
                    Drawable drawable = new BitmapDrawable(bitmap);

                    entry.setIcon(drawable);
                    hasHight = false;
                }


                // a gap of more than 20 s starts a new line segment
                LineDataSet lineDataSet = null;
                // Example: a gap of exactly 20 000 ms stays on the current set because the test is
                // <=, while 20 001 ms opens a new one; the first entry always opens a new set.
                if (lastDate != null && data1.tempTime - lastDate.tempTime <= 20000) {
                    lineDataSet = getSet(false, lineData, lineColorGreen);
                } else {
                    lineDataSet = getSet(true, lineData, lineColorGreen);

                }
                // Only plotted entries become the reference for the next gap and ordering checks.
                lastDate = data1;

                lineDataSet.addEntry(entry);

            }

        }


        // Notification happens once after all entries are added; postInvalidate queues a redraw
        // and may be called off the UI thread.
        lineData.notifyDataChanged();
        mChart.notifyDataSetChanged();
        mChart.postInvalidate();


    }


    /**
     * 把一个View转换成图片
     */
    private Bitmap convertViewToBitmap(View view, int screenWidth, int screenHeight) {

        // Default marker size in pixels for the inflated high-temperature view.
        int width = 400;
        int height = 580;


        float xd = mContext.getResources().getDisplayMetrics().xdpi;
        float yd = mContext.getResources().getDisplayMetrics().ydpi;
        double x = Math.pow(screenWidth / xd, 2);
        double y = Math.pow(screenHeight / yd, 2);
        // Diagonal in inches from pixels divided by dpi. Example: 1200×1920 px at 240 dpi gives 5
        // and 8 inches, sqrt(25 + 64) ≈ 9.43, so the smaller 300×420 size is used.
        double screenInches = Math.sqrt(x + y);


        // smaller marker on screens larger than 8 inches
        if (screenInches > 8) {
            width = 300;
            height = 420;
        }


        // Measuring with EXACTLY specs forces the chosen size. The layout call that follows is
        // needed so getWidth and getHeight are non-zero, since createBitmap rejects a zero size.
        view.measure(View.MeasureSpec.makeMeasureSpec(width,
                View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(
                height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(),
                view.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        // A transparent background leaves only the view's own pixels in the marker.
        canvas.drawColor(Color.TRANSPARENT);
        view.draw(canvas);

        return bitmap;
    }


    /**
     * Returns either a newly created set appended to data or the last existing set; an empty data
     * object also gets a new set, so passing false there still yields one.
     */
    protected LineDataSet getSet(boolean createNew, LineData data, int color) {
        LineDataSet set = null;
        if (createNew || data.getDataSetCount() <= 0) {
            set = createSet(color);
            data.addDataSet(set);
        } else {
            set = (LineDataSet) data.getDataSetByIndex(data.getDataSetCount() - 1);
        }

        return set;
    }

    /**
     * Checks every set whose x range covers valueX and returns the y of the entry closest to
     * valueX in the last such set. It returns -2 when none covers it; for example, sets over 0–10
     * and 20–30 give -2 for 15.
     */
    public float getXPosValue(float valueX) {

        LineData data = mChart.getLineData();
        float dataSetStart = -2;
        int setSize = data.getDataSetCount();
        for (int i = 0; i < setSize; i++) {
            DataSet lineDataSet = (DataSet) data.getDataSetByIndex(i);
            if (lineDataSet.getXMax() < valueX) {
                continue;
            }
            if (lineDataSet.getXMin() > valueX) {
                continue;
            }
            Entry entry = lineDataSet.getEntryForXValue(valueX, Float.NaN);
            dataSetStart = entry.getY();


        }
        return dataSetStart;
    }

    public void release() {
    }

    /**
     * Builds a left-axis set with circles, values, highlights and fill turned off but icons on, so
     * only the line and the high-temperature marker bitmap are drawn.
     */
    public LineDataSet createSet(int color) {
        LineDataSet set = new LineDataSet(null, "");
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setHighlightEnabled(false);
        set.setDrawHighlightIndicators(false);
        set.setDrawVerticalHighlightIndicator(false);
        set.setDrawHorizontalHighlightIndicator(false);
        set.setHighLightColor(Color.parseColor("#e60000"));
        set.setColor(color);
        set.setDrawValues(false);
        set.setDrawCircles(false);
        set.setDrawIcons(true);
        set.setLineWidth(1f);
        set.setValueTextSize(9f);
        set.setDrawFilled(false);
        set.setFillColor(0x301EC390);
        set.setFormLineWidth(1f);
        set.setFormSize(15.f);
        set.setMode(LineDataSet.Mode.LINEAR);
        return set;
    }

}
