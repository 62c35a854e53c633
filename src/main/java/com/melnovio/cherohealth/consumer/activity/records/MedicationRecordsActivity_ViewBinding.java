/*
 * Looks up every view of MedicationRecordsActivity's form in one pass and fills the activity's
 * fields. Each tappable view gets a debounced listener that calls onViewClicked with the tapped
 * view. Display-only views, the text fields and the labels view, just get a typed field. Tappable
 * ones are fetched untyped, cast into their field, and kept here so unbind can reach them. unbind
 * reverses this: it clears target, nulls the activity's fields, then detaches the listeners
 * through the kept references.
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

import com.donkingliang.labels.LabelsView;
import com.melnovio.cherohealth.consumer.R;

/**
 * Binds MedicationRecordsActivity's 14 views, and sends the clicks of 9 of them to onViewClicked.
 */
public class MedicationRecordsActivity_ViewBinding implements Unbinder {
    /**
     * Cleared first in unbind, which turns any later unbind into an exception.
     */
    private MedicationRecordsActivity target;

    /**
     * Held so that unbind can remove the click listeners.
     */
    private View backView;
    /**
     * One kept reference per listened view, alongside backView; only unbind reads them.
     */
    private View llTypeSelectView;
    private View llMedicationNameView;
    private View llEatDoseView;
    private View llEatDateView;
    private View medicationLableView;
    private View btnSaveView;
    private View llAlreadyEatView;
    private View llAllRecordsView;

    /**
     * The decor view is the root, so the content view must be set first.
     */
    public MedicationRecordsActivity_ViewBinding(MedicationRecordsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: a missing id or a view of another type throws, naming the field.
     */
    public MedicationRecordsActivity_ViewBinding(final MedicationRecordsActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, so a failed lookup says why the
        // view was needed. The same View becomes the typed back field and the listener host.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
        backView = view;
        // DebouncingOnClickListener ignores a tap that comes while an earlier debounced click is
        // still being handled, so a quick double tap on any row, or on Save, reaches onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener calls the same method with the tapped view, so onViewClicked must
                // branch on that view to tell the nine sources apart.
                target.onViewClicked(p0);
            }
        });
        // tvTypeSelect gets no listener. tvMedicationName, tvMedicationMetering and tvEatDate are
        // the same, and each is followed by a LinearLayout that does get one.
        target.tvTypeSelect = Utils.findRequiredViewAsType(source, R.id.tv_type_select, "field 'tvTypeSelect'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_type_select, "field 'llTypeSelect' and method 'onViewClicked'");
        target.llTypeSelect = Utils.castView(view, R.id.ll_type_select, "field 'llTypeSelect'", LinearLayout.class);
        llTypeSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMedicationName = Utils.findRequiredViewAsType(source, R.id.tv_medication_name, "field 'tvMedicationName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_medication_name, "field 'llMedicationName' and method 'onViewClicked'");
        target.llMedicationName = Utils.castView(view, R.id.ll_medication_name, "field 'llMedicationName'", LinearLayout.class);
        llMedicationNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMedicationMetering = Utils.findRequiredViewAsType(source, R.id.tv_medication_metering, "field 'tvMedicationMetering'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_eat_dose, "field 'llEatDose' and method 'onViewClicked'");
        target.llEatDose = Utils.castView(view, R.id.ll_eat_dose, "field 'llEatDose'", LinearLayout.class);
        llEatDoseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvEatDate = Utils.findRequiredViewAsType(source, R.id.tv_eat_date, "field 'tvEatDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_eat_date, "field 'llEatDate' and method 'onViewClicked'");
        target.llEatDate = Utils.castView(view, R.id.ll_eat_date, "field 'llEatDate'", LinearLayout.class);
        llEatDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.medication_lable, "field 'medicationLable' and method 'onViewClicked'");
        // If the layout held another view class at this id, castView would throw, naming
        // 'medicationLable'.
        target.medicationLable = Utils.castView(view, R.id.medication_lable, "field 'medicationLable'", ImageView.class);
        medicationLableView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
        // The field needs a Button, so a plain TextView at btn_save would fail this cast.
        target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
        btnSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // labelsView is bound as the LabelsView widget and gets no click listener here.
        target.labelsView = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labelsView'", LabelsView.class);
        view = Utils.findRequiredView(source, R.id.ll_already_eat, "field 'llAlreadyEat' and method 'onViewClicked'");
        target.llAlreadyEat = Utils.castView(view, R.id.ll_already_eat, "field 'llAlreadyEat'", LinearLayout.class);
        llAlreadyEatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_all_records, "field 'llAllRecords' and method 'onViewClicked'");
        target.llAllRecords = Utils.castView(view, R.id.ll_all_records, "field 'llAllRecords'", LinearLayout.class);
        llAllRecordsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MedicationRecordsActivity target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity holds none of these views. The detaching below uses the
        // binding's own copies because these fields are now null.
        target.back = null;
        target.tvTypeSelect = null;
        target.llTypeSelect = null;
        target.tvMedicationName = null;
        target.llMedicationName = null;
        target.tvMedicationMetering = null;
        target.llEatDose = null;
        target.tvEatDate = null;
        target.llEatDate = null;
        target.medicationLable = null;
        target.btnSave = null;
        target.labelsView = null;
        target.llAlreadyEat = null;
        target.llAllRecords = null;

        // Removing the listeners drops each view's link back to the target.
        backView.setOnClickListener(null);
        backView = null;
        llTypeSelectView.setOnClickListener(null);
        llTypeSelectView = null;
        llMedicationNameView.setOnClickListener(null);
        llMedicationNameView = null;
        llEatDoseView.setOnClickListener(null);
        llEatDoseView = null;
        llEatDateView.setOnClickListener(null);
        llEatDateView = null;
        medicationLableView.setOnClickListener(null);
        medicationLableView = null;
        btnSaveView.setOnClickListener(null);
        btnSaveView = null;
        llAlreadyEatView.setOnClickListener(null);
        llAlreadyEatView = null;
        llAllRecordsView.setOnClickListener(null);
        // Each kept reference is nulled after its listener is removed, so the binding also lets go
        // of the views.
        llAllRecordsView = null;
    }
}
