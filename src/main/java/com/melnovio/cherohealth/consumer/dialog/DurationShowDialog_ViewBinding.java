/*
 * Binds DurationShowDialog's close button, list and custom-time row by id. Clicks on the two
 * clickable views are routed to onViewClicked through ButterKnife's debouncing listener, which
 * filters out rapid repeat clicks. unbind clears the fields and detaches both listeners.
 */
package com.melnovio.cherohealth.consumer.dialog;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

public class DurationShowDialog_ViewBinding implements Unbinder {
  private DurationShowDialog target;

  /**
   * Kept so that unbind can remove the click listeners after the target's fields are cleared.
   */
  private View closeView;

  private View diyTimeView;

  public DurationShowDialog_ViewBinding(DurationShowDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public DurationShowDialog_ViewBinding(final DurationShowDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, with a message naming the field and method, if the id is
    // missing; castView then checks the view type.
    view = Utils.findRequiredView(source, R.id.ib_dialog_close, "field 'ibClose' and method 'onViewClicked'");
    target.ibClose = Utils.castView(view, R.id.ib_dialog_close, "field 'ibClose'", ImageButton.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dialog_recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_diy_time, "field 'llDiyInput' and method 'onViewClicked'");
    target.llDiyInput = Utils.castView(view, R.id.ll_diy_time, "field 'llDiyInput'", LinearLayout.class);
    diyTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DurationShowDialog target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibClose = null;
    target.recyclerView = null;
    target.llDiyInput = null;

    closeView.setOnClickListener(null);
    closeView = null;
    diyTimeView.setOnClickListener(null);
    diyTimeView = null;
  }
}
