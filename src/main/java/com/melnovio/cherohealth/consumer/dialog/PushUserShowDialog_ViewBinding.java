/*
 * Connects PushUserShowDialog's close text, recycler view and OK text to its fields, and sends
 * taps on the close and OK views to onViewClicked. unbind clears those fields, then strips the
 * click listeners through the two saved view references.
 */
package com.melnovio.cherohealth.consumer.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

public class PushUserShowDialog_ViewBinding implements Unbinder {
  private PushUserShowDialog target;

  private View view2131296687;

  private View view2131296418;

  @UiThread
  public PushUserShowDialog_ViewBinding(PushUserShowDialog target) {
    // The root is the dialog window's decor view, which needs the content view in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushUserShowDialog_ViewBinding(final PushUserShowDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a TextView; the string is only used in that
    // message.
    view = Utils.findRequiredView(source, R.id.ib_dialog_close, "field 'ibClose' and method 'onViewClicked'");
    target.ibClose = Utils.castView(view, R.id.ib_dialog_close, "field 'ibClose'", TextView.class);
    view2131296687 = view;
    // Repeat taps in quick succession are dropped by DebouncingOnClickListener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dialog_recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
    view2131296418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PushUserShowDialog target = this.target;
    // Rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibClose = null;
    target.recyclerView = null;
    target.btnOk = null;

    // The saved references let listeners be removed after the dialog's fields are nulled.
    view2131296687.setOnClickListener(null);
    view2131296687 = null;
    view2131296418.setOnClickListener(null);
    view2131296418 = null;
  }
}
