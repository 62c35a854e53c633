/*
 * Connects CheckTheReportActivity to its layout. The constructor finds the title text and the
 * expandable list by id, stores them in the activity, and gives back a debounced listener that
 * calls onClickListener. unbind nulls both fields, removes the listener and throws if called
 * twice.
 */
package com.melnovio.cherohealth.consumer.activity.report;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

public class CheckTheReportActivity_ViewBinding implements Unbinder {
  private CheckTheReportActivity target;

  private View view2131296378;

  public CheckTheReportActivity_ViewBinding(CheckTheReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckTheReportActivity_ViewBinding(final CheckTheReportActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.check_the_report_expandable_list_view, "field 'expandableListView'", ExpandableListView.class);
    // back has no activity field, since it is bound only for its click handler. This class keeps
    // the view so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClickListener'");
    view2131296378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CheckTheReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.expandableListView = null;

    view2131296378.setOnClickListener(null);
    view2131296378 = null;
  }
}
