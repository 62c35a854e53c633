/*
 * Attaches FailureServiceActivity's indicator, pager and top-bar fields to views found under a
 * root view, and routes the back view's debounced clicks to onClick. A lookup fails with the
 * quoted field or method name when an id is missing or the view has the wrong type. unbind clears
 * the fields and the back listener, and it may run only once.
 */
package com.melnovio.cherohealth.consumer.activity.service;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.viewpagerindicator.PagerSlidingTabStrip;

public class FailureServiceActivity_ViewBinding implements Unbinder {
  private FailureServiceActivity target;

  private View serviceBackView;

  public FailureServiceActivity_ViewBinding(FailureServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FailureServiceActivity_ViewBinding(final FailureServiceActivity target, View source) {
    this.target = target;

    View view;
    target.service_indicator = Utils.findRequiredViewAsType(source, R.id.service_indicator, "field 'service_indicator'", PagerSlidingTabStrip.class);
    target.service_pager = Utils.findRequiredViewAsType(source, R.id.service_pager_failure, "field 'service_pager'", ViewPager.class);
    target.service_top_tab = Utils.findRequiredViewAsType(source, R.id.service_top_tab, "field 'service_top_tab'", RelativeLayout.class);
    // The back view has no field in the activity, so it is kept only here, which lets unbind
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.service_back, "method 'onClick'");
    serviceBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FailureServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.service_indicator = null;
    target.service_pager = null;
    target.service_top_tab = null;

    serviceBackView.setOnClickListener(null);
    serviceBackView = null;
  }
}
