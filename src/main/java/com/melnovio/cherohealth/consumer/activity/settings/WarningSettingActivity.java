/*
 * Shows and edits one monitored user's abnormal-warning settings: the ECG, temperature and fall
 * alarm switches, the chosen ECG diseases, and who receives pushes and by which channel.
 * SetPresent fetches the settings, disease list and role list. getSettting, getDisease and
 * getRoleList copy each reply into the fields, and the first two call updateUi to redraw. User
 * edits go the other way: the switch listeners and the push dialogs call updateSetting with one
 * value slot filled besides the header and user id. SPUtils keeps a local copy of the switches and
 * disease ids, which initData reads before any reply arrives and which getDisease reads after
 * getSettting has written it.
 */
package com.melnovio.cherohealth.consumer.activity.settings;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.base.MvpActivity;
import com.melnovio.cherohealth.consumer.bean.DiseaseBean;
import com.melnovio.cherohealth.consumer.bean.SettingBean;
import com.melnovio.cherohealth.consumer.bean.SettingPushType;
import com.melnovio.cherohealth.consumer.dialog.PushTypeDialog;
import com.melnovio.cherohealth.consumer.dialog.PushUserShowDialog;
import com.melnovio.cherohealth.consumer.event.RefreshRecordEvent;
import com.melnovio.cherohealth.consumer.event.UserEvent;
import com.melnovio.cherohealth.consumer.intefaceview.SetView;
import com.melnovio.cherohealth.consumer.present.SetPresent;
import com.melnovio.cherohealth.consumer.protobuf.ReportController;
import com.melnovio.cherohealth.consumer.utils.GlideUtils;
import com.melnovio.cherohealth.consumer.views.SwitchUserPop;
import com.valrovio.commonlib.model.MainRoleBean;
import com.valrovio.commonlib.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 异常预警设置
 */
public class WarningSettingActivity extends MvpActivity<SetPresent> implements SetView {
    @BindView(R.id.switch_warning_item_ecg)
    CheckBox cbWarningEcg;
    @BindView(R.id.tv_warning_item_ecg)
    TextView tvWarningEcg;
    @BindView(R.id.top_pop)
    TextView topPop;
    private SwitchUserPop switchUserPop;
    @BindView(R.id.tv_setting_warn_user_name)
    TextView userName;
    @BindView(R.id.iv_icon)
    ImageView userImg;
    @BindView(R.id.tv_ecg_push_user_set)
    TextView tvEcgPushUserSet;
    @BindView(R.id.tv_ecg_push_user_set_type)
    TextView tvEcgPushUserSetType;
    @BindView(R.id.tv_temp_push_user_set)
    TextView tvTempPushUserSet;
    @BindView(R.id.tv_temp_push_user_set_type)
    TextView tvTempPushUserSetType;
    @BindView(R.id.switch_warning_item_temp)
    CheckBox switchHighTemp;
    @BindView(R.id.switch_fall_warning)
    CheckBox switchFallWarning;
    @BindView(R.id.ll_warning_item_temp_view)
    LinearLayout tempView;
    @BindView(R.id.ll_warning_item_ecg_view)
    LinearLayout ecgView;


    /**
     * ecg 开关
     */
    private boolean ecgAlarmSwitch=false;
    /**
     * ecg 疾病
     */
    private List<Integer> ecgWarningList = new ArrayList<>();
    /**
     * 跌倒 开关
     */
    private boolean fallAlarmSwitch=false;
    /**
     * ecg 推送接收人
     */
    private List<MainRoleBean> ecgUserInfo = new ArrayList<>();
    /**
     * ecg 推送方式
     */
    private List<Integer> ecgPushType = new ArrayList<>();
    /**
     * temp 开关
     */
    private boolean tmpAlarmSwitch=false;
    /**
     * temp 推送接收人
     */
    private List<MainRoleBean> tmpUserInfo = new ArrayList<>();
    /**
     * temp 推送方式
     */
    private List<Integer> tmpPushType = new ArrayList<>();
    /**
     * ecg 已选疾病
     */
    private List<Integer> warningList = new ArrayList<>();
    /**
     * Disease options from the server, with select flags set in getDisease; updateUi joins the
     * names of the selected ones.
     */
    private List<DiseaseBean> diseaseBeanList = new ArrayList<>();
    /**
     * Roles from getRoleList. They feed the push-recipient dialogs and the user switcher, and the
     * list stays empty until that reply arrives.
     */
    private List<MainRoleBean> allUserInfoId = new ArrayList<>();

