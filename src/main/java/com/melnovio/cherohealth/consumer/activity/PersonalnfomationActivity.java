/*
 * Shows and edits the main role's profile (name, gender, birth date, height, weight, medical
 * history, phone, email) and its menstruation and pregnancy settings. Each resume calls doRequest,
 * which fetches the role through AccountInfomationPresent, or uses the cached main role when
 * offline, and doUpdateUi then fills the fields and views. doUpdateUi also stores the role in
 * MyApplication and posts a ModifyRoleEvent, which this same activity receives to refresh the
 * app-level roles. Profile edits go through doModifyRequest, which sends every profile field at
 * once, while menstruation edits go through PregnancyinformationPresent. A success callback from
 * either presenter leads back to doRequest, so the screen always redraws from server data.
 */
package com.melnovio.cherohealth.consumer.activity;

import android.content.DialogInterface;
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
import com.melnovio.cherohealth.consumer.activity.modify.ModifyNameActivity;
import com.melnovio.cherohealth.consumer.activity.modify.ModifyPhoneActivity;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.base.MvpActivity;
import com.melnovio.cherohealth.consumer.bean.ImageUploadBean;
import com.melnovio.cherohealth.consumer.bean.PregnancyInformationBean;
import com.melnovio.cherohealth.consumer.bean.ResponseBean;
import com.melnovio.cherohealth.consumer.common.CommonUtils;
import com.melnovio.cherohealth.consumer.dialog.LoginOutNoticeDialog;
import com.melnovio.cherohealth.consumer.event.ModifyRoleEvent;
import com.melnovio.cherohealth.consumer.event.RefreshRecordEvent;
import com.melnovio.cherohealth.consumer.fragment.ChMeasureController;
import com.melnovio.cherohealth.consumer.fragment.ChOvulationController;
import com.melnovio.cherohealth.consumer.intefaceview.AccountInfomationView;
import com.melnovio.cherohealth.consumer.intefaceview.PregnancyInformationView;
import com.melnovio.cherohealth.consumer.present.AccountInfomationPresent;
import com.melnovio.cherohealth.consumer.present.PregnancyinformationPresent;
import com.melnovio.cherohealth.consumer.utils.GlideUtils;
import com.melnovio.cherohealth.consumer.utils.NetUtil;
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
 * Acts as the view for two presenters: the base class's AccountInfomationPresent handles profile
 * reads and writes, and a second PregnancyinformationPresent, attached by hand in initData, saves
 * the menstruation settings.
 */
