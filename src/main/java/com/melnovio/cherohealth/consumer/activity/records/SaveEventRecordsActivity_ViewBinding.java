/*
 * Connects SaveEventRecordsActivity's annotated fields to the views with the matching ids inside a
 * source view and routes the click of each of the three buttons to onViewClicked. Each lookup is
 * required, so a missing view or one of another type throws while binding. unbind nulls the
 * fields, detaches the listeners and can run only once.
 */
package com.melnovio.cherohealth.consumer.activity.records;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

/**
 * Binds the entry container of SaveEventRecordsActivity; back, add and save go to onViewClicked.
 */
public class SaveEventRecordsActivity_ViewBinding implements Unbinder {
  private SaveEventRecordsActivity target;

  private View viewBack;
  private View viewAddEvent;
  private View viewSave;

  public SaveEventRecordsActivity_ViewBinding(SaveEventRecordsActivity target) {
    // The one-argument form searches the whole window, so it only works after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public SaveEventRecordsActivity_ViewBinding(final SaveEventRecordsActivity target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception thrown when the view is absent.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    viewBack = view;
    // A debouncing listener ignores a click that follows another too closely, so a quick double
    // tap on save calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llEvents = Utils.findRequiredViewAsType(source, R.id.ll_events, "field 'llEvents'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_event, "field 'tvAddEvent' and method 'onViewClicked'");
    target.tvAddEvent = Utils.castView(view, R.id.tv_add_event, "field 'tvAddEvent'", TextView.class);
    viewAddEvent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SaveEventRecordsActivity target = this.target;
    // A second call fails here instead of working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.llEvents = null;
    target.tvAddEvent = null;
    target.btSave = null;

    // Removing the listeners lets these views drop their reference to the activity once it is
    // unbound.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAddEvent.setOnClickListener(null);
    viewAddEvent = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
