/*
 * Connects a WarningSettingActivity to its layout. The constructor looks up thirteen views by
 * resource id and stores them in the activity's fields. It then finds eight clickable containers
 * and gives each one a debouncing listener that passes the tapped view to target.onViewClicked, so
 * a single handler tells them apart by id. The eight clickable views are also kept here so that
 * unbind can detach their listeners. unbind may run only once; after it, both the activity fields
 * and the kept references are null.
 */
package com.melnovio.cherohealth.consumer.activity.settings;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

/**
 * Holds the activity only from construction until unbind; a null target marks the binding as
 * already cleared.
 */
public class WarningSettingActivity_ViewBinding implements Unbinder {
  private WarningSettingActivity target;

  /**
   * Each of the eight View fields keeps one clicked view so that its listener can be removed in
   * unbind; each is set once, in the constructor.
   */
  private View view7f090312;

  private View view7f0902b6;

  private View view7f09007a;

  private View view7f090325;

  private View view7f090324;

  private View view7f090304;

  private View view7f090311;

  private View view7f0902b5;

  /**
   * Searches from the window's decor view, so any view in the activity's window can be found. The
   * window must already hold the inflated content, or the required lookups below fail.
   */
  @UiThread
  public WarningSettingActivity_ViewBinding(WarningSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. Utils throws IllegalStateException naming the quoted field or method
   * when an id is absent, and findRequiredViewAsType also throws when the view is not of the given
   * class. A layout change that drops or retypes one of these views therefore fails here, at bind
   * time, instead of later as a null.
   */
  @UiThread
  public WarningSettingActivity_ViewBinding(final WarningSettingActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; each value is copied into its own field before the
    // next lookup overwrites it.
    View view;
    target.cbWarningEcg = Utils.findRequiredViewAsType(source, R.id.switch_warning_item_ecg, "field 'cbWarningEcg'", CheckBox.class);
    target.switchHighTemp = Utils.findRequiredViewAsType(source, R.id.switch_warning_item_temp, "field 'switchHighTemp'", CheckBox.class);
    target.switchFallWarning = Utils.findRequiredViewAsType(source, R.id.switch_fall_warning, "field 'switchFallWarning'", CheckBox.class);
    target.tvEcgPushUserSet = Utils.findRequiredViewAsType(source, R.id.tv_ecg_push_user_set, "field 'tvEcgPushUserSet'", TextView.class);
    target.tvEcgPushUserSetType = Utils.findRequiredViewAsType(source, R.id.tv_ecg_push_user_set_type, "field 'tvEcgPushUserSetType'", TextView.class);
    target.tvTempPushUserSet = Utils.findRequiredViewAsType(source, R.id.tv_temp_push_user_set, "field 'tvTempPushUserSet'", TextView.class);
    target.tvTempPushUserSetType = Utils.findRequiredViewAsType(source, R.id.tv_temp_push_user_set_type, "field 'tvTempPushUserSetType'", TextView.class);
    target.userImg = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'userImg'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.tv_setting_warn_user_name, "field 'userName'", TextView.class);
    target.tvWarningEcg = Utils.findRequiredViewAsType(source, R.id.tv_warning_item_ecg, "field 'tvWarningEcg'", TextView.class);
    target.topPop = Utils.findRequiredViewAsType(source, R.id.top_pop, "field 'topPop'", TextView.class);
    target.ecgView = Utils.findRequiredViewAsType(source, R.id.ll_warning_item_ecg_view, "field 'ecgView'", LinearLayout.class);
    target.tempView = Utils.findRequiredViewAsType(source, R.id.ll_warning_item_temp_view, "field 'tempView'", LinearLayout.class);
    // DebouncingOnClickListener drops a click that arrives before the main thread has run its
    // re-enable step. Its flag is shared by all such listeners, so one tap here also blocks an
    // immediate tap on another debounced view.
    view = Utils.findRequiredView(source, R.id.ll_temp_push_user_set_type, "method 'onViewClicked'");
    view7f090312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ecg_push_user_set_type, "method 'onViewClicked'");
    view7f0902b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f09007a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_warning_item_ecg_disease, "method 'onViewClicked'");
    view7f090325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_warning_item_ecg, "method 'onViewClicked'");
    view7f090324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting_warn_user, "method 'onViewClicked'");
    view7f090304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_temp_push_user_set, "method 'onViewClicked'");
    view7f090311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ecg_push_user_set, "method 'onViewClicked'");
    view7f0902b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears target first, so a second call finds null and throws. Nulling the activity fields stops
   * the views being reached through the activity after teardown.
   */
  @Override
  @CallSuper
  public void unbind() {
    WarningSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbWarningEcg = null;
    target.switchHighTemp = null;
    target.switchFallWarning = null;
    target.tvEcgPushUserSet = null;
    target.tvEcgPushUserSetType = null;
    target.tvTempPushUserSet = null;
    target.tvTempPushUserSetType = null;
    target.userImg = null;
    target.userName = null;
    target.tvWarningEcg = null;
    target.topPop = null;
    target.ecgView = null;
    target.tempView = null;

    // Each anonymous listener holds the activity, so it is detached before the reference is
    // dropped; otherwise the view would keep the activity reachable.
    view7f090312.setOnClickListener(null);
    view7f090312 = null;
    view7f0902b6.setOnClickListener(null);
    view7f0902b6 = null;
    view7f09007a.setOnClickListener(null);
    view7f09007a = null;
    view7f090325.setOnClickListener(null);
    view7f090325 = null;
    view7f090324.setOnClickListener(null);
    view7f090324 = null;
    view7f090304.setOnClickListener(null);
    view7f090304 = null;
    view7f090311.setOnClickListener(null);
    view7f090311 = null;
    view7f0902b5.setOnClickListener(null);
    view7f0902b5 = null;
  }
}
