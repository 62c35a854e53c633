/*
 * Connects EventRecordsActivity to its layout. It looks up the list and the empty-state page by id
 * into the activity's fields. It gives the back and add buttons debounced click listeners that
 * call onViewClicked with the clicked view. The two button views are kept so that unbind can
 * detach their listeners and drop every reference.
 */
package com.melnovio.cherohealth.consumer.activity.records;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

public class EventRecordsActivity_ViewBinding implements Unbinder {
  private EventRecordsActivity target;

  private View view2131296378;

  private View view2131296803;

  public EventRecordsActivity_ViewBinding(EventRecordsActivity target) {
    // Uses the window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public EventRecordsActivity_ViewBinding(final EventRecordsActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail when a view is missing or has another type; the string names the field
    // or method in that error.
    target.rvEvents = Utils.findRequiredViewAsType(source, R.id.rv_events, "field 'rvEvents'", RecyclerView.class);
    target.mDefaultPage = Utils.findRequiredViewAsType(source, R.id.event_record_default_back_ground_page, "field 'mDefaultPage'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131296378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
    view2131296803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EventRecordsActivity target = this.target;
    // A second unbind call throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvEvents = null;
    target.mDefaultPage = null;

    view2131296378.setOnClickListener(null);
    view2131296378 = null;
    view2131296803.setOnClickListener(null);
    view2131296803 = null;
  }
}