public class PersonalnfomationActivity extends MvpActivity<AccountInfomationPresent> implements AccountInfomationView, PregnancyInformationView {
    /**
     * Shared by every child screen started for a result; onActivityResult only calls super, so
     * changes made there appear through the doRequest in onResume.
     */
    private static final int REQUESTCODE = 5;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_head_title)
    TextView tv_head_title;
    Intent intent;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    /**
     * gender holds "0" or "1", the form sent to the server; roleId is the main role's userInfoId
     * and forms the request path "users/me/infos/" + roleId.
     */
    String nickname, gender, roleId;
    /**
     * Picker index, updated on every scroll of the gender wheel and read only when OK is pressed.
     */
    int genderIndex;
    String avatar;
    String birth;
    String heigh;
    String history;
    String weight;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_history)
    TextView tvHistory;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.rl_gender)
    RelativeLayout rlGender;
    @BindView(R.id.rl_age)
    RelativeLayout rlAge;
    @BindView(R.id.rl_height)
    RelativeLayout rlHeight;
    @BindView(R.id.rl_weight)
    RelativeLayout rlWeight;
    @BindView(R.id.top_tab)
    RelativeLayout topTab;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_e_mail)
    TextView tv_e_mail;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_menstrual)
    TextView tv_menstrual;
    @BindView(R.id.tv_menstrual_last)
    TextView tv_menstrual_last;
    @BindView(R.id.tv_cycle)
    TextView tv_cycle;
    @BindView(R.id.tv_sleep)
    TextView tv_sleep;
    @BindView(R.id.tv_get_up)
    TextView tv_get_up;
    @BindView(R.id.tv_menstrual_last_day)
    TextView tv_menstrual_last_day;
    @BindView(R.id.sw_pregnant_inform)
    Switch sw_pregnant_inform;
    @BindView(R.id.il_pregnant_infometion)
    LinearLayout il_pregnant_infometion;
    @BindView(R.id.rl_pregnant)
    RelativeLayout rl_pregnant;
    private GenderDialog genderDialog;
    private HeightDialog heightDialog;
    private WeightDialog weightDialog;
    /**
     * True when this screen opens right after login to complete the profile; it changes the header
     * and shows the confirm button.
     */
    private boolean isNewLogin;
    private List<MainRoleBean> listModel;
    /**
     * Lock that lets only one modifyRole request run at a time; only getResult(1) releases it, and
     * edits made while it is set are silently dropped.
     */
    private boolean isSaveClick = false;
    private PregnancyinformationPresent pregnancyinforPresent;
    private LoginOutNoticeDialog loginOutDialog;
    /**
     * Built once in initData from the stored access token and reused by every request except
     * modifyRole, which rebuilds its header on each call.
     */
    private String header;
    /**
     * The pregnancy state as last loaded by doUpdateUi; the switch handler reads this instead of
     * the switch's checked state to choose between turning pregnancy on or off.
     */
    private boolean isSwPregnant=false;
    /**
     * Set by addOrUpdateOnSuccess so that the next ModifyRoleEvent re-initialises the ovulation
     * algorithm instead of posting RefreshRecordEvent.
     */
    private boolean ovulationInitPending=false;
    private MainRoleBean roleBean;
    /**
     * periodLength is the cycle length set from tv_cycle and periodTotalTime is the menstruation
     * length set from tv_menstrual; when no last period date is stored they default to 28 and 5.
     */
    int periodLength,periodTotalTime;
    String periodLastCome,periodBedTime,periodGetUpTime;


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
        // The activity both posts and subscribes to ModifyRoleEvent, so it has to be registered;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected AccountInfomationPresent createPresenter() {
        return new AccountInfomationPresent();
    }


    @Override
    protected void getIntentData() {
        super.getIntentData();
        isNewLogin = getIntent().getBooleanExtra("isNewLogin", false);
        // isNewLogin falls back to false when the extra is missing.
        listModel = (List<MainRoleBean>) getIntent().getSerializableExtra("listmodel");
    }


    @Override
    protected void initView() {
        super.initView();
        // In the completion flow the user cannot go back, has to press confirm, and the pregnancy
        // row is hidden.
        if (isNewLogin) {
            tv_head_title.setText(getString(R.string.mine_complete_information));
            back.setVisibility(View.GONE);
            tv_confirm.setVisibility(View.VISIBLE);
            rl_pregnant.setVisibility(View.GONE);
        } else {
            back.setVisibility(View.VISIBLE);
            tv_confirm.setVisibility(View.GONE);
        }
        if (isEn) {
            tv_menstrual_last.setTextSize(13);
        } else {
            tv_menstrual_last.setTextSize(16);
        }
        // The dialogs are built here because initListener attaches listeners to them and would
        // fail on null dialogs.
        genderDialog = new GenderDialog(this);
        heightDialog = new HeightDialog(this);
        weightDialog = new WeightDialog(this);
    }

    @Override
    protected void initData() {
        super.initData();
        pregnancyinforPresent = new PregnancyinformationPresent();
        pregnancyinforPresent.attachView(this);
        // The token is read only once, so header keeps the token value from when the screen was
        // set up.
        header = "bearer "+ SPUtils.getAccessToken(this);
        roleId = MyApplication.getInstance().getMainRole().getUserInfoId();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up changes saved by the child screens (name, phone,
        // email, history).
        doRequest();
    }

    private void doRequest() {
        // Offline, the cached main role is drawn as is and no request is made.
        if (NetUtil.isNetConnect()) {
            mPresenter.getRole( "users/me/infos/" + roleId, header);

        } else {

            doUpdateUi(MyApplication.getInstance().getMainRole());

        }
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_personal_infomation;
    }


    @Override
    protected void initListener() {
        // The switch click does not flip isSwPregnant itself. After the save, addOrUpdateOnSuccess
        // reloads the role and doUpdateUi sets it from the server's isPregnant value. Turning
        // pregnancy off sends only the false flag, and turning it on sends all five cached period
        // values with true.
        sw_pregnant_inform.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isSwPregnant){
                    il_pregnant_infometion.setVisibility(View.GONE);
                    pregnancyinforPresent.addOrUpdateMenstruationUserInfo(header,roleId,false);
                }else {
                    il_pregnant_infometion.setVisibility(View.VISIBLE);
                    pregnancyinforPresent.addOrUpdateMenstruationUserInfo(header,roleId,
                            periodLength,periodTotalTime,periodLastCome,periodBedTime,
                            periodGetUpTime,true);
                }
            }
        });
        genderDialog.setLoopSlectListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                genderIndex = index;
            }
        });
        genderDialog.setOkListener(v -> {
            // Only indexes 0 and 1 are mapped, and any other index leaves gender unchanged. The
            // whole profile is then resubmitted with the new gender.
            switch (genderIndex) {
                case 0:
                    gender = "0";
                    break;
                case 1:
                    gender = "1";
                    break;
            }
            doModifyRequest();
            genderDialog.dismiss();
        });


        heightDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                hideKeyboard(tvHeight);
            }
        });


        heightDialog.setOkListener((v) -> {
            // The entered height is accepted from 50 to 230 inclusive. For example, 175 saves and
            // closes the dialog, while 45 shows the range message and keeps the dialog open.
            heigh = heightDialog.getText().toString().trim();
            float height = CommonUtils.parseFloat(heigh);
            if (height >= 50 && height <= 230) {
                tvHeight.setText(TextUtils.isEmpty(heigh) ? "" : heigh + "cm");
                heightDialog.dismiss();
                doModifyRequest();
            } else {
                showMessage(getString(R.string.mine_height_range));
            }

        });


        weightDialog.setOkListener((v) -> {
            // The entered weight is accepted from 20 to 150 kg inclusive. A value outside the
            // range only shows a message, and the dialog stays open for correction.
            weight = weightDialog.getText().toString().trim();
            float kg = CommonUtils.parseFloat(weight);
            if (kg >= 20 && kg <= 150) {
                tvWeight.setText(TextUtils.isEmpty(weight) ? "" : weight + "kg");
                weightDialog.dismiss();
                doModifyRequest();
            } else {
                showMessage(getString(R.string.mine_weight_range));
            }
        });

        weightDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The keyboard is hidden from the dialog's own input field because that field
                // holds focus while the dialog is open.
                hideKeyboard(weightDialog.etWeight);
            }
        });
    }

    @OnClick({R.id.back, R.id.rl_title, R.id.rl_name, R.id.rl_gender, R.id.rl_age, R.id.rl_height, R.id.rl_weight, R.id.tv_confirm, R.id.tv_history, R.id.rl_phone, R.id.tv_e_mail,
            R.id.tv_menstrual, R.id.tv_cycle, R.id.tv_sleep, R.id.tv_get_up, R.id.tv_menstrual_last_day, R.id.personal_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.personal_exit:
                // Logout only asks for confirmation while a measurement device is both connected
                // and monitoring; otherwise it logs out at once.
                boolean isMonitoring = ChMeasureController.getInstance().isConnected() && ChMeasureController.getInstance().isMonitoring();
                if (isMonitoring) {
                    //显示退出通知
                    showLoginOutDialog();
                } else {
                    appExit();
                }
                break;
            case R.id.back:
                finish();
                break;
            case R.id.rl_title:
                // The image screen receives the full profile but is not started for a result; any
                // change shows up through the reload in onResume.
                intent = new Intent(PersonalnfomationActivity.this, BroserImageActivity.class);
                intent.putExtra("roleId", roleId);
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
            case R.id.rl_name:
                // The name editor receives every profile field along with the current name.
                intent = new Intent(PersonalnfomationActivity.this, ModifyNameActivity.class);
                intent.putExtra("avatar", avatar);
                intent.putExtra("NAME", nickname);
                intent.putExtra("gender", gender);
                intent.putExtra("birth", birth);
                intent.putExtra("height", heigh);
                intent.putExtra("weight", weight);
                intent.putExtra("roleId", roleId);
                intent.putExtra("history", history);
                startActivityForResult(intent, REQUESTCODE);
                break;
            case R.id.rl_phone:
                intent = new Intent(PersonalnfomationActivity.this, ModifyPhoneActivity.class);
                intent.putExtra("roleid", roleId);

                // The click is ignored until a role has been loaded, because the check below needs
                // roleBean.
                if(roleBean == null){
                    return;
                }
                // The extra is set only when the role has a non-empty mobile number and it matches
                // the guardian mobile.
                if(!TextUtils.isEmpty(roleBean.getMobile()) && TextUtils.equals(roleBean.getGuardianMobile(),roleBean.getMobile())){
                    intent.putExtra("this_phone_is_first_phone_number",true);
                }

                startActivityForResult(intent, REQUESTCODE);
                break;

            case R.id.tv_e_mail:
                // Email editing reuses the phone screen, switched over by the isEmail extra.
                intent = new Intent(PersonalnfomationActivity.this, ModifyPhoneActivity.class);
                intent.putExtra("roleid", roleId);
                intent.putExtra("isEmail", true);
                startActivityForResult(intent, REQUESTCODE);
                break;
            case R.id.rl_gender:
                hideKeyboard(tvWeight);
                genderDialog.show();
                overridePendingTransition(R.anim.slide_bottom_in, R.anim.silde_bottom_out);
                break;
            case R.id.rl_age:
                hideKeyboard(tvWeight);
                // The picker opens on the current birth date, and the chosen date is saved as soon
                // as it is selected.
                TimePickerUtils.showTimeSelector(true, getString(R.string.timepick_birth), this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        birth = TimePickerUtils.getTime(date);
                        doModifyRequest();
                    }
                }, birth);
                break;
            case R.id.rl_height:
                // The dialogs are refilled with the stored value on each open, so text rejected
                // earlier is replaced.
                heightDialog.setText(heigh);
                heightDialog.show();
                break;
            case R.id.rl_weight:
                weightDialog.setText(weight);
                weightDialog.show();
                break;
            case R.id.tv_history:
                intent = new Intent(PersonalnfomationActivity.this, PersonalHistotyActivity.class);
                intent.putExtra("avatar", avatar);
                // The gender sent here comes from the gender field of the loaded role.
                intent.putExtra("gender", TextUtils.equals(gender, "1") ? "1" : "0");
                intent.putExtra("birth", birth);
                intent.putExtra("height", heigh);
                intent.putExtra("weight", weight);
                intent.putExtra("roleId", roleId);
                intent.putExtra("nickname", nickname);
                intent.putExtra("history", history);
                startActivityForResult(intent, REQUESTCODE);
                break;
            case R.id.tv_confirm:
                // The role just saved (the main role) becomes the selected, detection, warning
                // and record role before entering the main screen.
                selectUser(MyApplication.getInstance().getMainRole());
                // This local intent shadows the field of the same name.
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.tv_menstrual:
                // The menstruation length offers 2 to 10 days, and the cycle length below offers
                // 22 to 35 days.
                selectShortDuration(2, 10, tv_menstrual,getString(R.string.menstrua_length));
                break;
            case R.id.tv_cycle:
                selectShortDuration(22, 35, tv_cycle,getString(R.string.cycle_length));
                break;
            case R.id.tv_sleep:
                // The text view must already hold "HH:mm" text, because showTimeDiaog parses its
                // current value.
                showTimeDiaog(tv_sleep);
                break;
            case R.id.tv_get_up:
                showTimeDiaog(tv_get_up);
                break;
            case R.id.tv_menstrual_last_day:
                TimePickerUtils.showTimeSelector(true, getString(R.string.last_menstrual), this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The chosen date is saved immediately together with the other four cached
                        // period values, with pregnancy set to true.
                        periodLastCome = TimePickerUtils.getTime(date);
                        tv_menstrual_last_day.setText(periodLastCome);
                        pregnancyinforPresent.addOrUpdateMenstruationUserInfo(header,roleId,
                                periodLength,periodTotalTime,periodLastCome,periodBedTime,periodGetUpTime,true);
                    }
                }, periodLastCome);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the notice dialog before the window goes away keeps a showing dialog from
        // outliving the activity.
        if(loginOutDialog != null){
            loginOutDialog.dismiss();
        }
        loginOutDialog = null;
        EventBus.getDefault().unregister(this);
    }
    private void showLoginOutDialog(){
        // The notice dialog is created once, on first use, and reused for later exits.
        if(loginOutDialog == null){
            loginOutDialog = new LoginOutNoticeDialog(mContext);
            loginOutDialog.setListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loginOutDialog.dismiss();
                    appExit();
                }
            });
        }
        loginOutDialog.show();
    }
    private void appExit(){
        MyApplication.getInstance().appLogout();
    }
    private void doModifyRequest() {
        // Every call sends all nine profile fields, with birth passed through
        // TimeUtil.getDayEndTime; offline, it only shows an error and nothing is queued.
        if (NetUtil.isNetConnect()) {
            if (!isSaveClick) {
                isSaveClick = true;
                mPresenter.modifyRole( "users/me/infos/" + roleId, "bearer " + SPUtils.getAccessToken(this), nickname, avatar, gender, TimeUtil.getDayEndTime(birth), heigh, weight, history);
            }
        } else {
            showMessage(getString(R.string.alert_net_error));
        }
    }

    @Override
    public void modifyRole(MainRoleBean bean) {
        if (genderDialog != null) {
            genderDialog.dismiss();
        }
        if (heightDialog != null) {
            heightDialog.dismiss();
        }
        if (weightDialog != null) {
            weightDialog.dismiss();
        }

        Toast.makeText(PersonalnfomationActivity.this, getString(R.string.modify_success), Toast.LENGTH_SHORT).show();
        doRequest();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ModifyRoleEvent event){
        if (event!= null){
            MainRoleBean role = event.getRole();
            if(role != null){
                String uiid= role.getUserInfoId();
                if(TextUtils.equals(MyApplication.getInstance().getSelectRole().getUserInfoId(), uiid)){
                    MyApplication.getInstance().setSelectRole(role);
                }
                if(TextUtils.equals(MyApplication.getInstance().getDetectionRole().getUserInfoId(), uiid)){
                    MyApplication.getInstance().setDetectionRole(role);
                }
                if(TextUtils.equals(MyApplication.getInstance().getWarningRole().getUserInfoId(), uiid)){
                    MyApplication.getInstance().setWarningRole(role);
                }
                if(TextUtils.equals(MyApplication.getInstance().getRecordRole().getUserInfoId(), uiid)){
                    MyApplication.getInstance().setRecordRole(role);
                }
                // ovulationInitPending is consumed once. After a menstruation update the chain is
                // addOrUpdateOnSuccess, then doRequest, getRole, doUpdateUi, the event, and
                // finally here, where the ovulation algorithm is re-initialised instead of posting
                // RefreshRecordEvent.
                if(ovulationInitPending){
                    ChOvulationController.getInstance().initOvulationAlg(role);
                    ovulationInitPending=false;
                }else {
                    EventBus.getDefault().post(new RefreshRecordEvent());
                }

            }
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Makes one role the selected, detection, warning and record role at once.
     */
    private void selectUser(MainRoleBean modelSon) {
        MyApplication.getInstance().setSelectRole(modelSon);
        MyApplication.getInstance().setDetectionRole(modelSon);
        MyApplication.getInstance().setWarningRole(modelSon);
        MyApplication.getInstance().setRecordRole(modelSon);
    }

    @Override
    public void getRole(MainRoleBean bean) {
        doUpdateUi(bean);
    }

    /**
     * Null beans are ignored, so a failed or empty load leaves the previous values on screen.
     */
    private void doUpdateUi(MainRoleBean bean) {
        if(bean == null){
            return;
        }
        roleBean = bean;
        // The main role is replaced before the event is posted, so onEvent and the period check
        // below both read this bean.
        MyApplication.getInstance().setMainRole(bean);
        MyApplication.getInstance().setMainName(bean.getNickname());
        MyApplication.getInstance().setHeadUrl(bean.getAvatar());
        EventBus.getDefault().post(new ModifyRoleEvent(bean));
        nickname = bean.getNickname();
        // Any gender code other than 1 maps to "0"; genderIndex is kept in step so that pressing
        // OK without scrolling resubmits the same gender.
        gender = bean.getGender() == 1 ? "1" : "0";
        genderDialog.setCurrentPosition(bean.getGender());
        genderIndex = TextUtils.equals(gender, "1") ? 1 : 0;
        avatar = bean.getAvatar();
        // The birth value is parsed as a number and reformatted as yyyy-MM-dd, which is the form
        // the birth date picker and doModifyRequest work with.
        birth = TimeUtil.getTime(CommonUtils.parseLong(bean.getBirth()), "yyyy-MM-dd");

        // Height and weight are turned into strings so they can go straight into the edit dialogs
        // and the modify request.
        heigh = bean.getHeight() + "";
        weight = bean.getWeight() + "";
        history = bean.getMedicalHistory();
        if (TextUtils.equals(gender, "0")) {
            GlideUtils.LoadCircleImage(this, bean.getAvatar(), ivIcon, R.mipmap.default_my_doctor_girl_head_add);
        } else if (TextUtils.equals(gender, "1")) {
            GlideUtils.LoadCircleImage(this, bean.getAvatar(), ivIcon, R.mipmap.default_my_doctor_man_head_add);
        } else {
            GlideUtils.LoadCircleImage(this, bean.getAvatar(), ivIcon, R.mipmap.user_info_head_default);

        }
        tvName.setText(nickname);
        tvPhone.setText(bean.getMobile());
        tvGender.setText(getString(bean.getGender() == 1 ? R.string.gender_boy : R.string.gender_girl));
        tv_e_mail.setText(TextUtils.isEmpty(bean.getGuardianEmail()) ? getString(R.string.mine_service_no_detail) : bean.getGuardianEmail());
        tvAge.setText(birth);
        tvHeight.setText(heigh + " cm");
        tvWeight.setText(weight + " kg");
        if (TextUtils.isEmpty(history)) {
            tvHistory.setText(getString(R.string.mine_no_medical));
        } else {
            tvHistory.setText(history);
        }
        // A non-empty last period date means menstruation info exists, so the switch, the detail
        // panel and the five period fields come from the server values.
        if (!MyApplication.getInstance().getMainRole().getPeriodLastCome().equals("")) {
            if (bean.isPregnant()) {
                isSwPregnant=true;
                il_pregnant_infometion.setVisibility(View.VISIBLE);
                sw_pregnant_inform.setChecked(true);
            } else {
                isSwPregnant=false;
                il_pregnant_infometion.setVisibility(View.GONE);
                sw_pregnant_inform.setChecked(false);
            }
            periodLength = bean.getPeriodLength();
            periodTotalTime = bean.getPeriodTotalTime();
            periodLastCome = bean.getPeriodLastCome();
            periodBedTime = bean.getPeriodBedTime();
            periodGetUpTime = bean.getPeriodGetUpTime();
            tv_cycle.setText(periodLength + getString(R.string.common_day));
            tv_menstrual.setText(periodTotalTime + getString(R.string.common_day));
            tv_menstrual_last_day.setText(periodLastCome);
            tv_sleep.setText(periodBedTime);
            tv_get_up.setText(periodGetUpTime);
        }else {
            sw_pregnant_inform.setChecked(false);
            // With no stored last period date, the defaults are a 28-day cycle, 5 menstruation
            // days, yesterday's date, bed at 22:00 and getting up at 09:00. These go into the
            // fields only, not the text views, and are the values the switch sends when pregnancy
            // is turned on.
            periodLength = 28;
            periodTotalTime = 5;
            // 1000*60*60*24 is 86,400,000 ms, one day, which still fits in an int before it is
            // subtracted from the current long time.
            periodLastCome = TimeUtil.stampToDate(System.currentTimeMillis()-1000*60*60*24,"yyyy-MM-dd");
            periodBedTime ="22:00" ;
            periodGetUpTime ="09:00" ;
        }
    }

    @Override
    public void unbindMobile(ResponseBean bean) {

        // After unbinding, the role is reloaded so the phone row shows the server's current
        // number.
        Toast.makeText(PersonalnfomationActivity.this, getString(R.string.unbind_success), Toast.LENGTH_SHORT).show();
        doRequest();
    }

    @Override
    public void uploadImg(ImageUploadBean bean) {

    }

    @Override
    public void deleteRole(ResponseBean bean) {

    }

    @Override
    public void getResult(int code) {
        if (code == 1) {
            isSaveClick = false;
        }
    }
    /**
     * Offers whole days from start to end inclusive: 22 to 35 gives 14 entries, and 2 to 10 gives 9.
     */
    private void selectShortDuration(int start, int end, TextView changeView,String title) {

        // Each option is the day count plus the common_day suffix, and the picker index maps back
        // into this list.
        List<String> longDuration = new ArrayList<>();
        for (int i = start; i <= end; i++) {
            longDuration.add(i + getString(R.string.common_day));
        }
        OptionsPickerView opvTime = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                changeView.setText(longDuration.get(options1));

                // The number is recovered by dropping the last character of the shown text, which
                // assumes common_day is a single character; for example, the 7th option of the
                // cycle picker is 28 followed by the suffix, giving 28. A longer suffix would make
                // parseInt throw.
                if (changeView.equals(tv_cycle)){
                    periodLength = Integer.parseInt(changeView.getText().toString().trim().
                            substring(0,changeView.getText().toString().trim().length()-1));
                }else {
                    periodTotalTime = Integer.parseInt(changeView.getText().toString().trim().
                            substring(0,changeView.getText().toString().trim().length()-1));
                }

                // Every pick saves the full period set with pregnancy set to true.
                pregnancyinforPresent.addOrUpdateMenstruationUserInfo(header,roleId, periodLength,periodTotalTime,
                        periodLastCome,periodBedTime,periodGetUpTime,true);
            }


        }).setTitleText(title)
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

        opvTime.setPicker(longDuration);
        opvTime.show();

    }


    //选择起床时间，入睡时间
    private void showTimeDiaog(final TextView textView) {
        // The current text is read as "HH:mm" by fixed positions; for example, "22:00" gives hour
        // 22 and minute 0 as the picker's starting values.
        final String hour = textView.getText().toString().substring(0, 2);
        final String minute = textView.getText().toString().substring(3, 5);
        CrPickDialog.showAlarmList(this, getString(R.string.select_teme), 0, 23, Integer.valueOf(hour),
                0, 59, Integer.valueOf(minute), new CrPickDialog.ICrMultNumPickListener() {
                    @Override
                    public void onValue(int value, int num) {
                        // Hour and minute are each zero-padded to two digits; for example, 7 and 5
                        // become "07:05", and 22 and 30 become "22:30".
                        if (num < 10) {
                            if (value < 10) {
                                textView.setText("0" + value + ":0" + num);
                            } else {
                                textView.setText(value + ":0" + num);
                            }
                        } else {
                            if (value < 10) {
                                textView.setText("0" + value + ":" + num);
                            } else {
                                textView.setText(value + ":" + num);
                            }
                        }

                        // The view reference decides which field the new time belongs to, and the
                        // full period set is saved after each pick.
                        if (textView.equals(tv_sleep)) {

                            periodBedTime = textView.getText().toString().trim();
                        } else {

                            periodGetUpTime = textView.getText().toString().trim();
                        }
                        pregnancyinforPresent.addOrUpdateMenstruationUserInfo(header,roleId, periodLength,periodTotalTime,
                                periodLastCome,periodBedTime,periodGetUpTime,true);

                    }
                });
    }

    @Override
    public void addOrUpdateOnSuccess(PregnancyInformationBean bean) {
        //妊娠状态需要更新排卵期
        ovulationInitPending=true;

        // The flag is set before the reload so that the ModifyRoleEvent posted by doUpdateUi finds
        // it and re-initialises ovulation once.
        doRequest();
    }

}
