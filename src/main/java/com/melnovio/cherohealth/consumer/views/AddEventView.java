/*
 * Builds one event entry form that edits either a medication record (incidentType 0) or a symptom
 * attack record (incidentType 1), and turns the entered values into an EventRecord. The
 * constructor inflates the layout and calls initView to bind widgets and listeners. The type radio
 * group switches which section is shown. Quick buttons and dialogs fill the text fields, and
 * selectTime writes the chosen clock time into tvFazuoTime as both text and tag. getEventRecord
 * validates the fields for the current type and assembles the record, while initData fills the
 * form from an existing record and locks its type. The picker's time checks read isToday and
 * isExceedToday, which stay false until setEditTime is called.
 */
package com.melnovio.cherohealth.consumer.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.OptionsPickerView;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.base.MvpActivity;
import com.melnovio.cherohealth.consumer.bean.EventRecord;
import com.melnovio.cherohealth.consumer.common.CommonUtils;
import com.melnovio.cherohealth.consumer.common.Constants;
import com.melnovio.cherohealth.consumer.dialog.DurationTimeDialog;
import com.melnovio.cherohealth.consumer.utils.TimeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 添加事件
 */

public class AddEventView extends LinearLayout implements View.OnClickListener, View.OnTouchListener {

    /**
     * The four event buttons append their label to the event description, and the four movement
     * buttons replace the current-status text.
     */
    Button btnXY, btnXH, btnXT, btnQC, btnYD, btnZZ, btnTZ, btnPL;//事件快捷按钮
    EditText etEventDesc, etNowStatus, etMedicationsName, etMedicationsDosage;
    TextView tvDurationTime, tvFazuoTime;//时长 发作时间
    ViewCallBack callBack;
    RadioButton rbEat, rbSymptom;
    RadioGroup rgRecordType, rgUnit;
    /**
     * Set by the rgRecordType listener and by initData; getEventRecord uses it to choose which
     * group of fields to validate.
     */
    int incidentType = 0;//0用药 1发作 默认 用药
    View moduleView;//快捷按钮
    View delView;
    /**
     * Assigned only in setEditTime, together with the two day flags below.
     */
    long editTime;//上个页面传过来的编辑时间戳
    View rlDosage, lineView, rlMedication, eventLineView;
    /**
     * True when editTime formats to the same day string as the current moment; the picker then
     * rejects clock times later than now.
     */
    private boolean isToday;
    /**
     * True when editTime is after the current moment; the picker then rejects every selection.
     */
    private boolean isExceedToday;
    private String time;//选中的时间
    private int unit = 0;//单位 0毫升 1袋 2粒
    /**
     * Current hour and minute captured each time selectTime opens; they are used as the picker's
     * preselection and as the upper bound for today.
     */
    private int mHour;
    private int mMinute;
    /**
     * Result of TimeUtil.dateToStamp, stored as tvFazuoTime's tag so getEventRecord can read it
     * when it is called with selectTime 0.
     */
    private String stampTime;
    /**
     * Copied into the built record only when it is non-empty.
     */
    String id;//事件id
    Context context;

