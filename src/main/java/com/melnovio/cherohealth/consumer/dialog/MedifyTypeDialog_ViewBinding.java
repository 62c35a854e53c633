/*
 * Connects a MedifyTypeDialog's close button and list to its fields, and sends close clicks to
 * onViewClicked; unbind clears the fields and the listener. Each lookup throws if its id is
 * missing or the view has the wrong type.
 */
package com.melnovio.cherohealth.consumer.dialog;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

public class MedifyTypeDialog_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, so a second call throws.
   */
  private MedifyTypeDialog target;

  /**
   * Held so unbind can detach the listener after the dialog's field is nulled.
   */
  private View closeView;

  @UiThread
  public MedifyTypeDialog_ViewBinding(MedifyTypeDialog target) {
    // Searches the window's decor view, so setContentView must run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedifyTypeDialog_ViewBinding(final MedifyTypeDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ib_dialog_close, "field 'ibClose' and method 'onViewClicked'");
    target.ibClose = Utils.castView(view, R.id.ib_dialog_close, "field 'ibClose'", ImageButton.class);
    closeView = view;
    // Debounced, so a quick double tap on close calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dialog_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedifyTypeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibClose = null;
    target.recyclerView = null;

    // Detaching the listener drops its reference to the dialog.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
