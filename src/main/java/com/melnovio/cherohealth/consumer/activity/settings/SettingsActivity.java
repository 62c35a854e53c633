/*
 * Shows and changes the device-local settings kept by SPUtils, one row or switch per value. Each
 * picker or dialog saves its choice and updates its row text straight away, without reading
 * SPUtils again. onResume refreshes only the connection label, which comes from
 * ChMeasureController. Clearing the cache and logging out both check ChMeasureController's
 * monitoring state before acting.
 */
package com.melnovio.cherohealth.consumer.activity.settings;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.activity.BackgroundSetActivity;
import com.melnovio.cherohealth.consumer.activity.account.UpdatePasswordActivity;
import com.melnovio.cherohealth.consumer.activity.device.SearchDeviceActivity;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.base.BaseActivity;
import com.melnovio.cherohealth.consumer.business.CacheBusiness;
import com.melnovio.cherohealth.consumer.dialog.DurationShowDialog;
import com.melnovio.cherohealth.consumer.dialog.DurationTimeDialog;
import com.melnovio.cherohealth.consumer.dialog.GainShowDialog;
import com.melnovio.cherohealth.consumer.dialog.LoginOutNoticeDialog;
import com.melnovio.cherohealth.consumer.dialog.PromptSelectDialog;
import com.melnovio.cherohealth.consumer.fragment.ChMeasureController;
import com.melnovio.cherohealth.consumer.utils.SoundPoolHelper;
import com.melnovio.cherohealth.consumer.views.DeleteCacheDialog;
import com.valrovio.commonlib.utils.SPUtils;
import com.valrovio.commonlib.utils.Settings;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：设置。每一行改动的是本机设置（commonlib 的 SPUtils），测量页在回到前台时重新读取：
 * 心电增益、报警提示音、振动、报警声音开关、设备断开提示音、仅 Wi-Fi 上传、仅 Wi-Fi 远程监护、
 * 短程采集时长、心率正常范围、高温报警温度；另有清除缓存（数据文件夹）、修改密码、后台运行设置、
 * 心电 / 体温说明、蓝牙连接和退出登录。
 */
public class SettingsActivity extends BaseActivity {

    @BindView(R.id.back)
    RelativeLayout rlBack;
    @BindView(R.id.ll_gain_set)
    LinearLayout llGainSet;
    @BindView(R.id.ll_xinlv_normal_range)
    LinearLayout llXinLvRange;
    @BindView(R.id.ll_hot_warning_set)
    LinearLayout llHotWarning;
    @BindView(R.id.ll_ecg_set)
    LinearLayout llEcgSet;
    @BindView(R.id.tv_gain_set)
    TextView tvGainSet;
    @BindView(R.id.tv_xinlv_normal_range)
    TextView tvXinLvRange;
    @BindView(R.id.tv_setting_item_short_duration)
    TextView tvSettingEcgShortDuration;
    @BindView(R.id.switch_warning_item_vocality)
    CheckBox switchVocality;
    @BindView(R.id.switch_vibrator)
    CheckBox switchVibrator;
    @BindView(R.id.switch_wifi)
    CheckBox switchWifi;
    @BindView(R.id.switch_monitor)
    CheckBox switch_monitor;
    @BindView(R.id.tv_prompt_select)
    TextView tvPromptSelect;
    @BindView(R.id.tv_hot_warning)
    TextView tvHotWarning;
    @BindView(R.id.tv_hot_warning_set)
    TextView tvHotWarningSet;
    @BindView(R.id.tv_connect_status)
    TextView tvConnectStatus;
    @BindView(R.id.tv_cacheSize)
    TextView tvCacheSize;
    @BindView(R.id.device_disconnect_vocality)
    CheckBox device_disconnect_vocality;

    /**
     * The alarm temperatures offered, in °C.
     */
    private static final float[] WARN_TEMPS = {40f, 39.5f, 39f, 38.5f, 38f, 37.5f, 37f};
    /**
     * Heart-rate range choices in bpm: the lower bound, then the upper bound.
     */
    private static final int HR_LOW_MIN = 40, HR_LOW_MAX = 100, HR_HIGH_MIN = 100, HR_HIGH_MAX = 200, HR_STEP = 5;
    /**
     * Longest short collection accepted from the custom-time dialog, in minutes.
     */
    private static final int MAX_SHORT_DURATION = 60;

    /**
     * Built on first need and reused; onDestroy dismisses it and drops the reference.
     */
    private LoginOutNoticeDialog loginOutDialog;

    @Override
    protected int initContentView() {
        return R.layout.activity_settings;
    }

