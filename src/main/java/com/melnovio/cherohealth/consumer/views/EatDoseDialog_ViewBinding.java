/*
 * Wires EatDoseDialog's annotated fields and click method to its views. The constructor finds each
 * id under a root view, stores it in the dialog's field, and routes clicks on the close and OK
 * views to onViewClicked; unbind undoes all of this. The one-argument constructor uses the dialog
 * window's decor view as root, so setContentView must have run first.
 */
package com.melnovio.cherohealth.consumer.views;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

public class EatDoseDialog_ViewBinding implements Unbinder {
  private EatDoseDialog target;

  /**
   * The close view, kept so unbind can remove its click listener.
   */
  private View view7f0901af;

  /**
   * The OK view, kept for the same reason.
   */
  private View view7f090092;

  public EatDoseDialog_ViewBinding(EatDoseDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public EatDoseDialog_ViewBinding(final EatDoseDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string goes into that error
    // message.
    view = Utils.findRequiredView(source, R.id.ib_dialog_close, "field 'ibClose' and method 'onViewClicked'");
    target.ibClose = Utils.castView(view, R.id.ib_dialog_close, "field 'ibClose'", ImageButton.class);
    view7f0901af = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main thread
    // runs, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_dialog_medication_dose, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_dialog_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_dialog_ok, "field 'btnOk'", Button.class);
    view7f090092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rbMl = Utils.findRequiredViewAsType(source, R.id.rb_ml, "field 'rbMl'", RadioButton.class);
    target.rbLi = Utils.findRequiredViewAsType(source, R.id.rb_li, "field 'rbLi'", RadioButton.class);
    target.rbBao = Utils.findRequiredViewAsType(source, R.id.rb_bao, "field 'rbBao'", RadioButton.class);
    target.rgUnit = Utils.findRequiredViewAsType(source, R.id.rg_unit, "field 'rgUnit'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    EatDoseDialog target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibClose = null;
    target.etName = null;
    target.btnOk = null;
    target.rbMl = null;
    target.rbLi = null;
    target.rbBao = null;
    target.rgUnit = null;

    // Removing the listeners stops the views from still referencing the dialog through the click
    // callbacks.
    view7f0901af.setOnClickListener(null);
    view7f0901af = null;
    view7f090092.setOnClickListener(null);
    view7f090092 = null;
  }
}
