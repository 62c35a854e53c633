/*
 * Wires the activity's layout to its fields and click handler: the constructor finds each required
 * view under the given root, casts it to the field's type and stores it on the target, and nine
 * clickable views also get a debouncing listener that forwards to onViewClicked. Those nine views
 * are kept in fields of this binder so unbind can detach their listeners later. unbind nulls every
 * view field on the target and then removes the listeners, and it may run only once per binder; a
 * second call throws because target is already null.
 */
package com.melnovio.cherohealth.consumer.activity.records;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnovio.cherohealth.consumer.R;
import com.donkingliang.labels.LabelsView;

public class SaveMedicationRecordsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, and that null also marks the binder
   * as already unbound.
   */
  private SaveMedicationRecordsActivity target;

  /**
   * Each of these nine fields holds one clickable view so unbind can remove its listener; they are
   * filled in the same order the constructor binds the views and cleared in that order too.
   */
  private View view7f09007a;

  private View view7f090297;

  private View view7f090298;

  private View view7f0902b1;

  private View view7f0902b2;

  private View view7f090319;

  private View view7f0902d6;

  private View view7f0900a3;

  private View view7f090350;

  /**
   * Uses the window's decor view as the search root, so every bound id must exist in the window's
   * view tree when this runs.
   */
  public SaveMedicationRecordsActivity_ViewBinding(SaveMedicationRecordsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are bound one after another; if a required view is absent, findRequiredView throws, the
   * fields bound before it stay set and the later ones stay null.
   */
  public SaveMedicationRecordsActivity_ViewBinding(final SaveMedicationRecordsActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the id is missing, naming
    // both the field and the handler that depend on it.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // castView throws with the same id and field name in its message when the found view is not a
    // RelativeLayout, instead of a bare ClassCastException.
    target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view7f09007a = view;
    // Every clickable view shares onViewClicked, which switches on the view id;
    // DebouncingOnClickListener ignores a click while an earlier one is still waiting for its
    // main-thread reset, so a quick double tap does not open two dialogs or save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all_records, "field 'llAllRecords' and method 'onViewClicked'");
    target.llAllRecords = Utils.castView(view, R.id.ll_all_records, "field 'llAllRecords'", LinearLayout.class);
    view7f090297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_already_eat, "field 'llAlreadyEat' and method 'onViewClicked'");
    target.llAlreadyEat = Utils.castView(view, R.id.ll_already_eat, "field 'llAlreadyEat'", LinearLayout.class);
    view7f090298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_eat_date, "field 'llEatDate' and method 'onViewClicked'");
    target.llEatDate = Utils.castView(view, R.id.ll_eat_date, "field 'llEatDate'", LinearLayout.class);
    view7f0902b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_eat_dose, "field 'llEatDose' and method 'onViewClicked'");
    target.llEatDose = Utils.castView(view, R.id.ll_eat_dose, "field 'llEatDose'", LinearLayout.class);
    view7f0902b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type_select, "field 'llTypeSelect' and method 'onViewClicked'");
    target.llTypeSelect = Utils.castView(view, R.id.ll_type_select, "field 'llTypeSelect'", LinearLayout.class);
    view7f090319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_medication_name, "field 'llMedicationName' and method 'onViewClicked'");
    target.llMedicationName = Utils.castView(view, R.id.ll_medication_name, "field 'llMedicationName'", LinearLayout.class);
    view7f0902d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    view7f0900a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These text views and the labels view have no click handler, so findRequiredViewAsType finds
    // and casts in one step and nothing is kept for unbind.
    target.tvTypeSelect = Utils.findRequiredViewAsType(source, R.id.tv_type_select, "field 'tvTypeSelect'", TextView.class);
    target.tvMedicationName = Utils.findRequiredViewAsType(source, R.id.tv_medication_name, "field 'tvMedicationName'", TextView.class);
    target.tvEatDose = Utils.findRequiredViewAsType(source, R.id.tv_eat_dose, "field 'tvEatDose'", TextView.class);
    target.tvEatDate = Utils.findRequiredViewAsType(source, R.id.tv_eat_date, "field 'tvEatDate'", TextView.class);
    target.labelsView = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labelsView'", LabelsView.class);
    // The label toggle icon is bound after the text fields but wired like the other clickable
    // views; its clicks flip labelFlag in the activity.
    view = Utils.findRequiredView(source, R.id.medication_lable, "field 'medicationLable' and method 'onViewClicked'");
    target.medicationLable = Utils.castView(view, R.id.medication_lable, "field 'medicationLable'", ImageView.class);
    view7f090350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMedicationMetering = Utils.findRequiredViewAsType(source, R.id.tv_medication_metering, "field 'tvMedicationMetering'", TextView.class);
  }

  @Override
  public void unbind() {
    SaveMedicationRecordsActivity target = this.target;
    // A null target means unbind already ran, so a repeat call fails at once instead of
    // dereferencing listener fields that are null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binder stops referencing the activity even if a later step throws.
    this.target = null;

    // After this point any activity code that reads these fields gets null and throws
    // NullPointerException on use.
    target.back = null;
    target.llAllRecords = null;
    target.llAlreadyEat = null;
    target.llEatDate = null;
    target.llEatDose = null;
    target.llTypeSelect = null;
    target.llMedicationName = null;
    target.btnSave = null;
    target.tvTypeSelect = null;
    target.tvMedicationName = null;
    target.tvEatDose = null;
    target.tvEatDate = null;
    target.labelsView = null;
    target.medicationLable = null;
    target.tvMedicationMetering = null;

    // Listeners are removed through the views held here, not through the target's fields, which
    // were just nulled; this also drops the listeners' references back to the activity.
    view7f09007a.setOnClickListener(null);
    view7f09007a = null;
    view7f090297.setOnClickListener(null);
    view7f090297 = null;
    view7f090298.setOnClickListener(null);
    view7f090298 = null;
    view7f0902b1.setOnClickListener(null);
    view7f0902b1 = null;
    view7f0902b2.setOnClickListener(null);
    view7f0902b2 = null;
    view7f090319.setOnClickListener(null);
    view7f090319 = null;
    view7f0902d6.setOnClickListener(null);
    view7f0902d6 = null;
    view7f0900a3.setOnClickListener(null);
    view7f0900a3 = null;
    view7f090350.setOnClickListener(null);
    view7f090350 = null;
  }
}
