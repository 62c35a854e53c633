/*
 * Shows and edits one family member's profile (name, phone, email, birth date, gender, height,
 * weight, medical history, avatar) together with menstruation and pregnancy settings. Each
 * onResume calls doRequest, and the presenter answers through getRole, then doUpdateUi, then
 * initData(MainRoleBean). That last step fills the shared string fields and the labels, and posts
 * a ModifyRoleEvent that this activity also receives in onEvent. Profile edits either open another
 * screen for result or change one field and resend every field through doModifyRequest, which the
 * isSaveClick flag guards. Menstruation edits go through a second presenter, and its success sets
 * ovulationInitPending and reloads the role so that onEvent re-initialises the ovulation
 * algorithm. Deleting asks canDelete, confirms in a dialog, then points every app-wide role slot
 * that held this role at the main role.
 */
package com.melnovio.cherohealth.consumer.activity.account;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.activity.BroserImageActivity;
import com.melnovio.cherohealth.consumer.activity.PersonalHistotyActivity;
import com.melnovio.cherohealth.consumer.activity.modify.ModifyNameActivity;
import com.melnovio.cherohealth.consumer.activity.modify.ModifyPhoneActivity;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.base.MvpActivity;
import com.melnovio.cherohealth.consumer.bean.ImageUploadBean;
import com.melnovio.cherohealth.consumer.bean.PregnancyInformationBean;
import com.melnovio.cherohealth.consumer.bean.ResponseBean;
import com.melnovio.cherohealth.consumer.common.CommonUtils;
import com.melnovio.cherohealth.consumer.db.DBOperate;
import com.melnovio.cherohealth.consumer.dialog.LoginOutNoticeDialog;
import com.melnovio.cherohealth.consumer.event.ModifyRoleEvent;
import com.melnovio.cherohealth.consumer.event.RefreshRecordEvent;
import com.melnovio.cherohealth.consumer.fragment.ChMeasureController;
import com.melnovio.cherohealth.consumer.fragment.ChOvulationController;
import com.melnovio.cherohealth.consumer.intefaceview.AccountInfomationView;
import com.melnovio.cherohealth.consumer.intefaceview.PregnancyInformationView;
import com.melnovio.cherohealth.consumer.present.AccountInfomationPresent;
import com.melnovio.cherohealth.consumer.present.PregnancyinformationPresent;
import com.melnovio.cherohealth.consumer.sharedprefer.ListDataSave;
import com.melnovio.cherohealth.consumer.utils.GlideUtils;
import com.melnovio.cherohealth.consumer.utils.TimeUtil;
import com.melnovio.cherohealth.consumer.views.CrPickDialog;
import com.melnovio.cherohealth.consumer.views.HeightDialog;
import com.melnovio.cherohealth.consumer.views.WeightDialog;
import com.valrovio.commonlib.dialog.GenderDialog;
import com.valrovio.commonlib.model.MainRoleBean;
import com.valrovio.commonlib.utils.SPUtils;
import com.valrovio.commonlib.utils.TimePickerUtils;
import com.weigan.loopview.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 * 个人信息界面
 */

