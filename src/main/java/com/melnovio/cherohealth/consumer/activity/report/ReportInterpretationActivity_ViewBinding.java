/*
 * Connects ReportInterpretationActivity's annotated fields and click method to views found under a
 * root view, and undoes that on unbind. Both buttons share one click handler, which tells them
 * apart by view id, while the list and the main layout are only looked up and cast.
 */
package com.melnovio.cherohealth.consumer.activity.report;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

public class ReportInterpretationActivity_ViewBinding implements Unbinder {
  private ReportInterpretationActivity target;

  private View view7f090452;

  private View view7f090465;

  public ReportInterpretationActivity_ViewBinding(ReportInterpretationActivity target) {
    // With no root given, lookups search the whole window through its decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ReportInterpretationActivity_ViewBinding(final ReportInterpretationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the quoted text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.report_interpretation_cancel_button, "field 'mCancelButton' and method 'onViewClicked'");
    target.mCancelButton = Utils.castView(view, R.id.report_interpretation_cancel_button, "field 'mCancelButton'", TextView.class);
    // Kept so that unbind can detach the listener later.
    view7f090452 = view;
    // The debouncing listener drops extra clicks until it re-enables itself, then forwards the
    // click to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.report_interpretation_sure_button, "field 'mSureButton' and method 'onViewClicked'");
    target.mSureButton = Utils.castView(view, R.id.report_interpretation_sure_button, "field 'mSureButton'", TextView.class);
    view7f090465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up and cast in one step; the list needs no click listener.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.report_interpretation_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mainLinlay = Utils.findRequiredViewAsType(source, R.id.report_interpretation_main_linlay, "field 'mainLinlay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReportInterpretationActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCancelButton = null;
    target.mSureButton = null;
    target.mRecyclerView = null;
    target.mainLinlay = null;

    // Removing the listeners stops the views from holding the activity after unbinding.
    view7f090452.setOnClickListener(null);
    view7f090452 = null;
    view7f090465.setOnClickListener(null);
    view7f090465 = null;
  }
}
