/*
 * Binds the activity's back button, chart container and empty-state text to its fields, and clears
 * those fields again on unbind. The one-argument constructor searches the window's decor view.
 */
package com.melnovio.cherohealth.consumer.activity.records;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

public class TempBasisHistoryActivity_ViewBinding implements Unbinder {
  private TempBasisHistoryActivity target;

  public TempBasisHistoryActivity_ViewBinding(TempBasisHistoryActivity target) {
    // Views are looked up in the whole window, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TempBasisHistoryActivity_ViewBinding(TempBasisHistoryActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.chart_view_temp = Utils.findRequiredViewAsType(source, R.id.chart_view_temp, "field 'chart_view_temp'", LinearLayout.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
  }

  @Override
  public void unbind() {
    TempBasisHistoryActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.iv_back = null;
    target.chart_view_temp = null;
    target.tv_empty = null;
  }
}
