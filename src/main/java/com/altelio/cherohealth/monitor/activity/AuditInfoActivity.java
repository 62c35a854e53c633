/*
 * Shows an isolated person's submitted health-code record, read from the launching intent and
 * locked read-only, and lets the user switch it into edit mode and submit it again. getIntentData
 * reads the CurrentCommunityUserBean, sets the index fields and calls refreshUI. refreshUI picks
 * the buttons and title from the audit status, fills every field and locks them with
 * setFocusable(false). After the edit button unlocks the form, the picker dialogs, date pickers
 * and the community screen write back into the text views and index fields. onClick checks those
 * values and passes them to the presenter, and submitInfoSuccess closes the screen with result 2.
 */
package com.altelio.cherohealth.monitor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.altelio.cherohealth.monitor.R;
import com.altelio.cherohealth.monitor.R2;
import com.altelio.cherohealth.monitor.base.BaseActivity;
import com.altelio.cherohealth.monitor.dialog.IsolateDialog;
import com.altelio.cherohealth.monitor.dialog.TransDialog;
import com.altelio.cherohealth.monitor.interfaceView.AuditInfoView;
import com.altelio.cherohealth.monitor.model.CommunityBean;
import com.altelio.cherohealth.monitor.present.AuditInfoPresent;
import com.altelio.cherohealth.monitor.utils.TimeUtils;
import com.altelio.cherohealth.monitor.view.FounderFontsEditView;
import com.altelio.cherohealth.monitor.view.FounderFontsTextView;
import com.valrovio.commonlib.dialog.GenderDialog;
import com.valrovio.commonlib.model.CurrentCommunityUserBean;
import com.valrovio.commonlib.utils.SPUtils;
import com.valrovio.commonlib.utils.TimePickerUtils;
import com.weigan.loopview.OnItemSelectedListener;

import java.util.Date;

/**
 * 健康码-审核信息
 */
public class AuditInfoActivity extends BaseActivity<AuditInfoPresent> implements AuditInfoView {


    /**
     * Title text changes with the audit status in refreshUI and becomes "完善信息" once editing
     * starts.
     */
    @BindView(R2.id.tv_title)
    FounderFontsTextView tv_title;

    //审核备注
    @BindView(R2.id.tv_remark)
    FounderFontsTextView tv_remark;

    //重新编辑按钮
    @BindView(R2.id.tv_confirm_again)
    FounderFontsTextView tv_confirm_again;

    //添加按钮
    @BindView(R2.id.tv_confirm)
    FounderFontsTextView tv_confirm;

    //姓名
    @BindView(R2.id.et_name)
    FounderFontsEditView et_name;

    //身份证号
    @BindView(R2.id.et_idcard)
    FounderFontsEditView et_idcard;

    //性别
    @BindView(R2.id.tv_gender)
    FounderFontsTextView tv_gender;

    //出生日期
    @BindView(R2.id.tv_birth_date)
    FounderFontsTextView tv_birth_date;

    //手机号
    @BindView(R2.id.et_phone)
    FounderFontsEditView et_phone;

    //社区
    @BindView(R2.id.tv_community)
    FounderFontsTextView tv_community;

    //隔离方式
    @BindView(R2.id.tv_isolate_type)
    FounderFontsTextView tv_isolate_type;

    //隔离地址
    @BindView(R2.id.tv_isolate_adress)
    FounderFontsEditView tv_isolate_adress;

    /**
     * Row and divider shown only when the record's transportation code is "0", and always shown in
     * edit mode.
     */
    @BindView(R2.id.ll_trans)
    LinearLayout ll_trans;
    @BindView(R2.id.view_trans)
    View view_trans;

    //是否有交通
    @BindView(R2.id.sw_check)
    CheckBox sw_check;

    //是否乘坐交通工具
    @BindView(R2.id.tv_is_trans)
    FounderFontsTextView tv_is_trans;

