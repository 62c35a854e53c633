/*
 * Drives the sleep screen: device connection state, battery level, an alarm time with a countdown
 * to it, a music animation, and switching which user is measured. The fragment registers itself as
 * the view of the monitor view controller held by the ChMeasureController singleton, and device
 * callbacks such as connect, disconnect and battery level update the header. It also subscribes to
 * EventBus for role and stop events and listens to the AudioPlayer singleton to start and stop
 * MusicView. The alarm switch and alarm time are stored through SPUtils, and a Handler loop
 * refreshes the countdown every five seconds. init registers the listeners, initView and onResume
 * attach to the controller and start the timer, and onDestroy detaches everything and stops the
 * loop.
 */
package com.melnovio.cherohealth.consumer.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.activity.SleepingActivity;
import com.melnovio.cherohealth.consumer.activity.media.MediaMainActivity;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.base.MvpFragment;
import com.melnovio.cherohealth.consumer.bean.DownFileDatePermissionsBean;
import com.melnovio.cherohealth.consumer.bean.FileDownLoadBean;
import com.melnovio.cherohealth.consumer.bean.FileUploadBean;
import com.melnovio.cherohealth.consumer.bean.ReportDetailBean;
import com.melnovio.cherohealth.consumer.bean.ReportTemBean;
import com.melnovio.cherohealth.consumer.bean.ResponseBean;
import com.melnovio.cherohealth.consumer.cheroutils.CrLog;
import com.melnovio.cherohealth.consumer.dialog.ShareDialog;
import com.melnovio.cherohealth.consumer.dialog.ShortRangeStopDetectionDialog;
import com.melnovio.cherohealth.consumer.dialog.SwitchNoticeDialog;
import com.melnovio.cherohealth.consumer.event.ModifyRoleEvent;
import com.melnovio.cherohealth.consumer.event.RefreshRecordEvent;
import com.melnovio.cherohealth.consumer.event.StopTestingEvent;
import com.melnovio.cherohealth.consumer.event.SwitchDevicesEvent;
import com.melnovio.cherohealth.consumer.event.TypeChooseEvent;
import com.melnovio.cherohealth.consumer.event.UserEvent;
import com.melnovio.cherohealth.consumer.intefaceview.FileView;
import com.melnovio.cherohealth.consumer.music.AudioPlayer;
import com.melnovio.cherohealth.consumer.music.Music;
import com.melnovio.cherohealth.consumer.music.OnPlayerEventListener;
import com.melnovio.cherohealth.consumer.params.ReportParam;
import com.melnovio.cherohealth.consumer.present.FilePresent;
import com.melnovio.cherohealth.consumer.sharedprefer.ListDataSave;
import com.melnovio.cherohealth.consumer.utils.ClickUtil;
import com.melnovio.cherohealth.consumer.utils.DensityUtils;
import com.melnovio.cherohealth.consumer.utils.NetUtil;
import com.melnovio.cherohealth.consumer.views.CaijiPop;
import com.melnovio.cherohealth.consumer.views.CrPickDialog;
import com.melnovio.cherohealth.consumer.views.MusicView;
import com.melnovio.cherohealth.consumer.views.MyBatteryView;
import com.melnovio.cherohealth.consumer.views.RemidDialog;
import com.melnovio.cherohealth.consumer.views.SwitchUserPop;
import com.melnovio.cherosdk.ChSdkManager;
import com.melnovio.cherosdk.bluetooth.ChScanResult;
import com.melnovio.cherosdk.ecg.model.ChEcgAccIntensityData;
import com.melnovio.cherosdk.ecg.model.ChEcgAccResultData;
import com.melnovio.cherosdk.ecg.model.ChEcgRespData;
import com.melnovio.cherosdk.ecg.model.ChEcgSleepState;
import com.melnovio.cherosdk.ecg.model.ChEcgSmoothedData;
import com.melnovio.cherosdk.ecg.model.ChHeartRate;
import com.melnovio.cherosdk.temp.model.ChTempData;
import com.melnovio.libecg.LibECG;
import com.valrovio.commonlib.model.MainRoleBean;
import com.valrovio.commonlib.utils.SPUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Besides the fragment lifecycle, this class is the callback target for FilePresent (FileView),
 * the monitor controller (ChMonitorView), AudioPlayer (OnPlayerEventListener) and taps on its own
 * root view (View.OnClickListener).
 */
public class MeasureSleepFragment extends MvpFragment<FilePresent> implements OnPlayerEventListener, FileView, ChMonitorView, View.OnClickListener {

    /**
     * Shows the nickname of the selected or detection role and serves as the anchor for the
     * user-switch popup, whose current-name argument is read from this text.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_connect_status)
    TextView tvConnectStatus;
    @BindView(R.id.tv_battery)
    MyBatteryView tvBattery;
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.music_view)
    MusicView musicView;
    /**
     * Holds the alarm time as "HH:mm". updateTime and showAlarmDiaog cut it with substring(0, 2)
     * and substring(3, 5), so any text shorter than five characters, or one without two-digit
     * fields, throws when they run.
     */
    @BindView(R.id.tv_sleep_alarm_time)
    TextView tvSleepAlarm;
    /**
     * Receives the formatted time left until the alarm, written by updateTime.
     */
    @BindView(R.id.tv_sleep_alarm)
    TextView tvSurplusTime;
    @BindView(R.id.iv_sleep_alarm)
    ImageView ivSleepAlarm;
    @BindView(R.id.img_sleep_bg_1)
    ImageView img1;
    @BindView(R.id.img_sleep_bg_2)
    ImageView img2;
    @BindView(R.id.img_sleep_bg_3)
    ImageView img3;



