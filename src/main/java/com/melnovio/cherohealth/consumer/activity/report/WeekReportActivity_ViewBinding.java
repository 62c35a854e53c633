/*
 * Connects WeekReportActivity's annotated fields and click handler to views found under a root
 * view, and undoes this in unbind. Each required view is looked up by id and cast to its field's
 * type; a missing view or a wrong type fails with the quoted field name. The back view and the
 * calendar view both get debouncing click listeners that forward to onViewClicked. Both views are
 * kept in fields so that unbind can remove those listeners.
 */
package com.melnovio.cherohealth.consumer.activity.report;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

public class WeekReportActivity_ViewBinding implements Unbinder {
  private WeekReportActivity target;

  private View backView;

  private View calenderView;

  public WeekReportActivity_ViewBinding(WeekReportActivity target) {
    // With only the activity given, lookups start from its window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WeekReportActivity_ViewBinding(final WeekReportActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.back, "field 'rlBack'", RelativeLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_report_calender, "field 'rlCalender' and method 'onViewClicked'");
    target.rlCalender = Utils.castView(view, R.id.rl_report_calender, "field 'rlCalender'", RelativeLayout.class);
    calenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.top_week_report_title_tab, "field 'mTitle'", TextView.class);
    target.topTab = Utils.findRequiredViewAsType(source, R.id.top_tab, "field 'topTab'", LinearLayout.class);
    target.weekReportRecycler = Utils.findRequiredViewAsType(source, R.id.week_report_recycler, "field 'weekReportRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WeekReportActivity target = this.target;
    // unbind may run only once: the first call clears target, and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.rlCalender = null;
    target.mTitle = null;
    target.topTab = null;
    target.weekReportRecycler = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    backView.setOnClickListener(null);
    backView = null;
    calenderView.setOnClickListener(null);
    calenderView = null;
  }
}