    //交通工具布局
    @BindView(R2.id.ll_transportation)
    LinearLayout ll_transportation;
    //交通工具
    @BindView(R2.id.tv_transportation)
    FounderFontsTextView tv_transportation;
    //车次。航班号
    @BindView(R2.id.tv_trains_number)
    FounderFontsEditView tv_trains_number;
    //出发地
    @BindView(R2.id.tv_start_off_address)
    FounderFontsEditView tv_start_off_address;
    //出发日期
    @BindView(R2.id.tv_start_off_date)
    FounderFontsTextView tv_start_off_date;

    //审核备注
    @BindView(R2.id.ll_audit_remark)
    LinearLayout ll_audit_remark;

    /**
     * Arrow icons mark the picker-backed fields; setFocusable shows all six in edit mode and hides
     * them when the form is locked.
     */
    @BindView(R2.id.iv_arrow_1)
    ImageView iv_arrow_1;

    @BindView(R2.id.iv_arrow_2)
    ImageView iv_arrow_2;

    @BindView(R2.id.iv_arrow_3)
    ImageView iv_arrow_3;

    @BindView(R2.id.iv_arrow_4)
    ImageView iv_arrow_4;

    @BindView(R2.id.iv_arrow_5)
    ImageView iv_arrow_5;

    @BindView(R2.id.iv_arrow_6)
    ImageView iv_arrow_6;


    /**
     * Each dialog's wheel writes the selected position into an index field, and its OK button
     * turns that index into display text. Gender and transport write straight into genderIndex and
     * transIndex, while isolation goes through pendingIsolateIndex so the value from the intent
     * survives an OK with an untouched wheel.
     */
    private GenderDialog genderDialog;
    private IsolateDialog isolateDialog;
    private TransDialog transDialog;

    //出生日期
    private String birthDate;

    //出发日期
    private String startOffDate;
    //隔离方式
    private int isolateIndex;
    //隔离方式滚轮当前位置，确定后生效
    private int pendingIsolateIndex = -1;
    //交通工具
    private int transIndex;
    //性别
    private int genderIndex;


    //隔离用户信息
    private CurrentCommunityUserBean communityUser;

    //被隔离人id
    private String isolateUserId = "";
    //社区id
    private String communityId;


    @Override
    public int getRootViewId() {
        // ADJUST_PAN moves the window up instead of resizing it, so the focused input stays
        // visible above the soft keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);//键盘弹出时平移窗口
        return R.layout.activity_audit_info;
    }

    @Override
    protected boolean isImmersionBarTransparent() {
        return true;
    }


    @Override
    protected AuditInfoPresent createPresenter() {
        return new AuditInfoPresent();
    }

    @Override
    protected void init() {
        super.init();

        genderDialog = new GenderDialog(this);
        isolateDialog = new IsolateDialog(this);
        // initListener attaches listeners to these three dialogs, so they must exist before it
        // runs.
        transDialog = new TransDialog(this);
    }

    @Override
    protected void getIntentData() {
        super.getIntentData();
        // When no record is passed, nothing is filled: communityId stays null, so submitting stops
        // at the community check until one is picked.
        communityUser = (CurrentCommunityUserBean) getIntent().getSerializableExtra("CurrentCommunityUserInfo");
        if (communityUser != null) {
            isolateUserId = communityUser.getIsolateUserId();
            communityId = communityUser.getCommunityId();
            // The stored isolation type is 1-based and the wheel is 0-based, e.g. type "2" gives
            // index 1, which shows 集中隔离. A non-numeric value makes parseInt throw
            // NumberFormatException.
            isolateIndex = Integer.parseInt(communityUser.getIsolateType()) - 1;
            //性别
            genderIndex = Integer.parseInt(communityUser.getGender());
            refreshUI();
        }
    }

