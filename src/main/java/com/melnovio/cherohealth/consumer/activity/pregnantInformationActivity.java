/*
 * Collects one role's period data through pickers and sends it for the detection role. initData
 * reads the role id. save() checks the date and the id, then calls the period presenter.
 * addOrUpdateOnSuccess asks mPresenter to read the role back, and getRole puts that copy into
 * every app slot that holds the same id before closing with RESULT_SAVED. Two presenters serve
 * this one view: mPresenter handles roles, and pregnancyinforPresent handles the period record.
 */
package com.melnovio.cherohealth.consumer.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.base.MvpActivity;
import com.melnovio.cherohealth.consumer.bean.ImageUploadBean;
import com.melnovio.cherohealth.consumer.bean.PregnancyInformationBean;
import com.melnovio.cherohealth.consumer.bean.ResponseBean;
import com.melnovio.cherohealth.consumer.intefaceview.AccountInfomationView;
import com.melnovio.cherohealth.consumer.intefaceview.PregnancyInformationView;
import com.melnovio.cherohealth.consumer.present.AccountInfomationPresent;
import com.melnovio.cherohealth.consumer.present.PregnancyinformationPresent;
import com.melnovio.cherohealth.consumer.utils.TimePickerUtils;
import com.melnovio.cherohealth.consumer.views.CrPickDialog;
import com.valrovio.commonlib.model.MainRoleBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 功能：填写备孕（经期）信息。检测角色还没有末次月经时，首页在开始备孕监测前以请求码 1000 打开本页。
 * 保存到服务器（POST menstruation/addOrUpdateMenstruationUserInfo，isPregnant=true）后重新读取
 * 该角色，把带经期资料的角色放回 MyApplication，再以结果码 RESULT_SAVED (1001) 关闭；调用方随后
 * 用 getDetectionRole() 初始化排卵算法。
 */
public class pregnantInformationActivity extends MvpActivity<AccountInfomationPresent> implements AccountInfomationView, PregnancyInformationView {

