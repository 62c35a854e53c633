/*
 * Wires AddUserActivity's layout views into its @Bind fields and attaches its click handlers. bind
 * finds each view by resource id in the given source, casts it to the field's type and stores it
 * on the target. The back, rl_in and bt_login views also get a DebouncingOnClickListener that
 * forwards to target.onViewClicked, which tells them apart by view id. unbind clears every field
 * set here, so the activity no longer holds the views.
 */
package com.melnovio.cherohealth.consumer.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnovio.cherohealth.consumer.R;

public class AddUserActivity$$ViewBinder<T extends com.melnovio.cherohealth.consumer.activity.AddUserActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming this description if the layout lacks the id, so
    // each id used here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.top_tab, "field 'topTab'");
    target.topTab = finder.castView(view, R.id.top_tab, "field 'topTab'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.iv_gray_right, "field 'ivGrayRight'");
    target.ivGrayRight = finder.castView(view, R.id.iv_gray_right, "field 'ivGrayRight'");
    view = finder.findRequiredView(source, R.id.rl_in, "field 'rlIn' and method 'onViewClicked'");
    target.rlIn = finder.castView(view, R.id.rl_in, "field 'rlIn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onViewClicked'");
    target.btLogin = finder.castView(view, R.id.bt_login, "field 'btLogin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
  }

  /**
   * Nulls the seven fields assigned in bind; the click listeners stay attached to the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
    target.back = null;
    target.topTab = null;
    target.ivIcon = null;
    target.ivGrayRight = null;
    target.rlIn = null;
    target.btLogin = null;
    target.tvName = null;
  }
}