    @Override
    protected void initView() {
        super.initView();
        tvGainSet.setText(gainText(SPUtils.getEcgGain(this)));
        tvPromptSelect.setText(SPUtils.getWarningVoiceType(this));
        // Each row shows its stored value with a unit appended, in the same form the pickers below
        // write back.
        tvSettingEcgShortDuration.setText(SPUtils.getEcgShortCollectDuration(this) + "min");
        // The stored range already contains the tilde, so the row reads like 60~100bpm.
        tvXinLvRange.setText(SPUtils.getHeartNormalRange(this) + "bpm");
        // String.valueOf of a float keeps one decimal, so a stored 38f shows as 38.0℃ and 38.5f as
        // 38.5℃.
        tvHotWarningSet.setText(SPUtils.getWarnThermometer(this) + "℃");
        switchVibrator.setChecked(SPUtils.isVibrateOpen(this));
        switchVocality.setChecked(SPUtils.isWarningVoiceOpen(this));
        device_disconnect_vocality.setChecked(SPUtils.isDeviceDisconnectVoiceOpen(this));
        switchWifi.setChecked(SPUtils.isWifiOnly(this));
        switch_monitor.setChecked(SPUtils.isWifiMonitor(this));
        showCacheSize();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The connection may change while the search screen is open.
        tvConnectStatus.setText(ChMeasureController.getInstance().isConnected()
                ? R.string.screen_settings_device_connected : R.string.screen_settings_device_not_connected);
    }

