/*
 * Turns device messages from ChMeasureController into screen updates, data files and alerts, and
 * sends each result to the registered ChMonitorView and ChOvulationMonitorView listeners. Every
 * message also goes on to the realtime share controller. ECG and temperature samples are buffered
 * in protobuf data controllers, one per kind of data, which are saved to files about every five
 * minutes of sample time. After a save, DataManager uploads pending files and ReportManager is
 * asked to examine reports. init must run first, because the handlers use the presenter, file
 * managers and realtime controller it creates; release undoes those links and drops every
 * registered view.
 */
package com.melnovio.cherohealth.consumer.fragment;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.Pair;

import com.melnovio.cherohealth.consumer.R;
import com.melnovio.cherohealth.consumer.application.MyApplication;
import com.melnovio.cherohealth.consumer.bean.DownFileDatePermissionsBean;
import com.melnovio.cherohealth.consumer.bean.FileDownLoadBean;
import com.melnovio.cherohealth.consumer.bean.FileUploadBean;
import com.melnovio.cherohealth.consumer.bean.ReportDetailBean;
import com.melnovio.cherohealth.consumer.bean.ReportTemBean;
import com.melnovio.cherohealth.consumer.bean.ResponseBean;
import com.melnovio.cherohealth.consumer.business.DataManager;
import com.melnovio.cherohealth.consumer.business.ReportManager;
import com.melnovio.cherohealth.consumer.business.ShortFileManager;
import com.melnovio.cherohealth.consumer.business.SleepFileManager;
import com.melnovio.cherohealth.consumer.cheroutils.CrLog;
import com.melnovio.cherohealth.consumer.cheroutils.CrUI;
import com.melnovio.cherohealth.consumer.common.CommonUtils;
import com.melnovio.cherohealth.consumer.event.RefreshRecordEvent;
import com.melnovio.cherohealth.consumer.event.ShareEvent;
import com.melnovio.cherohealth.consumer.event.TypeChooseEvent;
import com.melnovio.cherohealth.consumer.event.UserEvent;
import com.melnovio.cherohealth.consumer.intefaceview.FileView;
import com.melnovio.cherohealth.consumer.params.ReportParam;
import com.melnovio.cherohealth.consumer.present.FilePresent;
import com.melnovio.cherohealth.consumer.protobuf.ECGACCReportDataController;
import com.melnovio.cherohealth.consumer.protobuf.ECGAccIntensityDataController;
import com.melnovio.cherohealth.consumer.protobuf.ECGDetectDataController;
import com.melnovio.cherohealth.consumer.protobuf.ECGHeartRateDataController;
import com.melnovio.cherohealth.consumer.protobuf.ECGOriginDataController;
import com.melnovio.cherohealth.consumer.protobuf.ECGRRIntervalDataController;
import com.melnovio.cherohealth.consumer.protobuf.ECGSmoothedDataController;
import com.melnovio.cherohealth.consumer.protobuf.ECGTemplatesDataSetController;
import com.melnovio.cherohealth.consumer.protobuf.ReportController;
import com.melnovio.cherohealth.consumer.protobuf.TempDataController;
import com.melnovio.cherohealth.consumer.realtime.CrRealtimeShareManager;
import com.melnovio.cherohealth.consumer.realtime.CrRealtimeView;
import com.melnovio.cherohealth.consumer.realtime.CrRealtimeViewController;
import com.melnovio.cherohealth.consumer.realtime.TempRealShare.ChTempRealtimeManager;
import com.melnovio.cherohealth.consumer.sharedprefer.ListDataSave;
import com.melnovio.cherohealth.consumer.utils.GsonTools;
import com.melnovio.cherohealth.consumer.utils.SetUtils;
import com.melnovio.cherohealth.consumer.utils.TimeUtil;
import com.melnovio.cherohealth.consumer.utils.ToastUtils;
import com.melnovio.cherosdk.ChBatteryData;
import com.melnovio.cherosdk.ChMsg;
import com.melnovio.cherosdk.ChSdkManager;
import com.melnovio.cherosdk.bluetooth.ChScanResult;
import com.melnovio.cherosdk.ecg.model.ChDetectionResult;
import com.melnovio.cherosdk.ecg.model.ChDoubleClickData;
import com.melnovio.cherosdk.ecg.model.ChEcgAccData;
import com.melnovio.cherosdk.ecg.model.ChEcgAccIntensityData;
import com.melnovio.cherosdk.ecg.model.ChEcgAccResultData;
import com.melnovio.cherosdk.ecg.model.ChEcgOriginData;
import com.melnovio.cherosdk.ecg.model.ChEcgRespData;
import com.melnovio.cherosdk.ecg.model.ChEcgSignal;
import com.melnovio.cherosdk.ecg.model.ChEcgSleepState;
import com.melnovio.cherosdk.ecg.model.ChEcgSmoothedData;
import com.melnovio.cherosdk.ecg.model.ChFatigueStateData;
import com.melnovio.cherosdk.ecg.model.ChHeartRate;
import com.melnovio.cherosdk.temp.model.ChTempData;
import com.melnovio.cherosdk.temp.model.ChTempStatus;
import com.melnovio.ovulationsdk.ChOvulationMsg;
import com.melnovio.ovulationsdk.OvSdkManager;
import com.melnovio.ovulationsdk.ovulation.model.MenstruationTabModel;
import com.example.libbbtalg.libOvulationDefine;
import com.valrovio.commonlib.model.MainRoleBean;
import com.valrovio.commonlib.utils.SPUtils;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as ChMeasureController's listener, as the CrRealtimeView for the realtime share flow and
 * as the FileView target of FilePresent. The FileView overrides with empty bodies mean those
 * presenter results have no effect here.
 */
public class ChMonitorViewController implements IMeasureListener, CrRealtimeView, FileView {
    /**
     * Stops init from running twice. release sets it back to false, so a later init builds a new
     * presenter, new file managers and a new realtime controller.
     */
    boolean mHasInited = false;

    private Context mContext;
    private List<ChMonitorView> mViewList = new ArrayList<>();
    private List<ChOvulationMonitorView> mOvulationViewList = new ArrayList<>();
    private ChScanResult currentDevice;

    /**
     * startShortManager and startEcgMonitor set this to 0, and startSleepManager sets it to 1.
     * onDisconnect reads it to decide whether short-data writing stops and whether report 0 is
     * examined.
     */
    private int monitorMode = 0;//0:短时间测量  1：睡眠测量

    /**
     * Points at an entry inside tempStatusList, so changing its fields, such as tempMaxToday,
     * changes the entry that is written to SPUtils as JSON.
     */
    private ChTempViewStatus tempViewStatus = null;//当前子用户的体温显示状态
    /**
     * Holds one entry per userInfoId. It is saved as JSON under the today-highest-temperature
     * preference and emptied by initData when the stored date is not today.
     */
    private List<ChTempViewStatus> tempStatusList = new ArrayList<>();
    /**
     * Gives two decimals and at least one integer digit, so 37.5 becomes "37.50" and 0.3 becomes
     * "0.30".
     */
    private DecimalFormat fnum = new DecimalFormat("##0.00");
    private CrRealtimeViewController realtimeViewController;
    private ShortFileManager shortFileManager;
    private SleepFileManager sleepFileManager;
    /**
     * A value of 0 means no ECG sample has arrived since the last start command. Whichever ECG
     * handler sees the first sample sets it, and onDeviceStop uses it for the templates file name
     * and duration.
     */
    private long startTime;//ecg开始测量时间

