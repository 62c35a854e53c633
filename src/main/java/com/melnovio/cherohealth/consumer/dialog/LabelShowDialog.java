/*
 * Dialog that shows one medication record: its name appears in both the title and the name field,
 * with its dosage below. A button calls the OnViewClick records callback and then dismisses.
 * ButterKnife binds the views in onCreate, and setEatRecord refreshes them.
 */
package com.melnovio.cherohealth.consumer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.bean.MedicationRecordBean;

public class LabelShowDialog extends Dialog {
    @BindView(R.id.btn_dialog_records)
    Button btnOk;
    @BindView(R.id.tv_dialog_title)
    TextView tvTitle;
    @BindView(R.id.tv_dialog_medication_name)
    TextView tvMedicationName;
    @BindView(R.id.tv_dialog_eat_dose)
    TextView tvEatDose;
    private MedicationRecordBean eatRecord;
    private String unit;

    private OnViewClick mOnViewClick = null;

    public MedicationRecordBean getEatRecord() {
        return eatRecord;
    }

    /**
     * updateUI writes to views bound in onCreate, so the record must be set after the dialog has
     * been created; before that, those fields are null.
     */
    public void setEatRecord(MedicationRecordBean eatRecord) {
        this.eatRecord = eatRecord;
        updateUI();
    }

    public LabelShowDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_label_show);
        ButterKnife.bind(this);
        addListeners();
    }

    private void addListeners() {
    }

    private void updateUI() {
        // A null record leaves the previous texts in place.
        if (eatRecord != null) {
            tvTitle.setText(eatRecord.getName());
            tvMedicationName.setText(eatRecord.getName());
            tvEatDose.setText(eatRecord.getDosage());
        }
    }


    @OnClick(R.id.btn_dialog_records)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_dialog_records:
                // The callback is optional; the dialog dismisses whether or not one is set.
                if (mOnViewClick != null)
                    mOnViewClick.records();
                dismiss();
                break;
            default:
                break;
        }
    }

    public void setmOnViewClick(OnViewClick mOnViewClick) {
        this.mOnViewClick = mOnViewClick;
    }

    public interface OnViewClick {
        void records();
    }
}
