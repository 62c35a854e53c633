/*
 * Edits an existing medication record for the selected role: initData parses the record passed as
 * a JSON extra and fills the period, name, dosage, time and label fields from it, and addRecord
 * sends a put for that record's id through the presenter. deviceType, read through SPUtils, picks
 * the temperature or ECG presenter calls and period-name array; values other than 1 or 2 send
 * nothing. Labeled records returned by the presenter become chips, and tapping one, or returning a
 * record from BeforeTakeActivity, opens LabelShowDialog, whose confirm loads that record into the
 * form. Field dialogs and an hour/minute picker edit single fields.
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
import android.widget.Toast;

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

public class SaveMedicationRecordsActivity extends MvpActivity<MedicationRecordsPresent> implements MedicationRecordsView {
    private static final  String   TAG                    = SaveMedicationRecordsActivity.class.getSimpleName();
    /**
     * Request code for BeforeTakeActivity; onActivityResult acts only on a result carrying this
     * code together with RESULT_OK.
     */
    private static final int    REQUESTCODE_ALL_HISTROY = 0xa1;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.ll_all_records)
    LinearLayout llAllRecords;
    @BindView(R.id.ll_already_eat)
    LinearLayout llAlreadyEat;
    @BindView(R.id.ll_eat_date)
    LinearLayout llEatDate;
    @BindView(R.id.ll_eat_dose)
    LinearLayout llEatDose;
    @BindView(R.id.ll_type_select)
    LinearLayout llTypeSelect;
    @BindView(R.id.ll_medication_name)
    LinearLayout llMedicationName;
    @BindView(R.id.btn_save)
    Button       btnSave;
    @BindView(R.id.tv_type_select)
    TextView     tvTypeSelect;
    @BindView(R.id.tv_medication_name)
    TextView     tvMedicationName;
    @BindView(R.id.tv_eat_dose)
    TextView     tvEatDose;
    @BindView(R.id.tv_eat_date)
    TextView     tvEatDate;
    @BindView(R.id.labels)
    LabelsView   labelsView;
    @BindView(R.id.medication_lable)
    ImageView    medicationLable;
    @BindView(R.id.tv_medication_metering)
    TextView tvMedicationMetering;
    /**
     * Holds only records whose label is 1, in presenter order; chip positions index into this
     * list, so it must stay in step with what labelsView shows.
     */
    List<MedicationRecordBean> labelList = new ArrayList<>();
    /**
     * User info id of the role selected in MyApplication, sent with every label-list request.
     */
    private String roleId;
    private int deviceType; // current device type: 1 temperature, 2 ECG
    /**
     * Created in initView and released in onDestroy; initListener registers its confirm callback
     * on it, so it must exist before initListener runs.
     */
    private LabelShowDialog labelShowDialog;


    /**
     * Label toggle state, 0 or 1; showlable sets an image only for those two values, and the value
     * is sent unchanged with the put.
     */
    private int labelFlag = 0;
    /**
     * Index of the chosen period, used directly as an index into MedifyTypeDialog.times_temp or
     * times_ecg.
     */
    private int typeFlag  = 0;
    /**
     * HH:mm picked in selectTime, empty until the picker is confirmed; addRecord appends it to
     * today's date, and while it is unset the record's original time is sent instead.
     */
    private String time;

    /**
     * Record being edited; its id is the target of the put and its time is the fallback when no
     * new time was picked.
     */
    private MedicationRecordBean medicationRecordBean;

    /**
     * Record tapped in the label list. It becomes the current record only when the dialog is
     * confirmed.
     */
    private MedicationRecordBean pendingRecordBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the click handler through
        // SaveMedicationRecordsActivity_ViewBinding; the binder it returns is not kept here.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog still showing when the activity is destroyed; nulling it makes the
        // null checks in the chip and result handlers skip it afterwards.
        if (labelShowDialog != null) {
            labelShowDialog.dismiss();
            labelShowDialog = null;
        }
    }

    @Override
    protected void initData() {
        super.initData();

        // The save button reads as an edit action because addRecord only puts changes to the
        // loaded record's id.
        btnSave.setText(getString(R.string.common_editor));

        roleId = MyApplication.getInstance().getSelectRole().getUserInfoId();

        try {
            // A parse failure is caught and leaves medicationRecordBean null, so the form stays
            // empty and addRecord later sends nothing.
            medicationRecordBean = GsonTools.changeGsonToBean(getIntent().getStringExtra("record"), MedicationRecordBean
                    .class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (medicationRecordBean != null) {
            // deviceType must already be set by getIntentData here; while it is still 0 the period
            // text stays blank.
            showEatMedication(medicationRecordBean);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the label chips every time the screen comes back to the front, for example after
        // TodayEatRecordActivity or BeforeTakeActivity closes.
        getData();
    }

    @Override
    protected void initView() {
        super.initView();
        labelShowDialog = new LabelShowDialog(this);

    }

    private void showlable() {
        // Any labelFlag other than 0 or 1 leaves the current image unchanged.
        if (labelFlag == 0) {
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
                // Confirm after a chip tap promotes the tapped record; when the dialog was opened
                // from onActivityResult, pending is null and the record already set there is
                // reused.
                if (pendingRecordBean != null) {
                    medicationRecordBean = pendingRecordBean;
                    pendingRecordBean = null;
                }
                if (medicationRecordBean != null) {
                    showEatMedication(medicationRecordBean);
                }
            }
        });
        labelsView.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
                                               @Override
                                               public void onLabelClick(TextView label, Object data, int position) {
                                                   // position indexes labelList, which holds the beans
                                                   // handed to setLabels, so it matches the tapped
                                                   // chip.
                                                   if (labelList != null && labelList.size() != 0) {
                                                       MedicationRecordBean bean = labelList.get
                                                               (position);
                                                       if (labelShowDialog != null && bean != null) {
                                                           // The tapped record is only held as pending, so
                                                           // closing the dialog without confirming leaves the
                                                           // record being edited and the form unchanged.
                                                           pendingRecordBean = bean;
                                                           labelShowDialog.show();
                                                           labelShowDialog.setEatRecord(bean);
                                                       }
                                                   }

                                               }
                                           }
        );

    }

    private void showEatMedication(MedicationRecordBean bean) {
        // The record's type is used as an index into the period arrays; for example type 2 shows
        // the third entry of the array for the current device.
        typeFlag = bean.getType();
        if (1 == deviceType) {
            tvTypeSelect.setText(MedifyTypeDialog.times_temp[typeFlag]);
        } else if (2 == deviceType) {
            tvTypeSelect.setText(MedifyTypeDialog.times_ecg[typeFlag]);
        }
        tvMedicationName.setText(bean.getName());
        // Dosage text goes to tvMedicationMetering; tvEatDose is not touched.
        tvMedicationMetering.setText(bean.getDosage());
        tvEatDate.setText(bean.getTime());
        // Label state comes from the record, so loading a record can switch the toggle on or off.
        labelFlag = bean.getLabel();
        showlable();
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        deviceType = SPUtils.getCurrentDeviceType(this);
    }

    private void getData() {
        // Results arrive through showLabelList; with no deviceType match no request is made and
        // the chips keep their previous content.
        if (1 == deviceType) {
            mPresenter.getTempLabelList(header, roleId);
        } else if (2 == deviceType) {
            mPresenter.getEcgLabelList(header, roleId);
        }
    }

    @OnClick({R.id.back, R.id.medication_lable, R.id.ll_medication_name, R.id.ll_type_select, R.id.ll_eat_dose, R.id
            .ll_eat_date, R.id.ll_already_eat,
            R.id.ll_all_records, R.id.btn_save})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.medication_lable:
                // Flips the toggle; any value other than 0 becomes 0.
                if (labelFlag == 0) {
                    labelFlag = 1;
                } else {
                    labelFlag = 0;
                }
                showlable();
                break;

            case R.id.back:
                finish();
                break;
            case R.id.btn_save:
                addRecord();
                break;

            case R.id.ll_all_records://今日用药记录

                intent = new Intent(this, TodayEatRecordActivity.class);
                startActivity(intent);

                break;
            case R.id.ll_already_eat://服药史

                intent = new Intent(this, BeforeTakeActivity.class);
                startActivityForResult(intent, REQUESTCODE_ALL_HISTROY);

                break;

            case R.id.ll_eat_date://选择服药时间
                selectTime();
                break;
            case R.id.ll_eat_dose://选择剂量
                // A new dialog is made per tap; its callback writes number and unit as one string
                // with no space, e.g. info "2" and unit "mg" give "2mg".
                final EatDoseDialog doseDialog = new EatDoseDialog(this);
                doseDialog.setmOnViewClick(new EatDoseDialog.OnViewClick() {
                    @Override
                    public void saveInfomation(String info, String unit) {
                        tvMedicationMetering.setText(info + unit);
                        doseDialog.dismiss();
                    }
                });
                doseDialog.show();
                // Existing dosage text is handed back to the dialog only when present, after show
                // has been called.
                if (!TextUtils.isEmpty(tvMedicationMetering.getText().toString())) {
                    doseDialog.setData(tvMedicationMetering.getText().toString());
                }

                break;
            case R.id.ll_medication_name://选择用药名称
                final MedicationNameDialog dialog = new MedicationNameDialog(this);
                dialog.setmOnViewClick(new MedicationNameDialog.OnViewClick() {
                    @Override
                    public void saveInfomation(String info) {
                        tvMedicationName.setText(info);
                        dialog.dismiss();
                    }
                });
                dialog.show();

                if (!TextUtils.isEmpty(tvMedicationName.getText().toString())) {
                    dialog.setEtName(tvMedicationName.getText().toString());
                }

                break;
            case R.id.ll_type_select://选择服药时段

                String text = tvTypeSelect.getText().toString();
                // Any deviceType other than 1 selects the ecg list here, unlike getData and
                // addRecord, which do nothing for other values.
                String file = 1 == deviceType ? "temp" : "ecg";
                final MedifyTypeDialog dialog1 = new MedifyTypeDialog(this, text, file);
                dialog1.setmOnViewClick(new MedifyTypeDialog.OnViewClick() {
                    @Override
                    public void showUI(String typeText, int type) {
                        tvTypeSelect.setText(typeText);
                        // typeFlag changes only through this callback or a loaded record, and here
                        // the shown text and the index are updated together.
                        typeFlag = type;
                    }
                });
                dialog1.show();
                // The current index is preselected only when a period is already shown.
                if (!TextUtils.isEmpty(text)) {
                    dialog1.setType(typeFlag);
                }

                break;
        }
    }

    /*
     * 添加用药记录
     */
    private void addRecord() {

        String name = tvMedicationName.getText().toString();
        // This local shadows the time field; it only feeds the emptiness check, while the time
        // actually sent comes from this.time or the record.
        String time = tvEatDate.getText().toString();
        String dosage = tvMedicationMetering.getText().toString();

        // Each check that returns true ends the save, so later fields are not checked in that
        // attempt.
        if (mPresenter.StringNull(name, "请输入用药名称")) {
            return;
        }
        if (mPresenter.StringNull(time, "请输入用药时间")) {
            return;
        }
        if (mPresenter.StringNull(dosage, "请输入用药剂量")) {
            return;
        }
        // Without a record (missing or unparsable extra, none picked since) there is no id to put
        // the edit to, so nothing is sent.
        if (medicationRecordBean == null) {
            return;
        }

        //时间处理
        Date date = new Date();
        // Only today's date comes from here; the picked time supplies hour and minute, e.g. a pick
        // of 08 and 05 gives today's date followed by " 08:05".
        SimpleDateFormat FORMAT_TIME = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = FORMAT_TIME.format(date);

        if (!TextUtils.isEmpty(this.time)) {
            dateString += " " + this.time;
        } else {
            // Without a newly picked time the record's own stored time string is sent as is.
            dateString = medicationRecordBean.getTime();
        }

        if (1 == deviceType) {

            // Success comes back through putRecordSuccess, which shows a toast and closes the
            // screen.
            mPresenter.putTempMedicationRecord(header, medicationRecordBean.getId(), typeFlag, name, dosage,
                    dateString, labelFlag);

        } else if (2 == deviceType) {
            mPresenter.putEcgMedicationRecord(header, medicationRecordBean.getId(), typeFlag, name, dosage, dateString,
                    labelFlag);
        }
    }

    @Override
    protected MedicationRecordsPresent createPresenter() {

        return new MedicationRecordsPresent();
    }

    /**
     * Required by MedicationRecordsView; this screen only puts, so the add callback does nothing.
     */
    @Override
    public void addRecordSuccess() {
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_medication_records;
    }

    @Override
    public void showLabelList(List<MedicationRecordBean> list) {
        // A null or empty list keeps the chips and labelList from the previous load.
        if (list != null && list.size() != 0) {
            labelList.clear();
            for (MedicationRecordBean bean : list) {
                if (bean == null) {
                    continue;
                }

                // Only records with label 1 become chips; all others are dropped.
                if (bean.getLabel() == 1) {
                    labelList.add(bean);
                }

                // Each chip's text is the record's name.
                labelsView.setLabels(labelList, new LabelsView.
                        LabelTextProvider<MedicationRecordBean>() {
                    @Override
                    public CharSequence getLabelText(TextView label, int position, MedicationRecordBean data) {
                        return data.getName();
                    }
                });
            }
        }
    }

    @Override
    public void putRecordSuccess() {
        Toast.makeText(mContext, "编辑成功", Toast.LENGTH_SHORT).show();
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if ((requestCode == REQUESTCODE_ALL_HISTROY) && (RESULT_OK == resultCode)) {
            // Drops any tapped chip so that confirming the dialog loads the returned record, not
            // an earlier pending one.
            pendingRecordBean = null;
            try {
                // A parse failure is caught before the assignment and keeps the previously loaded
                // record.
                medicationRecordBean = GsonTools.changeGsonToBean(data
                        .getStringExtra("record"), MedicationRecordBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (medicationRecordBean != null && labelShowDialog != null) {
                labelShowDialog.show();
                labelShowDialog.setEatRecord(medicationRecordBean);
            }

        }
    }

    //选择服药时间
    private void selectTime() {
        //  两个list的size必须一致 要不会报错
        final List<String> selectHour     = new ArrayList<>();
        // Hour and minute labels are zero-padded to two digits so substring(0, 2) in the listener
        // always yields the numeric part, e.g. hour 7 is stored as 07 followed by the suffix.
        final List<String> select_minute  = new ArrayList<>();
        final List<List<String>> select_minutes = new ArrayList<>();

        String date_times = "";

        Calendar cal = Calendar.getInstance();
        cal.get(Calendar.YEAR);
        int      month = cal.get(Calendar.MONTH) + 1;
        int      day = cal.get(Calendar.DATE);

        int hour     = cal.get(Calendar.HOUR_OF_DAY);
        int minute   = cal.get(Calendar.MINUTE);
        String dayStr = "";

        if (day < 10) {
            dayStr = "0" + day;
        } else {
            dayStr = day + "";
        }

        int monthLong = (month + "").length();
        // Month and day are padded to two digits and joined with a dot to prefix the time shown in
        // tvEatDate; this prefix is for display only and is not sent.
        date_times = (monthLong == 1 ? "0" : "") + month + "." + dayStr;
        final String headString = date_times;
        // 获取时钟 24小时制
        for (int i = 0; i < 24; ++i) {
            if (i < 10) {
                selectHour.add("0" + i + "点");
            } else {
                selectHour.add(i + "点");
            }
        }

        for (int i = 0; i < 60; ++i) {
            if (i < 10) {
                select_minute.add("0" + i + "分");
            } else {
                select_minute.add(i + "分");
            }
        }

        // Each hour gets its own copy of the 60 minute labels, giving the picker one second-column
        // list per first-column entry.
        for (int j = 0; j < selectHour.size(); j++) {
            List<String> select = new ArrayList<>();
            for (int i = 0; i < select_minute.size(); i++) {
                select.add(select_minute.get(i));
            }
            select_minutes.add(select);
        }


        // setSelectOptions opens the wheels at the current hour and minute, which equal list
        // indexes because index i holds the value i.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener
                () {
            @Override
            public void onOptionsSelect(int options1, int options1child, int options3, View v) {
                // options1 is the hour index, and options1child is the minute index within that
                // hour's list.
                String hour = selectHour.get(options1).substring(0, 2);
                String minute = select_minutes.get(options1).get(options1child).substring(0, 2);
                tvEatDate.setText(headString + " " + hour + ":" + minute);
                // Stores the bare HH:mm for addRecord, because tvEatDate also carries the
                // month-day prefix.
                time = hour + ":" + minute;

            }
        }).setTitleText("服药时间").setTitleColor(Color.parseColor("#333333")).setSubmitText(getString(R.string
                .common_confirm)).setCancelText(getString(R.string
                .cr_common_cancel)).setSubCalSize(18).setSelectOptions(hour, minute).setSubmitColor(Color.parseColor
                ("#999999")).setCancelColor(Color.parseColor("#999999")).setContentTextSize(20).setOutSideCancelable
                (false).build();
        pvOptions.setPicker(selectHour, select_minutes);
        pvOptions.show();


    }
}
