package com.melnovio.cherohealth.consumer.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

/**
 * Binds the three rows and the battery status of BackgroundSetActivity; every row goes to
 * onViewClicked.
 */
public class BackgroundSetActivity_ViewBinding implements Unbinder {
  private BackgroundSetActivity target;

  private View viewBack;
  private View viewBatteryIgnore;
  private View viewAppSettings;

  public BackgroundSetActivity_ViewBinding(BackgroundSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BackgroundSetActivity_ViewBinding(final BackgroundSetActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_battery_ignore, "field 'rlBatteryIgnore' and method 'onViewClicked'");
    target.rlBatteryIgnore = Utils.castView(view, R.id.rl_battery_ignore, "field 'rlBatteryIgnore'", RelativeLayout.class);
    viewBatteryIgnore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBatteryStatus = Utils.findRequiredViewAsType(source, R.id.tv_battery_status, "field 'tvBatteryStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_app_settings, "field 'rlAppSettings' and method 'onViewClicked'");
    target.rlAppSettings = Utils.castView(view, R.id.rl_app_settings, "field 'rlAppSettings'", RelativeLayout.class);
    viewAppSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BackgroundSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.rlBatteryIgnore = null;
    target.tvBatteryStatus = null;
    target.rlAppSettings = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBatteryIgnore.setOnClickListener(null);
    viewBatteryIgnore = null;
    viewAppSettings.setOnClickListener(null);
    viewAppSettings = null;
  }
}
