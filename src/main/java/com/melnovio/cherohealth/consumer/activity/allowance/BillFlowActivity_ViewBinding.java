/*
 * Connects BillFlowActivity's annotated fields and its onViewClicked handler to views found by id.
 * The one-argument constructor searches the window's decor view. Clicks on the back and calendar
 * views go through debouncing listeners to onViewClicked. unbind nulls the fields, detaches both
 * listeners, and may be called once only.
 */
package com.melnovio.cherohealth.consumer.activity.allowance;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

public class BillFlowActivity_ViewBinding implements Unbinder {
  private BillFlowActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View viewBack;

  private View viewReportCalender;

  public BillFlowActivity_ViewBinding(BillFlowActivity target) {
    // With no source given, the activity's whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  public BillFlowActivity_ViewBinding(final BillFlowActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent, so layouts must
    // contain every bound id.
    view = Utils.findRequiredView(source, R.id.back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.back, "field 'rlBack'", RelativeLayout.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_report_calender, "field 'rlCalender' and method 'onViewClicked'");
    target.rlCalender = Utils.castView(view, R.id.rl_report_calender, "field 'rlCalender'", RelativeLayout.class);
    viewReportCalender = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and cast in one step.
    target.rvBillFlow = Utils.findRequiredViewAsType(source, R.id.rv_bill_flow, "field 'rvBillFlow'", RecyclerView.class);
    target.tvCalender = Utils.findRequiredViewAsType(source, R.id.tv_bill_flow_calender, "field 'tvCalender'", TextView.class);
  }

  @Override
  public void unbind() {
    BillFlowActivity target = this.target;
    // target doubles as the bound flag; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.rlCalender = null;
    target.rvBillFlow = null;
    target.tvCalender = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewReportCalender.setOnClickListener(null);
    viewReportCalender = null;
  }
}
