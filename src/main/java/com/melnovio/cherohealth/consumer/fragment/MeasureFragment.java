/*
 * Runs the live measurement screen for the current device and picks one of three layouts from the
 * device type and the static TypeChooseEvent.monitorType: ECG, temperature or ovulation.
 * ChMeasureController supplies the device, connection state and monitoring state. Its monitor view
 * controller calls back into this class with heart rate, raw ECG samples, temperatures, battery
 * levels, user lists and ovulation day info, and those callbacks update rings, charts and labels.
 * User actions such as start/stop, device switch, user switch, stop and realtime sharing check
 * isMonitoring, isConnected and the controller's shared isTempSwitch flag. Depending on that state
 * they stop at once, ask first through a dialog, or post an EventBus event. Roles are kept in the
 * MyApplication singleton. The ovulation query fills day_info, and the basal temperature entry,
 * the record screen and the BBT save path all read day_info to build the same cycle codes.
 */
package com.melnovio.cherohealth.consumer.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.activity.PregnantRecordActivity;
import com.melnovio.cherohealth.consumer.activity.WebviewActivity;
import com.melnovio.cherohealth.consumer.activity.records.EcgTodayHistoryActivity;
import com.melnovio.cherohealth.consumer.activity.records.EventRecordsActivity;
import com.melnovio.cherohealth.consumer.activity.records.TempTodayHistoryActivity;
import com.melnovio.cherohealth.consumer.activity.settings.MyDoctorActivity;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.base.MvpFragment;
import com.melnovio.cherohealth.consumer.bean.CYSignBean;
import com.melnovio.cherohealth.consumer.bean.DownFileDatePermissionsBean;
import com.melnovio.cherohealth.consumer.bean.FileDownLoadBean;
import com.melnovio.cherohealth.consumer.bean.FileUploadBean;
import com.melnovio.cherohealth.consumer.bean.FirmwareInfo;
import com.melnovio.cherohealth.consumer.bean.PregnancyInformationBean;
import com.melnovio.cherohealth.consumer.bean.PregnantRecordBean;
import com.melnovio.cherohealth.consumer.bean.ReportDetailBean;
import com.melnovio.cherohealth.consumer.bean.ReportTemBean;
import com.melnovio.cherohealth.consumer.bean.ResponseBean;
import com.melnovio.cherohealth.consumer.bean.TemperatureBean;
import com.melnovio.cherohealth.consumer.business.PregnantRecordManager;
import com.melnovio.cherohealth.consumer.business.PregnantRecordUploadThread;
import com.melnovio.cherohealth.consumer.charts.CrCommonLineChart;
import com.melnovio.cherohealth.consumer.charts.CrTempHistoryLineChartWrapper;
import com.melnovio.cherohealth.consumer.charts.dynamic.ChDynamicRawViewWrapper;
import com.melnovio.cherohealth.consumer.charts.tempchart.ChDynamicTempChartWrapper;
import com.melnovio.cherohealth.consumer.chartutil.EcgBpmLineChartManager;
import com.melnovio.cherohealth.consumer.cheroutils.CrLog;
import com.melnovio.cherohealth.consumer.cheroutils.CrMachineHelper;
import com.melnovio.cherohealth.consumer.cheroutils.CrUI;
import com.melnovio.cherohealth.consumer.dialog.CommonInputDialog;
import com.melnovio.cherohealth.consumer.dialog.DoctorMonitorDialog;
import com.melnovio.cherohealth.consumer.dialog.DoubleClickDialog;
import com.melnovio.cherohealth.consumer.dialog.FirmwareDialog;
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
import com.melnovio.cherohealth.consumer.intefaceview.PregnancyInformationView;
import com.melnovio.cherohealth.consumer.intefaceview.RecordView;
import com.melnovio.cherohealth.consumer.music.AudioPlayer;
import com.melnovio.cherohealth.consumer.params.ReportParam;
import com.melnovio.cherohealth.consumer.present.FilePresent;
import com.melnovio.cherohealth.consumer.present.PregnancyinformationPresent;
import com.melnovio.cherohealth.consumer.present.RecordPresenter;
import com.melnovio.cherohealth.consumer.realtime.CrMonitorShareManager;
import com.melnovio.cherohealth.consumer.realtime.CrMonitorWebsocketController;
import com.melnovio.cherohealth.consumer.realtime.PublisherRequest;
import com.melnovio.cherohealth.consumer.realtime.TempRealShare.ChTempRealtimeManager;
import com.melnovio.cherohealth.consumer.sharedprefer.ListDataSave;
import com.melnovio.cherohealth.consumer.utils.AnimateUtils;
import com.melnovio.cherohealth.consumer.utils.ClickUtil;
import com.melnovio.cherohealth.consumer.utils.DensityUtils;
import com.melnovio.cherohealth.consumer.utils.NetUtil;
import com.melnovio.cherohealth.consumer.utils.NumberUtils;
import com.melnovio.cherohealth.consumer.utils.TimeUtil;
import com.melnovio.cherohealth.consumer.views.CaijiPop;
import com.melnovio.cherohealth.consumer.views.CollectingTextView;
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
import com.melnovio.ovulationsdk.OvSdkManager;
import com.melnovio.ovulationsdk.ovulation.model.MenstruationTabModel;
import com.example.libbbtalg.libOvulationDefine;
import com.valrovio.commonlib.event.DoctorMonitorEvent;
import com.valrovio.commonlib.model.MainRoleBean;
import com.valrovio.commonlib.utils.CrTime;
import com.valrovio.commonlib.utils.SPUtils;
import com.github.mikephil.charting.data.Entry;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the view for several contracts at once. FilePresent is the presenter created through
 * createPresenter. The pregnancy and record presenters are created in init and attached to this
 * instance.
 */
