/*
 * Binds the expandable list to recyclerView and routes debounced clicks on the back view to
 * clickListener. The back view is kept in no field, so unbind only clears recyclerView.
 */
package com.melnovio.cherohealth.consumer.activity.report;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnovio.cherohealth.consumer.R;

public class MyDailyReportActivity$$ViewBinder<T extends MyDailyReportActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    // The description names only the method, since this view is not stored.
    view = finder.findRequiredView(source, R.id.back, "method 'clickListener'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p) {

          target.clickListener(p);

        }
      });

  }

  @Override public void unbind(T target) {

    target.recyclerView = null;


  }

}