    /**
     * The result code HomeFragment and UserChooseFragment wait for on request 1000.
     */
    public static final int RESULT_SAVED = 1001;

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.tv_menstrual_last_day)
    TextView tv_menstrual_last_day;
    @BindView(R.id.tv_cycle)
    TextView tv_cycle;
    @BindView(R.id.tv_menstrual)
    TextView tv_menstrual;
    @BindView(R.id.tv_sleep)
    TextView tv_sleep;
    @BindView(R.id.tv_get_up)
    TextView tv_get_up;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    /**
     * Created and attached in initData and detached in onDestroy; its save result comes back
     * through addOrUpdateOnSuccess.
     */
    private PregnancyinformationPresent pregnancyinforPresent;
    /**
     * This is null when no detection role is set, and save() then refuses to send.
     */
    private String roleId;
    /**
     * As in PersonalnfomationActivity: periodLength is the cycle length and periodTotalTime the
     * length of the period, in days. The last period is yyyy-MM-dd, bed and get-up times HH:mm.
     * The last period starts empty and must be chosen; the others start at the usual defaults.
     */
    private int periodLength = 28;
    private int periodTotalTime = 5;
    /**
     * The value "" means no date has been chosen yet. save() stops while it stays empty, and the
     * date picker receives it as its starting value.
     */
    private String periodLastCome = "";
    /**
     * selectTime reads these values by fixed character positions, so every value stored here must
     * keep the two-digit HH:mm form.
     */
    private String periodBedTime = "22:00";
    private String periodGetUpTime = "09:00";

    @Override
    protected int initContentView() {
        return R.layout.activity_pregnant_information;
    }

    @Override
    protected AccountInfomationPresent createPresenter() {
        return new AccountInfomationPresent();
    }

    @Override
    protected void initData() {
        super.initData();
        // A second presenter beside mPresenter, attached to this view by hand.
        pregnancyinforPresent = new PregnancyinformationPresent();
        pregnancyinforPresent.attachView(this);
        // The id is read only once, so if the detection role changes while this screen is open,
        // the save still goes to this id.
        MainRoleBean detectionRole = MyApplication.getInstance().getDetectionRole();
        roleId = detectionRole == null ? null : detectionRole.getUserInfoId();
    }

    @Override
    protected void initView() {
        super.initView();
        // With the default, 28 plus the day-unit string becomes the cycle label.
        tv_cycle.setText(periodLength + getString(R.string.common_day));
        tv_menstrual.setText(periodTotalTime + getString(R.string.common_day));
        tv_menstrual_last_day.setText(periodLastCome);
        tv_sleep.setText(periodBedTime);
        tv_get_up.setText(periodGetUpTime);
    }

    @OnClick({R.id.back, R.id.tv_menstrual_last_day, R.id.tv_cycle, R.id.tv_menstrual, R.id.tv_sleep, R.id.tv_get_up, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_menstrual_last_day:
                TimePickerUtils.showTimeSelector(true, getString(R.string.last_menstrual), this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // TimePickerUtils.getTime turns the chosen Date into the string that is
                        // sent.
                        periodLastCome = TimePickerUtils.getTime(date);
                        tv_menstrual_last_day.setText(periodLastCome);
                    }
                }, periodLastCome);
                break;
            case R.id.tv_cycle:
                // Cycle lengths run from 22 to 35 days and period lengths from 2 to 10; the
                // defaults 28 and 5 fall inside these ranges.
                selectDays(22, 35, true, getString(R.string.cycle_length));
                break;
            case R.id.tv_menstrual:
                selectDays(2, 10, false, getString(R.string.menstrua_length));
                break;
            case R.id.tv_sleep:
                selectTime(true);
                break;
            case R.id.tv_get_up:
                selectTime(false);
                break;
            case R.id.tv_confirm:
                save();
                break;
        }
    }

    private void save() {
        // The date is checked before the role, so a user with no date chosen hears about the date
        // even when no role is set.
        if (TextUtils.isEmpty(periodLastCome)) {
            showMessage(R.string.screen_pregnant_information_no_last_period);
            return;
        }
        if (TextUtils.isEmpty(roleId)) {
            showMessage(R.string.screen_personal_history_no_role);
            return;
        }
        // The final true is the isPregnant flag, and a successful save arrives in
        // addOrUpdateOnSuccess.
        pregnancyinforPresent.addOrUpdateMenstruationUserInfo(header, roleId, periodLength, periodTotalTime,
                periodLastCome, periodBedTime, periodGetUpTime, true);
    }

    /**
     * Picks a number of days from min to max; cycle true sets the cycle length, false the period
     * length.
     */
    private void selectDays(int min, int max, final boolean cycle, String title) {
        // Labels are built upward from min, so the entry at index i stands for min + i days.
        final List<String> days = new ArrayList<>();
        for (int i = min; i <= max; i++) {
            days.add(i + getString(R.string.common_day));
        }
        final int first = min;
        // For example, the cycle range 22 to 35 with periodLength 28 gives index 6, so the picker
        // opens on the 28-day label. The period range 2 to 10 with 5 gives index 3.
        int current = (cycle ? periodLength : periodTotalTime) - min;
        OptionsPickerView<String> picker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // This reverses the index: options1 6 with first 22 gives 28 days.
                int value = first + options1;
                if (cycle) {
                    periodLength = value;
                    // The label shown is the list entry that was chosen, so text and value stay in
                    // step.
                    tv_cycle.setText(days.get(options1));
                } else {
                    periodTotalTime = value;
                    tv_menstrual.setText(days.get(options1));
                }
            }
        }).setTitleText(title)
                .setTitleColor(Color.parseColor("#333333"))
                .setSubmitText(getString(R.string.cr_common_ok))
                .setCancelText(getString(R.string.cr_common_cancel))
                .setSubmitColor(Color.parseColor("#ff7566"))
                .setCancelColor(Color.parseColor("#999999"))
                .setContentTextSize(20)
                .setSelectOptions(current, 0)
                .setOutSideCancelable(false)
                .build();
        picker.setPicker(days);
        picker.show();
    }

    /**
     * Picks an HH:mm time; bed true sets the bed time, false the get-up time.
     */
    private void selectTime(final boolean bed) {
        String time = bed ? periodBedTime : periodGetUpTime;
        // "22:00" gives hour 22 and minute 0; the substring positions rely on the HH:mm form.
        int hour = Integer.parseInt(time.substring(0, 2));
        int minute = Integer.parseInt(time.substring(3, 5));
        // Hours run from 0 to 23 and minutes from 0 to 59, and the dialog opens on the stored
        // time.
        CrPickDialog.showAlarmList(this, getString(R.string.select_teme), 0, 23, hour, 0, 59, minute,
                new CrPickDialog.ICrMultNumPickListener() {
                    @Override
                    public void onValue(int value, int num) {
                        // %02d pads each part, so 9 and 5 become "09:05", which keeps the form
                        // that selectTime parses.
                        String text = String.format("%02d:%02d", value, num);
                        if (bed) {
                            periodBedTime = text;
                            tv_sleep.setText(text);
                        } else {
                            periodGetUpTime = text;
                            tv_get_up.setText(text);
                        }
                    }
                });
    }

    /**
     * Saved on the server; the role is read back so the app holds its new period data.
     */
    @Override
    public void addOrUpdateOnSuccess(PregnancyInformationBean bean) {
        // The role is read back by the same id that was saved, and the reply goes to getRole.
        mPresenter.getRole("users/me/infos/" + roleId, header);
    }

    @Override
    public void getRole(MainRoleBean bean) {
        // On a null reply nothing is replaced and no result is set, so the screen stays open and
        // the user can confirm again.
        if (bean == null) {
            showMessage(R.string.alert_net_error);
            return;
        }
        // Every app-level slot that holds this role gets the fresh copy.
        MyApplication app = MyApplication.getInstance();
        String id = bean.getUserInfoId();
        // Each slot is checked on its own, so when several slots hold this role, all of them get
        // the new copy.
        if (isRole(app.getDetectionRole(), id)) {
            app.setDetectionRole(bean);
        }
        if (isRole(app.getSelectRole(), id)) {
            app.setSelectRole(bean);
        }
        if (isRole(app.getMainRole(), id)) {
            app.setMainRole(bean);
        }
        if (isRole(app.getWarningRole(), id)) {
            app.setWarningRole(bean);
        }
        if (isRole(app.getRecordRole(), id)) {
            app.setRecordRole(bean);
        }
        // The result is set before finish so the caller sees 1001; leaving through back keeps
        // Android's default RESULT_CANCELED.
        setResult(RESULT_SAVED);
        finish();
    }

    /**
     * A slot that was never filled holds no role.
     */
    private static boolean isRole(MainRoleBean slot, String userInfoId) {
        // TextUtils.equals treats two nulls as equal, so a filled slot with a null id matches a
        // reply whose id is also null.
        return slot != null && TextUtils.equals(slot.getUserInfoId(), userInfoId);
    }

    @Override
    public void modifyRole(MainRoleBean lastRole) {
    }

    @Override
    public void deleteRole(ResponseBean bean) {
    }

    @Override
    public void getResult(int code) {
    }

    @Override
    public void unbindMobile(ResponseBean mobile) {
    }

    @Override
    public void uploadImg(ImageUploadBean bean) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // pregnancyinforPresent was attached by hand in initData, so it is detached here as well.
        if (pregnancyinforPresent != null) {
            pregnancyinforPresent.detachView(false);
        }
    }
}
