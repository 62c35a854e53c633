/*
 * Fills a PromptSelectDialog's list and title fields and sends clicks on its OK and close views to
 * onViewClicked; unbind undoes all of this. Each lookup throws if the id is absent or the view has
 * the wrong type. The dialog keeps no field for either button, so these views are held here, where
 * unbind can remove their listeners.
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

public class PromptSelectDialog_ViewBinding implements Unbinder {
  private PromptSelectDialog target;

  /**
   * Held only so unbind can detach the listener.
   */
  private View okButtonView;

  private View closeView;

  @UiThread
  public PromptSelectDialog_ViewBinding(PromptSelectDialog target) {
    // Searches the decor view, so the content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromptSelectDialog_ViewBinding(final PromptSelectDialog target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dialog_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.dialog_top_title, "field 'topTitle'", TextView.class);
    // Only the click is bound here; the dialog has no field for this view.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    okButtonView = view;
    // Both views share onViewClicked, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_dialog_close, "method 'onViewClicked'");
    closeView = view;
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
    PromptSelectDialog target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.topTitle = null;

    // Detaching both listeners drops their references to the dialog.
    okButtonView.setOnClickListener(null);
    okButtonView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
