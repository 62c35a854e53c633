/*
 * Binds MyOrderActivity's four annotated view fields to views found by id under a root view, which
 * defaults to the window's decor view. unbind clears the same fields again.
 */
package com.melnovio.cherohealth.consumer.activity.order;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.viewpagerindicator.PagerSlidingTabStrip;

public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderActivity_ViewBinding(MyOrderActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the view is missing or has another type,
    // so the layout must contain all four ids.
    target.order_indicator = Utils.findRequiredViewAsType(source, R.id.order_indicator, "field 'order_indicator'", PagerSlidingTabStrip.class);
    target.order_pager = Utils.findRequiredViewAsType(source, R.id.order_pager, "field 'order_pager'", ViewPager.class);
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.purchase_service_back, "field 'rl_back'", RelativeLayout.class);
    target.purchase_service_top_tab = Utils.findRequiredViewAsType(source, R.id.purchase_service_top_tab, "field 'purchase_service_top_tab'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyOrderActivity target = this.target;
    // Clearing target before nulling the fields makes a second unbind call throw instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_indicator = null;
    target.order_pager = null;
    target.rl_back = null;
    target.purchase_service_top_tab = null;
  }
}