    /**
     * 推送接收人弹窗
     */
    private PushUserShowDialog ecgPushUserShowDialog;
    /**
     * 推送类型弹窗
     */
    private PushTypeDialog ecgPushTypeDialog;
    private PushUserShowDialog tempPushUserShowDialog;
    private PushTypeDialog tempPushTypeDialog;
    /**
     * warnUserInfoId comes from the server's setting and is passed to the disease screen.
     * userInfoId comes from the current warning role, is sent with every dialog update, and
     * changes when another user is picked.
     */
    private String warnUserInfoId,userInfoId;

    /**
     * Refetches settings and diseases each time the screen comes back, so changes made on the
     * disease screen, which is started for result, show up here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getSetting(header);
        mPresenter.getDiseaseList(header);
    }

    @Override
    protected void onDestroy() {
        // Dismisses every popup and dialog that is still open and drops the references, so no
        // window stays attached to the finished activity.
        super.onDestroy();
        if (switchUserPop != null) {
            switchUserPop.dismiss();
        }
        switchUserPop = null;
        if (ecgPushTypeDialog != null) {
            ecgPushTypeDialog.dismiss();
        }
        ecgPushTypeDialog = null;
        if (tempPushTypeDialog != null) {
            tempPushTypeDialog.dismiss();
        }
        tempPushTypeDialog = null;
        if (ecgPushUserShowDialog != null) {
            ecgPushUserShowDialog.dismiss();
        }
        ecgPushUserShowDialog = null;
        if (tempPushUserShowDialog != null) {
            tempPushUserShowDialog.dismiss();
        }
        tempPushUserShowDialog = null;
    }

    /**
     * Copies the server setting into the fields. Each list is cleared first, so a null list from
     * the server leaves it empty rather than stale.
     */
    @Override
    public void getSettting(SettingBean data) {
        ecgAlarmSwitch = data.isEcgAlarmSwitch();
        ecgWarningList.clear();
        if (data.getEcgDiseaseIds() != null) {
            ecgWarningList.addAll(data.getEcgDiseaseIds());
        }
        // The disease ids are saved in List.toString form, e.g. [3, 7]; getDisease reads them
        // back, so a disease reply that arrives before this one sees the older stored ids.
        SPUtils.setWarningTypeList(this,ecgWarningList.toString());
        fallAlarmSwitch = data.isFallAlarmSwitch();
        SPUtils.setFallDownWarnSwitch(this, fallAlarmSwitch);
        warnUserInfoId = data.getUserInfoId();
        ecgUserInfo.clear();
        if (data.getEcgUserInfo() != null) {
            ecgUserInfo.addAll(data.getEcgUserInfo());
        }
        ecgPushType.clear();
        if (data.getEcgPushType() != null) {
            ecgPushType.addAll(data.getEcgPushType());
        }
        tmpAlarmSwitch = data.isTmpAlarmSwitch();
        tmpUserInfo.clear();
        if (data.getTmpUserInfo() != null) {
            tmpUserInfo.addAll(data.getTmpUserInfo());
        }
        tmpPushType.clear();
        if (data.getTmpPushType() != null) {
            tmpPushType.addAll(data.getTmpPushType());
        }

        // Role list is requested only after a setting arrives, so the recipient dialogs and user
        // switcher get candidates.
        mPresenter.getRoleList(header);

        updateUi();
    }

    /**
     * Marks each disease whose id string equals a stored id, then rebuilds warningList from the
     * selected beans. Example: stored [3, 7] with beans 3, 5 and 7 selects 3 and 7, giving
     * warningList [3, 7]. Ids are compared as strings, so 3 matches only "3".
     */
    @Override
    public void getDisease(List<DiseaseBean> list) {
        diseaseBeanList.clear();
        String storedTypes = SPUtils.getWarningTypeList(mContext);
        // With nothing stored, warningList keeps whatever initData or an earlier reply left in it.
        if (!storedTypes.equals("")) {
            warningList.clear();
            warningList.addAll(ReportController.getJsonIntegerList(storedTypes));
        }
        for (DiseaseBean disease : list) {
            for (Integer warningId : warningList) {
                if (disease.getDiseaseId().equals(warningId + "")) {
                    disease.setSelect(true);
                }
            }
        }
        diseaseBeanList.addAll(list);
        // The bean with id -1 is left out of the id list even when selected, so its name can
        // appear in the summary but it is never counted.
        warningList.clear();
        for (DiseaseBean bean : diseaseBeanList) {
            if (bean.isSelect() && !bean.getDiseaseId().equals("-1")) {
                warningList.add(Integer.valueOf(bean.getDiseaseId()));
            }
        }
        updateUi();
    }

