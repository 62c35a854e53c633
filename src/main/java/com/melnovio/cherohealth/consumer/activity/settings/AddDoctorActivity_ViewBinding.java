/*
 * Connects AddDoctorActivity to its layout: each bound field is looked up by id under the given
 * root, and the back and confirm views get click listeners that forward to onViewClicked. The two
 * clickable views are held so unbind can detach their listeners. unbind then clears every bound
 * field and may run only once.
 */
package com.melnovio.cherohealth.consumer.activity.settings;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

public class AddDoctorActivity_ViewBinding implements Unbinder {
  private AddDoctorActivity target;

  private View viewBack;
  private View viewSure;

  /**
   * Uses the window's decor view as the root, so the content view must already be set when this
   * runs.
   */
  public AddDoctorActivity_ViewBinding(AddDoctorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddDoctorActivity_ViewBinding(final AddDoctorActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws an exception naming the field and method if the id is absent
    // from the layout.
    view = Utils.findRequiredView(source, R.id.my_add_doctor_explain_back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.my_add_doctor_explain_back, "field 'mBack'", RelativeLayout.class);
    viewBack = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so rapid repeated
    // taps do not each reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSearch = Utils.findRequiredViewAsType(source, R.id.my_add_doctor_explain_search, "field 'mSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.my_add_doctor_explain_make_sure, "field 'mSure' and method 'onViewClicked'");
    target.mSure = Utils.castView(view, R.id.my_add_doctor_explain_make_sure, "field 'mSure'", TextView.class);
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAdd = Utils.findRequiredViewAsType(source, R.id.my_add_doctor_explain_mobile_example, "field 'mAdd'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddDoctorActivity target = this.target;
    // A second unbind throws here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.mSearch = null;
    target.mSure = null;
    target.mAdd = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