    /**
     * Built lazily on first use by showStopDialog and reused on later calls; onDestroy dismisses
     * it and clears the reference.
     */
    private ShortRangeStopDetectionDialog stopDetectionDialog;

    private ShortRangeStopDetectionDialog stopLongDetectionDialog;


    private CaijiPop caijiPop;
    protected ImmersionBar mImmersionBar;


    /**
     * The most recent user list, either taken from showUserInfoDetail or loaded from the offline
     * cache in onHeadClick.
     */
    private List<MainRoleBean> userDetailBean;
    /**
     * Cached current device from ChMeasureController, read again in updataViewConnect, onResume
     * and onDeviceChanged. The device-type checks and the connected-status text both read it.
     */
    private ChScanResult currentDevice;
    private RemidDialog remidDialog;



    private ChMonitorViewController mMonitorViewController;



    private SwitchUserPop switchUserPop;
    private SwitchNoticeDialog switchNoticeDialog;
    /**
     * Ensures the critical-battery warning in onBattery appears once per connection. onBattery
     * sets it and onDisconnected clears it.
     */
    private boolean isBattryLow = false;
    private ShareDialog dialog;

    /**
     * Blocks re-entry into switchDevices while one switch is in progress. The switch-devices click
     * sets it, and each path in switchDevices clears it: directly, from a dialog button, or after
     * a 3000 ms delay. onDestroy also clears it.
     */
    private boolean isSwitchDeviceClick = false;

