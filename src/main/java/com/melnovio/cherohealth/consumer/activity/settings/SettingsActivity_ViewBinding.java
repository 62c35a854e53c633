/*
 * Connects SettingsActivity's settings rows, labels and checkboxes to its fields, and routes every
 * clickable row to the single onViewClicked. Four rows are stored in fields and also clickable,
 * fourteen views are stored only, and nine views are clickable without a field. Each clickable
 * view is also kept in a private field here so unbind can detach its listener. The one-argument
 * constructor searches the window decor view, so it requires the content view to be set; any
 * missing id or wrong widget type throws.
 */
package com.melnovio.cherohealth.consumer.activity.settings;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

/**
 * SettingsActivity_ViewBinding: 设置 / 预警 / ecg相关 ...
 */
public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  /**
   * One field per clickable view, thirteen in all, kept only so unbind can clear their listeners.
   */
  private View view7f09005e;
  private View view7f09020a;
  private View view7f09020e;
  private View view7f090212;
  private View view7f09007f;
  private View view7f09007c;
  private View view7f090082;
  private View view7f0901f5;
  private View view7f090202;
  private View view7f090204;
  private View view7f090198;
  private View view7f0902fb;
  private View view7f09005f;

  public SettingsActivity_ViewBinding(SettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // This view is both a field and a click source; the description names both uses for the error
    // message.
    view = Utils.findRequiredView(source, R.id.back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.back, "field 'rlBack'", RelativeLayout.class);
    view7f09005e = view;
    // Every listener in this class forwards to the same onViewClicked, which has to tell rows
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each click-plus-field row repeats the same four steps: find, cast and assign, remember, then
    // attach a debouncing listener.
    view = Utils.findRequiredView(source, R.id.ll_gain_set, "field 'llGainSet' and method 'onViewClicked'");
    target.llGainSet = Utils.castView(view, R.id.ll_gain_set, "field 'llGainSet'", LinearLayout.class);
    view7f09020a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xinlv_normal_range, "field 'llXinLvRange' and method 'onViewClicked'");
    target.llXinLvRange = Utils.castView(view, R.id.ll_xinlv_normal_range, "field 'llXinLvRange'", LinearLayout.class);
    view7f09020e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hot_warning_set, "field 'llHotWarning' and method 'onViewClicked'");
    target.llHotWarning = Utils.castView(view, R.id.ll_hot_warning_set, "field 'llHotWarning'", LinearLayout.class);
    view7f090212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here, the views are stored without listeners; the activity updates their text or
    // checked state itself.
    target.llEcgSet = Utils.findRequiredViewAsType(source, R.id.ll_ecg_set, "field 'llEcgSet'", LinearLayout.class);
    target.tvGainSet = Utils.findRequiredViewAsType(source, R.id.tv_gain_set, "field 'tvGainSet'", TextView.class);
    target.tvXinLvRange = Utils.findRequiredViewAsType(source, R.id.tv_xinlv_normal_range, "field 'tvXinLvRange'", TextView.class);
    target.tvSettingEcgShortDuration = Utils.findRequiredViewAsType(source, R.id.tv_setting_item_short_duration, "field 'tvSettingEcgShortDuration'", TextView.class);
    // The checkboxes are bound with no click or change handling here; any toggling logic lives in
    // the activity.
    target.switchVocality = Utils.findRequiredViewAsType(source, R.id.switch_warning_item_vocality, "field 'switchVocality'", CheckBox.class);
    target.switchVibrator = Utils.findRequiredViewAsType(source, R.id.switch_vibrator, "field 'switchVibrator'", CheckBox.class);
    target.switchWifi = Utils.findRequiredViewAsType(source, R.id.switch_wifi, "field 'switchWifi'", CheckBox.class);
    target.switch_monitor = Utils.findRequiredViewAsType(source, R.id.switch_monitor, "field 'switch_monitor'", CheckBox.class);
    target.tvPromptSelect = Utils.findRequiredViewAsType(source, R.id.tv_prompt_select, "field 'tvPromptSelect'", TextView.class);
    target.tvHotWarning = Utils.findRequiredViewAsType(source, R.id.tv_hot_warning, "field 'tvHotWarning'", TextView.class);
    target.tvHotWarningSet = Utils.findRequiredViewAsType(source, R.id.tv_hot_warning_set, "field 'tvHotWarningSet'", TextView.class);
    target.tvConnectStatus = Utils.findRequiredViewAsType(source, R.id.tv_connect_status, "field 'tvConnectStatus'", TextView.class);
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cacheSize, "field 'tvCacheSize'", TextView.class);
    target.device_disconnect_vocality = Utils.findRequiredViewAsType(source, R.id.device_disconnect_vocality, "field 'device_disconnect_vocality'", CheckBox.class);
    // The views from here to the end of the constructor are only click sources with no activity
    // field, so failing to find one still throws but nothing is assigned to the target.
    view = Utils.findRequiredView(source, R.id.iv_setting_explain_ecg, "method 'onViewClicked'");
    view7f09007f = view;
    // Debouncing ensures a fast double tap on these rows triggers a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting_explain_temp, "method 'onViewClicked'");
    view7f09007c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_prompt_select, "method 'onViewClicked'");
    view7f090082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_change_password, "method 'onViewClicked'");
    view7f0901f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_clear_cache, "method 'onViewClicked'");
    view7f090202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bluetooth_contact, "method 'onViewClicked'");
    view7f090204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting_item_short_duration, "method 'onViewClicked'");
    view7f090198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Shares the same handler as the settings rows, so onViewClicked must handle this id alongside
    // the others.
    view = Utils.findRequiredView(source, R.id.personal_exit, "method 'onViewClicked'");
    view7f0902fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last click binding; it must also be cleared in unbind, as every stored view is.
    view = Utils.findRequiredView(source, R.id.ll_item_background_set, "method 'onViewClicked'");
    view7f09005f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    // Calling unbind a second time throws here instead of failing on the already-nulled views
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the eighteen fields assigned in the constructor are nulled; the click-only views never
    // had target fields.
    target.rlBack = null;
    target.llGainSet = null;
    target.llXinLvRange = null;
    target.llHotWarning = null;
    target.llEcgSet = null;
    target.tvGainSet = null;
    target.tvXinLvRange = null;
    target.tvSettingEcgShortDuration = null;
    target.switchVocality = null;
    target.switchVibrator = null;
    target.switchWifi = null;
    target.switch_monitor = null;
    target.tvPromptSelect = null;
    target.tvHotWarning = null;
    target.tvHotWarningSet = null;
    target.tvConnectStatus = null;
    target.tvCacheSize = null;
    target.device_disconnect_vocality = null;

    // All thirteen saved views drop their listeners, releasing the anonymous classes' hold on the
    // activity.
    view7f09005e.setOnClickListener(null);
    view7f09005e = null;
    view7f09020a.setOnClickListener(null);
    view7f09020a = null;
    view7f09020e.setOnClickListener(null);
    view7f09020e = null;
    view7f090212.setOnClickListener(null);
    view7f090212 = null;
    view7f09007f.setOnClickListener(null);
    view7f09007f = null;
    view7f09007c.setOnClickListener(null);
    view7f09007c = null;
    view7f090082.setOnClickListener(null);
    view7f090082 = null;
    view7f0901f5.setOnClickListener(null);
    view7f0901f5 = null;
    view7f090202.setOnClickListener(null);
    view7f090202 = null;
    view7f090204.setOnClickListener(null);
    view7f090204 = null;
    view7f090198.setOnClickListener(null);
    view7f090198 = null;
    view7f0902fb.setOnClickListener(null);
    view7f0902fb = null;
    view7f09005f.setOnClickListener(null);
    view7f09005f = null;
  }
}
