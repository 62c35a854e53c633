/*
 * Binds SleepingMusiFragment's expend_list from the root view as an ExpandableListView and nulls
 * it on unbind. Unbind clears target first, so a second call throws instead of clearing again.
 */
package com.melnovio.cherohealth.consumer.fragment;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

public class SleepingMusiFragment_ViewBinding implements Unbinder {
  private SleepingMusiFragment target;

  public SleepingMusiFragment_ViewBinding(SleepingMusiFragment target, View source) {
    this.target = target;

    target.expend_list = Utils.findRequiredViewAsType(source, R.id.expend_list, "field 'expend_list'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    SleepingMusiFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expend_list = null;
  }
}
