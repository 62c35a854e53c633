/*
 * Binds the title and the segment RecyclerView of ReportDetailAbnormalEcgSegmentsListActivity and
 * routes back-arrow clicks to onViewClicked; unbind clears them again. The back arrow has no
 * activity field, so its view is kept here only so its listener can be removed.
 */
package com.melnovio.cherohealth.consumer.activity.report;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

public class ReportDetailAbnormalEcgSegmentsListActivity_ViewBinding implements Unbinder {
  private ReportDetailAbnormalEcgSegmentsListActivity target;

  private View view7f09022e;

  public ReportDetailAbnormalEcgSegmentsListActivity_ViewBinding(
      ReportDetailAbnormalEcgSegmentsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportDetailAbnormalEcgSegmentsListActivity_ViewBinding(
      final ReportDetailAbnormalEcgSegmentsListActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView_AbnormalEcgSegments = Utils.findRequiredViewAsType(source, R.id.ll_exception_view, "field 'recyclerView_AbnormalEcgSegments'", RecyclerView.class);
    // The description names only the method, because this view has no bound field.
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
    ReportDetailAbnormalEcgSegmentsListActivity target = this.target;
    // Throws if the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView_AbnormalEcgSegments = null;

    // Detaching the listener stops the arrow from holding a reference to the activity.
    view7f09022e.setOnClickListener(null);
    view7f09022e = null;
  }
}
