/*
 * Popup bubble for a highlighted point on the basal temperature chart, showing that day's
 * temperature and MM/dd date. The background image is picked by the day's cycle phase. It relies
 * on the entry's x being an index into the same ovulation-day array that the chart was built from.
 */
package com.melnovio.cherohealth.consumer.charts.basistempchart;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.bean.PregnantRecordBean;
import com.melnovio.cherohealth.consumer.utils.TimeUtil;
import com.example.libbbtalg.libOvulationDefine;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

public class DetailsMarkerView extends MarkerView {
    TextView tv_temperature;
    TextView tv_date;
    LinearLayout ll_background;
    List<PregnantRecordBean> model;
    libOvulationDefine.OVULATION_DAY_INFO[] ovulationDayInfos;

    public DetailsMarkerView(Context context, int layoutResource, List<PregnantRecordBean> model, libOvulationDefine.OVULATION_DAY_INFO[] ovulationDayInfos) {
        super(context, layoutResource);
        tv_temperature = findViewById(R.id.tv_tv_temperature);
        tv_date = findViewById(R.id.tv_date);
        ll_background = findViewById(R.id.ll_background);
        this.model = model;
        this.ovulationDayInfos = ovulationDayInfos;
    }

    /**
     * Called on each highlight. The entry's x is the day index, because the chart creates its
     * entries with x equal to the array position.
     */
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        tv_temperature.setText(e.getY() + "℃");
        int i = (int)e.getX();

        // Interpolated points, whose text is longer than five characters, hide the bubble
        // background. A zero y leaves the visibility as the previous highlight set it.
        if (e.getY() != 0) {
            if (String.valueOf(e.getY()).length() > 5) {
                ll_background.setVisibility(GONE);
            } else {
                ll_background.setVisibility(VISIBLE);
            }
        }

        // Picks the bubble image by phase. The four checks cover separate statuses, and the
        // ovulation day uses its own image.
        if (ovulationDayInfos[i].status == libOvulationDefine.OVULATION_STATUS.MENSES_BEGIN || ovulationDayInfos[i].status == libOvulationDefine.OVULATION_STATUS.MENSES_PERIOD || ovulationDayInfos[i].status == libOvulationDefine.OVULATION_STATUS.MENSES_END) {
            ll_background.setBackground(getResources().getDrawable(R.mipmap.menstruation_bubbles));
        }

        if (ovulationDayInfos[i].status == libOvulationDefine.OVULATION_STATUS.HARD_PERIOD) {
            ll_background.setBackground(getResources().getDrawable(R.mipmap.safety_period_bubbles));
        }

        if (ovulationDayInfos[i].status == libOvulationDefine.OVULATION_STATUS.EASY_BEGIN || ovulationDayInfos[i].status == libOvulationDefine.OVULATION_STATUS.EASY_PERIOD || ovulationDayInfos[i].status == libOvulationDefine.OVULATION_STATUS.EASY_END) {
            ll_background.setBackground(getResources().getDrawable(R.mipmap.easy_pregnant_bubbles));
        }

        if (ovulationDayInfos[i].status == libOvulationDefine.OVULATION_STATUS.OVULATION_DAY) {
            ll_background.setBackground(getResources().getDrawable(R.mipmap.ovulation_period_bubbles));
        }


        // Converts the timestamp from seconds to milliseconds and shows the month and day as
        // MM/dd.
        tv_date.setText(TimeUtil.stampToDate(ovulationDayInfos[i].tempTimeStamp * 1000L, "yyyy-MM-dd").substring(5, 10).replace("-", "/"));
    }

    /**
     * Places the marker's left edge 20 px left of the point and its bottom 20 px above it.
     */
    @Override
    public MPPointF getOffset() {
        return new MPPointF(-20f, -getHeight() - 20);
    }
}
