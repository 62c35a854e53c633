/*
 * Connects ModifyPhoneActivity to its layout: it finds each required view by id, assigns the
 * activity's fields, and sends clicks on back, tv_ok, tv_backgroud and et_region to onViewClicked.
 * The region field is an EditText that takes clicks and opens the country picker. unbind detaches
 * those four listeners and clears every field, and can run only once.
 */
package com.melnovio.cherohealth.consumer.activity.modify;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

public class ModifyPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind. A null value marks the binding as already released.
   */
  private ModifyPhoneActivity target;

  /**
   * These are the four views that got click listeners. They are kept so unbind can remove the
   * listeners after the activity fields are set to null.
   */
  private View backClick;
  private View tvOkClick;
  private View tvBackgroudClick;
  private View etRegionClick;

  public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target) {
    // Takes the views from the window's decor view, so setContentView must have run on the
    // activity first.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPhoneActivity_ViewBinding(final ModifyPhoneActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backClick = view;
    // The debouncing listener ignores a click that comes right after another, which keeps a double
    // tap from sending two code or submit requests through onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // topTab, etPhone, etCode, tvContent and tvHint are only assigned and have no click handlers.
    target.topTab = Utils.findRequiredViewAsType(source, R.id.top_tab, "field 'topTab'", RelativeLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_backgroud, "field 'tvBackgroud' and method 'onViewClicked'");
    target.tvBackgroud = Utils.castView(view, R.id.tv_backgroud, "field 'tvBackgroud'", TextView.class);
    tvBackgroudClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_region, "field 'et_region' and method 'onViewClicked'");
    // et_region is bound under the activity's own field name. A click on it runs the same handler
    // as the buttons.
    target.et_region = Utils.castView(view, R.id.et_region, "field 'et_region'", EditText.class);
    etRegionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPhoneActivity target = this.target;
    // Calling unbind twice throws instead of failing silently, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvOk = null;
    target.topTab = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvBackgroud = null;
    target.tvContent = null;
    target.tvHint = null;
    target.et_region = null;

    // Removing each listener drops the last reference from these views to the released activity.
    backClick.setOnClickListener(null);
    backClick = null;
    tvOkClick.setOnClickListener(null);
    tvOkClick = null;
    tvBackgroudClick.setOnClickListener(null);
    tvBackgroudClick = null;
    etRegionClick.setOnClickListener(null);
    etRegionClick = null;
  }
}
