/*
 * Binds the role-choice screen's five views to fields of a UserChooseFragment and sends clicks on
 * the add button and the cancel text to its onClicked method. The two clickable views are kept in
 * this class's own fields. unbind, which may run only once, nulls the fragment fields and removes
 * both click listeners.
 */
package com.melnovio.cherohealth.consumer.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

public class UserChooseFragment_ViewBinding implements Unbinder {
  private UserChooseFragment target;

  private View view7f0907f4;

  private View view7f090659;

  public UserChooseFragment_ViewBinding(final UserChooseFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source. The recycler, title and status
    // bar views are only stored, while the two buttons are stored and also made clickable.
    target.rl_recycler = Utils.findRequiredViewAsType(source, R.id.rl_recycler, "field 'rl_recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.user_select_add, "field 'user_select_add' and method 'onClicked'");
    target.user_select_add = Utils.castView(view, R.id.user_select_add, "field 'user_select_add'", Button.class);
    view7f0907f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onClicked'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    view7f090659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.tv_tab_title = Utils.findRequiredViewAsType(source, R.id.tv_tab_title, "field 'tv_tab_title'", TextView.class);
    target.status_bar_view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'status_bar_view'");
  }

  @Override
  public void unbind() {
    UserChooseFragment target = this.target;
    // Because the first unbind nulled target, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_recycler = null;
    target.user_select_add = null;
    target.tv_cancel = null;
    target.tv_tab_title = null;
    target.status_bar_view = null;

    view7f0907f4.setOnClickListener(null);
    view7f0907f4 = null;
    view7f090659.setOnClickListener(null);
    view7f090659 = null;
  }
}