    private FilePresent present;
    private String header;
    private ChMonitorView userInfoView;
    private List<MainRoleBean> userDetailBean;
    private ListDataSave dataSave;
    /**
     * Threshold for the acceleration-intensity controller, counted from that controller's own
     * start time. Each cycle save adds 300000 to it; saveAccIntensitsy sets it back to 300000 when
     * the controller is dropped.
     */
    private long accSaveTimestamp = 300000L;//acc数据保存时间
    /**
     * The abnormal-beat array from the previous detection result. onStartCmdFinshed resets it to
     * an empty array, so the first result of a run that carries abnormal beats counts as a change.
     */
    private int[] lastAbnormal = new int[0];
    /**
     * Set to true by onStartCmdFinshed and to false by onDeviceStop. Most ECG handlers drop their
     * message while it is false.
     */
    private boolean isEcgStart = false; //ecg是否开始
    /**
     * Set once a battery reading is below 5. While set, onTempData ignores every reading; only
     * onDisconnect clears it.
     */
    private boolean isBattryLow = false; //电池电量是否低
    /**
     * Set by an oxter-open temperature reading and used up by saveTempData, which posts the flag
     * to the server once per saved temperature file.
     */
    private boolean isTempFlag = false; //体温腋开标志
    /**
     * onConnected arms it and onDisconnect disarms it, so the disconnect sound plays at most once
     * per successful connection.
     */
    private boolean isDeviceDisconnectHint = true; //连接设备成功之后的断开提示
    /**
     * Preheat percentage shown in the keep-still text. The handler ticker raises it from 1 to no
     * more than 99; open and out-of-body readings set it back to 1.
     */
    int progress = 1;

    /**
     * Sets everything up once per lifecycle. The bearer header is built from the access token only
     * here, so a new token is used only after release and a new init.
     */
    public void init(Context context) {
        if (mHasInited) {
            return;
        }

        mHasInited = true;
        present = new FilePresent();
        present.attachView(this);
        mContext = context;
        header = "bearer " + SPUtils.getAccessToken(mContext);
        // EventBus rejects registering the same subscriber twice, so registration is skipped when
        // this instance is already subscribed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        ChMeasureController.getInstance().setListener(this);

        realtimeViewController = new CrRealtimeViewController();
        realtimeViewController.setView(this);
        ChTempRealtimeManager.getInstance().setView(this);
        // initData must run before refreshDevice, because refreshDevice calls setDeviceId on the
        // file managers that initData creates.
        initData();
        refreshDevice();
    }

    /**
     * Takes down in order: detach the listener so no more messages arrive, stop realtime and
     * temperature sharing, stop monitoring, disconnect, then flush data.
     */
    public void release() {
        ChMeasureController.getInstance().setListener(null);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        if (realtimeViewController != null) {
            realtimeViewController.stop(mContext, currentDevice);
            realtimeViewController.release();
        }
        ChTempRealtimeManager.getInstance().stop(mContext);
        ChTempRealtimeManager.getInstance().release();
        ChMeasureController.getInstance().setListener(null);

        if (ChMeasureController.getInstance().isConnected()) {
            ChMeasureController.getInstance().stopMonitor();
        }

        // Connection is checked again after stopMonitor, so disconnect is asked for only if the
        // link is still up.
        if (ChMeasureController.getInstance().isConnected()) {
            ChMeasureController.getInstance().disConnectDevice();
        }

        mHasInited = false;
        // Views are removed before onDeviceStop, so the final flush still writes files but no view
        // is told that monitoring stopped.
        clearRegisterView();
        onDeviceStop();
    }

    public void registerOvulationMonitorView(ChOvulationMonitorView view) {
        // Views are compared with contains, which uses equals, so registering the same view again
        // adds no duplicate.
        if (!mOvulationViewList.contains(view)) {
            mOvulationViewList.add(view);
        }
    }

    public void unregisterOvulationView(ChOvulationMonitorView view) {
        if (mOvulationViewList.contains(view)) {
            mOvulationViewList.remove(view);
        }
    }

    public void registerView(ChMonitorView view) {
        if (!mViewList.contains(view)) {
            mViewList.add(view);
        }
    }

    public void unregisterView(ChMonitorView view) {
        if (mViewList.contains(view)) {
            mViewList.remove(view);
        }
    }

    private void clearRegisterView() {
        mOvulationViewList.clear();
        mViewList.clear();
    }

    public ChTempViewStatus getTempViewStatus() {
        return tempViewStatus;
    }

    private ChScanResult getCurrentDevice() {
        return currentDevice;
    }

    /**
     * Takes the device ChMeasureController currently holds. A change is assumed when either side
     * is null or the pids differ, so two nulls in a row still cause onDeviceChanged. Only devices
     * of type 2 pass their pid to the short and sleep file managers.
     */
    public void refreshDevice() {
        ChScanResult device = ChMeasureController.getInstance().getCurrentDevice();

        if (currentDevice == null || device == null || !currentDevice.pid.equals(device.pid)) {
            currentDevice = device;
            if (currentDevice != null) {
                if (currentDevice.type == 2) {
                    shortFileManager.setDeviceId(currentDevice.pid);
                    sleepFileManager.setDeviceId(currentDevice.pid);
                }
            }

            onDeviceChanged();
        }
    }

    /**
     * Runs on the main thread through EventBus and tells every view that the selected user role
     * changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserEvent event) {
        if (event != null) {
            for (ChMonitorView view : mViewList) {
                view.onUserRoleChanged();
            }

        }
    }

    /**
     * The realtime controller is told first, then each view, so views already see the new device
     * when they refresh.
     */
    private void onDeviceChanged() {
        if (realtimeViewController != null) {
            realtimeViewController.onChangeDevice(mContext, currentDevice);
        }

        for (ChMonitorView view : mViewList) {
            view.onDeviceChanged();
        }
    }

    //设置子用户温度初始值
    public void setTempUserInfoId(String userInfoId) {
        // Reuses the entry whose userInfoId matches. Otherwise it creates one whose warning text
        // is the stored threshold with two decimals, so 37.3 gives "37.30℃". This method does not
        // write the list to SPUtils itself.
        for (ChTempViewStatus info : tempStatusList) {
            if (info.userInfoId.equals(userInfoId)) {
                tempViewStatus = info;
                return;
            }
        }

        float warnTemp = SPUtils.getWarnThermometer(mContext);
        ChTempViewStatus info = new ChTempViewStatus();
        info.warnTemp = fnum.format(warnTemp) + "℃";
        info.userInfoId = userInfoId;
        tempStatusList.add(info);
        tempViewStatus = info;
    }


    /**
     * Loads the saved per-user list only when the in-memory list is empty, so a second call does
     * not add duplicates. It then tells views the current user's highest-temperature text, which
     * needs tempViewStatus to be set while views are registered.
     */
    protected void initData() {
        Object statusList = GsonTools.jsonToBeanList(SPUtils.getTodayHighestTemp(mContext), ChTempViewStatus.class);
        if (statusList != null && tempStatusList.isEmpty()) {
            tempStatusList.addAll((List) statusList);
        }
        // Compares the stored date with today's "yyyy-MM-dd". On a mismatch it stores today,
        // empties the saved JSON and the list, and rebuilds the current user's entry, so
        // tempViewStatus does not keep pointing at a dropped entry.
        if (!SPUtils.getLastTempDate(mContext).equals(TimeUtil.getTimeFormat(new Date(), "yyyy-MM-dd"))) {
            SPUtils.setLastTempDate(mContext, TimeUtil.getTimeFormat(new Date(), "yyyy-MM-dd"));
            SPUtils.setTodayHighestTemp(mContext, "");
            tempStatusList.clear();
            if (tempViewStatus != null) {
                setTempUserInfoId(tempViewStatus.userInfoId);
            }
        }
        for (ChMonitorView view : mViewList) {
            view.onTodayHighestTemp(tempViewStatus.todayHighestTemp);
        }
        // The file managers are created only here; refreshDevice and every data handler use them.
        shortFileManager = new ShortFileManager(mContext);
        sleepFileManager = new SleepFileManager(mContext);
        // Starts an upload of pending files and asks ReportManager to examine both reports, 0 and
        // 1, at startup.
        DataManager.getInstance().uploadFile();
        ReportManager.getInstance().examineReport(0);
        ReportManager.getInstance().examineReport(1);
    }

    /**
     * 设置报警阈值
     */
    public void refreshAlarmTempValue() {
        float warnTemp = SPUtils.getWarnThermometer(mContext);
        if (realtimeViewController != null) {
            realtimeViewController.setHighTemp(warnTemp);
        }
    }

    /**
     * Remembers the view so that showUserInfoDetail, the loading dialogs and messages from the
     * user-info request reach it.
     */
    public void getUserinfo(ChMonitorView view) {
        if (present != null) {
            userInfoView = view;
            present.getUserInfo(header, MyApplication.getInstance().getSelectRole().getUserInfoId());
        }
    }

    public void registerUserInfoView(ChMonitorView view) {
        userInfoView = view;
    }