public class MeasureFragment extends MvpFragment<FilePresent> implements FileView, ChOvulationMonitorView,
        RecordView, ChMonitorView, PregnancyInformationView, View.OnClickListener {
    /**
     * Views bound by ButterKnife from fragment_testing. They are null until binding, which is why
     * several refresh methods and device callbacks check them for null first.
     */
    @BindView(R.id.fl_share)
    FrameLayout fl_share;
    @BindView(R.id.rawContainerView)
    FrameLayout rawContainer;
    /**
     * Created by initTempChart each time the temperature layout is built, and the previous
     * instance is released first. It stays null on the ECG and ovulation layouts, so
     * refreshAlarmTempValue and cleanChart check it before use.
     */
    private ChDynamicTempChartWrapper mTempChartWrapper;
    /**
     * Created on the first ECG setup with a queue name and 250 as constructor arguments, then
     * reused. onPause detaches its container and onResume reattaches it.
     */
    private ChDynamicRawViewWrapper rawViewWrapper;
    @BindView(R.id.collecting_view)
    CollectingTextView collectingView;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_ecg_short)
    TextView tvEcgShort;
    @BindView(R.id.tv_start_test)
    TextView tvStartTest;

    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_share_time)
    TextView tvShareTime;

    @BindView(R.id.ll_view)
    LinearLayout llView;
    @BindView(R.id.tv_temp_high)
    TextView tvWarningTemp;

    @BindView(R.id.tv_today_history)
    TextView tvTodayHistory;
    @BindView(R.id.tv_eat_medic_record)
    TextView tvMedicineRecord;

    @BindView(R.id.img_ico)
    ImageView imgIco;
    @BindView(R.id.img_ecg_ico)
    ImageView imgEcgIco;
    @BindView(R.id.tv_temp_num)
    TextView tvTempNum;
    @BindView(R.id.tv_ecg_num)
    TextView tvEcgNum;
    @BindView(R.id.tv_connect_status)
    TextView tvConnectStatus;
    @BindView(R.id.tv_temp_status)
    TextView tvTempStatus;
    @BindView(R.id.tv_ecg_status)
    TextView tvEcgStatus;
    @BindView(R.id.rl_circle1)
    RelativeLayout rlCircle1;
    @BindView(R.id.rl_circle2)
    RelativeLayout rlCircle2;
    @BindView(R.id.img_temp_circle)
    ImageView imgTempCircle;
    @BindView(R.id.img_temp_circle1)
    ImageView imgTempCircle1;
    @BindView(R.id.img_temp_circle2)
    ImageView imgTempCircle2;
    @BindView(R.id.img_ecg_circle)
    ImageView imgEcgCircle;
    @BindView(R.id.img_ecg_circle1)
    ImageView imgEcgCircle1;
    @BindView(R.id.img_ecg_circle2)
    ImageView imgEcgCircle2;

    @BindView(R.id.ll_doctor_monitor)
    LinearLayout ll_doctor_monitor;
    @BindView(R.id.ll_basis_temp)
    LinearLayout ll_basis_temp;
    @BindView(R.id.ll_record)
    LinearLayout ll_record;

    @BindView(R.id.ll_xinlv)
    LinearLayout llXinlv;
    @BindView(R.id.img_down)
    ImageView imgDown;
    @BindView(R.id.img_up)
    ImageView imgUp;
    @BindView(R.id.ll_pregnant)
    LinearLayout ll_pregnant;
    @BindView(R.id.tv_zy)
    TextView tvZy;
    @BindView(R.id.tv_battery)
    MyBatteryView tvBattery;
    @BindView(R.id.rl_xindian)
    RelativeLayout rlXindian;
    @BindView(R.id.tv_ecg_short_layout)
    FrameLayout ecgShortLayout;
    @BindView(R.id.status_bar_view)
    View status_bar_view;


    @BindView(R.id.chart_view_temp)
    LinearLayout chartViewTempLL;

    /**
     * Heart-rate trend chart. ecgwrapper owns the chart, chartViewBpm is the chart it hands out,
     * and bpmLineChartManager adds the entries that onHeartrate produces. The wrapper and the
     * manager are each created once.
     */
    private EcgBpmLineChartManager bpmLineChartManager;
    private CrTempHistoryLineChartWrapper ecgwrapper;
    private CrCommonLineChart chartViewBpm;

    /**
     * initView loads these four. The first pair shares one animation resource and starts on the
     * temperature circles in onConnected. The second pair shares another resource and starts on
     * the ECG circles in onStartCmdFinshed.
     */
    private Animation ani;
    private Animation ani1;
    private Animation ecgani;
    private Animation ecgani1;

    private SwitchNoticeDialog switchNoticeDialog;
    private SwitchUserPop switchUserPop;
    protected ImmersionBar mImmersionBar;
    /**
     * Role list for the picker. The offline branch of onHeadClick reloads it from local storage,
     * and showUserInfoDetail replaces it with any non-null list.
     */
    private List<MainRoleBean> userDetailBean;
    /**
     * Snapshot of ChMeasureController's current device, re-read in init, on becoming visible or
     * unhidden, and in onDeviceChanged. Type 2 selects the ECG path and type 1 the temperature or
     * ovulation path. A null device makes both type checks return false and makes initView stop
     * after showing a toast.
     */
    private ChScanResult currentDevice;
    private ChMonitorViewController mMonitorViewController;
    private CaijiPop caijiPop;

    /**
     * Placeholder shown in the temperature and heart-rate numbers whenever no usable reading is on
     * screen.
     */
    static final String emptyString = "--";
    /**
     * Prints at least one integer digit and exactly two decimals: 36.5 becomes "36.50" and 37.126
     * becomes "37.13".
     */
    private DecimalFormat fnum = new DecimalFormat("##0.00");

    private ShareDialog dialog;
    private DoubleClickDialog doubleClickDialog;

    /**
     * Two separately cached stop dialogs. The first confirms a stop while a short collection
     * countdown is showing, and the second confirms stopping a long session. Each is created on
     * first use and reused.
     */
    private ShortRangeStopDetectionDialog stopDetectionDialog;
    private ShortRangeStopDetectionDialog stopLongDetectionDialog;

    /**
     * Parsed in init from the firmware JSON stored in preferences. It stays null when nothing is
     * stored, and onFirmVersion then returns at once.
     */
    private FirmwareInfo firmwareInfo;
    private FirmwareDialog firmwareDialog;

    /**
     * Makes the very-low-battery warning fire once per connection. onBattery sets it and
     * onDisconnected clears it.
     */
    private boolean isBattryLow = false;
    /**
     * Blocks re-entry into switchDevices. It is set before switchDevices runs, and cleared when a
     * switch finishes, when its dialog is cancelled, three seconds after a switch while not
     * monitoring, and in onDestroy.
     */
    private boolean isSwitchDeviceClick = false;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Setting a click listener makes the root view clickable, so taps on empty areas are
        // consumed by the empty onClick below and do not reach views underneath.
        view.setOnClickListener(this);
        // Subclasses can turn this off by overriding isImmersionBarEnabled. Here it returns true.
        if (isImmersionBarEnabled())
            initImmersionBar();
    }

    /**
     * White status bar with dark icons. The instance is initialised again when the fragment is
     * unhidden and destroyed in onDestroy.
     */
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .init();
    }

    protected boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * One-shot gate for onOvulation. queryOvulation clears it before each request, and the first
     * onOvulation result sets it, so further results are ignored until the next query.
     */
    private boolean isMeasureOvulation = true;
    private PregnancyinformationPresent pregnancyinformationPresent;
    private RecordPresenter recordPresenter;
    /**
     * Today's day, month and year, captured once in init. Calendar.MONTH counts from zero, so one
     * is added to get a month from 1 to 12. They feed the date label and the record date strings.
     */
    private int mathDay;
    private int mathMonth;
    private int mathYear;

    /**
     * FilePresent is the presenter that MvpFragment manages for this view.
     */
    @Override
    protected FilePresent createPresenter() {
        return new FilePresent();
    }

    /**
     * Prepares state that initView and the callbacks rely on: the controller, EventBus
     * registration, the two extra presenters, the device snapshot, today's date and the cached
     * firmware info.
     */
    @Override
    protected void init() {
        super.init();

        CrLog.e("libecg_build + 7 " + ChSdkManager.getInstance().getVersion() + " " + LibECG.getVersion());
        // The controller is fetched first because the two registrations below go through it.
        mMonitorViewController = ChMeasureController.getInstance().getMonitorViewController();
        // EventBus throws when the same subscriber registers twice, so registration is checked
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Both extra presenters are attached with this fragment as their view. recordPresenter is
        // the one queryOvulation calls.
        pregnancyinformationPresent = new PregnancyinformationPresent();
        pregnancyinformationPresent.attachView(this);
        recordPresenter = new RecordPresenter();
        recordPresenter.attachView(this);
        currentDevice = ChMeasureController.getInstance().getCurrentDevice();
        // Ovulation results and user-info lists come back through these two registrations. The
        // main monitor view is registered in initView, and only when a device exists.
        mMonitorViewController.registerOvulationMonitorView(this);
        mMonitorViewController.registerUserInfoView(this);
        Calendar calendar = Calendar.getInstance();
        mathDay = calendar.get(Calendar.DAY_OF_MONTH);
        mathYear = calendar.get(Calendar.YEAR);
        mathMonth = calendar.get(Calendar.MONTH) + 1;
        // firmwareInfo is parsed only when the stored JSON string is non-empty; otherwise it stays
        // null.
        if (!TextUtils.isEmpty(SPUtils.getFirmware(mContext))) {
            Gson gson = new Gson();
            Type type = new TypeToken<FirmwareInfo>() {
            }.getType();
            firmwareInfo = gson.fromJson(SPUtils.getFirmware(mContext), type);
        }
    }

    /**
     * Runs on the main thread because it updates views. After a user change the title follows the
     * selected role, and all three charts are cleared so the previous user's data does not stay on
     * screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserEvent event) {
        refreshRoleUi();
        cleanChart();
    }

    /**
     * Copies an edited role into each of the four MyApplication role slots whose user id matches
     * it. Only a match on the selected role refreshes the title. A null event or null role is
     * ignored, and a role that matches no slot changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ModifyRoleEvent event) {
        if (event == null) {
            return;
        }
        MainRoleBean role = event.getRole();
        if (role == null) {
            return;
        }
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

    /**
     * Ends monitoring without any confirmation dialog (stopMonitor(true)), and does nothing when
     * monitoring is not running.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StopTestingEvent event) {
        if (ChMeasureController.getInstance().isMonitoring()) {
            stopMonitor(true);
        }
    }

    /**
     * Receives every String posted on the bus, including the MEASURE_CANCEL strings this class
     * posts itself. Only OVULATION_RECORD starts a new ovulation query.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOvulationRecordEvent(String str) {
        if (str.equals("OVULATION_RECORD")) {
            queryOvulation();
        }
    }

    /**
     * Shows or hides the doctor-monitor entry. For temperature devices initView applies the same
     * rule from CrMonitorWebsocketController.isSendData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDoctorMonitorEvent(DoctorMonitorEvent doctorMonitorEvent) {
        if (doctorMonitorEvent.isDoctorMonitor()) {
            ll_doctor_monitor.setVisibility(View.VISIBLE);
        } else {
            ll_doctor_monitor.setVisibility(View.GONE);
        }
    }


    /**
     * True only when a device is selected and its type is 2. Callers rely on the false result for
     * a null device instead of checking for null themselves.
     */
    private boolean isEcgDevice() {
        if (null == currentDevice) {
            return false;
        }
        if (currentDevice.type == 2) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * The same test for type 1. A device of any other type is neither, so the ECG-or-temperature
     * branches elsewhere then do nothing.
     */
    private boolean isTempDevice() {
        if (null == currentDevice) {
            return false;
        }
        if (currentDevice.type == 1) {
            return true;
        } else {
            return false;
        }
    }

    long sendTempTime = System.currentTimeMillis();

    /**
     * Builds the screen for the current device. It runs again from setUserVisibleHint,
     * onHiddenChanged and onDeviceChanged, so each step has to be repeatable: it registers the
     * view again, rebuilds charts, reloads animations and resets the callback.
     */
    @Override
    protected void initView() {
        super.initView();
        // Sets the placeholder view's height to the system status bar height, so content starts
        // below the immersive status bar.
        LinearLayout.LayoutParams pl = (LinearLayout.LayoutParams) status_bar_view.getLayoutParams();
        pl.height = DensityUtils.getStatusBarHeight(mContext);
        status_bar_view.setLayoutParams(pl);

        // Without a device only the toast is shown. Registration, the layout, animations, the
        // countdown callback and the date label are all skipped.
        if (null == currentDevice) {
            CrUI.showToast(getActivity(), getString(R.string.string_no_select_device));
            return;
        }

        // Registers this view for monitor callbacks and passes the detection role's user id to the
        // controller as the temperature user.
        mMonitorViewController.registerView(this);
        mMonitorViewController.setTempUserInfoId(MyApplication.getInstance().getDetectionRole().getUserInfoId());
        refreshRoleUi();


        // Type 2 gets the ECG layout. Type 1 gets the temperature layout only when monitorType is
        // TEMP; any other value, such as OVULATION or SLEEP, gets the ovulation layout. Other
        // types get no layout.
        switch (currentDevice.type) {
            case 2:
                initEcgViews();
                break;
            case 1:
                if (CrMonitorWebsocketController.isSendData) {
                    ll_doctor_monitor.setVisibility(View.VISIBLE);
                } else {
                    ll_doctor_monitor.setVisibility(View.GONE);
                }
                if (TypeChooseEvent.monitorType.equals("TEMP")) {
                    initTempViews();
                } else {
                    initOvulationViews();
                }

                break;
        }

        // The two temperature-circle animations share a linear interpolator, so they turn at a
        // steady rate. The two ECG animations keep the interpolator from their resource.
        LinearInterpolator lin = new LinearInterpolator();
        ani = AnimationUtils.loadAnimation(mContext, R.anim.rotateamin);
        ani.setInterpolator(lin);
        ani1 = AnimationUtils.loadAnimation(mContext, R.anim.rotateamin);
        ani1.setInterpolator(lin);
        ecgani = AnimationUtils.loadAnimation(mContext, R.anim.scaleamin1);
        ecgani1 = AnimationUtils.loadAnimation(mContext, R.anim.scaleamin1);

        // When the countdown ends on its own, the controller's short report stops and the
        // short-collection button returns to its idle look.
        collectingView.setCallback(new CollectingTextView.CollectCackball() {
            @Override
            public void onCollectFinish() {

                if (mMonitorViewController != null)
                    mMonitorViewController.stopShortReport();
                refreshShortCollect(false);

            }
        });
        // Any audio that is playing or preparing stops whenever this screen is built.
        refreshConnectStatus();
        if (AudioPlayer.getInstance().isPlaying() || AudioPlayer.getInstance().isPreparing()) {
            AudioPlayer.getInstance().stopPlayer();
        }

        // isEn picks the English form. The pregnancy labels shrink to size 10, and a Y-M-D string
        // is parsed with "yyyy-M-d" and printed as "MMM.d yyyy" (abbreviated month, a dot, the
        // day, then the year). Otherwise month and day numbers are joined with literal separators.
        if (isEn) {
            tv_pregnancy_record.setTextSize(10);
            tv_pregnancy.setTextSize(10);
            tv_index.setTextSize(10);
            tv_date.setText(TimeUtil.ChDateToEnDate(mathYear + "-" + mathMonth + "-" + mathDay, "yyyy-M-d", "MMM.d yyyy"));
        } else {
            tv_date.setText(mathMonth + "月" + mathDay + "日");
        }
    }

    /**
     * Used when the fragment sits in a pager. Becoming visible fetches the controller and device
     * again and rebuilds the screen through initView. Becoming invisible unregisters both views so
     * callbacks stop reaching a screen that is not shown.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            Logger.d("当前Fragment为：MeasureFragment");
            mMonitorViewController = ChMeasureController.getInstance().getMonitorViewController();
            mMonitorViewController.registerView(this);
            mMonitorViewController.registerOvulationMonitorView(this);
            currentDevice = ChMeasureController.getInstance().getCurrentDevice();
            refreshConnectStatus();
            initView();
        } else {
            if (mMonitorViewController != null) {
                mMonitorViewController.unregisterView(this);
                mMonitorViewController.unregisterOvulationView(this);
            }
        }
    }


    /**
     * Does the same for show and hide transactions. The status bar is initialised again only when
     * the fragment is shown and the bar already exists.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (hidden) {
            if (mMonitorViewController != null) {
                mMonitorViewController.unregisterView(this);
                mMonitorViewController.unregisterOvulationView(this);
            }
        } else {
            Logger.d("当前Fragment为：MeasureFragment");
            mMonitorViewController = ChMeasureController.getInstance().getMonitorViewController();
            mMonitorViewController.registerView(this);
            mMonitorViewController.registerOvulationMonitorView(this);
            currentDevice = ChMeasureController.getInstance().getCurrentDevice();
            refreshConnectStatus();
            initView();
        }

        // The status bar is initialised again on show because another screen may have restyled it
        // while this one was hidden.
        if (!hidden && mImmersionBar != null)
            mImmersionBar.init();
    }

    /**
     * For an ECG device the waveform container is reattached, because onPause removed it. Then the
     * gain or alarm temperature labels are read again from preferences, and the connection label
     * is refreshed.
     */
    @Override
    public void onResume() {
        super.onResume();
        boolean isEcg = isEcgDevice();
        if (isEcg) {
            if (null != rawContainer && null != rawViewWrapper) {
                rawContainer.removeAllViews();
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                rawContainer.addView(rawViewWrapper.getContainer(), params);
            }
        }

        refreshDataDisplay();
        refreshConnectStatus();
    }

    /**
     * Removing the waveform view here pairs with adding it back in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        boolean isEcg = isEcgDevice();
        if (isEcg) {
            rawContainer.removeAllViews();
        }
        CrLog.e("measureFragment onPause");
    }

    /**
     * The title follows the selected role, which is a separate MyApplication slot from the
     * detection role used for measuring.
     */
    private void refreshRoleUi() {
        MainRoleBean selectRole = MyApplication.getInstance().getSelectRole();
        tvTitle.setText(selectRole.getNickname());
    }

    /**
     * Temperature layout: shows the temperature ring, the alarm value, the chart, and the history,
     * medicine and share controls. It hides the ECG widgets, the pregnancy panel and the date
     * controls, and uses the first background.
     */
    private void initTempViews() {
        llView.setBackground(getResources().getDrawable(R.mipmap.oral_bg_white1));
        tvWarningTemp.setVisibility(View.VISIBLE);
        chartViewTempLL.setVisibility(View.VISIBLE);

        tvTodayHistory.setVisibility(View.VISIBLE);
        tvMedicineRecord.setVisibility(View.VISIBLE);
        tv_pat.setVisibility(View.GONE);
        fl_share.setVisibility(View.VISIBLE);
        tv_date.setVisibility(View.GONE);
        tv_back_today.setVisibility(View.GONE);
        ll_pregnant.setVisibility(View.GONE);

        tvTempNum.setVisibility(View.VISIBLE);
        rlCircle1.setVisibility(View.VISIBLE);
        rlCircle2.setVisibility(View.GONE);
        tvTempNum.setText(emptyString);

        imgIco.setVisibility(View.VISIBLE);
        tvTempStatus.setVisibility(View.VISIBLE);

        imgEcgIco.setVisibility(View.GONE);
        tvEcgNum.setVisibility(View.GONE);
        tvEcgStatus.setVisibility(View.GONE);
        rlXindian.setVisibility(View.GONE);
        llXinlv.setVisibility(View.GONE);
        // Temperature monitoring is taken as already running here, so the button starts in the
        // stop-test state. The "start" tag marks that state, the same pairing
        // refreshOnMonitorBtnState uses.
        tvStartTest.setText(getString(R.string.string_stop_test));
        tvStartTest.setTag("start");
        tvStartTest.setBackgroundResource(R.mipmap.btn_stop_test);

        ecgShortLayout.setVisibility(View.GONE);

        // Builds a new chart and applies the alarm threshold to it.
        initTempChart();

        Drawable drawable = getResources().getDrawable(R.drawable.select_connect_status);

        // Reads the controller's device directly. subType 252 shows the good-baby image and
        // removes the connection label's left icon. Other subtypes get the connection-status
        // selector icon with 4 px padding.
        if (ChMeasureController.getInstance().getCurrentDevice().subType == 252) {
            iv_good_baby.setVisibility(View.VISIBLE);
            tvConnectStatus.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            iv_good_baby.setVisibility(View.GONE);
            tvConnectStatus.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tvConnectStatus.setCompoundDrawablePadding(4);
        }

    }

    /**
     * Starts an ovulation query before changing any view, and its answers arrive later through
     * onOvulation and getRecordByDate. Shows the date and the pregnancy panel, hides the chart,
     * history, medicine, share and ECG controls, and uses the second background.
     */
    private void initOvulationViews() {
        queryOvulation();
        llView.setBackground(getResources().getDrawable(R.mipmap.oral_bg_white2));
        tvWarningTemp.setVisibility(View.GONE);
        chartViewTempLL.setVisibility(View.GONE);


        tvTodayHistory.setVisibility(View.GONE);
        tvMedicineRecord.setVisibility(View.GONE);
        tv_pat.setVisibility(View.GONE);
        fl_share.setVisibility(View.GONE);
        tv_date.setVisibility(View.VISIBLE);
        ll_pregnant.setVisibility(View.VISIBLE);
        tv_back_today.setVisibility(View.GONE);


        tvTempNum.setVisibility(View.VISIBLE);
        rlCircle1.setVisibility(View.VISIBLE);
        rlCircle2.setVisibility(View.GONE);
        tvTempNum.setText(emptyString);

        imgIco.setVisibility(View.VISIBLE);
        tvTempStatus.setVisibility(View.VISIBLE);

        imgEcgIco.setVisibility(View.GONE);
        tvEcgNum.setVisibility(View.GONE);
        tvEcgStatus.setVisibility(View.GONE);
        tvStartTest.setText(getString(R.string.string_stop_test));
        tvStartTest.setTag("start");
        tvStartTest.setBackgroundResource(R.mipmap.btn_stop_test);
        rlXindian.setVisibility(View.GONE);
        llXinlv.setVisibility(View.GONE);

        ecgShortLayout.setVisibility(View.GONE);

        Drawable drawable = getResources().getDrawable(R.drawable.select_connect_status);
        iv_good_baby.setVisibility(View.GONE);
        tvConnectStatus.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        tvConnectStatus.setCompoundDrawablePadding(4);

    }

    /**
     * ECG layout: the heart-rate ring, the raw waveform and the short-collection button. The
     * start-test state written first is replaced by refreshOnMonitorBtnState when monitoring is
     * already running, so the button matches the real state.
     */
    private void initEcgViews() {
        llView.setBackground(getResources().getDrawable(R.mipmap.oral_bg_white1));
        ll_pregnant.setVisibility(View.GONE);
        rlCircle1.setVisibility(View.GONE);
        rlCircle2.setVisibility(View.VISIBLE);
        tvTempNum.setVisibility(View.GONE);
        imgIco.setVisibility(View.GONE);
        tvTempStatus.setVisibility(View.GONE);
        tvWarningTemp.setVisibility(View.GONE);

        imgEcgIco.setVisibility(View.VISIBLE);
        tvEcgNum.setVisibility(View.VISIBLE);
        tvEcgNum.setText(emptyString);
        tvEcgStatus.setVisibility(View.VISIBLE);
        tvStartTest.setText(getString(R.string.string_start_test));
        tvStartTest.setTag("stop");
        tvStartTest.setBackgroundResource(R.mipmap.btn_start_test);

        chartViewTempLL.setVisibility(View.GONE);

        rlXindian.setVisibility(View.VISIBLE);
        llXinlv.setVisibility(View.GONE);

        ecgShortLayout.setVisibility(View.VISIBLE);

        tvMedicineRecord.setVisibility(View.GONE);
        tvTodayHistory.setVisibility(View.VISIBLE);
        fl_share.setVisibility(View.VISIBLE);
        tv_date.setVisibility(View.GONE);
        tv_back_today.setVisibility(View.GONE);

        // The waveform view is set up before the bpm panel. llXinlv stays hidden until img_up
        // opens it.
        initGridChart();
        initEcgChart();
        refreshOnMonitorBtnState(ChMeasureController.getInstance().isMonitoring());

        Drawable drawable = getResources().getDrawable(R.drawable.select_connect_status);
        iv_good_baby.setVisibility(View.GONE);
        tvConnectStatus.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        tvConnectStatus.setCompoundDrawablePadding(4);

        tv_pat.setVisibility(View.VISIBLE);
    }


    /**
     * A new wrapper is built on each call and the old one released first. Its chart replaces
     * whatever chartViewTempLL held, and then the warning line is applied.
     */
    private void initTempChart() {

        if (null != mTempChartWrapper) {
            mTempChartWrapper.release();
        }
        mTempChartWrapper = new ChDynamicTempChartWrapper(getActivity());

        chartViewTempLL.removeAllViews();
        chartViewTempLL.addView(mTempChartWrapper.getChart());
        refreshAlarmTempValue();
    }

    /**
     * The wrapper is reused but the panel contents are rebuilt. Only children after index 0 are
     * removed. For example, [first, title, chart] loses the title through removeViewAt(1) and the
     * chart through removeView, leaving [first]; the new title and the same chart are then
     * appended, giving three children again.
     */
    private void initEcgChart() {
        if (null == ecgwrapper) {
            ecgwrapper = new CrTempHistoryLineChartWrapper(mContext);
        }

        // The null and child-count checks keep the first build, when only child 0 exists, from
        // removing anything.
        if (null != llXinlv && llXinlv.getChildCount() > 1) {
            llXinlv.removeViewAt(1);
            llXinlv.removeView(chartViewBpm);
        }
        ecgwrapper.setDescription("");
        chartViewBpm = ecgwrapper.getChart();
        chartViewBpm.setTouchEnabled(false);
        // Touch is turned off so the chart only displays data, and the bottom offset gets an extra
        // 10.
        chartViewBpm.setExtraBottomOffset(10f);

        // A new title view is created on each call. The removal above keeps the panel from
        // collecting duplicate titles.
        TextView tvBpmTitle = new TextView(mContext);
        tvBpmTitle.setBackgroundColor(Color.WHITE);
        tvBpmTitle.setText(getString(R.string.xin_lv) + "(bpm)");
        tvBpmTitle.setTextColor(getResources().getColor(R.color.text_color_999));
        tvBpmTitle.setTextSize(14);
        llXinlv.addView(tvBpmTitle);
        llXinlv.addView(chartViewBpm);
        // The manager is created once and stays bound to the chart it was given at that point.
        if (null == bpmLineChartManager) {
            bpmLineChartManager = new EcgBpmLineChartManager(getActivity(), chartViewBpm);
        }
    }

    /**
     * Clears values from each chart that exists and leaves the views attached. Called on user
     * changes, user switches, at the start of a run and on destroy, so readings from different
     * users or sessions are not mixed.
     */
    private void cleanChart() {
        if (null != chartViewBpm) {
            chartViewBpm.clearValues();
        }
        if (null != mTempChartWrapper) {
            mTempChartWrapper.clearValues();
        }
        if (null != rawViewWrapper) {
            rawViewWrapper.clear();
        }
    }

    /**
     * The waveform wrapper is created once but initialised again against the current activity on
     * each call. Its container then replaces whatever rawContainer held.
     */
    private void initGridChart() {
        if (null == rawViewWrapper) {
            rawViewWrapper = new ChDynamicRawViewWrapper(" ecg draw queue ", 250);
        }
        rawViewWrapper.init(getActivity());
        rawContainer.removeAllViews();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rawContainer.addView(rawViewWrapper.getContainer(), params);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_testing;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * A long press on tv_pat opens one reused DoubleClickDialog. Returning true consumes the long
     * press, so the normal click on tv_pat does not also fire.
     */
    @Override
    protected void initListener() {
        super.initListener();
        tv_pat.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (doubleClickDialog == null) {
                    doubleClickDialog = new DoubleClickDialog(mContext);
                }
                if (!doubleClickDialog.isShowing()) {
                    doubleClickDialog.show();
                }
                return true;
            }
        });
    }

    /**
     * Reads the warning threshold from preferences and pushes it to the label (37.5 becomes
     * "37.50℃"), to the chart's warning line when the chart exists, and to the controller.
     */
    private void refreshAlarmTempValue() {
        float temp = SPUtils.getWarnThermometer(mContext);
        tvWarningTemp.setText(fnum.format(temp) + "℃");
        if (null != mTempChartWrapper)
            mTempChartWrapper.setWarnTemp(temp);
        if (null != mMonitorViewController) {
            mMonitorViewController.refreshAlarmTempValue();
        }
    }

    /**
     * Shows the ECG gain from preferences through a format string and asks the waveform view to
     * refresh for it.
     */
    private void refreshGainValue() {
        String gain = String.valueOf(SPUtils.getEcgGain(mContext));
        tvZy.setText(String.format(getString(R.string.format_ecg_zengyi), gain));
        if (null != rawViewWrapper)
            rawViewWrapper.refreshGain();
    }

    /**
     * Only logs here; the layout is not rebuilt on a configuration change.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.e("fragment ", "fragment config changed =========> " + newConfig.orientation + "  " + newConfig.toString());

    }

    /**
     * Type 2 refreshes the gain label and type 1 the alarm temperature. Any other type, or no
     * device, leaves the labels as they are.
     */
    private void refreshDataDisplay() {
        if (null == currentDevice) {
            return;
        }
        switch (currentDevice.type) {
            case 2:
                refreshGainValue();
                break;
            case 1:
                refreshAlarmTempValue();
                break;
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    /**
     * Hands off to the device picker by posting a SwitchDevicesEvent of type ECG on every path
     * that goes ahead. What has to stop first depends on state. When not monitoring, scanning
     * stops. When monitoring but disconnected, the session ends at once. When monitoring and
     * connected, a dialog asks first, except for a temperature device whose isTempSwitch is false,
     * which also ends at once.
     */
    public void switchDevices() {
        if (ChMeasureController.getInstance().isMonitoring()) {
            if (!ChMeasureController.getInstance().isConnected()) {
                // With the device gone there is nothing to confirm. The session ends, the button
                // is reset, realtime temperature sharing stops and the battery badge is hidden.
                mMonitorViewController.isTempSwitch = true;
                endOfTheMonitoring(false);
                refreshOnMonitorBtnState(false);
                SwitchDevicesEvent event = new SwitchDevicesEvent();
                event.fragmentType = SwitchDevicesEvent.FragmentType.ECG;
                EventBus.getDefault().post(event);
                ChTempRealtimeManager.getInstance().stop(mContext);
                tvBattery.setVisibility(View.GONE);

                isSwitchDeviceClick = false;
            } else {
                if (isTempDevice()) {
                    // When isTempSwitch is true the user is asked first. OK stops through
                    // onTestBtnClick(null), which takes the stop path without its own dialog, then
                    // runs endOfTheMonitoring again and posts the switch event. Cancel only clears
                    // the re-entry flag.
                    if (mMonitorViewController.isTempSwitch) {
                        final RemidDialog remidDialog = new RemidDialog(mContext);
                        remidDialog.setMessage(getString(R.string.measure_warn_5));
                        remidDialog.setText(getResources().getString(R.string.cr_common_cancel), getResources().getString(R.string.cr_common_ok));
                        remidDialog.setCancelable(false);
                        remidDialog.setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onTestBtnClick(null);
                                ChTempRealtimeManager.getInstance().stop(mContext);
                                SwitchDevicesEvent event = new SwitchDevicesEvent();
                                event.fragmentType = SwitchDevicesEvent.FragmentType.ECG;
                                EventBus.getDefault().post(event);
                                remidDialog.dismiss();
                                endOfTheMonitoring(false);
                                refreshOnMonitorBtnState(false);
                                isSwitchDeviceClick = false;
                                tvBattery.setVisibility(View.GONE);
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
                    } else {
                        mMonitorViewController.isTempSwitch = true;
                        endOfTheMonitoring(false);
                        refreshOnMonitorBtnState(false);
                        SwitchDevicesEvent event = new SwitchDevicesEvent();
                        event.fragmentType = SwitchDevicesEvent.FragmentType.ECG;
                        EventBus.getDefault().post(event);
                        tvBattery.setVisibility(View.GONE);
                        isSwitchDeviceClick = false;
                    }

                } else {
                    final RemidDialog remidDialog = new RemidDialog(mContext);
                    remidDialog.setMessage(getString(R.string.measure_warn_5));
                    remidDialog.setText(getResources().getString(R.string.cr_common_cancel), getResources().getString(R.string.cr_common_ok));
                    remidDialog.setCancelable(false);
                    remidDialog.setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onTestBtnClick(null);
                            SwitchDevicesEvent event = new SwitchDevicesEvent();
                            event.fragmentType = SwitchDevicesEvent.FragmentType.ECG;
                            EventBus.getDefault().post(event);
                            remidDialog.dismiss();
                            endOfTheMonitoring(false);
                            refreshOnMonitorBtnState(false);
                            isSwitchDeviceClick = false;
                            tvBattery.setVisibility(View.GONE);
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
            }
        } else {
            // Not monitoring: scanning stops and the event is posted at once.
            ChSdkManager.getInstance().stopScan();
            SwitchDevicesEvent event = new SwitchDevicesEvent();
            event.fragmentType = SwitchDevicesEvent.FragmentType.ECG;
            EventBus.getDefault().post(event);
            tvBattery.setVisibility(View.GONE);
            // The re-entry flag clears only after 3000 ms, so another tap on the switch within
            // three seconds is ignored.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isSwitchDeviceClick = false;
                }
            }, 3000);
        }

    }

    /**
     * ButterKnife binds each listed id to this method, and the switch below dispatches on the id
     * of the view that was clicked.
     */
    @OnClick({R.id.tv_start_test, R.id.tv_ecg_short, R.id.tv_head, R.id.tv_share, R.id.tv_today_history, R.id.tv_eat_medic_record, R.id.tv_title,
            R.id.img_up, R.id.img_down, R.id.iv_switch_devices, R.id.tv_pat, 2131297940, R.id.ll_record, R.id.ll_basis_temp, R.id.ll_doctor_monitor})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            // img_down hides the bpm panel with an animation and makes sure the waveform area is
            // visible. It does nothing when the panel is already hidden.
            case R.id.img_down:
                if (llXinlv.getVisibility() == View.VISIBLE) {
                    llXinlv.setVisibility(View.GONE);
                    llXinlv.setAnimation(AnimateUtils.moveToViewBottom());
                    rlXindian.setVisibility(View.VISIBLE);
                }
                break;
            // img_up shows the bpm panel with an animation only when it is hidden; the waveform
            // area is left as it is.
            case R.id.img_up:
                if (llXinlv.getVisibility() == View.GONE) {
                    llXinlv.setVisibility(View.VISIBLE);
                    llXinlv.setAnimation(AnimateUtils.moveToViewLocationFromBottom());

                }
                break;
            // The user picker opens only when ClickUtil.isFastClick returns true. A temperature
            // device must be connected and past the preparing state. Other devices may switch only
            // when the selected role is also the detection role.
            case R.id.tv_title:
                if (ClickUtil.isFastClick()) {
                    if (isTempDevice()) {
                        if (ChMeasureController.getInstance().isConnected()) {
                            // The preparing state is detected by comparing the status label's text
                            // with the prepare string, so that label's text carries the state
                            // here.
                            if (TextUtils.equals(tvTempStatus.getText().toString(), getString(R.string.string_prepare))) {
                                showMessage(getString(R.string.measure_warn_1));
                            } else {
                                onHeadClick();
                            }
                        } else {
                            showMessage(getString(R.string.measure_warn_2));
                        }
                    } else {
                        if (TextUtils.equals(MyApplication.getInstance().getSelectRole().getUserInfoId(),
                                MyApplication.getInstance().getDetectionRole().getUserInfoId())) {
                            onHeadClick();
                        } else {
                            showMessage(getString(R.string.measure_warn_3));
                        }
                    }
                }
                break;
            // A short ECG collection needs a connected device that is monitoring. It starts only
            // when the countdown view is not visible, so a tap during a collection does nothing.
            case R.id.tv_ecg_short:
                if (ChMeasureController.getInstance().isConnected()) {
                    if (!ChMeasureController.getInstance().isMonitoring()) {
                        Toast.makeText(mContext, getString(R.string.string_device_not_start), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (collectingView.getVisibility() != View.VISIBLE) {
                        refreshShortCollect(true);
                        showCaijiPop();
                    }
                } else {
                    Toast.makeText(mContext, getString(R.string.string_connect_device_first), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_start_test:
                onTestBtnClick(view);
                break;
            case R.id.tv_share:

                onRealtimeClick();
                break;

            case R.id.tv_today_history:
                onTodayHistoryClick();
                break;
            // Two guards: isSwitchDeviceClick blocks a second switch while one is in progress, and
            // isFastClick throttles quick taps. The flag is set before switchDevices runs so its
            // dialogs can clear it.
            case R.id.iv_switch_devices:
                if (!isSwitchDeviceClick) {
                    if (ClickUtil.isFastClick()) {
                        isSwitchDeviceClick = true;
                        switchDevices();
                    }
                }
                break;
            // tv_head ends the session and disconnects. When not monitoring, it stops scanning and
            // disconnects without asking. When monitoring but disconnected, it ends without
            // asking. When connected, ECG mode always asks first and other modes ask only when
            // isTempSwitch is true.
            case R.id.tv_head:
                if (ChMeasureController.getInstance().isMonitoring()) {
                    if (!ChMeasureController.getInstance().isConnected()) {
                        endOfTheMonitoring(false);
                        mMonitorViewController.isTempSwitch = true;
                        ChTempRealtimeManager.getInstance().stop(mContext);
                        ChMeasureController.getInstance().disConnectDevice();
                        EventBus.getDefault().post("MEASURE_CANCEL");
                        tvBattery.setVisibility(View.GONE);
                    } else {
                        if (TypeChooseEvent.monitorType.equals("ECG")) {
                            final RemidDialog remidDialog = new RemidDialog(mContext);
                            remidDialog.setMessage(getResources().getString(R.string.dialog_tip_2));
                            remidDialog.setText(getResources().getString(R.string.cr_common_cancel), getResources().getString(R.string.cr_common_ok));
                            remidDialog.setCancelable(false);
                            remidDialog.setOkListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ChMeasureController.getInstance().disConnectDevice();
                                    onTestBtnClick(null);
                                    endOfTheMonitoring(false);
                                    EventBus.getDefault().post("MEASURE_CANCEL");
                                    tvBattery.setVisibility(View.GONE);
                                    remidDialog.dismiss();
                                }
                            });
                            remidDialog.setCancelListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    remidDialog.dismiss();
                                }
                            });
                            if (!remidDialog.isShowing()) {
                                remidDialog.show();
                            }
                        } else {
                            if (mMonitorViewController.isTempSwitch) {
                                final RemidDialog remidDialog = new RemidDialog(mContext);
                                remidDialog.setMessage(getResources().getString(R.string.dialog_tip_2));
                                remidDialog.setText(getResources().getString(R.string.cr_common_cancel), getResources().getString(R.string.cr_common_ok));
                                remidDialog.setCancelable(false);
                                remidDialog.setOkListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // isTempSwitch is true before onTestBtnClick(null) runs,
                                        // so that call stops at once instead of raising the
                                        // measure-again dialog.
                                        mMonitorViewController.isTempSwitch = true;
                                        ChMeasureController.getInstance().disConnectDevice();
                                        onTestBtnClick(null);
                                        endOfTheMonitoring(false);

                                        // SLEEP mode posts its own cancel string and leaves
                                        // realtime temperature sharing running. Other modes stop
                                        // sharing and post MEASURE_CANCEL.
                                        if (TypeChooseEvent.monitorType.equals("SLEEP")) {
                                            EventBus.getDefault().post("MEASURE_SLEEP_CANCEL");
                                        } else {
                                            ChTempRealtimeManager.getInstance().stop(mContext);
                                            EventBus.getDefault().post("MEASURE_CANCEL");
                                        }


                                        tvBattery.setVisibility(View.GONE);
                                        remidDialog.dismiss();
                                    }
                                });
                                remidDialog.setCancelListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        remidDialog.dismiss();
                                    }
                                });
                                if (!remidDialog.isShowing()) {
                                    remidDialog.show();
                                }
                            } else {
                                // isTempSwitch was false here. Setting it to true first makes
                                // onTestBtnClick(null) stop at once instead of opening the
                                // measure-again dialog.
                                mMonitorViewController.isTempSwitch = true;
                                ChMeasureController.getInstance().disConnectDevice();
                                onTestBtnClick(null);
                                endOfTheMonitoring(false);
                                tvBattery.setVisibility(View.GONE);
                                EventBus.getDefault().post("MEASURE_CANCEL");
                            }

                        }
                    }
                } else {
                    // Without monitoring there is no session to confirm, so scanning stops and the
                    // device disconnects directly.
                    ChMeasureController.getInstance().stopScan();
                    ChMeasureController.getInstance().disConnectDevice();
                    EventBus.getDefault().post("MEASURE_CANCEL");
                    tvBattery.setVisibility(View.GONE);
                }
                break;
            // Opens the event records for the detection role, limited to today's start and end
            // timestamps.
            case R.id.tv_eat_medic_record:
                long startTimestamp = TimeUtil.getTodayStartTime();
                long endTimestamp = TimeUtil.getTodayEndTime();
                Intent intent = new Intent(mContext, EventRecordsActivity.class);
                intent.putExtra("person_userInfoId", MyApplication.getInstance().getDetectionRole().getUserInfoId());
                intent.putExtra("startTime", startTimestamp);
                intent.putExtra("endTime", endTimestamp);
                startActivity(intent);
                break;
            // A short tap on tv_pat goes to the controller's doubleClickEvent; the long press is
            // handled in initListener.
            case R.id.tv_pat:
                ChMeasureController.getInstance().getMonitorViewController().doubleClickEvent();
                break;
            // The basal temperature entry needs day_info from a finished ovulation query; without
            // it the tap is ignored.
            case R.id.ll_basis_temp:
                if (day_info == null) {
                    return;
                }
                final CommonInputDialog commonDialog = new CommonInputDialog(mContext, getString(R.string.bassis_temp));
                commonDialog.setText(getString(R.string.input_bassis_temp), "°C");
                commonDialog.setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ".00" prints two decimals and no forced leading zero, so 0.5 shows as
                        // ".50" while 36.5 shows as "36.50".
                        DecimalFormat format = new DecimalFormat(".00");
                        final float input;
                        try {
                            input = Float.parseFloat(commonDialog.getText());
                        } catch (NumberFormatException e) {
                            return;
                        }
                        tv_basis_temp.setText(format.format(input));
                        // The entered °C value is stored as hundredths in an int, rounded.
                        // 36.52 gives 3652, and 36.559 gives 3656. The same number
                        // fills the body sensor, both environment sensors and the body
                        // temperature. Text that does not parse as a float saves nothing and
                        // leaves the dialog open.
                        int bodySensor = Math.round(input * 100f);
                        int envSensor1 = Math.round(input * 100f);
                        int envSensor2 = Math.round(input * 100f);
                        int bodyTemp = Math.round(input * 100f);
                        int cycleStatus = 0;
                        int currentPeriod = 0;
                        int periodMark = 0;
                        // Maps the cycle status to the stored code: CYCLE_LOW 2, CYCLE_HIGH 3,
                        // CYCLE_END 4, and any other value 1.
                        switch (day_info.cycleStatus) {
                            case CYCLE_LOW:
                                cycleStatus = 2;
                                break;
                            case CYCLE_HIGH:
                                cycleStatus = 3;
                                break;
                            case CYCLE_END:
                                cycleStatus = 4;
                                break;
                            default:
                                cycleStatus = 1;
                                break;
                        }
                        // Maps the day status to a period code: EASY_BEGIN 4, EASY_END 5,
                        // HARD_PERIOD 2, EASY_PERIOD 1, OVULATION_DAY 3. Any other status,
                        // including the menses states, leaves 0.
                        switch (day_info.status) {
                            case EASY_BEGIN:
                                currentPeriod = 4;
                                break;
                            case EASY_END:
                                currentPeriod = 5;
                                break;
                            case HARD_PERIOD:
                                currentPeriod = 2;
                                break;
                            case EASY_PERIOD:
                                currentPeriod = 1;
                                break;
                            case OVULATION_DAY:
                                currentPeriod = 3;
                                break;
                        }
                        // A second switch on the same status sets the menses mark: MENSES_BEGIN 1,
                        // MENSES_END 2, otherwise 0. A menses status therefore gives period code 0
                        // and a non-zero mark, and the other statuses the reverse.
                        switch (day_info.status) {
                            case MENSES_BEGIN:
                                periodMark = 1;
                                break;
                            case MENSES_END:
                                periodMark = 2;
                                break;
                        }

                        // The record date is today at midnight, parsed from a zero-padded
                        // yyyy-MM-dd string (month 3 and day 7 become "-03-07"). The entry time is
                        // the current clock.
                        long dateToStamp = TimeUtil.dateToStampLong(mathYear + "-" +
                                (mathMonth < 10 ? "0" : "") + mathMonth + "-" + (mathDay < 10 ? "0" : "") + mathDay, "yyyy-MM-dd");
                        long tempTime = System.currentTimeMillis();
                        // Saved under the selected role's user id with dayNum from day_info. The
                        // record screen opened from ll_record receives the detection role's id
                        // instead.
                        PregnantRecordManager.getInstance().saveRecordToDb(MyApplication.getInstance().getSelectRole().getUserInfoId(),
                                dateToStamp, tempTime, bodySensor, envSensor1, envSensor2, bodyTemp, cycleStatus, currentPeriod,
                                periodMark, day_info.dayNum);
                        PregnantRecordUploadThread.getInstance().uploadRelease();
                        // The keyboard is hidden before the dialog closes.
                        MvpFragment.hideKeyboard(commonDialog.etHeight);
                        commonDialog.dismiss();
                    }
                });
                commonDialog.show();
                break;
            // Builds the same cycle codes as the basal temperature dialog and opens
            // PregnantRecordActivity with them, using request code 10. cycleStatus starts at 1
            // here, but each branch of its switch overwrites it.
            case R.id.ll_record:
                if (day_info == null) {
                    return;
                }

                // The two flags follow the menses mark: MENSES_BEGIN sets the begin flag (mark 1)
                // and MENSES_END sets the end flag (mark 2).
                boolean mensesBeginFlag = false;
                boolean mensesEndFlag = false;
                int cycleStatus = 1;
                int currentPeriod = 0;
                int periodMark = 0;
                if (day_info.status == libOvulationDefine.OVULATION_STATUS.MENSES_BEGIN) {
                    mensesBeginFlag = true;
                }
                if (day_info.status == libOvulationDefine.OVULATION_STATUS.MENSES_END) {
                    mensesEndFlag = true;
                }
                switch (day_info.cycleStatus) {
                    case CYCLE_LOW:
                        cycleStatus = 2;
                        break;
                    case CYCLE_HIGH:
                        cycleStatus = 3;
                        break;
                    case CYCLE_END:
                        cycleStatus = 4;
                        break;
                    default:
                        cycleStatus = 1;
                        break;
                }
                switch (day_info.status) {
                    case EASY_BEGIN:
                        currentPeriod = 4;
                        break;
                    case EASY_END:
                        currentPeriod = 5;
                        break;
                    case HARD_PERIOD:
                        currentPeriod = 2;
                        break;
                    case EASY_PERIOD:
                        currentPeriod = 1;
                        break;
                    case OVULATION_DAY:
                        currentPeriod = 3;
                        break;
                }
                switch (day_info.status) {
                    case MENSES_BEGIN:
                        periodMark = 1;
                        break;
                    case MENSES_END:
                        periodMark = 2;
                        break;
                }

                // This timestamp is today at 10:00:00, parsed without an explicit pattern, unlike
                // the midnight value the basal temperature dialog saves.
                long dateToStamp = TimeUtil.dateToStampLong(mathYear + "-" + (mathMonth < 10 ? "0" : "") + mathMonth + "-"
                        + (mathDay < 10 ? "0" : "") + mathDay + " 10:00:00");
                Intent intentrecord = new Intent();
                intentrecord.putExtra("timestamp", dateToStamp);
                intentrecord.putExtra("userInfoId", MyApplication.getInstance().getDetectionRole().getUserInfoId());
                // Height comes from the record role while the user id comes from the detection
                // role. These are separate MyApplication slots and can hold different users.
                intentrecord.putExtra("height", MyApplication.getInstance().getRecordRole().getHeight());
                intentrecord.putExtra("mensesBeginFlag", mensesBeginFlag);
                intentrecord.putExtra("mensesEndFlag", mensesEndFlag);
                intentrecord.putExtra("cycleStatus", cycleStatus);
                intentrecord.putExtra("mathMonth", mathMonth);
                intentrecord.putExtra("date", mathYear + "-" + (mathMonth < 10 ? "0" : "") + mathMonth + "-"
                        + (mathDay < 10 ? "0" : "") + mathDay);
                intentrecord.putExtra("currentPeriod", currentPeriod);
                intentrecord.putExtra("dayNum", day_info.dayNum);
                intentrecord.putExtra("periodMark", periodMark);
                intentrecord.setClass(mContext, PregnantRecordActivity.class);
                startActivityForResult(intentrecord, 10);

                break;
            // Shows the monitoring doctor's name and organisation from MyApplication. The setup
            // button opens MyDoctorActivity and closes the dialog.
            case R.id.ll_doctor_monitor:
                final DoctorMonitorDialog dialog = new DoctorMonitorDialog(getActivity(), R.style.dim_dialog);
                dialog.setContent(MyApplication.getInstance().getDoctorMonitor().getDoctorName(),
                        MyApplication.getInstance().getDoctorMonitor().getOrgName());
                dialog.setOnSetup(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent switchCardIntent = new Intent(getActivity(), MyDoctorActivity.class);
                        startActivity(switchCardIntent);
                        dialog.dismiss();
                    }
                });
                dialog.show();

                break;
        }

    }

    /**
     * Online, the controller fetches user info and answers later through the user-info callbacks
     * registered in init. Offline, the list is loaded from the locally saved "user_info_data"
     * entry and shown directly.
     */
    private void onHeadClick() {
        if (NetUtil.isNetConnect()) {
            if (mMonitorViewController != null) {
                mMonitorViewController.getUserinfo(this);
            }
        } else {
            if (userDetailBean != null && userDetailBean.size() > 0) {
                userDetailBean.clear();
            }
            MainRoleBean mainRoleBean = new MainRoleBean();
            userDetailBean = ListDataSave.getInstance().getDataList("user_info_data", mainRoleBean);
            showUserPop(userDetailBean);

        }
    }

    /**
     * Confirms a user switch while measuring. On OK it resets the picker selection, the charts and
     * the temperature status, stops an ECG session at once, and makes the new user both the
     * detection and the selected role. For a connected temperature device it sets up the ovulation
     * algorithm for a pregnant role, restarts realtime temperature sharing under the new user
     * outside OVULATION mode, and rebuilds the temperature layout.
     */
    private void showGetuserDialog(final MainRoleBean bean) {
        switchNoticeDialog = new SwitchNoticeDialog(mContext);
        switchNoticeDialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchNoticeDialog.dismiss();
                switchUserPop.setUserInfoId(bean.getUserInfoId());
                cleanChart();
                if (isEcgDevice()) {
                    stopMonitor(true);
                } else {
                    // Temperature devices keep measuring; only the controller's temperature user
                    // id changes.
                    mMonitorViewController.setTempUserInfoId(bean.getUserInfoId());
                }
                resetTempStatus();
                EventBus.getDefault().post(new RefreshRecordEvent());
                tvTitle.setText(bean.getNickname());
                MyApplication.getInstance().setDetectionRole(bean);
                MyApplication.getInstance().setSelectRole(bean);
                if (null != mMonitorViewController) {
                    mMonitorViewController.stopRealtime();
                }
                if (isTempDevice() && ChMeasureController.getInstance().isConnected()) {
                    if (bean.isPregnant()) {
                        ChOvulationController.getInstance().initOvulationAlg(bean);
                        queryOvulation();
                    }

                    // The sharing request is built after setDetectionRole above because it copies
                    // the avatar, name and id from the detection role.
                    if (!TypeChooseEvent.monitorType.equals("OVULATION") && null != currentDevice) {
                        ChTempRealtimeManager.getInstance().stop(mContext);
                        PublisherRequest request = new PublisherRequest();
                        request.setPhoneId(CrMachineHelper.getUniqueIdentification(mContext));
                        request.setPid(currentDevice.pid);
                        request.setType("temp");
                        request.setDeviceType("temp");

                        MainRoleBean roleBean = MyApplication.getInstance().getDetectionRole();
                        if (null != roleBean) {
                            request.setAvatar(roleBean.getAvatar());
                            request.setUserName(roleBean.getNickname());
                            request.setUid(roleBean.getUserInfoId());
                            request.setUserId(SPUtils.getUserId(MyApplication.getInstance()));
                        }
                        // Sharing is stopped and then started again so the share carries the new
                        // user's details.
                        ChTempRealtimeManager.getInstance().start(mContext, request.getPid(), request.getType(), request);
                    }

                    // The temperature layout is rebuilt even in ovulation mode, which leaves
                    // ovulation mode showing the temperature widgets.
                    initTempViews();
                }

            }
        });
        switchNoticeDialog.show();

    }

    /**
     * Passes the call on to the controller when it exists.
     */
    private void resetTempStatus() {
        if (null != mMonitorViewController)
            mMonitorViewController.resetTempStatus();
    }


    /**
     * Makes the selected role the same object as the detection role. The title is not updated
     * here.
     */
    private void changeRole() {
        MyApplication.getInstance().setSelectRole(MyApplication.getInstance().getDetectionRole());
    }


    /**
     * More bound views, shared by the ovulation and ECG layouts.
     */
    @BindView(R.id.tv_back_today)
    TextView tv_back_today;
    @BindView(R.id.tv_pat)
    TextView tv_pat;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_basis_temp)
    TextView tv_basis_temp;


    /**
     * Opens today's history for the detection role. Type 1 opens the temperature history, type 2
     * opens the ECG history with isToday set, and other types do nothing.
     */
    private void onTodayHistoryClick() {
        if (null == currentDevice) return;

        long startTimestamp = TimeUtil.getTodayStartTime();
        long endTimestamp = TimeUtil.getTodayEndTime();

        switch (currentDevice.type) {
            case 1:
                Intent intent = new Intent(mContext, TempTodayHistoryActivity.class);
                intent.putExtra("startTime", startTimestamp);
                intent.putExtra("endTime", endTimestamp);
                intent.putExtra("userInfoId", MyApplication.getInstance().getDetectionRole().getUserInfoId());
                startActivity(intent);
                break;
            case 2:
                Intent ecgIntent = new Intent(mContext, EcgTodayHistoryActivity.class);
                ecgIntent.putExtra("startTime", startTimestamp);
                ecgIntent.putExtra("endTime", endTimestamp);
                ecgIntent.putExtra("isToday", true);
                ecgIntent.putExtra("userInfoId", MyApplication.getInstance().getDetectionRole().getUserInfoId());
                startActivity(ecgIntent);
                break;

        }
    }

    /**
     * Copy of the roles last handed to the picker. Item clicks index into it, so it has to stay in
     * the same order as the picker's list.
     */
    List<MainRoleBean> roleBeanList = new ArrayList<>();


    /**
     * Reads the device again and rebuilds the whole layout for its type.
     */
    @Override
    public void onDeviceChanged() {
        currentDevice = ChMeasureController.getInstance().getCurrentDevice();
        initView();
    }

    /**
     * For temperature devices the selected role goes back to the detection role. Charts are
     * cleared for any device.
     */
    @Override
    public void onUserRoleChanged() {
        if (isTempDevice()) {
            changeRole();
        }
        cleanChart();
    }

    @Override
    public void onFail(String errnoCode, String errMsg) {

    }

    /**
     * Asks whether to continue the previous temperature state or measure again. OK (labelled
     * continue) resets the SDK's last temperature status with this data. Cancel (labelled measure
     * again) restarts the SDK with argument 1 and posts AGAIN_PREHEAT. Null data shows nothing.
     */
    @Override
    public void onTempRemindDialog(final ChTempData data) {
        if (data != null) {
            Logger.d("onConnected data=" + data.toString());
            final RemidDialog remidDialog = new RemidDialog(mContext);
            remidDialog.setText(getResources().getString(R.string.measure_temp_again), getResources().getString(R.string.measure_temp_continue));
            remidDialog.setMessage(getResources().getString(R.string.measure_temp_warn));
            remidDialog.setOkListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChSdkManager.getInstance().resetLastTempStatus(data);
                    remidDialog.dismiss();

                }
            });
            remidDialog.setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChSdkManager.getInstance().reStart(1);
                    EventBus.getDefault().post("AGAIN_PREHEAT");
                    remidDialog.dismiss();
                }
            });
            remidDialog.show();
        }


    }

    /**
     * Starts the temperature circle animations only for temperature devices. The ECG animations
     * start when the start command finishes.
     */
    @Override
    public void onConnected() {
        if (isTempDevice()) {
            imgTempCircle1.startAnimation(ani1);
            imgTempCircle2.startAnimation(ani);
        }
        refreshConnectStatus();
    }

    /**
     * Resets the low-battery latch and hides the battery badge, then resets widgets by type.
     * Temperature clears the circle animations and the number. ECG syncs the button with the
     * controller and ends the short-collection look, then stops the countdown if it is still
     * running. currentDevice is dereferenced without a check, so it must be set when this fires.
     */
    @Override
    public void onDisconnected() {

        isBattryLow = false;
        tvBattery.setVisibility(View.GONE);
        switch (currentDevice.type) {
            case 1:
                imgTempCircle1.clearAnimation();
                imgTempCircle2.clearAnimation();
                tvTempNum.setText(emptyString);
                break;
            case 2:
                refreshOnMonitorBtnState(ChMeasureController.getInstance().isMonitoring());
                refreshShortCollect(false);
                break;
        }
        refreshConnectStatus();

        boolean isEcg = isEcgDevice();
        if (isEcg) {
            if (!collectingView.isStop) {
                collectingView.stop();
            }
            Logger.d("onDisconnect savefile ...");
        }

    }


    @Override
    public void onConnecting() {
        refreshConnectStatus();
    }


    /**
     * The selected state switches the connection icon selector. Connecting and disconnected show
     * text with selected false, and connected shows the device pid with selected true. Returns
     * early when the label is not bound.
     */
    private void refreshConnectStatus() {
        if (null == tvConnectStatus) {
            return;
        }
        switch (ChMeasureController.getInstance().getDeviceStatus()) {
            case ChMeasureController.DEVICE_STATUS_CONNECTING:
                tvConnectStatus.setSelected(false);
                tvConnectStatus.setText(getString(R.string.string_connecting));
                break;
            case ChMeasureController.DEVICE_STATUS_DISCONNECT:
                tvConnectStatus.setSelected(false);
                tvConnectStatus.setText(getString(R.string.string_disconnect));

                break;
            case ChMeasureController.DEVICE_STATUS_CONNECTED:
                tvConnectStatus.setSelected(true);
                tvConnectStatus.setText(ChMeasureController.getInstance().getCurrentDevice().pid + "");
                break;
        }
    }

    /**
     * subType 256 shows only low or normal text, where 20 or below counts as low. Other subtypes
     * show the number and a percent sign, so 57 gives "57%". The selected state uses strictly
     * below 20, so at exactly 20 a subType 256 device reads low but is not selected.
     */
    @Override
    public void onBattery(int battery) {
        if (null != tvBattery) {
            if (tvBattery.getVisibility() == View.GONE) {
                tvBattery.setVisibility(View.VISIBLE);
            }
            if (currentDevice.subType == 256) {
                if (battery <= 20) {
                    tvBattery.setText(getString(R.string.battery_low));
                } else {
                    tvBattery.setText(getString(R.string.battery_normal));
                }
            } else {
                tvBattery.setTextValue(battery);
                tvBattery.setText("" + battery + "%");
            }

            tvBattery.setSelected(battery < 20);

        }
        // Below 5 the warning appears only once until onDisconnected clears the latch, and the
        // temperature number is blanked.
        if (battery < 5 && !isBattryLow) {
            isBattryLow = true;
            showMessage(getString(R.string.measure_warn_6));
            tvTempNum.setText(emptyString);
        }
    }


    /**
     * The device confirmed the start: the ECG circles animate and the button switches to the
     * stop-test state.
     */
    @Override
    public void onStartCmdFinshed() {
        imgEcgCircle1.startAnimation(ecgani1);
        imgEcgCircle2.startAnimation(ecgani);
        tvStartTest.setTag("start");
        tvStartTest.setText(getString(R.string.string_stop_test));
        tvStartTest.setBackgroundResource(R.mipmap.btn_stop_test);

    }

    /**
     * The device confirmed the stop: a running countdown stops, the short report ends, and the
     * selected role is set back to the detection role.
     */
    @Override
    public void onStopCmdFinshed() {
        if (!collectingView.isStop()) {
            collectingView.stop();
        }
        Logger.d("onDeviceStop stop cmd");
        if (mMonitorViewController != null) {
            mMonitorViewController.stopShortReport();
        }

        changeRole();
    }

    /**
     * The button follows the controller's monitoring flag whenever it changes.
     */
    @Override
    public void onMonitorStateChanged() {
        refreshOnMonitorBtnState(ChMeasureController.getInstance().isMonitoring());
    }

    /**
     * Smoothed ECG samples go straight to the waveform view. Nothing is drawn until initGridChart
     * has created the wrapper.
     */
    @Override
    public void onRaw(ChEcgSmoothedData data) {
        if (null != rawViewWrapper) {
            rawViewWrapper.addSmoothedData(data);
        }
    }

    @Override
    public void onResp(ChEcgRespData data) {

    }

    @Override
    public void onAccintesity(ChEcgAccIntensityData data) {

    }

    @Override
    public void onAccReport(ChEcgAccResultData chEcgAccResultData) {


    }

    @Override
    public void onSleep(ChEcgSleepState chEcgSleepState) {

    }

    /**
     * A heart rate of -1 or less shows the placeholder and adds nothing to the chart. Otherwise
     * the number is coloured against the stored "low~high" range, inclusive at both ends: with
     * "60~100", both 60 and 100 are green and 101 is red.
     */
    @Override
    public void onHeartrate(ChHeartRate rate) {
        if (rate.heartRate > -1) {
            if (null != tvEcgNum)
                tvEcgNum.setText("" + rate.heartRate);
            // Integer.parseInt and the index [1] assume the stored range has the form
            // "number~number".
            String heartRate = SPUtils.getHeartNormalRange(mContext);
            String normalrate[] = heartRate.split("~");
            int low = Integer.parseInt(normalrate[0]);
            int hight = Integer.parseInt(normalrate[1]);

            if (rate.heartRate >= low && rate.heartRate <= hight) {
                imgEcgCircle1.setImageResource(R.mipmap.circle_ecg_green1);
                imgEcgCircle2.setImageResource(R.mipmap.circle_ecg_green2);
                imgEcgCircle.setImageResource(R.mipmap.circle_ecg_green);
                tvEcgNum.setTextColor(mContext.getResources().getColor(R.color.text_color_gray_dark));
                tvEcgStatus.setTextColor(mContext.getResources().getColor(R.color.text_color_gray_light));
                tvEcgStatus.setText(getString(R.string.string_normal));
            } else {
                imgEcgCircle1.setImageResource(R.mipmap.circle_ecg_red1);
                imgEcgCircle2.setImageResource(R.mipmap.circle_ecg_red2);
                imgEcgCircle.setImageResource(R.mipmap.circle_ecg_red);
                tvEcgNum.setTextColor(mContext.getResources().getColor(R.color.text_color_red));
                tvEcgStatus.setTextColor(mContext.getResources().getColor(R.color.text_color_red));
                tvEcgStatus.setText(getString(R.string.string_unnormal));
            }
            // x axis: seconds since the start of today
            float deltaSecondsX = (rate.time - TimeUtil.getTodayStartTime()) / (1000f);
            // A reading taken 3,630,000 ms after today's start is plotted at x = 3630.0, with y
            // equal to the bpm value.
            bpmLineChartManager.addEntry(new Entry(deltaSecondsX, rate.heartRate));
        } else {
            if (null != tvEcgNum)
                tvEcgNum.setText(emptyString);
        }

    }

    /**
     * Skips null and cached readings, and everything else needs the controller. Each live reading
     * updates the ring and the highest-temperature label from the controller's highTemp. Only in
     * TEMP mode, and only when isReStart is false, is it added to the chart. A restart reading
     * sets isTempSwitch to true and posts AGAIN_PREHEAT.
     */
    @Override
    public void onTempData(ChTempData data, boolean isReStart) {
        if (data == null) return;
        if (data.isCache) return;
        if (null != mMonitorViewController) {
            refreshCircleTempDisplay(data);
            tvTempStatus.setText(getResources().getString(R.string.The_highest) + fnum.format(mMonitorViewController.highTemp) + "℃");
            if (!isReStart) {
                if (TypeChooseEvent.monitorType.equals("TEMP")) {
                    mTempChartWrapper.addValue(data);
                }
            } else {
                mMonitorViewController.isTempSwitch = true;
                EventBus.getDefault().post("AGAIN_PREHEAT");
            }

        }
    }



    /**
     * Shared stop sequence: monitoring stops in the controller, realtime sharing closes if it is
     * open, the short-collection look resets, and the monitor share manager stops.
     */
    private void endOfTheMonitoring(boolean isNormalEnd) {
        ChMeasureController.getInstance().stopMonitor();
        if (null != mMonitorViewController) {
            if (mMonitorViewController.isRealtimeOpen()) {
                mMonitorViewController.stopRealtime();
            }
        }


        refreshShortCollect(false);

        CrMonitorShareManager.getInstance().stop();
    }

    /**
     * True when the countdown view reports its collection time as passed. showStopDialog uses it
     * as its auto argument.
     */
    private boolean etTheCollectionTimeHasPassed() {
        return collectingView.getHasPassed();
    }

    /**
     * Toggles monitoring. A non-null view means a real tap and stops through a confirmation
     * dialog, while null means a call from code and stops at once. A temperature device whose
     * isTempSwitch is false gets the measure-again dialog instead. Starting happens only for a
     * connected ECG device; a connected temperature device starts nothing here.
     */
    private void onTestBtnClick(View view) {
        if (ChMeasureController.getInstance().isMonitoring()) {
            if (isEcgDevice()) {
                if (view != null) {
                    stopMonitor(false);
                } else {
                    stopMonitor(true);
                }
            } else if (isTempDevice()) {
                if (mMonitorViewController.isTempSwitch) {
                    if (view != null) {
                        stopMonitor(false);
                    } else {
                        stopMonitor(true);
                    }

                } else {
                    // Here the button resumes instead of stopping. OK (continue) sets
                    // isTempSwitch, clears the charts, shows the stop-test state and, outside
                    // OVULATION mode, starts both share managers. Cancel (measure again) restarts
                    // the SDK and posts AGAIN_PREHEAT.
                    final RemidDialog remidDialog = new RemidDialog(mContext);
                    remidDialog.setText(getResources().getString(R.string.measure_temp_again), getResources().getString(R.string.measure_temp_continue));
                    remidDialog.setMessage(getResources().getString(R.string.measure_temp_warn));
                    remidDialog.setOkListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mMonitorViewController.isTempSwitch = true;
                            cleanChart();
                            refreshOnMonitorBtnState(true);

                            if (!TypeChooseEvent.monitorType.equals("OVULATION") && null != currentDevice) {
                                CrMonitorShareManager.getInstance().start(mContext, currentDevice.pid, 2);
                                PublisherRequest request = new PublisherRequest();
                                request.setPhoneId(CrMachineHelper.getUniqueIdentification(mContext));
                                request.setPid(currentDevice.pid);
                                request.setType("temp");
                                request.setDeviceType("temp");
                                MainRoleBean roleBean = MyApplication.getInstance().getDetectionRole();
                                if (null != roleBean) {
                                    request.setAvatar(roleBean.getAvatar());
                                    request.setUserName(roleBean.getNickname());
                                    request.setUid(roleBean.getUserInfoId());
                                    request.setUserId(SPUtils.getUserId(MyApplication.getInstance()));
                                }
                                ChTempRealtimeManager.getInstance().start(mContext, request.getPid(), request.getType(), request);
                            }
                            remidDialog.dismiss();
                        }
                    });
                    remidDialog.setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mMonitorViewController.isTempSwitch = true;
                            ChSdkManager.getInstance().reStart(1);
                            EventBus.getDefault().post("AGAIN_PREHEAT");
                            refreshOnMonitorBtnState(true);
                            remidDialog.dismiss();
                        }
                    });
                    remidDialog.show();
                }
            }
        } else {
            if (ChMeasureController.getInstance().isConnected()) {
                if (isEcgDevice()) {
                    // The normal range is split on "~", so "60~100" gives low 60 and high 100. It
                    // is passed to the controller before startMonitor is called.
                    String heartRate = SPUtils.getHeartNormalRange(mContext);
                    String normalrate[] = heartRate.split("~");
                    int low = Integer.parseInt(normalrate[0]);
                    int hight = Integer.parseInt(normalrate[1]);
                    ChMeasureController.getInstance().setHeartRateRange(low, hight);
                    ChMeasureController.getInstance().startMonitor();
                    if (null != rawViewWrapper) {
                        rawViewWrapper.start();
                    }
                    if (null != mMonitorViewController) {
                        mMonitorViewController.startEcgMonitor();
                    }
                    // Charts are cleared after the new run starts. The share manager gets 1 here
                    // and 2 on the temperature path.
                    cleanChart();
                    refreshOnMonitorBtnState(true);
                    if (null != currentDevice) {
                        CrMonitorShareManager.getInstance().start(mContext, currentDevice.pid, 1);
                    }
                }
            } else {
                Toast.makeText(mContext, getString(R.string.string_connect_device_first), Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * isFast true ends everything now and also stops realtime temperature sharing. Otherwise a
     * dialog asks first: the short-collection dialog when the countdown is visible, else the
     * long-session dialog.
     */
    private void stopMonitor(boolean isFast) {
        if (!isFast) {
            if (collectingView.getVisibility() == View.VISIBLE) {
                showStopDialog(etTheCollectionTimeHasPassed());
            } else {
                showStopLongDialog();
            }
        } else {
            endOfTheMonitoring(false);
            refreshOnMonitorBtnState(false);
            ChTempRealtimeManager.getInstance().stop(mContext);
        }
    }

    /**
     * The dialog is reused, but its OK listener is replaced on each call so it uses the current
     * auto value. When auto is false, meaning the collection time has not passed, a toast follows
     * the stop.
     */
    private void showStopDialog(final boolean auto) {

        if (stopDetectionDialog == null) {
            stopDetectionDialog = new ShortRangeStopDetectionDialog(mContext);
            stopDetectionDialog.setMessage(mContext.getString(R.string.dialog_isCollect));
        }
        stopDetectionDialog.setOkListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    stopDetectionDialog.dismiss();
                    endOfTheMonitoring(auto);
                    if (!auto) {
                        Toast.makeText(mContext, getString(R.string.toast_collect), Toast.LENGTH_SHORT).show();
                    }
                    refreshOnMonitorBtnState(false);
                }
            });
        stopDetectionDialog.show();
    }

    /**
     * The message and the OK action depend on the device type. ECG ends the whole session.
     * Temperature only closes realtime sharing and the share managers and sets isTempSwitch to
     * false, leaving the controller's monitoring running.
     */
    private void showStopLongDialog() {
        if (stopLongDetectionDialog == null) {
            stopLongDetectionDialog = new ShortRangeStopDetectionDialog(mContext);
        }
        if (isEcgDevice()) {
            stopLongDetectionDialog.setMessage(getString(R.string.dialog_isMonitor));
        } else if (isTempDevice()) {
            stopLongDetectionDialog.setMessage(getResources().getString(R.string.dialog_tip_1));
        }
        stopLongDetectionDialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isEcgDevice()) {
                    endOfTheMonitoring(false);
                } else if (isTempDevice()) {
                    mMonitorViewController.isTempSwitch = false;
                    if (null != mMonitorViewController) {
                        if (mMonitorViewController.isRealtimeOpen()) {
                            mMonitorViewController.stopRealtime();
                        }
                    }
                    CrMonitorShareManager.getInstance().stop();
                    ChTempRealtimeManager.getInstance().stop(mContext);
                }
                stopLongDetectionDialog.dismiss();
                refreshOnMonitorBtnState(false);

            }
        });
        stopLongDetectionDialog.show();
    }

    /**
     * Tag "stop" with the start-test text and image means idle; tag "start" with the stop-test
     * text and image means running. Going idle also clears the ECG circle animations. Both
     * branches check views for null, since callbacks can arrive before binding.
     */
    private void refreshOnMonitorBtnState(boolean isOnMonitor) {
        if (false == isOnMonitor) {
            if (null != imgEcgCircle1 && null != tvStartTest) {
                imgEcgCircle1.clearAnimation();
                imgEcgCircle2.clearAnimation();
                tvStartTest.setTag("stop");
                tvStartTest.setText(getString(R.string.string_start_test));
                tvStartTest.setBackgroundResource(R.mipmap.btn_start_test);
            }
        } else {
            if (null != tvStartTest) {
                tvStartTest.setTag("start");
                tvStartTest.setText(getString(R.string.string_stop_test));
                tvStartTest.setBackgroundResource(R.mipmap.btn_stop_test);
            }
        }
    }

    /**
     * Switches the short-collection button between collecting and idle. Collecting shows the
     * countdown, red text and a red icon, moves the button up 9 px and tightens the padding. Idle
     * hides the countdown, uses gray text and the normal icon, and restores the margin. Returns
     * early when the fragment is detached, because getResources throws then.
     */
    public void refreshShortCollect(boolean isShort) {
        if (!isAdded()) {
            return;
        }
        Drawable iconImg = null;
        if (isShort) {
            collectingView.setVisibility(View.VISIBLE);
            tvEcgShort.setText(getString(R.string.string_ecg_now));
            tvEcgShort.setCompoundDrawablePadding(CrUI.getDensityDimen(-3));
            FrameLayout.LayoutParams ps = (FrameLayout.LayoutParams) tvEcgShort.getLayoutParams();
            ps.topMargin = -9;
            tvEcgShort.setLayoutParams(ps);
            tvEcgShort.setTextColor(getResources().getColor(R.color.collect_red));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (isAdded()) {
                    iconImg = getResources().getDrawable(R.mipmap.mon_mid_gather_red, null);
                }
            } else {
                if (isAdded()) {
                    iconImg = getResources().getDrawable(R.mipmap.mon_mid_gather_red);
                }
            }

        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (isAdded()) {
                    iconImg = getResources().getDrawable(R.mipmap.mon_mid_gather, null);
                }
            } else {
                if (isAdded()) {
                    iconImg = getResources().getDrawable(R.mipmap.mon_mid_gather);
                }
            }
            tvEcgShort.setText(getString(R.string.string_ecg_short));
            tvEcgShort.setTextColor(getResources().getColor(R.color.text_color_gray_dark));
            collectingView.setVisibility(View.INVISIBLE);
            FrameLayout.LayoutParams ps = (FrameLayout.LayoutParams) tvEcgShort.getLayoutParams();
            ps.topMargin = 0;
            tvEcgShort.setLayoutParams(ps);
            tvEcgShort.setCompoundDrawablePadding(CrUI.getDensityDimen(0));
        }
        // The chosen icon becomes the top drawable; the side drawables are taken from tvShare's
        // current drawables.
        tvEcgShort.setCompoundDrawables(null, iconImg, null, null);
        tvEcgShort.setCompoundDrawablesWithIntrinsicBounds(tvShare.getCompoundDrawables()[0], iconImg
                , tvShare.getCompoundDrawables()[2], tvShare.getCompoundDrawables()[0]);
    }


    /**
     * Compares the reading with the warning threshold. Below it the ring is green; at or above it
     * the ring is red. With 37.50 set, 37.49 is green and 37.50 is red. The number updates even
     * when the ring views are not bound.
     */
    private void refreshCircleTempDisplay(ChTempData data) {
        if (null != tvTempNum) {
            tvTempNum.setText("" + fnum.format(data.temp));
        }
        Float temp = SPUtils.getWarnThermometer(mContext);
        if (data.temp < temp && null != imgTempCircle1) {
            imgTempCircle1.setImageResource(R.mipmap.circle_temp_green1);
            imgTempCircle2.setImageResource(R.mipmap.circle_temp_green2);
            imgTempCircle.setImageResource(R.mipmap.circle_temp_green);
            tvTempNum.setTextColor(mContext.getResources().getColor(R.color.temp_color));
            tvTempStatus.setTextColor(mContext.getResources().getColor(R.color.text_color_gray_light));
        } else {
            if (data.temp >= temp && null != imgTempCircle1) {
                imgTempCircle1.setImageResource(R.mipmap.circle_temp_red1);
                imgTempCircle2.setImageResource(R.mipmap.circle_temp_red2);
                imgTempCircle.setImageResource(R.mipmap.circle_temp_red);
                tvTempNum.setTextColor(mContext.getResources().getColor(R.color.text_color_red));
                tvTempStatus.setTextColor(mContext.getResources().getColor(R.color.text_color_red));
            }
        }
    }

    /**
     * roleBeanList holds the roles the clicks index into. The popup is created once with its
     * dismiss listener and first selection, and later calls only reload its data. The click
     * listener is replaced on each call.
     */
    private void showUserPop(List<MainRoleBean> roles) {
        roleBeanList.clear();
        roleBeanList.addAll(roles);

        if (switchUserPop == null) {
            switchUserPop = new SwitchUserPop(getActivity());
            switchUserPop.setData(roles, tvTitle.getText().toString());
            switchUserPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    backgroundAlpha(1f);
                }
            });
            switchUserPop.setUserInfoId(MyApplication.getInstance().getWarningRole().getUserInfoId());
        } else {
            switchUserPop.setData(roles, tvTitle.getText().toString());
        }

        switchUserPop.setItemOnclickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // OVULATION mode accepts only roles marked pregnant. Picking the current detection
                // role just closes the popup.
                final MainRoleBean user = roleBeanList.get(position);
                if (TypeChooseEvent.monitorType.equals("OVULATION") && !user.isPregnant()) {
                    Toast.makeText(mContext, R.string.user_pregnant_off, Toast.LENGTH_SHORT).show();
                    return;
                }

                if (null == currentDevice) {
                    switchUserPop.dismiss();
                    return;
                }

                MainRoleBean detectionRole = MyApplication.getInstance().getDetectionRole();
                if ((detectionRole != null && user != null && detectionRole.getUserInfoId() != null &&
                        detectionRole.getUserInfoId().equals(user.getUserInfoId()))) {
                    switchUserPop.dismiss();
                    return;
                }
                // A switch while measuring needs confirmation: a connected temperature device with
                // isTempSwitch true, or an ECG device that is monitoring. Otherwise the roles
                // change at once and realtime sharing stops.
                if (isTempDevice() && ChMeasureController.getInstance().isConnected()
                        && mMonitorViewController.isTempSwitch) {
                    showGetuserDialog(user);
                } else {
                    if (isEcgDevice() && ChMeasureController.getInstance().isMonitoring()) {
                        showGetuserDialog(user);
                    } else {
                        MyApplication.getInstance().setDetectionRole(user);
                        MyApplication.getInstance().setSelectRole(user);
                        if (null != mMonitorViewController) {
                            mMonitorViewController.stopRealtime();
                        }
                        switchUserPop.setUserInfoId(user.getUserInfoId());
                        tvTitle.setText(user.getNickname());
                        changeRole();
                    }
                }
                switchUserPop.dismiss();
            }
        });
        // The window behind is dimmed to 40% while the popup is open, and the dismiss listener
        // restores full opacity.
        backgroundAlpha(0.4f);
        switchUserPop.showPopupWindow(tvTitle);
    }

    @Override
    public void showUserChoosePop(List<MainRoleBean> userDetailBeans) {
        showUserPop(userDetailBeans);
    }



    /**
     * Formats the elapsed sharing time as hours, minutes and seconds.
     */
    @Override
    public void onRealtimeTime(long spendTime) {
        if (null != tvShareTime)
            tvShareTime.setText(CrTime.getTimeHHMMSS(spendTime));
    }

    @Override
    public void onRealtimeRecoverShareBtn() {
        recoverShareBtn();
    }

    @Override
    public void onRealtimeStartRealtimeUi() {
        startRealtimeUi();
    }


    /**
     * Builds the share title from the detection role's nickname, or its mobile number when the
     * nickname is empty, plus a device label. For types 1 and 2 that label replaces the shareName
     * that was passed in. The dialog is created once and reused.
     */
    @Override
    public void onRealtimeOpen(String shareUrl, String shareName) {
        CrLog.e("dev : " + shareUrl);
        dismissLoading();


        if (dialog == null) {
            dialog = new ShareDialog(getContext());
        }
        MainRoleBean roleBean = MyApplication.getInstance().getDetectionRole();
        String name = roleBean.getNickname();
        if (TextUtils.isEmpty(name)) {
            name = roleBean.getMobile();
        }
        if (currentDevice.type == 2) {
            shareName = getString(R.string.string_ecg);
        } else if (currentDevice.type == 1) {
            shareName = getString(R.string.string_temp);
        }
        String title = name + getString(R.string.string_de) + shareName + getString(R.string.string_share_on_time);
        dialog.setParams(title, shareUrl, getString(R.string.string_realtime_data));
        if (!dialog.isShowing())
            dialog.show();
    }


    /**
     * Offers a firmware update only when each check passes in turn. Cached firmware info must
     * exist, the device's systemVersion must be 3, the fragment must be resumed, and
     * compareVersion must return true for the latest version against the current one. The model
     * exception must not apply, monitoring must not be running, and at least a day must have
     * passed since the stored dismiss time.
     */
    @Override
    public void onFirmVersion(String firmVal) {
        if (firmwareInfo == null || currentDevice.systemVersion != 3) {
            return;
        }

        if (!isResumed()) {
            return;
        }

        if (!NumberUtils.compareVersion(firmwareInfo.getLatestVersion(), firmVal)) {
            return;
        }

        // no upgrade prompt for model 0428 running firmware 1.0.3
        if (currentDevice.pid != null && currentDevice.pid.length() > 10) {
            // Characters 4 to 7 of the pid form the model code. Pids of 10 characters or fewer
            // skip this check.
            String model = currentDevice.pid.substring(4, 8);
            if (model.equals("0428") && firmVal.equals("1.0.3")) {
                return;
            }
        }

        if (ChMeasureController.getInstance().isMonitoring()) {
            return;
        }
        long time = System.currentTimeMillis();
        // One day is 24 * 60 * 60 * 1000 = 86,400,000 ms, so a dismiss 23 hours ago still holds
        // the dialog back.
        long lastDismissTime = SPUtils.getFirmwareIntervalTime(mContext);

        // prompt at most once a day
        if (time - lastDismissTime < 24 * 60 * 60 * 1000) {
            return;
        }
        // The dialog is built once with the info and device from the first call, then reused.
        if (firmwareDialog == null) {
            firmwareDialog = new FirmwareDialog(mContext, this.firmwareInfo, this.header, currentDevice);
        }

        if (!firmwareDialog.isShowing()) {
            firmwareDialog.show();
        }
    }

    /**
     * Starts the controller's short collection and a countdown of the stored duration converted
     * from minutes to milliseconds: 2 gives 2 * 60 * 1000 = 120000. Without a controller neither
     * starts.
     */
    private void showCaijiPop() {

        if (mMonitorViewController != null) {
            int time = SPUtils.getEcgShortCollectDuration(mContext);
            mMonitorViewController.startShortManager();
            collectingView.start(time * 60 * 1000);
        }

    }

    /**
     * Marks the long report with upload state 1 and then calls updateState on the param.
     */
    @Override
    public void reportLong(ResponseBean bean, ReportParam param) {
        param.setUploadState(1);
        param.updateState();
    }

    @Override
    public void reportShort(ResponseBean bean, ReportParam param) {
    }

    @Override
    public void getListRecordByDate(List<PregnantRecordBean> value) {
    }

    @Override
    public void getListTemp(List<TemperatureBean> list) {
    }

    @Override
    public void getLongReportDetail(List<ReportDetailBean> list) {
    }

    /**
     * Opens a partner login page in WebviewActivity with the bean's user id, partner, sign and
     * atime appended as query parameters.
     */
    @Override
    public void getSign(CYSignBean bean) {
        WebviewActivity.startAction(mContext, "http://developer.chunyuyisheng.com//cooperation/wap/login/?user_id="
                + bean.getUser_id() + "&partner=" + bean.getPartner() + "&sign=" + bean.getSign() + "&atime=" + bean.getAtime());
    }

    @Override
    public void showData(List<Integer> data, int type) {
    }


    @Override
    public void uploadFile(FileUploadBean bean, String localPath) {

    }



    @Override
    public void downloadFile(File file) {

    }

    @Override
    public void downloadFileList(List<FileDownLoadBean> files) {
    }

    @Override
    public void onTempOvulations(libOvulationDefine.OVULATION_DAY_INFO[] temp_ovulation_infos) {

    }

    @Override
    public void onMeasureOvulations(libOvulationDefine.OVULATION_DAY_INFO[] ovulation_infos) {

    }

    @Override
    public void onInquiryMensesSwitch(libOvulationDefine.MENSES_SHOW_SWITCH menses_show_switch) {

    }

    @Override
    public void onTempReport(List<ReportTemBean> list) {

    }

    @Override
    public void onTempWarnPush(String pushMsg) {

    }

    @Override
    public void onTodayHighestTemp(String lateHighTemp) {

    }

    @Override
    public void onOvulations(libOvulationDefine.OVULATION_DAY_INFO[] ovulation_infos) {

    }

    @Override
    public void getPermissionsSuccess(DownFileDatePermissionsBean bean) {

    }

    @Override
    public void getPermissionsFailure() {

    }

    /**
     * A null list keeps the previous one.
     */
    @Override
    public void showUserInfoDetail(List<MainRoleBean> userDetailBean) {
        if (userDetailBean != null) {
            this.userDetailBean = userDetailBean;
        }
    }

    /**
     * While a share is open, the tap goes to the controller to toggle it. Otherwise ECG needs a
     * connected device that is monitoring. Temperature needs isTempSwitch true and then opens its
     * own realtime share.
     */
    private void onRealtimeClick() {
        if (null != mMonitorViewController) {
            if (mMonitorViewController.isRealtimeOpen()) {
                mMonitorViewController.onRealtimeClick();
            } else if (isEcgDevice()) {
                if (ChMeasureController.getInstance().isConnected() && ChMeasureController.getInstance().isMonitoring()) {
                    mMonitorViewController.onRealtimeClick();
                } else if (isEcgDevice()) {
                    showMessage(getString(R.string.measure_warn_7));
                }
            } else if (isTempDevice()) {
                if (mMonitorViewController.isTempSwitch) {
                    ChTempRealtimeManager.getInstance().openRealShare();
                } else {
                    showMessage(getString(R.string.measure_warn_7));
                }
            }
        }
    }

    /**
     * Returns the share button to its idle look (share icon, no offset, gray text) and hides the
     * elapsed-time label. startRealtimeUi does the reverse.
     */
    private void recoverShareBtn() {
        if (null != tvShare) {
            Drawable iconImg;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                iconImg = getResources().getDrawable(R.mipmap.icon_share, null);
            } else {
                iconImg = getResources().getDrawable(R.mipmap.icon_share);
            }
            FrameLayout.LayoutParams ps = (FrameLayout.LayoutParams) tvShare.getLayoutParams();
            ps.topMargin = 0;
            tvShare.setLayoutParams(ps);
            tvShare.setCompoundDrawablePadding(CrUI.getDensityDimen(0));
            tvShare.setCompoundDrawables(null, iconImg, null, null);
            tvShare.setCompoundDrawablesWithIntrinsicBounds(tvShare.getCompoundDrawables()[0], iconImg
                    , tvShare.getCompoundDrawables()[2], tvShare.getCompoundDrawables()[0]);
            tvShare.setText(getString(R.string.string_share_on_time));
            tvShare.setTextColor(getResources().getColor(R.color.text_color_gray_dark));
        }
        if (null != tvShareTime) {
            tvShareTime.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Active look: close icon, moved up 9 px, red close text, and a visible, empty timer label
     * that onRealtimeTime fills in.
     */
    private void startRealtimeUi() {
        if (null != tvShare) {
            Drawable iconImg;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                iconImg = getResources().getDrawable(R.mipmap.ico_close_share, null);
            } else {
                iconImg = getResources().getDrawable(R.mipmap.ico_close_share);
            }
            tvShare.setCompoundDrawables(null, iconImg, null, null);
            FrameLayout.LayoutParams ps = (FrameLayout.LayoutParams) tvShare.getLayoutParams();
            ps.topMargin = -9;
            tvShare.setLayoutParams(ps);
            tvShare.setCompoundDrawablePadding(CrUI.getDensityDimen(-3));
            tvShare.setCompoundDrawablesWithIntrinsicBounds(tvShare.getCompoundDrawables()[0], iconImg
                    , tvShare.getCompoundDrawables()[2], tvShare.getCompoundDrawables()[0]);
            tvShare.setText(getString(R.string.string_share_close));
            tvShare.setTextColor(getResources().getColor(R.color.text_color_red));
        }
        if (null != tvShareTime) {
            tvShareTime.setVisibility(View.VISIBLE);
            tvShareTime.setText("");
        }
    }

    /**
     * Tear-down: charts cleared, status bar released, both views unregistered from the controller,
     * EventBus unregistered, chart helpers dropped, the countdown cancelled and the waveform view
     * released. Each dialog or popup is dismissed and set to null so none outlives the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        cleanChart();
        if (mImmersionBar != null)
            mImmersionBar.destroy();
        if (mMonitorViewController != null) {
            mMonitorViewController.unregisterView(this);
            mMonitorViewController.unregisterOvulationView(this);
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (null != ecgwrapper) {
            ecgwrapper = null;
        }
        if (null != bpmLineChartManager) {
            bpmLineChartManager = null;
        }
        if (null != collectingView) {
            collectingView.cancel();
        }
        if (null != rawViewWrapper) {
            rawViewWrapper.release();
        }
        if (null != dialog) {
            dialog.dismiss();
        }
        dialog = null;
        if (null != switchUserPop) {
            switchUserPop.dismiss();
        }
        switchUserPop = null;
        if (null != switchNoticeDialog) {
            switchNoticeDialog.dismiss();
        }
        switchNoticeDialog = null;
        if (null != stopDetectionDialog) {
            stopDetectionDialog.dismiss();
        }
        stopDetectionDialog = null;
        if (null != stopLongDetectionDialog) {
            stopLongDetectionDialog.dismiss();
        }
        stopLongDetectionDialog = null;
        if (null != firmwareDialog) {
            firmwareDialog.dismiss();
        }
        firmwareDialog = null;
        if (null != caijiPop) {
            caijiPop.dismiss();
        }
        caijiPop = null;
        isSwitchDeviceClick = false;
    }

    /**
     * Copies the new pregnant flag onto the detection role object and stores it back, then into
     * the record, main and selected slots whose user id matches the bean. Finally it sets up the
     * ovulation algorithm with that role again and posts RefreshRecordEvent.
     */
    @Override
    public void addOrUpdateOnSuccess(PregnancyInformationBean bean) {
        MainRoleBean mainRoleBean = MyApplication.getInstance().getDetectionRole();
        mainRoleBean.setPregnant(bean.isPregnant());
        MyApplication.getInstance().setDetectionRole(mainRoleBean);
        if (TextUtils.equals(MyApplication.getInstance().getRecordRole().getUserInfoId(), bean.getUserInfoId())) {
            MyApplication.getInstance().setRecordRole(mainRoleBean);
        }
        if (TextUtils.equals(MyApplication.getInstance().getMainRole().getUserInfoId(), bean.getUserInfoId())) {
            MyApplication.getInstance().setMainRole(mainRoleBean);
        }
        if (TextUtils.equals(MyApplication.getInstance().getSelectRole().getUserInfoId(), bean.getUserInfoId())) {
            MyApplication.getInstance().setSelectRole(mainRoleBean);
        }

        ChOvulationController.getInstance().initOvulationAlg(mainRoleBean);
        EventBus.getDefault().post(new RefreshRecordEvent());
    }


    @Override
    public void onClick(View v) {

    }

    /**
     * Body temperature is stored in hundredths, so 3652 shows as "36.52". Zero, or no record,
     * shows the dashed placeholder. The pregnancy count shows record.getCount(), or 0 without a
     * record.
     */
    @Override
    public void getRecordByDate(PregnantRecordBean record) {

        if (record != null) {
            if (record.getBodyTemp() != 0) {
                float temp = record.getBodyTemp() / 100f;
                DecimalFormat format = new DecimalFormat("0.00");
                tv_basis_temp.setText(format.format(temp));
            } else {
                tv_basis_temp.setText("-- --");
            }


            tv_pregnancy_item.setText(record.getCount() + "");
        } else {
            tv_pregnancy_item.setText("0");
            tv_basis_temp.setText("-- --");
        }
    }

    /**
     * Ovulation panel widgets filled by onOvulation and getRecordByDate.
     */
    @BindView(R.id.tv_ovulation_status)
    TextView tv_ovulation_status;
    @BindView(R.id.tv_fertility_index)
    TextView tv_fertility_index;
    @BindView(R.id.tv_oviposit_day)
    TextView tv_oviposit_day;
    @BindView(R.id.img_ovulation_period)
    ImageView img_ovulation_period;
    @BindView(R.id.tv_pregnancy)
    TextView tv_pregnancy;
    @BindView(R.id.tv_index)
    TextView tv_index;
    @BindView(R.id.tv_pregnancy_item)
    TextView tv_pregnancy_item;
    @BindView(R.id.tv_pregnancy_record)
    TextView tv_pregnancy_record;
    @BindView(R.id.iv_good_baby)
    ImageView iv_good_baby;
    /**
     * Latest day status from onOvulation. It is null until the first query answers, and while null
     * the basal temperature entry, the record screen and onBbtSaveToDb all return without doing
     * anything.
     */
    private libOvulationDefine.OVULATION_DAY_INFO day_info;

    /**
     * Stores a device basal temperature reading with the same cycle, period and mark codes as the
     * manual entry. The timestamp arrives in seconds and is stored in ms for both date and time,
     * so 1000 becomes 1,000,000. It then calls uploadRelease and queries again, which also
     * refreshes the panel labels.
     */
    @Override
    public void onBbtSaveToDb(libOvulationDefine.BODY_TEMP bt) {
        if (day_info == null) {
            return;
        }
        int cycleStatus = 0;
        int currentPeriod = 0;
        int periodMark = 0;
        switch (day_info.cycleStatus) {
            case CYCLE_LOW:
                cycleStatus = 2;
                break;
            case CYCLE_HIGH:
                cycleStatus = 3;
                break;
            case CYCLE_END:
                cycleStatus = 4;
                break;
            default:
                cycleStatus = 1;
                break;
        }
        switch (day_info.status) {
            case EASY_BEGIN:
                currentPeriod = 4;
                break;
            case EASY_END:
                currentPeriod = 5;
                break;
            case HARD_PERIOD:
                currentPeriod = 2;
                break;
            case EASY_PERIOD:
                currentPeriod = 1;
                break;
            case OVULATION_DAY:
                currentPeriod = 3;
                break;
        }
        switch (day_info.status) {
            case MENSES_BEGIN:
                periodMark = 1;
                break;
            case MENSES_END:
                periodMark = 2;
                break;
        }
        PregnantRecordManager.getInstance().saveRecordToDb(MyApplication.getInstance().getSelectRole().getUserInfoId(),
                bt.tempTimeStamp * 1000L, bt.tempTimeStamp * 1000L, bt.bodySensor,
                bt.envSensor1, bt.envSensor2, bt.bodyTemp, cycleStatus, currentPeriod,
                periodMark, day_info.dayNum);
        PregnantRecordUploadThread.getInstance().uploadRelease();
        queryOvulation();
    }

    @Override
    public void onMenstruationTab(MenstruationTabModel menstruationTabModel) {
        queryOvulation();
    }

    /**
     * Opens the one-shot gate, then sends two requests for the detection role and the current
     * time: the day's record through recordPresenter, and the ovulation day status through
     * OvSdkManager.
     */
    private void queryOvulation() {
        isMeasureOvulation = false;
        recordPresenter.getRecordByDate(header, MyApplication.getInstance().getDetectionRole().getUserInfoId(), System.currentTimeMillis());
        OvSdkManager.getInstance().inquiryOvulationDayStatus(MyApplication.getInstance().getDetectionRole().getUserInfoId(),
                System.currentTimeMillis());
    }

    /**
     * Accepts only the first result after each query. Stores it in day_info, shows the fertility
     * index and the days until ovulation, and maps the status to a label, colour and image. Any
     * menses state shows the menstrual period, the three easy states show easy pregnancy,
     * HARD_PERIOD shows the safe period and OVULATION_DAY shows ovulation day. Any other status
     * leaves them unchanged.
     */
    @Override
    public void onOvulation(libOvulationDefine.OVULATION_DAY_INFO record) {
        if (isMeasureOvulation) return;
        isMeasureOvulation = true;
        tv_basis_temp.setTextColor(getResources().getColor(R.color.black));
        tv_pregnancy_record.setTextColor(getResources().getColor(R.color.black));
        day_info = record;
        tv_fertility_index.setText(record.ovulationRate + "");
        tv_oviposit_day.setText(record.day2Ovulate + "");
        switch (record.status) {
            case MENSES_END:
            case MENSES_BEGIN:
            case MENSES_PERIOD:
                tv_ovulation_status.setText(getString(R.string.menstrual_period));
                tv_ovulation_status.setTextColor(getResources().getColor(R.color.color_menstrual));
                img_ovulation_period.setImageDrawable(getResources().getDrawable(R.mipmap.menses_period));
                break;
            case EASY_BEGIN:
            case EASY_PERIOD:
            case EASY_END:
                tv_ovulation_status.setText(getString(R.string.easy_pregnancy));
                tv_ovulation_status.setTextColor(getResources().getColor(R.color.color_pregnant));
                img_ovulation_period.setImageDrawable(getResources().getDrawable(R.mipmap.easy_period));
                break;
            case HARD_PERIOD:
                tv_ovulation_status.setText(getString(R.string.safety_period));
                tv_ovulation_status.setTextColor(getResources().getColor(R.color.color_text_measure));
                img_ovulation_period.setImageDrawable(getResources().getDrawable(R.mipmap.hard_period));
                break;
            case OVULATION_DAY:
                tv_ovulation_status.setText(getString(R.string.oviposit_day));
                tv_ovulation_status.setTextColor(getResources().getColor(R.color.color_ovulation));
                img_ovulation_period.setImageDrawable(getResources().getDrawable(R.mipmap.ovulation_day));
                break;
        }

    }
}
