/*
 * Finds the confirm text view under the decor view, stores it in mSureButton and routes its clicks
 * through a debouncing listener to onViewClicked. The view is kept in sureButtonView so unbind can
 * remove the listener after clearing the field.
 */
package com.melnovio.cherohealth.consumer.activity.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

public class DoctorHelpActivity_ViewBinding implements Unbinder {
  private DoctorHelpActivity target;

  private View sureButtonView;

  public DoctorHelpActivity_ViewBinding(DoctorHelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listener can call it; the listener keeps that reference until
   * unbind removes it from the view.
   */
  public DoctorHelpActivity_ViewBinding(final DoctorHelpActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.doctor_help_sure_button, "field 'mSureButton' and method 'onViewClicked'");
    target.mSureButton = Utils.castView(view, R.id.doctor_help_sure_button, "field 'mSureButton'", TextView.class);
    sureButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DoctorHelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSureButton = null;

    sureButtonView.setOnClickListener(null);
    sureButtonView = null;
  }
}
