/*
 * Looks up TempTodayHistoryActivity's annotated fields by id inside a source view and wires the
 * back icon and the medication record link to onViewClicked. Every lookup is required: a missing
 * view, or a view of another type, throws while binding. unbind nulls each field, detaches both
 * click listeners and refuses to run a second time.
 */
package com.melnovio.cherohealth.consumer.activity.records;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

/**
 * Binds the summary texts and the chart container of TempTodayHistoryActivity; back and the
 * medication record link go to onViewClicked.
 */
public class TempTodayHistoryActivity_ViewBinding implements Unbinder {
  private TempTodayHistoryActivity target;

  private View viewBack;
  private View viewTodayRecord;

  public TempTodayHistoryActivity_ViewBinding(TempTodayHistoryActivity target) {
    // Binds against the decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public TempTodayHistoryActivity_ViewBinding(final TempTodayHistoryActivity target, View source) {
    this.target = target;

    View view;
    // Views with a click handler are also kept in their own fields so unbind can take the listener
    // off again.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewBack = view;
    // Clicks that follow each other too closely are dropped by the debouncing listener, so one
    // quick double tap opens a single medication screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and cast to their type in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTempMax = Utils.findRequiredViewAsType(source, R.id.tv_temp_max, "field 'tvTempMax'", TextView.class);
    target.tvTimeTotal = Utils.findRequiredViewAsType(source, R.id.tv_time_total, "field 'tvTimeTotal'", TextView.class);
    target.tvHighTempLastTime = Utils.findRequiredViewAsType(source, R.id.tv_high_temp_last_time, "field 'tvHighTempLastTime'", TextView.class);
    target.tvValidateTime = Utils.findRequiredViewAsType(source, R.id.tv_validate_time, "field 'tvValidateTime'", TextView.class);
    target.chartViewTemp = Utils.findRequiredViewAsType(source, R.id.chart_view_temp, "field 'chartViewTemp'", LinearLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_today_record, "field 'tvTodayRecord' and method 'onViewClicked'");
    target.tvTodayRecord = Utils.castView(view, R.id.tv_today_record, "field 'tvTodayRecord'", TextView.class);
    viewTodayRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TempTodayHistoryActivity target = this.target;
    // A second unbind fails fast instead of touching fields already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvTempMax = null;
    target.tvTimeTotal = null;
    target.tvHighTempLastTime = null;
    target.tvValidateTime = null;
    target.chartViewTemp = null;
    target.tvNoData = null;
    target.tvTodayRecord = null;

    // Detaching the listeners lets the two views drop their reference to the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTodayRecord.setOnClickListener(null);
    viewTodayRecord = null;
  }
}
