/*
 * Binds the preheat screen's views to fields of a TempPreheatFragment and sends clicks on four of
 * them to its onViewClicked method. The constructor finds every view in the given source view and
 * fills thirteen fragment fields. It also keeps the four clickable views in its own fields. unbind
 * later clears the fragment's fields and removes those click listeners, and it may run only once.
 */
package com.melnovio.cherohealth.consumer.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.views.MyBatteryView;
import com.melnovio.cherohealth.consumer.views.TempTextView;

public class TempPreheatFragment_ViewBinding implements Unbinder {
  /**
   * This is the fragment whose fields are filled. unbind sets it to null, which marks the bindings
   * as cleared.
   */
  private TempPreheatFragment target;

  /**
   * Each of these four fields holds a view that gets a click listener in the constructor, so that
   * unbind can remove the listener again.
   */
  private View view7f0907b5;

  private View view7f0902dc;

  private View view7f0906be;

  private View view7f090272;

  /**
   * Each lookup throws if the id is missing from source, and the message names the field or
   * method. The title and monitor views are stored in a fragment field and also made clickable.
   * The header and switch-devices views are only made clickable and get no fragment field.
   */
  public TempPreheatFragment_ViewBinding(final TempPreheatFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tv_title' and method 'onViewClicked'");
    target.tv_title = Utils.castView(view, R.id.tv_title, "field 'tv_title'", TextView.class);
    view7f0907b5 = view;
    // ButterKnife's debouncing listener filters out repeated clicks in quick succession before it
    // calls doClick, which forwards the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_connect_status = Utils.findRequiredViewAsType(source, R.id.tv_connect_status, "field 'tv_connect_status'", TextView.class);
    target.tv_battery = Utils.findRequiredViewAsType(source, R.id.tv_battery, "field 'tv_battery'", MyBatteryView.class);
    target.tv_temp_num = Utils.findRequiredViewAsType(source, R.id.tv_temp_num, "field 'tv_temp_num'", TempTextView.class);
    target.tv_temp_status = Utils.findRequiredViewAsType(source, R.id.tv_temp_status, "field 'tv_temp_status'", TextView.class);
    target.tv_preheat_state = Utils.findRequiredViewAsType(source, R.id.tv_preheat_state, "field 'tv_preheat_state'", TextView.class);
    target.iv_preheat_state = Utils.findRequiredViewAsType(source, R.id.iv_preheat_state, "field 'iv_preheat_state'", ImageView.class);
    target.progesss = Utils.findRequiredViewAsType(source, R.id.preheat_progesss, "field 'progesss'", ProgressBar.class);
    target.progesss_value = Utils.findRequiredViewAsType(source, R.id.progesss_value, "field 'progesss_value'", TextView.class);
    target.iv_c = Utils.findRequiredViewAsType(source, R.id.iv_c, "field 'iv_c'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_monitor, "field 'll_monitor' and method 'onViewClicked'");
    target.ll_monitor = Utils.castView(view, R.id.ll_monitor, "field 'll_monitor'", LinearLayout.class);
    view7f0902dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_good_baby = Utils.findRequiredViewAsType(source, R.id.iv_good_baby, "field 'iv_good_baby'", ImageView.class);
    // status_bar_view is looked up without a cast because the fragment field is a plain View.
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
    view = Utils.findRequiredView(source, R.id.tv_head, "method 'onViewClicked'");
    view7f0906be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_switch_devices, "method 'onViewClicked'");
    view7f090272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TempPreheatFragment target = this.target;
    // Because target is already null after the first call, a second unbind throws instead of
    // running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_connect_status = null;
    target.tv_battery = null;
    target.tv_temp_num = null;
    target.tv_temp_status = null;
    target.tv_preheat_state = null;
    target.iv_preheat_state = null;
    target.progesss = null;
    target.progesss_value = null;
    target.iv_c = null;
    target.ll_monitor = null;
    target.iv_good_baby = null;
    target.status_bar_view = null;

    // Removing each listener drops its reference to the fragment, so these views no longer hold
    // the fragment after unbinding.
    view7f0907b5.setOnClickListener(null);
    view7f0907b5 = null;
    view7f0902dc.setOnClickListener(null);
    view7f0902dc = null;
    view7f0906be.setOnClickListener(null);
    view7f0906be = null;
    view7f090272.setOnClickListener(null);
    view7f090272 = null;
  }
}
