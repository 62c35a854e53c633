/*
 * Binds the cancel button, the confirm button and the member list from the decor view into
 * DoctorSelectGroupActivity. Clicks on both buttons go through debouncing listeners to the same
 * onViewClicked, which tells them apart by id. The two button views are kept for unbind, which
 * clears target first, nulls the three fields and then detaches both listeners.
 */
package com.melnovio.cherohealth.consumer.activity.settings;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

public class DoctorSelectGroupActivity_ViewBinding implements Unbinder {
  private DoctorSelectGroupActivity target;

  private View cancelButtonView;
  private View sureButtonView;

  public DoctorSelectGroupActivity_ViewBinding(DoctorSelectGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DoctorSelectGroupActivity_ViewBinding(final DoctorSelectGroupActivity target, View source) {
    this.target = target;

    // view is reused for each clickable lookup, so each one is copied into its own field before
    // the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.select_which_group_cancel_button, "field 'mCancelButton' and method 'onViewClicked'");
    target.mCancelButton = Utils.castView(view, R.id.select_which_group_cancel_button, "field 'mCancelButton'", TextView.class);
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_which_group_sure_button, "field 'mSureButton' and method 'onViewClicked'");
    target.mSureButton = Utils.castView(view, R.id.select_which_group_sure_button, "field 'mSureButton'", TextView.class);
    sureButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list gets no click binding here; row taps are handled by the adapter's listener.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.select_which_group_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DoctorSelectGroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeat call fail at the null check above.
    this.target = null;

    target.mCancelButton = null;
    target.mSureButton = null;
    target.mRecyclerView = null;

    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    sureButtonView.setOnClickListener(null);
    sureButtonView = null;
  }
}
