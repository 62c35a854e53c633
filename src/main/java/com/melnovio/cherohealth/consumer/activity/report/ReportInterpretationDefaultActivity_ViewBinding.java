/*
 * Binds the cancel image and the confirm text view of ReportInterpretationDefaultActivity, sends
 * clicks from both to its onViewClicked, and releases them again on unbind.
 */
package com.melnovio.cherohealth.consumer.activity.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

public class ReportInterpretationDefaultActivity_ViewBinding implements Unbinder {
  private ReportInterpretationDefaultActivity target;

  private View view7f090453;

  private View view7f090454;

  public ReportInterpretationDefaultActivity_ViewBinding(
      ReportInterpretationDefaultActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public ReportInterpretationDefaultActivity_ViewBinding(
      final ReportInterpretationDefaultActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id, and the quoted text names the field and method in the
    // error.
    view = Utils.findRequiredView(source, R.id.report_interpretation_default_cancel_button, "field 'mCancelButton' and method 'onViewClicked'");
    // castView fails with a message if the found view is not an ImageView.
    target.mCancelButton = Utils.castView(view, R.id.report_interpretation_default_cancel_button, "field 'mCancelButton'", ImageView.class);
    view7f090453 = view;
    // Extra taps are dropped until the debouncer re-enables, so a double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.report_interpretation_default_sure_button, "field 'mSureButton' and method 'onViewClicked'");
    // The confirm button must be a TextView, or the cast fails.
    target.mSureButton = Utils.castView(view, R.id.report_interpretation_default_sure_button, "field 'mSureButton'", TextView.class);
    view7f090454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportInterpretationDefaultActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCancelButton = null;
    target.mSureButton = null;

    // Detaching the listeners stops the views from keeping the activity reachable.
    view7f090453.setOnClickListener(null);
    view7f090453 = null;
    view7f090454.setOnClickListener(null);
    view7f090454 = null;
  }
}
