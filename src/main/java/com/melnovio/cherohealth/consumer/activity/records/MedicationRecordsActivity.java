/*
 * Records a medication intake for the selected role and the current device type, either
 * temperature or ECG. The user fills in type, name, dose and time through dialogs and a picker,
 * can mark the entry as a label, and saves it through the presenter. deviceType, read in
 * getIntentData, decides which presenter calls run and which type-name array is used; roleId comes
 * from the application's selected role in initData. Label records fetched on each resume appear as
 * chips. Tapping a chip, or picking a record in BeforeTakeActivity, opens LabelShowDialog, whose
 * records callback copies that record into the form.
 */
package com.melnovio.cherohealth.consumer.activity.records;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.base.MvpActivity;
import com.melnovio.cherohealth.consumer.bean.MedicationRecordBean;
import com.melnovio.cherohealth.consumer.dialog.LabelShowDialog;
import com.melnovio.cherohealth.consumer.dialog.MedifyTypeDialog;
import com.melnovio.cherohealth.consumer.intefaceview.MedicationRecordsView;
import com.melnovio.cherohealth.consumer.present.MedicationRecordsPresent;
import com.melnovio.cherohealth.consumer.utils.GsonTools;
import com.melnovio.cherohealth.consumer.views.EatDoseDialog;
import com.melnovio.cherohealth.consumer.views.MedicationNameDialog;
import com.donkingliang.labels.LabelsView;
import com.valrovio.commonlib.utils.SPUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MedicationRecordsActivity extends MvpActivity<MedicationRecordsPresent> implements MedicationRecordsView {

    private static final String TAG = MedicationRecordsActivity.class.getSimpleName();
    private static final int REQUESTCODE_ALL_HISTROY = 161;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_type_select)
    TextView tvTypeSelect;
    @BindView(R.id.ll_type_select)
    LinearLayout llTypeSelect;
    @BindView(R.id.tv_medication_name)
    TextView tvMedicationName;
    @BindView(R.id.ll_medication_name)
    LinearLayout llMedicationName;
    @BindView(R.id.tv_medication_metering)
    TextView tvMedicationMetering;
    @BindView(R.id.ll_eat_dose)
    LinearLayout llEatDose;
    @BindView(R.id.tv_eat_date)
    TextView tvEatDate;
    @BindView(R.id.ll_eat_date)
    LinearLayout llEatDate;
    @BindView(R.id.medication_lable)
    ImageView medicationLable;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.labels)
    LabelsView labelsView;
    @BindView(R.id.ll_already_eat)
    LinearLayout llAlreadyEat;
    @BindView(R.id.ll_all_records)
    LinearLayout llAllRecords;
    /**
     * Holds only fetched records whose label value is 1; chip positions from LabelsView index into
     * this list.
     */
    List<MedicationRecordBean> labelList = new ArrayList<>();
    private MedicationRecordBean medicationRecordBean;
    private LabelShowDialog labelShowDialog;
    private int labelFlag = 0;//0 no, 1 yes
    /**
     * Index into MedifyTypeDialog's type-name arrays, and the type value sent on save.
     */
    private int typeFlag = 0;
    /**
     * HH:mm chosen in the picker; null when the form was filled from an existing record, in which
     * case addRecord sends the displayed date text unchanged.
     */
    private String time;
    private String roleId;
    private int deviceType; // current device type: 1 temperature, 2 ECG

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        super.initData();
        btnSave.setText("保存");
        roleId = MyApplication.getInstance().getSelectRole().getUserInfoId();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (labelShowDialog != null) {
            labelShowDialog.dismiss();
            labelShowDialog = null;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Created here so that initListener can register its callback on it.
        labelShowDialog = new LabelShowDialog(MedicationRecordsActivity.this);
    }


    private void showlable() {
        if (0 == labelFlag) {
            medicationLable.setImageResource(R.mipmap.eat_medication_lable_unchecked);
        } else if (1 == labelFlag) {
            medicationLable.setImageResource(R.mipmap.eat_medication_lable_checked);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        labelShowDialog.setmOnViewClick(new LabelShowDialog.OnViewClick() {
            @Override
            public void records() {
                if (medicationRecordBean != null) {
                    showEatMedication(medicationRecordBean);
                }
            }
        });
        labelsView.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // position comes from labels built from labelList, so it is read back from that
                // list; the chosen record is kept so the dialog's records callback can copy it
                // into the form.
                if (labelList == null || labelList.size() == 0) return;
                medicationRecordBean = labelList.get(position);
                if (labelShowDialog != null && medicationRecordBean != null) {
                    labelShowDialog.show();
                    labelShowDialog.setEatRecord(medicationRecordBean);
                }

            }
        });

    }

    private void showEatMedication(MedicationRecordBean medicationRecordBean) {
        // Clearing time makes addRecord send the record's own time text instead of rebuilding it
        // from today's date.
        time = null;
        // The type value is used directly as an array index, so it must lie within the array for
        // the current device type.
        typeFlag = medicationRecordBean.getType();
        if (1 == deviceType) {
            tvTypeSelect.setText(MedifyTypeDialog.times_temp[typeFlag]);
        } else if (2 == deviceType) {
            tvTypeSelect.setText(MedifyTypeDialog.times_ecg[typeFlag]);
        }
        tvMedicationName.setText(medicationRecordBean.getName());
        tvMedicationMetering.setText(medicationRecordBean.getDosage());
        tvEatDate.setText(medicationRecordBean.getTime());
    }


    @Override
    protected int initContentView() {
        return R.layout.activity_medication_records;
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        deviceType = SPUtils.getCurrentDeviceType(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    private void getData() {
        // Device types other than 1 and 2 send no request, so no labels appear.
        if (1 == deviceType) {
            mPresenter.getTempLabelList(header, roleId);
        } else if (2 == deviceType) {
            mPresenter.getEcgLabelList(header, roleId);
        }

    }


    @OnClick({R.id.back, R.id.ll_type_select, R.id.ll_medication_name, R.id.ll_eat_dose, R.id.ll_eat_date, R.id.btn_save, R.id.ll_already_eat, R.id.ll_all_records, R.id.medication_lable})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_all_records:
                Intent intent = new Intent(MedicationRecordsActivity.this, TodayEatRecordActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_already_eat:
                Intent intent1 = new Intent(MedicationRecordsActivity.this, BeforeTakeActivity.class);
                startActivityForResult(intent1, REQUESTCODE_ALL_HISTROY);
                break;
            case R.id.ll_type_select:
                String typeName = tvTypeSelect.getText().toString();
                // Any device type other than 1 is treated as ECG here.
                MedifyTypeDialog medifyTypeDialog = new MedifyTypeDialog(MedicationRecordsActivity.this, typeName, deviceType == 1 ? "temp" : "ecg");
                medifyTypeDialog.setmOnViewClick(new MedifyTypeDialog.OnViewClick() {
                    @Override
                    public void showUI(String title, int type) {
                        tvTypeSelect.setText(title);
                        typeFlag = type;
                    }
                });
                medifyTypeDialog.show();
                // The previous type index is preselected only when a type name is already shown.
                if (!TextUtils.isEmpty(typeName)) {
                    medifyTypeDialog.setType(typeFlag);
                }
                break;
            case R.id.ll_medication_name:
                MedicationNameDialog medicationNameDialog = new MedicationNameDialog(MedicationRecordsActivity.this);
                medicationNameDialog.setmOnViewClick(new MedicationNameDialog.OnViewClick() {
                    @Override
                    public void saveInfomation(String inputName) {
                        tvMedicationName.setText(inputName);
                        medicationNameDialog.dismiss();
                    }
                });

                medicationNameDialog.show();
                if (!TextUtils.isEmpty(tvMedicationName.getText().toString())) {
                    medicationNameDialog.setEtName(tvMedicationName.getText().toString());
                }
                break;
            case R.id.ll_eat_dose:
                final EatDoseDialog doseDialog = new EatDoseDialog(MedicationRecordsActivity.this);
                doseDialog.setmOnViewClick(new EatDoseDialog.OnViewClick() {
                    @Override
                    public void saveInfomation(String amount, String kefu) {
                        // Amount and unit are joined into one string, and reopening the dialog
                        // passes that combined text back through setData.
                        tvMedicationMetering.setText(amount + kefu);
                        doseDialog.dismiss();
                    }
                });

                doseDialog.show();
                if (!TextUtils.isEmpty(tvMedicationMetering.getText().toString())) {
                    doseDialog.setData(tvMedicationMetering.getText().toString());
                }
                break;
            case R.id.ll_eat_date:
                selectTime();
                break;
            case R.id.btn_save:
                //保存
                addRecord();
                break;
            case R.id.medication_lable:
                // Toggles between 0 and 1; showlable then sets the matching icon.
                if (labelFlag == 0) {
                    labelFlag = 1;
                } else {
                    labelFlag = 0;
                }
                showlable();
                break;
        }
    }

    private void addRecord() {
        String medName = tvMedicationName.getText().toString();
        String okDate = tvEatDate.getText().toString();
        String dosage = tvMedicationMetering.getText().toString();
        // Each check stops the save when the presenter's StringNull reports true for that field,
        // in the order name, time, dose.
        if (mPresenter.StringNull(medName, "请输入用药名称")) {
            return;
        }
        if (mPresenter.StringNull(okDate, "请输入用药时间")) {
            return;
        }
        if (mPresenter.StringNull(dosage, "请输入用药剂量")) {
            return;
        }
        Date date = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // When a time was picked, today's date in yyyy-MM-dd is prefixed, since the picker offers
        // only hours and minutes of the current day; a pick of 14:03 sends today's date, a space,
        // then 14:03.
        if (!TextUtils.isEmpty(time)) {
            okDate = dateFormat.format(date) + " " + time;
        }
        if (1 == deviceType) {
            mPresenter.createMedicationTempRecords(header, typeFlag, medName, dosage, okDate, labelFlag, roleId);
        } else if (2 == deviceType) {
            mPresenter.createMedicationEcgRecords(header, typeFlag, medName, dosage, okDate, labelFlag, roleId);
        }

    }

    @Override
    protected MedicationRecordsPresent createPresenter() {
        return new MedicationRecordsPresent();
    }

    @Override
    public void putRecordSuccess() {

    }

    @Override
    public void addRecordSuccess() {
        // Reloads labels so that a record saved with the label flag shows up as a chip, then
        // empties the form fields and resets the label icon.
        getData();
        tvTypeSelect.setText("");
        tvMedicationName.setText("");
        tvMedicationMetering.setText("");
        tvEatDate.setText("");
        labelFlag = 0;
        showlable();
    }

    @Override
    public void showLabelList(List<MedicationRecordBean> list) {
        // A null or empty result returns early and leaves the previous chips in place; null
        // entries are skipped and only records with label 1 are kept.
        if (list == null || list.size() == 0) return;
        labelList.clear();
        for (MedicationRecordBean bean : list) {
            if (bean == null) {
                continue;
            }
            if (1 == bean.getLabel()) {
                labelList.add(bean);
            }
            labelsView.setLabels(labelList, new LabelsView.LabelTextProvider<MedicationRecordBean>() {
                @Override
                public CharSequence getLabelText(TextView label, int position, MedicationRecordBean data) {
                    return data.getName();
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // BeforeTakeActivity returns the chosen record as a JSON string in the "record" extra; a
        // parse failure is logged and leaves medicationRecordBean as it was.
        if (requestCode == REQUESTCODE_ALL_HISTROY && RESULT_OK == resultCode) {
            try {
                medicationRecordBean = GsonTools.changeGsonToBean(data.getStringExtra("record"), MedicationRecordBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (medicationRecordBean != null && labelShowDialog != null) {
                labelShowDialog.show();
                labelShowDialog.setEatRecord(medicationRecordBean);
            }

        }
    }

    /**
     * Builds a two-column hour and minute picker covering the current day up to now, and writes
     * the choice as MM.dd HH:mm to the date field and as HH:mm to time.
     */
    private void selectTime() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = (calendar.get(Calendar.MONTH)) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        String day2;
        // Day and month are zero-padded to two digits, so March 5 gives 03.05.
        if (day < 10) {
            day2 = "0" + day;
        } else {
            day2 = day + "";
        }
        String currentMonth;
        if ((month + "").length() == 1) {
            currentMonth = "0" + month;
        } else {
            currentMonth = month + "";
        }

        final String headString = currentMonth + "." + day2;//MM.dd

        List<String> options1Items = new ArrayList<>();
        // Hours run from 0 through the current hour inclusive, each padded to two digits plus a
        // suffix, so at 14:05 there are 15 entries.
        for (int i = 0; i < hour + 1; i++) {
            if (i < 10) {
                options1Items.add("0" + i + "点");
            } else {
                options1Items.add(i + "点");
            }
        }
        List<String> options2Items1 = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                options2Items1.add("0" + i + "分");
            } else {
                options2Items1.add(i + "分");
            }
        }
        List<String> options2Items2 = new ArrayList<>();
        // Minutes up to and including the current one. At minute 0 this list holds only "00".
        for (int i = 0; i <= minute; i++) {
            if (i < 10) {
                options2Items2.add("0" + i + "分");
            } else {
                options2Items2.add(i + "分");
            }
        }

        // Every hour's minute column is the full 0 to 59 list, except the entry at the current
        // hour's index, which is the list cut at the current minute; at 14:05, index 14 holds 00
        // to 05.
        List<List<String>> options2Items = new ArrayList<>();
        for (int i = 0; i < options1Items.size(); i++) {
            if (i == options1Items.size() - 1) {
                options2Items.add(options2Items2);
            }
            options2Items.add(options2Items1);
        }
        // The picker opens on the current hour and minute, and taps outside it do not dismiss it.
        OptionsPickerView pickerView = new OptionsPickerView.Builder(MedicationRecordsActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The first two characters of each entry are its padded number, so options1 = 14
                // and options2 = 3 yield 14:03.
                String hourSelected = options1Items.get(options1).substring(0, 2);
                String minuteSelected = options2Items.get(options1).get(options2).substring(0, 2);
                tvEatDate.setText(headString + " " + hourSelected + ":" + minuteSelected);
                time = hourSelected + ":" + minuteSelected;
            }
        })
                .setTitleText("服药时间")
                .setTitleColor(Color.parseColor("#333333"))
                .setSubmitText(getString(R.string.common_confirm))
                .setCancelText(getString(R.string.cr_common_cancel))
                .setSubCalSize(18)
                .setSelectOptions(hour, minute)
                .setSubmitColor(Color.parseColor("#999999"))
                .setCancelColor(Color.parseColor("#999999"))
                .setContentTextSize(20)
                .setOutSideCancelable(false)
                .build();
        // options2Items is matched to options1Items by index, so hour i shows the minutes from
        // entry i.
        pickerView.setPicker(options1Items, options2Items);
        pickerView.show();
    }
}
