/*
 * Fills a MonitorSwitchDialog's four text view fields from a source view and clears them on
 * unbind. Only fields are bound, with no click listeners, so unbind just nulls them. Each lookup
 * throws if its id is missing or the view is not a TextView.
 */
package com.melnovio.cherohealth.consumer.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

public class MonitorSwitchDialog_ViewBinding implements Unbinder {
  /**
   * Set for each binding and null once unbind has run.
   */
  private MonitorSwitchDialog target;

  @UiThread
  public MonitorSwitchDialog_ViewBinding(MonitorSwitchDialog target) {
    // Searches the decor view, so the layout must be in place before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonitorSwitchDialog_ViewBinding(MonitorSwitchDialog target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'titleView'", TextView.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.common_cancel, "field 'cancelBtn'", TextView.class);
    target.sureBtn = Utils.findRequiredViewAsType(source, R.id.common_sure, "field 'sureBtn'", TextView.class);
    target.tv_notice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tv_notice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonitorSwitchDialog target = this.target;
    // MonitorSwitchDialog unbinds once per stop and binds again at its next start.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind throws instead of clearing twice.
    this.target = null;

    target.titleView = null;
    target.cancelBtn = null;
    target.sureBtn = null;
    target.tv_notice = null;
  }
}