    public AddEventView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.item_event_add, this);
        initView(view);
        this.context = context;
        ((Activity) context).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        rgRecordType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_eat:
                        incidentType = 0;
                        moduleView.setVisibility(GONE);
                        rlMedication.setVisibility(VISIBLE);
                        rlDosage.setVisibility(VISIBLE);
                        lineView.setVisibility(VISIBLE);
                        break;
                    default:
                        incidentType = 1;
                        moduleView.setVisibility(VISIBLE);
                        rlMedication.setVisibility(GONE);
                        rlDosage.setVisibility(GONE);
                        lineView.setVisibility(GONE);
                        break;
                }
            }
        });
        // RadioGroup.check does not fire the listener if rb_eat is already checked, so the
        // visibility calls below set the medication layout explicitly in either case.
        rgRecordType.check(R.id.rb_eat);
        moduleView.setVisibility(GONE);
        rlMedication.setVisibility(VISIBLE);
        rlDosage.setVisibility(VISIBLE);
        lineView.setVisibility(VISIBLE);

        // Any checked id outside the three units leaves unit at its previous value.
        rgUnit.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_ml:
                        unit = 0;
                        break;
                    case R.id.rb_packge:
                        unit = 1;
                        break;
                    case R.id.rb_li:
                        unit = 2;
                        break;
                }
            }
        });
    }

    /**
     * All lookups go through this view's own findViewById.
     */
    public void initView(View view) {
        //事件病症style
        btnXY = findViewById(R.id.btn_event_xuanyun);
        btnXH = findViewById(R.id.btn_event_xinhuang);
        btnXT = findViewById(R.id.btn_event_xiongtong);
        btnQC = findViewById(R.id.btn_event_qicu);
        //运动状态
        btnYD = findViewById(R.id.btn_movement_yundong);
        btnZZ = findViewById(R.id.btn_movement_zuzhe);
        btnTZ = findViewById(R.id.btn_movement_tangzhe);
        btnPL = findViewById(R.id.btn_movement_palou);
        //数据
        etEventDesc = findViewById(R.id.et_event_desc);
        etMedicationsName = findViewById(R.id.et_medicationsName);
        etNowStatus = findViewById(R.id.et_now_status);
        tvFazuoTime = findViewById(R.id.tv_happen_time);
        tvDurationTime = findViewById(R.id.tv_duration_time);

        rgRecordType = findViewById(R.id.rg_recordType);
        rgUnit = findViewById(R.id.rg_unit);
        rbEat = findViewById(R.id.rb_eat);
        rbSymptom = findViewById(R.id.rb_symptom);
        moduleView = findViewById(R.id.ll_module);
        delView = findViewById(R.id.iv_delView);
        etMedicationsDosage = findViewById(R.id.et_medicationsDosage);
        lineView = findViewById(R.id.line_dosage);
        eventLineView = findViewById(R.id.line_event);
        rlDosage= findViewById(R.id.rl_dosage);
        rlMedication= findViewById(R.id.rl_medications);

        delView.setOnClickListener(this);
        // These two targets are bound by id only, and onClick dispatches on the same ids.
        findViewById(R.id.tv_happen_time).setOnClickListener(this);
        findViewById(R.id.ll_event_duration_time).setOnClickListener(this);
        btnXY.setOnClickListener(this);
        btnXH.setOnClickListener(this);
        btnXT.setOnClickListener(this);
        btnQC.setOnClickListener(this);
        btnYD.setOnClickListener(this);
        btnZZ.setOnClickListener(this);
        btnTZ.setOnClickListener(this);
        btnPL.setOnClickListener(this);

        // The touch listener lets scrollable text fields take the scroll gesture from the
        // scrolling parent page.
        etMedicationsDosage.setOnTouchListener(this);
        etMedicationsName.setOnTouchListener(this);
        etEventDesc.setOnTouchListener(this);
        etNowStatus.setOnTouchListener(this);
        // LengthFilter counts characters; the watcher below adds a weighted limit for the
        // medication name.
        etMedicationsName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        etNowStatus.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        etEventDesc.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        etMedicationsName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Weighs the trimmed text: characters 32..122 count 1 and all others count 2, with
                // a cap of 30. For example, 15 Chinese characters weigh 30, so a 16th pushes the
                // weight to 32 and the text is cut back to the first 15. The text before the
                // offending character weighs at most 30, so the setText call re-enters this
                // watcher without truncating again.
                Editable editable = etMedicationsName.getText();
                String trim = editable.toString().trim();
                int selectionEnd = Selection.getSelectionEnd(editable);
                int len = 0;
                for (int i = 0; i < trim.length(); i++) {
                    char charAt = trim.charAt(i);
                    if (charAt >= 32 && charAt <= 122) {
                        len++;
                    } else {
                        len += 2;
                    }
                    if (len > 30) {
                        String substring = trim.substring(0, i);
                        etMedicationsName.setText(substring);
                        editable = etMedicationsName.getText();//再次获取才对，以及新的长度
                        int newLen = editable.length();//使当前光标恢复到之前的位置
                        // Clamps the saved cursor position so it stays inside the shorter text.
                        if (selectionEnd > newLen) {
                            selectionEnd = editable.length();
                        }
                        Selection.setSelection(editable, selectionEnd);
                        Toast.makeText(context, MyApplication.getInstance().getString(R.string.input_up_to), Toast.LENGTH_SHORT).show();
                        break;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_happen_time://选择发作时间

                selectTime();
                break;
            case R.id.iv_delView:
                // Removing the entry is delegated to the owner; nothing happens when no callback
                // is set.
                if (callBack != null) callBack.onDelView(this);
                break;
            case R.id.btn_event_xuanyun:
                String ce = btnXY.getText().toString();
                addEditText(etEventDesc, ce);
                break;
            case R.id.btn_event_xiongtong:
                String xt = btnXT.getText().toString();
                addEditText(etEventDesc, xt);
                break;
            case R.id.btn_event_xinhuang:
                String ce2 = btnXH.getText().toString();
                addEditText(etEventDesc, ce2);
                break;
            case R.id.btn_event_qicu:
                String qc = btnQC.getText().toString();
                addEditText(etEventDesc, qc);
                break;
            case R.id.btn_movement_palou:
                String pl = btnPL.getText().toString();
                etNowStatus.setText(pl);
                break;
            case R.id.btn_movement_tangzhe:
                String tz = btnTZ.getText().toString();
                etNowStatus.setText(tz);
                break;
            case R.id.btn_movement_zuzhe:
                String zz = btnZZ.getText().toString();
                etNowStatus.setText(zz);
                break;
            case R.id.btn_movement_yundong:
                String yd = btnYD.getText().toString();
                etNowStatus.setText(yd);
                break;
            case R.id.ll_event_duration_time:
                // The dialog's string is shown unchanged. getEventRecord later strips "min" from
                // it and parses the rest as whole minutes, so a value such as "15min" becomes 15.
                DurationTimeDialog dialog = new DurationTimeDialog(context);
                dialog.setmOnViewClick(new DurationTimeDialog.OnViewClick() {
                    @Override
                    public void saveInfomation(String duration) {
                        tvDurationTime.setText("" + duration);
                    }
                });
                dialog.show();
                break;
        }
    }


    /**
     * Checks the fields in order and returns null after showing a message on the first one that
     * fails. A non-zero selectTime supplies the day, which is combined with the HH:mm text; zero
     * means the stored tag stamp is used instead.
     */
    public EventRecord getEventRecord(long selectTime) {
        String symptomString = etEventDesc.getText().toString().trim();
        String movementString = etNowStatus.getText().toString().trim();
        String durationTimeString = tvDurationTime.getText().toString();
        String happenTime = tvFazuoTime.getText().toString();//18:22
        String dosageString = etMedicationsDosage.getText().toString();
        String medicationsNameString = etMedicationsName.getText().toString().trim();
        if (CommonUtils.isEmpty(happenTime)) {
            CommonUtils.showMsg(context.getString(R.string.event_record_check_time), context);
            return null;
        }
        // Medication records need a name and a dosage that parses as a double between 0.01 and 999
        // inclusive, so "0.005" and "999.5" are both rejected.
        if (incidentType == 0) {
            if (CommonUtils.isEmpty(medicationsNameString)) {
                CommonUtils.showMsg(context.getString(R.string.event_record_check_medname), context);
                return null;
            }
            if (CommonUtils.isEmpty(dosageString)) {
                CommonUtils.showMsg(context.getString(R.string.event_record_check_dosage0), context);
                return null;
            }
            double dosage;
            try {
                dosage = Double.parseDouble(dosageString);
            } catch (NumberFormatException e) {
                CommonUtils.showMsg(context.getString(R.string.event_record_check_dosage0), context);
                return null;
            }
            if (dosage > 999.0) {
                CommonUtils.showMsg(context.getString(R.string.event_record_check_dosage00), context);
                return null;
            }
            if (dosage < 0.01) {
                CommonUtils.showMsg(context.getString(R.string.event_record_check_dosage9), context);
                return null;
            }
        } else {
            if (CommonUtils.isEmpty(symptomString)) {
                CommonUtils.showMsg(context.getString(R.string.event_record_check_desc), context);
                return null;
            }
            if (CommonUtils.isEmpty(movementString)) {
                CommonUtils.showMsg(context.getString(R.string.event_record_check_status), context);
                return null;
            }
            if (CommonUtils.isEmpty(durationTimeString)) {
                CommonUtils.showMsg(context.getString(R.string.event_record_check_duration), context);
                return null;
            }
            if (Integer.parseInt(durationTimeString.replace("min", "")) == 0) {
                CommonUtils.showMsg(context.getString(R.string.event_record_check_min_Duration), context);
                return null;
            }
        }

        // Fields of both kinds are copied whatever the incidentType is; only validation depends on
        // the type.
        EventRecord eventRecord = new EventRecord();
        if (!CommonUtils.isEmpty(id)) eventRecord.id = id;
        eventRecord.incidentType = incidentType;
        if (selectTime != 0) {
            String time = TimeUtil.getTimeFormat(selectTime);
            // Joins the day string formatted from selectTime with the picked time plus ":00"
            // seconds, giving a value such as "<day> 18:22:00" that is converted back to a stamp.
            long stamp = TimeUtil.dateToStampLong(time + " " + happenTime + ":00");//当前选中的天数+时间
            eventRecord.incidentTime = stamp;//发作时间
        } else {
            // The tag holds a String from selectTime or a long from initData, and toString covers
            // both.
            eventRecord.incidentTime = CommonUtils.parseLong(tvFazuoTime.getTag().toString());
        }
        eventRecord.medicationsDosage = CommonUtils.parseFloat(dosageString);
        eventRecord.medicationsDosageUnits = unit;
        eventRecord.medicationsName = medicationsNameString;
        eventRecord.symptom = symptomString;
        eventRecord.movement = movementString;
        //时长 分钟转成毫秒
        eventRecord.duration = CommonUtils.parseInt(durationTimeString.replace("min", "")) * Constants.millisecond;
        // The owner of the record is the role currently selected in the application.
        eventRecord.userInfoId = MyApplication.getInstance().getSelectRole().getUserInfoId();

        return eventRecord;
    }

    /**
     * 添加使用 分隔符 编辑文本
     *
     * @param editText
     * @param str
     */
    private void addEditText(EditText editText, String str) {
        // Joins with "、" and does not check for duplicates. Tapping "A" then "B" gives "A、B", and
        // tapping "A" twice gives "A、A".
        String text = editText.getText().toString();
        if (text == null || text.equals("")) {
            editText.setText(str);
        } else {
            editText.setText(text + "、" + str);
        }
    }

    /**
     * Opens a two-level hour/minute picker; the date part of the result is always today, not the
     * day of editTime.
     */
    private void selectTime() {

        //获取当前时间
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DATE);
        mHour = c.get(Calendar.HOUR_OF_DAY);
        mMinute = c.get(Calendar.MINUTE);
        final String headString;
        // Only the month is zero-padded. Month 4 and day 6 produce "-04-6", which is the string
        // passed to TimeUtil.dateToStamp.
        if (("" + month).length() == 1) {
            headString = year + "-" + 0 + month + "-" + day;
        } else {
            headString = year + "-" + month + "-" + day;
        }
        // Each label starts with a two-digit number followed by a unit string; the callback
        // recovers the number with substring(0, 2), which relies on this padding.
        final List<String> selectHour = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                selectHour.add("0" + i + MyApplication.getInstance().getString(R.string.record_h));
            } else {
                selectHour.add(i + MyApplication.getInstance().getString(R.string.record_h));
            }
        }
        final List<String> minuteList = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                minuteList.add("0" + i + MyApplication.getInstance().getString(R.string.record_m));
            } else {
                minuteList.add(i + MyApplication.getInstance().getString(R.string.record_m));
            }
        }
        // Every hour shares the same minute list, because the picker's second level is indexed by
        // the first-level position.
        final List<List<String>> minuteOptions = new ArrayList<>();
        //每个小时对应一组分钟选项
        for (int i = 0; i < selectHour.size(); i++) {
            minuteOptions.add(minuteList);
        }


        // Hides the keyboard so it does not cover the picker.
        MvpActivity.hideKeyboard(etEventDesc);//改变弹框先关闭键盘
        OptionsPickerView hourOptions = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int hourPosition, int minutePosition, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String hourStr = selectHour.get(hourPosition).substring(0, 2);
                String minuteStr = minuteOptions.get(hourPosition).get(minutePosition).substring(0, 2);

                // Compares the pick against the time captured when the picker opened. If that time
                // was 14:30, choosing 14:31 or 15:00 is rejected and 14:30 is accepted.
                if (isToday && (CommonUtils.parseInt(hourStr) > mHour || (CommonUtils.parseInt(hourStr) == mHour && CommonUtils.parseInt(minuteStr) > mMinute))) {
                    CommonUtils.showMsg(context.getString(R.string.event_record_select_time), context);
                    return;
                }
                if (isExceedToday) {
                    CommonUtils.showMsg(context.getString(R.string.event_record_select_time), context);
                    return;
                }
                // The visible text and the tag are updated together, so getEventRecord gets the
                // same time on both of its paths.
                tvFazuoTime.setText(hourStr + ":" + minuteStr);
                time = headString + " " + hourStr + ":" + minuteStr + ":00";//带秒
                stampTime = TimeUtil.dateToStamp(time);
                tvFazuoTime.setTag(stampTime);
            }
        })
                .setTitleText(context.getString(R.string.mine_service_record_date))
                .setTitleColor(Color.parseColor("#333333"))
                .setSubmitText(context.getString(R.string.common_confirm))
                .setCancelText(context.getString(R.string.cr_common_cancel))
                .setSelectOptions(mHour, mMinute)
                .setSubCalSize(18)
                .setSubmitColor(Color.parseColor("#999999"))
                .setCancelColor(Color.parseColor("#999999"))
                .setContentTextSize(20)
                .setOutSideCancelable(false)
                .build();
        hourOptions.setPicker(selectHour, minuteOptions);
        hourOptions.show();
    }


    /**
     * Shows an existing record, then fixes its type and hides delete so the entry cannot be
     * switched or removed.
     */
    public void initData(EventRecord data) {
        //时间戳转格式化时间 hh:mm
        String time = TimeUtil.stampToDate(data.incidentTime);//2019-04-16 12:00:33
        // Takes the text between the last space and the last colon of the formatted stamp, the
        // hour-minute part; the tag keeps the exact long value.
        if (!CommonUtils.isEmpty(time) && time.length() > 5) {
            int index = time.lastIndexOf(":");
            String ii = time.lastIndexOf(" ") + "";
            String substring = time.substring(Integer.parseInt(ii), index);
            tvFazuoTime.setText(substring);//时间戳转format时间显示选中
            tvFazuoTime.setTag(data.incidentTime);
        }

        if (data.incidentType == 0) {//用法
            etMedicationsName.setText(data.medicationsName);
            // The float is concatenated, so a dosage of 5 shows as "5.0". Unknown unit codes leave
            // rgUnit as it is.
            etMedicationsDosage.setText(data.medicationsDosage + "");
            switch (data.medicationsDosageUnits) {
                case 0:
                    rgUnit.check(R.id.rb_ml);
                    break;
                case 1:
                    rgUnit.check(R.id.rb_packge);
                    break;
                case 2:
                    rgUnit.check(R.id.rb_li);
                    break;
            }
            // The listener is still attached here. Checking rb_symptom in the other branch
            // therefore sets incidentType to 1 before the listener is removed below.
            rgRecordType.check(R.id.rb_eat);
            rbSymptom.setVisibility(GONE);
            moduleView.setVisibility(GONE);
            rlMedication.setVisibility(VISIBLE);
            rlDosage.setVisibility(VISIBLE);
            lineView.setVisibility(VISIBLE);
            eventLineView.setVisibility(GONE);
        } else {//发作
            rgRecordType.check(R.id.rb_symptom);
            rbEat.setVisibility(GONE);
            etEventDesc.setText(data.symptom);
            etNowStatus.setText(data.movement);
            long duration = data.duration / Constants.millisecond;//毫秒转分钟
            tvDurationTime.setText(duration + "min");
            moduleView.setVisibility(VISIBLE);
            rlMedication.setVisibility(GONE);
            rlDosage.setVisibility(GONE);
            lineView.setVisibility(GONE);
            eventLineView.setVisibility(VISIBLE);
        }
        // The listener is removed after the type is set, so incidentType keeps the record's type
        // even if the other button is somehow checked.
        rgRecordType.setOnCheckedChangeListener(null);
        rgRecordType.setClickable(false);
        rbEat.setClickable(false);
        rbSymptom.setClickable(false);
        delView.setVisibility(GONE);
    }


    public interface ViewCallBack {
        void onDelView(View view);
    }

    public void setCallback(ViewCallBack callBack) {
        this.callBack = callBack;
    }

    //此处设置监听 ， 既要能上下滑动页面，也要让内容滑动，避免滑动冲突
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the ids listed in isEditView are handled. The medication name and dosage fields use
        // other ids, so their touches fall through unchanged.
        if (isEditView(v)) {
            //可滑动 edittext
            if (canVerticalScroll(((EditText) v))) {
                //通知父控件和兄弟控件不再进行事件的拦截
                v.getParent().requestDisallowInterceptTouchEvent(true);
                // On ACTION_UP the parent may intercept again, so later page scrolling still
                // works. Returning false lets the EditText handle the touch itself.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        return false;
    }

    /**
     * 判断是否是需要处理滑动的EditText
     *
     * @param v
     * @return
     */
    public boolean isEditView(View v) {
        // Reports whether a view is one of the text fields whose own scrolling should take the
        // touch from the page.
        switch (v.getId()) {
            case R.id.et_event_desc:
            case R.id.et_now_status:
            case R.id.et_dialog_medication_dose:
            case R.id.et_dialog_medication_name:
                return true;
        }
        return false;
    }

    /**
     * EditText竖直方向能否够滑动
     *
     * @param editText 须要推断的EditText
     * @return true：能够滑动   false：不能够滑动
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        // A difference of zero means the content exactly fills the visible area.
        if (scrollDifference == 0) {
            return false;
        }
        // If the content is 300px tall and 200px is visible, the difference is 100, and any
        // scrollY from 0 to 99 gives true. A difference of 1 at scrollY 0 gives false, and a
        // negative difference (content shorter than the view) also gives false at scrollY 0.
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    /**
     * Compares day strings, so any time earlier today sets isToday. A time in the future sets
     * isExceedToday; it is also marked as today when it falls later on the current day.
     */
    public void setEditTime(long time) {
        editTime = time;
        long curtime = System.currentTimeMillis();
        String format = TimeUtil.getTimeFormat(time);
        String curformat = TimeUtil.getTimeFormat(curtime);
        isToday = format.equals(curformat);
        isExceedToday = time > curtime;
    }
}