    private void refreshUI() {
        // The audit status string maps to a branch: "1" in review, "3" rejected, "2" complete. Any
        // other value leaves index at -1, so no branch runs and the buttons keep their layout
        // visibility.
        int index = -1;
        switch (communityUser.getAuditStatus()) {
            case "1":
                //审核中
                index = 0;
                break;
            case "3":
                //驳回
                index = 1;
                break;
            case "2":
                //完成
                index = 2;
                break;
        }

        switch (index) {
            case 0:
                //审核中
                tv_confirm.setVisibility(View.GONE);
                tv_title.setText("审核中");
                break;

            // Only a rejected record shows the audit remark and a resubmit button; the completed
            // case offers the same edit button labelled "编辑".
            case 1:
                //驳回
                tv_confirm.setVisibility(View.GONE);
                tv_confirm_again.setVisibility(View.VISIBLE);
                tv_confirm_again.setText("重新提交");
                tv_title.setText("驳回");
                tv_remark.setText(communityUser.getAuditRemark());
                ll_audit_remark.setVisibility(View.VISIBLE);
                break;
            case 2:
                //完成
                tv_confirm.setVisibility(View.GONE);
                tv_confirm_again.setVisibility(View.VISIBLE);
                tv_confirm_again.setText("编辑");
                tv_title.setText("个人信息");
                break;
        }


        if (communityUser.getTransportation().equals("0")) {
            ll_trans.setVisibility(View.VISIBLE);
            view_trans.setVisibility(View.VISIBLE);
        } else {
            ll_trans.setVisibility(View.GONE);
            view_trans.setVisibility(View.GONE);
        }


        // Locks the form before it is filled, so the record first appears read-only and the edit
        // button must unlock it.
        setFocusable(false);

        et_name.setText(communityUser.getUserName());

        et_idcard.setText(communityUser.getIdentificationCard());

        tv_gender.setText(communityUser.getGender().equals("1")?"男":"女");

        // The birth timestamp is shown as yyyy-MM-dd, the same pattern onClick uses to turn the
        // text back into a timestamp.
        tv_birth_date.setText(TimeUtils.stampToDate(communityUser.getBirth(), "yyyy-MM-dd"));
        et_phone.setText(communityUser.getAccount());
        tv_community.setText(communityUser.getCommunityName());

        tv_isolate_type.setText(communityUser.getIsolateType().equals("1")?"居家隔离":"集中隔离");

       tv_isolate_adress.setText(communityUser.getIsolateAdress());

       tv_trains_number.setText(communityUser.getTraveNumber());
       tv_start_off_address.setText(communityUser.getTraveFrom());
       // A travel date of 0 means none was recorded, so the field stays empty. An empty field
       // fails the departure-date check on submit if transport is switched on.
       if (communityUser.getTraveDate()!=0){
           tv_start_off_date.setText(TimeUtils.stampToDate(communityUser.getTraveDate(), "yyyy-MM-dd"));
       }

       index = -1;
       // Transport code to label: "0" none, "1" train, "2" plane, "3" ship, "4" private car.
       // Unknown codes leave index at -1 and change neither the checkbox nor the detail block.
       switch (communityUser.getTransportation()){
           case "0":
               //无交通
               index = 0;
               break;
           case "1":
               //火车
               index = 1;
               break;
           case "2":
               //飞机
               index = 2;
               break;
           case "3":
               //轮船
               index = 3;
               break;
           case "4":
               //私家车
               index = 4;
               break;
       }

        switch (index){
            case 0:
                // With no transport, the checkbox is also hidden. The edit button shows it again.
                sw_check.setChecked(false);
                sw_check.setVisibility(View.GONE);
                ll_transportation.setVisibility(View.GONE);
                tv_is_trans.setText("未乘坐交通工具");
                break;
            case 1:
                sw_check.setChecked(true);
                ll_transportation.setVisibility(View.VISIBLE);
                tv_transportation.setText("火车");
                break;

            case 2:
                sw_check.setChecked(true);
                ll_transportation.setVisibility(View.VISIBLE);
                tv_transportation.setText("飞机");
                break;

            case 3:
                sw_check.setChecked(true);
                ll_transportation.setVisibility(View.VISIBLE);
                tv_transportation.setText("轮船");
                break;

            case 4:
                sw_check.setChecked(true);
                ll_transportation.setVisibility(View.VISIBLE);
                tv_transportation.setText("私家车");
                break;
        }

        //交通工具选择项从0开始
        if (index > 0) {
            transIndex = index - 1;
        }

    }

