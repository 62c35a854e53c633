/*
 * Connects ModifyNameActivity to its layout: it looks up each required view by id, stores it in
 * the activity's field, and sends clicks on back, tv_chear and bt_login to onViewClicked. It keeps
 * the clickable views so that unbind can detach their listeners and clear every field it set.
 */
package com.melnovio.cherohealth.consumer.activity.modify;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

public class ModifyNameActivity_ViewBinding implements Unbinder {
  private ModifyNameActivity target;

  /**
   * These hold the views that got click listeners, because unbind needs them to remove the
   * listeners after the activity fields are nulled.
   */
  private View backClick;
  private View tvChearClick;
  private View btLoginClick;

  public ModifyNameActivity_ViewBinding(ModifyNameActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyNameActivity_ViewBinding(final ModifyNameActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout, and its message names both the
    // field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backClick = view;
    // ButterKnife's debouncing listener drops a click that arrives right after another, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views only receive a field, with no click handler.
    target.topTab = Utils.findRequiredViewAsType(source, R.id.top_tab, "field 'topTab'", RelativeLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_chear, "field 'tvChear' and method 'onViewClicked'");
    target.tvChear = Utils.castView(view, R.id.tv_chear, "field 'tvChear'", TextView.class);
    tvChearClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onViewClicked'");
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", Button.class);
    btLoginClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyNameActivity target = this.target;
    // A second unbind throws, because target has already been cleared to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.topTab = null;
    target.etName = null;
    target.tvChear = null;
    target.btLogin = null;

    // Removing the listeners stops them from keeping a reference to the old activity after
    // unbinding.
    backClick.setOnClickListener(null);
    backClick = null;
    tvChearClick.setOnClickListener(null);
    tvChearClick = null;
    btLoginClick.setOnClickListener(null);
    btLoginClick = null;
  }
}
