/*
 * Connects GainShowDialog's RecyclerView field and both of its buttons through ButterKnife,
 * sending OK and close clicks to the dialog's onViewClicked. Each view is looked up as required by
 * id, so a missing one fails at bind time. unbind clears the field and the listeners and may be
 * called only once.
 */
package com.melnovio.cherohealth.consumer.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

public class GainShowDialog_ViewBinding implements Unbinder {
  private GainShowDialog target;

  private View btnOkClickView;

  private View ibDialogCloseClickView;

  public GainShowDialog_ViewBinding(GainShowDialog target) {
    // Looks up views in the window's decor view, which needs setContentView to have run first, as
    // GainShowDialog.onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public GainShowDialog_ViewBinding(final GainShowDialog target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dialog_recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    btnOkClickView = view;
    // Debounced listeners ignore a click that arrives right after another, so a double tap cannot
    // report the gain or dismiss twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_dialog_close, "method 'onViewClicked'");
    ibDialogCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    GainShowDialog target = this.target;
    // A second unbind throws instead of touching the already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    btnOkClickView.setOnClickListener(null);
    btnOkClickView = null;
    ibDialogCloseClickView.setOnClickListener(null);
    ibDialogCloseClickView = null;
  }
}
