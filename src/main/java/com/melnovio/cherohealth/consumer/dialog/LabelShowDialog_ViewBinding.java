/*
 * Binds a LabelShowDialog's button and three text views from a source view, and later clears them.
 * The constructor looks each view up by id, storing it in the dialog's field and sending button
 * clicks to the dialog's onViewClicked. Each lookup throws if the id is absent or the view has the
 * wrong type. unbind reverses all of this once: it nulls the dialog's fields and detaches the
 * click listener.
 */
package com.melnovio.cherohealth.consumer.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

public class LabelShowDialog_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind call throws.
   */
  private LabelShowDialog target;

  /**
   * Kept so unbind can still detach the click listener after the dialog's own field has been
   * cleared.
   */
  private View btnOkView;

  @UiThread
  public LabelShowDialog_ViewBinding(LabelShowDialog target) {
    // Searches from the window's decor view, so the dialog's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LabelShowDialog_ViewBinding(final LabelShowDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_dialog_records, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_dialog_records, "field 'btnOk'", Button.class);
    btnOkView = view;
    // DebouncingOnClickListener ignores a click that comes right after one it has just handled, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvTitle'", TextView.class);
    target.tvMedicationName = Utils.findRequiredViewAsType(source, R.id.tv_dialog_medication_name, "field 'tvMedicationName'", TextView.class);
    target.tvEatDose = Utils.findRequiredViewAsType(source, R.id.tv_dialog_eat_dose, "field 'tvEatDose'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LabelShowDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOk = null;
    target.tvTitle = null;
    target.tvMedicationName = null;
    target.tvEatDose = null;

    // Removing the listener drops its reference to the dialog.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
