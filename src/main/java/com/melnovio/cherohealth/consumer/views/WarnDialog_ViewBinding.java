/*
 * Connects a WarnDialog to its views: the constructor finds the cancel and OK buttons, message
 * text and image under a root view, stores them in the dialog's fields, and routes clicks on both
 * buttons to onViewClicked. unbind() undoes this once, clearing those fields and the click
 * listeners; a second call throws.
 */
package com.melnovio.cherohealth.consumer.views;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

public class WarnDialog_ViewBinding implements Unbinder {
  private WarnDialog target;

  private View btCancelView;
  private View btOkView;

  public WarnDialog_ViewBinding(WarnDialog target) {
    // Uses the dialog window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public WarnDialog_ViewBinding(final WarnDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, with this description naming the field and
    // method in its message.
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.bt_cancel, "field 'btnCancel'", Button.class);
    btCancelView = view;
    // The debouncing listener drops clicks that arrive too close together before forwarding them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.bt_ok, "field 'btnOk'", Button.class);
    btOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
  }

  @Override
  public void unbind() {
    WarnDialog target = this.target;
    // Clearing target first makes any repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCancel = null;
    target.btnOk = null;
    target.tv_msg = null;
    target.iv_image = null;

    // The listeners capture the dialog, so removing them stops the views from holding on to it.
    btCancelView.setOnClickListener(null);
    btCancelView = null;
    btOkView.setOnClickListener(null);
    btOkView = null;
  }
}
