/*
 * Finds ShortReportActivity's back button, report list, calendar area and date label under a root
 * view. It routes clicks from the back button and the calendar area to onViewClicked, and unbind
 * clears all four fields and removes both listeners.
 */
package com.melnovio.cherohealth.consumer.activity.report;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

public class ShortReportActivity_ViewBinding implements Unbinder {
  private ShortReportActivity target;

  private View view7f09007a;

  private View view7f0904a1;

  public ShortReportActivity_ViewBinding(ShortReportActivity target) {
    // Lookups start from the window's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ShortReportActivity_ViewBinding(final ShortReportActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing, and the text names the field and handler in the error.
    view = Utils.findRequiredView(source, R.id.back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.back, "field 'rlBack'", RelativeLayout.class);
    view7f09007a = view;
    // Debounced, so a burst of taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up and cast in one step; the list needs no listener.
    target.rvShortReport = Utils.findRequiredViewAsType(source, R.id.rv_short_report, "field 'rvShortReport'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_report_calender, "field 'rlCalender' and method 'onViewClicked'");
    target.rlCalender = Utils.castView(view, R.id.rl_report_calender, "field 'rlCalender'", RelativeLayout.class);
    view7f0904a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The date label is only looked up here and is written later by the picker callback.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_short_report_date, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    ShortReportActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.rvShortReport = null;
    target.rlCalender = null;
    target.tvDate = null;

    // Removing the listeners drops the references from the views back to the activity.
    view7f09007a.setOnClickListener(null);
    view7f09007a = null;
    view7f0904a1.setOnClickListener(null);
    view7f0904a1 = null;
  }
}