    /**
     * Locks or unlocks the form. Edit texts need both setFocusable and setFocusableInTouchMode
     * cleared to stop typing. Picker-backed text views are disabled instead, so their clicks stop
     * reaching onClick and no picker opens while the form is locked.
     */
    private void setFocusable(boolean editable) {
        et_name.setFocusable(editable);
        et_name.setFocusableInTouchMode(editable);

        et_idcard.setFocusable(editable);
        et_idcard.setFocusableInTouchMode(editable);

        et_phone.setFocusable(editable);
        et_phone.setFocusableInTouchMode(editable);

        tv_isolate_adress.setFocusable(editable);
        tv_isolate_adress.setFocusableInTouchMode(editable);

        tv_trains_number.setFocusable(editable);
        tv_trains_number.setFocusableInTouchMode(editable);

        tv_start_off_address.setFocusable(editable);
        tv_start_off_address.setFocusableInTouchMode(editable);

        tv_gender.setEnabled(editable);
        tv_birth_date.setEnabled(editable);
        tv_community.setEnabled(editable);
        tv_isolate_type.setEnabled(editable);
        tv_transportation.setEnabled(editable);
        tv_start_off_date.setEnabled(editable);

        sw_check.setEnabled(editable);
        if (editable){
            // These calls run in order, and each one that succeeds takes focus from the one
            // before, so focus ends on the isolation address if it accepts it.
            et_name.requestFocus();
            et_idcard.requestFocus();
            et_phone.requestFocus();
            tv_isolate_adress.requestFocus();
            iv_arrow_1.setVisibility(View.VISIBLE);
            iv_arrow_2.setVisibility(View.VISIBLE);
            iv_arrow_3.setVisibility(View.VISIBLE);
            iv_arrow_4.setVisibility(View.VISIBLE);
            iv_arrow_5.setVisibility(View.VISIBLE);
            iv_arrow_6.setVisibility(View.VISIBLE);
        }else{
            iv_arrow_1.setVisibility(View.GONE);
            iv_arrow_2.setVisibility(View.GONE);
            iv_arrow_3.setVisibility(View.GONE);
            iv_arrow_4.setVisibility(View.GONE);
            iv_arrow_5.setVisibility(View.GONE);
            iv_arrow_6.setVisibility(View.GONE);
        }
    }