    /**
     * Replaces the role list without redrawing; the dialogs and switcher pick it up the next time
     * they are opened.
     */
    @Override
    public void getRoleList(List<MainRoleBean> list) {
        allUserInfoId.clear();
        allUserInfoId.addAll(list);
    }

    @Override
    protected SetPresent createPresenter() {
        return new SetPresent();
    }

    @Override
    protected void initData() {
        super.initData();
        userInfoId = MyApplication.getInstance().getWarningRole().getUserInfoId();
        ecgAlarmSwitch = SPUtils.isEcgWarningOpen(mContext);
        fallAlarmSwitch = SPUtils.isFallDownWarnOpen(mContext);
        tmpAlarmSwitch = SPUtils.getTempWarningOpen(mContext);

        String storedTypes = SPUtils.getWarningTypeList(mContext);
        if (!storedTypes.equals("")) {
            warningList.clear();
            warningList.addAll(ReportController.getJsonIntegerList(storedTypes));
        }
    }

    @Override
    protected void initView() {
        super.initView();
        mPresenter.getSetting(header);
        mPresenter.getDiseaseList(header);

        // Gender 0 and 1 choose different default head images for the avatar load; any other value
        // uses the generic one.
        if (MyApplication.getInstance().getWarningRole().getGender() == 0) {
            GlideUtils.LoadCircleImage(mContext, MyApplication.getInstance().getWarningRole().getAvatar(), userImg, R.mipmap.default_my_doctor_girl_head_add);
        } else if (MyApplication.getInstance().getWarningRole().getGender() == 1) {
            GlideUtils.LoadCircleImage(mContext, MyApplication.getInstance().getWarningRole().getAvatar(), userImg, R.mipmap.default_my_doctor_man_head_add);
        } else {
            GlideUtils.LoadCircleImage(mContext, MyApplication.getInstance().getWarningRole().getAvatar(), userImg, R.mipmap.user_info_head_default);
        }
        userName.setText(MyApplication.getInstance().getWarningRole().getNickname());

    }


