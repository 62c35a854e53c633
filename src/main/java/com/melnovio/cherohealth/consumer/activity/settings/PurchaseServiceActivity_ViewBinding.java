/*
 * Binds PurchaseServiceActivity's view fields to views found under a root view and sends clicks on
 * the back and exchange views to onViewClicked. The one-argument constructor uses the window's
 * decor view as that root. Each lookup needs the view to exist with the expected type, otherwise
 * Utils throws using the field description. unbind clears the fields and click listeners once.
 */
package com.melnovio.cherohealth.consumer.activity.settings;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.viewpagerindicator.PagerSlidingTabStrip;

public class PurchaseServiceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private PurchaseServiceActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View view2131297297;

  private View view2131297322;

  public PurchaseServiceActivity_ViewBinding(PurchaseServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PurchaseServiceActivity_ViewBinding(final PurchaseServiceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.purchase_service_back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.purchase_service_back, "field 'back'", RelativeLayout.class);
    view2131297297 = view;
    // The clicked view is passed on so onViewClicked can switch on its id; the exchange view below
    // uses the same handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.purchase_service_indicator, "field 'mIndicator'", PagerSlidingTabStrip.class);
    target.mServicePager = Utils.findRequiredViewAsType(source, R.id.purchase_service_pager, "field 'mServicePager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.purchase_service_exchange, "field 'mServiceExchange' and method 'onViewClicked'");
    target.mServiceExchange = Utils.castView(view, R.id.purchase_service_exchange, "field 'mServiceExchange'", TextView.class);
    view2131297322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.purchase_service_top_tab = Utils.findRequiredViewAsType(source, R.id.purchase_service_top_tab, "field 'purchase_service_top_tab'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PurchaseServiceActivity target = this.target;
    // A second unbind call fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the state reads as unbound from this point on.
    this.target = null;

    target.back = null;
    target.mIndicator = null;
    target.mServicePager = null;
    target.mServiceExchange = null;
    target.purchase_service_top_tab = null;

    view2131297297.setOnClickListener(null);
    view2131297297 = null;
    view2131297322.setOnClickListener(null);
    view2131297322 = null;
  }
}