    /**
     * The switches are given their stored state in initView first, so setting them does not write
     * anything back.
     */
    @Override
    protected void initListener() {
        super.initListener();
        // Each listener writes the new state at once; there is no separate save step.
        switchVibrator.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SPUtils.setVibrateSwitch(mContext, isChecked);
            }
        });
        switchVocality.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SPUtils.setWarningVoiceSwitch(mContext, isChecked);
            }
        });
        device_disconnect_vocality.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SPUtils.setDeviceDisconnecVoiceSwitch(mContext, isChecked);
            }
        });
        // Upload of the data files only over Wi-Fi.
        switchWifi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SPUtils.setWifiOnlySwitch(mContext, isChecked);
            }
        });
        // Doctor's remote monitoring only over Wi-Fi.
        switch_monitor.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SPUtils.setWifiOnlyMonitor(mContext, isChecked);
            }
        });
    }

    /**
     * One handler for every clickable row; an id missing from this list never reaches it.
     */
    @OnClick({R.id.back, R.id.ll_gain_set, R.id.ll_xinlv_normal_range, R.id.ll_hot_warning_set, R.id.iv_setting_explain_ecg,
            R.id.iv_setting_explain_temp, R.id.ll_prompt_select, R.id.ll_item_change_password, R.id.ll_item_clear_cache,
            R.id.ll_bluetooth_contact, R.id.ll_setting_item_short_duration, R.id.personal_exit, R.id.ll_item_background_set})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_gain_set:
                showGainDialog();
                break;
            case R.id.ll_prompt_select:
                showPromptDialog();
                break;
            case R.id.ll_setting_item_short_duration:
                showDurationDialog();
                break;
            case R.id.ll_xinlv_normal_range:
                selectHeartRange();
                break;
            case R.id.ll_hot_warning_set:
                selectWarnTemp();
                break;
            case R.id.ll_item_clear_cache:
                showClearCacheDialog();
                break;
            case R.id.ll_item_change_password:
                // The password and background screens are opened without extras.
                startActivity(new Intent(mContext, UpdatePasswordActivity.class));
                break;
            case R.id.ll_item_background_set:
                startActivity(new Intent(mContext, BackgroundSetActivity.class));
                break;
            case R.id.iv_setting_explain_ecg:
                // explain_type 1 is the temperature page; other values the ECG page.
                startActivity(new Intent(mContext, SettingExplainActivity.class).putExtra("explain_type", 2));
                break;
            case R.id.iv_setting_explain_temp:
                startActivity(new Intent(mContext, SettingExplainActivity.class).putExtra("explain_type", 1));
                break;
            case R.id.ll_bluetooth_contact:
                // The search screen gets from=set; when it returns, onResume re-reads the
                // connection label.
                startActivity(new Intent(mContext, SearchDeviceActivity.class).putExtra("from", "set"));
                break;
            case R.id.personal_exit:
                // While a device is connected and monitoring, logging out asks first.
                if (ChMeasureController.getInstance().isConnected() && ChMeasureController.getInstance().isMonitoring()) {
                    showLoginOutDialog();
                } else {
                    // When not monitoring, logout runs at once without the dialog.
                    MyApplication.getInstance().appLogout();
                }
                break;
        }
    }

    /**
     * 10f gives "10mm/mV", 2.5f "2.5mm/mV".
     */
    private static String gainText(float gain) {
        // String.valueOf(10f) would give 10.0, so a whole-number gain is cast to int first, giving
        // 10; 2.5f keeps its decimals.
        String value = gain == (int) gain ? String.valueOf((int) gain) : String.valueOf(gain);
        return value + "mm/mV";
    }

    private void showGainDialog() {
        // The dialog opens on the stored gain.
        GainShowDialog dialog = new GainShowDialog(this, SPUtils.getEcgGain(this));
        dialog.setmOnViewClick(new GainShowDialog.OnViewClick() {
            @Override
            public void selectGain(String gain) {
                // The dialog reports e.g. "2.5mm/mV"; the number in front is stored.
                float value = Float.parseFloat(gain.replace("mm/mV", ""));
                SPUtils.setEcgGain(mContext, value);
                // The row shows the dialog's string as given, unit included.
                tvGainSet.setText(gain);
            }
        });
        dialog.show();
    }

    private void showPromptDialog() {
        PromptSelectDialog dialog = new PromptSelectDialog(this, SPUtils.getWarningVoiceType(this));
        dialog.setmOnViewClick(new PromptSelectDialog.OnViewClick() {
            @Override
            public void play(String value) {
                // A tap only previews the sound; OK saves it.
                SoundPoolHelper.getInstance().playSound(soundOf(value));
            }

            @Override
            public void save(String value) {
                // Only OK stores the name; the row text shows the same string.
                SPUtils.setWarningVoiceType(mContext, value);
                tvPromptSelect.setText(value);
            }
        });
        dialog.show();
    }

    /**
     * The sound each alert name plays, as SetUtils.playWarnHint chooses it.
     */
    private int soundOf(String voiceType) {
        // The name is compared with the strings of the current language; any other name, including
        // null, falls through to R.raw.cough.
        if (getString(R.string.mine_setting_alarm).equals(voiceType)) {
            return R.raw.spring;
        } else if (getString(R.string.mine_setting_clock).equals(voiceType)) {
            return R.raw.melodious;
        } else if (getString(R.string.mine_setting_default).equals(voiceType)) {
            return R.raw.prompt;
        }
        return R.raw.cough;
    }

    private void showDurationDialog() {
        // The dialog gets the current value in the same Nmin form the row shows.
        DurationShowDialog dialog = new DurationShowDialog(this, SPUtils.getEcgShortCollectDuration(this) + "min");
        dialog.setmOnViewClick(new DurationShowDialog.OnViewClick() {
            @Override
            public void showDialog() {
                // "Custom": the minutes are typed in.
                DurationTimeDialog timeDialog = new DurationTimeDialog(mContext);
                timeDialog.setmOnViewClick(new DurationTimeDialog.OnViewClick() {
                    @Override
                    public void saveInfomation(String s) {
                        // Typed minutes go through the same check as the preset choices.
                        saveShortDuration(s);
                    }
                });
                timeDialog.show();
            }

            @Override
            public void showUI(String time) {
                saveShortDuration(time);
            }
        });
        dialog.show();
    }

    /**
     * Takes "5min"; an empty, zero or too long duration is refused with a message.
     */
    private void saveShortDuration(String time) {
        // The unit is removed before trimming, so " 15min" becomes "15" and is stored as 15; null
        // becomes an empty string, which fails parsing.
        String number = time == null ? "" : time.replace("min", "").trim();
        int minutes;
        try {
            minutes = Integer.parseInt(number);
        } catch (NumberFormatException e) {
            // Any text that is not a whole number, such as 2.5, counts as 0 and is then refused.
            minutes = 0;
        }
        // Accepted range is 1 to 60 minutes; 0 or 61 shows the message and leaves the stored value
        // as it was.
        if (minutes <= 0 || minutes > MAX_SHORT_DURATION) {
            showMessage(R.string.screen_settings_duration_invalid);
            return;
        }
        // Stored as a bare int; the row adds the unit back.
        SPUtils.setEcgShortCollectDuration(mContext, minutes);
        tvSettingEcgShortDuration.setText(minutes + "min");
    }

    private void selectHeartRange() {
        final List<String> lows = new ArrayList<>();
        // 40 to 100 in steps of 5 gives 13 lower-bound choices.
        for (int i = HR_LOW_MIN; i <= HR_LOW_MAX; i += HR_STEP) {
            lows.add(String.valueOf(i));
        }
        final List<String> highs = new ArrayList<>();
        // 100 to 200 in steps of 5 gives 21 choices; both lists contain 100, so the two bounds can
        // be equal.
        for (int i = HR_HIGH_MIN; i <= HR_HIGH_MAX; i += HR_STEP) {
            highs.add(String.valueOf(i));
        }
        // The second wheel is the same upper-bound list for every lower bound.
        List<List<String>> highOptions = new ArrayList<>();
        // The picker takes one second-wheel list per first-wheel entry, so the same list reference
        // is added 13 times.
        for (int i = 0; i < lows.size(); i++) {
            highOptions.add(highs);
        }
        // The stored value, for example 60~100, is split back into its two bounds to preselect the
        // wheels.
        String[] range = SPUtils.getHeartNormalRange(this).split("~");
        // A value without exactly one tilde, or a bound missing from the lists, falls back to
        // index 0; for 62~100, indexOf gives -1 for 62, clamped to 0 (40), while 100 is index 0 of
        // highs.
        int lowIndex = range.length == 2 ? Math.max(0, lows.indexOf(range[0])) : 0;
        int highIndex = range.length == 2 ? Math.max(0, highs.indexOf(range[1])) : 0;
        OptionsPickerView<String> picker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Stored as "low~high", the form the measuring screens split.
                String value = lows.get(options1) + "~" + highs.get(option2);
                SPUtils.setHeartNormalRange(mContext, value);
                tvXinLvRange.setText(value + "bpm");
            }
        }).setTitleText(getString(R.string.screen_settings_heart_range))
                .setTitleColor(Color.parseColor("#333333"))
                .setSubmitText(getString(R.string.common_confirm))
                .setCancelText(getString(R.string.cr_common_cancel))
                .setSubmitColor(Color.parseColor("#999999"))
                .setCancelColor(Color.parseColor("#999999"))
                .setContentTextSize(20)
                .setSelectOptions(lowIndex, highIndex)
                .setOutSideCancelable(false)
                .build();
        // The wheels are filled after build; the preselected indexes point into these same lists.
        picker.setPicker(lows, highOptions);
        picker.show();
    }

    private void selectWarnTemp() {
        final List<String> temps = new ArrayList<>();
        int current = 0;
        // A stored value that matches no entry leaves index 0, 40°C, preselected.
        float warnTemp = SPUtils.getWarnThermometer(this);
        for (int i = 0; i < WARN_TEMPS.length; i++) {
            temps.add(String.valueOf(WARN_TEMPS[i]));
            // Every entry is a whole or half degree, which a float holds exactly, so a value saved
            // from this picker matches with ==.
            if (WARN_TEMPS[i] == warnTemp) {
                current = i;
            }
        }
        OptionsPickerView<String> picker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The chosen index maps straight back into WARN_TEMPS, so the float itself is
                // stored rather than a parsed label.
                float value = WARN_TEMPS[options1];
                SPUtils.setWarnThermometer(mContext, value);
                tvHotWarningSet.setText(value + "℃");
            }
        }).setTitleText(getString(R.string.screen_settings_hot_warning))
                .setTitleColor(Color.parseColor("#333333"))
                .setSubmitText(getString(R.string.common_confirm))
                .setCancelText(getString(R.string.cr_common_cancel))
                .setSubmitColor(Color.parseColor("#999999"))
                .setCancelColor(Color.parseColor("#999999"))
                .setContentTextSize(20)
                .setSelectOptions(current, 0)
                .setOutSideCancelable(false)
                .build();
        picker.setPicker(temps);
        picker.show();
    }

    private void showCacheSize() {
        // Called again after clearing, so the row reflects the emptied folder.
        tvCacheSize.setText(CacheBusiness.getCacheSize() + "M");
    }

    /**
     * The cache is the folder of recorded data files. It is not cleared while monitoring writes
     * into it.
     */
    private void showClearCacheDialog() {
        if (ChMeasureController.getInstance().isMonitoring()) {
            showMessage(R.string.screen_settings_clear_cache_monitoring);
            return;
        }
        final DeleteCacheDialog dialog = new DeleteCacheDialog(this);
        dialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes first; the folder is then deleted on the main thread before
                // the size is read again.
                dialog.dismiss();
                // An empty path is never passed to delFolder; the size row and the message still
                // follow.
                if (!TextUtils.isEmpty(Settings.DATA_FILE_PATH)) {
                    CacheBusiness.delFolder(Settings.DATA_FILE_PATH);
                }
                showCacheSize();
                showMessage(R.string.screen_settings_clear_cache_done);
            }
        });
        dialog.show();
    }

    private void showLoginOutDialog() {
        // Built once; the click listener dismisses this same instance before logging out.
        if (loginOutDialog == null) {
            loginOutDialog = new LoginOutNoticeDialog(mContext);
            loginOutDialog.setListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loginOutDialog.dismiss();
                    // Logout runs only after the user confirms in the dialog.
                    MyApplication.getInstance().appLogout();
                }
            });
        }
        loginOutDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed on destroy so the dialog window does not outlive the activity.
        if (loginOutDialog != null) {
            loginOutDialog.dismiss();
        }
        loginOutDialog = null;
    }
}
