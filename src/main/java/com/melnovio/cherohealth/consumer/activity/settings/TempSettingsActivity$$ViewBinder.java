/*
 * Wires TempSettingsActivity's layout to its fields. bind looks up each view by id in source
 * through the finder, casts it into the matching field of target, and for five of the seven views
 * attaches a click listener that forwards to target.onViewClicked. The two TextViews are only
 * assigned, since they show values and take no clicks. unbind sets all seven fields back to null
 * so the activity no longer holds its views, and bind must have run before any of those fields is
 * read.
 */
package com.melnovio.cherohealth.consumer.activity.settings;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melnovio.cherohealth.consumer.R;

public class TempSettingsActivity$$ViewBinder<T extends com.melnovio.cherohealth.consumer.activity.settings.TempSettingsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so every id bound
    // here must exist in the layout. The single view local is reused for each lookup, so each
    // listener has to be attached before the next lookup overwrites it.
    view = finder.findRequiredView(source, R.id.back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = finder.castView(view, R.id.back, "field 'rlBack'");
    // DebouncingOnClickListener drops a rapid second tap. All five listeners call the same method,
    // which tells the rows apart by the id of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_use_instruction, "field 'llUserInstructions' and method 'onViewClicked'");
    target.llUserInstructions = finder.castView(view, R.id.ll_use_instruction, "field 'llUserInstructions'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_bluetooth_contact, "field 'llSearchDevice' and method 'onViewClicked'");
    target.llSearchDevice = finder.castView(view, R.id.ll_bluetooth_contact, "field 'llSearchDevice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_temp_set_duration, "field 'llSetDuration' and method 'onViewClicked'");
    target.llSetDuration = finder.castView(view, R.id.ll_temp_set_duration, "field 'llSetDuration'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_temp_set_duration, "field 'tvSetDuration'");
    target.tvSetDuration = finder.castView(view, R.id.tv_temp_set_duration, "field 'tvSetDuration'");
    view = finder.findRequiredView(source, R.id.ll_hot_warning_set, "field 'llHotWarning' and method 'onViewClicked'");
    target.llHotWarning = finder.castView(view, R.id.ll_hot_warning_set, "field 'llHotWarning'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_hot_warning_set, "field 'tvHotWarning'");
    target.tvHotWarning = finder.castView(view, R.id.tv_hot_warning_set, "field 'tvHotWarning'");
  }

  @Override
  public void unbind(T target) {
    target.rlBack = null;
    target.llUserInstructions = null;
    target.llSearchDevice = null;
    target.llSetDuration = null;
    target.tvSetDuration = null;
    target.llHotWarning = null;
    target.tvHotWarning = null;
  }
}
