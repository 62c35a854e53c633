/*
 * Links TempInstructionActivity's back view: the constructor finds the required view, stores it in
 * rlBack and sends its clicks to onViewClicked, while unbind detaches the listener and clears the
 * references.
 */
package com.melnovio.cherohealth.consumer.activity.settings;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

public class TempInstructionActivity_ViewBinding implements Unbinder {
  private TempInstructionActivity target;

  private View rlBackView;

  /**
   * Uses the window's decor view as the search root, so the content layout must already be set or
   * the required lookup fails.
   */
  public TempInstructionActivity_ViewBinding(TempInstructionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TempInstructionActivity_ViewBinding(final TempInstructionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.back, "field 'rlBack'", RelativeLayout.class);
    // Kept here so unbind can still remove the listener after the activity's field is nulled.
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TempInstructionActivity target = this.target;
    // A second unbind call fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
