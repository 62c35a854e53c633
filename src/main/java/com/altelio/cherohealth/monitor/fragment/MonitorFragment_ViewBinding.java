/*
 * Connects MonitorFragment's annotated fields to the views of its inflated layout and wires the
 * two clickable views to the fragment's onclick. The constructor looks up each id in source,
 * checks its type and writes it into the fragment's field. unbind later nulls every field and
 * removes both click listeners, and it may run only once.
 */
package com.altelio.cherohealth.monitor.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altelio.cherohealth.monitor.R;
import com.altelio.cherohealth.monitor.view.FounderFontsTextView;
import com.altelio.cherohealth.monitor.view.MyBatteryView;

public class MonitorFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind finds it null and throws.
   */
  private MonitorFragment target;

  /**
   * Kept so unbind can remove the click listener after the fragment's own field has been nulled.
   */
  private View viewIvDeviceBind;

  private View viewIvMonitorSwitch;

  public MonitorFragment_ViewBinding(final MonitorFragment target, View source) {
    this.target = target;

    View view;
    // Required lookup: if the id is missing from the layout, Butter Knife throws with this
    // description naming the field and method, rather than leaving the field null.
    view = Utils.findRequiredView(source, R.id.iv_device_bind, "field 'iv_device_bind' and method 'onclick'");
    target.iv_device_bind = Utils.castView(view, R.id.iv_device_bind, "field 'iv_device_bind'", ImageView.class);
    viewIvDeviceBind = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to onclick, which then
    // branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Each remaining view is found and cast in one step; a view of the wrong type fails here with
    // the field's name in the message.
    target.ll_binde_device = Utils.findRequiredViewAsType(source, R.id.ll_binde_device, "field 'll_binde_device'", LinearLayout.class);
    target.ll_monitor = Utils.findRequiredViewAsType(source, R.id.ll_monitor, "field 'll_monitor'", LinearLayout.class);
    target.fl_temp_chart = Utils.findRequiredViewAsType(source, R.id.fl_temp_chart, "field 'fl_temp_chart'", FrameLayout.class);
    target.tv_battery = Utils.findRequiredViewAsType(source, R.id.tv_battery, "field 'tv_battery'", MyBatteryView.class);
    target.tv_connect_state = Utils.findRequiredViewAsType(source, R.id.tv_connect_state, "field 'tv_connect_state'", FounderFontsTextView.class);
    target.tv_pid = Utils.findRequiredViewAsType(source, R.id.tv_pid, "field 'tv_pid'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_monitor_switch, "field 'iv_monitor_switch' and method 'onclick'");
    target.iv_monitor_switch = Utils.castView(view, R.id.iv_monitor_switch, "field 'iv_monitor_switch'", ImageView.class);
    viewIvMonitorSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.preheat_progesss = Utils.findRequiredViewAsType(source, R.id.preheat_progesss, "field 'preheat_progesss'", ProgressBar.class);
    target.ll_preheat = Utils.findRequiredViewAsType(source, R.id.ll_preheat, "field 'll_preheat'", LinearLayout.class);
    target.ll_preheating = Utils.findRequiredViewAsType(source, R.id.ll_preheating, "field 'll_preheating'", LinearLayout.class);
    target.tv_prehea_state = Utils.findRequiredViewAsType(source, R.id.tv_prehea_state, "field 'tv_prehea_state'", TextView.class);
    target.tv_preheat_temp = Utils.findRequiredViewAsType(source, R.id.tv_preheat_temp, "field 'tv_preheat_temp'", TextView.class);
    target.ll_preheat_prompt = Utils.findRequiredViewAsType(source, R.id.ll_preheat_prompt, "field 'll_preheat_prompt'", LinearLayout.class);
    target.iv_preheat = Utils.findRequiredViewAsType(source, R.id.iv_preheat, "field 'iv_preheat'", ImageView.class);
    target.tv_preheat_prompt = Utils.findRequiredViewAsType(source, R.id.tv_preheat_prompt, "field 'tv_preheat_prompt'", TextView.class);
    target.ll_temp_monitoring = Utils.findRequiredViewAsType(source, R.id.ll_temp_monitoring, "field 'll_temp_monitoring'", LinearLayout.class);
    target.tv_temp_symbol = Utils.findRequiredViewAsType(source, R.id.tv_temp_symbol, "field 'tv_temp_symbol'", FounderFontsTextView.class);
    target.fl_temp_value = Utils.findRequiredViewAsType(source, R.id.fl_temp_value, "field 'fl_temp_value'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MonitorFragment target = this.target;
    // Rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With the fields nulled, callbacks that still arrive after unbind, such as onConnected, skip
    // their work through their null checks.
    target.iv_device_bind = null;
    target.ll_binde_device = null;
    target.ll_monitor = null;
    target.fl_temp_chart = null;
    target.tv_battery = null;
    target.tv_connect_state = null;
    target.tv_pid = null;
    target.iv_monitor_switch = null;
    target.preheat_progesss = null;
    target.ll_preheat = null;
    target.ll_preheating = null;
    target.tv_prehea_state = null;
    target.tv_preheat_temp = null;
    target.ll_preheat_prompt = null;
    target.iv_preheat = null;
    target.tv_preheat_prompt = null;
    target.ll_temp_monitoring = null;
    target.tv_temp_symbol = null;
    target.fl_temp_value = null;

    // Listeners are removed from the retained views so those views no longer reach the fragment
    // through the anonymous listeners.
    viewIvDeviceBind.setOnClickListener(null);
    viewIvDeviceBind = null;
    viewIvMonitorSwitch.setOnClickListener(null);
    viewIvMonitorSwitch = null;
  }
}
