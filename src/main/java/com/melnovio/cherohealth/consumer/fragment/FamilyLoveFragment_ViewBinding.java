/*
 * Binds the six view fields of FamilyLoveFragment to views found by id in the inflated layout, and
 * clears them again. The constructor looks each one up with ButterKnife's findRequiredViewAsType,
 * which fails if an id is missing or the view has a different type. unbind nulls the same fields
 * and drops the target, so a second unbind throws IllegalStateException.
 */
package com.melnovio.cherohealth.consumer.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.views.CircleMessageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FamilyLoveFragment_ViewBinding implements Unbinder {
  private FamilyLoveFragment target;

  public FamilyLoveFragment_ViewBinding(FamilyLoveFragment target, View source) {
    this.target = target;

    // Each lookup passes a field description, which appears in the error message when the view
    // cannot be found or cast.
    target.familyLoveRecycler = Utils.findRequiredViewAsType(source, R.id.family_love_recycler, "field 'familyLoveRecycler'", RecyclerView.class);
    target.familyLoveSercieImg = Utils.findRequiredViewAsType(source, R.id.family_love_sercie_img, "field 'familyLoveSercieImg'", ImageView.class);
    target.familyLoveServiceTime = Utils.findRequiredViewAsType(source, R.id.family_love_service_time, "field 'familyLoveServiceTime'", TextView.class);
    target.familyLoveServiceMessageCount = Utils.findRequiredViewAsType(source, R.id.family_love_service_message_count, "field 'familyLoveServiceMessageCount'", CircleMessageView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
  }

  @Override
  public void unbind() {
    FamilyLoveFragment target = this.target;
    // A null target means unbind has already run, which makes this a one-shot call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.familyLoveRecycler = null;
    target.familyLoveSercieImg = null;
    target.familyLoveServiceTime = null;
    target.familyLoveServiceMessageCount = null;
    target.smartrefresh = null;
    target.scrollview = null;
  }
}
