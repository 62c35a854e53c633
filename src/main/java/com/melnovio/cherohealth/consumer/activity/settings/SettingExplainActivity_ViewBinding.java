/*
 * Binds SettingExplainActivity's back control and title text and sends back clicks to
 * onViewClicked. Both bound ids are required, so every layout the activity may choose must contain
 * back and top_pop, or construction throws. unbind nulls the fields, removes the listener and
 * throws if called twice.
 */
package com.melnovio.cherohealth.consumer.activity.settings;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

/**
 * SettingExplainActivity_ViewBinding: ECG / 体温 - 名词解释
 */
public class SettingExplainActivity_ViewBinding implements Unbinder {
  private SettingExplainActivity target;

  /**
   * Held apart from target.back so the listener can still be cleared after that field is nulled.
   */
  private View backView;

  public SettingExplainActivity_ViewBinding(SettingExplainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingExplainActivity_ViewBinding(final SettingExplainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    // Debouncing collapses repeated back taps into one onViewClicked call, so finish runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The activity rewrites this text for type 4, so it must be a TextView.
    target.top_pop = Utils.findRequiredViewAsType(source, R.id.top_pop, "field 'top_pop'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingExplainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.top_pop = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
