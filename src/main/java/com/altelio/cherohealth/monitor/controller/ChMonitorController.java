/*
 * Turns SDK messages into monitoring behaviour for one session. It registers as
 * ChMeasureController's listener and starts the monitor 1.5 s after a connect. It feeds each
 * temperature sample into a TempDataController that is written to a file every five minutes and
 * then uploaded. It also uploads battery and temperature readings at most once a minute and
 * forwards every event to the registered ChMonitorView screens. Temperature handling is gated by
 * the isTempSwitch flag and by a low-device-battery latch that is cleared only on disconnect.
 */
package com.altelio.cherohealth.monitor.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.altelio.cherohealth.monitor.filemanager.FileUploadController;
import com.altelio.cherohealth.monitor.present.SendDataPresent;
import com.altelio.cherohealth.monitor.protobuf.TempDataController;
import com.altelio.cherohealth.monitor.utils.Sputil;
import com.altelio.cherohealth.monitor.utils.TimeUtils;
import com.melnovio.cherosdk.ChBatteryData;
import com.melnovio.cherosdk.ChMsg;
import com.melnovio.cherosdk.bluetooth.ChScanResult;
import com.melnovio.cherosdk.temp.model.ChTempData;
import com.melnovio.cherosdk.temp.model.ChTempStatus;
import com.melnovio.cherosdk.tool.CrLog;
import com.valrovio.commonlib.utils.SPUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ChMonitorController implements IMeasureListener {
    private Context mContext;
    private ChScanResult currentDevice;
    private List<ChMonitorView> mViewList = new ArrayList<>();
    private boolean isBattryLow;
    private TempDataController tempDataController;
    private SendDataPresent mPresent;
    /**
     * Wall-clock times of the last preheat upload, normal-phase upload and battery upload, used
     * for the 60 s throttles. A value of 0 means the next send is due immediately.
     */
    private long preheatTime, normalTime, batteryTime;
    private DecimalFormat fnum;
    private Handler mHandler;

    public void init(Context context) {
        mContext = context;
        fnum = new DecimalFormat("##0.00");
        isBattryLow = false;
        isTempSwitch = false;
        // The bearer header is captured once here from the stored access token and reused for
        // every upload.
        header = "bearer " + SPUtils.getAccessToken(mContext);
        mPresent = new SendDataPresent();
        mPresent.addContext(mContext);
        ChMeasureController.getInstance().setListener(this);
        FileUploadController.getInstance(mContext).uploadFile();
    }

    public void registerView(ChMonitorView view) {
        if (!mViewList.contains(view)) mViewList.add(view);
    }

    public void unregisterView(ChMonitorView view) {
        mViewList.remove(view);
    }

    private boolean isTempSwitch;

    /**
     * Stops monitoring and disconnects, cancels any pending delayed start, and flushes the current
     * temperature file. It then detaches as listener, after which no further SDK messages arrive.
     */
    void release() {
        if (ChMeasureController.getInstance().isMonitoring())
            ChMeasureController.getInstance().stopMonitor();
        if (ChMeasureController.getInstance().isConnected())
            ChMeasureController.getInstance().disConnectDevice();
        if (mHandler != null) mHandler.removeCallbacksAndMessages(null);
        saveTempData();
        ChMeasureController.getInstance().setListener(null);
        mViewList.clear();
    }

    private ChScanResult getCurrentDevice() {
        return currentDevice;
    }

    /**
     * Adopts ChMeasureController's device when none is held or when its pid differs from the held
     * one.
     */
    void refreshDevice() {
        ChScanResult device = ChMeasureController.getInstance().getCurrentDevice();
        if (currentDevice == null || !currentDevice.pid.equals(device.pid)) {
            currentDevice = device;
        }
    }

    /**
     * Writes only when a controller exists with a nonzero start time, to
     * "temp_<userId>_temp_<start as yyyy-MM-dd_HH:mm:ss>TempData.data". The controller is always
     * discarded afterwards, so the next sample starts a new file, and pending files are queued for
     * upload.
     */
    public void saveTempData() {
        if (tempDataController != null && tempDataController.getStartTime() != 0) {
            StringBuilder sb = new StringBuilder();
            sb.append("temp_").append(SPUtils.getUserId(mContext)).append("_temp_");
            sb.append(TimeUtils.getTime(tempDataController.getStartTime(), "yyyy-MM-dd_HH:mm:ss"));
            sb.append("TempData.data");
            tempDataController.saveData(sb.toString());
            CrLog.i("save temp file:" + sb.toString());
        }
        tempDataController = null;
        FileUploadController.getInstance(mContext).uploadFile();
    }

    public boolean isTempSwitch() {
        return isTempSwitch;
    }

    public void setTempSwitch(boolean tempSwitch) {
        isTempSwitch = tempSwitch;
    }

    @Override
    public void onMessage(Message msg) {
        switch (msg.what) {
            case ChMsg.MSG_CONNECTING: // connecting
                onConnecting();
                break;
            case ChMsg.MSG_CONNECTED: // connected
                onConnected();
                break;
            case ChMsg.MSG_DISCONNECTED: // disconnected
                onDisconnect();
                break;
            case ChMsg.MSG_BATTERY: // battery changed
                onBattery(msg);
                break;
            case ChMsg.MSG_TEMP_DATA: // temperature data
                onTempData(msg);
                break;
        }
    }

    private void onConnected() {
        // The 1.5 s delay comes before startMonitor. The device is re-checked when the delay
        // expires in case it was removed meanwhile. onDisconnect and release cancel this callback.
        if (mHandler == null) mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ChMeasureController.getInstance().getCurrentDevice() != null)
                    ChMeasureController.getInstance().startMonitor();
            }
        }, 1500);
        for (ChMonitorView viewk : mViewList) {
            viewk.onConnected();
        }
    }

    private void onDisconnect() {
        if (mHandler != null) mHandler.removeCallbacksAndMessages(null);
        saveTempData();
        isBattryLow = false;
        for (ChMonitorView viewk : mViewList) {
            viewk.onDisconnected();
        }
    }

    private void onConnecting() {
        for (ChMonitorView viewk : mViewList) {
            viewk.onConnecting();
        }
    }

    private String header;

    private void onBattery(Message msg) {
        ChBatteryData data = (ChBatteryData) msg.obj;
        if (currentDevice == null) refreshDevice();
        // Uploads at most one battery reading per 60 s, and only once a device is known. Views
        // still get every reading.
        if (currentDevice != null && System.currentTimeMillis() - batteryTime > 60 * 1000) {
            batteryTime = System.currentTimeMillis();
            mPresent.sendBatteryData(header, Sputil.getIsolateUserId(mContext), currentDevice.pid,
                    data.battery);
        }
        for (ChMonitorView viewk : mViewList) {
            viewk.onBattery(data.battery);
        }
        // Below 5 the low-battery latch is set. It is cleared only in onDisconnect, and while it
        // is set onTempData drops all samples.
        if (data.battery < 5) {
            isBattryLow = true;
        }
    }

    private void onTempData(Message msg) {
        if(isBattryLow) return;
        if(!isTempSwitch) return;
        ChTempData data = (ChTempData) msg.obj;
        if (currentDevice == null) refreshDevice();
        float val = SPUtils.getWarnThermometer(mContext);
        if (tempDataController == null) {
            int id = 0;
            // The device pid string is parsed as a long and narrowed to int for the file's device
            // id. It stays 0 when no device is known.
            if (currentDevice != null) id = (int) Long.parseLong(currentDevice.pid);
            tempDataController = new TempDataController(id, ChMeasureController.getInstance().getProductId(), Sputil.getIsolateUserId(mContext));
            tempDataController.setWarningTemp(val);
        }
        tempDataController.setData(data);
        long intval = 1000 * 60 * 5;
        // Once a sample is more than 5 minutes (300,000 ms) past the file's start time, the file
        // is saved and dropped. The next sample then begins a new controller and a new file.
        long saveFileTime = data.time - tempDataController.getStartTime();
        if (saveFileTime > intval) saveTempData();
        // Reset samples are still recorded to the file but are not uploaded or shown.
        if (data.isResetTemp) return;
        // isPreheatPhase is true for any status other than OXTER_OPEN_STATUS, and it reaches the views as
        // bPreheat.
        boolean isPreheatPhase = data.status != ChTempStatus.OXTER_OPEN_STATUS;
        long mMinInterval = 60 * 1000;
        if (isPreheatPhase) {
            // Each phase is throttled to one upload per 60 s, and sending in one phase zeroes the
            // other phase's timestamp. The first sample after a phase change is therefore sent at
            // once. The value is rounded to two decimals, e.g. 36.456 becomes 36.46, and sent with
            // phase code "1" here and "2" below.
            if (currentDevice != null && System.currentTimeMillis() - preheatTime > mMinInterval) {
                normalTime = 0;
                preheatTime = System.currentTimeMillis();
                mPresent.sendTempData(header, Sputil.getIsolateUserId(mContext),
                        currentDevice.pid, Double.parseDouble(fnum.format(data.temp)), "1");
            }
        } else {
            if (currentDevice != null && System.currentTimeMillis() - normalTime > mMinInterval) {
                preheatTime = 0;
                normalTime = System.currentTimeMillis();
                mPresent.sendTempData(header, Sputil.getIsolateUserId(mContext),
                        currentDevice.pid, Double.parseDouble(fnum.format(data.temp)), "2");
            }
        }
        for (ChMonitorView viewk : mViewList) {
            viewk.onTempData(data, isPreheatPhase);
        }
    }

    private void onTempRestore(Message msg) {
        ChTempData data = (ChTempData) msg.obj;
        for (ChMonitorView viewk : mViewList) {
            viewk.onTempRemindDialog(data);
        }
    }

}