    /**
     * Routes on msg.what. After the switch, every message, including unknown codes, is also given
     * to the realtime controller when one exists.
     */
    private void onReceviceEvent(Message msg) {
        switch (msg.what) {
            // connect event
            case ChMsg.MSG_CONNECTED: {
                onConnected();
                break;
            }

            case ChMsg.MSG_DISCONNECTED: {
                onDisconnect();
                break;
            }

            case ChMsg.MSG_CONNECTING: {
                onConnecting();
                break;
            }
            case ChMsg.MSG_FIRMWARE_VERSION: {
                // The payload is a pair of strings; views receive only its second element.
                Pair<String, String> firmVersion = (Pair<String, String>) msg.obj;
                for (ChMonitorView view : mViewList) {
                    view.onFirmVersion(firmVersion.second);
                }
                break;
            }

            // firmware data event
            case ChMsg.MSG_RSSI: {
                onRssi(msg);
                break;
            }
            case ChMsg.MSG_BATTERY: {
                onBattery(msg);
                break;
            }
            case ChMsg.MSG_START_CMD_RESULT: {
                onStartCmdFinshed(msg);
                break;
            }

            case ChMsg.MSG_STOP_CMD_RESULT: {
                onStopCmdFinished(msg);
                break;
            }
            case ChMsg.MSG_DOUBLE_CLICK: {
                onDoubleClick(msg);
                break;
            }

            case ChMsg.MSG_TEMP_DATA: {
                onTempData(msg);
                break;
            }

            case ChMsg.MSG_ECG_SIGNAL: {
                onSignal(msg);
                break;
            }

            case ChMsg.MSG_ECG_SMOOTH_ECG: {
                onRaw(msg);
                break;
            }

            case ChMsg.MSG_ECG_ORIGIN_RAW:
                onOriginRaw(msg);
                break;
            case ChMsg.MSG_ECG_HR: {
                onHeartRate(msg);
                break;
            }

            case ChMsg.MSG_ECG_RESULT: {

                onEcgResult(msg);
                break;
            }

            case ChMsg.MSG_ECG_ACCINFO: {
                onAccinfo(msg);
                break;
            }

            case ChMsg.MSG_ECG_ACC: {
                onAcc(msg);
                break;
            }

            case ChMsg.MSG_ECG_SLEEP: {
                onSleep(msg);
                break;
            }

            case ChMsg.MSG_ECG_RESP: {
                onResp(msg);
                break;
            }

            case ChMsg.MSG_ECG_ACCREPORT: {
                onAccReport(msg);
                break;
            }

            case ChMsg.MSG_ECG_ACCINTENSITY: {
                onAccintesity(msg);
                break;
            }
            case ChMsg.MSG_ECG_FATIGUE: {
                onFatigueState(msg);
                break;
            }
            case ChOvulationMsg.MSG_OVULATIONDAY_STATUS: {

                // The ovulation cases cast msg.obj to the libOvulationDefine type that matches
                // each code and pass it to ovulation views unchanged.
                libOvulationDefine.OVULATION_DAY_INFO day_info = (libOvulationDefine.OVULATION_DAY_INFO) msg.obj;
                for (ChOvulationMonitorView view : mOvulationViewList) {
                    view.onOvulation(day_info);
                }

                break;
            }
            case ChOvulationMsg.MSG_OVULATION_STATUS: {
                libOvulationDefine.OVULATION_DAY_INFO[] day_info = (libOvulationDefine.OVULATION_DAY_INFO[]) msg.obj;
                for (ChOvulationMonitorView view : mOvulationViewList) {
                    view.onOvulations(day_info);
                }

                break;
            }
            case ChOvulationMsg.MSG_ANALYSIS_TEMP: {

                libOvulationDefine.BODY_TEMP body = (libOvulationDefine.BODY_TEMP) msg.obj;
                for (ChOvulationMonitorView view : mOvulationViewList) {
                    view.onBbtSaveToDb(body);
                }
                break;
            }

            case ChOvulationMsg.MSG_MENSES_SHOW_SWITCH:
                libOvulationDefine.MENSES_SHOW_SWITCH switchs = (libOvulationDefine.MENSES_SHOW_SWITCH) msg.obj;
                for (ChOvulationMonitorView view : mOvulationViewList) {
                    view.onInquiryMensesSwitch(switchs);
                }
                break;

            case ChOvulationMsg.MSG_OVULATION_PEROID_STATUS:
                libOvulationDefine.OVULATION_DAY_INFO[] tempInfo = (libOvulationDefine.OVULATION_DAY_INFO[]) msg.obj;
                for (ChOvulationMonitorView view : mOvulationViewList) {
                    view.onTempOvulations(tempInfo);
                }
                break;
            case ChOvulationMsg.MSG_MEASURE_OVULATION_STATUS:
                libOvulationDefine.OVULATION_DAY_INFO[] measureInfo = (libOvulationDefine.OVULATION_DAY_INFO[]) msg.obj;
                for (ChOvulationMonitorView view : mOvulationViewList) {
                    view.onMeasureOvulations(measureInfo);
                }
                break;

            case ChOvulationMsg.MSG_MENSES_TAB:
                MenstruationTabModel menstruationTabModel = (MenstruationTabModel) msg.obj;
                for (ChOvulationMonitorView view : mOvulationViewList) {
                    view.onMenstruationTab(menstruationTabModel);
                }
                break;
            default:
                break;
        }

        if (realtimeViewController != null) {
            realtimeViewController.onMessage(msg);
        }
    }

    private void uploadTemp(Message msg) {
        byte[] origin = (byte[]) msg.obj;
    }