    @Override
    protected void initListener() {
        super.initListener();

        // Each box is checked before its listener is attached, so the initial value sends no
        // update. Later setChecked calls that change a box, as in updateUi, do run the listener.
        cbWarningEcg.setChecked(ecgAlarmSwitch);
        cbWarningEcg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ecgAlarmSwitch = isChecked;
                } else {
                    ecgAlarmSwitch = false;
                }
                // Saves the ECG switch locally, shows or hides its rows, then sends only this
                // switch in the slot right after the user id.
                SPUtils.setEcgWarningSwitch(WarningSettingActivity.this, ecgAlarmSwitch);
                ecgView.setVisibility(ecgAlarmSwitch ? View.VISIBLE : View.GONE);
                mPresenter.updateSetting(header, MyApplication.getInstance().getWarningRole().getUserInfoId(), ecgAlarmSwitch, null, null, null, null, null, null, null);
            }
        });
        switchHighTemp.setChecked(tmpAlarmSwitch);
        switchHighTemp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tmpAlarmSwitch = isChecked;
                } else {
                    tmpAlarmSwitch = false;
                }
                SPUtils.setTempWarningOpen(WarningSettingActivity.this, tmpAlarmSwitch);
                tempView.setVisibility(tmpAlarmSwitch ? View.VISIBLE : View.GONE);
                // The temperature switch goes in the eighth updateSetting slot, counting the
                // header as first; every other value slot is null.
                mPresenter.updateSetting(header, MyApplication.getInstance().getWarningRole().getUserInfoId(), null, null, null, null, null, tmpAlarmSwitch, null, null);
            }
        });
        switchFallWarning.setChecked(fallAlarmSwitch);
        switchFallWarning.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    fallAlarmSwitch = isChecked;
                } else {
                    fallAlarmSwitch = false;
                }
                SPUtils.setFallDownWarnSwitch(WarningSettingActivity.this, fallAlarmSwitch);
                // The fall switch goes in the fifth slot and has no rows to show or hide.
                mPresenter.updateSetting(header, MyApplication.getInstance().getWarningRole().getUserInfoId(), null, null, fallAlarmSwitch, null, null, null, null, null);
            }
        });
    }

    /**
     * Redraws every switch, row visibility and summary text from the fields. Names are joined with
     * 、, and a joined string longer than 8 characters is cut to its first 5, then ... and a count
     * from a format string. Example: five recipient names joining to 14 characters show 5
     * characters, ..., and the count 5.
     */
    private void updateUi() {
        cbWarningEcg.setChecked(ecgAlarmSwitch);
        if (!ecgAlarmSwitch){
            ecgView.setVisibility(View.GONE);
        }else {
            ecgView.setVisibility(View.VISIBLE);
        }
        switchFallWarning.setChecked(fallAlarmSwitch);
        switchHighTemp.setChecked(tmpAlarmSwitch);
        if (!tmpAlarmSwitch){
            tempView.setVisibility(View.GONE);
        }else {
            tempView.setVisibility(View.VISIBLE);
        }
        StringBuilder diseaseNames = new StringBuilder();
        for (DiseaseBean bean : diseaseBeanList) {
            if (bean.isSelect()) {
                if (diseaseNames.length() == 0) {
                    diseaseNames.append(bean.getDiseaseName());
                } else {
                    diseaseNames.append("、" + bean.getDiseaseName());
                }
            }
        }
        // The count shown here is warningList.size(), not the number of joined names.
        if (diseaseNames.length() > 8) {
            tvWarningEcg.setText(diseaseNames.toString().substring(0, 5) + "..." + String.format(getString(R.string.mine_alarm_type), "" + warningList.size()));
        } else {
            tvWarningEcg.setText(diseaseNames.toString());
        }
        StringBuilder ecgUserNames = new StringBuilder();
        for (MainRoleBean bean : ecgUserInfo) {
            if (ecgUserNames.length() == 0) {
                ecgUserNames.append(bean.getNickname());
            } else {
                ecgUserNames.append("、" + bean.getNickname());
            }
        }
        if (ecgUserNames.length() > 8) {
            tvEcgPushUserSet.setText(ecgUserNames.toString().substring(0, 5) + "..." + String.format(getString(R.string.mine_alarm_people), "" + ecgUserInfo.size()));
        } else {
            tvEcgPushUserSet.setText(ecgUserNames.toString());
        }
        // Only codes 0 (SMS) and 1 (app) are named, and other codes add nothing. With more than
        // one entry the combined label replaces the built text, e.g. [0, 1] shows
        // mine_alarm_app_sms.
        StringBuilder ecgPushTypes = new StringBuilder();
        for (Integer bean : ecgPushType) {
            switch (bean) {
                case 0:
                    ecgPushTypes.append(getString(R.string.mine_alarm_sms));
                    break;
                case 1:
                    ecgPushTypes.append(getString(R.string.mine_alarm_app));
                    break;
                default:
                    break;
            }
        }
        if (ecgPushType.size()>1){
            tvEcgPushUserSetType.setText(getString(R.string.mine_alarm_app_sms));
        }else {
            tvEcgPushUserSetType.setText(ecgPushTypes.toString());
        }


        // Temperature recipients and push types follow the same join, cut and code rules as the
        // ECG ones above.
        StringBuilder tmpUserNames = new StringBuilder();
        for (MainRoleBean bean : tmpUserInfo) {
            if (tmpUserNames.length() == 0) {
                tmpUserNames.append(bean.getNickname());
            } else {
                tmpUserNames.append("、" + bean.getNickname());
            }
        }
        if (tmpUserNames.length() > 8) {
            tvTempPushUserSet.setText(tmpUserNames.toString().substring(0, 5) + "..." + String.format(getString(R.string.mine_alarm_people), "" + tmpUserInfo.size()));
        } else {
            tvTempPushUserSet.setText(tmpUserNames.toString());
        }
        StringBuilder tmpPushTypes = new StringBuilder();
        for (Integer bean : tmpPushType) {
            switch (bean) {
                case 0:
                    tmpPushTypes.append(getString(R.string.mine_alarm_sms));
                    break;
                case 1:
                    tmpPushTypes.append(getString(R.string.mine_alarm_app));
                    break;
                default:
                    break;
            }
        }
        if (tmpPushType.size()>1){
            tvTempPushUserSetType.setText(getString(R.string.mine_alarm_app_sms));
        }else {
            tvTempPushUserSetType.setText(tmpPushTypes.toString());
        }
    }

    /**
     * Builds the two fixed options, SMS as 0 and app as 1, and marks each one whose number appears
     * in pushTypeId. Example: [1] marks only the app option, and an empty list marks neither. A
     * fresh list is built on each call, so a dialog always opens from the saved types.
     */
    private List<SettingPushType> getPushType(List<Integer> pushTypeId) {
        List<SettingPushType> list = new ArrayList<>();
        SettingPushType pushType = new SettingPushType();
        pushType.setTypeName(getString(R.string.mine_alarm_sms));
        pushType.setTypeNumber(0);
        list.add(pushType);
        SettingPushType pushType1 = new SettingPushType();
        pushType1.setTypeName(getString(R.string.mine_alarm_app));
        pushType1.setTypeNumber(1);
        list.add(pushType1);
        for (SettingPushType pushType2 : list) {
            for (Integer typeId : pushTypeId) {
                if (typeId.intValue() == pushType2.getTypeNumber()) {
                    pushType2.setSelect(true);
                    break;
                }
            }
        }
        return list;
    }

    /**
     * 过滤邮箱手机号必填项
     */
    private List<MainRoleBean> getSelectOtherUser(List<MainRoleBean> allUserInfoIdList, List<MainRoleBean> selectUserInfoId) {
        // Marks a role as selected when its userInfoId matches one in selectUserInfoId, then keeps
        // only roles with a non-empty guardian mobile or email. The flag is set on the role
        // objects themselves, so it also changes the entries in allUserInfoId. Example: A with a
        // mobile, B with neither, and C with an email, with C chosen, yield A unselected and C
        // selected.
        List<MainRoleBean> list = new ArrayList<>();
        for (MainRoleBean allBean : allUserInfoIdList) {
            boolean isSelect = false;
            for (MainRoleBean selectBean : selectUserInfoId) {
                if (selectBean.getUserInfoId().equals(allBean.getUserInfoId())) {
                    isSelect = true;
                    break;
                }
            }
            allBean.setSelect(isSelect);
            if ((allBean.getGuardianMobile() != null && !allBean.getGuardianMobile().equals(""))
                    ||
                    (allBean.getGuardianEmail() != null && !allBean.getGuardianEmail().equals(""))) {
                list.add(allBean);
            }
        }
        return list;
    }

    @OnClick({R.id.back, R.id.ll_temp_push_user_set_type, R.id.ll_temp_push_user_set, R.id.ll_ecg_push_user_set, R.id.ll_ecg_push_user_set_type, R.id.ll_setting_warn_user, 2131297060, 2131297061})
    public void onViewClicked(View view) {
        // Each push dialog is built once and later refreshed with setList, and its callback is set
        // again on every open; the callback sends the dialog's result string in one updateSetting
        // slot together with userInfoId.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_temp_push_user_set_type:
                if (tempPushTypeDialog == null) {
                    tempPushTypeDialog = new PushTypeDialog(this, getPushType(tmpPushType));
                } else {
                    tempPushTypeDialog.setList(getPushType(tmpPushType));
                }
                tempPushTypeDialog.setmOnViewClick(new PushTypeDialog.OnViewClick() {
                    @Override
                    public void showUI(String pushType) {
                        // The temperature push type goes in the tenth slot.
                        mPresenter.updateSetting(header, userInfoId, null, null, null, null, null, null, null, pushType);
                    }
                });
                tempPushTypeDialog.show();
                break;
            case R.id.ll_temp_push_user_set:
                if (tempPushUserShowDialog == null) {
                    tempPushUserShowDialog = new PushUserShowDialog(this, getSelectOtherUser(allUserInfoId, tmpUserInfo));
                } else {
                    tempPushUserShowDialog.setList(getSelectOtherUser(allUserInfoId, tmpUserInfo));
                }
                tempPushUserShowDialog.setmOnViewClick(new PushUserShowDialog.OnViewClick() {
                    @Override
                    public void showUI(String userRoleIds) {
                        // Temperature recipients go in the ninth slot.
                        mPresenter.updateSetting(header, userInfoId, null, null, null, null, null, null, userRoleIds, null);
                    }
                });
                tempPushUserShowDialog.show();
                break;
            case R.id.ll_ecg_push_user_set:
                if (ecgPushUserShowDialog == null) {
                    ecgPushUserShowDialog = new PushUserShowDialog(this, getSelectOtherUser(allUserInfoId, ecgUserInfo));
                } else {
                    ecgPushUserShowDialog.setList(getSelectOtherUser(allUserInfoId, ecgUserInfo));
                }
                ecgPushUserShowDialog.setmOnViewClick(new PushUserShowDialog.OnViewClick() {
                    @Override
                    public void showUI(String userRoleIds) {
                        // ECG recipients go in the sixth slot.
                        mPresenter.updateSetting(header, userInfoId, null, null, null, userRoleIds, null, null, null, null);
                    }
                });
                ecgPushUserShowDialog.show();
                break;
            case R.id.ll_ecg_push_user_set_type:
                if (ecgPushTypeDialog == null) {
                    ecgPushTypeDialog = new PushTypeDialog(this, getPushType(ecgPushType));
                } else {
                    ecgPushTypeDialog.setList(getPushType(ecgPushType));
                }
                ecgPushTypeDialog.setmOnViewClick(new PushTypeDialog.OnViewClick() {
                    @Override
                    public void showUI(String pushType) {
                        // The ECG push type goes in the seventh slot.
                        mPresenter.updateSetting(header, userInfoId, null, null, null, null, pushType, null, null, null);
                    }
                });
                ecgPushTypeDialog.show();
                break;
            case R.id.ll_warning_item_ecg_disease: {
                // Opens the disease picker for the setting's user id with request code 1; the new
                // choice shows once onResume refetches.
                Intent intent = new Intent(this, WarningTypeActivity.class);
                intent.putExtra("userInfoId", warnUserInfoId);
                startActivityForResult(intent, 1);
                break;
            }
            case R.id.ll_setting_warn_user: {
                showUserPop();
                break;
            }
        }
    }

    private void showUserPop() {
        // Builds the switcher and its listeners once; later opens only refresh its data. The
        // background is dimmed to 0.4 before showing and restored to 1 on dismiss.
        if (switchUserPop == null) {
            switchUserPop = new SwitchUserPop(this);
            switchUserPop.setData(allUserInfoId,topPop.getText().toString());
            switchUserPop.setUserInfoId(MyApplication.getInstance().getWarningRole().getUserInfoId());
            switchUserPop.setItemOnclickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // position indexes allUserInfoId, the same list handed to setData, so the two
                    // must stay in the same order.
                    MainRoleBean bean = allUserInfoId.get(position);
                    switchUserPop.setUserInfoId(bean.getUserInfoId());
                    // The global warning role feeds the switch listeners and initView, while
                    // userInfoId feeds the dialog updates, so both must change together.
                    MyApplication.getInstance().setWarningRole(bean);
                    userInfoId = bean.getUserInfoId();
                    if (bean.getGender() == 0) {
                        GlideUtils.LoadCircleImage(mContext, bean.getAvatar(), userImg, R.mipmap.default_my_doctor_girl_head_add);
                    } else if (bean.getGender() == 1) {
                        GlideUtils.LoadCircleImage(mContext, bean.getAvatar(), userImg, R.mipmap.default_my_doctor_man_head_add);
                    } else {
                        GlideUtils.LoadCircleImage(mContext, bean.getAvatar(), userImg, R.mipmap.user_info_head_default);
                    }
                    userName.setText(bean.getNickname());
                    //发事件
                    EventBus.getDefault().post(new UserEvent());
                    EventBus.getDefault().post(new RefreshRecordEvent());
                    // initView then refetches the settings and diseases for the new role before
                    // the popup closes.
                    initView();
                    switchUserPop.dismiss();
                }
            });
            switchUserPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    backgroundAlpha(1f);
                }
            });
        } else {
            switchUserPop.setData(allUserInfoId,topPop.getText().toString());
        }
        backgroundAlpha(0.4f);
        switchUserPop.showPopupWindow(userName);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_ecg_warning_settings;
    }

}
