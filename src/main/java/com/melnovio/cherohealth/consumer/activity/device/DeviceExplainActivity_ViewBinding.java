/*
 * Binds the device-help screen's views to a DeviceExplainActivity and sends clicks on its three
 * tabs and back button to onViewClicked. The constructor finds each view by id under a root,
 * stores it in the activity, and keeps the clickable ones here. unbind clears the activity's
 * fields and removes those listeners, and it may run only once.
 */
package com.melnovio.cherohealth.consumer.activity.device;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

public class DeviceExplainActivity_ViewBinding implements Unbinder {
  /**
   * A null value marks the binding as cleared; unbind checks it before doing anything.
   */
  private DeviceExplainActivity target;

  /**
   * These four fields keep the views that got click listeners, so unbind can detach them.
   */
  private View view2131296378;

  private View view2131298208;

  private View view2131298210;

  private View view2131298209;

  public DeviceExplainActivity_ViewBinding(DeviceExplainActivity target) {
    // The decor view root covers the whole window, so every id in the activity's layout is
    // reachable.
    this(target, target.getWindow().getDecorView());
  }

  public DeviceExplainActivity_ViewBinding(final DeviceExplainActivity target, View source) {
    this.target = target;

    View view;
    // Each tab is both a field and a click target, so it is found once and then cast to TextView;
    // a missing id or a wrong type throws at bind time.
    view = Utils.findRequiredView(source, R.id.tv_tab_ecg, "field 'tvTabEcg' and method 'onViewClicked'");
    target.tvTabEcg = Utils.castView(view, R.id.tv_tab_ecg, "field 'tvTabEcg'", TextView.class);
    view2131298209 = view;
    // Repeated taps that come before the previous click's re-enable has run are dropped, so
    // onViewClicked is not called twice for one fast double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_temp, "field 'tvTabTemp' and method 'onViewClicked'");
    target.tvTabTemp = Utils.castView(view, R.id.tv_tab_temp, "field 'tvTabTemp'", TextView.class);
    view2131298210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_dreamer, "field 'tvTabDreamer' and method 'onViewClicked'");
    target.tvTabDreamer = Utils.castView(view, R.id.tv_tab_dreamer, "field 'tvTabDreamer'", TextView.class);
    view2131298208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flExplain = Utils.findRequiredViewAsType(source, R.id.fl_explain, "field 'flExplain'", FrameLayout.class);
    // The panels are declared as plain View, so no cast is needed.
    target.layoutEcg = Utils.findRequiredView(source, R.id.layout_ecg, "field 'layoutEcg'");
    target.layoutTemp = Utils.findRequiredView(source, R.id.layout_temp, "field 'layoutTemp'");
    target.layoutDreamer = Utils.findRequiredView(source, R.id.layout_dreamer, "field 'layoutDreamer'");
    // The activity has no back field, so this view is bound only for its click.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view2131296378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceExplainActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTabEcg = null;
    target.tvTabTemp = null;
    target.tvTabDreamer = null;
    target.flExplain = null;
    target.layoutEcg = null;
    target.layoutTemp = null;
    target.layoutDreamer = null;

    // Detaching the listeners drops the anonymous classes that hold the activity.
    view2131298209.setOnClickListener(null);
    view2131298209 = null;
    view2131298210.setOnClickListener(null);
    view2131298210 = null;
    view2131298208.setOnClickListener(null);
    view2131298208 = null;
    view2131296378.setOnClickListener(null);
    view2131296378 = null;
  }
}
