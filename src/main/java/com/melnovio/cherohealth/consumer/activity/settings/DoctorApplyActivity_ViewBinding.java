/*
 * Looks up the list, the back button and the empty-state layout by id under the activity's decor
 * view and stores them in DoctorApplyActivity's fields. unbind nulls them, and because target is
 * cleared first, a second call throws. No click listeners are attached here; the back button's
 * listener is set in initListener.
 */
package com.melnovio.cherohealth.consumer.activity.settings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

public class DoctorApplyActivity_ViewBinding implements Unbinder {
  private DoctorApplyActivity target;

  public DoctorApplyActivity_ViewBinding(DoctorApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DoctorApplyActivity_ViewBinding(DoctorApplyActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.my_doctor_list, "field 'mRecycler'", RecyclerView.class);
    target.rl_back = Utils.findRequiredViewAsType(source, R.id.my_doctor_title_back, "field 'rl_back'", RelativeLayout.class);
    target.ll_doctor_bg = Utils.findRequiredViewAsType(source, R.id.my_doctor_default_back_ground_page, "field 'll_doctor_bg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DoctorApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.rl_back = null;
    target.ll_doctor_bg = null;
  }
}
