/*
 * Binds TodayEatRecordActivity to its layout. The constructor finds the back control and the
 * recycler view under a root view and stores them in the activity's fields. Taps on back reach
 * onViewClicked through a debounced listener. unbind undoes each step, and it can succeed only
 * once per binding.
 */
package com.melnovio.cherohealth.consumer.activity.records;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

public class TodayEatRecordActivity_ViewBinding implements Unbinder {
  private TodayEatRecordActivity target;

  private View view2131296378;

  public TodayEatRecordActivity_ViewBinding(TodayEatRecordActivity target) {
    // The decor view is the search root, so the activity's content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public TodayEatRecordActivity_ViewBinding(final TodayEatRecordActivity target, View source) {
    this.target = target;

    View view;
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
    TodayEatRecordActivity target = this.target;
    // A second unbind finds target already null and throws here instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.recyclerView = null;

    view2131296378.setOnClickListener(null);
    view2131296378 = null;
  }
}
