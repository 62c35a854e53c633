/*
 * Wires AccountManagementActivity to its layout: the constructor finds each required view in
 * source, casts it into the activity's fields, and routes clicks on back and add to onViewClicked.
 * unbind later clears those fields and listeners, and it may run only once per binding.
 */
package com.melnovio.cherohealth.consumer.activity.account;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

/**
 * Binds the member list of AccountManagementActivity; back and add go to onViewClicked.
 */
public class AccountManagementActivity_ViewBinding implements Unbinder {
  private AccountManagementActivity target;

  private View viewBack;
  private View viewAdd;

  public AccountManagementActivity_ViewBinding(AccountManagementActivity target) {
    // The one-argument form searches the activity's whole window, so the content view must already
    // be set when it runs.
    this(target, target.getWindow().getDecorView());
  }

  public AccountManagementActivity_ViewBinding(final AccountManagementActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    // viewBack keeps the view so that unbind can remove its listener even after target.back has
    // been nulled.
    viewBack = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a quick double
    // tap on add opens AddInformationActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // recycler_view and ll_empty have no click handler, so each is found and cast in a single
    // step.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountManagementActivity target = this.target;
    // A second unbind throws instead of clearing fields on a target that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.recyclerView = null;
    target.llEmpty = null;
    target.tvAdd = null;

    // Removing the listeners drops their reference to the target, so the view tree no longer holds
    // the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
  }
}