    /**
     * Computes hours and minutes from now until the alarm time in tvSleepAlarm, wrapping past
     * midnight; seconds are ignored. It returns early until the views are bound. Example: alarm
     * 07:30 at 23:45 takes the last branch with the minute borrow, giving 7+24-23-1 = 7 hours and
     * 60-45+30 = 45 minutes.
     */
    private void updateTime() {
        if (tvSurplusTime != null) {
            //当前时间
            long currentTimeMillis = System.currentTimeMillis();
            // The "HH:mm:ss" pattern places hours at index 0–1 and minutes at index 3–4, which the
            // two substrings below depend on.
            SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
            String currentTime = format.format(currentTimeMillis);
            String currentHour = currentTime.substring(0, 2);
            String currentMinute = currentTime.substring(3, 5);
            //设定闹钟小时
            int alarmHour = Integer.valueOf(tvSleepAlarm.getText().toString().substring(0, 2));
            //设定闹钟分钟
            int alarmMinute = Integer.valueOf(tvSleepAlarm.getText().toString().substring(3, 5));
            //设定闹钟小时大于当前小时
            if (Integer.valueOf(currentHour) < alarmHour) {
                //设定闹钟分钟不小于当前分钟
                if (alarmMinute >= Integer.valueOf(currentMinute)) {
                    // Example: now 05:10, alarm 07:30 gives 2 hours and 20 minutes.
                    String format1 = String.format(getResources().getString(R.string.sleep_expect_duration), Integer.valueOf(alarmHour - Integer.valueOf(currentHour)), Integer.valueOf(alarmMinute - Integer.valueOf(currentMinute)));
                    tvSurplusTime.setText(format1);

                } else {
                    //设定闹钟分钟小于当前分钟
                    String format1 = String.format(getResources().getString(R.string.sleep_expect_duration), Integer.valueOf(alarmHour - Integer.valueOf(currentHour) - 1), Integer.valueOf(60 - Integer.valueOf(currentMinute) + alarmMinute));
                    tvSurplusTime.setText(format1);
                }
            } else if (Integer.valueOf(currentHour) == alarmHour) {
                // With the same hour and the alarm minute still ahead, only minutes remain.
                // Example: now 07:10, alarm 07:30 gives 0 hours and 20 minutes.
                if (alarmMinute >= Integer.valueOf(currentMinute)) {
                    String format1 = String.format(getResources().getString(R.string.sleep_expect_duration), Integer.valueOf(0), Integer.valueOf(alarmMinute - Integer.valueOf(currentMinute)));
                    tvSurplusTime.setText(format1);
                } else {
                    // With the same hour and the alarm minute already passed, the next alarm is
                    // about a day away. Example: now 07:40, alarm 07:30 gives 23 hours and
                    // 60-40+30 = 50 minutes.
                    String format1 = String.format(getResources().getString(R.string.sleep_expect_duration), Integer.valueOf(23), Integer.valueOf(60 - Integer.valueOf(currentMinute) + alarmMinute));
                    tvSurplusTime.setText(format1);
                }
            } else {
                if (alarmMinute >= Integer.valueOf(currentMinute)) {
                    // The alarm hour has passed today, so 24 hours are added. Example: now 22:10,
                    // alarm 07:30 gives 7+24-22 = 9 hours and 20 minutes.
                    String format1 = String.format(getResources().getString(R.string.sleep_expect_duration), Integer.valueOf(alarmHour + 24 - Integer.valueOf(currentHour)), Integer.valueOf(alarmMinute - Integer.valueOf(currentMinute)));
                    tvSurplusTime.setText(format1);
                } else {
                    String format1 = String.format(getResources().getString(R.string.sleep_expect_duration), Integer.valueOf(alarmHour + 24 - Integer.valueOf(currentHour) - 1), Integer.valueOf(60 - Integer.valueOf(currentMinute) + alarmMinute));
                    tvSurplusTime.setText(format1);
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Making the root view clickable lets it consume taps on empty areas, so those taps do not
        // fall through to views beneath the fragment. The matching onClick does nothing.
        view.setOnClickListener(this);
        // isImmersionBarEnabled always returns true here, so the status bar is set up whenever the
        // view is created.
        if (isImmersionBarEnabled())
            initImmersionBar();
    }



    protected void initImmersionBar() {
        // Sets a white status bar with dark text and lets ImmersionBar adjust the layout for the
        // soft keyboard. onHiddenChanged calls init on the stored mImmersionBar again, and
        // onDestroy releases it.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f) //原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度，否则不执行透明度
                .statusBarColor(R.color.white)
                .init();

    }

    @Override
    protected FilePresent createPresenter() {
        return new FilePresent();
    }

    /**
     * Attaches this fragment as the registered view of the monitor view controller so that its
     * connection and battery callbacks reach this screen. It then caches the current device and
     * redraws the connection label, because refreshConnectStatus reads currentDevice.
     */
    private void updataViewConnect() {

        mMonitorViewController = ChMeasureController.getInstance().getMonitorViewController();
        mMonitorViewController.registerView(this);
        currentDevice = ChMeasureController.getInstance().getCurrentDevice();
        refreshConnectStatus();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_testing_sleep;
    }

    /**
     * @param isVisibleToUser true 表示 界面显示 false 表示 界面不显示
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Rebuilds the screen whenever it becomes visible in a pager, which also restarts the
        // countdown timer.
        if (isVisibleToUser) {
            Logger.d("当前Fragment为：" + "MeasureFragment");
            initView();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // When the fragment is shown again, the view is refreshed and the saved status bar
        // settings are reapplied.
        if (!hidden) {
            Logger.d("当前Fragment为：" + "MeasureSleepFragment");
            initView();
        }

        if (!hidden && mImmersionBar != null) {
            mImmersionBar.init();
        }

    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected void init() {
        super.init();

        CrLog.e("libecg_build + 7 " + ChSdkManager.getInstance().getVersion() + " " + LibECG.getVersion());

        // EventBus throws if the same subscriber is registered twice, so registration is guarded.
        // onDestroy unregisters under the same check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Paired with removeOnPlayEventListener in onDestroy. The AudioPlayer singleton would
        // otherwise keep calling back into a destroyed fragment.
        AudioPlayer.getInstance().addOnPlayEventListener(this);
    }

    @Override
    protected void initView() {
        super.initView();

        // The cast assumes status_bar_view sits in a LinearLayout. The spacer is sized to the real
        // status bar height so the content starts below it.
        LinearLayout.LayoutParams statusBarLP = (LinearLayout.LayoutParams) status_bar_view.getLayoutParams();
        statusBarLP.height = DensityUtils.getStatusBarHeight(mContext);
        status_bar_view.setLayoutParams(statusBarLP);

        //修改计时器时间，只保留一条定时消息
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0,1000);


        refreshRoleUi();
        updataViewConnect();
        // If music is already playing when the screen is built, the animation starts here, because
        // onPlayerStart was not received while the view was away.
        if (AudioPlayer.getInstance().isPlaying()) {
            musicView.start();
        }
        // img2 and img3 each get their own Animation instance from R.anim.rotate_slepp, with a
        // linear interpolator so both rotate at a constant speed.
        Animation rotate = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_slepp);
        //设置匀速旋转
        rotate.setInterpolator(new LinearInterpolator());

        if (rotate != null) {
            //启动动画效果
            img2.startAnimation(rotate);
            Animation rotate3 = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_slepp);
            rotate3.setInterpolator(new LinearInterpolator());
            img3.startAnimation(rotate3);
        } else {

            img2.setAnimation(rotate);

            //启动动画效果
            img2.startAnimation(rotate);
        }

        //获取闹钟开关状态
        if (SPUtils.getAlarmSwitch(mContext)) {
            ivSleepAlarm.setImageResource(R.mipmap.sleep_alarm_switch_on);
        } else {
            ivSleepAlarm.setImageResource(R.mipmap.sleep_alarm_switch_off);
        }

        //获取闹钟设定时间
        tvSleepAlarm.setText(SPUtils.getAlarmTime(mContext));

        // onResume already calls this after initView, so the connection label is redrawn several
        // times per resume; each call only reads the controller's current status.
        refreshConnectStatus();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.d("当前Fragment为:" + "MeasureSleepFragment");
        // Re-registers with the controller and re-reads the current device on every resume, then
        // rebuilds the view, which calls updataViewConnect again.
        mMonitorViewController = ChMeasureController.getInstance().getMonitorViewController();
        mMonitorViewController.registerView(this);
        currentDevice = ChMeasureController.getInstance().getCurrentDevice();
        initView();
        refreshConnectStatus();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void getLongReportDetail(List<ReportDetailBean> bean) {
    }


    @Override
    public void reportLong(ResponseBean bean, ReportParam param) {
        //重置本地上传状态
        param.setUploadState(1);
        param.updateState();
    }

    @Override
    public void reportShort(ResponseBean bean, ReportParam param) {
    }

    @Override
    public void getPermissionsSuccess(DownFileDatePermissionsBean bean) {

    }

    @Override
    public void getPermissionsFailure() {
    }

    /**
     * Single click handler for the bound views; the view id selects the action.
     */
    @OnClick({R.id.img_music_vinyl_record, R.id.img_sleep_bg_1, R.id.iv_sleep_alarm, R.id.tv_head, R.id.tv_title, R.id.iv_switch_devices, R.id.tv_sleep_alarm_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_music_vinyl_record:
                startActivity(new Intent(getActivity(), MediaMainActivity.class));
                break;
            case R.id.img_sleep_bg_1:
                // SleepingActivity opens only while a device is connected; otherwise a toast asks
                // the user to connect first.
                if (ChMeasureController.getInstance().isConnected()) {
                    startActivity(new Intent(getActivity(), SleepingActivity.class));
                } else {
                    Toast.makeText(mContext, getString(R.string.string_connect_device_first), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.iv_sleep_alarm:
                setAlarm();
                break;

            case R.id.iv_switch_devices:
                // Two gates must both pass before a switch starts: the in-progress flag must be
                // clear and ClickUtil.isFastClick() must return true. Once started, the flag stays
                // set until switchDevices clears it.
                if (!isSwitchDeviceClick) {
                    if (ClickUtil.isFastClick()) {
                        isSwitchDeviceClick = true;
                        switchDevices();
                    }
                }

                break;
            // Three cases. While monitoring with the device disconnected, monitoring ends at once.
            // While monitoring with the device connected, the user must confirm first. When not
            // monitoring, the device is disconnected. In each case a cancel string event is
            // posted, "MEASURE_SLEEP_CANCEL" when TypeChooseEvent.monitorType is "SLEEP",
            // otherwise "MEASURE_CANCEL".
            case R.id.tv_head:
                if (ChMeasureController.getInstance().isMonitoring()) {
                    if (!ChMeasureController.getInstance().isConnected()) {
                        endOfTheMonitoring(false);
                        if (TypeChooseEvent.monitorType.equals("SLEEP")) {
                            EventBus.getDefault().post("MEASURE_SLEEP_CANCEL");
                        } else {
                            EventBus.getDefault().post("MEASURE_CANCEL");
                        }

                    } else {
                        if (remidDialog == null) {
                            remidDialog = new RemidDialog(mContext);
                        }
                        remidDialog.setMessage("回到首页将断开当前用户测量，是否返回？");
                        remidDialog.setCancelable(false);
                        remidDialog.setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A null view makes onTestBtnClick stop monitoring through
                                // stopMonitor(true) before the cancel event is posted and
                                // monitoring is ended.
                                onTestBtnClick(null);
                                if (TypeChooseEvent.monitorType.equals("SLEEP")) {
                                    EventBus.getDefault().post("MEASURE_SLEEP_CANCEL");
                                } else {
                                    EventBus.getDefault().post("MEASURE_CANCEL");
                                }
                                remidDialog.dismiss();
                                endOfTheMonitoring(false);
                            }
                        });
                        remidDialog.setCancelListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                remidDialog.dismiss();
                            }
                        });
                        remidDialog.setCancelable(false);
                        if (!remidDialog.isShowing()) {
                            remidDialog.show();
                        }
                    }
                } else {
                    ChMeasureController.getInstance().disConnectDevice();
                    if (TypeChooseEvent.monitorType.equals("SLEEP")) {
                        EventBus.getDefault().post("MEASURE_SLEEP_CANCEL");
                    } else {
                        EventBus.getDefault().post("MEASURE_CANCEL");
                    }
                }
                // Runs right after the branch above, so playback stops even while the confirmation
                // dialog is still open and unanswered.
                if (AudioPlayer.getInstance().isPlaying() || AudioPlayer.getInstance().isPreparing()) {
                    AudioPlayer.getInstance().stopPlayer();
                }
                break;
            case R.id.tv_sleep_alarm_time:
                //设置闹钟弹窗
                showAlarmDiaog();
                break;
            case R.id.tv_title:
                // For a temperature device, a warning shows only when it is not connected; when
                // connected, nothing happens. For other devices, the user list opens only when the
                // selected role and the detection role have the same id, otherwise a warning is
                // shown.
                if (ClickUtil.isFastClick()) {
                    if (isTempDevice()) {
                        if (!ChMeasureController.getInstance().isConnected())
                            showMessage(getString(R.string.measure_warn_2));
                    } else {
                        if (TextUtils.equals(MyApplication.getInstance().getSelectRole().getUserInfoId(), MyApplication.getInstance().getDetectionRole().getUserInfoId())) {
                            onHeadClick();
                        } else
                            showMessage(getString(R.string.measure_warn_3));
                    }
                }
                break;
        }
    }

    /**
     * The timer loop for the alarm countdown. Each what=0 message refreshes the countdown and
     * posts the next one 5 s later, so the chain runs until removeMessages(0) is called in
     * initView or onDestroy.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what ==0){
                updateTime();
                handler.sendEmptyMessageDelayed(0,5000);
            }
        }
    };

    /**
     * The last toast shown by setAlarm. It is cancelled before a new one is made, so quick
     * repeated taps replace the message instead of queuing several.
     */
    Toast toast = null;

    /**
     * Toggles the stored alarm switch. The icon and toast come from the old value: a stored on
     * shows the off icon and the closed message. The negated value is written afterwards. The
     * current time text is stored as well.
     */
    private void setAlarm() {
        if (SPUtils.getAlarmSwitch(mContext)) {
            ivSleepAlarm.setImageResource(R.mipmap.sleep_alarm_switch_off);
            if (toast == null) {
                toast = Toast.makeText(getActivity(), getString(R.string.close_alarm_clock), Toast.LENGTH_SHORT);
            } else {
                toast.cancel();
                toast = Toast.makeText(getActivity(), getString(R.string.close_alarm_clock), Toast.LENGTH_SHORT);
            }
            toast.show();
        } else {
            ivSleepAlarm.setImageResource(R.mipmap.sleep_alarm_switch_on);
            if (toast == null) {
                toast = Toast.makeText(getActivity(), getString(R.string.start_alarm_clock), Toast.LENGTH_SHORT);
            } else {
                toast.cancel();
                toast = Toast.makeText(getActivity(), getString(R.string.start_alarm_clock), Toast.LENGTH_SHORT);
            }
            toast.show();

        }
        SPUtils.setAlarmSwitch(mContext, !SPUtils.getAlarmSwitch(mContext));

        SPUtils.setAlarmTime(mContext, tvSleepAlarm.getText().toString());
    }


    /**
     * Opens a picker for hours 0–23 and minutes 0–59, starting from the current "HH:mm" text.
     */
    private void showAlarmDiaog() {

        String option = getString(R.string.alarm_clock);
        String hour = tvSleepAlarm.getText().toString().substring(0, 2);
        String min = tvSleepAlarm.getText().toString().substring(3, 5);
        CrPickDialog.showAlarmList(getActivity(), option, 0, 23, Integer.valueOf(hour), 0, 59, Integer.valueOf(min), new CrPickDialog.ICrMultNumPickListener() {
            @Override
            public void onValue(int hour, int minute) {
                // Zero-pads each part to two digits, keeping the "HH:mm" layout that the
                // substrings in updateTime and in this method expect. Example: hour 7, minute 5
                // becomes "07:05"; hour 13, minute 45 stays "13:45".
                if (minute < 10) {
                    if (hour < 10) {
                        tvSleepAlarm.setText("0" + hour + ":0" + minute);
                    } else {
                        tvSleepAlarm.setText(hour + ":0" + minute);
                    }
                } else {
                    if (hour < 10) {
                        tvSleepAlarm.setText("0" + hour + ":" + minute);
                    } else {
                        tvSleepAlarm.setText(hour + ":" + minute);
                    }
                }
                SPUtils.setAlarmTime(mContext, tvSleepAlarm.getText().toString());
                // Refreshes the countdown at once instead of waiting up to 5 s for the next timer
                // message.
                updateTime();


            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserEvent userEvent) {
        // A user change refreshes the title from the selected role and clears the chart.
        refreshRoleUi();
        cleanChart();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ModifyRoleEvent event) {
        if (event != null) {
            MainRoleBean role = event.getRole();
            if (role != null) {
                String userInfoId = role.getUserInfoId();
                if (TextUtils.equals(MyApplication.getInstance().getSelectRole().getUserInfoId(), userInfoId)) {
                    MyApplication.getInstance().setSelectRole(role);
                    refreshRoleUi();
                }
                if (TextUtils.equals(MyApplication.getInstance().getDetectionRole().getUserInfoId(), userInfoId)) {
                    MyApplication.getInstance().setDetectionRole(role);
                }
                if (TextUtils.equals(MyApplication.getInstance().getWarningRole().getUserInfoId(), userInfoId)) {
                    MyApplication.getInstance().setWarningRole(role);
                }
                if (TextUtils.equals(MyApplication.getInstance().getRecordRole().getUserInfoId(), userInfoId)) {
                    MyApplication.getInstance().setRecordRole(role);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StopTestingEvent stopTestingEvent) {
        // The stop event is ignored unless monitoring is active.
        if (ChMeasureController.getInstance().isMonitoring()) {
            stopMonitor(true);
        }
    }

    // 设备类型 2：心电设备
    private boolean isEcgDevice() {
        // A null device counts as neither ECG nor temperature, so both checks return false before
        // any device is known.
        return currentDevice != null && currentDevice.type == 2;
    }

    // 设备类型 1：体温设备
    private boolean isTempDevice() {
        return currentDevice != null && currentDevice.type == 1;
    }


    private void showCaijiPop() {
    }

    /**
     * Posts a SwitchDevicesEvent tagged SLEEP in all three cases. While monitoring and
     * disconnected, monitoring ends first. While monitoring and connected, a non-cancelable dialog
     * asks first, and both of its buttons clear isSwitchDeviceClick. When idle, the event is
     * posted and the flag is cleared after 3000 ms to absorb repeated taps. Any playing or
     * preparing audio is stopped before returning, even while the dialog is open.
     */
    public void switchDevices() {

        if (ChMeasureController.getInstance().isMonitoring()) {
            if (!ChMeasureController.getInstance().isConnected()) {
                endOfTheMonitoring(false);
                SwitchDevicesEvent switchDevicesEvent = new SwitchDevicesEvent();
                switchDevicesEvent.fragmentType = SwitchDevicesEvent.FragmentType.SLEEP;
                EventBus.getDefault().post(switchDevicesEvent);
                isSwitchDeviceClick = false;
            } else {
                if (remidDialog == null) {
                    remidDialog = new RemidDialog(mContext);
                }
                remidDialog.setMessage(getString(R.string.measure_warn_5));
                remidDialog.setCancelable(false);
                remidDialog.setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A null view makes onTestBtnClick call stopMonitor(true) when monitoring
                        // is active, before the switch event is posted and monitoring ends.
                        onTestBtnClick(null);
                        SwitchDevicesEvent switchDevicesEvent = new SwitchDevicesEvent();
                        switchDevicesEvent.fragmentType = SwitchDevicesEvent.FragmentType.SLEEP;
                        EventBus.getDefault().post(switchDevicesEvent);
                        remidDialog.dismiss();
                        endOfTheMonitoring(false);
                        isSwitchDeviceClick = false;
                    }
                });
                remidDialog.setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        remidDialog.dismiss();
                        isSwitchDeviceClick = false;
                    }
                });
                remidDialog.setCancelable(false);
                if (!remidDialog.isShowing()) {
                    remidDialog.show();
                }
            }
        } else {
            SwitchDevicesEvent switchDevicesEvent = new SwitchDevicesEvent();
            switchDevicesEvent.fragmentType = SwitchDevicesEvent.FragmentType.SLEEP;
            EventBus.getDefault().post(switchDevicesEvent);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isSwitchDeviceClick = false;
                }
            }, 3000);
        }
        if (AudioPlayer.getInstance().isPlaying() || AudioPlayer.getInstance().isPreparing()) {
            AudioPlayer.getInstance().stopPlayer();
        }
    }

    /**
     * When online, the user list is requested from the controller and arrives later through
     * showUserInfoDetail or showUserChoosePop. When offline, the list cached under
     * "user_info_data" is loaded and shown right away.
     */
    private void onHeadClick() {
        if (NetUtil.isNetConnect()) {
            if (mMonitorViewController != null)
                mMonitorViewController.getUserinfo(this);
        } else {
            if (userDetailBean != null && userDetailBean.size() > 0) {
                // This empties the old list object in place before the field is replaced. That
                // object may be the same list earlier handed to showUserInfoDetail.
                userDetailBean.clear();
            }
            MainRoleBean mainRoleBean = new MainRoleBean();
            userDetailBean = ListDataSave.getInstance().getDataList("user_info_data", mainRoleBean);
            showUserPop(userDetailBean);
        }
    }

    /**
     * A new dialog is built on every call. On confirm, an ECG device stops monitoring, while a
     * temperature device only gets the new user id. The detection role and title are then updated.
     * Unlike the direct path in showUserPop, this path does not copy the detection role into the
     * selected role.
     */
    private void showGetuserDialog(final MainRoleBean mainRoleBean) {
        switchNoticeDialog = new SwitchNoticeDialog(mContext);
        switchNoticeDialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //确定切换
                switchNoticeDialog.dismiss();
                cleanChart();
                if (isEcgDevice()) {
                    stopMonitor(true);
                } else {
                    mMonitorViewController.setTempUserInfoId(mainRoleBean.getUserInfoId());
                }
                resetTempStatus();
                EventBus.getDefault().post(new RefreshRecordEvent());
                tvTitle.setText(mainRoleBean.getNickname());
                MyApplication.getInstance().setDetectionRole(mainRoleBean);
                if (mMonitorViewController != null) {
                    mMonitorViewController.stopRealtime();
                }

            }
        });
        switchNoticeDialog.show();
    }

    private void resetTempStatus() {
        if (mMonitorViewController != null) {
            mMonitorViewController.resetTempStatus();
        }
    }

    /**
     * Makes the selected role follow the detection role, so both refer to the same user.
     */
    private void changeRole() {
        MyApplication.getInstance().setSelectRole(MyApplication.getInstance().getDetectionRole());
    }

    /**
     * Copy of the list last shown in the popup. Item clicks index into this copy, so positions
     * match what was displayed.
     */
    List<MainRoleBean> roleBeanList = new ArrayList<>();

    /**
     * The popup is created once and reused, and later calls only refresh its data. The background
     * is dimmed to 0.4 while it is open, and the dismiss listener restores it to 1.
     */
    private void showUserPop(List<MainRoleBean> list) {
        roleBeanList.clear();
        roleBeanList.addAll(list);
        if (switchUserPop == null) {
            switchUserPop = new SwitchUserPop(getActivity());
            switchUserPop.setData(list, tvTitle.getText().toString());
            switchUserPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    backgroundAlpha(1);
                }
            });
            switchUserPop.setUserInfoId(MyApplication.getInstance().getWarningRole().getUserInfoId());
        } else {
            switchUserPop.setData(list, tvTitle.getText().toString());
        }
        switchUserPop.setItemOnclickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // On tap, the popup is marked with the tapped role. It simply closes when there is
                // no device or when the tapped role is already the detection role. If a connected
                // temperature device or an active ECG monitoring session would be affected, a
                // confirmation is shown. Otherwise the switch happens at once and real-time
                // sharing is stopped.
                MainRoleBean role = roleBeanList.get(position);
                switchUserPop.setUserInfoId(role.getUserInfoId());
                if (currentDevice == null) {
                    switchUserPop.dismiss();
                    return;
                }
                MainRoleBean detectionRole = MyApplication.getInstance().getDetectionRole();
                //没有变化
                if (detectionRole != null && role != null && detectionRole.getUserInfoId() != null && detectionRole.getUserInfoId().equals(role.getUserInfoId())) {
                    switchUserPop.dismiss();
                    return;
                }
                if (MeasureSleepFragment.this.isTempDevice() && ChMeasureController.getInstance().isConnected()) {
                    showGetuserDialog(role);
                } else {
                    if (isEcgDevice() && ChMeasureController.getInstance().isMonitoring()) {
                        showGetuserDialog(role);
                    } else {
                        MyApplication.getInstance().setDetectionRole(role);//设置用户检测数据
                        if (mMonitorViewController != null) {
                            mMonitorViewController.stopRealtime();
                        }

                        tvTitle.setText(role.getNickname());
                        MeasureSleepFragment.this.changeRole();
                    }
                }
                switchUserPop.dismiss();
            }
        });
        backgroundAlpha(0.4f);
        switchUserPop.showPopupWindow(tvTitle);
    }

    /**
     * With a null view, active monitoring stops through stopMonitor(true); with a view, through
     * stopMonitor(false). When monitoring is idle and a device is connected, monitoring starts
     * with the stored normal heart-rate range.
     */
    private void onTestBtnClick(View view) {
        if (ChMeasureController.getInstance().isMonitoring()) {
            if (view != null) {
                stopMonitor(false);
            } else {
                stopMonitor(true);
            }
        } else {
            if (ChMeasureController.getInstance().isConnected()) {
                String hrRange = SPUtils.getHeartNormalRange(mContext);
                // The stored range must be "low~high" with integer parts. Example: "60~100" gives
                // low 60 and high 100. A value without '~' or with non-numeric parts throws.
                String[] split = hrRange.split("~");
                int low = Integer.parseInt(split[0]);
                int high = Integer.parseInt(split[1]);
                ChMeasureController.getInstance().setHeartRateRange(low, high);
                ChMeasureController.getInstance().startMonitor();
                if (mMonitorViewController != null)
                    mMonitorViewController.startEcgMonitor();
                cleanChart();
            } else
                Toast.makeText(mContext, getString(R.string.string_connect_device_first), Toast.LENGTH_SHORT).show();
        }
    }

    private void startMonitor() {
    }

    private void stopMonitor(boolean isLong) {

    }

    /**
     * Built lazily once and reused; its OK button ends monitoring.
     */
    private void showStopDialog(final boolean isShort) {
        if (stopDetectionDialog == null) {
            stopDetectionDialog = new ShortRangeStopDetectionDialog(mContext);
            stopDetectionDialog.setMessage("是否停止采集短程数据？如果本次采集时长不足1分钟，将不能生成短程报告。");
            stopDetectionDialog.setOkListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    stopDetectionDialog.dismiss();
                    endOfTheMonitoring(isShort);
                    if (!isShort) {
                        Toast.makeText(mContext, getString(R.string.toast_collect), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }

        stopDetectionDialog.show();
    }

    /**
     * Built lazily once and reused; its OK button ends monitoring through
     * endOfTheMonitoring(false).
     */
    private void showStopLongDialog() {
        if (stopLongDetectionDialog == null) {
            stopLongDetectionDialog = new ShortRangeStopDetectionDialog(mContext);
            stopLongDetectionDialog.setMessage(getString(R.string.dialog_isMonitor));
            stopLongDetectionDialog.setOkListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    stopLongDetectionDialog.dismiss();
                    endOfTheMonitoring(false);
                }
            });
        }
        stopLongDetectionDialog.show();
    }

    private void endOfTheMonitoring(boolean isShort) {
        ChMeasureController.getInstance().stopMonitor();
    }

    @Override
    public void onChange(Music music) {
    }

    /**
     * Keeps the MusicView animation in step with the player. The null check covers callbacks that
     * arrive while the view is not bound.
     */
    @Override
    public void onPlayerStart() {
        if (musicView != null) {
            musicView.start();
        }
    }

    @Override
    public void onPlayerPause() {
        if (musicView != null) {
            musicView.stop();
        }
    }

    @Override
    public void onPublish(int progress) {

    }

    @Override
    public void onBufferingUpdate(int percent) {

    }

    @Override
    public void onMusicListUpdate(List<Music> list) {
    }

    @Override
    public void showUserInfoDetail(List<MainRoleBean> list) {
        if (list != null) {
            userDetailBean = list;
        }
    }


    @Override
    public void showUserChoosePop(List<MainRoleBean> list) {
        showUserPop(list);
    }

    @Override
    public void onMonitorStateChanged() {

    }

    @Override
    public void onStartCmdFinshed() {

    }

    @Override
    public void onStopCmdFinshed() {

    }

    @Override
    public void onConnected() {

        refreshConnectStatus();
    }

    /**
     * Clearing isBattryLow re-arms the critical-battery warning for the next connection, and the
     * battery view stays hidden until onBattery reports again.
     */
    @Override
    public void onDisconnected() {
        isBattryLow = false;
        if (tvBattery != null) {
            tvBattery.setVisibility(View.GONE);
        }
        refreshConnectStatus();
        int type = currentDevice.type;
    }

    @Override
    public void onConnecting() {
        refreshConnectStatus();
    }

    /**
     * Views may not be bound yet when controller callbacks arrive, hence the early return. Only
     * the connected state marks the label as selected and shows the device pid, which requires
     * currentDevice to be non-null at that point. Statuses other than the three listed leave the
     * label unchanged.
     */
    private void refreshConnectStatus() {
        if (tvConnectStatus == null) {
            return;
        }
        int status = ChMeasureController.getInstance().getDeviceStatus();
        switch (status) {
            case ChMeasureController.DEVICE_STATUS_DISCONNECT: // 未连接
                tvConnectStatus.setSelected(false);
                tvConnectStatus.setText(getString(R.string.string_disconnect));
                break;
            case ChMeasureController.DEVICE_STATUS_CONNECTED: // 已连接
                tvConnectStatus.setSelected(true);
                tvConnectStatus.setText(currentDevice.pid + "");
                break;
            case ChMeasureController.DEVICE_STATUS_CONNECTING: // 连接中
                tvConnectStatus.setSelected(false);
                tvConnectStatus.setText(getString(R.string.string_connecting));
                break;
        }
    }


    @Override
    public void onHeartrate(ChHeartRate chHeartRate) {

    }

    @Override
    public void onTimer(long currentTime) {

    }

    @Override
    public void onTempData(ChTempData chTempData, boolean isVodAlarm) {

    }

    @Override
    public void onResp(ChEcgRespData chEcgRespData) {

    }

    @Override
    public void onSleep(ChEcgSleepState chEcgSleepState) {

    }

    @Override
    public void onTempReport(List<ReportTemBean> list) {
    }

    @Override
    public void onAccReport(ChEcgAccResultData chEcgAccResultData) {

    }

    @Override
    public void onAccintesity(ChEcgAccIntensityData chEcgAccIntensityData) {

    }

    @Override
    public void onTodayHighestTemp(String s) {
        refreshHighestTemp();
    }

    @Override
    public void onRaw(ChEcgSmoothedData chEcgRawData) {

    }

    @Override
    public void onBattery(int battery) {
        // The first reading after a disconnect makes the battery view visible again. Levels below
        // 20 switch it to its selected style, so 19 is selected and 20 is not.
        if (tvBattery != null) {
            if (tvBattery.getVisibility() == View.GONE) {
                tvBattery.setVisibility(View.VISIBLE);
            }
            if (battery < 20) {
                tvBattery.setSelected(true);
            } else {
                tvBattery.setSelected(false);
            }
            tvBattery.setTextValue(battery);
            tvBattery.setText(battery + "%");
        }
        // The warning fires once per connection. Example: a reading of 4 shows it and sets the
        // flag, a following 3 is silent, and only onDisconnected re-arms it.
        if (battery < 5 && !isBattryLow) {
            isBattryLow = true;
            showMessage(getString(R.string.measure_warn_6));
        }
    }

    @Override
    public void onFail(String cmd, String msg) {
    }

    @Override
    public void onTempWarnPush(String s) {

    }

    @Override
    public void onFirmVersion(String s) {

    }

    @Override
    public void onRealtimeTime(long currentTime) {
    }

    @Override
    public void onRealtimeOpen(String shareUrl, String shareName) {

    }

    @Override
    public void onTempRemindDialog(ChTempData data) {

    }

    @Override
    public void uploadFile(FileUploadBean bean, String s) {

    }

    @Override
    public void downloadFile(File file) {

    }

    @Override
    public void downloadFileList(List<FileDownLoadBean> list) {

    }

    @Override
    public void onClick(View v) {

    }

    private void cleanChart() {
    }

    private void initGridChart() {
    }

    private void initEcgChart() {
    }

    private void initTempChart() {
    }

    private void initTempViews() {
    }

    private void initEcgViews() {
    }

    /**
     * Updates the cached device only once this fragment has attached to the controller in
     * updataViewConnect or onResume.
     */
    @Override
    public void onDeviceChanged() {
        if (mMonitorViewController != null) {
            currentDevice = ChMeasureController.getInstance().getCurrentDevice();
        }
    }

    @Override
    public void onUserRoleChanged() {
        // For a temperature device, the selected role follows the detection role after a role
        // change, and the chart is cleared in every case.
        if (isTempDevice()) {
            changeRole();
        }
        cleanChart();
    }

    protected boolean isImmersionBarEnabled() {
        return true;
    }

    private void refreshAlarmTempValue() {

    }

    /**
     * The selected role's nickname is shown once the title view is bound; getSelectRole is assumed
     * to return a non-null role.
     */
    private void refreshRoleUi() {
        MainRoleBean selectRole = MyApplication.getInstance().getSelectRole();
        if (tvTitle != null) {
            tvTitle.setText(selectRole.getNickname());
        }
    }

    private void recoverShareBtn() {

    }

    private void refreshHighestTemp() {
    }

    private void refreshCircleTempDisplay(ChTempData data) {
    }

    @Override
    public void onRealtimeRecoverShareBtn() {
        recoverShareBtn();
    }

    @Override
    public void onRealtimeStartRealtimeUi() {
        startRealtimeUi();
    }

    private void onRealtimeClick() {
    }

    private void startRealtimeUi() {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.e("fragment ", "fragment config changed =========> " + newConfig.orientation + "  " + newConfig.toString());

    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

    }

    @Override
    public void onDestroy() {
        // Detaches from the AudioPlayer, the controller and EventBus so none of them keep calling
        // into this fragment after it is destroyed. It then dismisses any open dialogs and popups
        // and drops their references.
        super.onDestroy();
        if (mImmersionBar != null)
            mImmersionBar.destroy();
        AudioPlayer.getInstance().removeOnPlayEventListener(this);

        if (mMonitorViewController != null) {
            mMonitorViewController.unregisterView(null);
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = null;

        if (switchUserPop != null) {
            switchUserPop.dismiss();
        }
        switchUserPop = null;

        if (switchNoticeDialog != null) {
            switchNoticeDialog.dismiss();
        }
        switchNoticeDialog = null;

        if (remidDialog != null) {
            remidDialog.dismiss();
        }
        remidDialog = null;

        if (stopDetectionDialog != null) {
            stopDetectionDialog.dismiss();
        }
        stopDetectionDialog = null;

        if (caijiPop != null) {
            caijiPop.dismiss();
        }
        // Removing the what=0 messages ends the 5-second countdown loop, since handleMessage
        // reposts only while a message is processed.
        handler.removeMessages(0);
        caijiPop = null;
        // Resets the switch guard so a later instance of the screen does not start with switching
        // blocked.
        isSwitchDeviceClick=false;
    }

}
