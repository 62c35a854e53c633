/*
 * Binds TempReportActivity's fields to views in its layout and wires two views, the record label
 * and the back image, to the activity's onViewClicked through debouncing listeners. The
 * constructor looks up each id, throwing if one is missing or of the wrong class, and keeps the
 * two clickable views in its own fields. unbind may run once: it nulls the activity's seven bound
 * fields, detaches both listeners and drops the target.
 */
package com.melnovio.cherohealth.consumer.activity.report;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

public class TempReportActivity_ViewBinding implements Unbinder {
    private TempReportActivity target;

    /**
     * view7f0907b9 and view7f09022e hold the two clickable views only so that unbind can remove
     * their listeners.
     */
    private View view7f0907b9;
    private View view7f09022e;

    public TempReportActivity_ViewBinding(TempReportActivity target) {
        // Searches the window's decor view, so the activity's layout must already be set when this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public TempReportActivity_ViewBinding(final TempReportActivity target, View source) {
        this.target = target;

        View view;
        // tv_today_record is both a field and a click source, so one lookup serves both the cast
        // and the listener.
        view = Utils.findRequiredView(source, R.id.tv_today_record, "field 'tvTodayRecord' and method 'onViewClicked'");
        target.tvTodayRecord = Utils.castView(view, R.id.tv_today_record, "field 'tvTodayRecord'", TextView.class);
        view7f0907b9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvHighTempLastTime = Utils.findRequiredViewAsType(source, R.id.tv_high_temp_last_time, "field 'tvHighTempLastTime'", TextView.class);
        target.tvTimeTotal = Utils.findRequiredViewAsType(source, R.id.tv_time_total, "field 'tvTimeTotal'", TextView.class);
        target.tvTempMax = Utils.findRequiredViewAsType(source, R.id.tv_temp_max, "field 'tvTempMax'", TextView.class);
        target.tvValidateTime = Utils.findRequiredViewAsType(source, R.id.tv_validate_time, "field 'tvValidateTime'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.chartViewTemp = Utils.findRequiredViewAsType(source, R.id.chart_view_temp, "field 'chartViewTemp'", LinearLayout.class);
        // iv_back has no field on the activity; it is found only to attach the click listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f09022e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TempReportActivity target = this.target;
        // A repeated unbind finds target null and throws here instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTodayRecord = null;
        target.tvHighTempLastTime = null;
        target.tvTimeTotal = null;
        target.tvTempMax = null;
        target.tvValidateTime = null;
        target.tvTitle = null;
        target.chartViewTemp = null;

        // Removing the listeners drops the anonymous objects that captured target, so the views no
        // longer reach the activity.
        view7f0907b9.setOnClickListener(null);
        view7f0907b9 = null;
        view7f09022e.setOnClickListener(null);
        view7f09022e = null;
    }
}