public class AccountInformationActivity extends MvpActivity<AccountInfomationPresent> implements
        AccountInfomationView,PregnancyInformationView {

    private static final int NAMEREQUEST = 1;
    /**
     * Request code passed to every startActivityForResult call here: name, phone, email and
     * medical history.
     */
    private static final int REQUESTCODE = 5;
    @BindView(R.id.top_tab)
    RelativeLayout topTab;
    @BindView(R.id.back)
    RelativeLayout  back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_age1)
    TextView tvAge1;
    @BindView(R.id.rl_age)
    RelativeLayout rlAge;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_height1)
    TextView tvHeight1;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.rl_height)
    RelativeLayout rlHeight;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_weight1)
    TextView tvWeight1;
    @BindView(R.id.rl_weight)
    RelativeLayout rlWeight;
    @BindView(R.id.tv_history)
    TextView tvHistory;
    @BindView(R.id.rl_history)
    RelativeLayout rlHistory;
    @BindView(R.id.tv_phone1)
    TextView tvPhone1;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_delete)
    TextView tvDelete;

    @BindView(R.id.tv_e_mail)
    TextView tv_e_mail;
    @BindView(R.id.rl_email)
    RelativeLayout rl_email;
    @BindView(R.id.tv_menstrual_last_day)
    TextView tv_menstrual_last_day;
    @BindView(R.id.sw_pregnant_inform)
    Switch sw_pregnant_inform;
    @BindView(R.id.il_pregnant_infometion)
    LinearLayout il_pregnant_infometion;
    @BindView(R.id.tv_cycle)
    TextView tv_cycle;
    @BindView(R.id.tv_menstrual)
    TextView tv_menstrual;
    @BindView(R.id.tv_sleep)
    TextView tv_sleep;
    @BindView(R.id.tv_get_up)
    TextView tv_get_up;
    @BindView(R.id.rl_pregnant)
    RelativeLayout rl_pregnant;
    @BindView(R.id.tv_menstrual_last)
    TextView tv_menstrual_last;


    /**
     * Reused by each click case that opens another screen; it holds only the last Intent built.
     */
    Intent intent;
    /**
     * Editable string copies of the role's profile values. initData fills them and doModifyRequest
     * sends all of them together, so changing one field resends the others unchanged.
     */
    String avatar;
    String gender;
    String birth;
    String heigh;
    String weight;
    String nickname;
    String history;
    /**
     * Menstruation settings. Bed and get-up times are kept as "HH:mm" strings, and showTimeDiaog
     * relies on that format when it reads them back from the labels.
     */
    String periodBedTime;
    String periodGetUpTime;
    String periodLastCome;
    /**
     * Cycle length in days, picked from 22 to 35 on tv_cycle; periodTotalTime is the menstruation
     * length, picked from 2 to 10 on tv_menstrual.
     */
    int periodLength;
    int periodTotalTime;

    private GenderDialog genderDialog;
    private HeightDialog heightDialog;
    private WeightDialog weightDialog;
    /**
     * Taken from the intent extra and replaced by doUpdateUi on each reload. canDelete, the phone
     * click and the delete dialog read it.
     */
    private MainRoleBean roleBean;
    private DBOperate dboperate;
    /**
     * A second presenter for menstruation data. This activity creates and attaches it itself in
     * initData(), unlike mPresenter.
     */
    private PregnancyinformationPresent pregnancyinforPresent;
    private LoginOutNoticeDialog loginOutDialog;

    /**
     * Read from the intent and appended to "users/me/infos/" to build the path of every role
     * request.
     */
    String roleId;
    /**
     * Set when a modify request is sent and cleared by modifyRole or by getResult(1). While it is
     * true, doModifyRequest drops further edits.
     */
    private boolean isSaveClick = false;
    /**
     * Pregnancy state as last loaded by initData. The switch listener branches on this value, not
     * on the Switch's own checked state.
     */
    private boolean isSwpregnant=false;
    private boolean ovulationInitPending=false;

    @Override
    public void uploadImg(ImageUploadBean bean) {

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_account_infomation;
    }

    @Override
    protected AccountInfomationPresent createPresenter() {
        return new AccountInfomationPresent();
    }

    /**
     * Registers with EventBus for onEvent; onDestroy unregisters, so the subscription lasts as
     * long as the activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // isEn comes from the base class. The last-period label gets 13sp when it is set and 16sp
        // otherwise.
        if (isEn){
            tv_menstrual_last.setTextSize(13f);
        }else {
            tv_menstrual_last.setTextSize(16f);

        }

        // Starts checked. initData later sets it from the loaded role, or clears it when the role
        // has no period data.
        sw_pregnant_inform.setChecked(true);

        // initListener attaches listeners to these three dialogs, so they must exist before it
        // runs.
        genderDialog = new GenderDialog(this);
        heightDialog=new HeightDialog(this);
        weightDialog=new WeightDialog(this);
    }



    @Override
    protected void getIntentData() {
        super.getIntentData();
        // Both extras are read inside a try block. If reading fails, the stack trace is printed
        // and roleId or roleBean can stay null; doUpdateUi then falls back to cached data for a
        // null roleBean.
        try {
            roleId = getIntent().getStringExtra("roleId");
            this.roleBean = (MainRoleBean) getIntent().getSerializableExtra("main_role_bean");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        // This is the no-argument lifecycle hook. It differs from the private
        // initData(MainRoleBean) overload that fills the screen.
        super.initData();
        dboperate=new DBOperate();
        pregnancyinforPresent= new PregnancyinformationPresent();
        pregnancyinforPresent.attachView(this);

    }

    @Override
    protected void initListener() {
        super.initListener();


        // If the role was loaded as pregnant, hides the panel and sends false. Otherwise it shows
        // the panel and sends every current period value with true. isSwpregnant is not changed
        // here; initData sets it again on the reload that follows a successful update.
        sw_pregnant_inform.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isSwpregnant){
                    il_pregnant_infometion.setVisibility(View.GONE);
                    pregnancyinforPresent.addOrUpdateMenstruationUserInfo(header,roleId,false);

                }else {
                    il_pregnant_infometion.setVisibility(View.VISIBLE);
                    pregnancyinforPresent.addOrUpdateMenstruationUserInfo(header,roleId,periodLength,periodTotalTime,periodLastCome,periodBedTime,
                            periodGetUpTime,true);

                }
            }
        });

        // Records the wheel index until OK is pressed. initData seeds genderIndex from the role's
        // gender.
        genderDialog.setLoopSlectListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                genderIndex = index;
            }
        });

        // Maps index 0 to "0" and 1 to "1"; any other index leaves gender as it was. The dialog
        // stays open until modifyRole dismisses it on success.
        genderDialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                switch (genderIndex){
                    case 0:
                        gender = "0";
                        break;
                    case 1:
                        gender = "1";
                        break;
                }
                doModifyRequest();
            }
        });

        heightDialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accepts 50 to 230 inclusive. For example, "175" stores heigh, shows "175cm",
                // closes the dialog and sends; "45" shows the range message and keeps the dialog
                // open.
                String heightText = heightDialog.getText().toString().trim();
                float height = CommonUtils.parseFloat(heightText);
                if (!(height >= 50 && height <= 230)) {
                    showMessage(getString(R.string.mine_height_range));
                } else {
                    heigh = heightText;
                    tvHeight.setText(TextUtils.isEmpty(heigh) ? "" : heigh + "cm");
                    heightDialog.dismiss();
                    doModifyRequest();
                }
            }
        });

        weightDialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accepts 20 to 150 inclusive. A value outside that range keeps the dialog open
                // with a message; a valid one is stored, shown with "kg", and sent.
                String weightText = weightDialog.getText().toString().trim();
                float weightNum = CommonUtils.parseFloat(weightText);
                if (!(weightNum >= 20 && weightNum <= 150)) {
                    showMessage(getString(R.string.mine_weight_range));
                } else {
                    weight = weightText;
                    tvWeight.setText(TextUtils.isEmpty(weight) ? "" : weight + "kg");
                    weightDialog.dismiss();
                    doModifyRequest();
                }
            }
        });
    }

    /**
     * Shared by the gender wheel listener, the OK listener and initData.
     */
    int genderIndex;
    /**
     * Reloads the role every time the screen becomes visible. Edits made in the screens opened
     * from here therefore appear on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        doRequest();
    }

    /**
     * Sends the whole profile with the bearer token. The birth date goes through
     * TimeUtil.getDayEndTime, and only one request is sent until isSaveClick is cleared.
     */
    private void doModifyRequest() {
        if (!isSaveClick) {
            isSaveClick = true;
            mPresenter.modifyRole("users/me/infos/" +  roleId,
                    "bearer " + SPUtils.getAccessToken(this), nickname, avatar, gender, TimeUtil.getDayEndTime(birth), heigh, weight, history);
        }
    }

    /**
     * 成员是否可删除
     * @return
     */
    private boolean canDelete() {

        // Deletion is blocked only when this role is the current detection role and the measure
        // controller is both connected and monitoring; a message is shown in that case. Any other
        // role can be deleted. roleBean must not be null here.
        boolean isDelete = true;
        if (TextUtils.equals(MyApplication.getInstance().getDetectionRole().getUserInfoId(), roleBean.getUserInfoId())) {

            if(ChMeasureController.getInstance().isConnected() && ChMeasureController.getInstance().isMonitoring()){
                isDelete = false;
            }

            if (!isDelete) {
                showMessage(getString(R.string.mine_cannot_delete));
            }

        }
        return isDelete;
    }



    /**
     * The dialog is built once and reused. Its message holds the nickname from the first time it
     * opens. Confirming dismisses it and calls deleteRole; the presenter reports the result to
     * deleteRole(ResponseBean).
     */
    private void showLoginOutDialog() {
        if (loginOutDialog == null) {
            loginOutDialog = new LoginOutNoticeDialog(mContext);
            loginOutDialog.setMessage(getString(R.string.mine_delete_account) + roleBean.getNickname());
            loginOutDialog.setListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loginOutDialog.dismiss();
                    mPresenter.deleteRole("users/me/infos/" + roleId,
                            "bearer " + SPUtils.getAccessToken(AccountInformationActivity.this));
                }
            });
            loginOutDialog.setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loginOutDialog.dismiss();
                }
            });
        }
        loginOutDialog.show();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog that may still be showing before the window goes away. The field is
        // then cleared so the dialog is no longer referenced.
        if (loginOutDialog != null) {
            loginOutDialog.dismiss();
        }
        this.loginOutDialog = null;
        EventBus.getDefault().unregister(this);
    }

    /**
     * ButterKnife routes clicks on all listed ids here. rl_gender is bound only through this
     * annotation and has no field.
     */
    @OnClick({R.id.back, R.id.tv_menstrual_last_day, R.id.rl_name, R.id.rl_phone, R.id.rl_age, R.id.rl_gender, R.id.rl_height, R.id.rl_weight, R.id.rl_history, R.id.rl_title,
            R.id.tv_delete, R.id.tv_history,R.id.tv_get_up,R.id.tv_sleep,R.id.rl_email,R.id.tv_cycle,R.id.tv_menstrual})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;

            case R.id.rl_name:
                // The name screen gets the whole profile, because a change there is sent with
                // every other field as well.
                intent = new Intent(this, ModifyNameActivity.class);
                intent.putExtra("NAME", nickname);
                intent.putExtra("avatar", avatar);
                intent.putExtra("gender", gender);
                intent.putExtra("birth", birth);
                intent.putExtra("height", heigh);
                intent.putExtra("weight", weight);
                intent.putExtra("roleId", roleId);
                intent.putExtra("history", history);
                startActivityForResult(intent, REQUESTCODE);
                break;

            case R.id.rl_phone:
                intent = new Intent(this, ModifyPhoneActivity.class);
                intent.putExtra("roleid", roleId);

                // Marks the phone as the first number when the role's own mobile matches the
                // guardian mobile. An empty mobile never sets the flag.
                if (!TextUtils.isEmpty(roleBean.getMobile())) {
                    if (TextUtils.equals(roleBean.getGuardianMobile(), roleBean.getMobile())) {
                        intent.putExtra("this_phone_is_first_phone_number", true);
                    }
                }
                intent.putExtra("family_item_change_phone", true);
                startActivityForResult(intent, REQUESTCODE);
                break;

            case R.id.rl_email:
                // Opens the same screen as for the phone, with isEmail set.
                intent = new Intent(this, ModifyPhoneActivity.class);
                intent.putExtra("roleid", roleId);
                intent.putExtra("isEmail", true);
                startActivityForResult(intent, REQUESTCODE);

                break;

            case R.id.rl_age:
                // The picker opens at the current birth string. Choosing a date updates the label
                // and sends the profile at once.
                TimePickerUtils.showTimeSelector(true, getString(R.string.timepick_birth), this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        birth = TimePickerUtils.getTime(date);
                        tvAge.setText(birth);
                        doModifyRequest();
                    }
                }, birth);
                break;

            case R.id.rl_gender:
                genderDialog.show();
                break;

            case R.id.rl_height:
                heightDialog.setText(heigh);
                heightDialog.show();
                break;

            case R.id.rl_weight:
                weightDialog.setText(weight);
                weightDialog.show();
                break;

            case R.id.rl_history:
            case R.id.tv_history:
                intent = new Intent(this, PersonalHistotyActivity.class);
                intent.putExtra("avatar", avatar);
                intent.putExtra("gender", gender);
                intent.putExtra("birth", birth);
                intent.putExtra("height", heigh);
                intent.putExtra("weight", weight);
                intent.putExtra("roleId", roleId);
                intent.putExtra("nickname", nickname);
                intent.putExtra("history", history);
                startActivityForResult(intent, REQUESTCODE);
                break;

            case R.id.rl_title:
                // Started without a result. The onResume reload picks up an avatar change on
                // return.
                intent = new Intent(this, BroserImageActivity.class);
                intent.putExtra("avatar", avatar);
                intent.putExtra("NAME", nickname);
                intent.putExtra("gender", gender);
                intent.putExtra("birth", birth);
                intent.putExtra("height", heigh);
                intent.putExtra("weight", weight);
                intent.putExtra("roleId", roleId);
                intent.putExtra("history", history);
                startActivity(intent);
                break;

            case R.id.tv_delete:
                if (canDelete()) {
                    showLoginOutDialog();
                }
                break;

            case R.id.tv_menstrual_last_day:

                // Opens at the stored last-period date. A new date is shown and sent with all the
                // other period values and true.
                TimePickerUtils.showTimeSelector(true, getString(R.string.last_menstrual), this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        periodLastCome = TimePickerUtils.getTime(date);
                        tv_menstrual_last_day.setText(periodLastCome);
                        pregnancyinforPresent.addOrUpdateMenstruationUserInfo(header,roleId,periodLength,periodTotalTime,periodLastCome,periodBedTime,
                                periodGetUpTime,true);
                    }
                }, periodLastCome);

                break;


            case R.id.tv_cycle:

                // Cycle choices run from 22 to 35 days and menstruation choices from 2 to 10 days.
                selectShortDuration(22,35,tv_cycle,getString(R.string.cycle_length));
                break;


            case R.id.tv_menstrual:


                selectShortDuration(2,10,tv_menstrual,getString(R.string.menstrua_length));

                break;
            case R.id.tv_sleep:

                // Both times use one picker; showTimeDiaog decides by identity which field the
                // result updates.
                showTimeDiaog(tv_sleep);

                break;
            case R.id.tv_get_up:
                showTimeDiaog(tv_get_up);
                break;

        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // API
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void modifyRole(MainRoleBean bean) {
        // Success callback for doModifyRequest. It closes any edit dialog, reloads the role, then
        // clears isSaveClick so the next edit can be sent.
        if(genderDialog != null){
            genderDialog.dismiss();
        }
        if(heightDialog != null){
            heightDialog.dismiss();
        }
        if(weightDialog != null){
            weightDialog.dismiss();
        }
        Toast.makeText(this, getString(R.string.modify_success), Toast.LENGTH_SHORT).show();
        doRequest();
        isSaveClick = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ModifyRoleEvent event) {
        if (event == null) {
            return;
        }
        // This local variable shadows the roleBean field, and the field is not changed here. The
        // event's role replaces each of the four app-wide slots (selected, detection, warning,
        // record) whose user info id matches.
        MainRoleBean roleBean = event.getRole();
        if (roleBean != null) {
            String id = roleBean.getUserInfoId();
            if(TextUtils.equals(MyApplication.getInstance().getSelectRole().getUserInfoId(), id)){
                MyApplication.getInstance().setSelectRole(roleBean);
            }
            if(TextUtils.equals(MyApplication.getInstance().getDetectionRole().getUserInfoId(), id)){
                MyApplication.getInstance().setDetectionRole(roleBean);
            }

            if(TextUtils.equals(MyApplication.getInstance().getWarningRole().getUserInfoId(), id)){
                MyApplication.getInstance().setWarningRole(roleBean);
            }

            if(TextUtils.equals(MyApplication.getInstance().getRecordRole().getUserInfoId(), id)){
                MyApplication.getInstance().setRecordRole(roleBean);
            }

            // ovulationInitPending is set only after a menstruation update succeeds. The role reload that
            // follows then re-initialises the ovulation algorithm once instead of refreshing
            // records, and the flag is cleared.
            if(ovulationInitPending){
                ChOvulationController.getInstance().initOvulationAlg(roleBean);
                ovulationInitPending=false;
            }else {
                EventBus.getDefault().post(new RefreshRecordEvent());
            }
        }
    }

    /**
     * Every load posts a ModifyRoleEvent, so onEvent runs after each reload, the first one
     * included.
     */
    private void initData(MainRoleBean roleBean) {
        if(roleBean == null){
            return;
        }
        EventBus.getDefault().post(new ModifyRoleEvent(roleBean));
        nickname = roleBean.getNickname();
        // Any gender other than 1 becomes "0", while the dialog position and genderIndex take the
        // raw value.
        gender = roleBean.getGender() == 1 ? "1" : "0";
        genderDialog.setCurrentPosition(roleBean.getGender());
        genderIndex = roleBean.getGender();
        avatar = roleBean.getAvatar();
        // The server's birth value is parsed as epoch milliseconds and shown as yyyy-MM-dd.
        // doModifyRequest converts it back with getDayEndTime.
        birth = TimeUtil.getTime(CommonUtils.parseLong(roleBean.getBirth()), "yyyy-MM-dd");
        heigh = roleBean.getHeight() + "";
        weight = roleBean.getWeight() + "";
        history = roleBean.getMedicalHistory();

        tvTitleContent.setText(nickname);

        if (TextUtils.equals(gender,"0")){
            GlideUtils.LoadCircleImage(mContext,roleBean.getAvatar(),ivIcon,R.mipmap.default_my_doctor_girl_head_add);

        }else if (TextUtils.equals(gender,"1")){
            GlideUtils.LoadCircleImage(mContext,roleBean.getAvatar(),ivIcon,R.mipmap.default_my_doctor_man_head_add);
        }else {
            GlideUtils.LoadCircleImage(mContext, roleBean.getAvatar(), ivIcon, R.mipmap.user_info_head_default);
        }
        // The title uses, in order, a nickname stored locally in the DB for the pair (selected
        // role, this role), then the server nickname, then an empty string.
        String changeName = dboperate.getNickName(MyApplication.getInstance().getSelectRole().getUserInfoId(),
                roleBean.getUserInfoId());
        if (!TextUtils.isEmpty(changeName)) {
            tvTitleContent.setText(changeName);
        } else if (!TextUtils.isEmpty(nickname)) {
            tvTitleContent.setText(nickname);
        } else {
            tvTitleContent.setText("");
        }

        tvName.setText(nickname);

        // If no guardian mobile is set, a placeholder string is shown instead.
        tvPhone.setText(TextUtils.isEmpty(roleBean.getGuardianMobile()) ?
                getString(R.string.mine_service_no_detail) : roleBean.getGuardianMobile());

        tv_e_mail.setText(TextUtils.isEmpty(roleBean.getGuardianEmail()) ?
                getString(R.string.mine_service_no_detail) : roleBean.getGuardianEmail());

        tvGender.setText(getString(roleBean.getGender() == 1 ? R.string.gender_boy : R.string.gender_girl));

        tvAge.setText(birth);

        tvHeight.setText(heigh + " cm");

        tvWeight.setText(weight + " kg");

        if (TextUtils.isEmpty(history)) {
            tvHistory.setText(getString(R.string.mine_no_medical));
        } else {
            tvHistory.setText(history);
        }

        // A non-empty last-period date means the role has period data. Only then do the switch,
        // the panel and the labels follow the role.
        if (!roleBean.getPeriodLastCome().equals("")){

            if (roleBean.isPregnant()){
                isSwpregnant=true;
                il_pregnant_infometion.setVisibility(View.VISIBLE);
                sw_pregnant_inform.setChecked(true);
            }else {

                isSwpregnant=false;
                il_pregnant_infometion.setVisibility(View.GONE);
                sw_pregnant_inform.setChecked(false);


            }

            periodLength=roleBean.getPeriodLength();
            periodTotalTime=roleBean.getPeriodTotalTime();
            periodLastCome=roleBean.getPeriodLastCome();
            periodBedTime=roleBean.getPeriodBedTime();
            periodGetUpTime =roleBean.getPeriodGetUpTime();


            // Each label is the number followed by the common_day suffix. selectShortDuration
            // parses its labels back by cutting that suffix off.
            tv_cycle.setText(periodLength+getString(R.string.common_day));
            tv_menstrual.setText(periodTotalTime+getString(R.string.common_day));
            tv_menstrual_last_day.setText(periodLastCome);
            tv_sleep.setText(periodBedTime);
            tv_get_up.setText(periodGetUpTime);


        }else {
            // No period data: the switch is cleared and the fields get defaults of 28, 5,
            // yesterday, 22:00 and 09:00. The labels and the panel's visibility are left
            // untouched. Yesterday is now minus 24*60*60*1000 = 86,400,000 ms, which fits in an
            // int.
            sw_pregnant_inform.setChecked(false);

            periodLength=28;
            periodTotalTime=5;
            periodLastCome=TimeUtil.stampToDate(System.currentTimeMillis()-24*60*60*1000,"yyyy-MM-dd");
            periodBedTime="22:00";
            periodGetUpTime ="09:00";

        }
    }

    private void doUpdateUi(MainRoleBean roleBean) {
        // If the server returns no role, the code keeps a current roleBean that already matches
        // roleId. Otherwise it scans the cached "user_info_data" list for that id, and the last
        // match wins. initData returns early if no role is found.
        if (roleBean == null) {
            if (this.roleBean == null || !TextUtils.equals(this.roleBean.getUserInfoId(), roleId)) {
                MainRoleBean mMainRoleBean = new MainRoleBean();
                List<MainRoleBean> list = new ArrayList<>();

                ListDataSave dataSave = ListDataSave.getInstance();
                if (dataSave != null) {
                    list = dataSave.getDataList("user_info_data", mMainRoleBean);

                    if (list != null && list.size() > 0) {
                        for (MainRoleBean bean : list) {
                            if (TextUtils.equals(bean.getUserInfoId(), roleId)) {
                                this.roleBean = bean;
                            }
                        }
                    }
                }
            }
        } else {
            this.roleBean = roleBean;
        }
        initData(this.roleBean);
    }

    @Override
    public void getRole(MainRoleBean roleBean) {
        // Presenter callback for doRequest.
        doUpdateUi(roleBean);
    }

    @Override
    public void deleteRole(ResponseBean bean) {
        // RESULT_OK tells the caller that the role was deleted.
        setResult(RESULT_OK);
        //删除选中的角色
        if (TextUtils.equals(MyApplication.getInstance().getSelectRole().getUserInfoId(), roleId)) {
            MyApplication.getInstance().setSelectRole(MyApplication.getInstance().getMainRole());
        }
        //删除当前测量的角色
        if (TextUtils.equals(MyApplication.getInstance().getDetectionRole().getUserInfoId(), roleId)) {
            MyApplication.getInstance().setDetectionRole(MyApplication.getInstance().getMainRole());
        }

        //删除当前警戒线设置的角色
        if (TextUtils.equals(MyApplication.getInstance().getWarningRole().getUserInfoId(), roleId)) {
            MyApplication.getInstance().setWarningRole(MyApplication.getInstance().getMainRole());
        }

        // The record role slot also falls back to the main role when it held the deleted id.
        if (TextUtils.equals(MyApplication.getInstance().getRecordRole().getUserInfoId(), roleId)) {
            MyApplication.getInstance().setRecordRole(MyApplication.getInstance().getMainRole());
        }
        finish();
    }

    @Override
    public void unbindMobile(ResponseBean bean) {
        // After unbinding, the screen reloads the role so the phone label shows the new state.
        Toast.makeText(this, getString(R.string.unbind_success), Toast.LENGTH_SHORT).show();
        doRequest();
    }

    @Override
    public void getResult(int status) {
        // Only status 1 clears isSaveClick; any other status keeps modify requests blocked until
        // modifyRole runs.
        if(status == 1) {
            isSaveClick = false;
        }
    }

    private void doRequest() {
        // Fetches this role. The presenter answers through getRole.
        mPresenter.getRole("users/me/infos/" + roleId,
                "bearer " + SPUtils.getAccessToken(this));
    }


    private void selectShortDuration(int start, int end, TextView textView, String title) {

        // Builds one label per value from start to end inclusive, so a picked index i means start
        // + i. For example, 22..35 gives 14 items, and index 6 is 28.
        List<String> selectDuration = new ArrayList<>();

        for(int i=start;i<=end;i++){
            selectDuration.add(i+getString(R.string.common_day));
        }

        // Outside taps do not cancel the picker. Only the submit button applies a choice.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                textView.setText(selectDuration.get(options1));

                // Compared by identity: tv_cycle sets periodLength and any other view sets
                // periodTotalTime. The number is recovered by dropping 4 trailing characters when
                // isEn and 1 otherwise; a six-character English label gives substring(0, 2).
                if (textView.equals(tv_cycle)){
                    if (isEn){
                        periodLength = Integer.parseInt(textView.getText().toString().trim().substring(0,textView.getText().toString().trim().length()-4));
                    }else {
                        periodLength = Integer.parseInt(textView.getText().toString().trim().substring(0,textView.getText().toString().trim().length()-1));
                    }

                }else {
                    if (isEn){
                        periodTotalTime = Integer.parseInt(textView.getText().toString().trim().substring(0,textView.getText().toString().trim().length()-4));
                    }else {
                        periodTotalTime = Integer.parseInt(textView.getText().toString().trim().substring(0,textView.getText().toString().trim().length()-1));

                    }
                }
                // Every change sends all period values with true, whatever the switch shows.
                pregnancyinforPresent.addOrUpdateMenstruationUserInfo(header,roleId,periodLength,periodTotalTime,periodLastCome,periodBedTime,
                                periodGetUpTime,true);
            }
        })
                .setTitleText(title)
                .setTitleColor(Color.parseColor("#333333"))
                .setTitleSize(14)
                .setSubmitText(getString(R.string.cr_common_ok))
                .setCancelText(getString(R.string.cr_common_cancel))
                .setSubCalSize(14)
                .setSubmitColor(Color.parseColor("#ff7566"))
                .setCancelColor(Color.parseColor("#999999"))
                .setContentTextSize(20)
                .setOutSideCancelable(false)
                .build();

        pvOptions.setPicker(selectDuration);
        pvOptions.show();
    }


    private void showTimeDiaog(final TextView view) {

        // The label must hold "HH:mm": characters 0 and 1 are the hour and characters 3 and 4 the
        // minute. "22:00" gives 22 and 0.
        String tvHour = view.getText().toString().substring(0, 2);
        String tvMinuter = view.getText().toString().substring(3, 5);



        // The hour range is 0 to 23 and the minute range 0 to 59, both starting from the label's
        // current values.
        CrPickDialog.showAlarmList(
                this,
                getString(R.string.select_teme),
                0,
                23,
                Integer.valueOf(tvHour),
                0,
                59,
                Integer.valueOf(tvMinuter),
                new CrPickDialog.ICrMultNumPickListener() {
                    @Override
                    public void onValue(int left, int right) {
                        // Zero-pads each part to two digits: left 7, right 5 gives "07:05", and
                        // left 22, right 30 gives "22:30".
                        if (right < 10) {
                            if (left < 10) {
                                view.setText("0" + left + ":" + "0" + right);
                            } else {
                                view.setText(left + ":" + "0" + right);
                            }
                        } else {
                            if (left < 10) {
                                view.setText("0" + left + ":" + right);
                            } else {
                                view.setText(left + ":" + right);
                            }
                        }
                        // Compared by identity: tv_sleep updates the bed time and any other view
                        // updates the get-up time. Both are then sent with the other period
                        // values.
                        if (view.equals(tv_sleep)){
                            periodBedTime=view.getText().toString().trim();

                        }else {
                            periodGetUpTime =view.getText().toString().trim();

                        }
                        pregnancyinforPresent.addOrUpdateMenstruationUserInfo(header,roleId,periodLength,periodTotalTime,periodLastCome
                                ,periodBedTime,periodGetUpTime,true);
                    }
                });
    }



    @Override
    public void addOrUpdateOnSuccess(PregnancyInformationBean pregnancyInformationBean) {

        // Reloads the role so the new period data reaches onEvent, where ovulationInitPending triggers the
        // ovulation re-initialisation.
        ovulationInitPending=true;
        doRequest();

    }
}
