/*
 * Binds CommunityActivity's RecyclerView field and sends taps on iv_back and tv_confirm to its
 * onClick(View) through debouncing listeners. Both clicked views are kept so unbind() can detach
 * their listeners. unbind() clears the field and the listeners, and throws if it is called a
 * second time.
 */
package com.altelio.cherohealth.monitor.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altelio.cherohealth.monitor.R;

public class CommunityActivity_ViewBinding implements Unbinder {
  private CommunityActivity target;

  private View ivBackView;

  private View tvConfirmView;

  public CommunityActivity_ViewBinding(CommunityActivity target) {
    // Searches from the window's decor view, so the content view must already be set for the
    // required lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  public CommunityActivity_ViewBinding(final CommunityActivity target, View source) {
    this.target = target;

    View view;
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    // iv_back and tv_confirm have no fields on the activity and are bound only for clicks,
    // matching its @OnClick ids.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommunityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle_view = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
