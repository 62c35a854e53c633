/*
 * Connects MonthReportActivity to its layout. The constructor looks up each view by id, stores it
 * in the activity's bound fields and routes clicks on the back and calendar views to
 * onViewClicked; unbind undoes all of this once. The two clickable views are also kept in private
 * fields so that unbind can detach their listeners.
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

public class MonthReportActivity_ViewBinding implements Unbinder {
  private MonthReportActivity target;

  private View view7f09007a;

  private View view7f0904a1;

  /**
   * Uses the window's decor view as the root for every lookup, so the content view must be set
   * before binding.
   */
  public MonthReportActivity_ViewBinding(MonthReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MonthReportActivity_ViewBinding(final MonthReportActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description if the layout lacks the id; this one
    // view serves both a field and a click handler.
    view = Utils.findRequiredView(source, R.id.back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.back, "field 'rlBack'", RelativeLayout.class);
    view7f09007a = view;
    // Clicks are debounced before reaching onViewClicked, which picks the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_report_calender, "field 'rlCalender' and method 'onViewClicked'");
    target.rlCalender = Utils.castView(view, R.id.rl_report_calender, "field 'rlCalender'", RelativeLayout.class);
    view7f0904a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topTab = Utils.findRequiredViewAsType(source, R.id.top_tab, "field 'topTab'", LinearLayout.class);
    target.monthReportYear = Utils.findRequiredViewAsType(source, R.id.month_report_year, "field 'monthReportYear'", TextView.class);
    target.monthReportRecycler = Utils.findRequiredViewAsType(source, R.id.month_report_recycler, "field 'monthReportRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MonthReportActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.rlCalender = null;
    target.topTab = null;
    target.monthReportYear = null;
    target.monthReportRecycler = null;

    // Removing the listeners drops the views' references back to the activity.
    view7f09007a.setOnClickListener(null);
    view7f09007a = null;
    view7f0904a1.setOnClickListener(null);
    view7f0904a1 = null;
  }
}
