/*
 * Binds MyReportDetailActivity's calendar icon, report list and confirm-send button to their
 * layout views. It routes taps on the calendar, confirm-send and back views to onViewClicked. Each
 * clickable view is also kept in a private field so unbind can remove its listener later. unbind
 * clears all bound fields and may be called only once.
 */
package com.melnovio.cherohealth.consumer.activity.circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

public class MyReportDetailActivity_ViewBinding implements Unbinder {
  private MyReportDetailActivity target;

  private View view7f0903a5;

  private View view7f0903a6;

  private View view7f09007a;

  /**
   * Searches the activity's decor view, so the content layout has to be set before binding.
   */
  public MyReportDetailActivity_ViewBinding(MyReportDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyReportDetailActivity_ViewBinding(final MyReportDetailActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails when the view is absent, and the description string names the field and
    // method affected in that error.
    view = Utils.findRequiredView(source, R.id.my_report_calender, "field 'myReportCalender' and method 'onViewClicked'");
    target.myReportCalender = Utils.castView(view, R.id.my_report_calender, "field 'myReportCalender'", ImageView.class);
    view7f0903a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The recycler is bound as a field only and gets no click listener.
    target.myReportRecycler = Utils.findRequiredViewAsType(source, R.id.my_report_recycler, "field 'myReportRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.my_report_confirm_send, "field 'myReportConfirmSend' and method 'onViewClicked'");
    target.myReportConfirmSend = Utils.castView(view, R.id.my_report_confirm_send, "field 'myReportConfirmSend'", TextView.class);
    view7f0903a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view is needed only for its click listener and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f09007a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyReportDetailActivity target = this.target;
    // Guards against a second unbind, after which target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myReportCalender = null;
    target.myReportRecycler = null;
    target.myReportConfirmSend = null;

    view7f0903a5.setOnClickListener(null);
    view7f0903a5 = null;
    view7f0903a6.setOnClickListener(null);
    view7f0903a6 = null;
    view7f09007a.setOnClickListener(null);
    view7f09007a = null;
  }
}
