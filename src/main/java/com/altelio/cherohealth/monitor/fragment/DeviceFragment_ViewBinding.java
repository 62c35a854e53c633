/*
 * Wires DeviceFragment's annotated fields and click method to the inflated layout, and undoes that
 * wiring. The constructor looks up each view by id in the source view and assigns it to the
 * matching field. It attaches debounced click listeners to three views, all of which forward to
 * target.onClick. unbind clears every field and listener, and it may be called only once.
 */
package com.altelio.cherohealth.monitor.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altelio.cherohealth.monitor.R;
import com.altelio.cherohealth.monitor.view.FounderFontsTextView;
import com.altelio.cherohealth.monitor.view.MyBatteryView;

public class DeviceFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks bindings that were already
   * cleared.
   */
  private DeviceFragment target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View viewSearchButton;

  private View viewDeviceBind;

  private View viewDelete;

  public DeviceFragment_ViewBinding(final DeviceFragment target, View source) {
    this.target = target;

    // A required lookup fails when the id is absent or the view is of another type; the
    // description string names the field in that error.
    target.ll_device_bind = Utils.findRequiredViewAsType(source, R.id.ll_device_bind, "field 'll_device_bind'", LinearLayout.class);
    target.ll_search_device = Utils.findRequiredViewAsType(source, R.id.ll_search_device, "field 'll_search_device'", LinearLayout.class);
    target.device_recycle = Utils.findRequiredViewAsType(source, R.id.device_recycle, "field 'device_recycle'", RecyclerView.class);
    View view;
    // iv_search_button is both a bound field and a click source, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.iv_search_button, "field 'iv_search_button' and method 'onClick'");
    target.iv_search_button = Utils.castView(view, R.id.iv_search_button, "field 'iv_search_button'", ImageView.class);
    viewSearchButton = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap starts at most one
    // searchDevice call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_device_binded = Utils.findRequiredViewAsType(source, R.id.ll_device_binded, "field 'll_device_binded'", FrameLayout.class);
    target.tv_pid = Utils.findRequiredViewAsType(source, R.id.tv_pid, "field 'tv_pid'", FounderFontsTextView.class);
    target.tv_battery = Utils.findRequiredViewAsType(source, R.id.tv_battery, "field 'tv_battery'", MyBatteryView.class);
    target.tv_connect_state = Utils.findRequiredViewAsType(source, R.id.tv_connect_state, "field 'tv_connect_state'", FounderFontsTextView.class);
    target.rl_progesss = Utils.findRequiredViewAsType(source, R.id.rl_progesss, "field 'rl_progesss'", RelativeLayout.class);
    target.tv_progesss_value = Utils.findRequiredViewAsType(source, R.id.tv_progesss_value, "field 'tv_progesss_value'", FounderFontsTextView.class);
    target.preheat_progesss = Utils.findRequiredViewAsType(source, R.id.preheat_progesss, "field 'preheat_progesss'", ProgressBar.class);
    target.iv_device_bg = Utils.findRequiredViewAsType(source, R.id.iv_device_bg, "field 'iv_device_bg'", ImageView.class);
    // iv_device_bind and tv_delete have no field; they are looked up only to receive the click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_device_bind, "method 'onClick'");
    viewDeviceBind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onClick'");
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is why DeviceFragment's callbacks and ScanHandler check views for null
    // before use.
    target.ll_device_bind = null;
    target.ll_search_device = null;
    target.device_recycle = null;
    target.iv_search_button = null;
    target.ll_device_binded = null;
    target.tv_pid = null;
    target.tv_battery = null;
    target.tv_connect_state = null;
    target.rl_progesss = null;
    target.tv_progesss_value = null;
    target.preheat_progesss = null;
    target.iv_device_bg = null;

    // Listeners are detached so the views no longer hold the anonymous classes that reference the
    // fragment.
    viewSearchButton.setOnClickListener(null);
    viewSearchButton = null;
    viewDeviceBind.setOnClickListener(null);
    viewDeviceBind = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
  }
}