    private void onConnected() {
        // For type 1 devices only, monitoring starts after 1500 ms on the calling thread's looper.
        // The task also clears preheat state and stops the progress ticker. An exception from the
        // start is logged and shown to the user, leaving the device connected but not monitoring.
        if (currentDevice.type == 1) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        ChMeasureController.getInstance().startMonitor();
                        ChMonitorViewController.this.mIsPreheat = false;
                        ChMonitorViewController.this.isPreheatStart = false;
                        handler.removeMessages(1);
                        progress = 1;
                    } catch (Exception e) {
                        CrLog.e("startMonitor failed: " + e.getMessage());
                        ToastUtils.showShort("开始测量失败！");
                    }

                }
            }, 1500);
        }

        // Views are told about the connection right away, without waiting for the delayed start on
        // temperature devices.
        for (ChMonitorView view : mViewList) {
            view.onConnected();
        }
        // Arms the disconnect hint so that the next disconnect of this connection plays it.
        isDeviceDisconnectHint = true;
    }

    /**
     * Flushes the data controllers and uploads, then saves the file managers. In sleep mode,
     * monitorMode 1, short-data writing keeps running and only report 1 is examined; otherwise
     * both are stopped or examined.
     */
    private void onDisconnect() {
        saveDataToFile();
        Logger.d("onDisconnect savefile ...");
        shortFileManager.saveDataToFile();
        if (monitorMode != 1) {
            shortFileManager.stopWriteShortData();
        }
        sleepFileManager.saveDataToFile();
        if (monitorMode != 1) {
            ReportManager.getInstance().examineReport(0);
        }
        ReportManager.getInstance().examineReport(1);
        for (ChMonitorView view : mViewList) {
            view.onDisconnected();
        }
        // Plays once per connection; the flag is cleared right after. Clearing isBattryLow lets
        // temperature readings through again on the next connection.
        if (isDeviceDisconnectHint) {
            SetUtils.playDeviceDisconnectHint(mContext);
        }
        isDeviceDisconnectHint = false;
        isBattryLow = false;
    }

    private void onConnecting() {
        for (ChMonitorView view : mViewList) {
            view.onConnecting();
        }
    }

    private void onBattery(Message msg) {
        ChBatteryData data = (ChBatteryData) msg.obj;
        for (ChMonitorView view : mViewList) {
            view.onBattery(data.battery);
        }
        // Example: a reading of 4 sets the low-battery flag and a later reading of 50 does not
        // clear it; only a disconnect does.
        if (data.battery < 5) {
            isBattryLow = true;
        }
    }

    private long lastOriginTime = 0;
    private long lastAcctime = 0;
    /**
     * Each data controller is created when its first sample arrives and set back to null by its
     * save method, so the next sample starts a new file with a new start time.
     */
    private TempDataController tempDataController;
    private ECGOriginDataController originDataController;
    private ECGSmoothedDataController smoothedDataController;
    private ECGHeartRateDataController heartRateDataController;
    private ECGDetectDataController detectDataController;
    private ECGTemplatesDataSetController templatesDataSetController;
    private ECGACCReportDataController accreportDataController;
    private ECGAccIntensityDataController accInstensityController;
    private ECGRRIntervalDataController rrIntervalController;
    /**
     * End-of-day timestamp used by isRefreshReport. It is 0 until refreshCurrentTime first fills
     * it.
     */
    private long dayEndTime = 0;

    /**
     * Smoothed ECG samples are ignored until the start command has finished. Device code "0" is
     * used when no device is known.
     */
    private void onRaw(Message msg) {
        if (!isEcgStart) {
            return;
        }
        ChEcgSmoothedData data = (ChEcgSmoothedData) msg.obj;

        if (startTime == 0) {
            startTime = data.time;
        }

        if (smoothedDataController == null) {
            String deviceCode = "0";
            if (currentDevice != null) {
                deviceCode = currentDevice.pid;
            }
            smoothedDataController = new ECGSmoothedDataController(deviceCode, ChMeasureController.getInstance().getProductId(), MyApplication.getInstance().getSelectRole().getUserInfoId());
        }

        smoothedDataController.setRawData(data);
        // The sample is added before this check, so it ends up in the file being closed. Example:
        // controller start 10:00:00.000 and sample at 10:05:00.001 gives 300001 > 300000, so the
        // file is saved and the next sample opens a new one.
        if (data.time - smoothedDataController.getStartTime() > 5 * 60 * 1000) {
            saveSmoothFile();
            if (present != null) {
                uploadFile();
            }
        }

        shortFileManager.writeSmoothed(data);
        for (ChMonitorView view : mViewList) {
            view.onRaw(data);
        }
    }

    /**
     * Called for each origin sample and uses the wall clock, not the sample time. The first call
     * only computes dayEndTime. Once the clock passes it, data is flushed, a new long report
     * starts and the end of the new day is computed.
     */
    private void isRefreshReport() {
        long time = System.currentTimeMillis();

        if (0 != dayEndTime) {
            if (time > dayEndTime) {
                CrLog.i("monitor ecg across the day");
                saveDataToFile();
                ReportManager.getInstance().startReport(true);
                refreshCurrentTime();
            }
        } else {
            refreshCurrentTime();
        }
    }

    /**
     * Splits today's "yyyy-MM-dd" into year, month and day for TimeUtil.endOfTodDate. If the split
     * does not give exactly three parts, dayEndTime keeps its old value.
     */
    private void refreshCurrentTime() {
        String todayStr = TimeUtil.getTime(System.currentTimeMillis(), "yyyy-MM-dd");
        String[] today = todayStr.split("-");

        if (3 == today.length) {
            dayEndTime = TimeUtil.endOfTodDate(Integer.valueOf(today[0]), Integer.valueOf(today[1]), Integer.valueOf(today[2]));
        }
    }

    /**
     * Heart-rate samples follow the smoothed-data pattern: gate on isEcgStart, set startTime,
     * create the controller lazily, add the sample, save after five minutes, then write to the
     * short file and update views.
     */
    private void onHeartRate(Message msg) {
        if (!isEcgStart) {
            return;
        }
        ChHeartRate data = (ChHeartRate) msg.obj;

        if (startTime == 0) {
            startTime = data.time;

        }

        if (heartRateDataController == null) {
            String deviceCode = "0";
            if (currentDevice != null) {
                deviceCode = currentDevice.pid;

            }
            heartRateDataController = new ECGHeartRateDataController(deviceCode, ChMeasureController.getInstance().getProductId(), MyApplication.getInstance().getSelectRole().getUserInfoId());
        }

        heartRateDataController.setHeartRateData(data);

        if (data.time - heartRateDataController.getStartTime() > 5 * 60 * 1000) {
            saveHeartRateFile();
            if (present != null) {
                uploadFile();
            }
        }
        shortFileManager.writeHeartRate(data);
        for (ChMonitorView view : mViewList) {
            view.onHeartrate(data);
        }
    }

    /**
     * Raw origin samples share originDataController with onAcc, so origin and acceleration samples
     * go into the same OriginData file, and either can start its rotation. This path uses an empty
     * device code when no device is known.
     */
    private void onOriginRaw(Message msg) {
        if (!isEcgStart) {
            return;
        }
        ChEcgOriginData data = (ChEcgOriginData) msg.obj;

        if (startTime == 0) {
            startTime = data.time;
        }

        if (originDataController == null) {
            String deviceCode = "";
            if (currentDevice != null) {
                deviceCode = currentDevice.pid;
            }
            originDataController = new ECGOriginDataController(deviceCode, ChMeasureController.getInstance().getProductId(), MyApplication.getInstance().getSelectRole().getUserInfoId());
        }
        originDataController.setV2OriginData(data);
        if (data.time - originDataController.getStartTime() > 5 * 60 * 1000) {
            saveOriginalFile();
            if (present != null) {
                uploadFile();
            }
        }

        // Checks for midnight only on origin samples, so crossing the day is detected only while
        // origin data is arriving.
        isRefreshReport();

        shortFileManager.writeOrigin(data);
        long time = System.currentTimeMillis();
        if (time - lastOriginTime > 50) {
            lastOriginTime = time;
        }
    }

    /**
     * Acceleration samples go only into the shared origin controller. Nothing is written to the
     * file managers and no view is updated.
     */
    private void onAcc(Message msg) {
        if (!isEcgStart) {
            return;
        }
        ChEcgAccData data = (ChEcgAccData) msg.obj;

        if (startTime == 0) {
            startTime = data.time;
        }

        if (originDataController == null) {
            String deviceCode = "0";
            if (currentDevice != null) {
                deviceCode = currentDevice.pid;
            }
            originDataController = new ECGOriginDataController(deviceCode, ChMeasureController.getInstance().getProductId(), MyApplication.getInstance().getSelectRole().getUserInfoId());
        }
        originDataController.setAccDatas(data);
        if (data.time - originDataController.getStartTime() > 5 * 60 * 1000) {
            saveOriginalFile();
            if (present != null) {
                uploadFile();
            }
        }

        long time = System.currentTimeMillis();
        if (time - lastAcctime > 50) {
            lastAcctime = time;
        }
    }

    /**
     * Matches each abnormal code as text inside the stored warning-type string. Because this is a
     * substring match, code 1 matches a stored text that contains "12". A null array returns
     * false.
     */
    private boolean isPlayWarnHint(int[] abnormal) {
        String warningType = SPUtils.getWarningTypeList(mContext);
        if (abnormal != null) {
            int length = abnormal.length;
            for (int i = 0; i < length; i++) {
                if (warningType.contains(abnormal[i] + "")) {
                    return true;
                }
            }
        }

        return false;
    }

    //用于短时间心电用户push心电异常报警
    private void onEcgResult(Message msg) {
        if (!isEcgStart) {
            return;
        }
        ChDetectionResult data = (ChDetectionResult) msg.obj;
        Logger.d("onEcgResult " + data.beatType);
        if (startTime == 0) {
            startTime = data.time;
        }

        if (detectDataController == null) {
            String deviceCode = "0";
            if (currentDevice != null) {
                deviceCode = currentDevice.pid;
            }
            detectDataController = new ECGDetectDataController(deviceCode, ChMeasureController.getInstance().getProductId(), MyApplication.getInstance().getSelectRole().getUserInfoId());
        }
        if (rrIntervalController == null) {
            String deviceCode = "0";
            if (currentDevice != null) {
                deviceCode = currentDevice.pid;
            }

            rrIntervalController = new ECGRRIntervalDataController(deviceCode, ChMeasureController.getInstance().getProductId(), MyApplication.getInstance().getSelectRole().getUserInfoId());
        }

        if (!Arrays.equals(lastAbnormal, data.abnormalbeat)) {
            lastAbnormal = data.abnormalbeat;
            if (isHaseabnormal(lastAbnormal)) {
                if (isPlayWarnHint(lastAbnormal)) {
                    SetUtils.playWarnHint(mContext, 0);
                    present.pushEcgWarn(header, lastAbnormal);
                }
            }
        } else {
            data.abnormalbeat = null;
        }

        shortFileManager.writeDetect(data);

        // The detection and RR-interval controllers get the same result, but only the detection
        // controller's start time decides when to rotate, and both are saved together.
        detectDataController.setDetectData(data);
        rrIntervalController.setRRIntervalData(data);
        if (data.time - detectDataController.getStartTime() > 5 * 60 * 1000) {
            saveDetectFile();
            saveRRInterval();
            if (present != null) {
                uploadFile();
            }
        }

    }

    /**
     * Returns true if any code is below 196. Null or empty arrays return false.
     */
    private boolean isHaseabnormal(int[] abnormal) {
        if (abnormal != null) {
            int length = abnormal.length;
            for (int i = 0; i < length; i++) {
                if (abnormal[i] < 196) {
                    return true;
                }
            }

        }
        return false;
    }

    /**
     * Resets the abnormal history, the ECG gate and startTime whatever the result, notifies views
     * only when arg1 is 1, and always starts a long report and computes the end of today.
     */
    private void onStartCmdFinshed(Message msg) {
        lastAbnormal = new int[0];
        isEcgStart = true;
        startTime = 0;
        Log.e("---@@---", "onStartCmdFinshed");

        if (msg.arg1 == 1) {
            for (ChMonitorView view : mViewList) {
                view.onStartCmdFinshed();
            }
        }
        insertLongReport();
    }

    /**
     * Only a successful stop, arg1 equal to 1, flushes data.
     */
    private void onStopCmdFinished(Message msg) {
        if (msg.arg1 == 1) {
            onDeviceStop();
        }
    }

    /**
     * Acts only on devices of type 2. If any ECG sample arrived, it writes a templates dataset
     * covering startTime until now. The duration in milliseconds is cast to int, so it wraps once
     * a session passes about 24.8 days. startTime is not reset here; onStartCmdFinshed does that.
     */
    private void onDeviceStop() {
        isEcgStart = false;
        if (currentDevice != null) {
            if (currentDevice.type == 2) {
                if (startTime != 0) {
                    if (templatesDataSetController == null) {
                        templatesDataSetController = new ECGTemplatesDataSetController(MyApplication.getInstance().getSelectRole().getUserInfoId());
                    }
                    templatesDataSetController.setStartTime(startTime);
                    templatesDataSetController.setEndTime(new Date().getTime());
                    templatesDataSetController.createTemplatesDataSet((int) ((new Date().getTime() - startTime)), ChMeasureController.getInstance().getEcgTemplates());

                    if (null != templatesDataSetController) {
                        String fileName = "ecg_" + MyApplication.getInstance().getSelectRole().getUserInfoId() + "_long_" + TimeUtil.getTime(startTime, "yyyy-MM-dd_HH:mm:ss") + "TemplatesData.data";
                        templatesDataSetController.saveDataForLong(fileName);
                    }
                    shortFileManager.writeTemplates(startTime);
                    templatesDataSetController = null;
                }
                saveDataToFile();
                Logger.d("onDeviceStop stop cmd");
                shortFileManager.saveDataToFile();
                shortFileManager.stopWriteShortData();
                sleepFileManager.saveDataToFile();
                sleepFileManager.stopWriteSleepData();
                ReportManager.getInstance().examineReport(0);
                ReportManager.getInstance().examineReport(1);


                // Views hear about the stop only after every file is saved and both reports are
                // examined.
                for (ChMonitorView view : mViewList) {
                    view.onStopCmdFinshed();
                }
            }
        }
    }

    private void refreshOnMonitorBtnState() {
        for (ChMonitorView view : mViewList) {
            view.onMonitorStateChanged();
        }
    }

    /**
     * Time the oxter-open status was first seen in the current stretch; 0 when the sensor is
     * closed or out of the body.
     */
    private long statusOpenTime = 0;
    boolean mIsPreheat = false;
    /**
     * Created with the constructing thread's Looper. Each message adds 1 to progress and schedules
     * the next step 3600 ms later, stopping at 99. Starting from 1, that takes 98 steps, about
     * 352.8 s.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (progress >= 99) {
                return;
            }

            progress++;
            progress();
        }
    };
    /**
     * Makes sure only one ticker chain starts during a closed stretch. A reset reading or a
     * delayed monitor start clears it.
     */
    boolean isPreheatStart = false;
    boolean isTempSwitch = true;
    /**
     * Highest reading seen while the status is oxter-open. It goes back to 0 when temperature
     * switching is off.
     */
    float highTemp = 0;

    /**
     * Readings are dropped entirely while the battery is low. When isTempSwitch is off, each
     * reading only flushes data.
     */
    private void onTempData(Message msg) {
        if (isBattryLow) {
            return;
        }
        if (!isTempSwitch) {
            saveDataToFile();
            highTemp = 0;
            return;
        }
        ChTempData data = (ChTempData) msg.obj;
        if (data.status == ChTempStatus.OXTER_OPEN_STATUS) {
            isTempFlag = true;
            // Oxter-open readings mark the next saved file for a flag post and are passed, with
            // the detection role's user id, to the ovulation SDK's night-temperature analysis.
            OvSdkManager.getInstance().analysisNightTemp(MyApplication.getInstance().getDetectionRole().getUserInfoId(), data);
        }
        float warnTemp = SPUtils.getWarnThermometer(mContext);
        if (tempDataController == null) {
            int deviceCode = 0;
            if (currentDevice != null) {
                // The pid is parsed as a long and cut down to int. A pid that is not numeric
                // throws NumberFormatException here.
                deviceCode = (int) Long.parseLong(currentDevice.pid);
            }
            tempDataController = new TempDataController(deviceCode, ChMeasureController.getInstance().getProductId(), MyApplication.getInstance().getDetectionRole().getUserInfoId());
            tempDataController.setWarningTemp(warnTemp);
        }

        tempDataController.setData(data);

        // Rotates the temperature file after more than five minutes of sample time. Unlike the ECG
        // paths, this does not start an upload.
        if (data.time - tempDataController.getStartTime() > 5 * 60 * 1000) {
            saveTempData();
        }

        // Reset readings are stored in the controller, but they clear the preheat state and stop
        // before any alarm or display update.
        if (data.isResetTemp) {
            mIsPreheat = false;
            isPreheatStart = false;
            return;
        }

        // The alarm needs both the threshold and the oxter-open status, so a hot reading outside
        // the body does not trigger it.
        if (data.temp >= warnTemp && data.status == ChTempStatus.OXTER_OPEN_STATUS) {
            SetUtils.playWarnHint(mContext, 1);
            present.setTempWarnPush(header, data);
        }

        // Saves the whole per-user list only when today's maximum rises, so lower readings cause
        // no preference write.
        if (data.temp > tempViewStatus.tempMaxToday) {
            tempViewStatus.tempMaxToday = data.temp;
            String result = GsonTools.createGsonString(tempStatusList);
            SPUtils.setTodayHighestTemp(mContext, result);
        }

        if (realtimeViewController != null) {
            realtimeViewController.setHighestTemp(tempViewStatus.tempMaxToday);//设置最高温
        }

        boolean visible = true;

        // getStrForTisp also changes progress, statusOpenTime and mIsPreheat, so it must run once
        // per reading, before views are updated.
        tempViewStatus.todayHighestTemp = getStrForTisp(data.status, data.temp);
        tempViewStatus.status = data.status;

        for (ChMonitorView view : mViewList) {
            view.onTodayHighestTemp(tempViewStatus.todayHighestTemp);
        }

        // Views receive visible false only in the oxter-open status.
        visible = !(data.status == ChTempStatus.OXTER_OPEN_STATUS);

        if (!visible) {
            if (data.temp > highTemp) {
                highTemp = data.temp;
            }
        }
        for (ChMonitorView view : mViewList) {
            view.onTempData(data, visible);
        }
    }

    /**
     * Flushes data, asks the SDK to restart with argument 1, and clears the preheat flag so the
     * next out-of-body text changes.
     */
    public void resetTempStatus() {
        saveDataToFile();
        ChSdkManager.getInstance().reStart(1);
        mIsPreheat = false;
    }

    private void onTempRestore(Message msg) {
        ChTempData data = (ChTempData) msg.obj;
        for (ChMonitorView view : mViewList) {
            view.onTempRemindDialog(data);
        }
    }

    private void onSignal(Message msg) {
        ChEcgSignal data = (ChEcgSignal) msg.obj;
    }

    /**
     * Taps reported by the device are handled like manual marks: they go into the detection
     * controller and the short file, and show a success toast.
     */
    private void onDoubleClick(Message msg) {
        if (!isEcgStart) {
            return;
        }
        ChDoubleClickData data = (ChDoubleClickData) msg.obj;

        if (startTime == 0) {
            startTime = data.time;
        }

        if (detectDataController == null) {
            String deviceCode = "0";
            if (currentDevice != null) {
                deviceCode = currentDevice.pid;
            }
            detectDataController = new ECGDetectDataController(deviceCode, ChMeasureController.getInstance().getProductId(), MyApplication.getInstance().getSelectRole().getUserInfoId());
        }
        shortFileManager.writeDoubleDetect(data);
        detectDataController.setDoubleClickData(data);
        if (data.time - detectDataController.getStartTime() > 5 * 60 * 1000) {
            saveDetectFile();
            if (present != null) {
                uploadFile();
            }
        }
        ToastUtils.showShort("拍一拍事件标记成功");
    }

    //拍一拍事件手动标记接口
    private long doubleClickTime;

    /**
     * Manual mark. It needs an active monitor and enforces a 5000 ms gap. Because doubleClickTime
     * changes only on success, marks at t and t+4000 give one success and a rejection, and a mark
     * at t+5000 succeeds.
     */
    public void doubleClickEvent() {
        if (!ChMeasureController.getInstance().isMonitoring()) {
            ToastUtils.showShort("还未开始测量！");
            return;
        }
        long time = System.currentTimeMillis();
        if (time - doubleClickTime < 5000) {
            ToastUtils.showShort("拍一拍过于频繁!");
            return;
        }
        doubleClickTime = System.currentTimeMillis();
        ChDoubleClickData data = new ChDoubleClickData();
        data.time = doubleClickTime;
        if (startTime == 0) {
            startTime = data.time;
        }

        if (detectDataController == null) {
            String deviceCode = "0";
            if (currentDevice != null) {
                deviceCode = currentDevice.pid;
            }
            detectDataController = new ECGDetectDataController(deviceCode, ChMeasureController.getInstance().getProductId(), MyApplication.getInstance().getSelectRole().getUserInfoId());
        }
        shortFileManager.writeDoubleDetect(data);
        detectDataController.setDoubleClickData(data);
        if (data.time - detectDataController.getStartTime() > 5 * 60 * 1000) {
            saveDetectFile();
            if (present != null) {
                uploadFile();
            }
        }
        ToastUtils.showShort("拍一拍事件标记成功");
    }

    private void onAccinfo(Message msg) {
        ChEcgAccResultData data = (ChEcgAccResultData) msg.obj;

        // Not gated by isEcgStart. Each sample with substate 6 triggers a new fall alarm and push.
        if (data != null) {
            // 子状态 6 表示跌倒
            if (data.substate == 6) {
                fallAlarm();
            }

            if (accreportDataController == null) {
                String deviceCode = "0";
                if (currentDevice != null) {
                    deviceCode = currentDevice.pid;
                }
                accreportDataController = new ECGACCReportDataController(deviceCode, ChMeasureController.getInstance().getProductId(), MyApplication.getInstance().getSelectRole().getUserInfoId());
            }
            accreportDataController.setEcgAccReportData(data);
            shortFileManager.writeAccReport(data);

            // Rotation here uses the wall clock, not the sample time as most ECG paths do.
            if (System.currentTimeMillis() - accreportDataController.getStartTime() > 5 * 60 * 1000) {
                saveAccReportFile();
                if (present != null) {
                    uploadFile();
                }
            }
        }
    }

    /**
     * Shares the acceleration-report controller with onAccinfo, so fatigue and acceleration
     * results go into the same ACCReportData file.
     */
    private void onFatigueState(Message msg) {
        ChFatigueStateData data = (ChFatigueStateData) msg.obj;
        if (data != null) {
            if (accreportDataController == null) {
                String deviceCode = "0";
                if (currentDevice != null) {
                    deviceCode = currentDevice.pid;
                }
                accreportDataController = new ECGACCReportDataController(deviceCode, ChMeasureController.getInstance().getProductId(), MyApplication.getInstance().getSelectRole().getUserInfoId());
            }
            accreportDataController.setEcgFatigueStateData(data);
            shortFileManager.writeFatigueReport(data);
            if (System.currentTimeMillis() - accreportDataController.getStartTime() > 5 * 60 * 1000) {
                saveAccReportFile();
                if (present != null) {
                    uploadFile();
                }
            }
        }
    }

    private void fallAlarm() {
        CrLog.e("跌倒报警。");
        SetUtils.playWarnHint(mContext, 2);
        present.pushFallWarn(header);
    }

    /**
     * The controller is created with the first sample's time. Instead of being dropped, it saves a
     * cycle file and moves the threshold forward. Example: start S, a sample at S+300001 saves and
     * sets the threshold to 600000, so the next save comes after S+600000.
     */
    private void onAccintesity(Message msg) {
        if (!isEcgStart) {
            return;
        }

        ChEcgAccIntensityData data = (ChEcgAccIntensityData) msg.obj;

        if (startTime == 0) {
            startTime = data.time;
        }

        if (accInstensityController == null) {
            String deviceCode = "0";
            if (currentDevice != null) {
                deviceCode = currentDevice.pid;
            }
            accInstensityController = new ECGAccIntensityDataController(deviceCode, ChMeasureController.getInstance().getProductId(), data.time, MyApplication.getInstance().getSelectRole().getUserInfoId());
        }
        accInstensityController.setEcgAccIntensityData(data);
        if (data.time - accInstensityController.getStartTime() > accSaveTimestamp) {

            String fileName = "ecg_" + MyApplication.getInstance().getSelectRole().getUserInfoId() + "_long_" + TimeUtil.getTime(accInstensityController.getStartTime(), "yyyy-MM-dd_HH:mm:ss") + "AccIntensityData.data";
            String cycle = ReportController.getReportCode(true, accInstensityController.getStartTime());
            accInstensityController.saveDataCycle(fileName, cycle);
            accSaveTimestamp += (5 * 60 * 1000);
            if (present != null) {
                uploadFile();
            }
        }
        // Intensity samples go to both the short and the sleep file managers, unlike most other
        // ECG data.
        shortFileManager.writeAccIntensity(data);
        sleepFileManager.writeAccintesity(data);
        for (ChMonitorView view : mViewList) {
            view.onAccintesity(data);
        }
    }

    /**
     * Sleep, respiration and acceleration-report samples skip the data controllers; they are
     * written only by the sleep file manager and shown in views.
     */
    private void onSleep(Message msg) {
        if (!isEcgStart) {
            return;
        }
        ChEcgSleepState data = (ChEcgSleepState) msg.obj;
        if (startTime == 0) {
            startTime = data.time;
        }

        sleepFileManager.writeSleep(data);
        for (ChMonitorView view : mViewList) {
            view.onSleep(data);
        }

    }

    private void onResp(Message msg) {
        if (!isEcgStart) {
            return;
        }
        ChEcgRespData data = (ChEcgRespData) msg.obj;
        if (startTime == 0) {
            startTime = data.time;
        }
        sleepFileManager.writeResp(data);
        for (ChMonitorView view : mViewList) {
            view.onResp(data);
        }
    }

    private void onAccReport(Message msg) {
        if (!isEcgStart) {
            return;
        }
        ChEcgAccResultData data = (ChEcgAccResultData) msg.obj;
        if (startTime == 0) {
            startTime = data.time;
        }
        sleepFileManager.writeAccReport(data);
        for (ChMonitorView view : mViewList) {
            view.onAccReport(data);
        }

    }

    /**
     * Builds the status text. Example: open status first seen at t gives the relax text; a reading
     * at t+2000 gives relax again, and one at t+3500 gives today's maximum with two decimals.
     */
    private String getStrForTisp(ChTempStatus status, float temp) {
        switch (status) {
            case OXTER_OPEN_STATUS:
                progress = 1;
                if (statusOpenTime == 0) {
                    statusOpenTime = new Date().getTime();
                    return mContext.getString(R.string.string_please_relax);
                } else {
                    if (new Date().getTime() - statusOpenTime > 3000) {
                        return String.format(mContext.getString(R.string.format_today_high_temp), fnum.format(tempViewStatus.tempMaxToday));
                    } else {
                        return mContext.getString(R.string.string_please_relax);
                    }
                }
            // A closed status starts one ticker chain, marks preheat and shows the current
            // percentage, such as "1%" right after starting.
            case OXTER_CLOSE_STATUS:
                if (!isPreheatStart) {
                    progress();
                    isPreheatStart = true;
                }
                statusOpenTime = 0;
                mIsPreheat = true;
                return String.format(mContext.getString(R.string.format_keep_tide), progress + "%");
            // At 31.5 or above, the text depends on whether preheat happened. Below 31.5, preheat
            // is set, so later readings at 31.5 or above show the put-under text instead of the
            // lower-temperature text.
            case OUT_BODY_STATUS:
                statusOpenTime = 0;
                progress = 1;
                if (temp >= 31.5) {
                    if (!mIsPreheat) {
                        return mContext.getString(R.string.string_make_temp_lower);
                    } else {
                        return mContext.getString(R.string.string_please_put_under_and_tide);
                    }

                } else {
                    mIsPreheat = true;
                    return mContext.getString(R.string.string_please_put_under_and_tide);
                }

        }

        return mContext.getString(R.string.string_please_put_under_and_tide);
    }

    /**
     * Schedules one tick with what=1. Calling it while a tick is pending starts a second chain;
     * the delayed start in onConnected removes pending what=1 messages.
     */
    public void progress() {
        handler.sendEmptyMessageDelayed(1, 3600L);
    }

    /**
     * 保存所有文件
     */
    public void saveAllFile() {
        saveDataToFile();
        sleepFileManager.saveDataToFile();
        shortFileManager.saveDataToFile();
    }

    /**
     * Type 2 saves every ECG controller and type 1 saves temperature. Any other type, or no
     * device, saves nothing but still starts an upload.
     */
    private void saveDataToFile() {
        if (currentDevice != null) {
            switch (currentDevice.type) {
                case 2:
                    saveEcgData();
                    break;
                case 1:
                    saveTempData();
                    break;
            }
        }

        if (present != null) {
            Logger.d(" uploading file");
            uploadFile();
        }

    }

    private void saveSmoothFile() {
        // Saves only a controller with a nonzero start time, but always drops it so the next
        // sample starts a new file named like
        // "ecg_<userInfoId>_long_<yyyy-MM-dd_HH:mm:ss>SmoothedData.data".
        if (smoothedDataController != null && smoothedDataController.getStartTime() != 0) {
            String fileName = "ecg_" + MyApplication.getInstance().getSelectRole().getUserInfoId() + "_long_" + TimeUtil.getTime(smoothedDataController.getStartTime(), "yyyy-MM-dd_HH:mm:ss") + "SmoothedData.data";
            smoothedDataController.saveDataForLong(fileName);
            CrLog.i("save long file:" + fileName);
        }
        smoothedDataController = null;
    }

    private void saveOriginalFile() {
        if (originDataController != null && originDataController.getStartTime() != 0) {
            String fileName = "ecg_" + MyApplication.getInstance().getSelectRole().getUserInfoId() + "_long_" + TimeUtil.getTime(originDataController.getStartTime(), "yyyy-MM-dd_HH:mm:ss") + "OriginData.data";
            originDataController.saveDataForLong(fileName);
            CrLog.i("save long file:" + fileName);
        }
        originDataController = null;
    }

    private void saveHeartRateFile() {
        if (heartRateDataController != null && heartRateDataController.getStartTime() != 0) {
            String fileName = "ecg_" + MyApplication.getInstance().getSelectRole().getUserInfoId() + "_long_" + TimeUtil.getTime(heartRateDataController.getStartTime(), "yyyy-MM-dd_HH:mm:ss") + "HeartRateData.data";
            heartRateDataController.saveDataForLong(fileName);
            CrLog.i("save long file:" + fileName);
        }
        heartRateDataController = null;
    }

    private void saveDetectFile() {
        if (detectDataController != null && detectDataController.getStartTime() != 0) {
            String fileName = "ecg_" + MyApplication.getInstance().getSelectRole().getUserInfoId() + "_long_" + TimeUtil.getTime(detectDataController.getStartTime(), "yyyy-MM-dd_HH:mm:ss") + "DetectData.data";
            detectDataController.saveDataForLong(fileName);
            CrLog.i("save long file:" + fileName);
        }
        detectDataController = null;
    }

    private void saveAccReportFile() {
        if (accreportDataController != null && accreportDataController.getStartTime() != 0) {
            String fileName = "ecg_" + MyApplication.getInstance().getSelectRole().getUserInfoId() + "_long_" + TimeUtil.getTime(accreportDataController.getStartTime(), "yyyy-MM-dd_HH:mm:ss") + "ACCReportData.data";
            accreportDataController.saveDataForLong(fileName);
            CrLog.i("save long file:" + fileName);
        }
        accreportDataController = null;
    }

    private void saveRRInterval() {
        if (rrIntervalController != null && rrIntervalController.getStartTime() != 0) {
            String fileName = "ecg_" + MyApplication.getInstance().getSelectRole().getUserInfoId() + "_long_" + TimeUtil.getTime(rrIntervalController.getStartTime(), "yyyy-MM-dd_HH:mm:ss") + "RRInterval.data";
            rrIntervalController.saveDataForLong(fileName);
            CrLog.i("save long file:" + fileName);
        }
        rrIntervalController = null;
    }

    /**
     * Besides saving, this returns the cycle threshold to 300000 so a new controller starts on a
     * fresh five-minute schedule.
     */
    private void saveAccIntensitsy() {
        if (accInstensityController != null && accInstensityController.getStartTime() != 0) {
            String fileName = "ecg_" + MyApplication.getInstance().getSelectRole().getUserInfoId() + "_long_" + TimeUtil.getTime(accInstensityController.getStartTime(), "yyyy-MM-dd_HH:mm:ss") + "AccIntensityData.data";
            accInstensityController.saveDataForLong(fileName);
            CrLog.i("save long file: " + fileName);
        }
        accInstensityController = null;
        accSaveTimestamp = 300000L;
    }

    /**
     * Holds the name of the last saved temperature file; it is reused only when the next file is
     * saved.
     */
    private String tempFileName = "";

    /**
     * Posts the oxter flag once per file using the controller's start time, then tells EventBus
     * subscribers to refresh their records.
     */
    private void saveTempData() {
        if (tempDataController != null && tempDataController.getStartTime() != 0) {
            if (isTempFlag) {
                present.postTempFlag(header, MyApplication.getInstance().getSelectRole().getUserInfoId(), tempDataController.getStartTime() + "");
                isTempFlag = false;
            }
            tempFileName = "temp_" + MyApplication.getInstance().getSelectRole().getUserInfoId() + "_temp_" + TimeUtil.getTime(tempDataController.getStartTime(), "yyyy-MM-dd_HH:mm:ss") + "TempData.data";
            tempDataController.saveData(tempFileName);
            EventBus.getDefault().post(new RefreshRecordEvent());
            CrLog.i("save temp file:" + tempFileName);

        }

        tempDataController = null;
    }

    /**
     * Saves every ECG controller. Each save method leaves its controller null, so all ECG streams
     * start new files afterwards.
     */
    private void saveEcgData() {
        saveOriginalFile();
        saveSmoothFile();
        saveHeartRateFile();
        saveDetectFile();
        saveAccReportFile();
        saveRRInterval();
        saveAccIntensitsy();
    }

    /**
     * Stops both file managers after flushing and examines both reports. Null checks let it run
     * before init.
     */
    public void stopSleepReport() {
        saveDataToFile();
        if (sleepFileManager != null) {
            sleepFileManager.saveDataToFile();
            sleepFileManager.stopWriteSleepData();
        }
        if (shortFileManager != null) {
            shortFileManager.saveDataToFile();
            shortFileManager.stopWriteShortData();
        }
        ReportManager.getInstance().examineReport(0);
        ReportManager.getInstance().examineReport(1);
    }

    /**
     * Returns quietly before init. A single report code built from the current time starts the
     * sleep and short writers, so both sets of files share it.
     */
    public void startSleepManager(long time) {
        if (sleepFileManager == null || shortFileManager == null) {
            return;
        }
        monitorMode = 1;
        String InsertTime = ReportController.getReportCode(false, System.currentTimeMillis());
        sleepFileManager.startWriteSleepData(InsertTime);
        shortFileManager.startWriteShortData(InsertTime);
    }

    /**
     * Stops only short writing and examines report 0, leaving sleep writing active.
     */
    public void stopShortReport() {
        if (shortFileManager != null) {
            shortFileManager.saveDataToFile();
            shortFileManager.stopWriteShortData();
        }
        ReportManager.getInstance().examineReport(0);
    }

    public void startShortManager() {
        if (shortFileManager != null) {
            monitorMode = 0;
            shortFileManager.startWriteShortData();
        }
    }

    public void startEcgMonitor() {
        monitorMode = 0;
        insertLongReport();

    }

    /**
     * Starts a long report and computes today's end, so isRefreshReport can detect when the day
     * changes.
     */
    private void insertLongReport() {
        ReportManager.getInstance().startReport(true);
        refreshCurrentTime();

    }

    public void uploadFile() {
        DataManager.getInstance().uploadFile();
    }


    @Override
    public void onTempReport(List<ReportTemBean> models) {

    }

    /**
     * Marks the local report parameter as uploaded (state 1) and stores that state.
     */
    @Override
    public void reportLong(ResponseBean model, ReportParam reportParam) {
        reportParam.setUploadState(1);
        reportParam.updateState();

    }

    /**
     * A non-empty server list replaces and caches the user list; an empty or null result falls
     * back to the cached list. The list is shown only if a user-info view was registered.
     */
    @Override
    public void showUserInfoDetail(List<MainRoleBean> roleBeans) {
        if (userDetailBean != null && userDetailBean.size() > 0) {
            userDetailBean.clear();
        }
        if (dataSave == null) {
            dataSave = ListDataSave.getInstance();
        }

        if (null != roleBeans && roleBeans.size() > 0) {

            userDetailBean = roleBeans;
            dataSave.setDataList("user_info_data", userDetailBean);
        } else {
            MainRoleBean bean = new MainRoleBean();
            userDetailBean = dataSave.getDataList("user_info_data", bean);
        }
        if (userInfoView != null) {
            userInfoView.showUserChoosePop(userDetailBean);
        }

    }

    @Override
    public void onTempWarnPush(String time) {

    }

    @Override
    public void uploadFile(FileUploadBean model, String fileName) {
    }

    @Override
    public void downloadFileList(List<FileDownLoadBean> models) {

    }

    @Override
    public void getPermissionsSuccess(DownFileDatePermissionsBean models) {

    }

    @Override
    public void getPermissionsFailure() {

    }

    @Override
    public void downloadFile(File file) {

    }

    /**
     * Deletes the local short-report record once the server accepts it.
     */
    @Override
    public void reportShort(ResponseBean model, ReportParam reportParam) {
        Logger.d("delect reportShort  id==" + reportParam.getId());
        if (reportParam != null && !CommonUtils.isEmpty(reportParam.getId() + "")) {
            reportParam.delete();
        }
    }

    @Override
    public void getLongReportDetail(List<ReportDetailBean> models) {
        Logger.d("getLongReportDetail models=");
        if (models != null) {
            models.size();
        }

    }

    /**
     * Presenter messages and loading state reach only the view registered for user info.
     */
    @Override
    public void showMessage(int res) {
        if (null != userInfoView) {
            userInfoView.showMessage(res);
        }
    }

    @Override
    public void showMessage(CharSequence message) {
        if (null != userInfoView) {
            userInfoView.showMessage(message);
        }
    }

    @Override
    public void onFail(String type, String msg) {

    }

    @Override
    public void showLoading() {
        if (null != userInfoView) {
            userInfoView.showLoading();
        }

    }

    @Override
    public void dismissLoading() {
        if (null != userInfoView) {
            userInfoView.dismissLoading();
        }
    }

    public void onRealtimeClick() {
        if (realtimeViewController != null) {
            realtimeViewController.click(mContext, currentDevice);
        }
    }

    public void stopRealtime() {
        if (realtimeViewController != null) {
            realtimeViewController.stop(mContext, currentDevice);
        }
    }

    /**
     * Returns false before init, when there is no realtime controller.
     */
    public boolean isRealtimeOpen() {
        if (realtimeViewController != null) {
            return realtimeViewController.isRealtimeOpen();
        }

        return false;
    }

    /**
     * Realtime share results arrive on the main thread. Success starts the timer, enables
     * temperature sharing and switches views to realtime mode; failure stops sharing and marks it
     * closed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareEvent(ShareEvent event) {
        if (event != null) {
            if ("realtime".equals(event.type)) {
                if (event.isSuccess) {
                    if (realtimeViewController != null) {
                        realtimeViewController.startTime();
                        ChTempRealtimeManager.getInstance().setOpenShare(true);
                        startRealtimeUi();
                    }
                } else {
                    if (realtimeViewController != null) {
                        realtimeViewController.stop(mContext, currentDevice);
                        CrRealtimeShareManager.getInstance().setIsOpen(false);
                    }
                }
            }
        }

    }

    @Override
    public void onOpen() {
        String typeName;
        String shareUrl;

        // In TEMP mode the temperature socket URL is used. The loading dialog is dismissed and no
        // device is needed.
        if (TypeChooseEvent.monitorType.equals("TEMP")) {
            shareUrl = ChTempRealtimeManager.getInstance().getSocketUrl();
            typeName = mContext.getString(R.string.string_temp);
            dismissLoading();
            for (ChMonitorView view : mViewList) {
                view.onRealtimeOpen(shareUrl, typeName);
            }
            return;
        }
        // Outside TEMP mode the share URL comes from the realtime share token. Views are told only
        // when a device is known; type 2 with subType 4 is labelled sleep, other type 2 ECG, and
        // type 1 temperature.
        shareUrl = CrRealtimeShareManager.getInstance().getToken().getShareUrl();
        CrLog.e("kxm : " + shareUrl);

        dismissLoading();
        if (currentDevice == null) {
            return;
        }
        if (currentDevice.type == 2) {
            if (currentDevice.subType == 4) {
                typeName = mContext.getString(R.string.string_sleep);
            } else {
                typeName = mContext.getString(R.string.string_ecg);
            }
        } else if (currentDevice.type == 1) {
            typeName = mContext.getString(R.string.string_temp);
        } else {
            typeName = "";
        }

        for (ChMonitorView view : mViewList) {
            view.onRealtimeOpen(shareUrl, typeName);
        }

        CrLog.e("kxm : 打开成功");
    }

    @Override
    public void onClosed() {
        // Restores the share button and hides the loading dialog on close. onFail also shows the
        // failure text as a toast.
        recoverShareBtn();
        dismissLoading();
        CrLog.e("kxm : 关闭");
    }

    @Override
    public void onFail(String msg) {
        dismissLoading();
        recoverShareBtn();
        CrUI.showToast(mContext, msg);
        CrLog.e("kxm : 打开失败");
    }

    /**
     * Passes the realtime elapsed time to every view.
     */
    @Override
    public void onTime(long time) {
        for (ChMonitorView view : mViewList) {
            view.onRealtimeTime(time);
        }
    }

    @Override
    public void onProgress() {
        showLoading();
        CrLog.e("kxm : show loading");
    }

    private void recoverShareBtn() {
        for (ChMonitorView view : mViewList) {
            view.onRealtimeRecoverShareBtn();
        }
    }

    private void startRealtimeUi() {
        for (ChMonitorView view : mViewList) {
            view.onRealtimeStartRealtimeUi();
        }
    }

    /**
     * Entry point for incoming messages; each is handled synchronously by onReceviceEvent.
     */
    @Override
    public void onMessage(Message msg) {
        onReceviceEvent(msg);
    }

    public int getmonitorMode() {
        return monitorMode;
    }

    private void onRssi(Message msg) {
    }
}
