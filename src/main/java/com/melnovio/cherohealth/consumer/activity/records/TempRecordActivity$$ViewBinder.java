/*
 * Connects TempRecordActivity's layout to its fields and click handler: bind looks up each view by
 * id through the finder, casts it into the matching field, and routes clicks on two views to
 * onViewClicked, while unbind clears the stored fields. The quoted description names the field or
 * method in the error ButterKnife raises when a required view is missing from the layout.
 */
package com.melnovio.cherohealth.consumer.activity.records;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnovio.cherohealth.consumer.R;

public class TempRecordActivity$$ViewBinder<T extends TempRecordActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // tv_today_record is both stored in a field and clickable, so its description names both.
    view = finder.findRequiredView(source, R.id.tv_today_record, "field 'tvTodayRecord' and method 'onViewClicked'");
    target.tvTodayRecord = finder.castView(view, R.id.tv_today_record, "field 'tvTodayRecord'");
    // Clicks go through ButterKnife's debouncing listener, which ignores rapid repeat clicks.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p) {

          target.onViewClicked(p);

        }
      });

    view = finder.findRequiredView(source, R.id.tv_high_temp_last_time, "field 'tvHighTempLastTime'");
    target.tvHighTempLastTime = finder.castView(view, R.id.tv_high_temp_last_time, "field 'tvHighTempLastTime'");
    view = finder.findRequiredView(source, R.id.tv_time_total, "field 'tvTimeTotal'");
    target.tvTimeTotal = finder.castView(view, R.id.tv_time_total, "field 'tvTimeTotal'");
    view = finder.findRequiredView(source, R.id.tv_temp_max, "field 'tvTempMax'");
    target.tvTempMax = finder.castView(view, R.id.tv_temp_max, "field 'tvTempMax'");
    view = finder.findRequiredView(source, R.id.tv_validate_time, "field 'tvValidateTime'");
    target.tvValidateTime = finder.castView(view, R.id.tv_validate_time, "field 'tvValidateTime'");
    view = finder.findRequiredView(source, R.id.chart_view_temp, "field 'chartViewTemp'");
    target.chartViewTemp = finder.castView(view, R.id.chart_view_temp, "field 'chartViewTemp'");
    view = finder.findRequiredView(source, R.id.tv_upload_cloud, "field 'tvUploadCloud'");
    target.tvUploadCloud = finder.castView(view, R.id.tv_upload_cloud, "field 'tvUploadCloud'");
    // iv_back is looked up only to attach the click handler; no field keeps it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p) {

          target.onViewClicked(p);

        }
      });

  }

  /**
   * Nulls every field that bind set, so the activity no longer holds its views.
   */
  @Override public void unbind(T target) {

    target.tvTodayRecord = null;
    target.tvHighTempLastTime = null;
    target.tvTimeTotal = null;
    target.tvTempMax = null;
    target.tvValidateTime = null;
    target.chartViewTemp = null;
    target.tvUploadCloud = null;


  }

}
