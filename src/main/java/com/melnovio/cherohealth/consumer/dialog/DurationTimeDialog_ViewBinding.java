/*
 * Binds the duration dialog's close button, name field and OK button to its fields through
 * ButterKnife, and sends both button clicks to DurationTimeDialog.onViewClicked. The constructors
 * look up each view by id and fail if one is absent. unbind reverses this once: it nulls the
 * dialog's fields and detaches the listeners so the views stop referencing the dialog.
 */
package com.melnovio.cherohealth.consumer.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;

public class DurationTimeDialog_ViewBinding implements Unbinder {
  private DurationTimeDialog target;

  private View ibCloseClickView;

  private View btnOkClickView;

  public DurationTimeDialog_ViewBinding(DurationTimeDialog target) {
    // The one-argument form searches the dialog window's decor view, so the dialog must already
    // have a window with its content set.
    this(target, target.getWindow().getDecorView());
  }

  public DurationTimeDialog_ViewBinding(final DurationTimeDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ib_dialog_close, "field 'ibClose' and method 'onViewClicked'");
    target.ibClose = Utils.castView(view, R.id.ib_dialog_close, "field 'ibClose'", ImageButton.class);
    ibCloseClickView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_dialog_medication_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_dialog_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_dialog_ok, "field 'btnOk'", Button.class);
    btnOkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DurationTimeDialog target = this.target;
    // A second unbind call throws instead of working on the already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibClose = null;
    target.etName = null;
    target.btnOk = null;

    ibCloseClickView.setOnClickListener(null);
    ibCloseClickView = null;
    btnOkClickView.setOnClickListener(null);
    btnOkClickView = null;
  }
}