    @Override
    protected void initListener() {
        super.initListener();

        // Toggling the checkbox only shows or hides the transport detail block. The values inside
        // are kept and are ignored on submit while it is unchecked.
        sw_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ll_transportation.setVisibility(View.VISIBLE);
                } else {
                    ll_transportation.setVisibility(View.GONE);
                }
            }
        });


        genderDialog.setLoopSlectListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int i) {
                genderIndex = i;
            }
        });

        genderDialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only positions 0 and 1 change the text; genderIndex is sent unchanged as the
                // gender code on submit.
                switch (genderIndex) {
                    case 0:
                        tv_gender.setText("女");
                        break;
                    case 1:
                        tv_gender.setText("男");
                        break;
                }
                genderDialog.dismiss();
            }
        });


        isolateDialog.setLoopSlectListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int i) {
                pendingIsolateIndex = i;
            }
        });

        isolateDialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 means the wheel has not moved since the screen opened, so isolateIndex keeps
                // the value read from the intent.
                if (pendingIsolateIndex >= 0) {
                    isolateIndex = pendingIsolateIndex;
                }
                switch (isolateIndex) {
                    case 0:
                        tv_isolate_type.setText("居家隔离");
                        break;
                    case 1:
                        tv_isolate_type.setText("集中隔离");
                        break;

                }
                isolateDialog.dismiss();
            }
        });


        transDialog.setLoopSlectListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int i) {
                transIndex = i;
            }
        });

        transDialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Positions 0-3 map to train, plane, ship and private car; on submit the code sent
                // is position + 1.
                switch (transIndex) {
                    case 0:
                        tv_transportation.setText("火车");
                        break;
                    case 1:
                        tv_transportation.setText("飞机");
                        break;
                    case 2:
                        tv_transportation.setText("轮船");
                        break;
                    case 3:
                        tv_transportation.setText("私家车");
                        break;
                }
                transDialog.dismiss();
            }
        });


    }

    /**
     * One handler serves every clickable view; the ids compare against R while the annotation uses
     * R2 for binding.
     */
    @OnClick({R2.id.iv_back, R2.id.tv_gender, R2.id.tv_community, R2.id.tv_isolate_type,
            R2.id.tv_transportation, R2.id.tv_start_off_date, R2.id.tv_birth_date, R2.id.tv_confirm, R2.id.tv_confirm_again})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_confirm) {
            // Checks run in form order. The first empty field shows a toast and returns, so
            // nothing is sent until every check passes.
            if (et_name.getText().toString().trim().isEmpty()) {
                Toast.makeText(mContext, "姓名不能为空", Toast.LENGTH_SHORT).show();
                return;
            }

            if (et_idcard.getText().toString().trim().isEmpty()) {
                Toast.makeText(mContext, "身份证号码不能为空", Toast.LENGTH_SHORT).show();
                return;
            }

            if (tv_gender.getText().toString().trim().isEmpty()) {
                Toast.makeText(mContext, "请选择性别", Toast.LENGTH_SHORT).show();
                return;
            }

            if (tv_birth_date.getText().toString().trim().isEmpty()) {
                Toast.makeText(mContext, "请选择出生日期", Toast.LENGTH_SHORT).show();
                return;
            }

            if (et_phone.getText().toString().trim().isEmpty()) {
                Toast.makeText(mContext, "手机号不能为空", Toast.LENGTH_SHORT).show();
                return;
            }

            // Community is checked by its id, not its text, so a name without an id from the
            // intent or the community screen is rejected.
            if (TextUtils.isEmpty(communityId)) {
                Toast.makeText(mContext, "请选择社区", Toast.LENGTH_SHORT).show();
                return;
            }


            if (tv_isolate_type.getText().toString().trim().isEmpty()) {
                Toast.makeText(mContext, "请选择隔离方式", Toast.LENGTH_SHORT).show();
                return;
            }

            if (tv_isolate_adress.getText().toString().trim().isEmpty()) {
                Toast.makeText(mContext, "请输入隔离地点", Toast.LENGTH_SHORT).show();
                return;
            }

            String routeNumber = "";
            String routeFrom = "";
            String betweenDate = "";
            int transCode;
            // With transport switched off, the code is 0 and number, origin and date go out as
            // empty strings, whatever the hidden fields hold.
            if (!sw_check.isChecked()) {
                transCode = 0;
            } else {
                // Unlike the other checks this one does not trim, so whitespace-only text passes.
                if (tv_transportation.getText().toString().isEmpty()) {
                    Toast.makeText(mContext, "请选择交通工具", Toast.LENGTH_SHORT).show();
                    return;
                }


                if (tv_trains_number.getText().toString().trim().isEmpty()) {
                    Toast.makeText(mContext, "请输入班次", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (tv_start_off_address.getText().toString().trim().isEmpty()) {
                    Toast.makeText(mContext, "请输入出发地", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (tv_start_off_date.getText().toString().trim().isEmpty()) {
                    Toast.makeText(mContext, "请选择出发日期", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The transport code is the picker position plus one, e.g. position 1 (飞机) is
                // sent as "2"; transIndex keeps the position.
                transCode = transIndex + 1;

                routeNumber = tv_trains_number.getText().toString().trim();
                routeFrom =   tv_start_off_address.getText().toString().trim();
                // The departure date text is parsed back to a timestamp with the yyyy-MM-dd
                // pattern and sent as a decimal string.
                betweenDate =  TimeUtils.dateToStampLong(tv_start_off_date.getText().toString().trim(), "yyyy-MM-dd") + "";
            }

            String loginAccount;
            // The account sent is the saved login email when getLoginType is true, otherwise the
            // saved login mobile number.
            if (SPUtils.getLoginType(mContext)) {
                loginAccount = SPUtils.getLoginEmail(mContext);
            } else {
                loginAccount = SPUtils.getLoginMobile(mContext);
            }


            // Isolation type is sent 1-based, gender as its raw code, and transport as the code
            // from above. The birth date is turned back into a timestamp with the same
            // "yyyy-MM-dd" pattern used to display it, and so is the departure date.
            mPresenter.addAuditInfo(header, loginAccount, userInfoId, isolateUserId,

                    tv_community.getText().toString().trim(), communityId,
                    et_name.getText().toString().trim(),
                    et_phone.getText().toString().trim(),
                    "" + (isolateIndex + 1),
                    "" + genderIndex,
                    TimeUtils.dateToStampLong(tv_birth_date.getText().toString().trim(), "yyyy-MM-dd") + "",
                    et_idcard.getText().toString().trim(),

                    transCode + "",
                    routeFrom,
                    routeNumber,
                    betweenDate,
                    tv_isolate_adress.getText().toString().trim());

        } else if (id == R.id.tv_confirm_again) {
            // Unlocks the form and swaps the edit button for the submit button. The transport row
            // and checkbox are shown even when the record had no transport, so it can be added.
            setFocusable(true);

                ll_trans.setVisibility(View.VISIBLE);
                view_trans.setVisibility(View.VISIBLE);

            tv_confirm.setVisibility(View.VISIBLE);
            tv_confirm_again.setVisibility(View.GONE);
            sw_check.setVisibility(View.VISIBLE);
            tv_title.setText("完善信息");
            ll_audit_remark.setVisibility(View.GONE);

        } else if (id == R.id.tv_gender) {
            hideKeyboard(tv_gender);
            genderDialog.show();
        } else if (id == R.id.tv_community) {
            // Request code 0 matches the case in onActivityResult that reads the chosen community.
            Intent intent = new Intent(AuditInfoActivity.this, CommunityActivity.class);
            startActivityForResult(intent, 0);
        } else if (id == R.id.tv_isolate_type) {
            hideKeyboard(tv_isolate_type);
            isolateDialog.show();
        } else if (id == R.id.tv_transportation) {
            hideKeyboard(tv_transportation);
            transDialog.show();
        } else if (id == R.id.tv_birth_date) {
            hideKeyboard(tv_birth_date);

            // The current text is passed as the initial value, so the picker opens on the shown
            // date. The chosen date is stored in birthDate and shown in the field, and submit
            // parses it with yyyy-MM-dd.
            TimePickerUtils.showTimeSelector(true, "出生日期", this, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    birthDate = TimePickerUtils.getTime(date);
                    tv_birth_date.setText(birthDate);
                }
            }, tv_birth_date.getText().toString().trim());
        } else if (id == R.id.tv_start_off_date) {
            hideKeyboard(tv_start_off_date);
            // Same flow as the birth date: the picked value goes to startOffDate and the field,
            // and submit reads it back from the field.
            TimePickerUtils.showTimeSelector(true, "出发日期", this, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    startOffDate = TimePickerUtils.getTime(date);
                    tv_start_off_date.setText(startOffDate);
                }
            }, tv_start_off_date.getText().toString().trim());
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 0 with result 1 is handled: the "communityInfo" extra supplies both the
        // shown name and communityId. Any other result leaves the current community unchanged.
        switch (requestCode) {
            case 0:
                switch (resultCode) {
                    case 1:
                        Bundle bundle = data.getExtras();
                        CommunityBean community = (CommunityBean) bundle.getSerializable("communityInfo");
                        tv_community.setText(community.getCommunityName());
                        communityId = community.getCommunityId();
                        break;
                }
                break;

        }
    }


    @Override
    public void submitInfoSuccess() {
        Toast.makeText(mContext, "提交成功", Toast.LENGTH_SHORT).show();
        setResult(2);
        finish();
    }


}
