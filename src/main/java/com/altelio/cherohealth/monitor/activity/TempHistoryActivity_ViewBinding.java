/*
 * Connects TempHistoryActivity's three view fields to its layout: the constructor looks up each
 * required view by id, checks its type and assigns it, and unbind sets the fields back to null. No
 * click handlers are bound here; the activity sets the back icon's listener itself. unbind throws
 * if it is called a second time.
 */
package com.altelio.cherohealth.monitor.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altelio.cherohealth.monitor.R;

public class TempHistoryActivity_ViewBinding implements Unbinder {
  private TempHistoryActivity target;

  @UiThread
  public TempHistoryActivity_ViewBinding(TempHistoryActivity target) {
    // Searches from the window's decor view, so the content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TempHistoryActivity_ViewBinding(TempHistoryActivity target, View source) {
    this.target = target;

    target.tv_temp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'tv_temp'", TextView.class);
    target.chart_view_temp = Utils.findRequiredViewAsType(source, R.id.chart_view_temp, "field 'chart_view_temp'", FrameLayout.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TempHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_temp = null;
    target.chart_view_temp = null;
    target.iv_back = null;
  }
}
