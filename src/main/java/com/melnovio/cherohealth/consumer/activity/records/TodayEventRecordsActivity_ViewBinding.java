/*
 * Connects TodayEventRecordsActivity to its layout. back and recycler_view are looked up in the
 * source view and written into the activity. back also gets a debounced listener that forwards the
 * clicked view to onViewClicked, and unbind clears the fields and detaches that listener.
 */
package com.melnovio.cherohealth.consumer.activity.records;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

public class TodayEventRecordsActivity_ViewBinding implements Unbinder {
  private TodayEventRecordsActivity target;

  private View view2131296378;

  public TodayEventRecordsActivity_ViewBinding(TodayEventRecordsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TodayEventRecordsActivity_ViewBinding(final TodayEventRecordsActivity target, View source) {
    this.target = target;

    View view;
    // If back is absent from the layout, findRequiredView fails and its error quotes this
    // field-and-method description.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view2131296378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TodayEventRecordsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is read into a local and then cleared first, so any repeat call stops at the check
    // above.
    this.target = null;

    target.back = null;
    target.recyclerView = null;

    view2131296378.setOnClickListener(null);
    view2131296378 = null;
  }
}
